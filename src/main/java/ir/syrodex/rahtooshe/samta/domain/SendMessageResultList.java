/*
 * Maps the "Table1" JSON array into a list of Result rows returned after sending a message. Each
 * row holds a status code, a message text and a numeric result.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageResultList {

    @SerializedName("Table1")
    private List<Result> list;

    public List<Result> getList() {
        return list;
    }

    public static class Result {

        @SerializedName("Status")
        private int status;

        @SerializedName("Message")
        private String message;

        /**
         * The result is read as a long from the "Result" key.
         */
        @SerializedName("Result")
        private long result;

        public String getMessage() {
            return message;
        }

        public long getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Returns only the message text, so a row prints as the server's message.
            return message;
        }
    }
}
