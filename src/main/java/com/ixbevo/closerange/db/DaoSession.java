/*
 * Holds one MessageDbDao for a database. The constructor copies that DAO's config from the shared
 * map, gives the copy the requested identity scope, builds the DAO on it and registers it for
 * MessageDb.
 */
package com.ixbevo.closerange.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DAOs, in the form greenDAO's generator writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDbDaoConfig;

    private final MessageDbDao messageDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Working on a clone keeps the identity scope set next on this session's own config, not
        // on the map's config.
        messageDbDaoConfig = daoConfigMap.get(MessageDbDao.class).clone();
        messageDbDaoConfig.initIdentityScope(type);

        messageDbDao = new MessageDbDao(messageDbDaoConfig, this);

        registerDao(MessageDb.class, messageDbDao);
    }

    public MessageDbDao getMessageDbDao() {
        return messageDbDao;
    }
}
