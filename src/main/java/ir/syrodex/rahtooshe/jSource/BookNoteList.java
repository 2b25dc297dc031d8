/*
 * Gson model for a JSON response whose "Table1" array holds note records tied to a book. Gson
 * fills the private fields by the keys named in @SerializedName, so the Java field names do not
 * matter to parsing. The getters only read back the parsed values, and nothing in this class sets
 * them after deserialization.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookNoteList {

    @SerializedName("Table1")
    private List<BookNoteData> list;

    /**
     * Returns the list parsed from "Table1"; it stays null when the JSON has no such key, because
     * Gson leaves absent fields unset.
     */
    public List<BookNoteData> getListt() {
        return list;
    }


    /**
     * One row of "Table1"; it is static so Gson can create it without an outer BookNoteList
     * instance.
     */
    public static  class BookNoteData{

        @SerializedName("TaggedText")
        private String TaggedText;

        @SerializedName("ItemPosition")
        private String ItemPosition;

        @SerializedName("BackgroundColor")
        private String BackgroundColor;

        /**
         * Parsed as a number, unlike the other fields, which keep the raw strings from the JSON.
         */
        @SerializedName("id")
        private long id;


        @SerializedName("Description")
        private String Description;

        @SerializedName("Bookid")
        private String Bookid;

        @SerializedName("Parentid")
        private String Parentid;


        @SerializedName("userid")
        private String userid;

        @SerializedName("indate")
        private String indate;


        @SerializedName("eddate")
        private String eddate;


        @SerializedName("imei")
        private String imei;

        @SerializedName("wordnum")
        private String wordnum;


        public String getTaggedText() {
            return TaggedText;
        }

        public String getItemPosition() {
            return ItemPosition;
        }

        public String getBackgroundColor()
        {
            return BackgroundColor;
        }


        public long getId()
        {
            return id;
        }

        public String getDescription()
        {
            return Description;
        }

        public String getBookid()
        {
            return Bookid;
        }

        public String getParentid()
        {
            return Parentid;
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


        public String getwordnum()
        {
            return wordnum;
        }

    }




}
