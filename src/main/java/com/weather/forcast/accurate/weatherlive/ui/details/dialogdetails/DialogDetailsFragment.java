/*
 * Shows a dialog with the details of one forecast entry, a day or an hour, for a saved location.
 * onCreate reads the position, location name, tag and time value from the arguments. onViewCreated
 * then builds the grid list and creates a DialogDetailsPresenter that loads the data and calls
 * back into setDataForViews, which fills the adapter, title, time and temperature text. The tag
 * string picks the case throughout: "KEY_DAILY_DETAILS" uses the day entry, while
 * "KEY_HOURLY_DETAILS" and "KEY_TIME_MACHINE_DETAILS" use the hour entry.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.dialogdetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseDialogFragment;
import com.weather.forcast.accurate.weatherlive.ui.details.adapter.DialogDetailsAdapter;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class DialogDetailsFragment extends BaseDialogFragment implements DialogDetailsMvp {
    /**
     * Argument keys shared by onCreate and both newInstance factories; each value must be read
     * under the same key it was written with.
     */
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    public static final String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
    public static final String KEY_TIME_MACHINE = "KEY_TIME_MACHINE";
    @BindView(R.id.rv_weather_details_fragment_dialog)
    RecyclerView rvWeatherDetailsFragmentDialog;
    @BindView(R.id.tv_title_dialog_fragment_details)
    TextView tvTitleDialogFragmentDetails;
    @BindView(R.id.tv_time_dialog_fragment_details)
    TextView tvTimeDialogFragmentDetails;
    @BindView(R.id.tv_min_max_temperature_details)
    TextView tvTemperatureDetails;
    private DialogDetailsAdapter mAdapter;
    private Context mContext;
    private int positionDetails = 0;
    private String mAddressName = "";
    private String mTagDetails = "";
    /**
     * Stays 0 when the fragment came from the three-argument newInstance, because Bundle.getLong
     * returns 0 for a missing key.
     */
    private long timeMachine;
    private DialogDetailsPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title alert dialog theme is applied only on API 22 and above; older devices keep
        // the default dialog style.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
        // getArguments() is used without a null check, so the fragment must be given arguments, as
        // the newInstance factories do, before it is shown.
        positionDetails = getArguments().getInt(KEY_POSITION);
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
        mTagDetails = getArguments().getString(KEY_TAG_DETAILS);
        timeMachine = getArguments().getLong(KEY_TIME_MACHINE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Each setBackgroundDrawable call replaces the previous one, so this transparent drawable,
        // inset by 12 dp on every side, is the background that stays. With the window stretched to
        // MATCH_PARENT below, it leaves a 12 dp margin around the content.
        ColorDrawable colorUpper = new ColorDrawable(Color.TRANSPARENT);
        int spacingInPx = Math.round(Utils.convertDpToPx(12, getContext()));
        InsetDrawable inset = new InsetDrawable(colorUpper, spacingInPx);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The dialog closes on the back key and on a touch outside its content.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views are released so it no longer calls
        // setDataForViews on them.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_dialog_details;
    }

    public void initView() {
        mAdapter = new DialogDetailsAdapter();
        // Two columns, so detail items fill the grid two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetailsFragmentDialog.setLayoutManager(layoutManager);
        rvWeatherDetailsFragmentDialog.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetailsFragmentDialog.setAdapter(mAdapter);
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onViewCreated() {
        // The context is stored first because initView passes it to the GridLayoutManager and the
        // presenter uses it for its database helper.
        mContext = getContext();
        initView();
        mPresenter = new DialogDetailsPresenter(mContext);
        // The view is attached before initData because initData delivers its results through
        // getMvpView() and drops them when no view is attached.
        mPresenter.attachView(this);
        mPresenter.initData(positionDetails, mAddressName, mTagDetails, timeMachine);
    }

    @Override
    public void setDataForViews(Weather weatherModel, AppUnits appUnits, DataHour dataHour, DataDay dataDay) {
        // offset is given in hours; convert to milliseconds
        int offsetMs = (int) (Float.parseFloat(weatherModel.getOffset()) * 60 * 60 * 1000);
        // The adapter receives both entries, but only one of dataDay and dataHour is non-null,
        // depending on the tag.
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext), dataDay, dataHour, weatherModel, appUnits);

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvTitleDialogFragmentDetails.setText(mContext.getString(R.string.lbl_title_daily_details));
            // Entry times are epoch seconds, so they are multiplied by 1000L to get milliseconds
            // as a long. They are then shifted by the location offset: an offset of "5.5" hours
            // gives 5.5 × 3,600,000 = 19,800,000 ms. A day is shown as month, day and weekday.
            tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, offsetMs, "MMM dd EEE"));
        }
        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            // Historical entries also put the date in the title, because the time line below shows
            // only the hour.
            if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
                String time = TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offsetMs, "EEE, MMM dd");
                tvTitleDialogFragmentDetails.setText(mContext.getString(R.string.lbl_title_hourly_details) + "(" + time + ")" );
            } else {
                tvTitleDialogFragmentDetails.setText(mContext.getString(R.string.lbl_title_hourly_details));
            }
            // The hour follows the device's 12/24-hour setting, so 13:05 shows as "1:05 PM" in
            // 12-hour mode and "13:05" otherwise.
            if (!DateFormat.is24HourFormat(mContext)) {
                tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offsetMs, "h:mm a"));
            } else {
                tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offsetMs, "HH:mm"));
            }
        }
        // Uses the same tag; the text stays empty when the tag or the unit matches none of the
        // cases.
        String temperatureDetails = getTemperatureDetails(appUnits, mTagDetails, dataHour, dataDay) ;
        tvTemperatureDetails.setText(temperatureDetails);
    }

    /**
     * Stored temperatures are treated as Celsius and converted only for the Fahrenheit setting,
     * and the unit text from appUnits.temperature is appended. Hourly and historical entries give
     * one rounded value, zero-padded only when it is between 0 and 9: 7.4 gives "07". Negative
     * values and values of 10 or more are not padded. Daily entries give "min/max": 3.6 and 11.2
     * give "4" and "11", each followed by the unit.
     */
    private String getTemperatureDetails(AppUnits appUnits, String mTagDetails, DataHour dataHour, DataDay dataDay) {
        String temperatureDetails = "";
        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            long teC = Math.round(dataHour.getTemperature());
            // Both roundings are computed up front, and only the one matching the unit setting is
            // used.
            long teF = Math.round(Utils.convertCtoF(dataHour.getTemperature()));

            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)){
                temperatureDetails = (teC < 10 && teC >= 0) ? ("0" + String.valueOf(teC) + appUnits.temperature) :  String.valueOf(teC) + appUnits.temperature;
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)){
                temperatureDetails = (teF < 10 && teF >= 0) ? ("0" + String.valueOf(teF) + appUnits.temperature) : String.valueOf(teF) + appUnits.temperature;
            }
        }

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                temperatureDetails = Math.round(dataDay.getTemperatureMin()) + appUnits.temperature + "/" + Math.round(dataDay.getTemperatureMax()) + appUnits.temperature;
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                temperatureDetails = Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + appUnits.temperature + "/" + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + appUnits.temperature;
            }
        }

        return temperatureDetails;
    }

    /**
     * Bound to the close button; dismisses the dialog.
     */
    @OnClick(R.id.btn_close_dialog_details)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * For daily or hourly details; no time value is stored, so onCreate reads 0 for it.
     */
    public static DialogDetailsFragment newInstance(int position, String mAddressName, String mTagDetails) {

        DialogDetailsFragment fragment = new DialogDetailsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, mAddressName);
        args.putString(KEY_TAG_DETAILS, mTagDetails);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * For historical hourly details; the presenter uses timeMachine to choose which stored hour
     * list to read, and position indexes into that list.
     */
    public static DialogDetailsFragment newInstance(int position, String mAddressName, long timeMachine, String mTagDetails) {

        DialogDetailsFragment fragment = new DialogDetailsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, mAddressName);
        args.putString(KEY_TAG_DETAILS, mTagDetails);
        args.putLong(KEY_TIME_MACHINE, timeMachine);

        fragment.setArguments(args);

        return fragment;
    }

}
