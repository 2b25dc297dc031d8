/*
 * Maps the "Table1" JSON array into a list of News rows, each holding an id, a title, a linked
 * info id and a short text.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsList {

    @SerializedName("Table1")
    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public static class News {

        @SerializedName("ID")
        private long id;

        @SerializedName("Title")
        private String title;

        /**
         * The info id is a separate number from the row's own ID. It is read from the
         * "F_NewsInfoID" key.
         */
        @SerializedName("F_NewsInfoID")
        private long infoId;

        /**
         * The short text is read from the "matnsimple" key.
         */
        @SerializedName("matnsimple")
        private String summery;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getInfoId() {
            return infoId;
        }

        public String getSummery() {
            return summery;
        }

        @Override
        public String toString() {
            // All four fields appear in the text, which makes it useful for logging a full row.
            return "News{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", infoId=" + infoId +
                    ", summery='" + summery + '\'' +
                    '}';
        }
    }
}
