// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Lifetime: how long a job stays
// scheduled.
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
