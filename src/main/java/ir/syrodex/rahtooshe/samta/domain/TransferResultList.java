/*
 * Maps the "Table1" JSON array into a list of TransferResult rows, one for each confirmation step.
 * Each row holds a level name, an action date, a description, a confirmation title and flag, and a
 * target branch id.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferResultList {

    @SerializedName("Table1")
    private List<TransferResult> list;

    public List<TransferResult> getList() {
        return list;
    }

    public static class TransferResult {

        @SerializedName("ConfirmLevelName")
        private String levelName;

        @SerializedName("ActionDate")
        private String date;

        @SerializedName("Description")
        private String description;

        /**
         * Two confirmation fields come from different keys. "IsConfirm" fills this text title, and
         * "IsConfirmm" fills the boolean below.
         */
        @SerializedName("IsConfirm")
        private String confirmTitle;

        @SerializedName("IsConfirmm")
        private boolean confirm;

        /**
         * The getter appears before its field. Gson maps by field annotation, so declaration order
         * has no effect.
         */
        public int getTargetBranchId() {
            return targetBranchId;
        }

        /**
         * The target branch id is read from the "F_TargetBranchID" key.
         */
        @SerializedName("F_TargetBranchID")
        private int targetBranchId;

        public String getDate() {
            return date;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getDescription() {
            return description;
        }

        public String getConfirmTitle() {
            return confirmTitle;
        }

        public boolean isConfirm() {
            return confirm;
        }
    }
}
