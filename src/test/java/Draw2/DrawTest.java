/*
 * Tests the Draw component, which runs MATLAB functions as processes that stay alive while their
 * figures are open. Most tests call drawNDCG or drawP on a small matrix and check two things: the
 * call returns an empty output array, and a figure stays open until dispose or disposeAllInstances
 * closes it. Other tests check that a function's error message reaches Java as an MWException, as
 * text that main prints, or as a RemoteException through RemoteProxy. The AfterEach hook disposes
 * every instance, so no figure process outlives a test.
 */
package Draw2;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class DrawTest {
    /** NDCG or precision at k = 1..3 (rows) of two algorithms (columns). */
    static final double[][] sMatrix = {{0.41, 0.52}, {0.45, 0.57}, {0.48, 0.60}};

    @AfterEach
    void disposeAll() {
        // Runs even after a failed assertion, so figure processes left open by that test are ended
        // before the next one starts.
        Draw.disposeAllInstances();
    }

    /** The call has returned with its figure open, which dispose closes. */
    static void assertFigureOpenUntilDisposed(Draw draw, Runnable dispose) throws InterruptedException {
        // waitForFigures blocks until every process this instance started has ended, so the thread
        // works as a probe for an open figure; the interrupt is swallowed because the probe has no
        // other work.
        Thread waiter = new Thread(() -> {
            try {
                draw.waitForFigures();
            } catch (InterruptedException e) {
                // the test ends
            }
        });
        waiter.start();
        // If the probe is still alive after one second, the call returned while its figure was
        // still open.
        waiter.join(1000);
        assertTrue(waiter.isAlive(), "no figure stayed open");
        dispose.run();
        // Disposing forcibly destroys the processes, so waitForFigures should return well within
        // ten seconds.
        waiter.join(10000);
        assertFalse(waiter.isAlive(), "dispose left a figure open");
    }

    @Test
    void drawNDCGDrawsTheMatrix() throws Exception {
        Draw draw = new Draw();
        // The cast makes the three rows fill the varargs array rather than passing the whole
        // matrix as one item.
        assertEquals(0, draw.drawNDCG((Object[]) sMatrix).length);
        assertFigureOpenUntilDisposed(draw, draw::dispose);
    }

    @Test
    void drawPDrawsTheMatrix() throws Exception {
        Draw draw = new Draw();
        assertEquals(0, draw.drawP((Object[]) sMatrix).length);
        assertFigureOpenUntilDisposed(draw, draw::dispose);
    }

    @Test
    void disposeAllInstancesFreesEveryInstance() throws Exception {
        Draw first = new Draw();
        Draw second = new Draw();
        first.drawNDCG((Object[]) sMatrix);
        second.drawP((Object[]) sMatrix);
        // Only second is probed, although disposeAllInstances is called without naming it, so its
        // closing figure shows the static call reaches that instance.
        assertFigureOpenUntilDisposed(second, Draw::disposeAllInstances);
    }

    @Test
    void emptyDataRaisesTheFunctionsError() throws Exception {
        Draw draw = new Draw();
        assertEquals("No NDCG values to draw.",
            assertThrows(MWException.class, () -> draw.drawNDCG((Object[]) new double[0][0])).getMessage());
        assertEquals("No precision values to draw.",
            assertThrows(MWException.class, () -> draw.drawP(new ArrayList<Object>(),
                Collections.<Object>singletonList(new double[0][0]))).getMessage());
    }

    @Test
    void mainPrintsTheFunctionsErrorForBadText() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes the error that main prints land in the buffer at once, and the finally
        // block restores the real stream even if main throws.
        System.setErr(new PrintStream(printed, true));
        try {
            Draw.main(new String[] {"not a matrix"});
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("No NDCG values to draw."), printed.toString());
    }

    @Test
    void folderWithoutTheFunctionsNamesTheMissingOne(@TempDir File folder) {
        // The empty temporary folder holds no .m files, so the error should name the function that
        // could not be found.
        MWException e = assertThrows(MWException.class,
            () -> new Draw(folder.getPath()).drawNDCG((Object[]) sMatrix));
        assertTrue(e.getMessage().contains("drawNDCG"), e.getMessage());
    }

    @Test
    void optionsWithoutCtfSourceExtractTheDefaultOne(@TempDir File folder) throws Exception {
        // These options set only an extract location, so the check for drawP.m in that folder
        // shows the default source was still used to extract the function there.
        new Draw(new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()))).drawP((Object[]) sMatrix);
        assertTrue(new File(folder, "drawP.m").isFile());
    }

    @Test
    void drawRemoteHandsCallsToTheComponent() throws Exception {
        DrawRemote remote = RemoteProxy.newProxyFor(new Draw(), DrawRemote.class, false);
        assertEquals(0, remote.drawP((Object[]) sMatrix).length);
        // The proxy wraps the function's MWException, keeping its message inside the
        // RemoteException.
        RemoteException e = assertThrows(RemoteException.class, () -> remote.drawP((Object[]) new double[0][0]));
        assertTrue(e.getMessage().contains("No precision values to draw."), e.getMessage());
    }
}
