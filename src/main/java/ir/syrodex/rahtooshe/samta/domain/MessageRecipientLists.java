/*
 * Binds a JSON response with three arrays, Table1 to Table3, to three small row types that Gson
 * fills from their SerializedName keys. Each list has its own getter and is null when its table is
 * absent.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageRecipientLists {
  @SerializedName("Table1")
  private List<Type> typeList;

  @SerializedName("Table2")
  private List<Unknown1> unknown1List;

  @SerializedName("Table3")
  private List<Unknown2> unknown2List;

  public List<Type> getTypeList() {
    return typeList;
  }

  public List<Unknown1> getUnknown1List() {
    return unknown1List;
  }

  public List<Unknown2> getUnknown2List() {
    return unknown2List;
  }

  /**
   * Has no getter, so toString is the only way to read the toUser value, and it returns null when
   * that key was missing.
   */
  public static class Unknown2 {
    @SerializedName("toUser")
    private String to;

    @Override
    public String toString() {
      return to;
    }
  }

  public static class Unknown1 {
    @SerializedName("Uname")
    private String name;

    @Override
    public String toString() {
      return name;
    }
  }

  public static class Type {
    @SerializedName("Type")
    private String value;

    public String getValue() {
      return value;
    }
  }
}
