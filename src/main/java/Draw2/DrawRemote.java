package Draw2;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote form of Draw's varargs calls and dispose. Every method declares RemoteException, as RMI
 * requires, and neither draw function returns outputs, so callers get empty arrays.
 */
public interface DrawRemote extends Poolable {
    
    /**
     * Invokes the drawNDCG MATLAB function. If the function does not have
     * outputs, then the return value is an empty array.
     *
     * @param args  Arguments of MATLAB function
     * @exception RemoteException An error has occurred during the function call.
     */
    public Object[] drawNDCG(Object... args) throws RemoteException;

    /**
     * Invokes the drawP MATLAB function. If the function does not have
     * outputs, then the return value is an empty array.
     *
     * @param args  Arguments of MATLAB function
     * @exception RemoteException An error has occurred during the function call.
     */
    public Object[] drawP(Object... args) throws RemoteException;
    
    /**
     * Frees native resources associated with the remote server object
     * @exception RemoteException An error has occurred during the function call.
     */
    public void dispose() throws RemoteException;
    
}
