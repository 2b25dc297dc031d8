/*
 * Gson model for the full record of one certification request, held as rows of Table1. Each Detail
 * maps a server column to a field: the ids are longs, and dates, times, statuses and the letter
 * image are strings as received. The organ id is read from F_GovahiEzamOrganID; there is no
 * parsing or checking beyond Gson's.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchCertifyDetailList {

    @SerializedName("Table1")
    private List<Detail> list;


    public List<Detail> getList() {
        return list;
    }

    public static class Detail {

        @SerializedName("ID")
        private long id;

        /**
         * The F_ columns hold ids of related records as longs; a missing one is left as 0.
         */
        @SerializedName("F_BranchID")
        private long branchId;

        @SerializedName("F_MobaleghID")
        private long missionerId;

        /**
         * This organ id comes from the F_GovahiEzamOrganID column, so the JSON must use that exact
         * key.
         */
        @SerializedName("F_GovahiEzamOrganID")
        private long organId;

        @SerializedName("OrganRequester")
        private String organ;

        @SerializedName("Request")
        private String text;

        @SerializedName("DarkhastDate")
        private String requestDate;

        @SerializedName("DarkhastNo")
        private String requestNo;

        @SerializedName("ValidationDate")
        private String validateDate;

        /**
         * The image value is kept exactly as sent; nothing here decodes or loads it.
         */
        @SerializedName("NamehImage")
        private String image;

        @SerializedName("NamehNo")
        private String letterNo;

        @SerializedName("Description")
        private String description;

        /**
         * Two statuses are mapped separately, Status and GovahiStatus, each with its own getter.
         */
        @SerializedName("Status")
        private String status;

        @SerializedName("GovahiStatus")
        private String certificationStatus;

        /**
         * Insert and update moments come as separate date and time strings and are never combined
         * here.
         */
        @SerializedName("InsertDate")
        private String insertDate;

        @SerializedName("InsertTime")
        private String insertTime;

        @SerializedName("UpdateDate")
        private String updateDate;

        @SerializedName("UpdateTime")
        private String updateTime;

        /**
         * The user ids for the update and the insert are longs and read as 0 when absent.
         */
        @SerializedName("UpdateUserID")
        private long updateUserId;

        @SerializedName("InsertUserID")
        private long insertUserId;

        @SerializedName("MorajeDate")
        private String referDate;

        @SerializedName("MorajeTime")
        private String referTime;

        public String getOrgan() {

            return organ;
        }

        public long getId() {

            return id;
        }

        public long getBranchId() {

            return branchId;
        }

        public long getOrganId() {

            return organId;
        }

        public long getMissionerId() {

            return missionerId;
        }

        public String getText() {

            return text;
        }

        public String getRequestDate() {

            return requestDate;
        }

        public String getRequestNo() {

            return requestNo;
        }

        public String getValidateDate() {

            return validateDate;
        }

        public String getImage() {

            return image;
        }

        public String getLetterNo() {

            return letterNo;
        }

        public String getDescription() {

            return description;
        }

        public String getStatus() {

            return status;
        }

        public String getReferDate(){
            return referDate;
        }

        public String getReferTime(){
            return referTime;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public long getInsertUserId() {
            return insertUserId;
        }

        /**
         * Returns the GovahiStatus column, not Status.
         */
        public String getCertificationStatus() {
            return certificationStatus;
        }
    }
}
