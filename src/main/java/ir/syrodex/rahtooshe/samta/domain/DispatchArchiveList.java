/*
 * Gson model for an archive of dispatch records held in Table1 and returned by getDispatchList.
 * Each Dispatch maps server column names to fields; most values stay as strings, while duration
 * and report id are parsed as numbers. toString lists every field in one line for inspection.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchArchiveList {

    @SerializedName("Table1")
    private List<Dispatch> dispatchList;

    public List<Dispatch> getDispatchList() {
        return dispatchList;
    }

    public static class Dispatch {

        @SerializedName("RequestDate")
        private String requestDate;
        @SerializedName("MantaghehTabligh")
        private String location;
        /**
         * TablighLong is read as an int, so a missing value leaves 0 and a value that is not a
         * number makes parsing fail.
         */
        @SerializedName("TablighLong")
        private int duration;
        @SerializedName("OrganName")
        private String organName;
        @SerializedName("ActionStatusDesc")
        private String actionStatus;
        @SerializedName("EzamName")
        private String dispatchName;
        /**
         * Gson matches key names exactly, so this lower-case "reportstatus" key must match the
         * server's spelling or the field stays null.
         */
        @SerializedName("reportstatus")
        private String reportStatus;
        /**
         * The report id is a long and is 0 when the column is absent.
         */
        @SerializedName("MobaleghReportID")
        private long missionerReportId;

        public String getRequestDate() {
            return requestDate;
        }

        public String getLocation() {
            return location;
        }

        public int getDuration() {
            return duration;
        }

        public String getOrganName() {
            return organName;
        }

        public String getActionStatus() {
            return actionStatus;
        }

        public String getDispatchName() {
            return dispatchName;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public long getMissionerReportId() {
            return missionerReportId;
        }

        @Override
        public String toString() {
            // Every field is written in declared order, and a null string shows as null inside the
            // quotes.
            return "Row{" +
                    "requestDate='" + requestDate + '\'' +
                    ", location='" + location + '\'' +
                    ", duration=" + duration +
                    ", organName='" + organName + '\'' +
                    ", actionStatus='" + actionStatus + '\'' +
                    ", dispatchName='" + dispatchName + '\'' +
                    ", reportStatus='" + reportStatus + '\'' +
                    ", missionerReportId=" + missionerReportId +
                    '}';
        }
    }
}
