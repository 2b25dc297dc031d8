/*
 * Gson target for a server reply whose rows sit under a Table1 key; each row holds an id and a
 * name.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Requesters of a certificate, and occasions (MonasebatList).
 */
public class ApplicantList {
    @SerializedName("Table1")
    private List<Applicant> list;

    public List<Applicant> getList() {
        return list;
    }

    public static class Applicant {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returning the name lets an ArrayAdapter show a row directly as its label.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
