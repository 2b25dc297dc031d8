/*
 * Application object that, on start, sets shared statics, creates the storage folders, starts
 * DBFlow, Timber and the crash screen, and builds the Dagger component. It then holds login state
 * and routes server calls. Two families share it: callLogin, callService, callServiceF and their
 * wrappers use username1, password1 and sessionKey, while the _S methods use their own fields,
 * SamtaTask_S and onReply_S. The service paths parse replies with Gson into a ResponseFrame and
 * report to the listener, and failCount falls on null or unparseable replies. A login, or
 * callprew_S, must run before the wrappers, which read the session and ids it stores.
 */
package ir.syrodex.rahtooshe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Components.DaggerWebServiceApplicationComponent;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Components.WebServiceApplicationComponent;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.ContextModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;
import ir.syrodex.rahtooshe.UI.CustomCrashActivity;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.ResponseFrame;
import ir.syrodex.rahtooshe.jSource.SamtaTask;
import ir.syrodex.rahtooshe.jSource.SharedPreference1;
import ir.syrodex.rahtooshe.jSource.helpMe;
import ir.syrodex.rahtooshe.jSource.service11;
import ir.syrodex.rahtooshe.samta.Service;
import ir.syrodex.rahtooshe.samta.domain.ForgetPasswordResultList;
import ir.syrodex.rahtooshe.samta.domain.MamanBozi;
import ir.syrodex.rahtooshe.util.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RahtooShe extends MultiDexApplication {
    /**
     * Starting value of failCount, and the value it returns to whenever a reply parses as a
     * ResponseFrame.
     */
    public static final int DEFAULT_MAX_FAIL_COUNT=5;
    /**
     * Built once in onCreate; getComponent returns null if it is called before that.
     */
    private static WebServiceApplicationComponent component;
    public static RahtooShe application;
    private String sessionKey;
    private String username1;
    private SharedPreference1 sharedPreference;
    private String password1;
    private long expireTimeMillis;
    /**
     * Lowered by one on each null or unparseable reply and reset on any parsed one, in both
     * families. The main-app calls compare it with -1 before sending.
     */
    private int failCount=DEFAULT_MAX_FAIL_COUNT;
    private RahtoosheService rahtoosheService;
    /**
     * userId, branchId and missionerId are shared by both families. callLogin_S and callprew_S
     * fill them, exit sets them to "-1", and getUserId_2 reads userId from the main-app side.
     */
    private String userId;
    private String branchId;
    private String missionerId;
    /**
     * One Gson instance serves every parse in this class, including the JSON-tree round trips that
     * turn a generic result into the requested class.
     */
    private Gson gson = new Gson();
    /**
     * The cast throws ClassCastException unless the activity's application object is a RahtooShe.
     */
    public static RahtooShe get(Activity activity) {

        return ((RahtooShe) activity.getApplication());
    }
    private static RahtooShe instance;
    private static RahtooShe singleton;
    /**
     * resources, packageName and context are filled at the start of onCreate and stay null until
     * then.
     */
    public static Resources resources;
    public static String packageName;
    private static Context context;
    /**
     * Read once when the class loads; the three folders below hang off it, and onCreate creates
     * them.
     */
    public static final String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DIR_APP = DIR_SDCARD + "/rahtooshe";
    public static final String IMAGE = DIR_APP + "/images";
    public static final String MISC = DIR_APP + "/misc";
    /**
     * Static, so these maps outlive any screen and last as long as the process.
     */
    public static HashMap<Integer, Integer> itemPositions = new HashMap<>();
    public static HashMap<Integer, Integer> pageBookmarksPositions = new HashMap<>();
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before anything else, so getContext and the other statics are ready
        // for the rest of start-up.
        resources = getResources();
        context = getApplicationContext();
        packageName = getPackageName();
        // mkdirs also creates missing parents. Its result is ignored, so a folder that already
        // exists or can't be made does not stop start-up.
        new File(DIR_APP).mkdirs();
        new File(IMAGE).mkdirs();
        new File(MISC).mkdirs();

        // callLogin saves the session key and username through this object.
        sharedPreference = new SharedPreference1();
        // DBFlow needs this init before any of its database access.
        FlowManager.init(new FlowConfig.Builder(this).build());
        Timber.plant(new Timber.DebugTree());
        // A crash shows CustomCrashActivity.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CustomCrashActivity.class).apply();
        NetworkServiceModule networkServiceModule=null;
        {
            // Base URL handed to the network module, which the component's services are built on.
            String url="https://api.service.example/";

            networkServiceModule=new NetworkServiceModule(url);
        }
        // The component needs both modules; the service is taken from it once and kept in
        // rahtoosheService.
        component = DaggerWebServiceApplicationComponent.builder()
                .contextModule(new ContextModule(this))
                .networkServiceModule(networkServiceModule)
                .build();
        rahtoosheService=component.getRahtoosheService();

    }
    public static WebServiceApplicationComponent getComponent() {
        return component;
    }
    /**
     * Only the main-app family sends sessionKey; callLogin also sets it.
     */
    public void setSessionKey(String sessionKey)
    {
        this.sessionKey=sessionKey;
    }

    /**
     * Application context stored by onCreate; null before that.
     */
    public static Context getContext() {
        return context;
    }
    public void setPassword(String _password)
    {
        this.password1=_password;
    }
    public void setUsername(String u)
    {
        this.username1=u;
    }
    String getUsername()
    {
        return this.username1;
    }
    /**
     * Returns the userId filled by the _S login or restore.
     */
    public String getUserId_2()
    {
        return this.userId;
    }

    /**
     * Logs in with username1 and password1, so setUsername and setPassword must come first. Every
     * outcome goes to listener.onComplete with a helpMe; failures never go to onError. A reply of
     * "17" becomes the session key, while "-1", "abc", null or an "Error:" reply reports a
     * failure.
     */
    public void callLogin(final OnCompleteListener<helpMe> listener) {

        SamtaTask samtaTask = new SamtaTask(username1, password1)
        {

            protected void onPostExecute(String result)
            {
                if (result != null) {
                    try{
                        if (result.startsWith("\"Error:"))
                        {
                            // The reply is a JSON string "\"Error:bad\"", so both the prefix and
                            // the closing quote are removed, leaving the message bad.
                            String message = result.replace("\"Error:", "").replaceAll("\"$", "");
                            listener.onComplete(new helpMe(false,false,message));
                        }
                        else
                        {
                            // A non-integer reply throws NumberFormatException and is reported by
                            // the catch below as a failure with an empty message; a negative one
                            // fails the same way.
                            if (Integer.valueOf(result) > -1)
                            {
                                // The numeric text is kept as the session key and stored with the
                                // username, so "0" also counts as a valid key.
                                sessionKey=result;
                                sharedPreference.save(context,sessionKey,username1);
                                listener.onComplete(new helpMe(true,true," "));
                            }
                            else
                                listener.onComplete(new helpMe(false,false,""));
                        }
                    }
                    catch (Exception e)
                    {
                        // Also catches exceptions thrown by the listener's own onComplete, so
                        // onComplete can run a second time with a failure.
                        listener.onComplete(new helpMe(false,false,""));
                    }
                }
                else
                {
                    listener.onComplete(new helpMe(false,false,""));
                }
            }
        };
        samtaTask.execute();
    }
    /**
     * Unpacks the service11 entry into its result class and id; params go out unchanged.
     */
    public <T> void callServiceWrapper(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        callService(listener, service.resultType, service.id, params);
    }
    /**
     * Same as callServiceWrapper, but goes through callServiceF, whose task is built with
     * username1 and no session key.
     */
    public <T> void callServiceWrapperF(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        callServiceF(listener, service.resultType, service.id, params);
    }
    /**
     * Unlike callService, an "Error:" reply here only raises a toast with "0" before the text, and
     * parsing still goes on. What the listener hears therefore depends on how the reply parses.
     */
    private <T> void callServiceF(final OnCompleteListener<T> listener, final Class<T> tClass, String service, String ...params)
    {
        SamtaTask samtaTask = new SamtaTask(username1 , service,1)
        {

            protected void onPostExecute(String result)
            {
                if (result != null) {
                    try
                    {
                        if (result.startsWith("\"Error:"))
                        {
                            String ssss = result.replace("\"Error:", "");
                            Toast.makeText(RahtooShe.this,"0" +  ssss, Toast.LENGTH_LONG).show();
                        }

                        // Newlines are stripped so the whole reply logs as one line.
                        Log.d("ffff",result.replace("\n","").replace("\r",""));

                        ResponseFrame response = gson.fromJson(result, ResponseFrame.class);

                        try {

                            // An errorId above 0 means failure; 0 or below is taken as success.
                            if (response.getErrorId() > 0)  // error
                            {
                                if (response.getMessage() != null && response.getMessage().length() > 0)
                                    Toast.makeText(RahtooShe.this, response.getMessage(), Toast.LENGTH_LONG).show();
                                listener.onError(response.getMessage());
                            }
                            else  // success
                            {

                                // For String, the text result is passed straight through. Any
                                // other class is rebuilt by turning the object result back into a
                                // JSON tree and reading that tree as tClass.
                                if (tClass.getName().compareTo(String.class.getName()) == 0)
                                {
                                    listener.onComplete((T)(response.getStringResult()));

                                }
                                else
                                {
                                    Object obj = response.getObjectResult();
                                    JsonElement newSrc = gson.toJsonTree(obj);
                                    T tResult = gson.fromJson(newSrc, tClass);
                                    listener.onComplete(tResult);
                                }

                            }
                        }
                        catch (Exception ex)
                        {
                            // Reached by failures in the mapping and also by exceptions thrown
                            // from the listener's own callbacks, so onError can follow an
                            // onComplete that threw.
                            listener.onError("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0631\u0648\u0627\u0644 \u0627\u062c\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u06af\u0631\u062f\u06cc\u062f.");
                            ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
                            PrintWriter pw = new PrintWriter(out);
                            ex.printStackTrace(pw);
                            pw.close();

                        }
                        // Any reply that parsed into a ResponseFrame resets failCount, even when
                        // the server or the mapping reported an error.
                        failCount=DEFAULT_MAX_FAIL_COUNT;
                    }
                    catch (Exception e)
                    {
                        // The reply did not parse as a ResponseFrame.
                        failCount--;
                        listener.onError("\u067e\u0627\u0633\u062e \u063a\u06cc\u0631 \u0645\u0646\u062a\u0638\u0631\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0631\u0648\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f!!!");
                    }
                }
                else
                {
                    // A null reply (no connection) lowers failCount and reaches onError.
                    failCount--;
                    listener.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
                }
            }
        };
        if(isLogin() && failCount > -1)
            samtaTask.execute(params);
        else
            samtaTask.execute(params);
    }
    /**
     * Puts username1 first, leaves the second slot null and packs the non-null params from the
     * third slot on. With params ("a", null, "b"), the call sends [username1, null, "a", "b",
     * null].
     */
    public <T> void callServiceWrapper2(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        String[] newParams = new String[params.length + 2];
        newParams[0] = username1;
        int i = 2;
        for (String tmp : params)
            if (tmp != null)
                newParams[i++] = tmp;
        callService(listener, service.resultType, service.id, newParams);
    }

    /**
     * Packs the non-null params into exactly three slots: ("f", null, "p") gives ["f", "p", null].
     * More than three non-null params throw ArrayIndexOutOfBoundsException.
     */
    public <T> void callServiceWrapperForgetPass(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        String[] newParams = new String[3];
        int i = 0;
        for (String tmp : params)
            if (tmp != null)
                newParams[i++] = tmp;
        callService(listener, service.resultType, service.id, newParams);
    }

    /**
     * The request carries params exactly as given, nulls included.
     */
    public <T> void callServiceWrapper22(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        String[] newParams = new String[params.length + 2];
        int i = 0;
        for (String tmp : params)
            if (tmp != null)
                newParams[i++] = tmp;
        callService(listener, service.resultType, service.id, params);
    }
    /**
     * Sends params[0], then sessionKey, then params.length null slots: ("x", "y") gives ["x",
     * sessionKey, null, null]. Empty params throw ArrayIndexOutOfBoundsException.
     */
    public <T> void callServiceWrapper222(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        String[] par = new String[params.length + 2];
        par[0] = params[0];
        par[1] = sessionKey;
        callService(listener, service.resultType, service.id, par);
    }
    /**
     * Sends sessionKey followed by params.length + 1 null slots, without the params' own values;
     * one param gives [sessionKey, null, null].
     */
    public <T> void callServiceWrapper33(final OnCompleteListener<T> listener, service11 service, String ...params)
    {
        String[] par = new String[params.length + 2];
        par[0] = sessionKey;
        callService(listener, service.resultType, service.id, par);
    }
    /**
     * Main-app request: the task carries username1, sessionKey and the service id, and params go
     * to execute.
     */
    private <T> void callService(final OnCompleteListener<T> listener, final Class<T> tClass, String service, String ...params)
    {
        SamtaTask samtaTask = new SamtaTask(username1 , sessionKey , service)
        {

            protected void onPostExecute(String result)
            {
                if (result != null) {
                    try{
                        // Here an "\"Error:" reply raises a toast and reaches onError;
                        // failCount is left unchanged.
                        if (result.startsWith("\"Error:"))
                        {
                            String ssss = result.replace("\"Error:", "");
                            Toast.makeText(RahtooShe.this, ssss, Toast.LENGTH_LONG).show();
                            // Only the prefix is removed, so a quoted Error:bad reply reaches the
                            // toast and the listener as bad with its closing quote still on.
                            listener.onError(ssss);
                        }
                        else {
                            Log.d("ffff",result.replace("\n","").replace("\r",""));
                            // An empty reply makes Gson return null, so the errorId check throws;
                            // the inner catch reports it, and failCount is still reset.
                            ResponseFrame response = gson.fromJson(result, ResponseFrame.class);

                            try {
                                if (response.getErrorId() > 0)  // error
                                {
                                    if (response.getMessage() != null && response.getMessage().length() > 0)
                                        Toast.makeText(RahtooShe.this, response.getMessage(), Toast.LENGTH_LONG).show();
                                    listener.onError(response.getMessage());
                                }
                                else  // success
                                {
                                    if (tClass.getName().compareTo(String.class.getName()) == 0)
                                    {
                                        listener.onComplete((T)(response.getStringResult()));
                                    }
                                    else
                                    {
                                        Object obj = response.getObjectResult();
                                        JsonElement newSrc = gson.toJsonTree(obj);
                                        T tResult = gson.fromJson(newSrc, tClass);
                                        listener.onComplete(tResult);
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                // Same fallback as in callServiceF: mapping failures and listener
                                // exceptions both end here.
                                listener.onError("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0631\u0648\u0627\u0644 \u0627\u062c\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u06af\u0631\u062f\u06cc\u062f.");
                                ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
                                PrintWriter pw = new PrintWriter(out);
                                ex.printStackTrace(pw);
                                pw.close();
                            }
                            failCount=DEFAULT_MAX_FAIL_COUNT;
                        }
                    }
                    catch (Exception e)
                    {
                        // Reached when the reply is not valid JSON for a ResponseFrame.
                        failCount--;
                        listener.onError("\u067e\u0627\u0633\u062e \u063a\u06cc\u0631 \u0645\u0646\u062a\u0638\u0631\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0631\u0648\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f!!!");
                    }
                }
                else
                {
                    failCount--;
                    listener.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
                }
            }
        };
        if(isLogin() && failCount > -1)
            samtaTask.execute(params);
        else
            samtaTask.execute(params);
    }
    /**
     * Ends the app's own process; state held only in this object's fields, such as the login, is
     * lost unless it was saved to preferences first.
     */
    private void quit()
    {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }
    private boolean isLogin()
    {
        return true;
    }
    /**
     * Returns the installed versionCode, -2 when the package is not found, and -1 for any other
     * Throwable.
     */
    public int getVersionNo() {
        int version = -1;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            version = -2;
        } catch (Throwable ignored) {
        }
        return version;
    }
    // ---------------------------------------------------------------- samta (SamtaTask_S)
    /**
     * The samta login is kept apart from the main-app fields above, so the two sessions never
     * overwrite each other.
     */
    private String username_S, password_S, sessionKey_S, notifyPassword_S;
    /**
     * Preferences file shared by saveLogin_S, callprew_S and callServiceWrapper4_S.
     */
    private static final String SAMTA_PREFS = "MySamtaRef110";

    public void setUsername_S(String u)
    {
        this.username_S=u;
    }
    public void setPassword_S(String _password)
    {
        this.password_S=_password;
    }
    public String getUsername_S()
    {
        return this.username_S;
    }
    /**
     * Reads the shared missionerId: "-1" after exit or when nothing was saved, and null before any
     * _S login or restore.
     */
    public String getMissionerId_S()
    {
        return this.missionerId;
    }
    public String getBranchId_S()
    {
        return this.branchId;
    }
    /**
     * Gives the same number as getVersionNo.
     */
    public int getVersionNo_S()
    {
        return getVersionNo();
    }
    /**
     * Encrypted with the session key; Base64 made URL-safe, since the text goes into a query string.
     */
    public String doEncrypt_S(String text)
    {
        // Needs sessionKey_S from callLogin_S or callprew_S first. A Base64 result such as ab+/c=
        // comes back as ab-_c.
        return Common.encrypt(sessionKey_S, text).replace('+', '-').replace('/', '_').replace("=", "");
    }

    /**
     * The device id is the login's reply key; ANDROID_ID stands in when the phone id can't be read.
     */
    private String getDeviceId_S()
    {
        String id = null;
        try {
            id = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception ignored) {
        }
        if (id == null)
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // If ANDROID_ID is also null, String.valueOf turns the id into the text "null".
        return String.valueOf(id);
    }

    /**
     * Logs in with username_S and password_S. The reply's Table1[0] holds the session, the ids, the
     * notify password and the two MamanBozi flags; they are kept here until saveLogin_S.
     */
    public void callLogin_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<MamanBozi> listener)
    {
        // The task carries the version number and device id along with the credentials; this login
        // leaves failCount untouched.
        new SamtaTask_S(username_S, password_S, getVersionNo(), getDeviceId_S())
        {
            protected void onPostExecute(String result)
            {
                if (result == null) {
                    listener.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
                    return;
                }
                try {
                    // This ResponseFrame is the samta domain class, not the jSource one used by
                    // the main-app calls.
                    ir.syrodex.rahtooshe.samta.domain.ResponseFrame response = gson.fromJson(result, ir.syrodex.rahtooshe.samta.domain.ResponseFrame.class);
                    if (response.getErrorId() > 0) {
                        listener.onError(response.getMessage());
                        return;
                    }
                    // The object result must be a map whose Table1 is a non-empty list of maps. A
                    // missing key, an empty list or any other shape throws and goes to the catch
                    // below.
                    Map row = (Map) ((List) ((Map) response.getObjectResult()).get("Table1")).get(0);
                    // A missing SessionKey or NotifyPassword becomes the text "null", not null.
                    sessionKey_S = String.valueOf(row.get("SessionKey"));
                    // idOf turns a number such as 1234.0 into "1234".
                    userId = idOf(row.get("UserID"));
                    missionerId = idOf(row.get("MobaleghID"));
                    branchId = idOf(row.get("BranchID"));
                    notifyPassword_S = String.valueOf(row.get("NotifyPassword"));
                    // Only a JSON true counts; a missing field or the text "true" gives false.
                    listener.onComplete(new MamanBozi(Boolean.TRUE.equals(row.get("Shangool")), Boolean.TRUE.equals(row.get("Mangool"))));
                } catch (Exception e) {
                    listener.onError("\u067e\u0627\u0633\u062e \u063a\u06cc\u0631 \u0645\u0646\u062a\u0638\u0631\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0631\u0648\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f!!!");
                }
            }
        }.execute();
    }

    /**
     * Saves the login for the next start (MySamtaRef110) and for NotifyReceiver (notify_temporary);
     * EnterActivity calls it once the login lets the missioner in.
     */
    public void saveLogin_S()
    {
        // Both files are written with commit, which finishes before returning; its boolean result
        // is ignored. callprew_S reads back only this first file.
        getSharedPreferences(SAMTA_PREFS, MODE_PRIVATE).edit()
                .putString("name", username_S).putString("pass", password_S)
                .putString("sessionKey", sessionKey_S).putString("userid", userId)
                .putString("misener", missionerId).putString("branch", branchId).commit();
        getSharedPreferences("notify_temporary", MODE_PRIVATE).edit()
                .putString("user_name", username_S).putString("user_id", userId)
                .putString("notify_password", notifyPassword_S).commit();
    }

    /**
     * Gson reads JSON numbers as doubles; ids are kept as whole-number text.
     */
    private static String idOf(Object n)
    {
        // Whole numbers lose the .0 (12.0 gives "12") and fractions are cut toward zero (12.7
        // gives "12"). Null and strings go through String.valueOf unchanged ("null", "7").
        return n instanceof Number ? String.valueOf(((Number) n).longValue()) : String.valueOf(n);
    }

    /**
     * Restores the login that callLogin_S saved, without a server call.
     */
    public void callprew_S()
    {
        // Each missing key falls back to "-1". notifyPassword_S is not restored here and is left
        // as it was.
        SharedPreferences prefs = getSharedPreferences(SAMTA_PREFS, MODE_PRIVATE);
        username_S = prefs.getString("name", "-1");
        password_S = prefs.getString("pass", "-1");
        sessionKey_S = prefs.getString("sessionKey", "-1");
        userId = prefs.getString("userid", "-1");
        missionerId = prefs.getString("misener", "-1");
        branchId = prefs.getString("branch", "-1");
    }

    /**
     * Sent without username or session key; the reply goes through onReply_S like any _S service
     * call.
     */
    public void callForgetPassword_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<ForgetPasswordResultList> listener, String fileId, String nCode, String selectType, String sendType, String phoneNo)
    {
        new SamtaTask_S(fileId, nCode, selectType, sendType, phoneNo, getVersionNo())
        {
            protected void onPostExecute(String result)
            {
                onReply_S(listener, ForgetPasswordResultList.class, result);
            }
        }.execute();
    }

    /** Sends the params as they are (the screens pass the missioner id themselves). */
    public <T> void callServiceWrapper_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Service service, String ...params)
    {
        // withIdentity_S still drops null params.
        callService_S(listener, service.resultType, service.id, withIdentity_S(params));
    }
    /** Prefixes the user id. */
    public <T> void callServiceWrapper1_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Service service, String ...params)
    {
        // With userId "12" and params ("a", null), the request is ["12", "a"].
        callService_S(listener, service.resultType, service.id, withIdentity_S(params, userId));
    }
    /** Prefixes the username and the missioner id. */
    public <T> void callServiceWrapper2_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Service service, String ...params)
    {
        // missionerId is "-1" after exit, and that text is sent as is.
        callService_S(listener, service.resultType, service.id, withIdentity_S(params, username_S, missionerId));
    }
    /** Prefixes the username. */
    public <T> void callServiceWrapper3_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Service service, String ...params)
    {
        // username_S must already be set by setUsername_S or callprew_S.
        callService_S(listener, service.resultType, service.id, withIdentity_S(params, username_S));
    }
    /**
     * Prefixes the username; a changed password ("1" for ChangePass) is kept for the next login.
     */
    public <T> void callServiceWrapper4_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Service service, final String ...params)
    {
        // Wraps the caller's listener so that a successful password change is recorded before the
        // result is passed on.
        callService_S(new ir.syrodex.rahtooshe.samta.OnCompleteListener<T>() {
            public void onComplete(T result) {
                // The new password is taken from the last of params, so it must be passed last.
                // With ChangePassword and a "1" result, empty params would throw here.
                if (service == Service.ChangePassword && "1".equals(result)) {
                    password_S = params[params.length - 1];
                    // Written to the same file callprew_S reads, so the next start logs in with
                    // the new password.
                    getSharedPreferences(SAMTA_PREFS, MODE_PRIVATE).edit().putString("pass", password_S).commit();
                }
                listener.onComplete(result);
            }

            // Errors pass through unchanged.
            public void onError(String errorMessage) {
                listener.onError(errorMessage);
            }
        }, service.resultType, service.id, withIdentity_S(params, username_S));
    }

    /**
     * SamtaTask_S would send a null slot as the text "null", so null params are dropped.
     */
    private static String[] withIdentity_S(String[] params, String ...identity)
    {
        // Identity values come first and are kept even when null; only params are filtered. With
        // identity ("u", "-1") and params ("a", null, "b"), the result is ["u", "-1", "a", "b"].
        List<String> list = new ArrayList<>();
        for (String tmp : identity)
            list.add(tmp);
        for (String tmp : params)
            if (tmp != null)
                list.add(tmp);
        return list.toArray(new String[list.size()]);
    }

    private <T> void callService_S(final ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, final Class<T> tClass, String service, String ...params)
    {
        // Every _S service call sends username_S, sessionKey_S and the version number along with
        // the service id.
        new SamtaTask_S(username_S, sessionKey_S, service, getVersionNo(), false)
        {
            protected void onPostExecute(String result)
            {
                onReply_S(listener, tClass, result);
            }
        }.execute(params);
    }

    /**
     * Reply handling of callService for the samta frame; a null reply (no connection) also reaches
     * onError, so the screens' progress views don't wait forever.
     */
    private <T> void onReply_S(ir.syrodex.rahtooshe.samta.OnCompleteListener<T> listener, Class<T> tClass, String result)
    {
        if (result == null) {
            // This failCount is the same counter the main-app calls lower and reset.
            failCount--;
            listener.onError("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
            return;
        }
        ir.syrodex.rahtooshe.samta.domain.ResponseFrame response;
        try {
            Log.d("ffff",result.replace("\n","").replace("\r",""));
            response = gson.fromJson(result, ir.syrodex.rahtooshe.samta.domain.ResponseFrame.class);
            // failCount is reset as soon as the reply parses, before errorId is checked.
            failCount=DEFAULT_MAX_FAIL_COUNT;
        } catch (Exception e) {
            failCount--;
            listener.onError("\u067e\u0627\u0633\u062e \u063a\u06cc\u0631 \u0645\u0646\u062a\u0638\u0631\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0631\u0648\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f!!!");
            return;
        }
        try {
            // An empty reply parses to null, so this check throws and the fallback message below
            // is sent.
            if (response.getErrorId() > 0)  // error
            {
                if (response.getMessage() != null && response.getMessage().length() > 0)
                    Toast.makeText(RahtooShe.this, response.getMessage(), Toast.LENGTH_LONG).show();
                listener.onError(response.getMessage());
            }
            else if (tClass.getName().compareTo(String.class.getName()) == 0)
                listener.onComplete((T)(response.getStringResult()));
            else
                listener.onComplete(gson.fromJson(gson.toJsonTree(response.getObjectResult()), tClass));
        } catch (Exception ex) {
            // Catches mapping failures and exceptions from the listener's own callbacks alike.
            listener.onError("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0631\u0648\u0627\u0644 \u0627\u062c\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u06af\u0631\u062f\u06cc\u062f.");
        }
    }
    /**
     * Clears the main-app username and password and sets the shared ids to "-1". sessionKey, the
     * _S fields and the saved preferences are left as they are, so callprew_S can still restore
     * the saved login.
     */
    public void exit()
    {
        setUsername("");
        setPassword("");
        userId="-1";
        branchId="-1";
        missionerId="-1";
    }
}
