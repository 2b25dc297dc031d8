package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Play services GCM task service, written from its users in this tree
 * (Service/GcmJobService through the job queue's GcmJobSchedulerService, which overrides
 * onRunTask). No device scheduler binds to it, so it is a plain service that never runs tasks.
 */
public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
