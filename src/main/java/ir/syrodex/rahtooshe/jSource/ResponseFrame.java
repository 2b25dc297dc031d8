/*
 * Envelope that every callService reply is first parsed into. An Errorid above 0 means failure,
 * with the reason in Message; otherwise Str_result or Ds_Result carries the payload, depending on
 * the service's result type.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

public class ResponseFrame {

	@SerializedName("Ds_Result")
	private Object ObjectResult;

	@SerializedName("Str_result")
	private String stringResult;

	@SerializedName("Errorid")
	private int errorId;

	@SerializedName("Message")
	private String message;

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
