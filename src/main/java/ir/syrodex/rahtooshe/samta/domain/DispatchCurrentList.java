/*
 * Gives a Gson binding for a JSON object whose Table1 array holds dispatch rows. Gson fills the
 * private fields by reflection from the keys named in each SerializedName, and callers read them
 * back only through getters. Nothing here parses values: the request, start and end dates stay as
 * the server's text, and the action status stays a raw number. A key missing from a row leaves its
 * field at the Java default, which is null for strings and 0 for numbers.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchCurrentList {
  @SerializedName("Table1")
  private List<Dispatch> dispatchList;

  /**
   * Returns the parsed list field itself, not a copy, so a change made by one caller is seen by
   * every other holder; it is null if the response had no Table1 key.
   */
  public List<Dispatch> getDispatchList() {
    return dispatchList;
  }

  public static class Dispatch {
    @SerializedName("ID")
    private long id;

    @SerializedName("EzamName")
    private String name;

    @SerializedName("OrganName")
    private String organName;

    @SerializedName("F_OrganRequestID")
    private long organId;

    @SerializedName("RequestDate")
    private String requestDate;

    @SerializedName("MantaghehTabligh")
    private String location;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("ActionStatus")
    private int actionStatus;

    @SerializedName("ActionStatusDesc")
    private String actionStatusDescription;

    @SerializedName("MaxEzamLong")
    private int maxDuration;

    public long getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public long getOrganId() {
      return organId;
    }

    public String getRequestDate() {
      return requestDate;
    }

    public String getLocation() {
      return location;
    }

    public String getStartDate() {
      return startDate;
    }

    public String getEndDate() {
      return endDate;
    }

    public String getOrganName() {
      return organName;
    }

    public int getActionStatus() {
      return actionStatus;
    }

    public String getActionStatusDescription() {
      return actionStatusDescription;
    }

    public int getMaxDuration() {
      return maxDuration;
    }

    @Override
    public String toString() {
      return "Dispatch{" +
          "id=" + id +
          ", name='" + name + '\'' +
          ", organId=" + organId +
          ", requestDate='" + requestDate + '\'' +
          ", location='" + location + '\'' +
          ", startDate='" + startDate + '\'' +
          ", endDate='" + endDate + '\'' +
          ", organName='" + organName + '\'' +
          ", actionStatus=" + actionStatus +
          ", actionStatusDescription='" + actionStatusDescription + '\'' +
          ", maxDuration=" + maxDuration +
          '}';
    }
  }
}
