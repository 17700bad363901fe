/*
 * Holds one DAO per entity type for a single session. The constructor clones each DAO's config
 * from the map that DaoMaster built and gives each clone its own identity scope of the requested
 * type. It then builds the DAOs on those clones and registers them by entity class; clear()
 * empties those scopes.
 */
package com.brabevia.a.library.ui.ent;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a per-session clone, so the caches of one session never hold another
     * session's entities.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig yADynamicInfoDaoConfig;
    private final DaoConfig chatMessageInfoDaoConfig;
    private final DaoConfig sendMessageInfoDaoConfig;
    private final DaoConfig commentInfoDaoConfig;

    private final UserInfoDao userInfoDao;
    private final YADynamicInfoDao yADynamicInfoDao;
    private final ChatMessageInfoDao chatMessageInfoDao;
    private final SendMessageInfoDao sendMessageInfoDao;
    private final CommentInfoDao commentInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain all five DAO classes, as DaoMaster's constructor ensures; a missing
        // entry makes get return null and the clone call throw.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        // Creates a fresh cache on the clone, so nothing is shared with the master's config.
        userInfoDaoConfig.initIdentityScope(type);

        yADynamicInfoDaoConfig = daoConfigMap.get(YADynamicInfoDao.class).clone();
        yADynamicInfoDaoConfig.initIdentityScope(type);

        chatMessageInfoDaoConfig = daoConfigMap.get(ChatMessageInfoDao.class).clone();
        chatMessageInfoDaoConfig.initIdentityScope(type);

        sendMessageInfoDaoConfig = daoConfigMap.get(SendMessageInfoDao.class).clone();
        sendMessageInfoDaoConfig.initIdentityScope(type);

        commentInfoDaoConfig = daoConfigMap.get(CommentInfoDao.class).clone();
        commentInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, since each DAO takes its identity
        // scope from the config it is given.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        yADynamicInfoDao = new YADynamicInfoDao(yADynamicInfoDaoConfig, this);
        chatMessageInfoDao = new ChatMessageInfoDao(chatMessageInfoDaoConfig, this);
        sendMessageInfoDao = new SendMessageInfoDao(sendMessageInfoDaoConfig, this);
        commentInfoDao = new CommentInfoDao(commentInfoDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic insert, update and load
        // calls can find the right DAO.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(YADynamicInfo.class, yADynamicInfoDao);
        registerDao(ChatMessageInfo.class, chatMessageInfoDao);
        registerDao(SendMessageInfo.class, sendMessageInfoDao);
        registerDao(CommentInfo.class, commentInfoDao);
    }

    public void clear() {
        // Drops only the cached entities; the database rows are untouched, and later loads build
        // fresh objects.
        userInfoDaoConfig.clearIdentityScope();
        yADynamicInfoDaoConfig.clearIdentityScope();
        chatMessageInfoDaoConfig.clearIdentityScope();
        sendMessageInfoDaoConfig.clearIdentityScope();
        commentInfoDaoConfig.clearIdentityScope();
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public YADynamicInfoDao getYADynamicInfoDao() {
        return yADynamicInfoDao;
    }

    public ChatMessageInfoDao getChatMessageInfoDao() {
        return chatMessageInfoDao;
    }

    public SendMessageInfoDao getSendMessageInfoDao() {
        return sendMessageInfoDao;
    }

    public CommentInfoDao getCommentInfoDao() {
        return commentInfoDao;
    }

}
