// Stand-in for EasyCountDownTimer (ir.samanjafari.easycountdowntimer): a TextView that counts down.
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as [days:]hh:mm:ss and counts it down once a second. Each setTime starts the
 * countdown anew from the given time; the listener hears every tick and the end.
 */
public class EasyCountDownTextview extends TextView {
    private static final long SECOND = 1000L;

    private CountDownTimer mTimer;
    private CountDownInterface mListener;
    private boolean mShowDay = true;

    public EasyCountDownTextview(Context context) {
        super(context);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int days, int hours, int minutes, int seconds) {
        stopTimer();
        long millis = ((((days * 24L) + hours) * 60L + minutes) * 60L + seconds) * SECOND;
        showTime(millis);
        mTimer = new CountDownTimer(millis, SECOND) {
            @Override
            public void onTick(long untilFinished) {
                showTime(untilFinished);
                if (mListener != null) {
                    mListener.onTick(untilFinished);
                }
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        }.start();
    }

    public void setShowDay(boolean showDay) {
        mShowDay = showDay;
    }

    public void setBackgroundLayout(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setOnTick(CountDownInterface listener) {
        mListener = listener;
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Without the day field the hours run past 24, so no time is lost from the text.
     */
    private void showTime(long millis) {
        long totalSeconds = millis / SECOND;
        long days = totalSeconds / 86400;
        long hours = totalSeconds / 3600 - (mShowDay ? days * 24 : 0);
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        setText(mShowDay ? String.format(Locale.US, "%d:%s", days, time) : time);
    }
}
