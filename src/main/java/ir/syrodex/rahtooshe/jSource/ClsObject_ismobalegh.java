/*
 * Gson model of a "Table1" response holding user records. Each UserData keeps every field as a
 * string, bound by the JSON keys in @SerializedName, and exposes it through a read-only getter.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObject_ismobalegh {


    @SerializedName("Table1")
    private List<UserData> list;


    /**
     * Null when the response lacks "Table1"; an empty JSON array gives an empty list.
     */
    public List<UserData> getListt() {
        return list;
    }


    /**
     * Static nested so Gson can build it on its own; all seven fields are strings read from the
     * JSON keys named in the annotations.
     */
    public static  class UserData{
        @SerializedName("MeliCode")
        private String MeliCode;



        @SerializedName("ParvandehNo")
        private String ParvandehNo;


        @SerializedName("mobid")
        private String mobid;


        @SerializedName("F_BranchID")
        private String F_BranchID;



        @SerializedName("UserName")
        private String UserName;


        @SerializedName("uid")

        private String uid;


        @SerializedName("password")
        private String password;

        public String getF_BranchID() {
            return F_BranchID;
        }

        public String getMeliCode() {
            return MeliCode;
        }

        public String getParvandehNo() {
            return ParvandehNo;
        }

        public String getmobid()
        {
            return mobid;
        }

        public String getUserName() {
            return UserName;
        }

        public String getuid() {
            return uid;
        }

        public String getpassword() {
            return password;
        }

    }


}
