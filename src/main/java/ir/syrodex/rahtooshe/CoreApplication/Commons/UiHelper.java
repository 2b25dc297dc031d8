/*
 * Opens a SlidingLayer with animation and, if autoHidden is set, closes it after timeOut
 * milliseconds, or after 1200 when timeOut is 0.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

import android.os.Handler;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;

public class UiHelper {

    private static int defaultTimeOut = 1200;


    public static void showSlidingPopup(final SlidingLayer slider,int timeOut, boolean autoHidden) {
        slider.openLayer(true);
        if (autoHidden) {

            // new Handler() binds to the calling thread's Looper, so call this from a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slider.closeLayer(true);
                }
            }, ((timeOut==0)?defaultTimeOut:timeOut));
        }
    }

}
