package com.weather.forcast.accurate.weatherlive.notification;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.util.Pair;

import androidx.core.app.JobIntentService;

import com.weather.forcast.accurate.weatherlive.host.Device;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system's part in running jobs, for the notification tests: the job scheduler also keeps the
 * work that a JobIntentService enqueues (Robolectric's drops it), and a pending job or that work is
 * run the way the system runs it.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobSchedulerWithWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private final List<Pair<JobInfo, Intent>> mWork = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        mWork.add(Pair.create(job, work.getIntent()));
        return super.enqueue(job, work);
    }

    private static JobScheduler scheduler() {
        return Device.app().getSystemService(JobScheduler.class);
    }

    private static ShadowJobSchedulerWithWork shadow() {
        return Shadow.extract(scheduler());
    }

    /**
     * Starts the service of the pending job with this id and hands it the job, as the system does
     * when the job is due; null when no such job is pending.
     */
    public static JobService runJob(int jobId) throws Exception {
        JobInfo job = scheduler().getPendingJob(jobId);
        if (job == null) {
            return null;
        }
        JobService service = (JobService) Robolectric.buildService(Class.forName(job.getService().getClassName())
                .asSubclass(JobService.class)).create().get();
        service.onStartJob(new JobParameters(null, null, jobId, job.getExtras(), null, null, 0,
                false, false, false, null, null, null));
        return service;
    }

    /** Hands each work item enqueued under the job id to its JobIntentService, as the system does. */
    public static void runWork(int jobId) throws Exception {
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        List<Pair<JobInfo, Intent>> queue = shadow().mWork;
        for (Pair<JobInfo, Intent> work : queue) {
            if (work.first.getId() == jobId) {
                queue.remove(work);
                JobIntentService service = (JobIntentService) Robolectric.buildService(Class.forName(work.first
                        .getService().getClassName()).asSubclass(JobIntentService.class)).create().get();
                handle.invoke(service, work.second);
            }
        }
    }
}
