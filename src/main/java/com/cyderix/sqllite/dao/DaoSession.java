/*
 * Builds one DAO per entity for a single session from the DaoConfigs that DaoMaster registered.
 * Each config is cloned, given an identity scope of the requested type and passed to its DAO. Each
 * DAO is then registered under its entity class, so AbstractDaoSession's generic methods route to
 * it. Configs and DAOs are fixed at construction and last as long as the session, and clear
 * empties every DAO's cached entities without touching the database.
 */
package com.cyderix.sqllite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyderix.sqllite.entity.BrowsingHistoryDB;
import com.cyderix.sqllite.entity.CityListDB;
import com.cyderix.sqllite.entity.ConditionInfoDB;
import com.cyderix.sqllite.entity.HistoryCityDB;
import com.cyderix.sqllite.entity.HistorySearchDB;
import com.cyderix.sqllite.entity.HotCityDB;
import com.cyderix.sqllite.entity.HotSearchDB;
import com.cyderix.sqllite.entity.HttpInformationDB;
import com.cyderix.sqllite.entity.MyCityDB;
import com.cyderix.sqllite.entity.SaleBreadDB;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The session of the app's database (greenDAO): holds one DAO per entity and registers each for its
 * entity class, so the generic insert/load/delete calls of the session reach the right table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each carries this session's identity scope, which
     * clear() empties.
     */
    private final DaoConfig browsingHistoryDBDaoConfig;
    private final DaoConfig cityListDBDaoConfig;
    private final DaoConfig conditionInfoDBDaoConfig;
    private final DaoConfig historyCityDBDaoConfig;
    private final DaoConfig historySearchDBDaoConfig;
    private final DaoConfig hotCityDBDaoConfig;
    private final DaoConfig hotSearchDBDaoConfig;
    private final DaoConfig httpInformationDBDaoConfig;
    private final DaoConfig myCityDBDaoConfig;
    private final DaoConfig saleBreadDBDaoConfig;

    /**
     * One DAO per entity table, each built on the config of the same name above.
     */
    private final BrowsingHistoryDBDao browsingHistoryDBDao;
    private final CityListDBDao cityListDBDao;
    private final ConditionInfoDBDao conditionInfoDBDao;
    private final HistoryCityDBDao historyCityDBDao;
    private final HistorySearchDBDao historySearchDBDao;
    private final HotCityDBDao hotCityDBDao;
    private final HotSearchDBDao hotSearchDBDao;
    private final HttpInformationDBDao httpInformationDBDao;
    private final MyCityDBDao myCityDBDao;
    private final SaleBreadDBDao saleBreadDBDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set on the next line is
        // not shared with other sessions made from the same master. A DAO class not registered in
        // DaoMaster makes get return null and the clone throw.
        browsingHistoryDBDaoConfig = daoConfigMap.get(BrowsingHistoryDBDao.class).clone();
        // The type decides the caching; IdentityScopeType.Session keeps one object per key for the
        // life of this session.
        browsingHistoryDBDaoConfig.initIdentityScope(type);

        cityListDBDaoConfig = daoConfigMap.get(CityListDBDao.class).clone();
        cityListDBDaoConfig.initIdentityScope(type);

        conditionInfoDBDaoConfig = daoConfigMap.get(ConditionInfoDBDao.class).clone();
        conditionInfoDBDaoConfig.initIdentityScope(type);

        historyCityDBDaoConfig = daoConfigMap.get(HistoryCityDBDao.class).clone();
        historyCityDBDaoConfig.initIdentityScope(type);

        historySearchDBDaoConfig = daoConfigMap.get(HistorySearchDBDao.class).clone();
        historySearchDBDaoConfig.initIdentityScope(type);

        hotCityDBDaoConfig = daoConfigMap.get(HotCityDBDao.class).clone();
        hotCityDBDaoConfig.initIdentityScope(type);

        hotSearchDBDaoConfig = daoConfigMap.get(HotSearchDBDao.class).clone();
        hotSearchDBDaoConfig.initIdentityScope(type);

        httpInformationDBDaoConfig = daoConfigMap.get(HttpInformationDBDao.class).clone();
        httpInformationDBDaoConfig.initIdentityScope(type);

        myCityDBDaoConfig = daoConfigMap.get(MyCityDBDao.class).clone();
        myCityDBDaoConfig.initIdentityScope(type);

        saleBreadDBDaoConfig = daoConfigMap.get(SaleBreadDBDao.class).clone();
        saleBreadDBDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, since each DAO takes its
        // identity scope from the config it is given.
        browsingHistoryDBDao = new BrowsingHistoryDBDao(browsingHistoryDBDaoConfig, this);
        cityListDBDao = new CityListDBDao(cityListDBDaoConfig, this);
        conditionInfoDBDao = new ConditionInfoDBDao(conditionInfoDBDaoConfig, this);
        historyCityDBDao = new HistoryCityDBDao(historyCityDBDaoConfig, this);
        historySearchDBDao = new HistorySearchDBDao(historySearchDBDaoConfig, this);
        hotCityDBDao = new HotCityDBDao(hotCityDBDaoConfig, this);
        hotSearchDBDao = new HotSearchDBDao(hotSearchDBDaoConfig, this);
        httpInformationDBDao = new HttpInformationDBDao(httpInformationDBDaoConfig, this);
        myCityDBDao = new MyCityDBDao(myCityDBDaoConfig, this);
        saleBreadDBDao = new SaleBreadDBDao(saleBreadDBDaoConfig, this);

        // Maps each entity class to its DAO, which lets session-level insert, update, delete and
        // load pick the table from the object's class.
        registerDao(BrowsingHistoryDB.class, browsingHistoryDBDao);
        registerDao(CityListDB.class, cityListDBDao);
        registerDao(ConditionInfoDB.class, conditionInfoDBDao);
        registerDao(HistoryCityDB.class, historyCityDBDao);
        registerDao(HistorySearchDB.class, historySearchDBDao);
        registerDao(HotCityDB.class, hotCityDBDao);
        registerDao(HotSearchDB.class, hotSearchDBDao);
        registerDao(HttpInformationDB.class, httpInformationDBDao);
        registerDao(MyCityDB.class, myCityDBDao);
        registerDao(SaleBreadDB.class, saleBreadDBDao);
    }

    /**
     * Drops the cached entities in every identity scope so that later loads read fresh rows; the
     * database contents are unchanged.
     */
    public void clear() {
        browsingHistoryDBDaoConfig.getIdentityScope().clear();
        cityListDBDaoConfig.getIdentityScope().clear();
        conditionInfoDBDaoConfig.getIdentityScope().clear();
        historyCityDBDaoConfig.getIdentityScope().clear();
        historySearchDBDaoConfig.getIdentityScope().clear();
        hotCityDBDaoConfig.getIdentityScope().clear();
        hotSearchDBDaoConfig.getIdentityScope().clear();
        httpInformationDBDaoConfig.getIdentityScope().clear();
        myCityDBDaoConfig.getIdentityScope().clear();
        saleBreadDBDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the same DAO instance on every call for the session's lifetime.
     */
    public BrowsingHistoryDBDao getBrowsingHistoryDBDao() {
        return browsingHistoryDBDao;
    }

    public CityListDBDao getCityListDBDao() {
        return cityListDBDao;
    }

    public ConditionInfoDBDao getConditionInfoDBDao() {
        return conditionInfoDBDao;
    }

    public HistoryCityDBDao getHistoryCityDBDao() {
        return historyCityDBDao;
    }

    public HistorySearchDBDao getHistorySearchDBDao() {
        return historySearchDBDao;
    }

    public HotCityDBDao getHotCityDBDao() {
        return hotCityDBDao;
    }

    public HttpInformationDBDao getHttpInformationDBDao() {
        return httpInformationDBDao;
    }

    public SaleBreadDBDao getSaleBreadDBDao() {
        return saleBreadDBDao;
    }

}
