/*
 * Maps the "Table1" JSON array into a list of Course rows, each with a name, a wife flag, a grade
 * and a date. The flag, grade and date are all kept as plain strings, as sent.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionerCourseList {

    @SerializedName("Table1")
    private List<Course> list;

    public List<Course> getList() {
        return list;
    }

    public static class Course {

        @SerializedName("CoursesName")
        private String name;

        /**
         * IsWife is stored as text, not as a boolean. Callers compare the string themselves.
         */
        @SerializedName("IsWife")
        private String isWife;
        @SerializedName("Grade")
        private String grade;
        @SerializedName("CoursesDate")
        private String date;

        public String getName() {
            return name;
        }

        public String getIsWife() {
            return isWife;
        }

        public String getGrade() {
            return grade;
        }

        public String getDate() {
            return date;
        }

        /**
         * Only the name and the wife flag are printed. Grade and date are left out of the text.
         */
        @Override
        public String toString() {
            return "Course{" +
                    "name='" + name + '\'' +
                    ", isWife='" + isWife + '\'' +
                    '}';
        }
    }
}
