package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.content.Context;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

import ir.samanjafari.easycountdowntimer.CountDownInterface;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecialFirstSubView extends BaseSubView {
    @BindView(R.id.cd_timer)
    EasyCountDownTextview cdTimer;
    private Handler handler = new Handler();
    private Runnable runnable;
    private String EVENT_DATE_TIME = "2019-09-25 22:40:00";
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    public SpecialFirstSubView(Context context) {
        super(context);

        // onCreate runs before the countdown starts, and the first tick is posted rather than run,
        // so cdTimer is touched only after the constructor returns.
        onCreate();

        countDownStart();
    }

    /**
     * Call when the view is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the runnable keeps reposting itself every second after the view is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_special_first;
    }

    /**
     * init count down important to start after view initialised
     */
    private void initCountDownTimer(int hour, int minute, int second) {
        cdTimer.setTime(0, hour, minute, second);
        cdTimer.setShowDay(false);
        cdTimer.setBackgroundLayout(R.drawable.bg_btn_white);
        //If you need to do something at any time during the countdown, implement the following section.
        cdTimer.setOnTick(new CountDownInterface() {
            @Override
            public void onTick(long untilFinished) {
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Count down to the event date
     */
    private void countDownStart() {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Rescheduled before parsing, so a parse failure caught below still leaves the
                    // next tick queued.
                    handler.postDelayed(this, 1000);
                    // Parsed in the device's default time zone, so the target moment depends on
                    // the device's zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date event_date = dateFormat.parse(EVENT_DATE_TIME);
                    Date current_date = new Date();
                    // An event time equal to now still counts down, with a diff of 0.
                    if (!current_date.after(event_date)) {
                        long diff = event_date.getTime()
                                - current_date.getTime();
                        // Example: a diff of 90061000 ms is 1 day, 1 h, 1 min, 1 s; the timer gets
                        // 25:01:01 because whole days are folded into the hours and day display is off.
                        long days = diff / (24 * 60 * 60 * 1000);
                        long hours = (diff / (60 * 60 * 1000));
                        long minutes = (diff / (60 * 1000) % 60);
                        long seconds = (diff / 1000 % 60);
                        // Reapplies the time, background and tick listener on every tick.
                        initCountDownTimer((int) hours, (int) minutes, (int) seconds);
                    } else {
                        cdTimer.stopTimer();
                        // Removes the self-post queued above, ending the loop.
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    @OnClick(R.id.btn_subscription_special_first)
    public void onViewClicked() {



    }
}
