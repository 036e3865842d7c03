/*
 * Shows the NOAA radar tab: a Google map built in code and centred on the arguments' coordinates,
 * with one Aeris tile overlay and one temperature marker. The map arrives asynchronously in
 * onMapReady, and the place arrives through setWeatherForRadar, in either order. Both paths call
 * showMarker, which waits until both are present, so the marker appears after whichever comes
 * last. Choosing a layer from the menu goes through buildMapRadar to showLayer, which swaps the
 * overlay. Fragment lifecycle calls are forwarded to the MapView.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.maps.fields.LayerTask;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarKeys;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;
import com.weather.forcast.accurate.weatherlive.maps.fields.TemperatureInfoData;
import com.weather.forcast.accurate.weatherlive.maps.fields.TemperatureWindowAdapter;
import com.weather.forcast.accurate.weatherlive.maps.helper.RadarCenter;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.core.communication.AerisEngine;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * NOAA radar tab: a Google map centred on the place, with the chosen Aeris weather layer laid over
 * it as map tiles and the place's temperature on a marker. The map needs Play services; without
 * them it shows its own notice and stays empty, while the layer menu still works.
 */
public class MyMapFragment extends BaseRadarFragment implements OnMapReadyCallback {

    /**
     * Argument keys for the centre coordinates written by newInstances.
     */
    private static final String KEY_LATITUDE = "KEY_LATITUDE";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    /**
     * Starting camera zoom for the map.
     */
    private static final float ZOOM_RADAR = 6f;
    /**
     * Aeris map tiles: keys, layer, zoom, x and y.
     */
    private static final String URL_AERIS_TILE = "https://maps.aerisapi.com/%s_%s/%s/%d/%d/%d/current.png";

    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;

    /**
     * Built in onCreateView rather than taken from the layout; the lifecycle methods below assume
     * it exists.
     */
    private MapView mMapView;
    /**
     * Null until onMapReady; showMarker and showLayer do nothing while it is null.
     */
    private GoogleMap mGoogleMap;
    /**
     * Only one overlay is kept, and it is removed before a new one is added.
     */
    private TileOverlay mTileOverlay;
    private Marker mMarker;
    /**
     * Set by setWeatherForRadar; showMarker needs both this and the map.
     */
    private Address mAddress;
    private AppUnits mAppUnits;

    /**
     * The map is centred on lat, lng. No address name is passed, so the presenter hands over the
     * newest place, whose weather the marker shows.
     */
    public static MyMapFragment newInstances(double lat, double lng) {
        MyMapFragment fragment = new MyMapFragment();
        Bundle args = new Bundle();
        args.putString(RadarKeys.KEY_RADAR_SOURCE, RadarKeys.RADAR_NOAA);
        args.putDouble(KEY_LATITUDE, lat);
        args.putDouble(KEY_LONGITUDE, lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResourceId() {
        return R.layout.fragment_radar_my_map;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Without the coordinate keys, Bundle.getDouble returns 0.0, so the map would centre on 0,
        // 0.
        LatLng center = new LatLng(getArguments().getDouble(KEY_LATITUDE), getArguments().getDouble(KEY_LONGITUDE));
        mMapView = new MapView(getContext(), new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(center, ZOOM_RADAR)));
        // Below the menu panels of the layout's root.
        ((ViewGroup) frPanelRadar.getParent()).addView(mMapView, 0);
        // The MapView needs onCreate before getMapAsync; null means no saved map state is
        // restored.
        mMapView.onCreate(null);
        mMapView.getMapAsync(this);
        // Reads the layers the Aeris keys permit, in the background.
        new LayerTask(new AerisAmp(getContext())).execute();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        TemperatureWindowAdapter windowAdapter = new TemperatureWindowAdapter(getContext());
        mGoogleMap.setInfoWindowAdapter(windowAdapter);
        mGoogleMap.setOnInfoWindowClickListener(windowAdapter);
        // Starts with the layer type that RadarCenter holds for the NOAA source.
        showLayer(RadarCenter.getRadarTypeWithSource(getContext(), RadarKeys.RADAR_NOAA));
        // Covers the case where setWeatherForRadar ran before the map was ready.
        showMarker();
    }

    @Override
    public void setWeatherForRadar(Address address, AppUnits appUnits) {
        mAddress = address;
        mAppUnits = appUnits;
        // Covers the case where the map was ready first.
        showMarker();
    }

    /**
     * Puts the place's current temperature and icon on a marker at the place.
     */
    private void showMarker() {
        if (mGoogleMap == null || mAddress == null) return;
        // Reads the saved weather from the database on every call; without a row for this address,
        // no marker is shown.
        Weather weather = new DatabaseHelper(getContext()).getWeatherWithAddressName(mAddress.getFormatted_address());
        if (weather == null) return;
        double temperature = weather.getCurrently().getTemperature();
        // The stored temperature is passed through Utils.convertCtoF only when the unit setting
        // matches F, ignoring case; it is then rounded, so 21.6 becomes "22".
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
            temperature = Utils.convertCtoF(temperature);
        }
        // The drawable id is turned back into its resource entry name, because the info window
        // data holds the icon as text.
        String icon = getResources().getResourceEntryName(WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
        // Removes the previous marker so repeated calls leave only one.
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mAddress.getLatitude(), mAddress.getLongitude())));
        // TemperatureWindowAdapter reads this tag, and showInfoWindow opens the window at once.
        mMarker.setTag(new TemperatureInfoData(icon, String.valueOf(Math.round(temperature))));
        mMarker.showInfoWindow();
    }

    /**
     * Replaces the weather tiles over the map with those of the given radar type.
     */
    private void showLayer(String radarType) {
        if (mGoogleMap == null) return;
        // The layer name is worked out once and captured by the tile provider below.
        final String layer = getAerisLayer(radarType);
        if (mTileOverlay != null) {
            mTileOverlay.remove();
        }
        // Tiles are 256 by 256 pixels; the map asks getTileUrl for each tile in view, and a null
        // URL leaves that tile empty.
        mTileOverlay = mGoogleMap.addTileOverlay(new TileOverlayOptions().tileProvider(new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                AerisEngine engine = AerisEngine.getInstance();
                try {
                    // Locale.US keeps the zoom and tile numbers in ASCII digits on any device
                    // locale; the keys are read from AerisEngine for each tile.
                    return new URL(String.format(Locale.US, URL_AERIS_TILE, engine.getClientId(), engine.getClientSecret(), layer, zoom, x, y));
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        }));
    }

    /**
     * The Aeris layer for each entry of the NOAA menu; temperatures by default.
     */
    private static String getAerisLayer(String radarType) {
        // Names are compared without case, and anything unmatched, null included, falls back to
        // temperatures.
        if (RadarType.WIND_SPEED.toString().equalsIgnoreCase(radarType)) return "wind-speeds";
        if (RadarType.PRECIPITATION_RATE.toString().equalsIgnoreCase(radarType)) return "radar";
        if (RadarType.CLOUDS.toString().equalsIgnoreCase(radarType)) return "satellite";
        return "temperatures";
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
        // Called when a layer is picked from the menu: the overlay is swapped, then the menu
        // closes.
        showLayer(radarLayer.type);
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must be resumed along with the fragment, or the map stops drawing.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment itself.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed before the fragment's view is released.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
