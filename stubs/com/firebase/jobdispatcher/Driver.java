// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Driver: what takes the jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);
}
