/*
 * Feeds saved addresses to a RecyclerView, one card per address showing its name and, when weather
 * is stored for that address, the rounded temperature in the chosen unit, a summary text, an icon
 * and a background image. addLocationList replaces the whole list and notifyItemRemovedAdapter
 * shrinks it one row at a time. Row taps and delete taps go to an ItemMyLocationClick listener,
 * which must be set before any row is tapped. Each bind captures the row position in the click
 * lambdas.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLocationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before a holder is bound, so onBind
     * can use it for text and image loading.
     */
    private Context mContext;
    private List<Address> listAddress;
    private ItemMyLocationClick mListener;
    /**
     * Null until addLocationList is first called; no row is bound before then because the list
     * starts empty.
     */
    private AppUnits mAppUnits;

    public MyLocationAdapter() {
        listAddress = new ArrayList<>();
    }

    public void addLocationList(List<Address> locationModels, AppUnits units) {
        // Copies into the adapter's own ArrayList, so later adds or removals on the caller's list
        // do not reach the adapter.
        listAddress.clear();
        listAddress.addAll(locationModels);
        mAppUnits = units;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listAddress.size();
    }

    /**
     * An empty list returns early; otherwise position must be a valid index or remove throws.
     * notifyItemRangeChanged rebinds the rows from position on, so with four rows and position 1,
     * the rows that were 2 and 3 are rebound as 1 and 2 and their click lambdas capture the new
     * positions.
     */
    public void notifyItemRemovedAdapter(int position) {
        if (listAddress.isEmpty()) {
            return;
        }
        listAddress.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listAddress.size());
    }

    public void setListener(ItemMyLocationClick listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // onClick runs on every bind so the click lambdas hold the position of the latest bind.
        holder.onBind(position);
        holder.onClick(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyLocationHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_location, parent, false));
    }

    public interface ItemMyLocationClick {
        void onItemClick(int position);

        void showDialogDeleteLocation(Address address, int pos);
    }

    public class MyLocationHolder extends BaseViewHolder {

        @BindView(R.id.tv_address_location_item)
        TextView tvAddressName;
        @BindView(R.id.btn_delete_location_item)
        ImageView btnDeleteItem;
        @BindView(R.id.tv_temperature_location_item)
        TextView tvTemperature;
        @BindView(R.id.tv_status_summary_location_item)
        TextView tvStatusLocationItem;
        @BindView(R.id.iv_status_weather_location_item)
        WeatherIconView ivWeatherLocation;
        @BindView(R.id.iv_holder_weather_location_item)
        ImageView ivPhotoHolder;
        @BindView(R.id.fr_item_my_location)
        CardView frItemMyLocation;
        @BindView(R.id.tv_temperature_type_location)
        TextView tvTypeLocation;

        public MyLocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Address address = listAddress.get(position);
            // Weather is looked up by the formatted address. Without stored weather only the name
            // is set and the other views are cleared or hidden.
            Weather weatherData = ApplicationModules.getInstances().getDataHelper().getWeatherWithAddressName(address.getFormatted_address());
            tvAddressName.setText(address.formatted_address);

            if (weatherData == null) {
                tvTemperature.setText("");
                tvTypeLocation.setText("");
                tvStatusLocationItem.setText("");
                ivWeatherLocation.setVisibility(View.INVISIBLE);
                ivPhotoHolder.setVisibility(View.INVISIBLE);
                return;
            }
            ivWeatherLocation.setVisibility(View.VISIBLE);
            ivPhotoHolder.setVisibility(View.VISIBLE);

            // Both values are rounded from the same stored temperature, the second after
            // convertCtoF; for example 21.6 gives 22 for the first.
            double temperatureByC = Math.round(weatherData.getCurrently().getTemperature());
            double temperatureByF = Math.round(Utils.convertCtoF(weatherData.getCurrently().getTemperature()));

            double temperature = temperatureByC;
            // Any unit string that does not match the Celsius type, ignoring case, picks the
            // converted value, including null or empty.
            if (!UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                temperature = temperatureByF;
            }

            // temperature is already whole, so this round only turns it into a long and drops the
            // ".0" from the text.
            tvTemperature.setText(Math.round(temperature) + "");
            tvTypeLocation.setText(mAppUnits.temperature + "");
            tvStatusLocationItem.setText(WeatherUtils.geTextSummaryWeather(weatherData.getCurrently().getSummary(), mContext));

            // The probability string is scaled to a percentage, e.g. "0.35" gives 35.0; a
            // non-numeric string makes parseDouble throw.
            double tempProBability = Double.parseDouble(weatherData.getCurrently().getPrecipProbability()) * 100;
            ivWeatherLocation.setWeatherIcon(WeatherUtils.geIconSummaryWeather(weatherData.getCurrently().getIcon(), tempProBability));
            Utils.loadPhotoBorderWithGlide(mContext, ivPhotoHolder, WeatherUtils.getImgItemWeatherDetails(weatherData.getCurrently().getIcon()));
        }

        @Override
        public void onClick(int position) {
            // Reports the position captured at bind time.
            frItemMyLocation.setOnClickListener(v -> mListener.onItemClick(position));

            btnDeleteItem.setOnClickListener(view -> {
                // The address is read at click time using the captured position.
                mListener.showDialogDeleteLocation(listAddress.get(position), position);
            });
        }

        @Override
        protected void onBindData() {

        }
    }
}
