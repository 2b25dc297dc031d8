/*
 * Report tab. load asks DispatchCertify for the missioner's requests, and show has
 * DispatchCertifyActivity's getReporter build the adapter from the reply. setRahtooShe must supply
 * rahtooShe and the activity before the view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.DispatchCertifyActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Report tab of DispatchCertifyActivity: the missioner's dispatch certificate requests.
 */
public class reportFragment3 extends SamtaListFragment {
    private DispatchCertifyActivity activity;

    public void setRahtooShe(RahtooShe rahtooShe, DispatchCertifyActivity activity) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper_S(new Loader<DispatchCertifyList>() {
            @Override
            void show(DispatchCertifyList result) {
                listView.setAdapter(activity.getReporter(result, getActivity()));
            }
        }, Service.DispatchCertify, rahtooShe.getMissionerId_S());
    }
}
