/*
 * Gson model for a confirm response: rows of Table1 each carry an InsertState number and a
 * Message.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchConfirmReplay {

    @SerializedName("Table1")
    private List<Response> list;

    public List<Response> getList() {
        return list;
    }

    public static class Response {

        /**
         * InsertState is an int, so it is 0 when missing.
         */
        @SerializedName("InsertState")
        private int state;

        @SerializedName("Message")
        private String message;

        public int getState() {

            return state;
        }

        public String getMessage() {

            return message;
        }
    }
}
