/* Stand-in for the javabuilder interface Poolable. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component's remote interface.
 */
public interface Poolable extends Remote {
}
