/*
 * Lists the API resources a request can target, each with the path segment written after the base
 * URL. A code with a slash names a sub-resource; for example, OBSERVATIONS_ARCHIVE gives
 * "observations/archive". CUSTOM is what Endpoint reports when it was built from a free name, and
 * PERMISSIONS maps to "oauth2".
 */
package com.weather.map.core.communication;

public enum EndpointType {
    CUSTOM("custom"),
    OBSERVATIONS("observations"),
    OBSERVATIONS_ARCHIVE("observations/archive"),
    OBSERVATIONS_SUMMARY("observations/summary"),
    FORECASTS("forecasts"),
    ADVISORIES("advisories"),
    PLACES("places"),
    PLACES_POSTALCODES("places/postalcodes"),
    PLACES_AIRPORTS("places/airports"),
    RECORDS("records"),
    STORMCELLS("stormcells"),
    STORMREPORTS("stormreports"),
    SUNMOON("sunmoon"),
    SUNMOON_MOONPHASES("sunmoon/moonphases"),
    TIDES("tides"),
    TIDES_STATIONS("tides/stations"),
    VERSION("version"),
    FIRES("fires"),
    COUNTRIES("countries"),
    EARTHQUAKES("earthquakes"),
    NORMALS("normals"),
    NORMALS_STATIONS("normals/stations"),
    LIGHTNING("lightning"),
    PERMISSIONS("oauth2"),
    CONVECTIVE_OUTLOOK("convective/outlook"),
    FIRES_OUTLOOK("fires/outlook"),
    DROUGHTS_MONITOR("droughts/monitor"),
    INDICES_ARTHRITIS("indices/arthritis"),
    INDICES_COLDFLU("indices/coldflu"),
    INDICES_MIGRAINE("indices/migraine"),
    INDICES_SINUS("indices/sinus"),
    INDICES_OUTDOORS("indices/outdoors"),
    INDICES_GOLF("indices/golf"),
    INDICES_BIKING("indices/biking"),
    INDICES_SWIMMING("indices/swimming"),
    INDICES_CAMPFIRES("indices/campfires"),
    INDICES_BEES("indices/bees"),
    PHRASES_OUTLOOK("phrases/outlook"),
    STORMCELLS_SUMMARY("stormcells/summary"),
    STORMREPORTS_SUMMARY("stormreports/summary"),
    THREATS("threats"),
    RIVERS("rivers"),
    RIVERS_GAUGES("rivers/gauges"),
    TROPICAL_CYCLONES("tropicalcyclones"),
    TROPICAL_CYCLONES_ARCHIVES("tropicalcyclones/archive"),
    AIR_QUALITY("airquality"),
    AIR_QUALITY_FORECASTS("airquality/forecasts");

    /**
     * Set once by the constructor and returned unchanged by getCode.
     */
    private String code;

    EndpointType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The switch has only a default branch, so every constant accepts any action, including null.
     * As a result, the support check in the AerisRequest constructors never throws.
     */
    public boolean isActionSupported(Action a) {

        switch(this) {
            default:
                return true;
        }
    }
}
