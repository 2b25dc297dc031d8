/*
 * Broadcast receiver that, when the device is online, polls a notify service in three chained
 * steps, using credentials kept in the notify_configuration preferences. onReceive loads those
 * credentials into notifyInfo and requests the count. notifyCountListener then requests the list;
 * notifyListListener posts one system notification per item and asks the server to apply a new
 * password; notifyPasswordListener stores that password once the server answers true. Every
 * request goes through callNotifyService, which runs a SamtaTask_S and parses its JSON reply with
 * Gson into the type named by the NotifyService constant. The listeners share context, notifyInfo
 * and indefinitePassword, so onReceive must set context before any request starts.
 */
package ir.syrodex.rahtooshe;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ir.syrodex.rahtooshe.samta.EnterActivity;
import ir.syrodex.rahtooshe.samta.MessageDetailActivity;
import ir.syrodex.rahtooshe.samta.domain.NotifyList;
import ir.syrodex.rahtooshe.samta.domain.ResponseFrame;
import ir.syrodex.rahtooshe.util.NetHelper;

public class NotifyReceiver extends BroadcastReceiver {

    static final String NOTIFY_CONFIGURATION = "notify_configuration";
    static final String NOTIFY_TEMP_CONFIGURATION = "notify_temporary";
    static final String NOTIFY_PASSWORD = "notify_password";
    static final String USER_NAME_KEY = "user_name";
    static final String USER_ID_KEY = "user_id";
    private Context context;

    /**
     * Each constant pairs the service name passed to SamtaTask_S with the class its result is
     * parsed into, and toString returns that service name.
     */
    private enum NotifyService {
        Count("GetCount", String.class),
        List("Getnotify", NotifyList.class),
        ApplyPassword("applynewpasswordnotify", String.class);
        public final String id;
        public final Class resultType;

        NotifyService(String id, Class resultType) {
            this.id = id;
            this.resultType = resultType;
        }

        public String toString() {
            return id;
        }
    }

