/* Stand-in for the javabuilder class MWCtfClassLoaderSource. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * MATLAB functions that are .m resources beside a class, copied to the extract location to run.
 */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fAnchorClass;

    /**
     * @param anchorClass The class beside which the .m resources lie.
     */
    public MWCtfClassLoaderSource(Class<?> anchorClass) {
        fAnchorClass = anchorClass;
    }

    @Override
    public File getFunctionFolder(String functionName, File extractLocation) throws IOException {
        try (InputStream in = fAnchorClass.getResourceAsStream(functionName + ".m")) {
            if (in != null) {
                extractLocation.mkdirs();
                Files.copy(in, new File(extractLocation, functionName + ".m").toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return extractLocation;
    }
}
