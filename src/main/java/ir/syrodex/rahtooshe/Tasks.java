/*
 * On every broadcast it receives, wraps an explicit Intent for cls_etell in a PendingIntent with
 * request code 3 and sends it as a broadcast, printing the stack trace if it was cancelled.
 */
package ir.syrodex.rahtooshe;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Tasks extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent etellIntent=new Intent(context,cls_etell.class);
        try {
            PendingIntent.getBroadcast(context,3,etellIntent,0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }


    }}
