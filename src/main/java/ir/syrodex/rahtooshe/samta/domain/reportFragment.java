/*
 * Report tab. load asks BattleFieldCertify for the missioner's requests, and show has the owning
 * activity's getReporter build the list adapter from the reply. setRahtooShe must give both
 * rahtooShe and that activity before the view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.BattleFieldCertifyActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Report tab of BattleFieldCertifyActivity: the missioner's battle-field certificate requests.
 */
public class reportFragment extends SamtaListFragment {
    private BattleFieldCertifyActivity activity;

    public void setRahtooShe(RahtooShe rahtooShe, BattleFieldCertifyActivity activity) {
        this.rahtooShe = rahtooShe;
        this.activity = activity;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper_S(new Loader<BattleFieldCertifyList>() {
            @Override
            void show(BattleFieldCertifyList result) {
                listView.setAdapter(activity.getReporter(result, getActivity()));
            }
        }, Service.BattleFieldCertify, rahtooShe.getMissionerId_S());
    }
}
