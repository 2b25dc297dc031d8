/*
 * Binds a JSON response with two arrays. Table1 holds general rows with status, dates, names and
 * messages, and Table2 holds named rows with report and checkout date ranges. Gson fills each row
 * by reflection from the keys in its SerializedName. The two lists come back through separate
 * getters, with no link between them. Every date stays as the server's text, so comparing or
 * ordering ranges needs parsing by the caller, and a missing table leaves its list null.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchSelectLists {
  @SerializedName("Table1")
  private List<General> generalList;

  @SerializedName("Table2")
  private List<Row> rowList;

  public List<General> getGeneralList() {
    return generalList;
  }

  public List<Row> getRowList() {
    return rowList;
  }

  public static class Row {
    @SerializedName("Name")
    private String name;

    @SerializedName("ReportFromDate")
    private String reportStartDate;

    @SerializedName("ReportToDate")
    private String reportEndDate;

    @SerializedName("TasvieFromDate")
    private String CheckoutStartDate;

    @SerializedName("TasvieToDate")
    private String CheckoutEndDate;

    public String getName() {
      return name;
    }

    public String getReportStartDate() {
      return reportStartDate;
    }

    public String getReportEndDate() {
      return reportEndDate;
    }

    public String getCheckoutStartDate() {
      return CheckoutStartDate;
    }

    public String getCheckoutEndDate() {
      return CheckoutEndDate;
    }
  }

  public static class General {
    /**
     * Raw integer status, with no mapping to meanings here; a missing key gives 0.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("MessageEzamDetail")
    private String message;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("TablighLong")
    private int duration;

    @SerializedName("EzamDaftarName")
    private String officeName;

    /**
     * Held as an int here, while the organ recipient class reads the same MantagheTablighi key as
     * a String, so this side needs a number or numeric text.
     */
    @SerializedName("MantagheTablighi")
    private int missionLocation;

    @SerializedName("EzamName")
    private String dispatchTitle;

    @SerializedName("HokmFromDate")
    private String warrantStartDate;

    @SerializedName("HokmToDate")
    private String warrantEndDate;

    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("ErrorMessage2")
    private String errorMessage2;

    @SerializedName("OrganName")
    private String organName;

    /**
     * Kept as a String, not a boolean, and read through gethastasviyeh, which passes its value on
     * untouched.
     */
    @SerializedName("HasTasviyeh")
    private String HasTasviyeh;

    public int getStatus() {
      return status;
    }

    public String gethastasviyeh() {
      return HasTasviyeh;
    }

    public String getOrganName() {
      return organName;
    }

    public String getStartDate() {
      return startDate;
    }

    public String getMessage() {
      return message;
    }

    public String getEndDate() {
      return endDate;
    }

    public int getDuration() {
      return duration;
    }

    public String getOfficeName() {
      return officeName;
    }

    public int getMissionLocation() {
      return missionLocation;
    }

    public String getDispatchTitle() {
      return dispatchTitle;
    }

    public String getWarrantStartDate() {
      return warrantStartDate;
    }

    public String getWarrantEndDate() {
      return warrantEndDate;
    }

    public String getErrorMessage() {
      return errorMessage;
    }

    public String getErrorMessage2() {
      return errorMessage2;
    }
  }
}
