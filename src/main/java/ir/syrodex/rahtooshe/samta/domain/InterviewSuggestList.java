/*
 * Gson target for offered shifts: Table1 rows with an id, a name and an IsLock flag.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shifts offered on a day; a locked shift is opened for viewing only.
 */
public class InterviewSuggestList {
    @SerializedName("Table1")
    private List<InterviewSuggest> list;

    public List<InterviewSuggest> getList() {
        return list;
    }

    public static class InterviewSuggest {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;
        /**
         * A row without IsLock leaves the primitive at false, so it reads as unlocked.
         */
        @SerializedName("IsLock")
        private boolean lock;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getLock() {
            return lock;
        }

        /**
         * Only the name is displayed; the lock flag does not change the label.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
