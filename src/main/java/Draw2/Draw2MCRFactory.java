package Draw2;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Builds MCR instances for the Draw2 component; it has no instances and only static methods.
 */
public class Draw2MCRFactory
{
    /**
     * Component name
     */
    private static final String sComponentName;
    
    /**
     *  Component's id
     */
    private static final String sComponentId;
    
    /**
     *  Component's default options
     */
    private static final MWComponentOptions sDefaultComponentOptions;
    
    /**
     * Static initializer, sets the following:
     *  - component id
     *  - component name
     *  - default component options
     */
    static
    {
        // The id and name are fixed strings passed unchanged to every MWMCR.newInstance call.
        sComponentId = "Draw2_CC75446ADBB2F14728DA6DCCFC7DE590";
        
        sComponentName = "Draw2";
        
        // By default the archive is read through this class's class loader and extracted to the
        // cache.
        sDefaultComponentOptions = new MWComponentOptions(new Object[] { 
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(Draw2MCRFactory.class)} );
    }

    // Prevent the class from being instantiated
    private Draw2MCRFactory()
    {
    }
    
    /**
     * Returns a new instance of MCR associated with this component.
     * If the given options have no CTF source, the default one is used.
     *         
     * @param options user options for this new instance.
     * 
     * @exception MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(final MWComponentOptions options) throws MWException
    {
        MWComponentOptions refinedOptions = options;
        // options must not be null, or this line throws NullPointerException. Only a missing CTF
        // source is filled in; every other setting is kept.
        if (null == refinedOptions.getCtfSource()) {
            // Builds a new options object so the caller's options are never changed.
            refinedOptions = new MWComponentOptions(refinedOptions);
            refinedOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The int array is passed exactly as given on every call.
        return MWMCR.newInstance(refinedOptions, Draw2MCRFactory.class, 
                sComponentName, sComponentId, new int[] {7,17,0});
    }
    
    /**
     * Returns a new instance of MCR associated with this component,
     * using the default component options.
     * 
     * @return Default MCR for this component
     * 
     * @exception MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already have a CTF source, so no new options object is made here.
        return newInstance(sDefaultComponentOptions);
    }
}
