/*
 * Shows one row per weather detail in a list, each with an icon, a title and a value taken from
 * the current conditions of one weather object. A caller passes the detail list, the weather data
 * and the unit settings in one call, and the adapter redraws every row. Each row holder binds its
 * views through ButterKnife and, on bind, reads its detail's type, sets it as the title and
 * matches it against localized labels to pick the icon and format the value. Formatting depends on
 * the context captured when holders are created and on the unit settings, so both must exist
 * before rows are bound.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.WeatherDetails;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	private Context mContext;
	private Weather mWeather;
	private AppUnits mAppUnits;

	/**
	 * Starts empty so the count is zero until the first call to addItemsDetails.
	 */
	private List<WeatherDetails> listWeatherDetails = new ArrayList<>();
	/**
	 * The given list is kept as the backing list, so later changes to it show up on the next
	 * redraw; weather and units must not be null once rows are bound.
	 */
	public void addItemsDetails(List<WeatherDetails> listDetails,Weather weather, AppUnits appUnits){
		this.listWeatherDetails = listDetails;
		this.mWeather = weather;
		this.mAppUnits = appUnits;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return listWeatherDetails.size();
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		holder.onBind(position);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Kept for the row holders, which read labels and strings through it while binding.
		mContext = parent.getContext();
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_details_bottom_sheet,parent,false);
		return new DetailsItemHolder(view);
	}

	public class DetailsItemHolder extends BaseViewHolder {

		@BindView(R.id.iv_thumbnail_details)
		ImageView ivThumbnailDetails;
		@BindView(R.id.tv_title_details)
		TextView tvTitleDetails;
		@BindView(R.id.tv_value_details)
		TextView tvValueDetails;

		public DetailsItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}

		@Override
		public void onBind(int position) {
			super.onBind(position);
			// The position indexes the list set by addItemsDetails; the type string is both the
			// visible title and the key used to choose the value.
			WeatherDetails weatherDetails = listWeatherDetails.get(position);
			tvTitleDetails.setText(weatherDetails.type);
			setDataForItem(weatherDetails.type);
		}
		@Override
		protected void onBindData() {

		}

		@Override
		public void onClick(int position) {

		}

		/**
		 * Reads every current reading first, then compares the type with each localized label
		 * ignoring case; the branch that matches sets the icon and the text. Readings stay at
		 * zero, and the wind direction stays empty, when the weather has no current conditions.
		 */
		private void setDataForItem(String itemType){
			double pressure = 0;
			double precipIntensity = 0;
			double cloudCover =0;
			double humidity = 0;
			double dewPoint = 0;
			double apparentTemperature = 0;
			int uvIndex = 0;
			String wind_direction = "";
			double visibility = 0;
			// mWeather is dereferenced here, so addItemsDetails must have supplied a weather
			// object before any row binds.
			Currently currently = mWeather.getCurrently();
			if (currently != null) {
				precipIntensity = currently.getPrecipIntensity();
				humidity = currently.getHumidity();
				apparentTemperature = currently.getApparentTemperature();
				dewPoint = currently.getDewPoint();
				cloudCover = currently.getCloudCover();
				pressure = currently.getPressure();
				// The cast truncates, so a UV reading of 5.7 is shown as 5.
				uvIndex = (int) currently.getUvIndex();
				visibility = currently.getVisibility();
				WeatherUtils.getWindSpeed(mWeather, mAppUnits);
				// The bearing is turned into a localized direction text through the context.
				wind_direction = WeatherUtils.windDirectionFromDegress(currently.getWindBearing(), mContext);
			}
			if(mContext.getString(R.string.lbl_precipitation).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_precipitation_svg);
				tvValueDetails.setText(String.valueOf(precipIntensity) + " in");
			}
			if(mContext.getString(R.string.lbl_humidity).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_humidity_svg);
				// Humidity is a fraction; 0.634 becomes Math.round(63.4) = 63, shown as "63 %".
				tvValueDetails.setText(Math.round(humidity * 100) + " %");
			}
			if(mContext.getString(R.string.lbl_wind_chill).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_willchill_svg);
				// The raw apparent temperature is shown as is for the Celsius setting and is
				// converted only for Fahrenheit; any other unit leaves the value text unchanged.
				if(UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)){
					tvValueDetails.setText(String.valueOf(Math.round(apparentTemperature))+" "+ mAppUnits.temperature);
				}
				if(UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)){
					tvValueDetails.setText(String.valueOf(Math.round(Utils.convertCtoF(apparentTemperature)))+" "+ mAppUnits.temperature);
				}
			}
			if(mContext.getString(R.string.lbl_dew_point).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_dewpoint_svg);
				if(UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)){
					tvValueDetails.setText(String.valueOf(Math.round(dewPoint))+" "+ mAppUnits.temperature);
				}
				if(UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)){
					tvValueDetails.setText(String.valueOf(Math.round(Utils.convertCtoF(dewPoint)))+" "+ mAppUnits.temperature);
				}
			}
			if(mContext.getString(R.string.lbl_cloud_cover).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_cloud_cover_svg);
				// Cloud cover is also a fraction, so 0.5 is shown as "50 %".
				tvValueDetails.setText(Math.round(cloudCover*100)+ " %");
			}
			if(mContext.getString(R.string.lbl_pressure).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_pressure_svg);
				// The raw pressure is shown unconverted for the millibar setting; hPa, inHg and
				// mmHg each go through their own conversion before rounding.
				if(UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)){
					tvValueDetails.setText(String.valueOf(Math.round(pressure))+" "+ mAppUnits.pressure);
				}
				if(UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)){
					tvValueDetails.setText(String.valueOf(Math.round(Utils.convertMbarToHpa(pressure)))+" "+ mAppUnits.pressure);
				}
				if(UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)){
					tvValueDetails.setText(String.valueOf(Math.round((Utils.convertMbarToInHg(pressure))))+" "+ mAppUnits.pressure);
				}
				if(UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)){
					tvValueDetails.setText(String.valueOf(Math.round((Utils.convertMbarToMmHg(pressure))))+" "+mAppUnits.pressure);
				}
			}
			if(mContext.getString(R.string.lbl_visibility).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_visibility);
				// Visibility is shown raw under the miles setting and converted to kilometres
				// under the km setting, with the unit label taken from resources.
				if(UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(mAppUnits.distance)){
					tvValueDetails.setText(String.valueOf(Math.round(visibility))+" "+ mContext.getString(R.string.lbl_mi) );
				}
				if(UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(mAppUnits.distance)){
					tvValueDetails.setText(String.valueOf(Math.round(Utils.convertMiToKm(visibility))+" "+mContext.getString(R.string.lbl_km)));
				}
			}
			if(mContext.getString(R.string.lbl_uv_index).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_uvsun_svg);
				// The integer index is followed by its description in brackets, for example "5
				// (…)" with text from WeatherUtils.
				tvValueDetails.setText(uvIndex +" ("+ WeatherUtils.getUVIndexDescription(mContext,uvIndex)+")");
			}
			if(mContext.getString(R.string.lbl_wind_speed).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_windspeed_svg);
				// The whole wind speed text, unit included, comes from WeatherUtils using the
				// weather and unit settings.
				tvValueDetails.setText(WeatherUtils.getWindSpeed(mWeather,mAppUnits));
			}
			if(mContext.getString(R.string.lbl_wind_direction).equalsIgnoreCase(itemType)){
				ivThumbnailDetails.setImageResource(R.drawable.ic_details_wind_direction_svg);
				tvValueDetails.setText(wind_direction);
			}
		}

	}
}
