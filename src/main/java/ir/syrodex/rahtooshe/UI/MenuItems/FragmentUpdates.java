/*
 * Inflates the updates layout and fills its version text from the application object.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;

/*
*  The updates menu: shows the installed version of the application.
* */
public class FragmentUpdates extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updates, container, false);
        // The cast requires the running application to be RahtooShe. getActivity() must also be
        // non-null, which holds while onCreateView runs.
        int version = ((RahtooShe) getActivity().getApplication()).getVersionNo();
        ((TextView) view.findViewById(R.id.updates_version)).setText(getString(R.string.current_version, version));
        return view;
    }
}
