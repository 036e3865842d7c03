package com.weather.forcast.accurate.weatherlive.data.model.weather;

/**
 * The air quality of a Weather. Only its id is stored here; its reading is a QualityData row
 * whose qualityId is this id.
 */
public class Quality {

    private Long id;

    public QualityData data;

    public Quality() {
    }

    public Quality(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setData(QualityData data) {
        this.data = data;
    }
}
