// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.GooglePlayDriver, which hands
// jobs to Google Play services: here it keeps each app's scheduled jobs, one per tag.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GooglePlayDriver implements Driver {
    // application context -> (tag -> job)
    private static final Map<Context, Map<String, Job>> scheduled = new WeakHashMap<>();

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

    /** The jobs this app has scheduled (the one member beyond the app's calls, for tests). */
    public static List<Job> getScheduledJobs(Context context) {
        Map<String, Job> jobs = scheduled.get(context.getApplicationContext());
        return jobs == null ? new ArrayList<>() : new ArrayList<>(jobs.values());
    }
}
