package com.weather.forcast.accurate.weatherlive.utils.ads.mediation.adapter;

import android.os.Bundle;

/**
 * Mediation adapter that the ad requests name together with its extras. No ad network stands
 * behind it here, so it serves no ad; it only builds the extras bundle.
 */
public class SampleAdapter {

    public static final String KEY_INCOME = "income";
    public static final String KEY_AWESOME_SAUCE = "awesome_sauce";

    /**
     * Builds the extras that a request hands to this adapter.
     */
    public static final class MediationExtrasBundleBuilder {
        private int mIncome;
        private boolean mShouldAddAwesomeSauce;

        public MediationExtrasBundleBuilder setIncome(int income) {
            mIncome = income;
            return this;
        }

        public MediationExtrasBundleBuilder setShouldAddAwesomeSauce(boolean shouldAddAwesomeSauce) {
            mShouldAddAwesomeSauce = shouldAddAwesomeSauce;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt(KEY_INCOME, mIncome);
            extras.putBoolean(KEY_AWESOME_SAUCE, mShouldAddAwesomeSauce);
            return extras;
        }
    }
}
