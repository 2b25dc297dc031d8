/*
 * Binds the Table1 array of a JSON response to report rows that hold a message, a received total
 * and an accounting number, all kept as strings.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchReportList {
  @SerializedName("Table1")
  private List<Report> list;

  public List<Report> getList() {
    return list;
  }

  public static class Report {
    @SerializedName("Message")
    private String message;

    /**
     * Stored as text, so the total is not parsed as a number here, and any arithmetic needs the
     * caller to parse it first.
     */
    @SerializedName("TotalDaryafti")
    private String totalReceived;

    @SerializedName("HesabdariNo")
    private String accountingNo;

    public String getMessage() {
      return message;
    }

    public String getTotalReceived() {
      return totalReceived;
    }

    public String getAccountingNo() {
      return accountingNo;
    }

    @Override
    public String toString() {
      return "Report{" +
          "message='" + message + '\'' +
          ", totalDaryafti='" + totalReceived + '\'' +
          ", accountingNo='" + accountingNo + '\'' +
          '}';
    }
  }
}
