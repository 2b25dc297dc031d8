/*
 * Binds a JSON response that carries two arrays: Table1 holds status rows and Table2 holds the
 * selectable options, and Gson fills each from the keys in its SerializedName. Each list is read
 * through its own getter, and nothing here links a status row to an option. A missing table leaves
 * its list null, and a missing key inside a row leaves strings null and ints 0.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchOptionList2 {
  @SerializedName("Table1")
  private List<Status> statusList;

  @SerializedName("Table2")
  private List<DispatchOption> list;

  public List<Status> getStatusList() {
    return statusList;
  }

  public List<DispatchOption> getList() {
    return list;
  }

  public static class DispatchOption {
    /**
     * Has no SerializedName, so Gson reads it from the key its field naming policy gives, which is
     * id by default; if that key never arrives, the field stays 0.
     */
    private int id;

    @SerializedName("MantaghehTablighName")
    private String placeName;

    @SerializedName("OrganName")
    private String organName;

    @SerializedName("F_LocationID")
    private int locationId;

    @SerializedName("F_OrganID")
    private int organizeId;

    @SerializedName("LocationDescription")
    private String locationDescription;

    /**
     * Boxed Integer rather than int, so a missing or null Rowcolor stays null and can be told
     * apart from 0; a caller that unboxes it into an int must check for null first.
     */
    @SerializedName("Rowcolor")
    private Integer colorCode;

    @SerializedName("SelectMode")
    private int selectMode;

    @SerializedName("GetState")
    private String state;

    @SerializedName("MaliDescription")
    private String financeDescription;

    public int getId() {
      return id;
    }

    public String getPlaceName() {
      return placeName;
    }

    public String getOrganName() {
      return organName;
    }

    public int getLocationId() {
      return locationId;
    }

    public int getOrganizeId() {
      return organizeId;
    }

    public String getLocationDescription() {
      return locationDescription;
    }

    public Integer getColorCode() {
      return colorCode;
    }

    public int getSelectMode() {
      return selectMode;
    }

    public String getState() {
      return state;
    }

    public String getFinanceDescription() { return financeDescription; }

    @Override
    public String toString() {
      return "DispatchOption{" +
          "id=" + id +
          ", placeName='" + placeName + '\'' +
          ", organName='" + organName + '\'' +
          ", locationId=" + locationId +
          ", organizeId=" + organizeId +
          ", locationDescription='" + locationDescription + '\'' +
          ", colorCode=" + colorCode +
          ", selectMode=" + selectMode +
          ", state='" + state + '\'' +
          ", financeDescription='" + financeDescription + '\'' +
          '}';
    }


  }

  public static class Status {
    @SerializedName("ID")
    private int id;
    /**
     * The JSON Status key lands in a field called value, which getValue exposes.
     */
    @SerializedName("Status")
    private String value;
    @SerializedName("Message")
    private String message;

    public int getId() {
      return id;
    }

    public String getMessage() {
      return message;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return "Status{" +
          "id=" + id +
          ", message='" + message + '\'' +
          ", value='" + value + '\'' +
          '}';
    }
  }
}
