/*
 * Gson target for the branch reply, with rows under Table1, each an id and a name. The list is
 * null when that key is absent.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Branches the missioner may be dispatched from (first spinner of the dispatch request).
 */
public class DispatchBranchList {
    @SerializedName("Table1")
    private List<DispatchBranch> list;

    public List<DispatchBranch> getList() {
        return list;
    }

    public static class DispatchBranch {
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
         * The name is the row's display text, for example in a spinner adapter.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
