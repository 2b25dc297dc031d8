/*
 * On every broadcast it receives, schedules NotifyReceiver through two alarms: a one-shot alarm
 * about 10 ms from now, and an inexact repeat every hour that starts about 2 s from now.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.syrodex.rahtooshe.NotifyReceiver;

public class NotifyStartReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent startIntent) {
		Log.d("yyyyy", "notify start receiver");
		Intent intent = new Intent(context,NotifyReceiver.class);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

		// The different request codes, 1 and 2, keep the two PendingIntents distinct; with the
		// same code and the same intent, getBroadcast would return one shared PendingIntent, and
		// the second alarm would replace the first.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+10, pendingIntent);

		pendingIntent = PendingIntent.getBroadcast(context, 2, intent, 0);
		// The interval 1000*60*60 is 3,600,000 ms, which is one hour.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000*2, 1000*60*60 ,pendingIntent);
	}
}
