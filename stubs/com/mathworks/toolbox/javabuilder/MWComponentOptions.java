/* Stand-in for the javabuilder class MWComponentOptions. */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's MATLAB functions come from and are extracted to.
 */
public class MWComponentOptions {
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private MWCtfSource fCtfSource;

    /**
     * @param options An MWCtfExtractLocation and/or an MWCtfSource.
     */
    public MWComponentOptions(Object... options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            } else if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            }
        }
    }

    /**
     * @param options The options to copy.
     */
    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /**
     * @return The CTF source, or null if none is set.
     */
    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    /**
     * @param ctfSource The CTF source.
     */
    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }

    /**
     * @return The extract location.
     */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
