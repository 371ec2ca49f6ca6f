/*
 * Concrete DBManager that Room builds. createOpenHelper supplies the schema at version 2 through
 * RoomOpenHelper, which creates all eight tables on first open and drops and recreates them on a
 * destructive migration. On open it hands the database to the invalidation tracker. TABLES and
 * CREATE_TABLES must stay in step: one drives creation, the other drives dropping, clearing and
 * change tracking. DAO implementations are built lazily, one of each per database object, and
 * share this database. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.zalvavo.module_comm.dbimkit;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalvavo.module_comm.dbimkit.dao.GroupDao;
import com.zalvavo.module_comm.dbimkit.dao.GroupDao_Impl;
import com.zalvavo.module_comm.dbimkit.dao.GroupMemberDao;
import com.zalvavo.module_comm.dbimkit.dao.GroupMemberDao_Impl;
import com.zalvavo.module_comm.dbimkit.dao.PointDao;
import com.zalvavo.module_comm.dbimkit.dao.PointDao_Impl;
import com.zalvavo.module_comm.dbimkit.dao.UserDao;
import com.zalvavo.module_comm.dbimkit.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DBManager 的 Room 实现（本工程没有 Room 注解处理器，按其生成代码的形式手写）。
 * 表结构与 GroupDao_Impl、UserDao_Impl、PointDao_Impl 读写的列一致。
 */
public final class DBManager_Impl extends DBManager {

    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity and the legacy hash. An existing file whose stored hash matches neither
     * fails to open.
     */
    private static final String IDENTITY_HASH = "zalvavo_im_v2";

    /**
     * Every table name the schema owns. Dropping, clearing and invalidation tracking all walk this
     * list, so a new table needs an entry here as well as a statement in CREATE_TABLES.
     */
    private static final String[] TABLES = {"group", "group_notice", "group_exited", "group_member_info_des",
            "group_member", "user", "burial_point_login", "burial_point_common"};

