package com.weather.forcast.accurate.weatherlive.host;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.app.Notification;
import android.content.Intent;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's job scheduler, for the tests: one list of pending jobs for every context, each with
 * the work enqueued for it, and a job started as the system starts it (bound, handed its
 * parameters and its work, stopped when cancelled while it runs). List the shadow in @Config.
 */
public final class ScheduledJobs {
    private static final Map<Integer, JobInfo> sPending = new LinkedHashMap<>();
    private static final Map<Integer, Deque<JobWorkItem>> sWork = new HashMap<>();
    private static final Map<Integer, JobParameters> sRunning = new HashMap<>();
    private static final Map<Integer, IJobService> sServices = new HashMap<>();

    private ScheduledJobs() {
    }

    /** JobScheduler as the system keeps it, one for the whole phone. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowPhoneJobScheduler {
        @Implementation
        protected int schedule(JobInfo job) {
            sPending.put(job.getId(), job);
            return JobScheduler.RESULT_SUCCESS;
        }

        @Implementation
        protected int enqueue(JobInfo job, JobWorkItem work) {
            sWork.computeIfAbsent(job.getId(), id -> new ArrayDeque<>()).add(work);
            return schedule(job);
        }

        @Implementation
        protected void cancel(int jobId) {
            sPending.remove(jobId);
            sWork.remove(jobId);
            JobParameters running = sRunning.remove(jobId);
            if (running != null) {
                try {
                    sServices.remove(jobId).stopJob(running);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Implementation
        protected void cancelAll() {
            for (Integer jobId : new ArrayList<>(sPending.keySet())) {
                cancel(jobId);
            }
        }

        @Implementation
        protected List<JobInfo> getAllPendingJobs() {
            return new ArrayList<>(sPending.values());
        }

        @Implementation
        protected JobInfo getPendingJob(int jobId) {
            return sPending.get(jobId);
        }
    }

    /** Forgets the jobs of an earlier test. */
    public static void reset() {
        sPending.clear();
        sWork.clear();
        sRunning.clear();
        sServices.clear();
    }

    public static JobInfo pending(int jobId) {
        return sPending.get(jobId);
    }

    /** The id of the first pending job that the given service runs, or -1. */
    public static int pendingFor(Class<? extends Service> service) {
        for (JobInfo job : sPending.values()) {
            if (job.getService().getClassName().equals(service.getName())) {
                return job.getId();
            }
        }
        return -1;
    }

    /**
     * Starts a pending job: creates and binds its service and starts the job through the bound
     * interface; the job's work is handed out as the service asks for it. Returns the service.
     */
    @SuppressWarnings("unchecked")
    public static Service start(int jobId) throws Exception {
        JobInfo job = sPending.get(jobId);
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(job.getService().getClassName());
        Service service = Robolectric.buildService(type).create().get();
        IJobService bound = IJobService.Stub.asInterface(service.onBind(new Intent()));
        JobParameters params = new JobParameters(new Callback(jobId), null, jobId, job.getExtras(),
                job.getTransientExtras(), null, 0, false, false, false, null, null, null);
        sRunning.put(jobId, params);
        sServices.put(jobId, bound);
        bound.startJob(params);
        return service;
    }

    /** The system's side of a running job. */
    private static final class Callback extends IJobCallback.Stub {
        private final int mJobId;

        Callback(int jobId) {
            mJobId = jobId;
        }

        @Override
        public JobWorkItem dequeueWork(int jobId) {
            Deque<JobWorkItem> work = sWork.get(mJobId);
            JobWorkItem next = work == null ? null : work.poll();
            // As the system does, a job whose work is all handed out is finished.
            if (next == null) {
                jobFinished(jobId, false);
            }
            return next;
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            return true;
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
            sRunning.remove(mJobId);
            sServices.remove(mJobId);
            JobInfo job = sPending.get(mJobId);
            if (job != null && !reschedule && !job.isPeriodic()) {
                sPending.remove(mJobId);
            }
        }

        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void setNotification(int jobId, int notificationId, Notification notification, int policy) {
        }
    }
}
