// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour sets.
 */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 150), Color.rgb(250, 240, 140), Color.rgb(250, 210, 150),
            Color.rgb(150, 230, 250), Color.rgb(250, 150, 160)
    };

    private ColorTemplate() {
    }
}
