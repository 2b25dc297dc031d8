package ir.syrodex.rahtooshe.util;

import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Closeable;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Common {
    /**
     * AES-128/CBC/PKCS5 then HMAC-SHA256 over iv+cipher text. Both keys come from SHA-256 of the
     * key text (first half AES, second half HMAC). Result: Base64 (no line breaks) of
     * iv(16) + cipher text + mac(32). The stand-in server in stubs/server does the same.
     */
    public static String encrypt(String key, String text) {
        try {
            byte[] k = MessageDigest.getInstance("SHA-256").digest(utf8(key));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(utf8(text));
            byte[] out = Arrays.copyOf(iv, 16 + body.length + 32);
            System.arraycopy(body, 0, out, 16, body.length);
            System.arraycopy(mac(k, out, 16 + body.length), 0, out, 16 + body.length, 32);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws (unchecked) when the text is not Base64, too short, or was made with another key.
     */
    public static String decrypt(String key, String text) {
        byte[] in = Base64.decode(text.trim(), Base64.DEFAULT);
        try {
            byte[] k = MessageDigest.getInstance("SHA-256").digest(utf8(key));
            if (in.length < 64 || !MessageDigest.isEqual(mac(k, in, in.length - 32), Arrays.copyOfRange(in, in.length - 32, in.length)))
                throw new IllegalArgumentException("bad cipher text or key");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 48), java.nio.charset.Charset.forName("UTF-8"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] mac(byte[] k, byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(k, 16, 16, "HmacSHA256"));
        mac.update(data, 0, length);
        return mac.doFinal();
    }

    private static byte[] utf8(String s) {
        return s.getBytes(java.nio.charset.Charset.forName("UTF-8"));
    }

    /**
     * Closes c, if any, ignoring a failure to close.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static String removeUTF8BOM(String s) {
        return s != null && s.startsWith("\uFEFF") ? s.substring(1) : s;
    }

    /**
     * Width in pixels of text drawn with the view's paint.
     */
    public static int getTextWidth(TextView view, String text) {
        Rect bounds = new Rect();
        view.getPaint().getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public static int max(int... values) {
        int result = Integer.MIN_VALUE;
        for (int v : values)
            result = Math.max(result, v);
        return result;
    }

    /**
     * Sets the list's height to the sum of its rows, its dividers and extra, so it shows every
     * row without scrolling.
     */
    public static void getTotalHeightofListView(ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
            return;
        int height = extra;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
