/*
 * Checks how the application's server calls end when the reply is not the expected one: an HTML
 * page from something in between, a bare negative number to a login, and the server's error string
 * to a call without a session. portal starts a local HttpServer that answers every path with one
 * page, and routes the app through it with StandInServerRule.useProxy. userDataError makes one
 * data call and waits on a Result until either callback has fired.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.SamtaApplication;
import ir.syrodex.rahtooshe.jSource.helpMe;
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
        /**
         * done is set by both callbacks, so waiting on it covers success and failure alike; value
         * or error tells which one ran.
         */
        T value;
        String error;
        boolean done;

        public void onComplete(T result) { value = result; done = true; }

        public void onError(String errorMsg) { error = errorMsg; done = true; }
    }

    /** Something between app and server (a portal page, a proxy) answers every request with page. */
    static HttpServer portal(String page) throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to point the
        // proxy at it.
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", ex -> {
            // The length is sent before the body, so the page is encoded to bytes first to know
            // how many there are.
            byte[] body = page.getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        portal.start();
        StandInServerRule.useProxy(portal.getAddress().getPort());
        return portal;
    }

    /** Asks for ali's data on session 123456 and returns the error the call ends with. */
    static String userDataError() throws Exception {
        RahtooShe app = (RahtooShe) RuntimeEnvironment.getApplication();
        app.setUsername("ali");
        app.setSessionKey("123456");
        Result<ClsObjectu6f1> data = new Result<>();
        app.callServiceWrapper2(data, service11.GetUserData);
        StandInServerRule.await(() -> data.done);
        return data.error;
    }

    @Test
    public void replyThatIsNoResponseFrameReachesOnError() throws Exception {
        HttpServer portal = portal("<html><body>Please sign in</body></html>");
        try {
            // An HTML reply to a data call ends in onError with the app's fixed message for
            // unexpected replies.
            assertEquals("پاسخ غیر منتظره ای از سرور دریافت شد!!!", userDataError());

            // a login answered by a negative number fails
            RahtooShe app = (RahtooShe) RuntimeEnvironment.getApplication();
            app.setPassword("ali12345");
            Result<helpMe> login = new Result<>();
            // The HTML portal is stopped before a second one is started to answer -1.
            portal.stop(0);
            portal = portal("-1");
            app.callLogin(login);
            StandInServerRule.await(() -> login.done);
            // A login answered with -1 still calls onComplete, but with a value whose ishelpMe1 is
            // false.
            assertFalse(login.value.ishelpMe1());
        } finally {
            portal.stop(0);
        }
    }

    @Test
    public void errorReplyReachesOnErrorAndFailsTheOlderLogin() throws Exception {
        // no login was made, so the server answers with its "Error:" string
        assertTrue(userDataError().startsWith("نشست نامعتبر است"));

        // SamtaApplication is the other client; with a wrong password its login completes with a
        // null value rather than through onError.
        SamtaApplication older = new SamtaApplication();
        older.setUsername("ali");
        older.setPassword("wrong");
        Result<helpMe> login = new Result<>();
        older.callLogin(login);
        StandInServerRule.await(() -> login.done);
        assertNull(login.value);
    }
}
