/*
 * Gson model for the GetBook reply: each row of the Table array keeps only the id and the
 * blobvalue string, so other keys in the row are ignored.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObjectu6f1_Books_Download {
    public static class BookData {
        @SerializedName("id")
        private long id;
        @SerializedName("blobvalue")
        private String blobvalue;


        public long getId() {
            return id;
        }

        public String getblobvalue() {
            return blobvalue;
        }
    }

    @SerializedName("Table")
    private List<BookData> list;

    public List<BookData> getListt() {
        return list;
    }
}
