/*
 * Gson model for a list of certification requests held in Table1. Each Certify maps server column
 * names to fields; dates, times and status all stay as unparsed strings.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BattleFieldCertifyList {

    @SerializedName("Table1")
    private List<Certify> list;

    public List<Certify> getList() {
        return list;
    }

    public static class Certify {

        /**
         * The row id is parsed as a long, so a missing ID leaves 0 rather than null.
         */
        @SerializedName("ID")
        private long id;

        @SerializedName("DarkhastDate")
        private String requestDate;

        @SerializedName("OrganRequester")
        private String organ;

        @SerializedName("Request")
        private String text;

        @SerializedName("ValidationDate")
        private String validateDate;

        @SerializedName("Description")
        private String description;

        /**
         * The refer date and time come as two separate strings and are never combined here.
         */
        @SerializedName("MorajeDate")
        private String referDate;

        @SerializedName("MorajeTime")
        private String referTime;

        /**
         * Status is kept as text, not as a number, so callers compare strings when they check it.
         */
        @SerializedName("Status")
        private String status;

        public String getText() {

            return text;
        }

        public String getOrgan() {

            return organ;
        }

        public long getId() {

            return id;
        }

        public String getRequestDate() {

            return requestDate;
        }

        public String getValidateDate() {

            return validateDate;
        }

        public String getStatus() {

            return status;
        }

        public String getDescription() {

            return description;
        }


        public String getReferDate() {
            return referDate;
        }

        public String getReferTime() {
            return referTime;
        }
    }
}
