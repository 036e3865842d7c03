/*
 * Routes process lifecycle events to BaseApp's annotated handlers by direct calls. ON_START
 * reaches onMoveToForeground and ON_STOP reaches onMoveToBackground; other events and onAny passes
 * do nothing.
 */
package com.weather.forcast.accurate.weatherlive;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseApp_LifecycleAdapter implements GeneratedAdapter {
    final BaseApp app;

    BaseApp_LifecycleAdapter(BaseApp app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // A null logger means each handler always runs. Otherwise approveCall decides whether each
        // handler may run for this dispatch.
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    app.onMoveToForeground();
                    return;
                }
                // ON_START always returns here, whether or not the call was approved, so the
                // ON_STOP check is skipped.
                return;
            }
            if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onMoveToBackground", 1))) {
                app.onMoveToBackground();
            }
        }
    }
}
