/*
 * Shows the air quality card for one Weather. It looks up stored quality data by the weather's
 * quality id, then derives the index number, its colour, title, description and icon from that one
 * AQI value, or hides the card when there is no id or no row. refreshSubView swaps in a new
 * Weather and reruns the same rendering, and tapping the credit line opens the data source's site
 * in a browser.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityData;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class AirQualityView extends BaseSubView {

    @BindView(R.id.tv_ari_quality)
    TextView tvAriQuality;
    @BindView(R.id.tv_title_content_quality)
    TextView tvTitleContentQuality;
    @BindView(R.id.tv_description_content_quality)
    TextView tvDescriptionContentQuality;
    @BindView(R.id.fr_air_quality_container)
    LinearLayout frAirQualityContainer;
    @BindView(R.id.tv_powered_air)
    TextView tvPoweredAir;
    @BindView(R.id.iv_air_quality_index)
    ImageView ivAirQualityIndex;
    private Context mContext;
    private AppUnits mAppUnits;
    private Weather mWeather;
    private DatabaseHelper mHelper;
    /**
     * Last AQI shown; it stays 0 until a row has been read and keeps its previous value when a
     * later lookup returns nothing or getAqi() throws.
     */
    int airQualityIndex = 0;


    public AirQualityView(Context context, Weather weather, AppUnits appUnits) {
        super(context);
        this.mContext = context;
        this.mWeather = weather;
        this.mAppUnits = appUnits;
        // One helper per view, used by initViews for every quality lookup.
        mHelper = new DatabaseHelper(mContext);
        // Called only after mWeather and mHelper are set, since the rendering in initViews reads
        // both.
        onCreate();
    }

    private String getHtmlText() {
        // Localised prefix followed by a white link, turned into styled text by Html.fromHtml in
        // initViews.
        return mContext.getString(R.string.lbl_powered_by) + "<font color='#FFFFFF'> <a href=\\\"...\\\"> aqicn.org</a></font>";
    }

    /**
     * With no quality id, or no stored quality row, the whole container is hidden. Otherwise it
     * is made visible again.
     */
    private void initViews() {
        if (this.mWeather.getQualityId() == null) {
            frAirQualityContainer.setVisibility(View.GONE);
            return;
        }

        QualityData qualityData = mHelper.getQualityData(this.mWeather.getQualityId());
        // A missing database row hides the container and returns before anything is updated.
        if (qualityData == null) {
            frAirQualityContainer.setVisibility(View.GONE);
            return;
        }
        frAirQualityContainer.setVisibility(View.VISIBLE);

        // Every label, both colours and the icon come from the same AQI value through
        // WeatherUtils; an exception in any step leaves the remaining views as they were, and the
        // credit line below is still set.
        try {
            airQualityIndex = qualityData.getAqi();
            tvAriQuality.setText("" + airQualityIndex);
            tvAriQuality.setTextColor(WeatherUtils.getColorAriQuality(mContext, airQualityIndex));
            tvTitleContentQuality.setText(WeatherUtils.getTitleAirQuality(mContext, airQualityIndex));
            tvTitleContentQuality.setTextColor(WeatherUtils.getColorAriQuality(mContext, airQualityIndex));
            tvDescriptionContentQuality.setText(WeatherUtils.getDescriptionAriQuality(mContext, airQualityIndex));
            int qualityDrawable = WeatherUtils.iconAriQualityIndex(airQualityIndex);
            ivAirQualityIndex.setImageResource(qualityDrawable);
        } catch (Exception ignored) {

        }
        // SPANNABLE keeps the HTML styling as spans on the TextView.
        tvPoweredAir.setText(Html.fromHtml(getHtmlText()), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void init(Context _context) {
        super.init(_context);
        initViews();
    }


    /**
     * Unlike the constructor, this keeps the existing DatabaseHelper and views and only re-renders
     * them.
     */
    public void refreshSubView(Weather weather, AppUnits appUnits) {
        this.mWeather = weather;
        this.mAppUnits = appUnits;
        initViews();
    }

    @OnClick(R.id.tv_powered_air)
    public void onViewClicked() {
        try {
            // ACTION_VIEW with an http URI is handled by the device's browser; if nothing can
            // handle it, the exception is logged and the tap does nothing.
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("http://aqicn.org/"));
            mContext.startActivity(myIntent);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_air_quality;
    }
}
