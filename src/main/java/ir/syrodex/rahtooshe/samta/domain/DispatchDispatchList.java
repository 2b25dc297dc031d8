/*
 * Binds the Table1 array of a JSON response to name entries with an id and a detail id, which Gson
 * fills by reflection.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchDispatchList {
  @SerializedName("Table1")
  private List<DispatchDispatch> list;

  public List<DispatchDispatch> getList() {
    return list;
  }

  public static class DispatchDispatch {
    /**
     * Has no SerializedName, so Gson reads it from the key its field naming policy gives, which is
     * id by default.
     */
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("DetailID")
    private int detailId;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public int getDetailId() {
      return detailId;
    }

    @Override
    public String toString() {
      return name;
    }
  }
}
