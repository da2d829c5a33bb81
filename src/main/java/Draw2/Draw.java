package Draw2;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns one MCR and stays registered in sInstances from construction until dispose,
 * so disposeAllInstances can reach every instance still live.
 */
public class Draw extends MWComponentInstance<Draw> {
    /**
     * Set of instances that must be disposed of at program shutdown.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the drawNDCG MATLAB function.
     */
    private static final MWFunctionSignature sDrawNDCGSignature =
        new MWFunctionSignature(/* max_outputs = */ 0,
                                /* has_varargout = */ false,
                                /* function_name = */ "drawNDCG",
                                /* max_inputs = */ 1,
                                /* has_varargin = */ false);

    /**
     * Signature of the drawP MATLAB function.
     */
    private static final MWFunctionSignature sDrawPSignature =
        new MWFunctionSignature(/* max_outputs = */ 0,
                                /* has_varargout = */ false,
                                /* function_name = */ "drawP",
                                /* max_inputs = */ 1,
                                /* has_varargin = */ false);

    /**
     * Constructs a new instance of the Draw component.
     * @exception MWException An error has occurred during the function call.
     */
    private Draw(final MWMCR mcr) throws MWException
    {
        // Registration comes after super(mcr), so a constructor that throws leaves nothing behind
        // in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Draw.class) {
            // HashSet is not thread-safe, so every access to sInstances holds the same Draw.class
            // lock.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the Draw component using the default options.
     * @throws MWException An error has occurred during the function call.
     */
    public Draw() throws MWException
    {
        this(Draw2MCRFactory.newInstance());
    }
    
    /**
     * @return Component options with the CTF archive extracted to and read from
     *         the specified path
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfPath)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(ctfPath),
            new MWCtfDirectorySource(ctfPath));
    }
    
    /**
     * Constructs a new instance of the Draw component.
     * Uses the CTF archive directory specified as a string.
     * 
     * @param pathToCTFArchive Path to CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public Draw(String pathToCTFArchive) throws MWException {
        // The same directory serves as both the extraction target and the archive source.
        this(Draw2MCRFactory.newInstance(getPathToComponentOptions(pathToCTFArchive)));
    }
    
    /**
     * Constructs a new instance of the Draw component with the given
     * component options.
     * @param componentOptions Options for the new component instance; if no CTF
     *                         source is set, the default one is used.
     * @throws MWException An error has occurred during the function call.
     */
    
    public Draw(MWComponentOptions componentOptions) throws MWException {
        // If these options have no CTF source, the factory puts the default source on a new
        // options object, and the one passed in is left unchanged.
        this(Draw2MCRFactory.newInstance(componentOptions));
    }
    
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // The finally block removes the instance from sInstances even when super.dispose() throws,
        // so the set never keeps an instance whose disposal failed.
        try {
            super.dispose();
        } finally {
            synchronized(Draw.class) {
                sInstances.remove(this);
            }
        }
    }
        
    /**
      * Runs the drawNDCG MATLAB function as the component's main function.
      * 
      * @param args Arguments passed to the component in string form.
      */
    public static void main (String[] args)
    {
        try {
            // This MCR is separate from any Draw instance and is never added to sInstances.
            MWMCR mcr = Draw2MCRFactory.newInstance();
            mcr.runMain( sDrawNDCGSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Errors are printed and not rethrown, so main returns normally after a failure.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all Draw instances.
     */
    public static void disposeAllInstances()
    {
        synchronized(Draw.class) {
            // Each dispose() removes itself from sInstances, so the loop walks over a copied
            // array; iterating the set directly would throw ConcurrentModificationException. The
            // lock is reentrant, so dispose() can take Draw.class again while it is held here.
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>drawNDCG</code> MATLAB function where the
     * arguments are of type {@link java.util.List}. The function takes at most one input
     * argument and returns no outputs.
     * 
     * @param lhs The list in which to place the output arguments of the MATLAB function.
     *
     * @param rhs The list of input arguments of the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void drawNDCG(List lhs, List rhs) throws MWException {
        // The signature declares zero outputs, so nothing is added to lhs.
        fMCR.invoke(lhs, rhs, sDrawNDCGSignature);
    }
    
    /**
     * Provides the interface for calling the <code>drawNDCG</code> MATLAB function where the
     * arguments are of type {@link java.lang.Object}<code>[]</code>. The function takes at most
     * one input argument and returns no outputs.
     * 
     * @param lhs The array in which to place the output arguments of the MATLAB function.
     *
     * @param rhs The array of input arguments of the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void drawNDCG(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList returns fixed-size views backed by the arrays, so any outputs land in lhs
        // itself, but the list cannot grow beyond lhs.length.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sDrawNDCGSignature);
    }
    
    /**
     * Provides the interface for calling the <code>drawNDCG</code> MATLAB function.
     * The function takes at most one input argument and returns no outputs.
     * 
     * @param rhs Array of inputs to the MATLAB function.
     * @return Array of outputs from the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] drawNDCG(Object... rhs) throws MWException {
        // The array has zero length because the signature declares no outputs, so the returned
        // array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sDrawNDCGSignature),
                    sDrawNDCGSignature);
        return lhs;
    }
    
    /**
     * Provides the interface for calling the <code>drawP</code> MATLAB function where the
     * arguments are of type {@link java.util.List}. The function takes at most one input
     * argument and returns no outputs.
     * 
     * @param lhs The list in which to place the output arguments of the MATLAB function.
     *
     * @param rhs The list of input arguments of the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void drawP(List lhs, List rhs) throws MWException {
        // Same as drawNDCG(List, List), but for the drawP signature.
        fMCR.invoke(lhs, rhs, sDrawPSignature);
    }
    
    /**
     * Provides the interface for calling the <code>drawP</code> MATLAB function where the
     * arguments are of type {@link java.lang.Object}<code>[]</code>. The function takes at most
     * one input argument and returns no outputs.
     * 
     * @param lhs The array in which to place the output arguments of the MATLAB function.
     *
     * @param rhs The array of input arguments of the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void drawP(Object[] lhs, Object[] rhs) throws MWException {
        // Same array-backed, fixed-size views as in drawNDCG(Object[], Object[]).
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sDrawPSignature);
    }
    
    /**
     * Provides the interface for calling the <code>drawP</code> MATLAB function.
     * The function takes at most one input argument and returns no outputs.
     * 
     * @param rhs Array of inputs to the MATLAB function.
     * @return Array of outputs from the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] drawP(Object... rhs) throws MWException {
        // Always empty, because drawP also declares zero outputs.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sDrawPSignature),
                    sDrawPSignature);
        return lhs;
    }
}
