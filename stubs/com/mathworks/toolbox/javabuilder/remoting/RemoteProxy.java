/* Stand-in for the javabuilder class RemoteProxy. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves a component over RMI.
 */
public class RemoteProxy {
    /**
     * @return An exported RMI stub of remoteInterface that hands each call to
     *         impl's public method of the same name and parameter types; a
     *         failure there comes back as a RemoteException.
     * @throws RemoteException The proxy could not be exported.
     */
    public static <T, R extends Remote> R newProxyFor(final T impl, Class<R> remoteInterface,
                                                      boolean marshalOutputs) throws RemoteException {
        // marshalOutputs is ignored; in javabuilder it returns outputs as native Java types.
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] {remoteInterface}, (self, method, args) -> {
                try {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        return remoteInterface.cast(UnicastRemoteObject.exportObject(proxy, 0));
    }
}
