/*
 * Binds the Table1 array of a JSON response to message context rows, which Gson fills from the
 * keys in each SerializedName. Each row is Serializable, but the wrapper is not.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageContextList {
  @SerializedName("Table1")
  private List<Context> list;

  public List<Context> getList() {
    return list;
  }

  public static class Context implements Serializable {
    @SerializedName("MainID")
    private long id;

    @SerializedName("Title")
    private String title;

    /**
     * Gson matches keys by exact case, so text and usertype must arrive lowercase, or these fields
     * stay null and 0.
     */
    @SerializedName("text")
    private String text;

    @SerializedName("usertype")
    private int userType;

    @SerializedName("Name")
    private String name;

    @SerializedName("FromUser")
    private String from;

    public long getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public String getText() {
      return text;
    }

    public int getUserType() {
      return userType;
    }

    public String getName() {
      return name;
    }

    public String getFrom() {
      return from;
    }
  }
}
