package ir.syrodex.rahtooshe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the announcement broadcast that Tasks prepares; it runs the notification check.
 */
public class cls_etell extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(context, NotifyReceiver.class));
    }
}
