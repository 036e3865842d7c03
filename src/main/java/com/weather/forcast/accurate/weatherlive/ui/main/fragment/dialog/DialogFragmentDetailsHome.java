/*
 * Shows a full-screen dialog with detailed weather for one saved address, identified by the name
 * passed to newInstance. onCreate reads that name from the arguments. onCreateView inflates the
 * layout, binds the views, builds a two-column grid and then creates the presenter and attaches
 * this view to it. The presenter's initData calls back into setDataDetails, which fills the clock,
 * the detail grid and the temperature text. Views and the adapter must exist before initData runs,
 * which is why those steps come first. onDestroyView unbinds the views and detaches the presenter.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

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

import androidx.annotation.NonNull;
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

public class DialogFragmentDetailsHome extends DialogFragment implements DialogDetailsHomeMvp {
    private static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    @BindView(R.id.rv_weather_details)
    RecyclerView rvWeatherDetails;
    @BindView(R.id.tv_time_dialog_fragment_details_home)
    TextClock tvTimeDialogFragmentDetailsHome;
    @BindView(R.id.tv_min_max_temperature_details_home)
    TextView tvMinMaxTemperatureDetailsHome;
    Unbinder unbinder;
    private View view;
    /**
     * Starts empty and is replaced in onCreate by the name stored in the arguments.
     */
    private String mAddressName = "";
    private Context mContext;
    private WeatherDetailsAdapter mAdapter;

    private DialogFragmentDetailsHomePresenter mPresenter;

    /**
     * The name travels in the fragment arguments, which are kept when the system recreates the
     * fragment.
     */
    public static DialogFragmentDetailsHome newInstance(String address_name) {
        DialogFragmentDetailsHome fragment = new DialogFragmentDetailsHome();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ADDRESS_NAME, address_name);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 22 the dialog uses the device-default light alert theme without a title, and
        // older versions keep the default dialog style.
        if (Build.VERSION.SDK_INT >= 22)
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Assumes the fragment was built by newInstance, since getArguments is dereferenced
        // directly.
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog gets its content view, which happens
        // later in the fragment's lifecycle.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // make dialog itself transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The inset is 24dp converted to pixels, so at a density of 2.0 it is 48px, applied by
        // InsetDrawable to all four sides.
        int insetHorizontalInPixel = Math.round(Utils.convertDpToPx(24, getContext()));
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, insetHorizontalInPixel);
        // Replaces both earlier backgrounds, so the window keeps a transparent background with the
        // inset margin around the content.
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bottom_sheet_home, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Binding must happen before initRecyclerView, which uses the bound rvWeatherDetails
        // field.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        mPresenter = new DialogFragmentDetailsHomePresenter(mContext);
        mPresenter.attachView(this);
        // Runs synchronously, so setDataDetails may already have filled the views before this
        // method returns.
        mPresenter.initData(mAddressName);
        return view;
    }


    private void setTemperatureDetailsHome(Weather weather, AppUnits appUnits) {

        // The stored temperature is treated as Celsius, and Fahrenheit is derived from it before
        // both values are rounded.
        long tempC = Math.round(weather.getCurrently().getTemperature());
        long tempF = Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()));
        String tempC_F = "";
        // Values from 0 to 9 get a leading zero, so 7.4 in Celsius becomes "07" followed by the
        // unit, -3 stays "-3" and 12 stays "12". If the unit matches neither type, the text is set
        // to empty.
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
            tempC_F = tempC < 10 && tempC >= 0 ? "0" + String.valueOf(tempC) + appUnits.temperature : String.valueOf(tempC) + appUnits.temperature;
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            tempC_F = tempF < 10 && tempF >= 0 ? "0" + String.valueOf(tempF) + appUnits.temperature : String.valueOf(tempF) + appUnits.temperature;
        }
        tvMinMaxTemperatureDetailsHome.setText(tempC_F);
    }

    private void initRecyclerView() {
        mAdapter = new WeatherDetailsAdapter();
        // Two columns, so the detail items fill the grid in rows of two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetails.setLayoutManager(mLayoutManager);
        rvWeatherDetails.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetails.setAdapter(mAdapter);
    }

    @Override
    public void setDataDetails(Weather weather, AppUnits appUnits) {
        // The offset is in hours, so "5.5" gives 5.5 × 3,600,000 = 19,800,000 ms.
        float hrs = 60 * 60 * 1000;
        int offsetTimezone = (int) (Float.parseFloat(weather.getOffset()) * hrs);
        // From API 17 the TextClock follows the location's time zone itself. Below that, the text
        // is formatted once in the device's 12- or 24-hour style and does not tick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvTimeDialogFragmentDetailsHome.setTimeZone(weather.getTimezone());
        } else {
            boolean isIn24hours = DateFormat.is24HourFormat(mContext);
            if (isIn24hours) {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(offsetTimezone, "HH:mm"));
            } else {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(offsetTimezone, "h:mm a"));
            }
        }
        // The detail rows come from WeatherUtils, and the adapter is given the weather and units
        // to render them.
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetailsHome(mContext), weather, appUnits);
        setTemperatureDetailsHome(weather, appUnits);
    }


    @Override
    public void onDestroyView() {
        // unbind throws IllegalStateException if the bindings were already cleared, and that case
        // is caught here.
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Detaching ensures the presenter no longer calls back into this destroyed view.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_close_dialog_details_home)
    public void onViewClicked() {
        dismiss();
    }
}
