/*
 * Gson model for an error body with an ErrorID, a Message and an ActionType; the request path in
 * SamtaApplication reads errors from ResponseFrame instead.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ServerError {
    @SerializedName("ErrorID")
    private long id;

    @SerializedName("Message")
    private String message;

    @SerializedName("ActionType")
    private int actionType;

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
