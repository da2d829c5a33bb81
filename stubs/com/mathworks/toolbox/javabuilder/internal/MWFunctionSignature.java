/* Stand-in for the javabuilder class MWFunctionSignature. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name and inputs of a MATLAB function.
 */
public class MWFunctionSignature {
    final String fFunctionName;
    final int fMaxInputs;
    final boolean fHasVarargin;

    /**
     * Describes a function; its outputs are not used by the stand-in.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String functionName,
                               int maxInputs, boolean hasVarargin) {
        fFunctionName = functionName;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
