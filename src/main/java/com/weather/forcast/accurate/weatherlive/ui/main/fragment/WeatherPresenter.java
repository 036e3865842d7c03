/*
 * Loads the weather for one saved address in two stages and hands each result to the attached
 * WeatherMvp view. initData looks up the address and calls getWeatherByAddress. That method reads
 * cached weather on an io thread and shows it at once, then flatMaps into dataFromApi, which
 * fetches only when WeatherUtils asks for a reload. The context must be a MainActivity, because
 * both stages post UI work through its runOnUiThread.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import android.content.Context;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WeatherPresenter extends BasePresenter<WeatherMvp> {
  private Address mAddress;
  private Context mContext;
  private DatabaseHelper mDataHelper;
  private WeatherDataProvider mWeatherDataProvider;

  public WeatherPresenter(Context mContext) {
    this.mContext = mContext;
    this.mDataHelper = new DatabaseHelper(this.mContext);
    this.mWeatherDataProvider = new WeatherDataProvider(this.mContext);
  }

  public void initData(long mAddressId) {
    mAddress = mDataHelper.getAddressById(mAddressId);
    // Without a network this shows a toast and stops the spinner, but still goes on to load, so
    // the cached weather is shown and the fetch step runs anyway.
    if (!UtilsLib.isNetworkConnect(mContext)) {
      UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
      getMvpView().hideLoading();
    }
    if (mAddress != null) {
      getWeatherByAddress();
    }
  }

  private Observable<Weather> dataFromApi(Weather mWeather) {
    return Observable.create(new ObservableOnSubscribe<Weather>() {
      @Override public void subscribe(final ObservableEmitter<Weather> e) throws Exception {
        // The spinner is shown only when a fetch will happen; otherwise the stream completes
        // without adding an item.
        if (WeatherUtils.isReloadWeatherInApp(mWeather, mContext)) {
          ((MainActivity) mContext).runOnUiThread(new Runnable() {
            @Override public void run() {
              if (getMvpView() != null) {
                getMvpView().showLoading();
              }
            }
          });
          mWeatherDataProvider.loadDataWithSource(mAddress,
              new WeatherDataProvider.WeatherDataObserver() {
                // A failed fetch completes the stream instead of raising an error, so the
                // subscriber's onComplete hides the spinner and the cached weather stays on
                // screen.
                @Override public void onError(Throwable t) {
                  if (!e.isDisposed()) {
                    e.onComplete();
                  }
                }

                @Override public void onNext(Weather mWeather) {
                  if (!e.isDisposed()) {
                    e.onNext(mWeather);
                    // Completes after the first fresh result, so at most one fetched item reaches
                    // the subscriber.
                    e.onComplete();
                  }
                }

                @Override public void onComplete() {

                }
              });
        } else {
          if (!e.isDisposed()) {
            e.onComplete();
          }
        }
      }
    });
  }

  private Observable<Weather> dataFromCache() {
    return Observable.create(new ObservableOnSubscribe<Weather>() {
      @Override public void subscribe(ObservableEmitter<Weather> e) throws Exception {
        // Cached weather is looked up by the address's formatted text, not by its id.
        final Weather mWeather = mDataHelper.getWeatherWithAddressName(mAddress.getFormatted_address());
        ((MainActivity) mContext).runOnUiThread(new Runnable() {
          @Override public void run() {
            if (mWeather != null && getMvpView()!=null) {
              getMvpView().setWeatherForViews(mWeather, mDataHelper.getUnitSetting());
            }
          }
        });
        // When nothing is cached, an empty Weather is still emitted so that flatMap reaches
        // dataFromApi; it is never shown, because the UI post above checks for null.
        e.onNext(mWeather != null ? mWeather : new Weather());
        e.onComplete();
      }
    });
  }

  private void getWeatherByAddress() {
    dataFromCache()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap((Function<Weather, ObservableSource<Weather>>) weather -> dataFromApi(weather))
        .subscribe(new Observer<Weather>() {
          @Override public void onSubscribe(Disposable d) {
          }

          // Gets only fetched results, because the cached weather was already delivered from
          // inside dataFromCache.
          @Override public void onNext(Weather weather) {
            if (weather != null && getMvpView()!=null) {
              getMvpView().setWeatherForViews(weather, mDataHelper.getUnitSetting());
            }
          }

          @Override public void onError(Throwable e) {
            if (getMvpView()!=null) {
              getMvpView().hideLoading();
            }
          }

          @Override public void onComplete() {
            if (getMvpView()!=null) {
              getMvpView().hideLoading();
            }
          }
        });
  }

  @Override public void updateUnit() {
    super.updateUnit();
    AppUnits itemUnit = mDataHelper.getUnitSetting();
    if (getMvpView() != null) {
      getMvpView().setAppUnitForViews(itemUnit);
    }
  }

  @Override public void updateIcon() {
    super.updateIcon();
    if (getMvpView() != null) {
      getMvpView().changeIconSet();
    }
  }
}
