/*
 * ArrayAdapter that stripes its rows by tinting each view's background with the same blue at two
 * alphas: lighter on one parity and darker on the other.
 */
package ir.syrodex.rahtooshe.jSource;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class SamtaArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Row parity that gets the lighter alpha 128. The default 1 lights odd rows, and
     * setFirstIsLight switches to even rows, starting with row 0.
     */
    private int modResult = 1;

    public SamtaArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SamtaArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SamtaArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SamtaArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SamtaArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public SamtaArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    protected void setFirstIsLight() {
        modResult = 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Example: with modResult 1, position 3 gives 3 % 2 = 1 and alpha 128, while position 4
        // gives 0 and alpha 204.
        view.setBackgroundColor(position % 2 == modResult ? Color.argb(128, 2, 100, 199) : Color.argb(204, 2, 100, 199));
        return view;
    }
}
