// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService: a Service that runs
// a job when it is started (the job's tag comes as the Intent's "tag" extra) and stops when the job
// is finished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String tag = intent.getStringExtra("tag");
        // False means that the job's work is done, so the service is let go at once.
        if (!onStartJob(() -> tag)) jobFinished(() -> tag, false);
        return START_NOT_STICKY;
    }

    /** The job's work has ended: the service stops, and a job that asks to run again is scheduled again. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        GooglePlayDriver.finished(this, job.getTag(), needsReschedule);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
