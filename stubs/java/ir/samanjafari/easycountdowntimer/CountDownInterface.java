// Stand-in for EasyCountDownTimer (ir.samanjafari.easycountdowntimer): the countdown's callbacks.
package ir.samanjafari.easycountdowntimer;

/**
 * Told of each second of a countdown and of its end.
 */
public interface CountDownInterface {

    void onTick(long untilFinished);

    void onFinish();
}
