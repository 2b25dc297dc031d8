/*
 * Gson model of a reply whose "Table1" array lists branches, each with an ID and a name. toString
 * returns the bare name, so an ArrayAdapter can show a Branch directly in a list or spinner.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Branches whose admins can receive a message.
 */
public class MessageRecipientBranchList {
    @SerializedName("Table1")
    private List<Branch> list;

    public List<Branch> getList() {
        return list;
    }

    public static class Branch {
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
