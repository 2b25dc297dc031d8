/*
 * Gson model for the GetUserHistory reply, reading each row of the Table1 array as a logintime
 * string kept exactly as the server sent it.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObjectu6f1_Books_History {
    public static class HisData {
        @SerializedName("logintime")
        private String logintime;

        public String getlogintime() {
            return logintime;
        }
    }

    @SerializedName("Table1")
    private List<HisData> list;

    public List<HisData> getListt() {
        return list;
    }
}
