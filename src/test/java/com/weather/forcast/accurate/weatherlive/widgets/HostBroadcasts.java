package com.weather.forcast.accurate.weatherlive.widgets;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The phone's delivery of a broadcast addressed to one of the manifest's receivers (list it in
 * @Config(shadows=...)): only that receiver gets it, a new instance each time, on the main looper.
 * Robolectric's own delivery hands it to every receiver whose filter has the action, and to one
 * shared instance, which fails when two such broadcasts are queued.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class HostBroadcasts extends ShadowContextImpl {

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !isManifestReceiver(component)) {
            super.sendBroadcast(intent);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(component.getClassName())
                        .getDeclaredConstructor().newInstance();
                receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(intent));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static boolean isManifestReceiver(ComponentName component) {
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getReceiverInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
