/*
 * Deprecated error payload holding an action type, an error id and a message read from the
 * server's JSON.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ServerError {

    @SerializedName("ActionType")
    private int actionType;

    /**
     * The id is read as a long from "ErrorID". ResponseFrame instead reads an int from "Errorid".
     */
    @SerializedName("ErrorID")
    private long id;

    @SerializedName("Message")
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getActionType() {
        return actionType;
    }
}
