/*
 * Shows a bottom sheet dialog with the details of one stored forecast entry, either a day or an
 * hour, for a named address. A factory method packs the index, address, mode tag and optional time
 * value into the arguments, and onCreate reads them back. onCreateView binds the views, sets up a
 * two-column grid adapter, attaches a presenter and asks it to load the data. The presenter
 * answers through setDataForViews, which fills the adapter and writes the header title, time and
 * temperatures according to the mode tag.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.menubottom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.details.adapter.DialogDetailsAdapter;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class BottomSheetDetailsFragment extends BottomSheetDialogFragment implements BottomSheetMvp {


    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    public static final String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
    public static final String KEY_TAG_TIME_MACHINE = "KEY_TIME_MACHINE";

    /**
     * Index of the entry within the daily, hourly or time-machine hour list, whichever list the
     * tag selects.
     */
    private int positionDetails = 0;
    private String mAddressName = "";
    /**
     * Mode tag, compared case-insensitively against "KEY_DAILY_DETAILS", "KEY_HOURLY_DETAILS" and
     * "KEY_TIME_MACHINE_DETAILS"; it decides both which entry the presenter loads and how the
     * header is written.
     */
    private String mTagDetails = "";

    private Context mContext;
    private View view;
    private BottomSheetPresenter mPresenter;

    @BindView(R.id.rv_weather_details_bottom_sheet)
    RecyclerView rvWeatherDetailsBottomSheet;

    @BindView(R.id.bottom_sheet_menu)
    LinearLayout bottomSheetMenu;

    @BindView(R.id.tv_title_bottom_details)
    TextView tvTitleBottomDetails;

    @BindView(R.id.tv_date_time_bottom_details)
    TextView tvDateTimeBottomDetails;

    @BindView(R.id.tv_temperature_min_bottom_details)
    TextView tvTemperatureMinBottomDetails;

    @BindView(R.id.tv_space_bottom)
    TextView tvSpaceBottom;

    @BindView(R.id.tv_temperature_max_bottom_details)
    TextView tvTemperatureMaxBottomDetails;


    Unbinder unbinder;

    private DialogDetailsAdapter mAdapter;

    /**
     * Time value passed to the presenter only for the time-machine lookup; it stays 0 when the
     * three-argument factory is used, because Bundle.getLong returns 0 for a missing key.
     */
    private long timeMachine;


    /**
     * Builds the fragment without a time value, for the daily and hourly modes.
     */
    public static BottomSheetDetailsFragment newInstance(int position, String addressName, String tagDetails) {

        BottomSheetDetailsFragment f = new BottomSheetDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, addressName);
        args.putString(KEY_TAG_DETAILS, tagDetails);
        f.setArguments(args);

        return f;
    }

    /**
     * Same as the other factory, but also stores the time value used to pick the time-machine hour
     * list.
     */
    public static BottomSheetDetailsFragment newInstance(int position, String addressName, long timeMachine, String tagDetails) {

        BottomSheetDetailsFragment f = new BottomSheetDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, addressName);
        args.putString(KEY_TAG_DETAILS, tagDetails);
        args.putLong(KEY_TAG_TIME_MACHINE, timeMachine);
        f.setArguments(args);

        return f;
    }

    /**
     * Must run after binding, since it uses the bound RecyclerView, and before the presenter loads
     * data, since setDataForViews writes into the adapter created here.
     */
    public void initView() {
        mAdapter = new DialogDetailsAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetailsBottomSheet.setLayoutManager(gridLayoutManager);
        rvWeatherDetailsBottomSheet.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetailsBottomSheet.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CoffeeDialog);
        // Arguments are required here; a fragment not built through a factory method has none, and
        // reading from them would throw.
        positionDetails = getArguments().getInt(KEY_POSITION);
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
        mTagDetails = getArguments().getString(KEY_TAG_DETAILS);
        timeMachine = getArguments().getLong(KEY_TAG_TIME_MACHINE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here, before the fragment's view becomes the dialog
        // content, because a window feature can only be requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Both a back press and a tap outside the sheet dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bottom_sheet_weather_details, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The presenter is created for each view and attached before initData, because initData
        // only delivers results while a view is attached. The data arrives at once, so the adapter
        // from initView must already exist.
        mPresenter = new BottomSheetPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData(positionDetails, mAddressName, mTagDetails, timeMachine);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the presenter, so no later result reaches
        // views that are gone; calling unbind a second time would throw.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void setDataForViews(Weather weatherDB, AppUnits appUnit, DataHour dataHour, DataDay dataDay) {

        // The stored offset is in hours, possibly fractional, and is converted to milliseconds:
        // "5.5" gives 5.5 × 3,600,000 = 19,800,000. A null or non-numeric offset makes parseFloat
        // throw.
        int offSetMilliSecond = (int) (Float.parseFloat(weatherDB.getOffset()) * 60 * 60 * 1000);

        // The adapter receives both entries; one of them is always null, because the presenter
        // sets only the entry the tag selects.
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext), dataDay, dataHour, weatherDB, appUnit);

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvSpaceBottom.setVisibility(View.VISIBLE);
            tvTitleBottomDetails.setText(mContext.getString(R.string.lbl_title_daily_details));
            // Entry times are in seconds, so they are scaled to milliseconds before formatting
            // with the location offset. A trailing comma leads into the temperatures.
            tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, offSetMilliSecond, "MMM dd EEE") + ", ");
            // Stored temperatures are treated as Celsius: the Celsius unit only rounds them, while
            // the Fahrenheit unit converts first, so 21.6 becomes about 70.9 and shows as 71
            // followed by the unit string. A unit that matches neither leaves the texts unchanged.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                tvTemperatureMinBottomDetails.setText(Math.round(dataDay.getTemperatureMin()) + appUnit.temperature);
                tvTemperatureMaxBottomDetails.setText(Math.round(dataDay.getTemperatureMax()) + appUnit.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                tvTemperatureMinBottomDetails.setText(Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + appUnit.temperature);
                tvTemperatureMaxBottomDetails.setText(Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + appUnit.temperature);
            }
        }

        // Hourly and time-machine modes share the same layout; only the time-machine title also
        // carries the entry's date in parentheses.
        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {

            if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
                String time = TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSetMilliSecond, "EEE, MMM dd");
                String title = mContext.getString(R.string.lbl_title_hourly_details);
                tvTitleBottomDetails.setText(title + "(" + time + ")");
            } else {
                tvTitleBottomDetails.setText(mContext.getString(R.string.lbl_title_hourly_details));
            }

            // The clock format follows the device setting: "h:mm a" for 12-hour and "HH:mm" for
            // 24-hour.
            if (!DateFormat.is24HourFormat(mContext)) {
                tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSetMilliSecond, "h:mm a") + ", ");
            } else {
                tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSetMilliSecond, "HH:mm") + ", ");
            }
            // An hour shows a single temperature, written into the min field; the max field is not
            // set here, and the spacer is hidden.
            tvSpaceBottom.setVisibility(View.GONE);
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                tvTemperatureMinBottomDetails.setText(Math.round(dataHour.getTemperature()) + appUnit.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                tvTemperatureMinBottomDetails.setText(Math.round(Utils.convertCtoF(dataHour.getTemperature())) + appUnit.temperature);
            }
        }
    }

    @Override
    public void show(final FragmentManager fragmentManager, final String TAG) {
        super.show(fragmentManager, TAG);
    }


}
