/*
 * Binds a JSON response whose Table1 array holds record rows, which Gson fills field by field from
 * the keys in each SerializedName. Gson sets each annotated field whether or not a getter exposes
 * it. Every date and time value stays as the server's text, with no parsing. A key absent from a
 * row leaves a string null, a long 0 and the boolean false.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchMobaleghBio {
  @SerializedName("Table1")
  private List<Certifyy> list;

  /**
   * Returns the parsed list field directly, so it is null when the response has no Table1, and a
   * change made by one caller affects every holder.
   */
  public List<Certifyy> getListt() {
    return list;
  }

  public static class Certifyy {
    @SerializedName("ID")
    private long id;

    @SerializedName("F_MobaleghID")
    private long MobaleghID;
    @SerializedName("InsertUserID")
    private long InsertUserID;
    @SerializedName("MobaleghShareDate")
    private String MobaleghShareDate;
    @SerializedName("MobaleghShareTime")
    private String MobaleghShareTime;
    @SerializedName("Subject")
    private String Subject;
    @SerializedName("F_MonasebatID")
    private long MonasebatID;
    @SerializedName("IsActive")
    private boolean IsActive;
    @SerializedName("FileName")
    private String FileName;

    @SerializedName("UpdateUserID")
    private long UpdateUserID;
    @SerializedName("UpdateDate")
    private String UpdateDate;
    @SerializedName("UpdateTime")
    private String UpdateTime;

    @SerializedName("KeyWord")
    private String KeyWord;
    /**
     * Declared long here, so Gson needs a number or numeric text for DataType; the share class
     * reads the same key into a String.
     */
    @SerializedName("DataType")
    private long DataType;

    @SerializedName("Description")
    private String Description;
    @SerializedName("BioText")
    private String BioText;
    @SerializedName("InsertDate")
    private String InsertDate;
    @SerializedName("InsertTime")
    private String InsertTime;

    @SerializedName("StatusMessage")
    private String StatusMessage;
    @SerializedName("Status")
    private long Status;
    @SerializedName("F_EzamID")
    private long EzamID;
    @SerializedName("F_EzamDetailReportDatesID")
    private long EzamDetailReportDatesID;
    @SerializedName("F_LoctionID")
    private long LoctionID;
    @SerializedName("HashCode")
    private String HashCode;

    @SerializedName("PageIndex")
    private long PageIndex;

    public long getId() {
      return id;
    }

    public String getSubject() {
      return Subject;
    }

    public String getMobaleghShareDate() {
      return MobaleghShareDate;
    }

    public String getMobaleghShareTime() {
      return MobaleghShareTime;
    }

    public String getFileName() {
      return FileName;
    }

    public String getKeyWord() {
      return KeyWord;
    }

    public String getDescription() {
      return Description;
    }

    /**
     * Returns false both when the row says false and when the IsActive key is missing, so the two
     * cases cannot be told apart.
     */
    public boolean getIsActive() { return IsActive; }

    public String getBioText() { return BioText; }

    public String getInsertDate() { return InsertDate; }

    public String getInsertTime() { return InsertTime; }
  }
}
