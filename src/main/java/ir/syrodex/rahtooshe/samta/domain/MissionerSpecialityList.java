/*
 * Maps the "Table1" JSON array into a list of Speciality rows, each with a name, an expertise
 * level, a wife flag, a date and a grade. Every value is kept as a string.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionerSpecialityList {

    @SerializedName("Table1")
    private List<Speciality> list;

    public List<Speciality> getList() {
        return list;
    }


    public static class Speciality {

        @SerializedName("name")
        private String name;

        /**
         * The level comes from the "ExpertiseLevel" key and is kept as a string, not a number.
         */
        @SerializedName("ExpertiseLevel")
        private String level;

        @SerializedName("IsWife")
        private String isWife;

        @SerializedName("ExpertiseDate")
        private String date;

        @SerializedName("Grade")
        private String grade;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getIsWife() {
            return isWife;
        }

        public String getDate() {
            return date;
        }

        public String getGrade() {
            return grade;
        }

        @Override
        public String toString() {
            // The text includes name, level and wife flag but leaves out date and grade. Level is
            // printed without quotes, unlike the other two values.
            return "Speciality{" +
                    "name='" + name + '\'' +
                    ", level=" + level +
                    ", isWife='" + isWife + '\'' +
                    '}';
        }
    }
}
