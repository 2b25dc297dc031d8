package com.google.android.gms.gcm;

/**
 * Stand-in for the Play services GCM task parameters, written from its users in this tree (the
 * job queue's GcmJobSchedulerService.onRunTask takes one). Nothing creates one here.
 */
public class TaskParams {
}
