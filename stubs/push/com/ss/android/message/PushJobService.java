// Stand-in for the push SDK's PushJobService: the push channel's job; the channel isn't on this host.
package com.ss.android.message;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class PushJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
