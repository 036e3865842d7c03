// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.components;

/**
 * The legend of the data sets (not drawn by this stand-in).
 */
public class Legend extends ComponentBase {
}
