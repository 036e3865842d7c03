/*
 * Builds one DAO per entity for a single session on one database. The constructor copies each
 * config from the master's map, gives the copy the chosen identity scope, builds the DAO on that
 * copy with a reference back to this session, and then registers entity class to DAO. The configs
 * must exist before the DAOs are built, and the DAOs before they are registered. Every DAO of a
 * session shares that session's caches. clear empties those caches, and the DAO getters always
 * return the same instances.
 */
package com.weather.forcast.accurate.weatherlive.data.model.address;

import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.model.weather.WeatherDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.CurrentlyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.HourlyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DailyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDayDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHourDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Quality;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityData;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity on the same database, with the identity scope given to DaoMaster.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each is this session's own copy, so two sessions never share cached entities.
     */
    private final DaoConfig addressDaoConfig;
    private final DaoConfig weatherDaoConfig;
    private final DaoConfig currentlyDaoConfig;
    private final DaoConfig hourlyDaoConfig;
    private final DaoConfig dailyDaoConfig;
    private final DaoConfig dataDayDaoConfig;
    private final DaoConfig dataHourDaoConfig;
    private final DaoConfig qualityDaoConfig;
    private final DaoConfig qualityDataDaoConfig;

    private final AddressDao addressDao;
    private final WeatherDao weatherDao;
    private final CurrentlyDao currentlyDao;
    private final HourlyDao hourlyDao;
    private final DailyDao dailyDao;
    private final DataDayDao dataDayDao;
    private final DataHourDao dataHourDao;
    private final QualityDao qualityDao;
    private final QualityDataDao qualityDataDao;

    /**
     * daoConfigMap must hold all nine DAO classes; a missing one makes get return null and clone
     * throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so the identity scope set up next belongs
        // to this session only.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        addressDaoConfig.initIdentityScope(type);

        weatherDaoConfig = daoConfigMap.get(WeatherDao.class).clone();
        weatherDaoConfig.initIdentityScope(type);

        currentlyDaoConfig = daoConfigMap.get(CurrentlyDao.class).clone();
        currentlyDaoConfig.initIdentityScope(type);

        hourlyDaoConfig = daoConfigMap.get(HourlyDao.class).clone();
        hourlyDaoConfig.initIdentityScope(type);

        dailyDaoConfig = daoConfigMap.get(DailyDao.class).clone();
        dailyDaoConfig.initIdentityScope(type);

        dataDayDaoConfig = daoConfigMap.get(DataDayDao.class).clone();
        dataDayDaoConfig.initIdentityScope(type);

        dataHourDaoConfig = daoConfigMap.get(DataHourDao.class).clone();
        dataHourDaoConfig.initIdentityScope(type);

        qualityDaoConfig = daoConfigMap.get(QualityDao.class).clone();
        qualityDaoConfig.initIdentityScope(type);

        qualityDataDaoConfig = daoConfigMap.get(QualityDataDao.class).clone();
        qualityDataDaoConfig.initIdentityScope(type);

        // Passing this lets attachEntity give loaded entities this session, as AddressDao does for
        // Address.
        addressDao = new AddressDao(addressDaoConfig, this);
        weatherDao = new WeatherDao(weatherDaoConfig, this);
        currentlyDao = new CurrentlyDao(currentlyDaoConfig, this);
        hourlyDao = new HourlyDao(hourlyDaoConfig, this);
        dailyDao = new DailyDao(dailyDaoConfig, this);
        dataDayDao = new DataDayDao(dataDayDaoConfig, this);
        dataHourDao = new DataHourDao(dataHourDaoConfig, this);
        qualityDao = new QualityDao(qualityDaoConfig, this);
        qualityDataDao = new QualityDataDao(qualityDataDaoConfig, this);

        // Maps each entity class to its DAO, so the generic session calls such as insert(entity)
        // or load(Class, key) find the DAO from the entity's class.
        registerDao(Address.class, addressDao);
        registerDao(Weather.class, weatherDao);
        registerDao(Currently.class, currentlyDao);
        registerDao(Hourly.class, hourlyDao);
        registerDao(Daily.class, dailyDao);
        registerDao(DataDay.class, dataDayDao);
        registerDao(DataHour.class, dataHourDao);
        registerDao(Quality.class, qualityDao);
        registerDao(QualityData.class, qualityDataDao);
    }

    /**
     * Later loads read from the database and build new objects; objects loaded before are no
     * longer the cached ones, but they keep their session reference.
     */
    public void clear() {
        addressDaoConfig.clearIdentityScope();
        weatherDaoConfig.clearIdentityScope();
        currentlyDaoConfig.clearIdentityScope();
        hourlyDaoConfig.clearIdentityScope();
        dailyDaoConfig.clearIdentityScope();
        dataDayDaoConfig.clearIdentityScope();
        dataHourDaoConfig.clearIdentityScope();
        qualityDaoConfig.clearIdentityScope();
        qualityDataDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO on every call for the life of the session.
     */
    public AddressDao getAddressDao() {
        return addressDao;
    }

    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

    public CurrentlyDao getCurrentlyDao() {
        return currentlyDao;
    }

    public HourlyDao getHourlyDao() {
        return hourlyDao;
    }

    public DailyDao getDailyDao() {
        return dailyDao;
    }

    public DataDayDao getDataDayDao() {
        return dataDayDao;
    }

    public DataHourDao getDataHourDao() {
        return dataHourDao;
    }

    public QualityDao getQualityDao() {
        return qualityDao;
    }

    public QualityDataDao getQualityDataDao() {
        return qualityDataDao;
    }
}
