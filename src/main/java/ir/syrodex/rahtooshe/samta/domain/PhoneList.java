/*
 * Maps the "Table1" JSON array into a list of Applicant rows, each holding one mobile number
 * string.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhoneList {

    @SerializedName("Table1")
    private List<PhoneList.Applicant> list;

    public List<PhoneList.Applicant> getList() {
        return list;
    }

    public static class Applicant {

        @SerializedName("Mobile")
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }


        @Override
        public String toString() {
            // Returns the bare number with no wrapper text. The result is whatever the "Mobile"
            // key held.
            return phoneNo;
        }
    }
}
