/*
 * Shows today's sunrise and sunset times, the moon phase, and a circular bar animated from 0 up to
 * a progress value from WeatherUtils. The animation posts one delayed message per step to a
 * Handler whose callback is this view. handleMessage sets the bar and posts the next step until it
 * reaches the end. The first completed run sets hadRunAnimation, after which later runs jump
 * straight to the end value. removeAllMessages cancels pending steps on refresh and destroy, and
 * every read uses the first daily entry.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.customviews.CircularSeekBar;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class SunView extends BaseSubView implements Handler.Callback {

    /**
     * REPEAT_ANIMATION_MSG marks step messages, and TIME_DELAY_ANIMATION is the delay in
     * milliseconds between steps. A run to 40 takes 40 steps of at least 15 ms, so about 600 ms.
     */
    private static final int REPEAT_ANIMATION_MSG = 2;
    private static final int TIME_DELAY_ANIMATION = 15;
    @BindView(R.id.tv_sunrise_address)
    TextView tvSunriseAddress;
    @BindView(R.id.tv_sunset_address)
    TextView tvSunsetAddress;
    @BindView(R.id.iv_moon_new)
    ImageView ivMoonNew;
    @BindView(R.id.tv_moon_title_new)
    TextView tvMoonTitleNew;
    @BindView(R.id.circularSeekBar)
    CircularSeekBar circularSeekBar;
    @BindView(R.id.tv_title_sun_moon)
    TextView tvTitleSunMoon;
    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnit;
    private int offset;
    /**
     * Target position of the bar on its 0–100 scale, reset from WeatherUtils.endTimeProgress each
     * time the sun times are drawn.
     */
    private int endProgress = 100;
    /**
     * Set once a run reaches its end and never reset, so later runs skip the animation.
     */
    private boolean hadRunAnimation = false;
    /**
     * True from the first posted step until a step with start equal to end is handled.
     */
    private boolean animationRunning = false;
    /**
     * Created lazily in runProgress on the calling thread, which must have a Looper.
     */
    private Handler handler;


    public SunView(Context context, Weather mWeather, AppUnits mAppUnit) {
        super(context);
        this.mContext = context;
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        onCreate();
    }

    private void setPhotoMoonForView() {
        double moonPhase = mWeather.getDaily().getData().get(0).getMoonPhase();
        ivMoonNew.setImageResource(WeatherUtils.getIconWaxingWeather(moonPhase));
        tvMoonTitleNew.setText(WeatherUtils.getTextMoonPhaseWeather(moonPhase, mContext));
    }

    private void setTimeSunForView() {
        circularSeekBar.setMax(100);
        // Hours to milliseconds: "-4" gives -14,400,000.
        offset = (int) (Float.parseFloat(mWeather.offset) * 60 * 60 * 1000);
        // Follows the device clock setting, so "h:mm a" shows 6:05 PM where "HH:mm" shows 18:05.
        if (!DateFormat.is24HourFormat(getContext())) {
            tvSunriseAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "h:mm a"));
            tvSunsetAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "h:mm a"));
        } else {
            tvSunriseAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "HH:mm"));
            tvSunsetAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "HH:mm"));
        }
        // Computed before runProgress(0) so the first step's message carries the new end value.
        endProgress = WeatherUtils.endTimeProgress(mWeather.getCurrently().getTime(), mWeather.getDaily().getData().get(0).getSunsetTime(), mWeather.getDaily().getData().get(0).getSunriseTime());
        runProgress(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REPEAT_ANIMATION_MSG:
                int start = msg.getData().getInt("start");
                int end = msg.getData().getInt("end");
                if (start < end) {
                    // Schedules the next step before drawing this one, and the chain stops once
                    // start reaches end.
                    runProgress((start + 1));
                }
                // Only an exact match ends the run and flips both flags.
                if (start == end) {
                    hadRunAnimation = true;
                    animationRunning = false;
                }
                // Draws the current step, including the final one where start equals end.
                circularSeekBar.setProgress(start);
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_sun_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Fills the title's %1$s placeholder with an ampersand.
        tvTitleSunMoon.setText(mContext.getString(R.string.lbl_sun_moon).replace("%1$s", "&"));
        setTimeSunForView();
        setPhotoMoonForView();
    }

    /**
     * Returns true whenever no step chain is running, including before the first run.
     */
    public boolean isHadRunAnimation() {
        return !animationRunning;
    }

    @Override
    public void onDestroy() {
        // Cancels pending steps so none fires after teardown.
        removeAllMessages();
        super.onDestroy();
    }

    public void refreshSubView(Weather mWeather, AppUnits mAppUnit) {
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        // Pending steps from an earlier run are cancelled first, so two chains never write to the
        // bar at once.
        removeAllMessages();
        setTimeSunForView();
        setPhotoMoonForView();
    }

    public void removeAllMessages() {
        if (handler != null) {
            handler.removeMessages(REPEAT_ANIMATION_MSG);
        }
    }

    public void runProgress(int start) {
        // After one completed run, the bar jumps to the end value and no messages are posted.
        if (hadRunAnimation) {
            circularSeekBar.setProgress(endProgress);
            return;
        }
        if (handler == null) {
            handler = new Handler(this);
        }
        animationRunning = true;
        Bundle bundle = new Bundle();
        bundle.putInt("start", start);
        bundle.putInt("end", endProgress);
        // The Bundle carries start and end, so each step keeps its own stopping point even if
        // endProgress changes later.
        Message msg = new Message();
        msg.what = REPEAT_ANIMATION_MSG;
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, TIME_DELAY_ANIMATION);
    }
}
