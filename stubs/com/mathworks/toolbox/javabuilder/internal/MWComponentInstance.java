/* Stand-in for the javabuilder class MWComponentInstance. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component's class, which runs its MATLAB functions through an MCR.
 */
public abstract class MWComponentInstance<T> implements Disposable {
    /**
     * The MCR that runs this instance's functions.
     */
    protected final MWMCR fMCR;

    /**
     * @param mcr The MCR that runs this instance's functions.
     */
    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /**
     * Closes this instance's figures and ends its Octave processes.
     */
    @Override
    public void dispose() {
        fMCR.dispose();
    }

    /**
     * Waits until every figure that this instance opened is closed.
     * @throws InterruptedException The wait was interrupted.
     */
    public void waitForFigures() throws InterruptedException {
        fMCR.waitForFigures();
    }
}