    /**
     * Names are backtick-quoted because group is an SQL keyword. IF NOT EXISTS lets creation run
     * over a file that already holds some of these tables. INTEGER NOT NULL columns reject nulls,
     * so every insert must supply those values.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `portrait_url` TEXT, `name` TEXT, `name_spelling` TEXT, "
                    + "`name_spelling_initial` TEXT, `order_spelling` TEXT, `member_count` INTEGER NOT NULL, "
                    + "`max_member_count` INTEGER NOT NULL, `owner_user_id` TEXT, `owner_user_name` TEXT, `type` INTEGER NOT NULL, "
                    + "`bulletin` TEXT, `bulletin_time` INTEGER NOT NULL, `delete_at` INTEGER, `is_in_contact` INTEGER NOT NULL, "
                    + "`regular_clear_state` INTEGER NOT NULL, `is_mute_all` INTEGER NOT NULL, `certification_status` INTEGER NOT NULL, "
                    + "`member_protection` INTEGER NOT NULL, `nick_name` TEXT, `description` TEXT, `avatar_timestamp` INTEGER NOT NULL, "
                    + "`group_qrcode` TEXT, `is_master` INTEGER NOT NULL, `opt_authority` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `group_notice` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, "
                    + "`createdAt` TEXT, `createdTime` TEXT, `requester_id` TEXT, `requester_nick_name` TEXT, `receiver_id` TEXT, "
                    + "`receiver_nick_name` TEXT, `group_id` TEXT, `group_nick_name` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `group_exited` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quitUserId` TEXT, "
                    + "`quitNickname` TEXT, `quitPortraitUri` TEXT, `quitReason` INTEGER NOT NULL, `quitTime` TEXT, "
                    + "`operatorId` TEXT, `operatorName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `group_member_info_des` (`groupId` TEXT NOT NULL, `memberId` TEXT NOT NULL, "
                    + "`groupNickname` TEXT, `region` TEXT, `phone` TEXT, `WeChat` TEXT, `Alipay` TEXT, `memberDesc` TEXT, "
                    + "PRIMARY KEY(`groupId`, `memberId`))",
            // 群成员表（GroupMemberDao；searchGroup 关联查询也用到）
            "CREATE TABLE IF NOT EXISTS `group_member` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, "
                    + "`name` TEXT, `nick_name` TEXT, `portrait_uri` TEXT, `role` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`group_id`, `user_id`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `portrait_uri` TEXT, `name` TEXT, `name_spelling` TEXT, "
                    + "`name_spelling_initial` TEXT, `alias` TEXT, `alias_spelling` TEXT, `alias_spelling_initial` TEXT, "
                    + "`region` TEXT, `phone_number` TEXT, `friend_status` INTEGER NOT NULL, `order_spelling` TEXT, "
                    + "`st_account` TEXT, `gender` TEXT, `corporation_ame` TEXT, `dept_name` TEXT, `job_status` INTEGER NOT NULL, "
                    + "`post_name` TEXT, `user_code_new` TEXT, `user_code` TEXT, `user_detail_id` TEXT, "
                    + "`postConcurrently_list` TEXT, `avatar_timestamp` INTEGER NOT NULL, `hide_resume` INTEGER NOT NULL, "
                    + "`show_post_calendar` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `burial_point_login` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`appVersion` TEXT, `companyId` TEXT, `companyName` TEXT, `delFlag` TEXT, `deptId` TEXT, `deptName` TEXT, "
                    + "`loginDay` TEXT, `loginDevice` TEXT, `loginMonth` TEXT, `loginTime` TEXT, `loginYear` TEXT, "
                    + "`osType` INTEGER NOT NULL, `osVersion` TEXT, `pathName` TEXT, `userAccount` TEXT, `userAccountNew` TEXT, "
                    + "`isMainPost` TEXT, `isRegular` INTEGER NOT NULL, `postId` TEXT, `postName` TEXT, `postNo` TEXT)",
            "CREATE TABLE IF NOT EXISTS `burial_point_common` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`appVersion` TEXT, `businessType` TEXT, `companyId` TEXT, `companyName` TEXT, `delFlag` TEXT, "
                    + "`deptId` TEXT, `deptName` TEXT, `entryType` TEXT, `loginDevice` TEXT, `optDay` TEXT, `optMonth` TEXT, "
                    + "`optTime` TEXT, `optTimeType` TEXT, `optYear` TEXT, `osType` INTEGER NOT NULL, `osVersion` TEXT, "
                    + "`pathName` TEXT, `userAccount` TEXT, `userAccountNew` TEXT, `useTime` INTEGER NOT NULL, `ext1` TEXT, "
                    + "`ext2` TEXT, `ext3` TEXT, `ext4` TEXT, `isMainPost` TEXT, `isRegular` INTEGER NOT NULL, `postId` TEXT, "
                    + "`postName` TEXT, `postNo` TEXT)"
    };

    /**
     * Built lazily; volatile lets each getter's unlocked fast path see a fully built instance
     * published by another thread.
     */
    private volatile GroupDao _groupDao;
    private volatile GroupMemberDao _groupMemberDao;
    private volatile PointDao _pointDao;
    private volatile UserDao _userDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 2 is the schema version compared with the file. Together with
        // fallbackToDestructiveMigration in DBManager, a file at another version with no matching
        // migration goes through dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                // The master table records IDENTITY_HASH so later opens can check it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks holds any RoomDatabase.Callback objects registered on the builder;
                // the null check covers the case where none were given.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the open connection and starts the invalidation tracker on it before any
                // builder callback's onOpen runs, so those callbacks see a fully initialized
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports any existing schema as valid without comparing columns, so a file whose
                // tables differ from CREATE_TABLES still opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper uses the factory and file name configured on the Room builder, with
        // RoomOpenHelper as the callback that runs create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observed tables are exactly TABLES, with no shadow tables and no views; writes made
        // through Room to these tables notify observers registered for these names.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs run in one transaction, so either every table is emptied or, if one
            // fails, none is.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file. VACUUM, which SQLite refuses inside a transaction, then shrinks it; the
            // inTransaction check skips VACUUM while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the converter classes it needs, and Room checks this against the
        // converters given to the builder. A DAO absent from the map, such as GroupMemberDao,
        // requires none.
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
        result.put(PointDao.class, PointDao_Impl.getRequiredConverters());
        result.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return result;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, and DBManager adds no manual ones, so version changes
        // fall back to dropping and recreating tables.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked locking on this database object: the first caller builds the DAO, and later
     * callers take the volatile fast path and get the same instance. DAOs belong to this instance,
     * so after closeDb the next getInstance builds new ones.
     */
    @Override
    public GroupDao getGroupDao() {
        if (_groupDao != null) {
            return _groupDao;
        }
        synchronized (this) {
            if (_groupDao == null) {
                _groupDao = new GroupDao_Impl(this);
            }
            return _groupDao;
        }
    }

    /**
     * Same lazy pattern as getGroupDao, giving one GroupMemberDao per database instance.
     */
    @Override
    public GroupMemberDao getGroupMemberDao() {
        if (_groupMemberDao != null) {
            return _groupMemberDao;
        }
        synchronized (this) {
            if (_groupMemberDao == null) {
                _groupMemberDao = new GroupMemberDao_Impl(this);
            }
            return _groupMemberDao;
        }
    }

    /**
     * Same lazy pattern as getGroupDao, giving one PointDao per database instance.
     */
    @Override
    public PointDao getPointDao() {
        if (_pointDao != null) {
            return _pointDao;
        }
        synchronized (this) {
            if (_pointDao == null) {
                _pointDao = new PointDao_Impl(this);
            }
            return _pointDao;
        }
    }

    /**
     * Same lazy pattern as getGroupDao, giving one UserDao per database instance.
     */
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDao_Impl(this);
            }
            return _userDao;
        }
    }
}
