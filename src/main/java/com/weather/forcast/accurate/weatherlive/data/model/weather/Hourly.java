package com.weather.forcast.accurate.weatherlive.data.model.weather;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;

import java.util.List;

/**
 * The forecast response's "hourly" block: a summary and the list of its DataHour rows, which point
 * back to it by hourlyId.
 */
public class Hourly {

    private Long id;
    private String summary;
    private String icon;

    public Hourly() {
    }

    public Hourly(Long id, String summary, String icon) {
        this.id = id;
        this.summary = summary;
        this.icon = icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<DataHour> data;

    /** Used to resolve data; set when the entity is loaded or saved. */
    private transient DaoSession daoSession;

    /**
     * To-many relation: a saved Hourly loads its rows on first access; one that was never saved
     * returns the list as it was set or parsed.
     */
    public List<DataHour> getData() {
        if (data == null && daoSession != null) {
            List<DataHour> dataNew = daoSession.getDataHourDao()._queryHourly_Data(id);
            synchronized (this) {
                if (data == null) {
                    data = dataNew;
                }
            }
        }
        return data;
    }

    public void setData(List<DataHour> data) {
        this.data = data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
