/*
 * Shows the current missioner's specialities in a list. One service call fetches them by missioner
 * id; when it completes, the list gets an adapter, the progress bar is hidden and the list is
 * shown. Each row shows the speciality name as title and a styled line with date, grade and the
 * is-wife value, built the same way as in the course screen.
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
import ir.syrodex.rahtooshe.samta.domain.MissionerSpecialityList;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class MissionerSpecialityActivity extends SamtaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_content);

        final ListView listView = (ListView) findViewById(android.R.id.list);

        // A color of 0 is fully transparent, so rows show without visible dividers.
        listView.setDivider(new ColorDrawable(0));

        try {
            getSamtaApp().callServiceWrapper_S(new OnCompleteListener<MissionerSpecialityList>() {

                @Override
                public void onComplete(MissionerSpecialityList result) {
                    ReportAdapter adapter = new ReportAdapter(MissionerSpecialityActivity.this, result);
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
            }, Service.MissionerSpeciality, getSamtaApp().getMissionerId_S());

        } catch (Exception e) {
            // Shown only for exceptions thrown while starting the call; service errors go to
            // onError instead.
            Toast.makeText(this, "er:156", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Binds Speciality items to the speciality_row layout, with specialityTitle as the text view
     * id passed to the base adapter.
     */
    private static class ReportAdapter extends SamtaArrayAdapter<MissionerSpecialityList.Speciality> {

        public ReportAdapter(Context context,
                             MissionerSpecialityList specialityList) {
            super(context, R.layout.speciality_row, R.id.specialityTitle, specialityList.getList());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            MissionerSpecialityList.Speciality speciality = getItem(position);

            TextView titleView = (TextView) view.findViewById(R.id.specialityTitle);
            TextView textView = (TextView) view.findViewById(R.id.specialityText);

            // A new helper per row builds the detail line: a calendar image with the date, then
            // grade and is-wife after tab spaces. It reuses the course height dimension and the
            // course label strings.
            HtmlTextViewHelper helper = new HtmlTextViewHelper(getContext().getResources());

            helper.setHeightId(R.dimen.course_height).addImageAttribute("calendar", speciality.getDate())
                    .addTabSpace().addAttribute(R.string.missioner_course_grade_label, speciality.getGrade())
                    .addTabSpace().addAttribute(R.string.missioner_course_is_wife_label, speciality.getIsWife());

            // Set after super.getView, so the speciality name is what the title finally shows.
            titleView.setText(speciality.getName());

            textView.setText(helper.buildSpanned());

            return view;
        }
    }
}
