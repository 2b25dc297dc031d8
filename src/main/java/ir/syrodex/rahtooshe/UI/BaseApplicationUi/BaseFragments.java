package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

/**
 * Common base of the app's fragments. Subclasses assign activity, context and unbinder in their
 * view creation; the views bound through unbinder are released when the view is destroyed.
 */
public class BaseFragments extends Fragment {

    protected Activity activity;
    protected Context context;
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
