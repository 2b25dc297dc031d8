/*
 * Selected tab. load asks InterviewSelect, with no parameters, for the reserved shifts and lists
 * them through their toString. Tapping a row opens a confirmation, and OK passes that row's id to
 * cancel. cancel calls InterviewCancel, toasts the first message of the reply and, if the tab is
 * still attached, runs load again so the list is current. setRahtooShe must give rahtooShe and the
 * activity before the view is created; the adapter, the dialog and the toast use that activity.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.OnCompleteListener;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Selected tab of InterviewReserveActivity: the reserved shifts; a row can be cancelled after a
 * confirmation, and the list is then reloaded.
 */
public class selectedFragment extends SamtaListFragment {
    private Activity activity;

    public void setRahtooShe(RahtooShe rahtooShe, Activity activity) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper2_S(new Loader<InterviewSelectList>() {
            @Override
            void show(final InterviewSelectList result) {
                listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, result.getList()));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        new AlertDialog.Builder(activity).setMessage(R.string.dispatch_field_delete_confirm)
                                .setNegativeButton(R.string.button_label_cancel, null)
                                .setPositiveButton(R.string.button_label_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // result and position come from the show call that built
                                        // this listener, so a dialog opened before a reload still
                                        // refers to the shift it was opened for.
                                        cancel(result.getList().get(position).getId());
                                    }
                                }).show();
                    }
                });
            }
        }, Service.InterviewSelect);
    }

    private void cancel(int shiftId) {
        rahtooShe.callServiceWrapper2_S(new OnCompleteListener<InterviewCancelList>() {
            @Override
            public void onComplete(InterviewCancelList result) {
                Toast.makeText(activity, result.getList().get(0).getMessage(), Toast.LENGTH_LONG).show();
                // Reloads only while attached, because load builds a Loader that sets the progress
                // view visible, and show needs the tab's list.
                if (isAdded())
                    load();
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, Service.InterviewCancel, String.valueOf(shiftId));
    }
}
