/*
 * Two-level list in one ListView. load calls InterviewDate through callServiceWrapper2_S with no
 * parameters and shows the days. Tapping a day calls loadSuggests, which asks InterviewSuggestList
 * for that day's shifts and replaces the same list's adapter and click listener. Tapping a shift
 * opens InterviewReserveChoiceActivity with its id and lock. Rows show the items' toString, as
 * ArrayAdapter does. setRahtooShe must supply rahtooShe, the activity and the context before the
 * view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.InterviewReserveChoiceActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Reserve tab of InterviewReserveActivity: the days with interview shifts; a day lists its shifts,
 * and a shift opens InterviewReserveChoiceActivity.
 */
public class reserveFragment extends SamtaListFragment {
    private Activity activity;
    private Context context;

    public void setRahtooShe(RahtooShe rahtooShe, Activity activity, Context context) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
        this.context = context;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper2_S(new Loader<InterviewDateList>() {
            @Override
            void show(final InterviewDateList result) {
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, result.getList()));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Building the new Loader shows the progress bar again while the shifts
                        // load. When they arrive, the shift list replaces the days in the same
                        // view.
                        loadSuggests(result.getList().get(position).getId());
                    }
                });
            }
        }, Service.InterviewDate);
    }

    private void loadSuggests(int dateId) {
        rahtooShe.callServiceWrapper2_S(new Loader<InterviewSuggestList>() {
            @Override
            void show(final InterviewSuggestList result) {
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, result.getList()));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InterviewSuggestList.InterviewSuggest suggest = result.getList().get(position);
                        Intent intent = new Intent(activity, InterviewReserveChoiceActivity.class);
                        // The id is cast to long, so the extra is stored as a long and must be
                        // read back with a long getter.
                        intent.putExtra(InterviewReserveChoiceActivity.SUGGEST_ID_KEY, (long) suggest.getId());
                        intent.putExtra(InterviewReserveChoiceActivity.SUGGEST_LOCK_KEY, suggest.getLock());
                        startActivity(intent);
                    }
                });
            }
        }, Service.InterviewSuggestList, String.valueOf(dateId));
    }
}
