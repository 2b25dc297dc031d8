/*
 * Binds the Table1 array of a JSON response to organ recipient rows whose ids all arrive as
 * strings, which Gson fills from the SerializedName keys. A display title can be set afterward
 * through setTitle.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageRecipientOrganList {
  @SerializedName("Table1")
  private List<Organ> list;

  public List<Organ> getList() {
    return list;
  }

  public static class Organ implements Serializable {
    @SerializedName("OrganID")
    private String organId;

    @SerializedName("OstanID")
    private String provinceId;

    @SerializedName("ShahrestanID")
    private String cityId;

    @SerializedName("BakhshID")
    private String parishId;

    @SerializedName("ShahrID")
    private String policeId;

    @SerializedName("MantagheTablighi")
    private String sectionId;

    /**
     * Has no SerializedName, so Gson fills it only if the JSON has a key matching its naming
     * policy, which is title by default; otherwise it stays null until setTitle.
     */
    private String title;

    public String getOrganId() {
      return organId;
    }

    public String getProvinceId() {
      return provinceId;
    }

    public String getCityId() {
      return cityId;
    }

    public String getParishId() {
      return parishId;
    }

    public String getPoliceId() {
      return policeId;
    }

    public String getSectionId() {
      return sectionId;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    @Override
    public String toString() {
      // Falls back to Object's toString, the class name and hash code, until a title is set.
      return title == null ? super.toString() : title;
    }
  }
}
