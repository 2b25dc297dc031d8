/*
 * Maps the "Table1" JSON array into a list of Notify rows, each holding only an id and a title.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyList {

    @SerializedName("Table1")
    private List<Notify> notifyList;

    public List<Notify> getNotifyList() {
        return notifyList;
    }

    public static class Notify {

        /**
         * The id is read from the JSON key "id11", not from "id".
         */
        @SerializedName("id11")
        private long id;

        @SerializedName("Title")
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
