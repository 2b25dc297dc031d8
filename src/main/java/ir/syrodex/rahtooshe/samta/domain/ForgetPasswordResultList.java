/*
 * Binds the Table1 array of a JSON response to rows that each hold one message string, which Gson
 * fills from the Message key.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForgetPasswordResultList {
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
