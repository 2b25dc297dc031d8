package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Places of the dispatch cascade and the transfer request; the screens add their own "all" entry with the constructor.
 */
public class PlaceList {
    @SerializedName("Table1")
    private List<Place> list;

    public List<Place> getList() {
        return list;
    }

    public static class Place {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;

        public Place(int id, String name) {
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
