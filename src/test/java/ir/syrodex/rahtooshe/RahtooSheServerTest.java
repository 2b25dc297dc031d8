package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class RahtooSheServerTest {
    @Rule public StandInServerRule rule = new StandInServerRule();

    /** Collects the one callback of a call. */
    static class Result<T> implements OnCompleteListener<T> {
        T value;
        String error;
        boolean done;

        public void onComplete(T result) { value = result; done = true; }

        public void onError(String errorMsg) { error = errorMsg; done = true; }
    }

    @Test
    public void replyThatIsNoResponseFrameReachesOnError() throws Exception {
        // something between app and server (a portal page, a proxy) answers with HTML
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", ex -> {
            byte[] page = "<html><body>Please sign in</body></html>".getBytes("UTF-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        try {
            StandInServerRule.useProxy(portal.getAddress().getPort());
            RahtooShe app = (RahtooShe) RuntimeEnvironment.getApplication();
            app.setUsername("ali");
            app.setSessionKey("123456");
            Result<ClsObjectu6f1> data = new Result<>();
            app.callServiceWrapper2(data, service11.GetUserData);
            StandInServerRule.await(() -> data.done);
            assertEquals("پاسخ غیر منتظره ای از سرور دریافت شد!!!", data.error);
        } finally {
            portal.stop(0);
        }
    }
}
