/*
 * Binds the Table1 array of a JSON response to entries whose id comes from the UserID key and
 * whose title comes from MobaleghShare; toString prints both for debugging.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMostanadat {
  @SerializedName("Table1")
  private List<Mostanadat> list;

  public List<Mostanadat> getList() {
    return list;
  }

  public static class Mostanadat {
    @SerializedName("UserID")
    private long id;

    @SerializedName("MobaleghShare")
    private String title;

    public long getId() { return id; }

    public String getTitle() { return title; }

    @Override
    public String toString() {
      return "Mostanadat{" +
          "id=" + id +
          ", title='" + title + '\'' +
          '}';
    }
  }
}
