package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with two tables: "Table1" fills the main list and "Table2" the extra list. Either list is
 * null if its key is missing.
 */
public class MissionerInfo implements Serializable {

    @SerializedName("Table1")
    private List<Main> mainInfoList;

    @SerializedName("Table2")
    private List<Extra> extraInfoList;

    public List<Main> getMainInfoList() {
        return mainInfoList;
    }

    public List<Extra> getExtraInfoList() {
        return extraInfoList;
    }

    public static class Main {

        @SerializedName("Famil")
        private String lastName;

        /**
         * ParvandehNo is read as an int, so a non-numeric value makes Gson fail.
         */
        @SerializedName("ParvandehNo")
        private int fileNo;

        @SerializedName("Rotbe")
        private String grade;

        @SerializedName("Name")
        private String firstName;

        public int getFileNo() {
            return fileNo;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getGrade() {
            return grade;
        }

        /**
         * Joined with one space. A missing part prints as "null", e.g. a null firstName gives
         * "null X".
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }
    }

    public static class Extra {

        /**
         * The image stays Base64 text and the unread count stays a string. Callers must decode or
         * parse them.
         */
        @SerializedName("Img")
        private String imageBase64;

        @SerializedName("UnreadMsg_Num")
        private String unreadMessageCount;

        public String getImageBase64() {
            return imageBase64;
        }

        public String getUnreadMessageCount() {
            return unreadMessageCount;
        }
    }
}
