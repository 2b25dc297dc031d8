/*
 * Report tab. load asks Transfer for the missioner's transfer requests, and show has
 * TransferActivity's getReporter build the list adapter. setRahtooShe must supply rahtooShe and
 * the activity before the view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.TransferActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Report tab of TransferActivity: the missioner's transfer requests.
 */
public class reportFragment1 extends SamtaListFragment {
    private TransferActivity activity;

    public void setRahtooShe(RahtooShe rahtooShe, TransferActivity activity) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper_S(new Loader<TransferList>() {
            @Override
            void show(TransferList result) {
                listView.setAdapter(activity.getReporter(result, getActivity()));
            }
        }, Service.Transfer, rahtooShe.getMissionerId_S());
    }
}
