/* Stand-in for the javabuilder class MWCtfSource. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

/**
 * Where a component's MATLAB functions come from.
 */
public abstract class MWCtfSource {
    /**
     * @return The folder from which the named function runs, extracted there if it must be.
     * @throws IOException The function could not be extracted.
     */
    public abstract File getFunctionFolder(String functionName, File extractLocation) throws IOException;
}
