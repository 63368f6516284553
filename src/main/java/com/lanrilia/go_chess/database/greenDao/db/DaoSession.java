/*
 * Builds the two DAOs for one session from the master's configs and registers each under its
 * entity class. Insert, update and load then pick the table by the exact class of the entity
 * passed.
 */
package com.lanrilia.go_chess.database.greenDao.db;

import com.lanrilia.go_chess.bean.BaseTextBean;
import com.lanrilia.go_chess.bean.BaseTextCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** One unit of work over the database; insert and load find the DAO by the entity's class. */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each session clones the config so that the identity scope set up on the next line
        // belongs to this session alone.
        DaoConfig textConfig = daoConfigMap.get(BaseTextBeanDao.class).clone();
        textConfig.initIdentityScope(type);
        registerDao(BaseTextBean.class, new BaseTextBeanDao(textConfig, this));
        DaoConfig collectConfig = daoConfigMap.get(BaseTextCollectBeanDao.class).clone();
        collectConfig.initIdentityScope(type);
        // Lookup is by exact class, so a BaseTextCollectBean lands in the favourite table even
        // though it extends BaseTextBean.
        registerDao(BaseTextCollectBean.class, new BaseTextCollectBeanDao(collectConfig, this));
    }
}
