/*
 * Inflates a fixed layout and returns it with no further setup.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.syrodex.rahtooshe.R;

/*
*  The about-us menu: a static page.
* */
public class FragmentAboutUs extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False keeps the inflater from attaching the view to container, because the fragment
        // manager attaches it itself.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }
}
