package com.weather.forcast.accurate.weatherlive.data.model.weather;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;

import java.util.List;

/**
 * The forecast response's "daily" block: a summary and the list of its DataDay rows, which point
 * back to it by dailyId.
 */
public class Daily {

    private Long id;
    private String summary;
    private String icon;

    public Daily() {
    }

    public Daily(Long id, String summary, String icon) {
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

    public List<DataDay> data;

    /** Used to resolve data; set when the entity is loaded or saved. */
    private transient DaoSession daoSession;

    /**
     * To-many relation: a saved Daily loads its rows on first access; one that was never saved
     * returns the list as it was set or parsed.
     */
    public List<DataDay> getData() {
        if (data == null && daoSession != null) {
            List<DataDay> dataNew = daoSession.getDataDayDao()._queryDaily_Data(id);
            synchronized (this) {
                if (data == null) {
                    data = dataNew;
                }
            }
        }
        return data;
    }

    public void setData(List<DataDay> data) {
        this.data = data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
