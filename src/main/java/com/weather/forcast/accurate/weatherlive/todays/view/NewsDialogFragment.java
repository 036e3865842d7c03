/*
 * Displays a full-screen, non-cancelable dialog with the current weather and an hourly strip for
 * one saved address. onCreateView binds the layout, looks up its views and passes the address id
 * from the arguments to a NewPresenter attached with this fragment as its NewsMvp view.
 * setWeatherForNews fills in the text, icons and background and creates the ad manager. The
 * settings button closes the host activity and ends the process, while the details button first
 * opens StartActivity in a fresh task. Several methods cast the context to NewsActivity, so that
 * must be the host.
 */
package com.weather.forcast.accurate.weatherlive.todays.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.adslib.sdk.AdManager;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.todays.WeatherNewsAdapter;
import com.weather.forcast.accurate.weatherlive.todays.WeatherNewsHelper;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class NewsDialogFragment extends DialogFragment implements NewsMvp {

    /**
     * Set in onCreateView; until then finish() returns at once.
     */
    private Context mContext;
    private WeatherNewsAdapter mAdapter;
    private View view;

    private long mAddressId;
    private NewPresenter mPresenter;


    LinearLayout contentLayout;
    ImageView weatherIconView;
    TextView summaryText;
    TextView rainChanceText;
    TextView windSpeedText;
    TextView temperatureText;
    TextView dateTimeText;
    TextView addressNameText;
    RecyclerView hourlyRecyclerView;
    ImageView backgroundImageView;
    TextView humidityText;
    TextView temperatureTypeText;
    TextView uvIndexText;

    /**
     * The location's UTC offset in milliseconds, passed to the adapter for the hourly items.
     */
    private int offset = 0;
    private AdManager mAdManager;
    private Unbinder unbinder;
    int contentHeight = 0;

    /**
     * Joins a unit, the rounded number and a direction: ("km/h", "NE", 12.6) gives "km/h 13  -
     * NE".
     */
    private String detailsWind(String windSpeedUnit, String nameWindDirection, double cloudCoverage) {
        return windSpeedUnit + " " + Math.round(cloudCoverage) + "  - " + nameWindDirection;
    }

    private void initRecyclerViews(Weather weather, AppUnits appUnits) {
        mAdapter = new WeatherNewsAdapter();
        // The offset arrives as hours in a string, so "5.5" becomes 5.5 × 3,600,000 = 19,800,000
        // ms. A non-numeric string throws NumberFormatException and a null one throws
        // NullPointerException.
        offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // If the layout has no hourly list, the adapter is still created but gets no items or
        // units.
        if (hourlyRecyclerView != null) {
            hourlyRecyclerView.setLayoutManager(linearLayoutManager);
            hourlyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            hourlyRecyclerView.setAdapter(mAdapter);
            mAdapter.addItemsHourly(weather.getHourly().getData(), offset);
            mAdapter.setAppUnitForViewHolder(appUnits);
        }
    }

    /**
     * Must run after view is inflated; any id missing from the layout leaves its field null.
     */
    private void initViews() {
        contentLayout = view.findViewById(R.id.ll_content_news);
        weatherIconView = view.findViewById(R.id.iv_status_weather_widget);
        summaryText = view.findViewById(R.id.tv_status_summary_news);
        rainChanceText = view.findViewById(R.id.tv_change_of_rain_news);
        windSpeedText = view.findViewById(R.id.tv_wind_speed_news);
        TextView maxTemperatureText = view.findViewById(R.id.tv_temperature_max_news);
        TextView minTemperatureText = view.findViewById(R.id.tv_temperature_min_news);
        temperatureText = view.findViewById(R.id.tv_temperature_news);
        dateTimeText = view.findViewById(R.id.tv_date_time_news);
        addressNameText = view.findViewById(R.id.tv_address_name_news);
        hourlyRecyclerView = view.findViewById(R.id.rv_hourly_news);
        backgroundImageView = view.findViewById(R.id.iv_background_weather_news);
        FrameLayout nativeAdDialogFrameLayout = view.findViewById(R.id.fr_native_ads_dialog);
        humidityText = view.findViewById(R.id.tv_humidity_news);
        temperatureTypeText = view.findViewById(R.id.tv_temperature_type_news);
        uvIndexText = view.findViewById(R.id.tv_uv_index_news);
    }

    /**
     * The id travels in the arguments bundle so it survives the system recreating the fragment.
     */
    public static NewsDialogFragment newInstance(long addressId) {
        NewsDialogFragment newsDialogFragment = new NewsDialogFragment();
        Bundle arg = new Bundle();
        arg.putLong("KEY_ADDRESS_ID", addressId);
        newsDialogFragment.setArguments(arg);
        return newsDialogFragment;
    }

    private void openApp() {
        Intent startIntent = new Intent(mContext, StartActivity.class);
        // NEW_TASK together with CLEAR_TASK starts StartActivity in a cleared task; finish() then
        // closes this screen and ends the process.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(startIntent);
        finish();
    }

    private void setDataForNewsDialog(Weather weather, AppUnits appUnits) {
        // Both values are required; if either is null, nothing on the dialog changes.
        if (weather != null && appUnits != null) {
            initRecyclerViews(weather, appUnits);
            // Same hours-to-milliseconds conversion as in initRecyclerViews, kept local for the
            // time labels.
            final int offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);

            // Follows the device clock setting: 12-hour shows e.g. "3:05 PM" and 24-hour shows
            // "15:05", each followed by the local date.
            if (!DateFormat.is24HourFormat(mContext)) {
                dateTimeText.setText(TimeUtils.getHourTimeByOffset(offset, "h:mm a") + " " +
                        TimeUtils.getCurrentDate(mContext, offset));
            } else {
                dateTimeText.setText(TimeUtils.getHourTimeByOffset(offset, "HH:mm") + " " +
                        TimeUtils.getCurrentDate(mContext, offset));
            }
            addressNameText.setSelected(true);
            addressNameText.setText(WeatherUtils.getCityCountryName(weather.getAddressFormatted()));

            // The raw temperature is treated as Celsius and converted only for the F unit; a unit
            // matching neither leaves the layout's text as it is.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                temperatureText.setText("" + Math.round(weather.getCurrently().getTemperature()));
                temperatureTypeText.setText(appUnits.temperature);
            }

            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                temperatureText.setText("" + Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())));
                temperatureTypeText.setText(appUnits.temperature);
            }

            // Probability arrives as a fraction string, so "0.35" becomes 35.0, which picks the
            // icon and shows as "35%".
            final double changeOfRain = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            weatherIconView.setImageResource(WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), changeOfRain));
            summaryText.setText(WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), mContext));
            rainChanceText.setText(mContext.getResources().getString(R.string.lbl_precipitation) + ": " + Math.round(changeOfRain) + "%");
            double humidity = weather.getCurrently().getHumidity();
            // Humidity is a fraction too: 0.62 shows as "62 %".
            humidityText.setText(Math.round(humidity * 100) + " %");
            windSpeedText.setText(WeatherUtils.getWindSpeed(weather, appUnits));
            // The cast truncates, so a UV index of 6.8 shows as 6.
            int uvIndex = (int) weather.getCurrently().getUvIndex();
            uvIndexText.setText("" + uvIndex);
            setHeightForImage();
            int backgroundWeather = WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
            backgroundImageView.setImageResource(backgroundWeather);

            MyRemoteServer.getTypeLayoutNativeAdNews();
            // Casting mContext requires the host to be NewsActivity; any other host throws
            // ClassCastException.
            mAdManager = new AdManager((NewsActivity) mContext, ((NewsActivity) mContext).getLifecycle());
        }
    }

    /**
     * post defers the work until after the next layout pass, when the content height has been
     * measured. The background image is then sized to that height, so it covers exactly the
     * content.
     */
    private void setHeightForImage() {
        contentLayout.post(() -> {
            if (contentLayout != null && backgroundImageView != null) {
                contentHeight = contentLayout.getMeasuredHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backgroundImageView.getLayoutParams();
                layoutParams.height = contentHeight;
                backgroundImageView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Closes the host activity, also removing its task from recents on API 21 and later, then
     * exits the process. Nothing after a call to this method runs.
     */
    public void finish() {
        if (mContext == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((NewsActivity) mContext).finishAndRemoveTask();
        } else {
            ((NewsActivity) mContext).finish();
        }
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alert dialog theme without a title applies only from API 22; older devices keep the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // Transparent inset background controls the dialog margins
        int insetMarginPixels = Math.round(Utils.convertDpToPx(4, getContext()));
        InsetDrawable inset = new InsetDrawable(colorDrawable, insetMarginPixels);
        // This last background replaces the two set earlier. At a density of 2.0, 4 dp gives an
        // 8-pixel margin on each side.
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Cancel and outside touch are disabled and the key listener consumes back, so the dialog
        // closes only through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied again once the window decor exists, since installing it resets the layout.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_weather_news, container, false);
        // Set before the presenter is built and before any data callback can use it.
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Without arguments the address id falls back to 0.
        mAddressId = getArguments() != null ? getArguments().getLong("KEY_ADDRESS_ID") : 0;
        mPresenter = new NewPresenter(mContext);
        mPresenter.attachView(this);
        // The presenter is attached before bindData, so it has a view to deliver data to through
        // NewsMvp.
        mPresenter.bindData(mAddressId);
        // The shown flag is saved as soon as the view is created, before any data arrives.
        WeatherNewsHelper.saveFlagWeatherNewsHasBeenShown(mContext);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter first, so it holds no reference to a view whose bindings are
        // being released.
        mPresenter.detachView();
        unBind();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_settings_dialog_news)
    public void onSettings() {
        TrackingUtils.subscribeEvent(mContext, "ACTION_EXIT_DIALOG_NEWS");
        // finish() ends the process, so the tracking call above must come first.
        finish();
    }

    @OnClick(R.id.btn_more_details_weather_news)
    public void onViewClicked() {
        TrackingUtils.subscribeEvent(mContext, "ACTION_MORE_DETAIL_DIALOG_NEWS");
        // Tracked before openApp, which also ends the process through finish().
        openApp();
    }

    @Override
    public void setWeatherForNews(Weather weather, AppUnits appUnits) {
        setDataForNewsDialog(weather, appUnits);
    }

    /**
     * Call once per bind: unbinder is not reset here, and the ButterKnife binding throws
     * IllegalStateException if it is unbound twice.
     */
    public void unBind(){
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
