/* Stand-in for the javabuilder class MWException. */
package com.mathworks.toolbox.javabuilder;

/**
 * An error raised while a MATLAB function runs, carrying its message.
 */
public class MWException extends Exception {
    /**
     * @param message The error's message.
     */
    public MWException(String message) {
        super(message);
    }
}
