/*
 * Room database singleton that exposes the group, group member, point and user DAOs. getInstance
 * builds one instance per process on first use, with destructive migration. closeDb drops that
 * singleton and closes it, so the next getInstance opens a fresh database.
 */
package com.zalvavo.module_comm.dbimkit;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalvavo.module_comm.dbimkit.dao.GroupDao;
import com.zalvavo.module_comm.dbimkit.dao.GroupMemberDao;
import com.zalvavo.module_comm.dbimkit.dao.PointDao;
import com.zalvavo.module_comm.dbimkit.dao.UserDao;

/**
 * 本地数据库（群组、用户、埋点）。实现类 DBManager_Impl 由 Room 按命名规则加载。
 * 登录前 closeDb() 关闭，之后 getInstance 重新打开。
 */
public abstract class DBManager extends RoomDatabase {

    private static final String DB_NAME = "zalvavo_im.db";

    private static volatile DBManager sInstance;

    public static DBManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DBManager.class) {
                if (sInstance == null) {
                    // The application context keeps the database from holding on to an activity.
                    // When the schema version changes and no migration is registered, all tables
                    // are dropped and recreated, and stored rows are lost.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), DBManager.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract GroupDao getGroupDao();

    public abstract GroupMemberDao getGroupMemberDao();

    public abstract PointDao getPointDao();

    public abstract UserDao getUserDao();

    public void closeDb() {
        synchronized (DBManager.class) {
            // Only the current singleton is cleared, so closing an older instance cannot drop a
            // newer one; close() runs outside the lock.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        close();
    }
}
