/*
 * Holds one session's DAO. The constructor clones the master's config, gives the clone its own
 * identity scope of the requested type, and registers the DAO under its entity class so the
 * generic session methods can find it.
 */
package com.renvitra.shop.greendao;

import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cIrcleNotifationBeanDbDaoConfig;
    private final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps each session's identity cache separate. If DaoMaster has not registered
        // the DAO class, get returns null and clone throws a NullPointerException.
        cIrcleNotifationBeanDbDaoConfig = daoConfigMap.get(CIrcleNotifationBeanDbDao.class).clone();
        cIrcleNotifationBeanDbDaoConfig.initIdentityScope(type);
        cIrcleNotifationBeanDbDao = new CIrcleNotifationBeanDbDao(cIrcleNotifationBeanDbDaoConfig, this);
        registerDao(CIrcleNotifationBeanDb.class, cIrcleNotifationBeanDbDao);
    }

    public CIrcleNotifationBeanDbDao getCIrcleNotifationBeanDbDao() {
        return cIrcleNotifationBeanDbDao;
    }
}
