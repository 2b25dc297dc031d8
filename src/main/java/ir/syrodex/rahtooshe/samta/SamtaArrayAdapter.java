/*
 * ArrayAdapter that tints rows alternately with two opacities of one blue and leaves all other row
 * handling to ArrayAdapter.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class SamtaArrayAdapter<T> extends ArrayAdapter<T>{

    /**
     * Rows whose position % 2 equals this get the lighter alpha 128 and the others alpha 204. With
     * the default 1, positions 0 and 2 are darker and 1 and 3 lighter; setFirstIsLight swaps that.
     */
    private int modResult = 1;

    public SamtaArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SamtaArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SamtaArrayAdapter(Context context, int resource,
                             int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SamtaArrayAdapter(Context context, int resource,
                             int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SamtaArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
    }

    public SamtaArrayAdapter(Context context, int textViewResourceId, T[] objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Makes even positions, including the first row, light; rows already drawn keep their color
     * until the list redraws them.
     */
    protected void setFirstIsLight() {
        modResult = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The background is set on every call, so a recycled row never keeps the tint of its
        // earlier position.
        View view = super.getView(position, convertView, parent);
        view.setBackgroundColor(
                position % 2 == modResult
                        ? Color.argb(128, 2, 100, 199)
                        : Color.argb(204, 2, 100, 199)
        );
        return view;
    }
}
