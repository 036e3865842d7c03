/*
 * Shows a centred, dismissable dialog with details of the stored weather for one address: a clock
 * in that place's time zone, the current temperature and a two-column grid of detail items.
 * newInstance puts the address name in the arguments, and onCreate reads it back. onCreateView
 * binds the views, builds the grid adapter and then asks a DialogDetailsPresenter to load data for
 * that address. The presenter answers through setDataDetails, which fills the clock, the adapter
 * and the temperature text; onDestroyView unbinds the views and detaches the presenter.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog.adapter.WeatherDetailsAdapter;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class DialogDetailsFragment extends DialogFragment implements DialogDetailsHomeMvp {

    private static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    @BindView(R.id.rv_weather_details)
    RecyclerView rvWeatherDetails;
    @BindView(R.id.tv_time_dialog_fragment_details_home)
    TextClock tvTimeDialogFragmentDetailsHome;
    @BindView(R.id.tv_min_max_temperature_details_home)
    TextView tvMinMaxTemperatureDetailsHome;
    Unbinder unbinder;
    private View view;
    private Context mContext;
    private DialogDetailsPresenter mPresenter;
    /**
     * Created in initRecyclerView; setDataDetails feeds it, so it must exist before the presenter
     * loads data.
     */
    private WeatherDetailsAdapter mAdapter;

    /**
     * Set from the arguments in onCreate and passed to the presenter as the lookup key.
     */
    private String mAddressName = "";

    /**
     * Uses rvWeatherDetails, so it may run only after ButterKnife has bound the views.
     */
    private void initRecyclerView() {
        mAdapter = new WeatherDetailsAdapter();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetails.setLayoutManager(mLayoutManager);
        rvWeatherDetails.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetails.setAdapter(mAdapter);
    }

    public static DialogDetailsFragment newInstance(String addressName) {
        DialogDetailsFragment fragment = new DialogDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_NAME, addressName);
        fragment.setArguments(args);
        return fragment;
    }

    private void setTemperatureDetailsHome(Weather weather, AppUnits appUnits) {
        // Both roundings are done up front; only the one matching the unit setting is shown.
        long temperatureCelsius = Math.round(weather.getCurrently().getTemperature());

        long temperatureFahrenheit = Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()));

        String temperatureString = "";
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
            // Values 0 to 9 gain a leading zero, so 7 shows as 07 followed by the unit string
            // itself. Negatives such as -3 and values of 10 or more are not padded, and a unit
            // matching neither type leaves the text empty.
            if (temperatureCelsius < 10 && temperatureCelsius >= 0) {
                temperatureString = "0" + String.valueOf(temperatureCelsius) + appUnits.temperature;
            } else {
                temperatureString = String.valueOf(temperatureCelsius) + appUnits.temperature;
            }
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            if (temperatureFahrenheit < 10 && temperatureFahrenheit >= 0) {
                temperatureString = "0" + String.valueOf(temperatureFahrenheit) + appUnits.temperature;
            } else {
                temperatureString = String.valueOf(temperatureFahrenheit) + appUnits.temperature;
            }
        }
        tvMinMaxTemperatureDetailsHome.setText(temperatureString);
    }

    /*set style*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alert dialog theme is applied only on API 22 and later; older versions keep the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
        // Expects the fragment to come from newInstance, which sets the arguments read here.
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Each setBackgroundDrawable call replaces the one before it; the last one here is a
        // transparent drawable inset by 24 dp on every side.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ColorDrawable vgColor = new ColorDrawable(Color.TRANSPARENT);
        int inset = Math.round(Utils.convertDpToPx(24f, getContext()));
        InsetDrawable insetDrawable = new InsetDrawable(vgColor, inset);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        // The window fills the screen, and both a back press and a touch outside close it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bottom_sheet_home, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding must come before initRecyclerView and the presenter calls, which use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        mPresenter = new DialogDetailsPresenter(mContext);
        mPresenter.attachView(this);
        // Loads synchronously through the presenter's database helper and, when weather is found,
        // calls setDataDetails before this method returns.
        mPresenter.initData(mAddressName);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // unbind throws IllegalStateException when the bindings were already cleared; catching
            // it means the presenter is still detached.
            try {
                unbinder.unbind();
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }
        mPresenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_close_dialog_details_home)
    public void onViewClicked() {
        dismiss();
    }

    @SuppressLint("NewApi")
    @Override
    public void setDataDetails(Weather weather, AppUnits appUnits) {
        // The offset is a number of hours held as text, so 5.5 gives 5.5 * 3,600,000 = 19,800,000
        // ms. A non-numeric value throws NumberFormatException.
        float timeOffset = Float.parseFloat(weather.getOffset());
        int timeOffsetMlsecond = (int) (timeOffset * 60 * 60 * 1000);
        // From API 17 the TextClock keeps ticking in the weather's time zone. Older versions get a
        // fixed time string built from the offset, in 24-hour or 12-hour form according to the
        // device setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvTimeDialogFragmentDetailsHome.setTimeZone(weather.getTimezone());
        } else {
            boolean is24h = DateFormat.is24HourFormat(mContext);
            if (is24h) {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(timeOffsetMlsecond, "HH:mm"));
            } else {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(timeOffsetMlsecond, "h:mm a"));
            }
        }
        // Detail rows come from WeatherUtils, and the adapter fills them with this weather and
        // unit setting.
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetailsHome(mContext), weather, appUnits);
        setTemperatureDetailsHome(weather, appUnits);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
