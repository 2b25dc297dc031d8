package ir.syrodex.rahtooshe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Starts the stand-in of both servers (stubs/server) on a free loopback port for one test and
 * makes it the JVM's HTTP proxy, so the app's own URLs reach it unchanged.
 */
public class StandInServerRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // SP keeps its instance, and with it the last test's settings and page, across tests
        java.lang.reflect.Field sp = ir.syrodex.rahtooshe.CoreApplication.Commons.SP.class.getDeclaredField("instance");
        sp.setAccessible(true);
        sp.set(null, null);
        server = StandInServer.start(0, new File("stubs/server/seed.json"));
        useProxy(server.port());
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Runs the main looper until done holds (an AsyncTask's work runs on a real background
     * thread, its onPostExecute on the paused main looper); fails after 10 s.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no reply within 10 s");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
