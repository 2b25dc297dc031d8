/*
 * Network helpers: an SNTP time query that runs off the main thread and reports to a listener, the
 * same query as a blocking call, and a check for an active connection.
 */
package ir.syrodex.rahtooshe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

public class NetHelper {
    public static void callServerGmtTime(final OnTimeReceivedListener listener) {
        // doInBackground runs the blocking request on a worker thread. onPostExecute then calls
        // the listener on the main thread and passes 0 if the request failed.
        new AsyncTask<Void, Void, Long>() {
            @Override
            protected Long doInBackground(Void... voids) {
                return getServerGmtTime();
            }

            @Override
            protected void onPostExecute(Long result) {
                listener.onReceived(result);
            }
        }.execute();
    }

    // Returns the NTP time, or 0 if the request fails
    public static long getServerGmtTime() {
        // This call blocks until the server answers or the 30000 timeout runs out, so it must run
        // off the main thread, as callServerGmtTime does.
        final SntpClientDebug client = new SntpClientDebug();
        if (client.requestTime("ir.pool.ntp.org", 30000))
            return client.getNtpTime();
        else
            return 0;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as online. With no active network,
        // netInfo is null and the result is false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public interface OnTimeReceivedListener {
        void onReceived(long time);
    }
}
