// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.components;

/**
 * The chart's description text (not drawn by this stand-in).
 */
public class Description extends ComponentBase {
}
