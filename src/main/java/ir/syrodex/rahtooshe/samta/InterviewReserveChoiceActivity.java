/*
 * Shows one suggested interview shift and lets the user submit a reservation for it. The shift id
 * and lock flag come from intent extras. The InterviewChoice service is called with the id, and
 * its callback fills the screen from the returned shift. The callback then picks InterviewSwap or
 * InterviewConfirm, and the submit button sends that service the id, the inverted lock flag and
 * both checkbox states.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.InterviewChoiceList;
import ir.syrodex.rahtooshe.samta.domain.InterviewConfirmList;

public class InterviewReserveChoiceActivity extends SamtaActivity {

    /**
     * Intent extra keys read in onCreate. A missing id defaults to -1 and a missing lock flag to
     * false.
     */
    public static final String SUGGEST_ID_KEY = "SUGGEST_ID_KEY";
    public static final String SUGGEST_LOCK_KEY = "SUGGEST_LOCK_KEY";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_reserve_choice);

        final long suggestId = getIntent().getLongExtra(SUGGEST_ID_KEY, -1);
        final boolean suggestLock = getIntent().getBooleanExtra(SUGGEST_LOCK_KEY, false);
        // The -1 default means no id was passed, so there is nothing to load and the activity
        // closes.
        if (suggestId == -1)
            finish();
        else {
            try {
                getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<InterviewChoiceList>() {
                    @Override
                    public void onComplete(InterviewChoiceList interviewChoiceList) {
                        // Only the first shift of the returned list is displayed.
                        InterviewChoiceList.Shift shift = interviewChoiceList.getList().get(0);
                        TextView infoTv = (TextView) findViewById(R.id.interviewTestInfoView);
                        String infoFormat = "نام گروه: %s <br> تاریخ آزمون: %s <br> ساعت آزمون: %s";
                        // Each value is HTML-escaped and wrapped in a red font tag, so the Persian
                        // labels render normally and the values appear in red.
                        infoTv.setText(Html.fromHtml(String.format(infoFormat,
                                addRedTag(shift.getName())
                                , addRedTag(shift.getTestDate())
                                , addRedTag(shift.getTestTime()))));


                        TextView descriptionLbl = (TextView) findViewById(R.id.interviewTestDescriptionView);
                        descriptionLbl.setText(Html.fromHtml(shift.getDescription()));


                        final CheckBox interviewCb = (CheckBox) findViewById(R.id.interviewInterviewTestCheckBox);
                        // A checkbox is enabled only when the server's flag string is exactly "1".
                        // Its checked state comes separately from the shift.
                        interviewCb.setEnabled(shift.getInterviewEnabled().compareTo("1") == 0);
                        interviewCb.setChecked(shift.isInterview());


                        final CheckBox lectureCb = (CheckBox) findViewById(R.id.interviewLectureTestCheckBox);
                        lectureCb.setEnabled(shift.getLectureEnabled().compareTo("1") == 0);
                        lectureCb.setChecked(shift.isLecture());


                        Button submitBtn = (Button) findViewById(R.id.interviewReserveSubmit);
                        final Service service;

                        // Insert status "1" switches the action to InterviewSwap, relabels the
                        // button and reveals the previous test's details. Any other value keeps
                        // InterviewConfirm.
                        if (shift.getInsertStatus().compareTo("1") == 0) {
                            service = Service.InterviewSwap;
                            submitBtn.setText(R.string.interview_replace_label);

                            TextView infoPrevTv = (TextView) findViewById(R.id.interviewPrevTestInfoView);
                            infoPrevTv.setVisibility(View.VISIBLE);
                            String infoPrevFormat = "<b>آزمون قبلی:</b><br>نام گروه: %s <br> تاریخ آزمون: %s <br> ساعت آزمون: %s";
                            infoPrevTv.setText(Html.fromHtml(String.format(infoPrevFormat,
                                    addRedTag(shift.getOldName())
                                    , addRedTag(shift.getOldTestDate()),
                                    addRedTag(shift.getOldTestTime()))));
                        } else {
                            service = Service.InterviewConfirm;
                        }

                        // The button is enabled here only after the shift data has loaded and a
                        // service has been chosen.
                        submitBtn.setEnabled(true);
                        submitBtn.setOnClickListener(new LocalClickListener(service) {
                            @Override
                            public void onClick(View v) {
                                // The arguments after the service are the id, then "0" when locked
                                // or "1" when not, then the lecture and interview choices as
                                // "True"/"False". The checkbox states are read at click time, not
                                // load time.
                                getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<InterviewConfirmList>() {
                                    @Override
                                    public void onComplete(InterviewConfirmList interviewChoiceList) {
                                        // A successful submission simply closes the screen.
                                        finish();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(InterviewReserveChoiceActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                }, service, String.valueOf(suggestId), suggestLock ? "0" : "1", lectureCb.isChecked() ? "True" : "False", interviewCb.isChecked() ? "True" : "False");
                            }
                        });


                    }

                    @Override
                    public void onError(String error) {
                        Log.d("Erorr::::", error);
                        Toast.makeText(InterviewReserveChoiceActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }, Service.InterviewChoice, String.valueOf(suggestId));
            } catch (Exception er) {
                // Only exceptions thrown while starting the request reach this catch. It shows a
                // short fixed message.
                Toast.makeText(this, "er:123", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * String.valueOf turns null into the text "null" instead of failing. htmlEncode escapes
     * characters such as < and & so server text shows literally.
     */
    private String addRedTag(String s) {
        return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(s)) + "</font>";
    }

    /**
     * Carries the service chosen at construction. Subclasses supply onClick.
     */
    private static abstract class LocalClickListener implements View.OnClickListener {
        Service service;

        public LocalClickListener(Service service) {
            this.service = service;
        }

    }

}
