/*
 * Maps the "Table1" JSON array into a list of TransferCancelResult rows, each holding an integer
 * result code and a message.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferCancelResultList {

    @SerializedName("Table1")
    private List<TransferCancelResult> list;

    public List<TransferCancelResult> getList() {
        return list;
    }

    public static class TransferCancelResult {

        /**
         * The integer comes from the JSON key "Result" but is exposed as value.
         */
        @SerializedName("Result")
        private int value;

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public int getValue() {
            return value;
        }
    }
}
