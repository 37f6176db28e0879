// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.GooglePlayDriver, which hands
// jobs to Google Play services: here it keeps each app's scheduled jobs, one per tag, and starts a
// job's service once its window opens, then drops the job.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GooglePlayDriver implements Driver {
    // application context -> (tag -> job)
    private static final Map<Context, Map<String, Job>> scheduled = new WeakHashMap<>();
    // tag -> the job whose service was started and has not finished yet
    private static final Map<String, Job> running = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(Job job) {
        Map<String, Job> jobs = scheduled.computeIfAbsent(context, k -> new LinkedHashMap<>());
        // A job already scheduled under the tag stays unless the new one asks to replace it.
        if (job.replaceCurrent || !jobs.containsKey(job.getTag())) jobs.put(job.getTag(), job);
    }

    /** The jobs this app has scheduled (one of the two members beyond the app's calls, for tests). */
    public static List<Job> getScheduledJobs(Context context) {
        Map<String, Job> jobs = scheduled.get(context.getApplicationContext());
        return jobs == null ? new ArrayList<>() : new ArrayList<>(jobs.values());
    }

    /**
     * What Google Play services does once the given seconds have passed since scheduling: starts
     * the service of each job whose window has opened, with the job's tag, and drops that job (the
     * other member beyond the app's calls, for tests).
     */
    public static void runDueJobs(Context context, int seconds) {
        for (Job job : getScheduledJobs(context)) {
            if (job.trigger.windowStart <= seconds) {
                context.startService(new Intent(context, job.service).putExtra("tag", job.tag));
                running.put(job.tag, scheduled.get(context.getApplicationContext()).remove(job.tag));
            }
        }
    }

    /** A job's service reports its work done; a job that asks to run again is scheduled as it was. */
    static void finished(Context context, String tag, boolean reschedule) {
        Job job = running.remove(tag);
        if (reschedule && job != null) new GooglePlayDriver(context).schedule(job);
    }
}
