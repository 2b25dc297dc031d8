/*
 * Gson target for the organisation reply, read from Table1 rows of id and name. A placeholder row
 * is parsed like any other.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Organisations of a dispatch; the server may send a " ---- " placeholder first.
 */
public class DispatchOrganiseList {
    @SerializedName("Table1")
    private List<DispatchOrganise> list;

    public List<DispatchOrganise> getList() {
        return list;
    }

    public static class DispatchOrganise {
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
         * Returns only the name, so rows are shown by name and told apart by getId.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
