/*
 * Gson model whose "Table1" array lists rows that carry only a numeric "bookid", which each BookMe
 * returns through getId.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObject_BookMe {


    @SerializedName("Table1")
    private List<BookMe> list;


    public List<BookMe> getListt() {
        return list;
    }


    public static  class BookMe{
        @SerializedName("bookid")
        private long bookid;

        public long getId()
        {
            return bookid;
        }

    }


}
