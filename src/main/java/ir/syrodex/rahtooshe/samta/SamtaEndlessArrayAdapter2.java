/*
 * Paging list adapter that shows the caller's list plus one trailing loader row while hasContinue
 * holds, tinted in two opacities of teal. Drawing the loader row queues onProgress after 500 ms;
 * the caller appends the fetched page to the same list and then calls notifyDataSetChanged to
 * allow the next request, or notifyDataSetEnd once no pages remain.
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

public class SamtaEndlessArrayAdapter2<T> extends BaseAdapter {

    public interface OnProgressListener {
        void onProgress();
    }

    /**
     * hasContinue drops to false only in notifyDataSetEnd; asked blocks a second queued request
     * until notifyDataSetChanged resets it.
     */
    private boolean hasContinue = true, asked;
    private int modResult = 1;
    private OnProgressListener progressListener;
    /**
     * Not copied: the adapter reads the caller's list directly on each call.
     */
    private List<T> list;
    private Context context;
    /**
     * resource must contain a TextView with id textRow; progress is inflated for the loader row.
     */
    private int resource, progress;

    public SamtaEndlessArrayAdapter2(Context context, int resource,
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
        // Example: 4 items while more may come yield 5 rows, with position 4 as the loader.
        return size + (hasContinue ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        // Null stands for the loader row.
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
            // No view recycling: a new row is inflated every time.
            row = LayoutInflater.from(context).inflate(progress, null);
        } else {
            row = LayoutInflater.from(context).inflate(resource, null);
            TextView textRow = (TextView) row.findViewById(R.id.textRow);
            // Shows the item through toString.
            textRow.setText(getItem(position).toString());
        }
        // Alpha 128 for rows whose parity matches modResult, 204 for the rest; the loader row
        // follows the same rule.
        row.setBackgroundColor(
                position % 2 == modResult
                    ? Color.argb(128, 28, 181, 194)
                    : Color.argb(204, 28, 181, 194)
        );

        return row;
    }

    @Override
    public void notifyDataSetChanged() {
        // Resetting asked rearms the request for the next time the loader row is drawn.
        asked = false;
        super.notifyDataSetChanged();
    }

    protected void setFirstIsLight() {
        modResult = 0;
    }

    private boolean isProgress(int position) {
        // Example: 4 items and 5 rows make only position 4 the loader; after notifyDataSetEnd no
        // position is.
        return hasContinue && (position + 1 == getCount());
    }

    public void notifyDataSetEnd() {
        // Bypasses the override, so asked keeps its value; a request queued before this call still
        // fires.
        hasContinue = false;
        super.notifyDataSetChanged();
    }

}
