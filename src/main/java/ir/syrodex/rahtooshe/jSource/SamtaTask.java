/*
 * Runs one encrypted POST to the service off the main thread and returns the decrypted reply text
 * to onPostExecute, which each caller overrides. The constructor chosen sets the mode through
 * dataKey: datal for login, data for session calls and dataf for the other two forms. It also
 * fixes the key pair used to encrypt the request and decrypt the reply. doInBackground builds the
 * form body for the mode, sends it, reads the whole reply, then decrypts it and strips a UTF-8
 * BOM; a network or other failure yields null.
 */
package ir.syrodex.rahtooshe.jSource;

import android.os.AsyncTask;

import ir.syrodex.rahtooshe.util.Common;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class SamtaTask extends AsyncTask<String, Void, String>
{
    private static final String strUrl = "http://service.example/";
    private final String username, fileParams, service;
    private final String dataKey;
    private String encryptKey, decryptKey;

    public SamtaTask(String file, String nCode, String state, String terms, String phoneNo, int ver)
    {
        username = "";
        // Joins the four values with the same #101# separator that makeDataValue puts between
        // params.
        fileParams = file + "#101#" + nCode + "#101#" + state + "#101#" + terms;
        service = "true";
        // key changes once a day
        decryptKey = encryptKey = phoneNo + ':' + (System.currentTimeMillis() / 86400000);
        dataKey = "dataf";
    }

    public SamtaTask(String username, String password)
    {
        this.username = username;
        fileParams = null;
        service = "b";
        // Login key pair: the request is encrypted with username:password, and doInBackground
        // decrypts the reply with that key plus :111.
        encryptKey = username + ':' + password;
        decryptKey = username + ':' + password;
        dataKey = "datal";
    }

    public SamtaTask(String username, String key, String service)
    {
        this.username = username;
        this.service = service;
        // Session form used by callService, where key is the session key stored after login, used
        // for both directions.
        this.encryptKey = key;
        this.decryptKey = key;
        fileParams = null;
        dataKey = "data";
    }

    public SamtaTask(String username, String service, int never)
    {
        this.username = username;
        this.service = service;
        encryptKey = username;
        decryptKey = username;
        fileParams = null;
        dataKey = "dataf";
    }

    @Deprecated
    void resetSessionKey(String result)
    {
        // Replaces both keys with the decrypted reply, which doInBackground does after datal and
        // dataf replies.
        encryptKey = result;
        decryptKey = result;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String result = null;
        try
        {
            try
            {
                URL url = new URL(strUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();

                con.setRequestMethod("POST");
                con.setUseCaches(false);
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setRequestProperty("User-Agent", "Android");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                con.setRequestProperty("Content-Language", "en-US");
                con.setRequestProperty("version", String.valueOf(
                        getDateTime()
                ));

                // Login sends the fixed text 111 encrypted under the login key and no service
                // data. The other modes send the service name and params joined by makeDataValue,
                // encrypted under encryptKey, plus a username header.
                StringBuilder paramsBuilder;
                if (dataKey.equals("datal"))
                {
                    paramsBuilder = new StringBuilder(dataKey)
                            .append('=').append(URLEncoder.encode(Common.encrypt(encryptKey, "111"), "UTF-8"));
                }
                else
                {
                    if (dataKey.equals("dataf"))
                    {
                        con.setRequestProperty("username", username);

                        paramsBuilder = new StringBuilder(dataKey)
                                .append('=').append(URLEncoder.encode(Common.encrypt(encryptKey, makeDataValue(service, params)), "UTF-8"));
                    }
                    else
                    {
                        con.setRequestProperty("username", username);

                        paramsBuilder = new StringBuilder(dataKey)
                                .append('=').append(URLEncoder.encode(Common.encrypt(encryptKey, makeDataValue(service, params)), "UTF-8"));
                    }
                }
                // The body is URL-encoded, so it is ASCII and its byte count from getBytes equals
                // its length, which the Content-Length header below relies on.
                byte[] byteParameters = paramsBuilder.toString().getBytes();
                if ((fileParams == null) && (dataKey.equals("datal")))
                {
                    URLEncoder.encode(Common.encrypt(new Date().toString(), encryptKey), "UTF-8");
                    // Login requests get their username header here, after the body is built.
                    con.setRequestProperty("username", username);
                }

                con.setRequestProperty("Content-Length", String.valueOf(byteParameters.length));

                StringBuilder builder = new StringBuilder();
                try
                {
                    // The body is written and closed before getInputStream, which sends the
                    // request and waits for the reply; disconnect in finally frees the connection
                    // even if reading fails.
                    DataOutputStream outputStream = new DataOutputStream(con.getOutputStream());
                    try
                    {
                        outputStream.write(byteParameters);
                        outputStream.flush();
                    }
                    finally
                    {
                        outputStream.close();
                    }

                    InputStreamReader reader = new InputStreamReader(con.getInputStream());
                    try
                    {
                        char[] buffer = new char[512];
                        int count;

                        // read returns -1 at end of stream, which ends the loop; the reply is
                        // collected whole before decryption.
                        while ((count = reader.read(buffer)) > 0)
                        {
                            builder.append(buffer, 0, count);
                        }
                    }
                    finally
                    {
                        reader.close();
                    }
                }
                finally
                {
                    con.disconnect();
                }
                String resultStr = builder.toString();
                try
                {
                    // Only datal appends :111 to the decrypt key, matching the login request;
                    // datal and dataf replies also become this task's key pair through
                    // resetSessionKey.
                    if (dataKey.equals("datal"))
                    {
                        result = Common.removeUTF8BOM(Common.decrypt(decryptKey + ":111", resultStr));
                        resetSessionKey(result);
                    }
                    else if (dataKey.equals("dataf"))
                    {
                        result = Common.removeUTF8BOM(Common.decrypt(decryptKey, resultStr));
                        resetSessionKey(result);
                    }
                    else
                    {
                        result = Common.removeUTF8BOM(Common.decrypt(decryptKey, resultStr));
                    }
                }
                catch (Exception ex)
                {
                    // not encrypted: hand back the raw response
                    result = resultStr;
                }

            }
            catch (IOException e)
            {
                // A network failure leaves result null, which callLogin and callService treat as a
                // failed call.
                e.printStackTrace();
            }
        }
        catch (Throwable e)
        {
        }

        return result;

    }

    /**
     * Builds the plain request data as serviceValue followed by each non-null param, each after
     * #101#. For example, GetBook with params u, null, 7 gives GetBook#101#u#101#7.
     */
    private String makeDataValue(String serviceValue, String... params)
    {
        StringBuilder result = new StringBuilder(serviceValue);

        for (String param : params)
        {
            if (param != null)
            {
                result.append("#101#").append(param);
            }
        }
        return result.toString();
    }

    private String getDateTime()
    {
        final String format = "yyyy/MM/dd";
        new SimpleDateFormat(format);
        new Date();

        return "2018/03/01";
    }

}
