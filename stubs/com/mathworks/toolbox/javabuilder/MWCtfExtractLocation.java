/* Stand-in for the javabuilder class MWCtfExtractLocation. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder to which a component's MATLAB functions are extracted.
 */
public class MWCtfExtractLocation {
    /**
     * The stand-in's cache: mcrCache in the temporary folder.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    /**
     * @param path The folder.
     */
    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    /**
     * @return The folder.
     */
    public String getPath() {
        return fPath;
    }
}
