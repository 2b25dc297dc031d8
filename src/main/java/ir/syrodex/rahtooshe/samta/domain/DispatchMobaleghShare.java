/*
 * Binds the Table1 array of a JSON response to share records, which Gson fills by reflection from
 * the keys named in each SerializedName. Dates and times stay as text, and missing keys leave
 * strings null and ids 0.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchMobaleghShare {
  @SerializedName("Table1")
  private List<Certifyy> list;

  public List<Certifyy> getListt() {
    return list;
  }

  public static class Certifyy {
    @SerializedName("ID")
    private long id;

    @SerializedName("EzamID")
    private long EzamID;
    @SerializedName("EzamDetailReportDatesID")
    private long EzamDetailReportDatesID;
    @SerializedName("MobaleghShareDate")
    private String MobaleghShareDate;
    @SerializedName("MobaleghShareTime")
    private String MobaleghShareTime;
    @SerializedName("Subject")
    private String Subject;
    /**
     * Kept as a String, so a numeric DataType value in the JSON arrives as its text rather than as
     * a number.
     */
    @SerializedName("DataType")
    private String DataType;
    @SerializedName("Description")
    private String Description;
    @SerializedName("InsertDate")
    private String InsertDate;
    @SerializedName("InsertTime")
    private String InsertTime;
    @SerializedName("FileName")
    private String FileName;


    public String getDataType() { return DataType; }


    public String getMobaleghShareDate() {
      return MobaleghShareDate;
    }

    public String getMobaleghShareTime() {
      return MobaleghShareTime;
    }

    public long getId() {
      return id;
    }

    public String getDescription() {
      return Description;
    }

    public String getFileName() {
      return FileName;
    }

    public String getSubject() {
      return Subject;
    }

    public String getInsertDate() { return InsertDate; }

    public String getInsertTime() { return InsertTime; }

    /**
     * Autoboxes the primitive field into a Long, so the result is never null; a missing key gives
     * 0, not null.
     */
    public Long getEzamID() { return EzamID; }

    public Long getEzamDetailReportDatesID() { return EzamDetailReportDatesID; }

  }
}
