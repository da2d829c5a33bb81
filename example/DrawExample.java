import Draw2.Draw;
import Draw2.DrawRemote;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Draws NDCG@k here and P@k through DrawRemote, served in an RMI registry on
 * this machine at the port given (default 1099).
 */
public class DrawExample {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
        double[][] matrix = {{0.62, 0.55, 0.48}, {0.58, 0.57, 0.50}, {0.55, 0.59, 0.52}};
        Draw draw = new Draw();
        draw.drawNDCG((Object[]) matrix);

        // Lookup below fetches the stub through this registry, so drawP below is a real RMI call.
        LocateRegistry.createRegistry(port).rebind("Draw", RemoteProxy.newProxyFor(draw, DrawRemote.class, false));
        DrawRemote remote = (DrawRemote) LocateRegistry.getRegistry("localhost", port).lookup("Draw");
        remote.drawP((Object[]) matrix);

        // The remote drawP ran on draw itself, so this also waits until its P@k figure is closed.
        draw.waitForFigures();
        Draw.disposeAllInstances();
        System.exit(0); // the RMI registry would keep the program running
    }
}
