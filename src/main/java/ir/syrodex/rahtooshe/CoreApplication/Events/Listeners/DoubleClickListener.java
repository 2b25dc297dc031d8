package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

import android.view.ViewGroup;

public interface DoubleClickListener {
    /**
     * Like OnItemClickListener.onClick, for a double tap: the view group with a row and a column
     * index.
     */
    void onDoubleClick(ViewGroup viewGroup, int row, int column);
}
