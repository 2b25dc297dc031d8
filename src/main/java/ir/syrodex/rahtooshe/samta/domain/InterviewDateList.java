/*
 * Gson target for the interview days reply: Table1 rows with an id and a display name.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Days that have interview shifts to reserve.
 */
public class InterviewDateList {
    @SerializedName("Table1")
    private List<InterviewDate> list;

    public List<InterviewDate> getList() {
        return list;
    }

    public static class InterviewDate {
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
         * The day is shown by its name alone, while its id stays available through getId.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
