/*
 * Gson model shared by the GetFreeBooks, GetAllBooks and GetNonFreeBooks replies, holding the rows
 * of the Table array as BookData entries. The GetBook reply model also carries the blobvalue
 * string, but keeps only it and the id.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObjectu6f1_Books {
    public static class BookData {
        @SerializedName("id")
        private long id;
        /**
         * Boxed so that a missing or null key stays null; getfl_chk_free folds both null and false
         * to false.
         */
        @SerializedName("fl_chk_free")
        private Boolean fl_chk_free;

        @SerializedName("fl_txt_publisher")
        private String fl_txt_publisher;
        @SerializedName("fl_txt_bookwriter")
        private String fl_txt_bookwriter;
        @SerializedName("flTvzihatktab")
        private String flTvzihatktab;
        @SerializedName("blobvalue")
        private String blobvalue;

        @SerializedName("fl_txt_booktitle")
        private String fl_txt_booktitle;

        /**
         * Parsed as a number; a missing key leaves 0.
         */
        @SerializedName("fl_txt_bookprice")
        private long fl_txt_bookprice;


        public boolean getfl_chk_free() {
            return Boolean.TRUE.equals(fl_chk_free);
        }

        public long getfl_txt_bookprice() {
            return fl_txt_bookprice;
        }

        public String getfl_txt_booktitle() {
            return fl_txt_booktitle;
        }

        public long getId() {
            return id;
        }

        public String getfl_txt_bookwriter() {
            return fl_txt_bookwriter;
        }


        public String getfl_txt_publisher() {
            return fl_txt_publisher;
        }

        public String getflTvzihatktab() {
            return flTvzihatktab;
        }

        public String getblobvalue() {
            return blobvalue;
        }


    }

    @SerializedName("Table")
    private List<BookData> list;

    /**
     * Null when the reply lacks the Table key.
     */
    public List<BookData> getListt() {
        return list;
    }
}
