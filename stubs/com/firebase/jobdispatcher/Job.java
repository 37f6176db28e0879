// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Job and its Builder: a job's
// service, tag, lifetime, constraints, trigger and replace flag.
package com.firebase.jobdispatcher;

public class Job implements JobParameters {
    final Class<? extends JobService> service;
    final String tag;
    final int lifetime;
    final int[] constraints;
    final boolean replaceCurrent;
    final Trigger trigger;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        lifetime = b.lifetime;
        constraints = b.constraints;
        replaceCurrent = b.replaceCurrent;
        trigger = b.trigger;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime;
        private int[] constraints = new int[0];
        private boolean replaceCurrent;
        /**
         * Null unless set, where the library's builder starts with Trigger.NOW.
         */
        private Trigger trigger;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * No validation here, unlike the library's build(), which throws when the job is invalid.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
