/*
 * Gson target for organisation rows under Table1, each an id and a name, plus a constructor for
 * rows made in code.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Organisations a message can go to; the screen adds a "choose" entry with id -1.
 */
public class MessageFillOrganList {
    @SerializedName("Table1")
    private List<Organ> list;

    public List<Organ> getList() {
        return list;
    }

    public static class Organ {
        @SerializedName("ID")
        private int id;
        @SerializedName("Name")
        private String name;

        /**
         * Gson does not call this; it builds rows in code, such as a first entry with id -1 and a
         * label.
         */
        public Organ(int id, String name) {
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
