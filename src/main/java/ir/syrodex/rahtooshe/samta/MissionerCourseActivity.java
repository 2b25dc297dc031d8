/*
 * Shows the current missioner's courses in a list. One service call fetches them by missioner id;
 * when it completes, the list gets an adapter, the progress bar is hidden and the list is shown.
 * Each row shows the course name as title and a styled line with date, grade and the is-wife
 * value.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MissionerCourseList;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class MissionerCourseActivity extends SamtaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_content);

        final ListView listView = (ListView) findViewById(android.R.id.list);

        // A color of 0 is fully transparent, so rows show without visible dividers.
        listView.setDivider(new ColorDrawable(0));
        try {
            getSamtaApp().callServiceWrapper_S(new OnCompleteListener<MissionerCourseList>() {

                @Override
                public void onComplete(MissionerCourseList result) {
                    ReportAdapter adapter = new ReportAdapter(MissionerCourseActivity.this, result);
                    listView.setAdapter(adapter);
                    findViewById(R.id.loadProgressBar).setVisibility(View.GONE);
                    findViewById(android.R.id.list).setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String message) {
                    // On error the progress bar and list visibility are left unchanged; the
                    // message is logged and shown.
                    Log.d("AAABBBB", message);

                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                }
            }, Service.MissionerCourse, getSamtaApp().getMissionerId_S());

        } catch (Exception e) {
            // Shown only for exceptions thrown while starting the call; service errors go to
            // onError instead.
            Toast.makeText(this, "er:155", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Binds Course items to the cource_row layout, with courseTitle as the text view id passed to
     * the base adapter.
     */
    private static class ReportAdapter extends SamtaArrayAdapter<MissionerCourseList.Course> {

        public ReportAdapter(Context context,
                             MissionerCourseList courseList) {
            super(context, R.layout.cource_row, R.id.courseTitle, courseList.getList());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            MissionerCourseList.Course course = getItem(position);

            TextView titleView = (TextView) view.findViewById(R.id.courseTitle);
            TextView textView = (TextView) view.findViewById(R.id.courseText);

            // A new helper per row builds the detail line: a calendar image with the date, then
            // grade and is-wife, each after a tab space and a label string, sized by
            // course_height.
            HtmlTextViewHelper helper = new HtmlTextViewHelper(getContext().getResources());

            helper.setHeightId(R.dimen.course_height).addImageAttribute("calendar", course.getDate())
                    .addTabSpace().addAttribute(R.string.missioner_course_grade_label, course.getGrade())
                    .addTabSpace().addAttribute(R.string.missioner_course_is_wife_label, course.getIsWife());

            // Set after super.getView, so the course name is what the title finally shows.
            titleView.setText(course.getName());

            textView.setText(helper.buildSpanned());

            return view;
        }
    }
}
