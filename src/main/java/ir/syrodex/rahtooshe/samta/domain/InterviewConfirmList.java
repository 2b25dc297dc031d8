/*
 * Binds the Table1 array of a JSON response to result rows, each with an integer result code, a
 * button status string from BtnStatus and a message.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterviewConfirmList {
  @SerializedName("Table1")
  private List<Result> list;

  public List<Result> getList() {
    return list;
  }

  public static class Result {
    @SerializedName("Result")
    private int result;

    @SerializedName("BtnStatus")
    private String status;

    @SerializedName("Message")
    private String message;

    public int getResult() {
      return result;
    }

    public String getStatus() {
      return status;
    }

    public String getMessage() {
      return message;
    }
  }
}
