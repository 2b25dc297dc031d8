/*
 * List adapter for paged loading over a list the caller owns. While more pages may follow,
 * getCount adds one trailing progress row, and drawing that row schedules
 * OnProgressListener.onProgress after 500 ms. The caller then appends the next page to the same
 * list and calls notifyDataSetChanged, which allows another request; notifyDataSetEnd removes the
 * progress row for good. Rows alternate two opacities of one blue.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;

import java.util.List;

public class SamtaEndlessArrayAdapter<T> extends BaseAdapter {

    public interface OnProgressListener {
        void onProgress();
    }

    /**
     * hasContinue stays true until notifyDataSetEnd; asked is true while a page request is queued
     * and notifyDataSetChanged has not yet cleared it.
     */
    private boolean hasContinue = true, asked;
    private int modResult = 1;
    private OnProgressListener progressListener;
    /**
     * Kept by reference, so items the caller appends show up on the next notify.
     */
    private List<T> list;
    private Context context;
    /**
     * resource is the item row layout and needs a TextView with id textRow; progress is the layout
     * for the trailing loader row.
     */
    private int resource, progress;

    public SamtaEndlessArrayAdapter(Context context, int resource,
                                    int progress, List<T> list,
                                    OnProgressListener progressListener) {
        this.list = list;
        this.context = context;
        this.resource = resource;
        this.progress = progress;
        this.progressListener = progressListener;
    }

    @Override
    public int getCount() {
        int size = list.size();
        // Example: 10 items with hasContinue true give 11 rows, the last one being the progress
        // row.
        return size + (hasContinue ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        // The progress row has no item and yields null.
        return isProgress(position) ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override @Deprecated
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, isProgress(position));
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean isProgress) {
        View row;
        if (isProgress) {
            // One onProgress is queued per page: drawing the row again asks again only after
            // notifyDataSetChanged. The Handler binds to the calling thread's looper.
            if (!asked) {
                asked = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressListener.onProgress();
                    }
                }, 500);
            }
            // convertView is not reused; each call inflates a new row.
            row = LayoutInflater.from(context).inflate(progress, null);
        } else {
            row = LayoutInflater.from(context).inflate(resource, null);
            TextView textRow = (TextView) row.findViewById(R.id.textRow);
            // Row text is the item's toString.
            textRow.setText(getItem(position).toString());
        }
        // Same parity rule as SamtaArrayAdapter; the progress row is tinted by its position too.
        row.setBackgroundColor(
                position % 2 == modResult
                    ? Color.argb(128, 2, 100, 199)
                    : Color.argb(204, 2, 100, 199)
        );

        return row;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing asked lets the next drawing of the progress row queue another page request.
        asked = false;
        super.notifyDataSetChanged();
    }

    protected void setFirstIsLight() {
        modResult = 0;
    }

    private boolean isProgress(int position) {
        // Example: with 10 items and 11 rows only position 10 is the progress row; once
        // hasContinue is false no position is.
        return hasContinue && (position + 1 == getCount());
    }

    public void notifyDataSetEnd() {
        // Calls super directly and leaves asked unchanged; an onProgress already queued still
        // runs.
        hasContinue = false;
        super.notifyDataSetChanged();
    }

}
