package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Provinces and cities of the add screens (Get_Ostan, Get_Shahrestan).
 */
public class ApplicantList2 {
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

        @Override
        public String toString() {
            return name;
        }
    }
}
