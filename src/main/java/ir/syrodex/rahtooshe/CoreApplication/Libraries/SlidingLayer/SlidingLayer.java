package ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingLayer panel library, written from its callers in this tree.
 *
 * A panel stuck to one edge of its parent. Closed, it sits just outside that edge and is
 * invisible; openLayer slides it in, closeLayer slides it back out. The state changes at the call,
 * so isOpened()/isClosed() answer at once while the slide is still running. Swipe dragging is not
 * implemented: every caller turns sliding off and moves the layers only through these calls.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    private static final int DEFAULT_DURATION = 300;

    private int stickTo = STICK_TO_RIGHT;
    private boolean opened;
    private OnInteractListener listener;

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
    }

    // One of the STICK_TO_ values: the edge the layer slides in from.
    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        if (!opened)
            moveOut();
    }

    // Only false is ever passed; the layer has no swipe handling to turn off.
    public void setSlidingEnabled(boolean enabled) {
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void openLayer(boolean smooth) {
        if (opened)
            return;
        opened = true;
        if (listener != null)
            listener.onOpen();
        setVisibility(VISIBLE);
        slide(0, 0, smooth ? DEFAULT_DURATION : 0, new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onOpened();
            }
        });
    }

    public void closeLayer(boolean smooth) {
        closeLayer(smooth, DEFAULT_DURATION);
    }

    // duration is the length of the slide in ms when smooth.
    public void closeLayer(boolean smooth, int duration) {
        if (!opened)
            return;
        opened = false;
        if (listener != null)
            listener.onClose();
        slide(outX(), outY(), smooth ? duration : 0, new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
                if (listener != null)
                    listener.onClosed();
            }
        });
    }

    private void slide(float x, float y, int duration, Runnable endAction) {
        animate().cancel();
        if (duration <= 0) {
            setTranslationX(x);
            setTranslationY(y);
            endAction.run();
        } else {
            animate().translationX(x).translationY(y).setDuration(duration).withEndAction(endAction);
        }
    }

    private void moveOut() {
        setTranslationX(outX());
        setTranslationY(outY());
    }

    private float outX() {
        return stickTo == STICK_TO_RIGHT ? getWidth() : stickTo == STICK_TO_TOP || stickTo == STICK_TO_BOTTOM ? 0 : -getWidth();
    }

    private float outY() {
        return stickTo == STICK_TO_TOP ? -getHeight() : stickTo == STICK_TO_BOTTOM ? getHeight() : 0;
    }

    // A closed layer keeps sitting just outside its edge when its size changes.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!opened)
            moveOut();
    }

}