    /**
     * New password taken from the list response's message, held here until notifyPasswordListener
     * sees the server confirm it.
     */
    private String indefinitePassword;
    private NotifyInfo notifyInfo = new NotifyInfo();
    private boolean notifyEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("yyyynnnn000", "00000");
        this.context = context;
        if (NetHelper.isOnline(context)) {
            retrieveNotifyInfo();
            callNotifyService(notifyCountListener, NotifyService.Count, notifyInfo.userId);
        }
    }

    /**
     * The count itself is only logged. Any successful count reply moves on to fetching the list,
     * and an error ends the chain without output.
     */
    private OnNotifyListener<String> notifyCountListener = new OnNotifyListener<String>() {
        @Override
        public void onComplete(String result, String message) {

            String list = result;
            Log.d("yyyynnnn111", list);
            callNotifyService(notifyListListener, NotifyService.List, notifyInfo.userId);

        }

        @Override
        public void onError(String message, Exception ex) {

        }
    };

    private OnNotifyListener<NotifyList> notifyListListener = new OnNotifyListener<NotifyList>() {
        @Override
        public void onComplete(NotifyList result, String message) {


            RahtooShe app = (RahtooShe) context.getApplicationContext();

            int mNotificationId =0;
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Each item gets its own notification, with an id taken from the item id cast to int;
            // for example, item id 42 gives request code 42 and notification id 42.
            for (NotifyList.Notify n : result.getNotifyList()) {
                mNotificationId = (int) n.getId();

                Intent i;
                // A user logged into samta opens the message detail; otherwise the samta login
                // screen opens (it resumes a saved login).
                if (app.getUsername_S() != null) {
                    i = new Intent(app, MessageDetailActivity.class);
                    i.putExtra("MESSAGE_ID_KEY", n.getId());
                    i.putExtra("MESSAGE_HAS_REPLAY_KEY", true);
                } else {
                    i = new Intent(context, EnterActivity.class);
                }
                // Using the notification id as request code keeps each PendingIntent separate, so
                // items with different ids do not share extras, and FLAG_ONE_SHOT lets each one be
                // used only once.
                PendingIntent pi = PendingIntent.getActivity(context
                        , mNotificationId, i, PendingIntent.FLAG_ONE_SHOT);


                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher_2);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher_2)
                        .setLargeIcon(icon)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(n.getTitle())
                        .setAutoCancel(true)
                        .setContentIntent(pi)
                        .setColor(Color.parseColor("#ffffff"));

                // Incrementing and then posting with the id minus one posts under the same value
                // used as the request code: 42 becomes 43, and notify receives 42.
                mNotificationId++;
                mNotifyMgr.notify(mNotificationId - 1, mBuilder.build());


            }

            // the response message carries the new notify password
            indefinitePassword = message;
            // The stored password and the new one are sent as task parameters, and
            // indefinitePassword keeps the new one for notifyPasswordListener.
            callNotifyService(notifyPasswordListener, NotifyService.ApplyPassword, notifyInfo.pass, message);

        }

        @Override
        public void onError(String message, Exception ex) {
            Log.d("eeeennnn333", message);
        }
    };

    private OnNotifyListener<String> notifyPasswordListener = new OnNotifyListener<String>() {
        @Override
        public void onComplete(String result, String message) {
            Log.d("zzzznnnn111", result.toString());
            // Only a reply of "true", in any letter case, overwrites the stored password. Any
            // other reply leaves the old password in place.
            if (result.equalsIgnoreCase("true"))
                editNotifyPassword(indefinitePassword);
        }

        @Override
        public void onError(String message, Exception ex) {
        }
    };

    /**
     * Builds the task from notifyInfo's name and password, the service name and the app version.
     * It reports through listener only when the task yields a non-null string, so a null result
     * calls neither onComplete nor onError.
     */
    public <T> void callNotifyService(final OnNotifyListener<T> listener, NotifyService nservice, String... params) {
        final Gson gson = new Gson();
        final String service = nservice.id;
        final Class<T> tClass = nservice.resultType;
        SamtaTask_S task = new SamtaTask_S(notifyInfo.name, notifyInfo.pass, service, getVersionNo(), true) {
            @Override
            protected void onPostExecute(String result) {
                if (result != null) {
                    try {
                        ResponseFrame response = gson.fromJson(result, ResponseFrame.class);
                        // String results are read directly. Any other type is turned back into a
                        // JSON tree and parsed into tClass, which is how NotifyList is built from
                        // the generic object result. Parse failures, and exceptions thrown inside
                        // onComplete, both go to onError.
                        if (tClass.getName().compareTo(String.class.getName()) == 0) {
                            listener.onComplete((T) response.getStringResult(), response.getMessage());
                        } else {
                            Object obj = response.getObjectResult();
                            JsonElement newSrc = gson.toJsonTree(obj);
                            T tResult = gson.fromJson(newSrc, tClass);
                            listener.onComplete(tResult, response.getMessage());
                        }
                    } catch (Exception ex) {
                        listener.onError("پاسخ غیر منتظره ای از سرور دریافت شد!!!", ex);
                    }
                }
            }
        };
        // With incomplete credentials the task does not run; the credentials are reloaded from
        // preferences instead, and no listener is called.
        if (notifyInfo.isValid()) {
            task.execute(params);
        } else {
            retrieveNotifyInfo();
        }
    }

    /**
     * A missing preference key gives a null field, which makes notifyInfo.isValid false.
     * notifyEnabled is true only when the temporary user name equals the stored one, ignoring
     * case.
     */
    private void retrieveNotifyInfo() {
        SharedPreferences sp = context.getSharedPreferences(NOTIFY_CONFIGURATION, Context.MODE_PRIVATE);
        notifyInfo.pass = sp.getString(NOTIFY_PASSWORD, null);
        notifyInfo.userId = sp.getString(USER_ID_KEY, null);
        notifyInfo.name = sp.getString(USER_NAME_KEY, null);

        SharedPreferences nsp = context.getSharedPreferences(NOTIFY_TEMP_CONFIGURATION, Context.MODE_PRIVATE);
        String tun = nsp.getString(USER_NAME_KEY, null);
        notifyEnabled = (tun != null && tun.equalsIgnoreCase(notifyInfo.name));
    }

    private void editNotifyPassword(String pass) {
        SharedPreferences sp = context.getSharedPreferences(NOTIFY_CONFIGURATION, Context.MODE_PRIVATE);
        sp.edit().putString(NOTIFY_PASSWORD, pass).commit();
    }

    /**
     * Returns the app's versionCode, or -2 when the package is not found and -1 for any other
     * failure.
     */
    private int getVersionNo() {
        int version = -1;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            version = -2;
        } catch (Throwable t) {
        }
        return version;
    }

    private static class NotifyInfo {
        String name;
        String pass;
        String userId;

        boolean isValid() {
            return name != null && pass != null && userId != null;
        }

        /**
         * Null-aware comparison in which two fields match when both are null or both are equal.
         * hashCode combines the same three fields with multiplier 31, so equal objects hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NotifyInfo)) return false;

            NotifyInfo that = (NotifyInfo) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (pass != null ? !pass.equals(that.pass) : that.pass != null) return false;
            return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (pass != null ? pass.hashCode() : 0);
            result = 31 * result + (userId != null ? userId.hashCode() : 0);
            return result;
        }
    }

    private interface OnNotifyListener<T> {
        void onComplete(T result, String message);

        void onError(String message, Exception ex);
    }

    /**
     * Copies name, id and password from notify_temporary into notify_configuration, clearing the
     * latter first so no other keys survive. A missing temporary value is written as null, which
     * SharedPreferences treats as removing that key.
     */
    public static void setCurrentUserAsNotifyReceiver(Context context) {
        SharedPreferences temp = context.getSharedPreferences(NOTIFY_TEMP_CONFIGURATION, Context.MODE_PRIVATE);
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.pass = temp.getString(NOTIFY_PASSWORD, null);
        notifyInfo.userId = temp.getString(USER_ID_KEY, null);
        notifyInfo.name = temp.getString(USER_NAME_KEY, null);

        SharedPreferences original = context.getSharedPreferences(NOTIFY_CONFIGURATION, Context.MODE_PRIVATE);
        original.edit()
                .clear()
                .putString(NOTIFY_PASSWORD, notifyInfo.pass)
                .putString(USER_ID_KEY, notifyInfo.userId)
                .putString(USER_NAME_KEY, notifyInfo.name)
                .commit();
    }

    /**
     * True only when a user name is stored and it equals username ignoring case, so with no stored
     * name the result is false.
     */
    public static boolean isSame(Context c, String username) {
        SharedPreferences original = c.getSharedPreferences(NOTIFY_CONFIGURATION, Context.MODE_PRIVATE);
        String oun = original.getString(USER_NAME_KEY, null);
        return (oun != null && oun.equalsIgnoreCase(username));
    }
}
