/*
 * Binds the Table1 array of a JSON response to missioner recipient rows with ids and names, which
 * Gson fills; each row is Serializable.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageRecipientMissionerList {
  @SerializedName("Table1")
  private List<Missioner> list;

  public List<Missioner> getList() {
    return list;
  }

  public static class Missioner implements Serializable {
    @SerializedName("ID")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Famil")
    private String family;

    @SerializedName("SID")
    private long sId;

    public long getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getFamily() {
      return family;
    }

    public long getsId() {
      return sId;
    }

    @Override
    public String toString() {
      // Joins name and family with a space, and leaves out both the space and the family when
      // family is null.
      return name + (family == null ? "" : (" " + family));
    }
  }
}
