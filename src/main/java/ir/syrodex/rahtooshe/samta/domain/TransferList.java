/*
 * Maps the "Table1" JSON array into a list of Transfer rows, each holding an id, a request date,
 * source and target branch names, a status code and its display title. The title first comes from
 * the server. setStatus can replace it with a local label for some codes.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferList {

    @SerializedName("Table1")
    private List<Transfer> list;

    public List<Transfer> getList() {
        return list;
    }

    public static class Transfer {

        @SerializedName("ID")
        private long id;

        @SerializedName("RequestDate")
        private String date;

        @SerializedName("SourceBranchName")
        private String sourceBranchName;

        @SerializedName("TargetBranchName")
        private String destenationBranchName;

        /**
         * Starts as the server's StatusName text, and setStatus may overwrite it.
         */
        @SerializedName("StatusName")
        private String statusTitle;

        @SerializedName("Status")
        private int status;

        public long getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getSourceBranchName() {
            return sourceBranchName;
        }

        public String getDestenationBranchName() {
            return destenationBranchName;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Updates the status code and keeps the title in step for codes 0 and 2. For example,
         * setStatus(2) stores 2 and sets the fixed cancellation label. Code 1, and any code not
         * listed, changes only the number and keeps whatever title was there before.
         */
        public void setStatus(int status) {

            this.status = status;

            switch (status) {
                case 0:
                    this.statusTitle = "در حال بررسی";
                    break;
                case 1:
                    break;
                case 2:
                    this.statusTitle = "انصراف";
                    break;
            }
        }

        @Override
        public String toString() {
            // The text shows the date, both branch names and the title, but leaves out the id and
            // the numeric status.
            return "Transfer{" +
                    "date='" + date + '\'' +
                    ", sourceBranchName='" + sourceBranchName + '\'' +
                    ", destenationBranchName='" + destenationBranchName + '\'' +
                    ", statusTitle='" + statusTitle + '\'' +
                    '}';
        }
    }
}
