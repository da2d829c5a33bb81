/* Stand-in for the javabuilder interface Disposable. */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed of.
 */
public interface Disposable {
    /**
     * Frees the object's resources.
     */
    void dispose();
}
