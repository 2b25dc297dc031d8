/*
 * Gson target for reserved shifts, taken from Table1 rows with an id, a name and an AzmoonDate
 * string.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shifts the missioner has reserved.
 */
public class InterviewSelectList {
    @SerializedName("Table1")
    private List<InterviewSelect> list;

    public List<InterviewSelect> getList() {
        return list;
    }

    public static class InterviewSelect {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;
        @SerializedName("AzmoonDate")
        private String date;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        @Override
        public String toString() {
            // Joins name and date with a space, so name "A" and date "B" give "A B"; a missing
            // date prints "null".
            return name + " " + date;
        }
    }
}
