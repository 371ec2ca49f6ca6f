/*
 * Room data-access interface for two tables of tracking points, login points and common points,
 * which share the same set of operations. The LiveData queries list a table newest first by
 * insertTime, or watch one row by id, and Room emits again whenever that table changes. The plain
 * List queries run on the calling thread and filter rows by the isUploadSuccess flag. Inserts and
 * updates replace rows on conflict.
 */
package com.zalvavo.module_comm.dbimkit.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvavo.module_comm.point.BurialPointCommonEntity;
import com.zalvavo.module_comm.point.BurialPointLoginEntity;

import java.util.List;

@androidx.room.Dao
public interface PointDao {
    //获取login点位
    @Query("select * from BurialPointLoginEntity order by insertTime desc")
    LiveData<List<BurialPointLoginEntity>> getPointLoginList();

    /**
     * Synchronous, so by default Room rejects it on the main thread unless the database allows
     * main-thread queries; isUploadSuccess is an int flag and only rows with exactly that value
     * are returned.
     */
    @Query("select * from BurialPointLoginEntity where isUploadSuccess =:isUploadSuccess")
    List<BurialPointLoginEntity> getPointLoginListSycn(int isUploadSuccess);

    @Query("select * from BurialPointLoginEntity where id = :id")
    LiveData<BurialPointLoginEntity> getPointLogin(int id);

    //获取其他点位
    @Query("select * from BurialPointCommonEntity order by insertTime desc")
    LiveData<List<BurialPointCommonEntity>> getPointCommonList();

    @Query("select * from BurialPointCommonEntity where isUploadSuccess =:isUploadSuccess")
    List<BurialPointCommonEntity> getPointCommonListSycn(int isUploadSuccess);

    /**
     * Returns every common point whatever its upload state, with no ORDER BY, so the order is not
     * defined.
     */
    @Query("select * from BurialPointCommonEntity")
    List<BurialPointCommonEntity> getPointCommonListSycn();

    @Query("select * from BurialPointCommonEntity where id = :id")
    LiveData<BurialPointCommonEntity> getPointCommon(int id);

    //删除登录点
    @Query("DELETE FROM BurialPointLoginEntity WHERE id = :id")
    void deletePointLogin(int id);

    /**
     * Deletes the row whose primary key matches the given entity; its other fields are not
     * compared.
     */
    @Delete
    void deletePointLogin(BurialPointLoginEntity burialPointLoginEntity);

    @Query("DELETE FROM BurialPointLoginEntity")
    void deleteAllPointLogin();

    //删除其他
    @Query("DELETE FROM BurialPointCommonEntity WHERE id = :id")
    void deletePointCommon(int id);

    @Delete
    void deletePoint(BurialPointCommonEntity burialPointCommonEntity);

    @Query("DELETE FROM BurialPointCommonEntity")
    void deleteAllPointCommon();

    /**
     * With REPLACE, a row whose primary key already exists is removed and the new one inserted, so
     * inserting the same entity again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPointLoginList(List<BurialPointLoginEntity> burialPointLoginEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPointLogin(BurialPointLoginEntity burialPointLoginEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPointCommonList(List<BurialPointCommonEntity> burialPointEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPointCommon(BurialPointCommonEntity burialPointEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updatePointLogin(BurialPointLoginEntity burialPointLoginEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updatePointCommon(BurialPointCommonEntity burialPointCommonEntity);

}
