package ir.syrodex.rahtooshe.samta.domain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.OnCompleteListener;

/**
 * Base of the report tabs: a list (layout list_content) filled by one service call when the tab is
 * shown. The app toasts server errors itself.
 */
abstract class SamtaListFragment extends Fragment {
    protected RahtooShe rahtooShe;
    protected ListView listView;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.list_content, container, false);
        listView = (ListView) root.findViewById(android.R.id.list);
        progress = root.findViewById(R.id.loadProgressBar);
        load();
        return root;
    }

    abstract void load();

    /**
     * Hides the progress bar when the reply arrives; show runs only while the tab is still attached.
     */
    abstract class Loader<T> implements OnCompleteListener<T> {
        Loader() {
            progress.setVisibility(View.VISIBLE);
        }

        abstract void show(T result);

        @Override
        public void onComplete(T result) {
            progress.setVisibility(View.GONE);
            if (isAdded())
                show(result);
        }

        @Override
        public void onError(String errorMessage) {
            progress.setVisibility(View.GONE);
        }
    }
}
