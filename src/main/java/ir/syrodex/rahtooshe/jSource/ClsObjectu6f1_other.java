/*
 * Gson model that reads a message either at the top level or inside an object under the ent key,
 * since ent has no SerializedName and Gson uses the field name.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

public class ClsObjectu6f1_other {
    public static class BookData2 {
        @SerializedName("message")
        private String message;

        public String getmessage() {
            return message;
        }
    }

    private BookData2 ent;

    public BookData2 getent() {
        return ent;
    }

    @SerializedName("message")
    private String message;

    public String getmessage() {
        return message;
    }
}
