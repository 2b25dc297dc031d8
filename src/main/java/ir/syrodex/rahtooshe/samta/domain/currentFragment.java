/*
 * Current tab. load asks DispatchCurrent for the missioner's running dispatches and lists each as
 * four lines: name; organ and location; start and end date; action status. Tapping a row opens a
 * confirmation, and OK passes that row's id to cancel. cancel calls DispatchCancel with the
 * missioner id and that id, toasts the first message of the reply and, if the tab is still
 * attached, runs load again so the list shows the new state. setRahtooShe must supply both
 * rahtooShe and the activity before the view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.OnCompleteListener;
import ir.syrodex.rahtooshe.samta.SamtaTabbedActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Current tab of DispatchReportActivity: running dispatch requests; a row can be cancelled after a
 * confirmation, and the list is then reloaded.
 */
public class currentFragment extends SamtaListFragment {
    /**
     * Used as the context for the adapter, the dialog and the toast, so these use the activity
     * given to setRahtooShe rather than getActivity().
     */
    private SamtaTabbedActivity activity;

    public void setRahtooShe(RahtooShe rahtooShe, SamtaTabbedActivity activity) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper_S(new Loader<DispatchCurrentList>() {
            @Override
            void show(DispatchCurrentList result) {
                final List<DispatchCurrentList.Dispatch> rows = result.getDispatchList();
                List<String> texts = new ArrayList<>();
                for (DispatchCurrentList.Dispatch d : rows)
                    texts.add(d.getName() + "\n" + d.getOrganName() + " - " + d.getLocation() + "\n" + d.getStartDate() + " - " + d.getEndDate() + "\n" + d.getActionStatusDescription());
                listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, texts));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        new AlertDialog.Builder(activity).setMessage(R.string.dispatch_field_delete_confirm)
                                .setNegativeButton(R.string.button_label_cancel, null)
                                .setPositiveButton(R.string.button_label_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // rows and position are captured by the show call that
                                        // built this listener. A reload makes a new rows list and
                                        // a new listener, so a dialog opened earlier still cancels
                                        // the row it was opened for.
                                        cancel(rows.get(position).getId());
                                    }
                                }).show();
                    }
                });
            }
        }, Service.DispatchCurrent, rahtooShe.getMissionerId_S());
    }

    private void cancel(long dispatchId) {
        rahtooShe.callServiceWrapper_S(new OnCompleteListener<DispatchCancelResultList>() {
            @Override
            public void onComplete(DispatchCancelResultList result) {
                Toast.makeText(activity, result.getList().get(0).getMessage(), Toast.LENGTH_LONG).show();
                // Reloads only while attached, since load builds a Loader that touches the
                // progress view and show needs the tab's list.
                if (isAdded())
                    load();
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, Service.DispatchCancel, rahtooShe.getMissionerId_S(), String.valueOf(dispatchId));
    }
}
