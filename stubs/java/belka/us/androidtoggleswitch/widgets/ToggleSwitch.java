// Stand-in for Android Toggle Switch (belka.us.androidtoggleswitch): a row of labelled buttons, one checked.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One button a label, side by side with a separator between them. One button at most is checked and
 * drawn in the active colour. A click on another button checks it and tells the listener; setting the
 * checked position from code tells no one.
 */
public class ToggleSwitch extends LinearLayout {
    private static final int NONE = -1;

    private int mActiveBgColor = Color.DKGRAY;
    private int mInactiveBgColor = Color.LTGRAY;
    private int mSeparatorColor = Color.WHITE;
    private int mCheckedPosition = NONE;
    private OnToggleSwitchChangeListener mListener;

    public ToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the buttons with one for each label; none is checked until a position is set.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        mCheckedPosition = NONE;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            if (i > 0) {
                View separator = new View(getContext());
                separator.setBackgroundColor(mSeparatorColor);
                addView(separator, new LayoutParams(Math.max(1, (int) density), LayoutParams.MATCH_PARENT));
            }
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);
            int padding = (int) (8 * density);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> {
                if (position != mCheckedPosition) {
                    setCheckedTogglePosition(position);
                    if (mListener != null) {
                        mListener.onToggleSwitchChangeListener(position, true);
                    }
                }
            });
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refreshColors();
    }

    /**
     * A position outside the labels leaves no button checked.
     */
    public void setCheckedTogglePosition(int position) {
        mCheckedPosition = position >= 0 && position < getButtonCount() ? position : NONE;
        refreshColors();
    }

    public void setActiveBgColor(int color) {
        mActiveBgColor = color;
        refreshColors();
    }

    public void setInactiveBgColor(int color) {
        mInactiveBgColor = color;
        refreshColors();
    }

    public void setSeparatorColor(int color) {
        mSeparatorColor = color;
        refreshColors();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        mListener = listener;
    }

    /**
     * Buttons sit at even child indices, separators at odd ones.
     */
    private int getButtonCount() {
        return (getChildCount() + 1) / 2;
    }

    private void refreshColors() {
        for (int i = 0; i < getChildCount(); i++) {
            int color = i % 2 == 1 ? mSeparatorColor : (i / 2 == mCheckedPosition ? mActiveBgColor : mInactiveBgColor);
            getChildAt(i).setBackgroundColor(color);
        }
    }

    public interface OnToggleSwitchChangeListener {

        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }
}
