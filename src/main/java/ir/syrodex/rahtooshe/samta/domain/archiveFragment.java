/*
 * Archive tab. load asks DispatchArchive for the missioner's past dispatches, and the Loader's
 * show turns each into three lines: dispatch name; organ and location; request date and status.
 * Tapping a row opens DispatchBillActivity with that dispatch's missioner report id. setRahtooShe
 * must run before the view is created.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.DispatchBillActivity;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Archive tab of DispatchReportActivity: past dispatches; a row opens its bill.
 */
public class archiveFragment extends SamtaListFragment {

    public void setRahtooShe(RahtooShe rahtooShe) {
        this.rahtooShe = rahtooShe;
    }

    @Override
    void load() {
        rahtooShe.callServiceWrapper_S(new Loader<DispatchArchiveList>() {
            @Override
            void show(DispatchArchiveList result) {
                final List<DispatchArchiveList.Dispatch> rows = result.getDispatchList();
                List<String> texts = new ArrayList<>();
                for (DispatchArchiveList.Dispatch d : rows)
                    texts.add(d.getDispatchName() + "\n" + d.getOrganName() + " - " + d.getLocation() + "\n" + d.getRequestDate() + " - " + d.getReportStatus());
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, texts));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), DispatchBillActivity.class);
                        // rows is the same list the texts were built from, in the same order, so
                        // position picks the dispatch behind the tapped line.
                        intent.putExtra(DispatchBillActivity.REPORT_ID_KEY, rows.get(position).getMissionerReportId());
                        startActivity(intent);
                    }
                });
            }
        }, Service.DispatchArchive, rahtooShe.getMissionerId_S());
    }
}
