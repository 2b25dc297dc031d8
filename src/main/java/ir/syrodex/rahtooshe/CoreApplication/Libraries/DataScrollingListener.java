/*
 * RecyclerView scroll listener that turns each onScrolled delta into scrollState values and sends
 * them to one static OnScrollState callback. Horizontal and vertical deltas are checked
 * separately, so one scroll can produce two callbacks. Because the callback is a static field,
 * every instance shares the listener registered last.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries;

import android.support.v7.widget.RecyclerView;

public class DataScrollingListener extends RecyclerView.OnScrollListener {
    /**
     * Shared by all instances; while it is null, scroll events are dropped, since each delivery
     * checks for null first.
     */
    public static OnScrollState onScrollState;

    // The listener is registered through setOnScrollState, not through this constructor.
    public DataScrollingListener(OnScrollState mOnScrollState) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {

                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {

                break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Positive dx maps to right and negative to left; zero dx reports scrolled, so a purely
        // vertical scroll with dx 0 and dy 5 yields scrolled and then downwards.
        if (dx > 0) {
            if (onScrollState != null) {
                onScrollState.onScroll(scrollState.right);
            }
        } else if (dx < 0) {
            if (onScrollState != null) {
                onScrollState.onScroll(scrollState.left);
            }
        } else {
            if (onScrollState != null) {
                onScrollState.onScroll(scrollState.scrolled);
            }
        }

        // Positive dy reports downwards and negative upwards; zero dy sends no callback.
        if (dy > 0) {
            if (onScrollState != null) {
                onScrollState.onScroll(scrollState.downwards);
            }
        } else if (dy < 0) {
            if (onScrollState != null) {
                onScrollState.onScroll(scrollState.upwards);
            }
        } else {
            System.out.println("No Vertical Scrolled");
        }

    }

    /**
     * Replaces the listener for every instance at once; passing null stops delivery.
     */
    public static void setOnScrollState(OnScrollState l) {
        onScrollState = l;

    }

    public interface OnScrollState {
        void onScroll(scrollState state);
    }

    public enum scrollState {right, left, scrolled, downwards, upwards}
}
