/*
 * Binds the Table1 array of a JSON response to shift rows, which Gson fills from the keys in each
 * SerializedName. Each row has current and old names, dates and times, two boolean flags and three
 * status strings. Only the description getter alters a value; every other getter returns the field
 * as parsed.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterviewChoiceList {
  @SerializedName("Table1")
  private List<Shift> list;

  public List<Shift> getList() {
    return list;
  }

  public static class Shift {
    @SerializedName("Name")
    private String name;

    @SerializedName("Text")
    private String text;

    @SerializedName("DescriptionForMobaleg")
    private String description;

    @SerializedName("OldName")
    private String oldName;

    @SerializedName("AzmoonDate")
    private String testDate;

    @SerializedName("AzmoonTime")
    private String testTime;

    @SerializedName("OldAzmoonDate")
    private String oldTestDate;

    @SerializedName("OldAzmoonTime")
    private String oldTestTime;

    /**
     * Gson reads isMosahebe into a primitive boolean, so a missing key means false.
     */
    @SerializedName("isMosahebe")
    private boolean interview;

    @SerializedName("isMenbar")
    private boolean lecture;

    @SerializedName("Ins_Status")
    private String insertStatus;
    /**
     * Despite their names, the enabled values are kept as raw strings and are not turned into
     * booleans here.
     */
    @SerializedName("MenbarEN")
    private String lectureEnabled;
    @SerializedName("MosahebeEN")
    private String interviewEnabled;

    public String getName() {
      return name;
    }

    public String getTestDate() {
      return testDate;
    }

    public String getTestTime() {
      return testTime;
    }

    public String getOldName() {
      return oldName;
    }

    public String getOldTestDate() {
      return oldTestDate;
    }

    public String getOldTestTime() {
      return oldTestTime;
    }

    public String getInsertStatus() { return insertStatus; }

    public String getText() {
      return text;
    }

    /**
     * Turns a null or absent description into an empty string, so callers can use the result
     * without a null check.
     */
    public String getDescription() {
      return description == null ? "" : description;
    }

    public boolean isLecture() {
      return lecture;
    }

    public boolean isInterview() {
      return interview;
    }

    public String getLectureEnabled() {
      return lectureEnabled;
    }

    public String getInterviewEnabled() {
      return interviewEnabled;
    }
  }
}
