/*
 * Holds a table of message summaries read from JSON through Gson field mapping. The array under
 * the "Table1" key becomes a list of Message rows. Each row keeps an id, a person id, the sender,
 * two time strings, a title and a state.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageSummeryList {

    /**
     * Gson fills this from the "Table1" array. If that key is absent from the JSON, the field is
     * left null.
     */
    @SerializedName("Table1")
    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    public static class Message {

        @SerializedName("id")
        private long id;

        @SerializedName("PersonID")
        private long personIn;

        @SerializedName("FromUser")
        private String from;

        /**
         * Both time values stay as the raw strings the server sends. No date parsing is done in
         * this class.
         */
        @SerializedName("insertdate")
        private String reciveTime;

        @SerializedName("ShowDate")
        private String readTime;

        @SerializedName("Title")
        private String title;

        @SerializedName("state")
        private String state;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getPersonIn() {
            return personIn;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getReceiveTime() {
            return reciveTime;
        }

        public String getState() {
            return state;
        }

        /**
         * State is the only field with a setter, so it is the one value callers can change after
         * parsing. Every other field keeps what came from the JSON.
         */
        public void setState(String state) {
            this.state = state;
        }

        public String getFrom() {
            return from;
        }

    }
}
