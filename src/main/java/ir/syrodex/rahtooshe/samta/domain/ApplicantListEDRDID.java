/*
 * Gson model for a response whose Table1 array holds applicants, each with an int ID, an EDRDID
 * string and a Name; getList returns that array as parsed.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicantListEDRDID {
    @SerializedName("Table1")
    private List<Applicant> list;


    public List<Applicant> getList() {
        return list;
    }

    public static class Applicant {
        @SerializedName("ID")
        private int id;
        @SerializedName("EDRDID")
        private String EDRDID;
        @SerializedName("Name")
        private String name;

        public int getId() {
            return id;
        }

        public String getEDRDID() {
            return EDRDID;
        }

        public String getName() {
            return name;
        }


        @Override
        public String toString() {

            // Returns only the name, so any view that shows an Applicant through toString shows
            // the name, or null when Name was missing.
            return name;
        }
    }

}
