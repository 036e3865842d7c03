package com.weather.forcast.accurate.weatherlive.data.model.weather;

/**
 * The air quality reading of a Quality; its qualityId is the id of the Quality row it belongs to.
 */
public class QualityData {

    private Long id;
    private Long qualityId;
    private int aqi;

    public QualityData() {
    }

    public QualityData(Long id, Long qualityId, int aqi) {
        this.id = id;
        this.qualityId = qualityId;
        this.aqi = aqi;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQualityId() {
        return qualityId;
    }

    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }
}
