/* Stand-in for the javabuilder class MWCtfDirectorySource. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * MATLAB functions that are .m files in a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource {
    private final File fFolder;

    /**
     * @param folder The folder that holds the .m files.
     */
    public MWCtfDirectorySource(String folder) {
        fFolder = new File(folder);
    }

    @Override
    public File getFunctionFolder(String functionName, File extractLocation) {
        return fFolder;
    }
}
