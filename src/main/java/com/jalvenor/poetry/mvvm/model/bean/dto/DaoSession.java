/*
 * Holds the one NovelHistoryDtoDao, built from the config that DaoMaster registered and given the
 * identity scope DaoMaster chose. APP keeps this session in SslHelper.daoSession, and y.v0 reads
 * history through getNovelHistoryDtoDao.
 */
package com.jalvenor.poetry.mvvm.model.bean.dto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final NovelHistoryDtoDao novelHistoryDtoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that setting this session's identity scope leaves the shared config in
        // DaoMaster untouched.
        DaoConfig novelHistoryDtoDaoConfig = daoConfigMap.get(NovelHistoryDtoDao.class).clone();
        novelHistoryDtoDaoConfig.initIdentityScope(type);
        novelHistoryDtoDao = new NovelHistoryDtoDao(novelHistoryDtoDaoConfig, this);
        registerDao(NovelHistoryDto.class, novelHistoryDtoDao);
    }

    public NovelHistoryDtoDao getNovelHistoryDtoDao() {
        return novelHistoryDtoDao;
    }
}
