/*
 * Fetches weather for an Address from one of three sources chosen by a stored preference, converts
 * each source's response into the shared Weather model, saves it with the address in the local
 * database, and hands it to a WeatherDataObserver. Each public load first stores the address and
 * receiver in fields, checks connectivity, then starts an RxJava chain. The Accurate path resolves
 * a location key and zips current, daily and hourly requests; the WeatherBit path zips current,
 * air quality, hourly and daily requests; the DarkSky path tries getWeatherDataMyApiCall and falls
 * back to the DarkSky call. Every per-request Observable wraps a RequestCallBack, emits at most
 * one item and completes empty when its request fails, so a failed part ends a load with
 * completion rather than an error. Saving goes through insertAddress, which also queues a
 * wallpaper refresh.
 */
package com.weather.forcast.accurate.weatherlive.ui.controllers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.location.AccurateLocation;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.AccurateWeather;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.Current;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.daily.DailyInfo;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.daily.DataDayPoint;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.hourly.DataHourPoint;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.hourly.HourlyInfo;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Quality;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityData;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherBitUtils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;
import com.weather.forcast.accurate.weatherlive.wallpaper.WallpaperDataService;
import com.weather.forcast.accurate.weatherlive.wallpaper.WallpaperHelper;
import com.weather.forcast.accurate.weatherlive.wallpaper.WallpaperKeys;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherDataProvider {
    /**
     * Used for the preference read, the connectivity checks and queuing the wallpaper service.
     */
    private Context mContext;
    /**
     * Issues every network request; each call answers through a RequestCallBack tagged with a
     * RequestApi type, which the callbacks below check before acting.
     */
    private AppApiHelper mApiHelper;
    /**
     * Address of the most recent load. Every load overwrites it, and getWeatherEntity, dataCache,
     * dataCacheWeatherBit, the WeatherBit zip function and getObserver read it when they run, not
     * when their load started.
     */
    private Address mAddress;
    private DatabaseHelper mDatabaseHelper;
    /**
     * Receiver of the most recent load. Subscribers read this field at the moment they deliver, so
     * if a second load starts before the first finishes, the first load's results also go to the
     * second receiver.
     */
    private WeatherDataObserver mWeatherDataObserver;
    /**
     * Fetches a wallpaper for a delivered result, only on the loadDataDarkSky path through
     * getObserver.
     */
    private WallpaperHelper mWallpaperHelper;

    /**
     * Returns null when parsing gives null, and both callers then complete without emitting. On
     * success the current wind speed is replaced on the same Currently by its Utils.convertMsToMph
     * value, and the address text and the current clock time are stamped on, so the cached record
     * shows when it was fetched.
     */
    final Weather buildWeatherWithResponse(final String addressFormatted, String response) {
        Weather weather = Utils.parserObject(response, Weather.class);
        if (weather != null) {
            Currently currently = weather.getCurrently();
            currently.setWindSpeed(Utils.convertMsToMph(currently.getWindSpeed()));
            weather.setCurrently(currently);
            weather.setAddressFormatted(addressFormatted);
            weather.setUpdatedTime(System.currentTimeMillis());
        }
        return weather;
    }

    /**
     * Receives results on the main thread. onError may be called with null, when the device is
     * offline or the address lookup fails. onComplete may arrive without any onNext.
     */
    public interface WeatherDataObserver {
        void onError(Throwable e);

        /**
         * Called at most once per load, because every chain ends in a zip of single-item sources
         * or in firstElement.
         */
        void onNext(Weather weather);

        void onComplete();
    }

    /**
     * Builds its own API, database and wallpaper helpers from the context; no request is made
     * until one of the load methods runs.
     */
    public WeatherDataProvider(Context context) {
        this.mContext = context;
        this.mApiHelper = new AppApiHelper(context);
        this.mDatabaseHelper = new DatabaseHelper(context);
        this.mWallpaperHelper = new WallpaperHelper(context);

    }

    /**
     * Reads the source number, with MyRemoteServer.getDefaultTypeDataSource() as the fallback
     * value: 0 loads via loadDataDarkSky, 1 via loadDataAccurateWeather, 2 via loadDataWeatherBit.
     * Any other stored value matches no case, so nothing loads and the observer is never called.
     */
    public void loadDataWithSource(Address address, WeatherDataObserver weatherDataObserver) {
        switch (PreferencesHelper.getInstances().getInt("KEY_DATA_SOURCE_WEATHER", mContext, MyRemoteServer.getDefaultTypeDataSource())) {
            case 0:
                loadDataDarkSky(address, weatherDataObserver);
                break;
            case 1:
                loadDataAccurateWeather(address, weatherDataObserver);
                break;
            case 2:
                loadDataWeatherBit(address, weatherDataObserver);
                break;
        }
    }


    /**
     * Caching step after the WeatherBit zip: saves under mAddress rather than an argument, then
     * re-emits the same Weather and completes. It runs inside flatMap, so an exception thrown by
     * insertAddress reaches the subscriber's onError instead of escaping.
     */
    private Observable<Weather> dataCacheWeatherBit(Weather weather) {
        return Observable.create(emitter -> {
            insertAddress(mAddress, weather);
            emitter.onNext(weather);
            emitter.onComplete();
        });
    }

    /**
     * Saves each Weather the DarkSky request emits, under the address argument, before it travels
     * on; an empty completion saves nothing.
     */
    private Observable<Weather> dataFromDarkSky(final Address address) {
        return getWeatherDataFromDarkSky(address).doOnNext(weather -> insertAddress(address, weather));
    }

    /**
     * Converts the zipped Accurate parts and saves the result under mAddress; the null check only
     * guards the save, the item is passed on either way.
     */
    private Observable<Weather> dataCache(AccurateWeather accurateWeather, final AccurateLocation accurateLocation) {
        return getWeatherEntity(accurateWeather, accurateLocation).doOnNext(weather -> {
            if (weather != null) {
                insertAddress(mAddress, weather);
            }
        });
    }

    /**
     * First half of the loadDataDarkSky fallback; saves any Weather it emits under the address
     * argument before it moves downstream.
     */
    private Observable<Weather> dataFromMyApi(final Address address) {
        return getWeatherDataFromMyApi(address).doOnNext(weather -> insertAddress(address, weather));
    }

    /**
     * Subscriber for loadDataDarkSky. Delivery and the wallpaper fetch happen only while a
     * receiver is set, and the fetch is started after the hand-off, so the receiver gets the data
     * first.
     */
    private Observer<Weather> getObserver() {
        return new Observer<Weather>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Weather weather) {
                if (mWeatherDataObserver != null) {
                    mWeatherDataObserver.onNext(weather);
                    // Reads mAddress, which every load assigns, so the address is the one of
                    // the latest load.
                    mWallpaperHelper.getWallpaperFromFlikr(weather, mAddress);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mWeatherDataObserver != null) {
                    mWeatherDataObserver.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (mWeatherDataObserver != null) mWeatherDataObserver.onComplete();

            }
        };
    }

    /**
     * Runs the Accurate chain for a resolved location: zip subscribes to the three requests on the
     * io scheduler and waits for one item from each. If any request fails it completes empty, so
     * zip completes without an item and the receiver gets onComplete alone.
     */
    private void getWeatherData(final AccurateLocation accurateLocation) {
        Observable.zip(observableCurrently(accurateLocation.locationKey), observableDaily(accurateLocation.locationKey),
                observableHourly(accurateLocation.locationKey), new Function3<AccurateWeather, AccurateWeather, AccurateWeather, AccurateWeather>() {
                    @Override
                    public AccurateWeather apply(AccurateWeather currently, AccurateWeather daily, AccurateWeather hourly) throws Exception {
                        // Each part fills only one field of its own AccurateWeather, so the
                        // combiner copies currently, dailyInfo and hourlyInfo from their
                        // respective parts into a fresh object.
                        AccurateWeather accurateWeather1 = new AccurateWeather();
                        accurateWeather1.currently = currently.currently;
                        accurateWeather1.dailyInfo = daily.dailyInfo;
                        accurateWeather1.hourlyInfo = hourly.hourlyInfo;
                        return accurateWeather1;
                    }
                }).flatMap(new Function<AccurateWeather, ObservableSource<Weather>>() {
            @Override
            public ObservableSource<Weather> apply(AccurateWeather weather) throws Exception {
                // Conversion and caching; an exception thrown while converting arrives below as
                // onError.
                return dataCache(weather, accurateLocation);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // No wallpaper fetch is started here; insertAddress has already queued the
                    // wallpaper service for this address.
                    @Override
                    public void onNext(Weather weather) {
                        if (mWeatherDataObserver != null) {
                            mWeatherDataObserver.onNext(weather);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mWeatherDataObserver != null) {
                            mWeatherDataObserver.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mWeatherDataObserver != null) mWeatherDataObserver.onComplete();
                    }
                });
    }

    /**
     * Wraps the DarkSky request for the address's coordinates and emits at most one Weather.
     */
    private Observable<Weather> getWeatherDataFromDarkSky(final Address address) {
        return Observable.create(emitter -> mApiHelper.getWeatherDataDarkSkyApiCall(address.getLatitude(), address.getLongitude(), new RequestCallBack() {
            @Override
            public void onFailure(RequestApi type, String error) {
                // Only the weather request's failure ends the stream; callbacks tagged with any
                // other request type are ignored.
                if (type.equals(RequestApi.API_WEATHER_DATA)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi type, String response) {
                if (type.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weather = buildWeatherWithResponse(address.formatted_address, response);
                    // A null parse result skips onNext but still completes, so this source ends
                    // empty.
                    if (weather != null) {
                        emitter.onNext(weather);
                    }
                    emitter.onComplete();
                }
            }
        }));
    }

    /**
     * Same contract as getWeatherDataFromDarkSky for getWeatherDataMyApiCall: one Weather then
     * completion, or completion alone on a failed request or a null parse. Completing alone is
     * what lets the concat in loadDataDarkSky fall through to the DarkSky request.
     */
    private Observable<Weather> getWeatherDataFromMyApi(final Address address) {
        return Observable.create(emitter -> mApiHelper.getWeatherDataMyApiCall(address.getLatitude(), address.getLongitude(), new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {

                if (requestType.equals(RequestApi.API_WEATHER_DATA)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {

                if (requestType.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weather = buildWeatherWithResponse(address.formatted_address, response);
                    if (weather != null) {
                        emitter.onNext(weather);
                    }
                    emitter.onComplete();

                }
            }
        }));
    }

    /**
     * Maps the combined Accurate parts into the shared Weather model. Any exception while reading
     * the nested fields, such as an absent sub-object, is caught and routed to onError before
     * onNext, so a half-built Weather is never emitted.
     */
    private Observable<Weather> getWeatherEntity(final AccurateWeather accurateWeather, final AccurateLocation accurateLocation) {
        return Observable.create(new ObservableOnSubscribe<Weather>() {
            @Override
            public void subscribe(final ObservableEmitter<Weather> emitter) throws Exception {
                try {
                    Weather weather = new Weather();
                    //set Current
                    Currently currently = new Currently();
                    // Current values are taken from the metric branch of each measurement as read,
                    // except visibility and wind speed, which go through Utils.convertKmToMi.
                    currently.setSummary(accurateWeather.currently.status);
                    currently.setIcon(WeatherUtils.getTextIcon(accurateWeather.currently.weatherIcon));
                    currently.setPressure(accurateWeather.currently.pressure.metric.value);
                    // Percent to fraction: a cloud cover of 75 becomes 0.75f; humidity below is
                    // scaled the same way, so 80 becomes 0.8f.
                    currently.setCloudCover(((float) accurateWeather.currently.cloudCover / 100.0f));

                    currently.setVisibility(Utils.convertKmToMi(accurateWeather.currently.visibility.metric.value));

                    currently.setApparentTemperature(accurateWeather.currently.apparentTemperature.metric.value);
                    currently.setPrecipType(accurateWeather.currently.precipitationType);
                    currently.setTemperature(accurateWeather.currently.temperature.metric.value);
                    currently.setDewPoint(accurateWeather.currently.dewPoint.metric.value);
                    currently.setOzone("0");
                    currently.setTime(accurateWeather.currently.time);
                    currently.setWindSpeed(Utils.convertKmToMi(accurateWeather.currently.wind.windSpeed.metric.value));
                    currently.setWindBearing(accurateWeather.currently.wind.windDirection.degrees);
                    currently.setHumidity((accurateWeather.currently.humidity / 100.0f));
                    currently.setUvIndex((float) accurateWeather.currently.uvIndex);
                    // Set Hourly
                    Hourly hourly = new Hourly();
                    // With no hourly points, hourly keeps no data and the current precipitation
                    // probability is never set.
                    if (!CollectionUtils.isEmpty(accurateWeather.hourlyInfo.dataHours)) {
                        // The current precipitation probability comes from the first hourly point,
                        // stored as the text of the fraction: 40 becomes "0.4".
                        currently.setPrecipProbability(accurateWeather.hourlyInfo.dataHours.get(0).precipitationProbability / 100.0f + "");
                        List<DataHour> tempHourly = new ArrayList<>();
                        DataHour dataHour;
                        for (int i = 0; i < accurateWeather.hourlyInfo.dataHours.size(); i++) {
                            DataHourPoint dataHourPoint = accurateWeather.hourlyInfo.dataHours.get(i);
                            dataHour = new DataHour();
                            dataHour.setFormatter_address("");
                            dataHour.setSummary(dataHourPoint.iconPhrase);
                            dataHour.setIcon(WeatherUtils.getTextIcon(dataHourPoint.weatherIcon));
                            // Each hourly point takes its pressure from the current conditions,
                            // since it is not read from the point.
                            dataHour.setPressure(currently.getPressure());
                            dataHour.setCloudCover(dataHourPoint.cloudCover / 100.0f);
                            dataHour.setVisibility(Utils.convertKmToMi(dataHourPoint.visibility.visibility));

                            // Hourly temperature, feels-like and dew point pass through
                            // Utils.convertFtoC, while the matching current values above are
                            // stored from the metric branch without conversion.
                            dataHour.setApparentTemperature(Utils.convertFtoC(dataHourPoint.feelsLikeTemperatureHourly.temperature));
                            dataHour.setPrecipType("");
                            dataHour.setPrecipIntensity(dataHourPoint.rainHourly.snow);
                            dataHour.setTemperature(Utils.convertFtoC(dataHourPoint.temperatureHourly.temperatureHourly));
                            dataHour.setDewPoint(Utils.convertFtoC(dataHourPoint.dewPointHourly.dewPoint));
                            dataHour.setOzone("");
                            dataHour.setTime(dataHourPoint.timeMilliSecondHourly);
                            dataHour.setWindSpeed(dataHourPoint.windHourly.speed.value);
                            dataHour.setWindBearing(dataHourPoint.windHourly.direction.degrees);
                            dataHour.setHumidity((dataHourPoint.humidity / 100.0f));
                            // Stored as text of the fraction, as for the current value: a
                            // rainProbability of 40 gives "0.4".
                            dataHour.setPrecipProbability(dataHourPoint.rainProbability / 100.0f + "");
                            dataHour.setUvIndex(dataHourPoint.uvIndex);
                            tempHourly.add(dataHour);
                        }
                        hourly.setData(tempHourly);
                    }
                    // set daily
                    Daily daily = new Daily();
                    Quality quality = new Quality();
                    // With no daily points, daily keeps no data and the Quality object keeps no
                    // data either, though both are still attached to the Weather below.
                    if (!CollectionUtils.isEmpty(accurateWeather.dailyInfo.dataDays)) {
                        List<DataDay> tempDaily = new ArrayList<>();
                        DataDay dataDay;
                        for (DataDayPoint dataDayPoint : accurateWeather.dailyInfo.dataDays) {
                            dataDay = new DataDay();
                            dataDay.setFormatter_address("");
                            dataDay.setSunsetTime(dataDayPoint.sun.currentTimeSunset);
                            dataDay.setIcon(WeatherUtils.getTextIcon(dataDayPoint.dayDetails.icon));
                            dataDay.setSummary(dataDayPoint.dayDetails.statusWeather);
                            // Visibility, pressure, humidity and dew point of every day are copied
                            // from the current conditions rather than read per day.
                            dataDay.setVisibility(currently.getVisibility());
                            dataDay.setPrecipProbability(dataDayPoint.dayDetails.precipitationProbability / 100.0f + "");
                            dataDay.setPrecipIntensity(dataDayPoint.dayDetails.rain.value);
                            dataDay.setTime(dataDayPoint.timeMilliSecondDate);
                            dataDay.setPressure(currently.getPressure());
                            dataDay.setCloudCover(dataDayPoint.dayDetails.cloudCover / 100.0f);
                            // Daily maximum and minimum also pass through Utils.convertFtoC, and
                            // the same two values fill the apparent maximum and minimum below, the
                            // minimum as text.
                            dataDay.setTemperatureMax(Utils.convertFtoC(dataDayPoint.temperature.temperatureMax.value));
                            dataDay.setTemperatureMin(Utils.convertFtoC(dataDayPoint.temperature.temperatureMin.value));
                            dataDay.setMoonPhase(WeatherUtils.moonPhase(dataDayPoint.moon.age));
                            dataDay.setSunriseTime(dataDayPoint.sun.currentTimeSunrise);
                            dataDay.setWindSpeed(dataDayPoint.dayDetails.wind.speed.value);
                            dataDay.setWindBearing(dataDayPoint.dayDetails.wind.direction.degrees);
                            dataDay.setUvIndex(dataDayPoint.airAndPollens.get(5).valueIndex);
                            dataDay.setApparentTemperatureMax(Utils.convertFtoC(dataDayPoint.temperature.temperatureMax.value));
                            dataDay.setApparentTemperatureMin(Utils.convertFtoC(dataDayPoint.temperature.temperatureMin.value) + "");
                            dataDay.setHumidity(currently.getHumidity());
                            dataDay.setDewPoint(currently.getDewPoint());
                            tempDaily.add(dataDay);
                        }
                        daily.setData(tempDaily);

                        QualityData qualityData = new QualityData();
                        // The air quality index is read from the first entry of the first day's
                        // airAndPollens list.
                        qualityData.setAqi(accurateWeather.dailyInfo.dataDays.get(0).airAndPollens.get(0).valueIndex);
                        quality.setData(qualityData);
                    }
                    //Build weather
                    weather.setAqicn_data(quality);
                    weather.setDaily(daily);
                    weather.setHourly(hourly);
                    weather.setCurrently(currently);
                    // Address text comes from mAddress, while offset, zone name and coordinates
                    // come from the resolved location, the numbers stored as text.
                    weather.setAddressFormatted(mAddress.formatted_address);
                    weather.setUpdatedTime(System.currentTimeMillis());
                    weather.setOffset(accurateLocation.timeZone.offset + "");
                    weather.setTimezone(accurateLocation.timeZone.name);
                    weather.setLatitude(accurateLocation.geoPosition.latitude + "");
                    weather.setLongitude(accurateLocation.geoPosition.longitude + "");
                    // The wallpaper URL is the first photo's portrait link and stays unset when
                    // there are no photos.
                    if (!CollectionUtils.isEmpty(accurateWeather.currently.photos)) {
                        weather.setUrl_wallpaper(accurateWeather.currently.photos.get(0).photoPortrait);
                    }
                    emitter.onNext(weather);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    emitter.onComplete();
                    DebugLog.loge(e);
                }

            }
        });
    }

    /**
     * A current-location address replaces the stored current entry; any other address is inserted.
     * Called from doOnNext and from the caching Observables, so it runs once for each delivered
     * Weather, before the receiver sees it.
     */
    private void insertAddress(Address address, Weather weather) {
        if (address.isCurrentAddress) {
            mDatabaseHelper.replaceCurrentAddress(address, weather);
        } else {
            mDatabaseHelper.insertAddress(address, weather);
        }
        // The saved weather then gets its wallpaper, looked up by the address's id.
        Intent wallpaper = new Intent(mContext, WallpaperDataService.class);
        wallpaper.putExtra(WallpaperKeys.WALLPAPER_REFRESH, true);
        wallpaper.putExtra(WallpaperKeys.ADDRESS_ID, address.getId());
        WallpaperDataService.enqueueWork(mContext, wallpaper);
    }

    /**
     * Fetches the current air quality for the coordinates and returns a Weather carrying only
     * aqicn_data, filled from the aqi of the first entry in the data array. A JSON error goes to
     * onError, which fails the whole WeatherBit zip; a failed request completes empty, which
     * empties it.
     */
    private Observable<Weather> observableAqiCurrentlyWeatherBit(final double latitude, final double longitude) {
        return Observable.create(emitter -> mApiHelper.getCurrentAqiWeatherBitApi(latitude, longitude, new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {
                if (RequestApi.API_AQI_BIT.equals(requestType)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {
                if (requestType.equals(RequestApi.API_AQI_BIT)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONArray data = jObj.getJSONArray("data");
                        Weather weather = new Weather();
                        JSONObject jsonObject = data.getJSONObject(0);
                        QualityData qualityData = new QualityData();
                        qualityData.setAqi(jsonObject.getInt("aqi"));
                        Quality quality = new Quality();
                        quality.setData(qualityData);
                        weather.setAqicn_data(quality);
                        emitter.onNext(weather);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                        DebugLog.loge(e);

                    }
                }

            }
        }));
    }

    /**
     * Fetches current conditions for a location key and wraps the first element of the returned
     * list. An empty list completes without an item, which, like a failed request, makes the zip
     * in getWeatherData complete empty.
     */
    private Observable<AccurateWeather> observableCurrently(long locationKey) {
        return Observable.create(new ObservableOnSubscribe<AccurateWeather>() {
            @Override
            public void subscribe(final ObservableEmitter<AccurateWeather> emitter) throws Exception {
                mApiHelper.getCurrentlyForecastAccurateApi(locationKey, new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi requestType, String error) {
                        if (RequestApi.API_CURRENTLY_WEATHER.equals(requestType)) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(RequestApi requestType, String response) {
                        if (RequestApi.API_CURRENTLY_WEATHER.equals(requestType)) {
                            try {
                                List<Current> currently = Utils.toList(response, Current.class);
                                if (!CollectionUtils.isEmpty(currently)) {
                                    AccurateWeather accurateWeather = new AccurateWeather();
                                    accurateWeather.currently = currently.get(0);
                                    emitter.onNext(accurateWeather);
                                }
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds current conditions from the first entry of the data array and returns a Weather with
     * only currently and timezone set; the zip in loadDataWeatherBit takes both from this part.
     */
    private Observable<Weather> observableCurrentlyWeatherBit(final double latitude, final double longitude) {
        return Observable.create(emitter -> mApiHelper.getCurrentForecastWeatherBitApi(latitude, longitude, new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {
                if (requestType.equals(RequestApi.API_CURRENT_BIT)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {
                if (requestType.equals(RequestApi.API_CURRENT_BIT)) {
                    try {
                        Weather weather = new Weather();

                        Currently currently = new Currently();
                        JSONObject jObj = new JSONObject(response);
                        JSONArray data = jObj.getJSONArray("data");
                        JSONObject jsonObject = data.getJSONObject(0);
                        JSONObject weatherBit = jsonObject.getJSONObject("weather");
                        currently.setSummary(weatherBit.getString("description"));
                        currently.setIcon(WeatherBitUtils.icon(weatherBit.getInt("code"), weatherBit.getString("icon")));
                        currently.setPressure(jsonObject.getDouble("pres"));
                        // Percentages become fractions: clouds of 75 gives 0.75, and humidity
                        // below is scaled the same way.
                        currently.setCloudCover((jsonObject.getDouble("clouds")) / 100.0);

                        double visibility = jsonObject.getDouble("vis");
                        // Visibility is converted, then rounded to a whole number: a converted 6.2
                        // is stored as 6.
                        currently.setVisibility(Math.round(Utils.convertKmToMi(visibility)));

                        currently.setApparentTemperature(jsonObject.getDouble("app_temp"));
                        currently.setPrecipType("rain");
                        currently.setPrecipIntensity(jsonObject.getDouble("precip"));
                        currently.setTemperature(jsonObject.getDouble("temp"));
                        currently.setDewPoint(jsonObject.getDouble("dewpt"));
                        currently.setOzone("0");
                        currently.setTime(jsonObject.getLong("ts"));
                        // Wind speed passes through Utils.convertMsToMph, as in
                        // buildWeatherWithResponse and the WeatherBit hourly and daily parsers.
                        currently.setWindSpeed(Utils.convertMsToMph(jsonObject.getDouble("wind_spd")));
                        currently.setWindBearing(jsonObject.getDouble("wind_dir"));
                        currently.setHumidity(jsonObject.getDouble("rh") / 100.0);
                        currently.setUvIndex((float) jsonObject.getDouble("uv"));

                        weather.setCurrently(currently);
                        weather.setTimezone(jsonObject.getString("timezone"));
                        emitter.onNext(weather);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                        DebugLog.loge(e);
                    }
                }
            }
        }));
    }

    /**
     * Parses the whole daily response into DailyInfo and wraps it; a parse exception goes to
     * onError, which fails the zip in getWeatherData.
     */
    private Observable<AccurateWeather> observableDaily(long locationKey) {
        return Observable.create(new ObservableOnSubscribe<AccurateWeather>() {
            @Override
            public void subscribe(final ObservableEmitter<AccurateWeather> emitter) throws Exception {
                mApiHelper.getDailyForecastAccurateApi(locationKey, new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi requestType, String error) {
                        if (RequestApi.API_DAILY_WEATHER.equals(requestType)) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(RequestApi requestType, String response) {
                        if (RequestApi.API_DAILY_WEATHER.equals(requestType)) {
                            try {
                                DailyInfo dailyInfo = Utils.parserObject(response, DailyInfo.class);
                                AccurateWeather accurateWeather = new AccurateWeather();
                                accurateWeather.dailyInfo = dailyInfo;
                                emitter.onNext(accurateWeather);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Builds one DataDay per entry of the data array, in response order, and returns a Weather
     * carrying only daily. Any missing key throws, and the catch sends the whole chain to onError.
     */
    private Observable<Weather> observableDailyWeatherBit(final double latitude, final double longitude) {
        return Observable.create(emitter -> mApiHelper.getDailyForecastWeatherBitApi(latitude, longitude, new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {
                if (requestType.equals(RequestApi.API_DAILY_BIT)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {
                if (requestType.equals(RequestApi.API_DAILY_BIT)) {
                    try {

                        Weather weather = new Weather();
                        List<DataDay> dataDays = new ArrayList<>();
                        JSONObject jObj = new JSONObject(response);
                        JSONArray data = jObj.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            DataDay dataDay = new DataDay();

                            JSONObject jsonObject = data.getJSONObject(i);
                            JSONObject weatherBit = jsonObject.getJSONObject("weather");

                            dataDay.setIcon(WeatherBitUtils.icon(weatherBit.getInt("code"), weatherBit.getString("icon")));
                            dataDay.setSummary(weatherBit.getString("description"));
                            dataDay.setVisibility(Utils.convertKmToMi(jsonObject.getDouble("vis")));
                            dataDay.setPrecipIntensity(jsonObject.getDouble("precip"));
                            // Stored as text of the fraction: a pop of 40 gives "0.4".
                            dataDay.setPrecipProbability(jsonObject.getDouble("pop") / 100.0 + "");
                            dataDay.setOzone(jsonObject.getDouble("ozone") + "");
                            dataDay.setTime(jsonObject.getLong("ts"));
                            dataDay.setPressure(jsonObject.getDouble("pres"));
                            dataDay.setCloudCover((jsonObject.getDouble("clouds")) / 100.0);
                            dataDay.setTemperatureMin(jsonObject.getDouble("min_temp"));
                            dataDay.setDewPoint(jsonObject.getDouble("dewpt"));
                            dataDay.setSunriseTime(jsonObject.getLong("sunrise_ts"));
                            dataDay.setSunsetTime(jsonObject.getLong("sunset_ts"));
                            dataDay.setWindSpeed(Utils.convertMsToMph(jsonObject.getDouble("wind_spd")));
                            dataDay.setHumidity(jsonObject.getDouble("rh") / 100.0);
                            dataDay.setMoonPhase(jsonObject.getDouble("moon_phase_lunation"));
                            dataDay.setWindBearing(jsonObject.getDouble("wind_dir"));
                            dataDay.setTemperatureMax(jsonObject.getDouble("max_temp"));
                            dataDay.setUvIndex((float) jsonObject.getDouble("uv"));
                            dataDays.add(dataDay);
                        }

                        Daily daily = new Daily();
                        daily.setData(dataDays);
                        weather.setDaily(daily);
                        emitter.onNext(weather);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                        DebugLog.loge(e);

                    }
                }
            }
        }));
    }

    /**
     * Parses the response as a list of hourly points and wraps it in HourlyInfo; getWeatherEntity
     * checks this list for emptiness before mapping it.
     */
    private Observable<AccurateWeather> observableHourly(long locationKey) {
        return Observable.create(new ObservableOnSubscribe<AccurateWeather>() {
            @Override
            public void subscribe(final ObservableEmitter<AccurateWeather> emitter) throws Exception {
                mApiHelper.getHourlyForecastAccurateApi(locationKey, new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi requestType, String error) {
                        if (RequestApi.API_HOURLY_WEATHER.equals(requestType)) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(RequestApi requestType, String response) {
                        if (RequestApi.API_HOURLY_WEATHER.equals(requestType)) {
                            try {
                                List<DataHourPoint> data = Utils.toList(response, DataHourPoint.class);
                                HourlyInfo hourlyInfo = new HourlyInfo();
                                hourlyInfo.dataHours = data;
                                AccurateWeather accurateWeather = new AccurateWeather();
                                accurateWeather.hourlyInfo = hourlyInfo;
                                emitter.onNext(accurateWeather);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one DataHour per entry of the data array, in response order, and returns a Weather
     * carrying only hourly; a missing key sends the chain to onError.
     */
    private Observable<Weather> observableHourlyWeatherBit(final double latitude, final double longitude) {
        return Observable.create(emitter -> mApiHelper.getHourlyForecastWeatherBitApi(latitude, longitude, new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {
                if (requestType.equals(RequestApi.API_HOURLY_BIT)) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {
                if (requestType.equals(RequestApi.API_HOURLY_BIT)) {
                    try {
                        Weather weather = new Weather();

                        List<DataHour> dataHourList = new ArrayList<>();
                        JSONObject jObj = new JSONObject(response);
                        JSONArray data = jObj.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            DataHour dataHour = new DataHour();

                            JSONObject jsonObject = data.getJSONObject(i);
                            JSONObject weatherBit = jsonObject.getJSONObject("weather");
                            dataHour.setSummary(weatherBit.getString("description"));
                            dataHour.setIcon(WeatherBitUtils.icon(weatherBit.getInt("code"), weatherBit.getString("icon")));
                            dataHour.setPressure(jsonObject.getDouble("pres"));
                            dataHour.setCloudCover((jsonObject.getDouble("clouds")) / 100.0);
                            dataHour.setVisibility(Utils.convertKmToMi(jsonObject.getDouble("vis")));
                            dataHour.setApparentTemperature(jsonObject.getDouble("app_temp"));
                            dataHour.setPrecipType("0");
                            dataHour.setPrecipIntensity(jsonObject.getDouble("precip"));
                            dataHour.setTemperature(jsonObject.getDouble("temp"));
                            dataHour.setDewPoint(jsonObject.getDouble("dewpt"));
                            dataHour.setOzone(jsonObject.getString("ozone"));
                            dataHour.setTime(jsonObject.getLong("ts"));
                            dataHour.setWindSpeed(Utils.convertMsToMph(jsonObject.getDouble("wind_spd")));
                            dataHour.setHumidity(jsonObject.getDouble("rh") / 100.0);
                            dataHour.setWindBearing(jsonObject.getDouble("wind_dir"));
                            // Dividing the double by the int 100 still keeps the fraction: a pop
                            // of 40.0 gives "0.4".
                            dataHour.setPrecipProbability((jsonObject.getDouble("pop")) / 100 + "");
                            dataHour.setUvIndex((float) jsonObject.getDouble("uv"));

                            dataHourList.add(dataHour);
                        }
                        Hourly hourly = new Hourly();
                        hourly.setData(dataHourList);
                        weather.setHourly(hourly);
                        emitter.onNext(weather);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                        DebugLog.loge(e);
                    }
                }

            }

        }));
    }

    private Observable<AccurateWeather> observableQuality(long locationKey) {
        return Observable.create(new ObservableOnSubscribe<AccurateWeather>() {
            @Override
            public void subscribe(final ObservableEmitter<AccurateWeather> emitter) throws Exception {
                mApiHelper.getQualityForecastAccurateApi(locationKey, new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi requestType, String error) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestApi requestType, String response) {

                    }
                });
            }
        });
    }

    /**
     * Stores the address and receiver first, so the early error and every later delivery use them.
     * Offline, the receiver gets onError(null) at once. Otherwise the coordinates are resolved to
     * a location whose key drives getWeatherData; a failed lookup also reports onError(null).
     */
    public void loadDataAccurateWeather(final Address address, final WeatherDataObserver weatherDataObserver) {
        this.mAddress = address;
        this.mWeatherDataObserver = weatherDataObserver;
        if (!UtilsLib.isNetworkConnect(mContext)) {
            if (mWeatherDataObserver != null) {
                mWeatherDataObserver.onError(null);
            }
            return;
        }
        mApiHelper.getAddressAccurateWithLatLng(address.latitude, address.longitude, new RequestCallBack() {
            @Override
            public void onFailure(RequestApi requestType, String error) {
                if (RequestApi.API_GET_ADDRESS.equals(requestType)) {
                    if (mWeatherDataObserver != null) {
                        mWeatherDataObserver.onError(null);
                    }
                }
            }

            @Override
            public void onSuccess(RequestApi requestType, String response) {
                if (requestType.equals(RequestApi.API_GET_ADDRESS)) {
                    try {
                        // Exceptions from parsing or from starting the chain land in the catch
                        // below; errors inside the chain reach the receiver through
                        // getWeatherData's subscriber.
                        AccurateLocation accurateLocation = Utils.parserObject(response, AccurateLocation.class);
                        getWeatherData(accurateLocation);
                    } catch (Exception e) {
                        if (mWeatherDataObserver != null) {
                            mWeatherDataObserver.onError(e);
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets mAddress. The cache write uses the address argument, while the wallpaper lookup
     * in getObserver reads the field.
     */
    public void loadDataDarkSky(final Address address, final WeatherDataObserver weatherDataObserver) {
        // The fields are set before the connectivity check so that onError(null) reaches this
        // call's receiver.
        this.mWeatherDataObserver = weatherDataObserver;
        this.mAddress = address;
        if (!UtilsLib.isNetworkConnect(mContext)) {
            if (mWeatherDataObserver != null) {
                mWeatherDataObserver.onError(null);
            }
            return;
        }
        // concat subscribes to the second source only after the first completes, and firstElement
        // stops at the first Weather. If dataFromMyApi emits, the DarkSky request is never made;
        // if it completes empty, the DarkSky result is used; if both are empty, the receiver gets
        // onComplete alone.
        Observable.concat(dataFromMyApi(address), dataFromDarkSky(address)).
                firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(getObserver());
    }

    /**
     * Stores the receiver and address, reports onError(null) when offline, and otherwise zips the
     * four WeatherBit requests into one Weather that is cached and then delivered on the main
     * thread.
     */
    public void loadDataWeatherBit(final Address address, final WeatherDataObserver weatherDataObserver) {
        mWeatherDataObserver = weatherDataObserver;
        this.mAddress = address;

        double latitude = mAddress.getLatitude();
        double longitude = mAddress.getLongitude();

        if (!UtilsLib.isNetworkConnect(mContext)) {
            if (mWeatherDataObserver != null) {
                mWeatherDataObserver.onError(null);
            }
            return;
        }
        // All four WeatherBit requests must each emit one Weather before a result is built. If any
        // completes empty, the chain completes with no item, and the caller then receives
        // onComplete without onNext.
        Observable.zip(observableCurrentlyWeatherBit(latitude, longitude), observableAqiCurrentlyWeatherBit(latitude, longitude),
                observableHourlyWeatherBit(latitude, longitude), observableDailyWeatherBit(latitude, longitude), (currently, quality, hourly, daily) -> {
                    // Each part carries a different piece: current conditions and time zone come
                    // from the first, air quality from the second, hourly from the third and daily
                    // from the fourth. Address text, coordinates and update time come from
                    // mAddress and the clock.
                    Weather weather = new Weather();

                    weather.setTimezone(currently.getTimezone());
                    weather.setCurrently(currently.getCurrently());
                    weather.setAqicn_data(quality.getAqicn_data());
                    weather.setHourly(hourly.getHourly());
                    weather.setDaily(daily.getDaily());

                    weather.setAddressFormatted(mAddress.formatted_address);
                    weather.setUpdatedTime(System.currentTimeMillis());
                    weather.setLatitude("" + mAddress.latitude);
                    weather.setLongitude("" + mAddress.longitude);
                    // Hours now, as AccuWeather's GmtOffset gives them: a zone at +5:30 gives
                    // 5.5, and daylight saving counts. An unrecognised ID resolves to GMT, which
                    // gives 0.
                    double offset = TimeZone.getTimeZone(currently.getTimezone()).getOffset(System.currentTimeMillis()) / (60 * 60 * 1000.0);
                    DebugLog.logd("timezone :: " + currently.getTimezone());
                    // Stored as text: an offset of 5.5 becomes "5.5", and a zero offset "0.0".
                    weather.setOffset(String.valueOf(offset));

                    return weather;
                }).flatMap(this::dataCacheWeatherBit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Receives the cached Weather; unlike loadDataDarkSky, no wallpaper fetch is
                    // started from here.
                    @Override
                    public void onNext(Weather weather) {
                        if (mWeatherDataObserver != null) {
                            mWeatherDataObserver.onNext(weather);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mWeatherDataObserver != null) {
                            mWeatherDataObserver.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mWeatherDataObserver != null) mWeatherDataObserver.onComplete();
                    }
                });
    }
}
