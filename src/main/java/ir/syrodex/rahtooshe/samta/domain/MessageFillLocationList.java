/*
 * Gson target for location rows under Table1, each an id and a name. The public constructor lets a
 * screen build extra rows by hand.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Provinces, cities and parishes of an organisation; the screen adds a "choose" entry with id -1.
 */
public class MessageFillLocationList {
    @SerializedName("Table1")
    private List<Location> list;

    public List<Location> getList() {
        return list;
    }

    public static class Location {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;

        /**
         * Gson does not need this constructor; it exists for rows made in code, such as one with
         * id -1.
         */
        public Location(int id, String name) {
            this.id = id;
            this.name = name;
        }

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
