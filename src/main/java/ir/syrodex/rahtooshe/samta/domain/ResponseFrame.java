/*
 * Common envelope for server replies. It holds an error id, a message text, a string result and a
 * loosely typed dataset result.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

public class ResponseFrame {

    @SerializedName("Errorid")
    private int errorId;

    @SerializedName("Message")
    private String message;

    @SerializedName("Str_result")
    private String stringResult;

    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings or numbers. Callers must
     * convert it to a concrete type themselves.
     */
    @SerializedName("Ds_Result")
    private Object ObjectResult;

    public int getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }

    public String getStringResult() {
        return stringResult;
    }

    public Object getObjectResult() {
        return ObjectResult;
    }
}
