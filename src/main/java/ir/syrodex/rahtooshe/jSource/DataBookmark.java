/*
 * Gson model of a "Table1" response listing bookmarks. Each BookMarkData holds the book id, page
 * number and position as strings, plus the record id, user, dates and imei, all bound by the JSON
 * keys in @SerializedName.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataBookmark {

    @SerializedName("Table1")
    private List<BookMarkData> list;

    /**
     * Null when the JSON has no "Table1" key.
     */
    public List<BookMarkData> getListt() {
        return list;
    }


    public static  class BookMarkData{

        @SerializedName("BookID")
        private String BookID;

        @SerializedName("PageNumber")
        private String PageNumber;

        @SerializedName("Position")
        private String Position;


        /**
         * Stored as a boxed Long, while getId returns a primitive long, so getId unboxes this
         * field.
         */
        @SerializedName("id")
        private Long id;



        @SerializedName("userid")
        private String userid;


        @SerializedName("indate")
        private String indate;


        @SerializedName("eddate")
        private String eddate;


        @SerializedName("imei")
        private String imei;


        public String getBookID() {
            return BookID;
        }

        public String getPageNumber() {
            return PageNumber;
        }

        public String getPosition()
        {
            return Position;
        }


        public long getId()
        {
            return id;
        }

        public String getuserid()
        {
            return userid;
        }
        public String getindate()
        {
            return indate;
        }
        public String geteddate()
        {
            return eddate;
        }

        public String getimei()
        {
            return imei;
        }



    }


}
