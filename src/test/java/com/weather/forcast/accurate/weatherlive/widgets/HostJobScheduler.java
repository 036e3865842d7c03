package com.weather.forcast.accurate.weatherlive.widgets;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's job scheduler for JobIntentService work (list it in @Config(shadows=...)): it keeps
 * each work item the app enqueues, and runWork() hands them to their service as the system does,
 * a new service with onHandleWork on a background thread.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<ComponentName> sServices = new ArrayList<>();
    private static final List<Intent> sWork = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (sWork) {
            sServices.add(job.getService());
            sWork.add(work.getIntent());
        }
        return super.enqueue(job, work);
    }

    @Resetter
    public static void forget() {
        synchronized (sWork) {
            sServices.clear();
            sWork.clear();
        }
    }

    /** Runs the work enqueued so far for the given service, drops the rest; returns how many ran. */
    public static int runWork(Class<? extends JobIntentService> type) throws Exception {
        List<ComponentName> services;
        List<Intent> work;
        synchronized (sWork) {
            services = new ArrayList<>(sServices);
            work = new ArrayList<>(sWork);
            sServices.clear();
            sWork.clear();
        }
        int ran = 0;
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        for (int i = 0; i < work.size(); i++) {
            if (!services.get(i).getClassName().equals(type.getName())) {
                continue;
            }
            ServiceController<? extends JobIntentService> service = Robolectric.buildService(type).create();
            Intent intent = work.get(i);
            Exception[] failure = new Exception[1];
            Thread thread = new Thread(() -> {
                try {
                    handle.invoke(service.get(), intent);
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
            thread.start();
            thread.join();
            if (failure[0] != null) {
                throw failure[0];
            }
            service.destroy();
            ran++;
        }
        return ran;
    }
}
