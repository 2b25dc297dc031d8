/*
 * Gson model for a cancel response: a Table1 array whose rows each carry only a Message string,
 * read through getList and getMessage.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BattleFieldCancelResultList {

    @SerializedName("Table1")
    private List<Result> list;

    public List<Result> getList() {

        return list;
    }

    public static class Result {

        @SerializedName("Message")
        private String message;

        public String getMessage() {

            return message;
        }
    }

}
