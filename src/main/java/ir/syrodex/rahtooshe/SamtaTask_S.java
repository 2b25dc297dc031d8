/*
 * Posts one encrypted request in the background and returns the reply as text. makeDataValue joins
 * the service string and the String parameters with "#101#", Common.encrypt applies encryptKey,
 * and the result is sent URL-encoded in the form field named by dataKey. Headers carry device
 * time, date and version, plus fp when it is set, or else username and isnotify. The body read
 * back goes through Common.decrypt with decryptKey and removeUTF8BOM. The raw body is returned if
 * that throws, and null if the request fails.
 */
package ir.syrodex.rahtooshe;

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

public abstract class SamtaTask_S extends AsyncTask<String, Void, String>
{
    private static final String strUrl = "http://mobile.samta.ir/";
    private final int version;
    private final String username;
    private final boolean isNotify;
    private final String fp;
    private final String service;
    private String encryptKey;
    private String decryptKey;
    private final String dataKey;


    /**
     * fp is the four ids joined by "#101#", and service is fixed to "true". One phone-and-day key
     * serves both directions, and the empty username is not sent because fp is non-null.
     */
    SamtaTask_S(String fileId, String nCode, String selectType, String sendType, String phoneNo, int version)
    {
        this.version = version;
        username = "";
        isNotify = false;
        fp = (new StringBuilder()).append(fileId).append("#101#").append(nCode).append("#101#").append(selectType).append("#101#").append(sendType).toString();
        service = "true";
        // Whole days since the epoch in UTC are appended, so for phoneNo "123" on day 19000 the
        // key is "123:19000", and it turns over at UTC midnight.
        encryptKey = decryptKey = (new StringBuilder()).append(phoneNo).append(':').append(((System.currentTimeMillis() / 86400000L))).toString();
        dataKey = "dataf";
    }

    SamtaTask_S(String username, String password, int version, String deviceId)
    {
        this.version = version;
        this.username = username;
        isNotify = false;
        fp = null;
        service = deviceId;
        // Only the request key has the day number; the reply key has deviceId in that place and
        // stays the same across days.
        encryptKey = (new StringBuilder()).append(username).append(':').append(password).append(':').append(( System.currentTimeMillis() / 86400000L)).toString();
        decryptKey = (new StringBuilder()).append(username).append(':').append(password).append(':').append(service).toString();
        dataKey = "datal";
    }

    SamtaTask_S(String username, String sessionKey, String service, int version, boolean isNotify)
    {
        this.version = version;
        this.username = username;
        this.service = service;
        decryptKey = encryptKey = sessionKey;
        this.isNotify = isNotify;
        fp = null;
        dataKey = "data";
    }

    /**
     * Overwrites both keys; it only affects a request if called before doInBackground reads them.
     */
    @Deprecated
    void resetSessionKey(String sessionKey)
    {
        decryptKey = encryptKey = sessionKey;
    }

    @Override
    protected String doInBackground(final String... params)
    {
        String result = null;
        String tmp;

        try {
            URL url = new URL(strUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setRequestProperty("User-Agent", "Android");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("Content-Language", "en-US");

            // HHmm loses leading zeros as an int, so 00:07 becomes 7, and the loop restores
            // "0007".
            int intTime = Integer.valueOf(new SimpleDateFormat("HHmm").format(new Date()));
            String strTime = String.valueOf(intTime);
            while (strTime.length() < 4)
                strTime = (new StringBuilder()).append(String.valueOf(0)).append(strTime).toString();
            con.setRequestProperty("devtime", strTime);

            // A four-digit year means the date survives the int round trip unchanged. The header
            // uses the default time zone, like devtime.
            int intDate = Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            String strDate = String.valueOf(intDate);
            con.setRequestProperty("devdate", strDate);

            // The body is dataKey, "=", and the encrypted payload URL-encoded as UTF-8, so no
            // characters in it act as form separators.
            String strParameters = (new StringBuilder()).append(dataKey).append('=').append(URLEncoder.encode(Common.encrypt(encryptKey, makeDataValue(service, params)), "UTF-8")).toString();
            byte[] byteParameters = strParameters.getBytes();

            con.setRequestProperty("version", String.valueOf(version));
            if (fp == null) {
                con.setRequestProperty("username", username);
                con.setRequestProperty("isnotify", isNotify ? "1" : "0");
            } else
                con.setRequestProperty("fp", fp);
            con.setRequestProperty("Content-Length", String.valueOf(byteParameters.length));

            StringBuilder sb = new StringBuilder();
            try {
                // Writing and closing the body must come before getInputStream, which waits for
                // the server's reply; disconnect runs in every case.
                DataOutputStream out = new DataOutputStream(con.getOutputStream());
                try {
                    out.write(byteParameters);
                    out.flush();
                } finally {
                    out.close();
                }

                InputStreamReader reader = new InputStreamReader(con.getInputStream());
                try {
                    int count = 0;
                    char[] buffer = new char[512];
                    while ((count = reader.read(buffer)) > 0) {
                        sb.append(buffer, 0, count);
                    }
                } finally {
                    reader.close();
                }
            } finally {
                con.disconnect();
            }

            tmp = sb.toString();
            try{
                // A throw from decryption or BOM removal leaves the raw body as the return value.
                return Common.removeUTF8BOM(Common.decrypt(decryptKey, tmp));
            }
            catch(Exception e){
            }

            // the raw response is returned when it can't be decrypted
            result = tmp;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (Throwable t) {
        }

        return result;
    }

    private String makeDataValue(String service, String... params)
    {
        // For service "x" and params ("a", "b") the value is "x#101#a#101#b". A null param is
        // appended as "null", and an empty params array gives just the service.
        StringBuilder sb = new StringBuilder(service);
        for (String param : params) {
            sb.append("#101#").append(param);
        }
        return sb.toString();
    }
}
