/*
 * Gson model for the GetUserData reply. callService turns the Ds_Result object into this class,
 * and the Table1 array becomes a list of UserData rows read through plain getters. Only the
 * SerializedName strings must match the server keys; the Java field names can change freely.
 */
package ir.syrodex.rahtooshe.jSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsObjectu6f1 {
    public static class UserData {
        /**
         * Primitive fields such as this flag and the two long fields stay false or 0 when their
         * key is absent from a row, while String fields stay null.
         */
        @SerializedName("IsEnabled")
        private boolean IsEnabled;

        @SerializedName("URahgiriCode")
        private long URahgiriCode;
        @SerializedName("UPassword")
        private String UPassword;

        @SerializedName("Id")
        private long Id;

        @SerializedName("UUsername")
        private String UUsername;

        @SerializedName("UPic")
        private String UPic;

        @SerializedName("UEmail")
        private String UEmail;
        @SerializedName("UPhone")
        private String UPhone;
        @SerializedName("UMelliCode")
        private String UMelliCode;
        @SerializedName("ULname")
        private String ULname;
        @SerializedName("UFname")
        private String UFname;

        public boolean getIsEnabled() {
            return IsEnabled;
        }

        public long getURahgiriCode() {
            return URahgiriCode;
        }

        public String getUPassword() {
            return UPassword;
        }

        public long getId() {
            return Id;
        }

        public String getUUsername() {
            return UUsername;
        }

        public String getUPic() {
            return UPic;
        }

        public String getUEmail() {
            return UEmail;
        }


        public String getUPhone() {
            return UPhone;
        }

        public String getUMelliCode() {
            return UMelliCode;
        }

        public String getULname() {
            return ULname;
        }

        public String getUFname() {
            return UFname;
        }


    }

    @SerializedName("Table1")
    private List<UserData> list;

    /**
     * Returns null, not an empty list, when the reply has no Table1 key.
     */
    public List<UserData> getListt() {
        return list;
    }
}
