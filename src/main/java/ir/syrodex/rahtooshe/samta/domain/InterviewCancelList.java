/*
 * Gson target for a cancel reply: rows under Table1 that carry only a Message string, with no id
 * to act on.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of cancelling a reserved shift.
 */
public class InterviewCancelList {
    @SerializedName("Table1")
    private List<InterviewCancel> list;

    public List<InterviewCancel> getList() {
        return list;
    }

    public static class InterviewCancel {
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        /**
         * Showing a row prints its message text directly.
         */
        @Override
        public String toString() {
            return message;
        }
    }
}
