/*
 * Stores and reads two kinds of records: login rows in burial_point_login and general rows in
 * burial_point_common. Both go through the RoomDatabase passed to the constructor. The constructor
 * builds an insert, a delete and an update adapter for each table, plus four reusable DELETE
 * statements, and each write method wraps its adapter or statement call in a transaction on that
 * database. Reads come in two forms: LiveData queries that re-run when their table is invalidated,
 * and blocking queries that run on the caller's thread. Entities and rows are mapped field by
 * field, with each object-valued string column carried as NULL whenever its getter returns null.
 */
package com.zalvavo.module_comm.dbimkit.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvavo.module_comm.point.BurialPointCommonEntity;
import com.zalvavo.module_comm.point.BurialPointLoginEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PointDao over the two tables, holding one adapter or statement per write operation
 * and building read queries on demand. All writes and reads go through the single database handed
 * to the constructor, so a write committed here invalidates the LiveData queries this class
 * created over the same table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDao_Impl implements PointDao {
  // Database used by every adapter, statement and query here. Its beginTransaction and
  // endTransaction pair frames each write, and its invalidation tracker drives the LiveData reads.
  private final RoomDatabase __db;

  // Writes a whole BurialPointLoginEntity as one row, replacing any row whose key or unique value
  // clashes; it is used by both the single and the list insert.
  private final EntityInsertionAdapter<BurialPointLoginEntity> __insertionAdapterOfBurialPointLoginEntity;

  // Same role as the login insertion adapter, but for the 30 columns of burial_point_common.
  private final EntityInsertionAdapter<BurialPointCommonEntity> __insertionAdapterOfBurialPointCommonEntity;

  // Deletes a login row by matching only the entity's id; every other field of the passed entity
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<BurialPointLoginEntity> __deletionAdapterOfBurialPointLoginEntity;

  // Deletes a common row by the entity's id alone, the same way as the login deletion adapter.
  private final EntityDeletionOrUpdateAdapter<BurialPointCommonEntity> __deletionAdapterOfBurialPointCommonEntity;

  // Rewrites every column of the login row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<BurialPointLoginEntity> __updateAdapterOfBurialPointLoginEntity;

  // Rewrites every column of the common row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<BurialPointCommonEntity> __updateAdapterOfBurialPointCommonEntity;

  // Reusable statement that deletes one login row by a plain int id, for callers that have no
  // entity object.
  private final SharedSQLiteStatement __preparedStmtOfDeletePointLogin;

  // Reusable statement that empties burial_point_login; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPointLogin;

  // Reusable statement that deletes one common row by a plain int id.
  private final SharedSQLiteStatement __preparedStmtOfDeletePointCommon;

  // Reusable statement that empties burial_point_common; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPointCommon;

  // Builds all ten adapters and statements against the same database. Each one only supplies SQL
  // through createQuery, plus a bind method where parameters are needed, so no query runs here.
  public PointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBurialPointLoginEntity = new EntityInsertionAdapter<BurialPointLoginEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0). An entity whose id is 0 is therefore
        // written with a NULL id, leaving the key to the database, while any other id is stored as
        // given. With OR REPLACE, inserting an entity with id 7 when row 7 exists replaces that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `burial_point_login` (`id`,`appVersion`,`companyId`,`companyName`,`delFlag`,`deptId`,`deptName`,`loginDay`,`loginDevice`,`loginMonth`,`loginTime`,`loginYear`,`osType`,`osVersion`,`pathName`,`userAccount`,`userAccountNew`,`isMainPost`,`isRegular`,`postId`,`postName`,`postNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointLoginEntity value) {
        // Bind indexes are 1-based and must follow the column list in createQuery exactly. Index 1
        // is id, index 2 is appVersion, and so on up to index 22 for postNo; adding a column means
        // shifting every later index.
        stmt.bindLong(1, value.getId());
        // Each object-valued field gets a null check, because bindString does not take null; a
        // null field is written as SQL NULL instead.
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelFlag());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeptName());
        }
        if (value.getLoginDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginDay());
        }
        if (value.getLoginDevice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginDevice());
        }
        if (value.getLoginMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginMonth());
        }
        if (value.getLoginTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginTime());
        }
        if (value.getLoginYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoginYear());
        }
        // osType has no null branch and goes straight through bindLong, so this column always
        // receives a number from the entity.
        stmt.bindLong(13, value.getOsType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOsVersion());
        }
        if (value.getPathName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPathName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserAccount());
        }
        if (value.getUserAccountNew() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserAccountNew());
        }
        if (value.getIsMainPost() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsMainPost());
        }
        // isRegular, like osType, is bound as a number with no null branch, so the row never gets
        // NULL here from an insert.
        stmt.bindLong(19, value.getIsRegular());
        if (value.getPostId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostId());
        }
        if (value.getPostName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostName());
        }
        if (value.getPostNo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPostNo());
        }
      }
    };
    // Insertion adapter for burial_point_common, following the same id and null rules as the login
    // adapter over a longer column list.
    this.__insertionAdapterOfBurialPointCommonEntity = new EntityInsertionAdapter<BurialPointCommonEntity>(__db) {
      @Override
      public String createQuery() {
        // The 30 columns here must match the 30 bind indexes below one to one. The nullif(?, 0) on
        // id again turns an id of 0 into a database-chosen key, and OR REPLACE overwrites a
        // clashing row.
        return "INSERT OR REPLACE INTO `burial_point_common` (`id`,`appVersion`,`businessType`,`companyId`,`companyName`,`delFlag`,`deptId`,`deptName`,`entryType`,`loginDevice`,`optDay`,`optMonth`,`optTime`,`optTimeType`,`optYear`,`osType`,`osVersion`,`pathName`,`userAccount`,`userAccountNew`,`useTime`,`ext1`,`ext2`,`ext3`,`ext4`,`isMainPost`,`isRegular`,`postId`,`postName`,`postNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointCommonEntity value) {
        // Index 1 is the id, which nullif in the query turns into NULL when it is 0. Indexes 2 to
        // 30 follow the column list order.
        stmt.bindLong(1, value.getId());
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessType());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyName());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDelFlag());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeptName());
        }
        if (value.getEntryType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntryType());
        }
        if (value.getLoginDevice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginDevice());
        }
        if (value.getOptDay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOptDay());
        }
        if (value.getOptMonth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptMonth());
        }
        if (value.getOptTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOptTime());
        }
        if (value.getOptTimeType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOptTimeType());
        }
        if (value.getOptYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOptYear());
        }
        // osType sits at index 16 in this table's column order, not 13 as in the login table,
        // because businessType and the opt fields come before it.
        stmt.bindLong(16, value.getOsType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOsVersion());
        }
        if (value.getPathName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPathName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserAccount());
        }
        if (value.getUserAccountNew() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserAccountNew());
        }
        // useTime is bound as a long with no null branch. It is the only column in this table read
        // back with getLong, so values beyond int range survive the round trip.
        stmt.bindLong(21, value.getUseTime());
        if (value.getExt1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExt3());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExt4());
        }
        if (value.getIsMainPost() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIsMainPost());
        }
        // isRegular is bound at index 27 as a number, with no null branch.
        stmt.bindLong(27, value.getIsRegular());
        if (value.getPostId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPostId());
        }
        if (value.getPostName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPostName());
        }
        if (value.getPostNo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPostNo());
        }
      }
    };
    // Deletion adapter for login entities. handle() binds the entity's id into the WHERE clause
    // and runs the DELETE, so deleting an entity whose id matches no row changes nothing.
    this.__deletionAdapterOfBurialPointLoginEntity = new EntityDeletionOrUpdateAdapter<BurialPointLoginEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key decides which row goes; two entities with the same id delete the same row
        // whatever their other fields hold.
        return "DELETE FROM `burial_point_login` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointLoginEntity value) {
        // The single parameter is the id; no other getter is read for a delete.
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletion adapter for common entities, again keyed on id alone.
    this.__deletionAdapterOfBurialPointCommonEntity = new EntityDeletionOrUpdateAdapter<BurialPointCommonEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `burial_point_common` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointCommonEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter for login entities. The statement sets every column, so fields left null on
    // the entity overwrite stored values with NULL rather than keeping them.
    this.__updateAdapterOfBurialPointLoginEntity = new EntityDeletionOrUpdateAdapter<BurialPointLoginEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 23 parameters: 22 for the SET list and one more for WHERE id. Because SET id
        // and WHERE id both receive the entity's id, an update cannot move a row to a new key. OR
        // REPLACE deletes any other row that would clash on a unique constraint instead of
        // aborting.
        return "UPDATE OR REPLACE `burial_point_login` SET `id` = ?,`appVersion` = ?,`companyId` = ?,`companyName` = ?,`delFlag` = ?,`deptId` = ?,`deptName` = ?,`loginDay` = ?,`loginDevice` = ?,`loginMonth` = ?,`loginTime` = ?,`loginYear` = ?,`osType` = ?,`osVersion` = ?,`pathName` = ?,`userAccount` = ?,`userAccountNew` = ?,`isMainPost` = ?,`isRegular` = ?,`postId` = ?,`postName` = ?,`postNo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointLoginEntity value) {
        // Indexes 1 to 22 mirror the insertion adapter's bind order. Unlike the insert, there is
        // no nullif, so an id of 0 is used literally and matches only a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelFlag());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeptName());
        }
        if (value.getLoginDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginDay());
        }
        if (value.getLoginDevice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginDevice());
        }
        if (value.getLoginMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginMonth());
        }
        if (value.getLoginTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginTime());
        }
        if (value.getLoginYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoginYear());
        }
        stmt.bindLong(13, value.getOsType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOsVersion());
        }
        if (value.getPathName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPathName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserAccount());
        }
        if (value.getUserAccountNew() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserAccountNew());
        }
        if (value.getIsMainPost() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsMainPost());
        }
        stmt.bindLong(19, value.getIsRegular());
        if (value.getPostId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostId());
        }
        if (value.getPostName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostName());
        }
        if (value.getPostNo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPostNo());
        }
        // Index 23 fills the WHERE clause with the same id as index 1, which picks the row to
        // rewrite.
        stmt.bindLong(23, value.getId());
      }
    };
    // Update adapter for common entities. It sets all 30 columns and matches the row by id, so
    // null fields clear stored values.
    this.__updateAdapterOfBurialPointCommonEntity = new EntityDeletionOrUpdateAdapter<BurialPointCommonEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 31 parameters: 30 in SET and the 31st for WHERE id. As with the login update,
        // the id in SET and WHERE is the same value.
        return "UPDATE OR REPLACE `burial_point_common` SET `id` = ?,`appVersion` = ?,`businessType` = ?,`companyId` = ?,`companyName` = ?,`delFlag` = ?,`deptId` = ?,`deptName` = ?,`entryType` = ?,`loginDevice` = ?,`optDay` = ?,`optMonth` = ?,`optTime` = ?,`optTimeType` = ?,`optYear` = ?,`osType` = ?,`osVersion` = ?,`pathName` = ?,`userAccount` = ?,`userAccountNew` = ?,`useTime` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`ext4` = ?,`isMainPost` = ?,`isRegular` = ?,`postId` = ?,`postName` = ?,`postNo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BurialPointCommonEntity value) {
        // Bind order follows the SET list. The id at index 1 and index 31 must be the same so that
        // the update stays on the matched row.
        stmt.bindLong(1, value.getId());
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessType());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyName());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDelFlag());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeptName());
        }
        if (value.getEntryType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntryType());
        }
        if (value.getLoginDevice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginDevice());
        }
        if (value.getOptDay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOptDay());
        }
        if (value.getOptMonth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptMonth());
        }
        if (value.getOptTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOptTime());
        }
        if (value.getOptTimeType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOptTimeType());
        }
        if (value.getOptYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOptYear());
        }
        stmt.bindLong(16, value.getOsType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOsVersion());
        }
        if (value.getPathName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPathName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserAccount());
        }
        if (value.getUserAccountNew() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserAccountNew());
        }
        stmt.bindLong(21, value.getUseTime());
        if (value.getExt1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExt3());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExt4());
        }
        if (value.getIsMainPost() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIsMainPost());
        }
        stmt.bindLong(27, value.getIsRegular());
        if (value.getPostId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPostId());
        }
        if (value.getPostName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPostName());
        }
        if (value.getPostNo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPostNo());
        }
        // The WHERE parameter closes the 31-slot bind; if it were missing, the statement would run
        // with an unbound key and match no row.
        stmt.bindLong(31, value.getId());
      }
    };
    // The SQL is the same as the login deletion adapter's but takes a raw id. Acquiring the
    // statement in a write method reuses one compiled statement across calls when it is free.
    this.__preparedStmtOfDeletePointLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `burial_point_login` WHERE id=?";
        return _query;
      }
    };
    // No parameters, so every row in burial_point_login is removed in one statement.
    this.__preparedStmtOfDeleteAllPointLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `burial_point_login`";
        return _query;
      }
    };
    // Raw-id delete for burial_point_common, mirroring the login version.
    this.__preparedStmtOfDeletePointCommon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `burial_point_common` WHERE id=?";
        return _query;
      }
    };
    // Removes every row from burial_point_common in one statement.
    this.__preparedStmtOfDeleteAllPointCommon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `burial_point_common`";
        return _query;
      }
    };
  }

  // Inserts or replaces one login row. The transaction means the write is committed, and observers
  // notified, only if the insert returns normally.
  @Override
  public void insertPointLogin(final BurialPointLoginEntity entity) {
    // Throws when called from inside a transaction owned by a suspending coroutine, where a
    // blocking transaction here could deadlock; all write methods start with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
      // rolls the write back and the exception reaches the caller.
      __insertionAdapterOfBurialPointLoginEntity.insert(entity);
      // Marks the transaction for commit; the commit happens in endTransaction below.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing after success or rolling back after an exception, so the database
      // never stays inside an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts or replaces every login entity in the list inside one transaction. Either all rows are
  // written or, if any insert throws, none are; an empty list commits without writing.
  @Override
  public void insertPointLoginList(final List<BurialPointLoginEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes one row per element using the same compiled statement. Two
      // entities with the same nonzero id leave only the later one stored, because OR REPLACE
      // overwrites the earlier row.
      __insertionAdapterOfBurialPointLoginEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one common row within its own transaction; an id of 0 lets the database
  // pick the key.
  @Override
  public void insertPointCommon(final BurialPointCommonEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBurialPointCommonEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list of common entities in one transaction, so a failure on any element
  // rolls back the ones already inserted.
  @Override
  public void insertPointCommonList(final List<BurialPointCommonEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBurialPointCommonEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the login row whose id matches the entity. Overloads the int version below, which
  // reaches the same row through a raw id.
  @Override
  public void deletePointLogin(final BurialPointLoginEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, but this method discards it, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfBurialPointLoginEntity.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the common row matching the entity's id inside a transaction; other fields of the
  // entity play no part.
  @Override
  public void deletePoint(final BurialPointCommonEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBurialPointCommonEntity.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of the entity over the login row with the same id; if no row has that id,
  // nothing is written and no row is created.
  @Override
  public void updatePointLogin(final BurialPointLoginEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 23-parameter UPDATE OR REPLACE; the count of changed rows is not returned to the
      // caller.
      __updateAdapterOfBurialPointLoginEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the common row that has the entity's id with all of the entity's fields; a missing
  // row leads to no change.
  @Override
  public void updatePointCommon(final BurialPointCommonEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 31-parameter update. A clash on some other unique column deletes the clashing row
      // instead of aborting, because of OR REPLACE.
      __updateAdapterOfBurialPointCommonEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a login row by raw id. The statement is acquired and bound before the transaction
  // opens, and it is released only after the transaction ends.
  @Override
  public void deletePointLogin(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in finally returns it, so it
    // must not be kept or used after this method returns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePointLogin.acquire();
    int _argIndex = 1;
    // The query has one placeholder, so the argument index is always 1; an id with no matching row
    // deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeletePointLogin.release(_stmt);
    }
  }

  // Empties burial_point_login in one transaction; on an already empty table it commits with no
  // change.
  @Override
  public void deleteAllPointLogin() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPointLogin.acquire();
    __db.beginTransaction();
    try {
      // One DELETE without a WHERE clause removes all rows at once rather than looping over ids.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for the next call to reuse, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteAllPointLogin.release(_stmt);
    }
  }

  // Deletes a common row by raw id using the shared prepared statement, following the same
  // acquire, bind, transaction and release order as the login version.
  @Override
  public void deletePointCommon(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePointCommon.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePointCommon.release(_stmt);
    }
  }

  // Removes every common row in one transaction and then releases the shared statement.
  @Override
  public void deleteAllPointCommon() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPointCommon.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPointCommon.release(_stmt);
    }
  }

  // Returns a LiveData for the login row with the given id. The query is not run here; it runs
  // each time the LiveData needs a value, first when it becomes active and again after
  // burial_point_login is invalidated.
  @Override
  public LiveData<BurialPointLoginEntity> getPointLogin(final int entityId) {
    final String _sql = "SELECT * FROM 'burial_point_login' WHERE id=?";
    // The query object is acquired once with room for one argument and bound now. The same bound
    // statement is reused on every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    // Watching only burial_point_login means a write to burial_point_common does not re-run this
    // query. The false argument tells Room not to wrap each run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"burial_point_login"}, false, new Callable<BurialPointLoginEntity>() {
      @Override
      public BurialPointLoginEntity call() throws Exception {
        // Each run opens a fresh cursor over the already bound statement. The false argument asks
        // for no cancellation signal, and null means no signal object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order of columns returned by SELECT * does not
          // matter. If the table lacks any of these names, the lookup throws instead of reading
          // the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
          final int _cursorIndexOfLoginDay = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDay");
          final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
          final int _cursorIndexOfLoginMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMonth");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          final int _cursorIndexOfLoginYear = CursorUtil.getColumnIndexOrThrow(_cursor, "loginYear");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
          final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
          final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
          final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
          final BurialPointLoginEntity _result;
          // Only the first row is read; since id is the key, at most one row can match anyway.
          if(_cursor.moveToFirst()) {
            _result = new BurialPointLoginEntity();
            // id is read with getInt, so values outside int range would not come back intact.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            // Each string column is checked with isNull first, so a stored NULL yields a null
            // field rather than whatever getString returns for NULL.
            _result.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
            _result.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
            _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
            _result.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
            _result.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
            _result.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
            _result.setLoginDay(_cursor.isNull(_cursorIndexOfLoginDay) ? null : _cursor.getString(_cursorIndexOfLoginDay));
            _result.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
            _result.setLoginMonth(_cursor.isNull(_cursorIndexOfLoginMonth) ? null : _cursor.getString(_cursorIndexOfLoginMonth));
            _result.setLoginTime(_cursor.isNull(_cursorIndexOfLoginTime) ? null : _cursor.getString(_cursorIndexOfLoginTime));
            _result.setLoginYear(_cursor.isNull(_cursorIndexOfLoginYear) ? null : _cursor.getString(_cursorIndexOfLoginYear));
            // osType and isRegular are read with getInt and no null check, matching the bind side,
            // which always writes a number for them.
            _result.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _result.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
            _result.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
            _result.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
            _result.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
            _result.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
            _result.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
            _result.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
            _result.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
            _result.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
          } else {
            // With no matching row, the LiveData emits null, so observers must handle a missing
            // entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays open for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Releases the shared query object when this callable is garbage collected, because the
      // LiveData may re-run the statement for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of every login row, recomputed whenever burial_point_login changes. An empty table
  // produces an empty list, not null.
  @Override
  public LiveData<List<BurialPointLoginEntity>> getPointLoginList() {
    final String _sql = "SELECT * FROM 'burial_point_login' ";
    // Zero arguments are bound, since the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"burial_point_login"}, false, new Callable<List<BurialPointLoginEntity>>() {
      @Override
      public List<BurialPointLoginEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
          final int _cursorIndexOfLoginDay = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDay");
          final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
          final int _cursorIndexOfLoginMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMonth");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          final int _cursorIndexOfLoginYear = CursorUtil.getColumnIndexOrThrow(_cursor, "loginYear");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
          final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
          final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
          final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
          // The list is sized from the cursor's row count, so it is filled without growing. With
          // zero rows, the loop below never runs and the empty list is returned.
          final List<BurialPointLoginEntity> _result = new ArrayList<BurialPointLoginEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final BurialPointLoginEntity _item;
            _item = new BurialPointLoginEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
            _item.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
            _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
            _item.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
            _item.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
            _item.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
            _item.setLoginDay(_cursor.isNull(_cursorIndexOfLoginDay) ? null : _cursor.getString(_cursorIndexOfLoginDay));
            _item.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
            _item.setLoginMonth(_cursor.isNull(_cursorIndexOfLoginMonth) ? null : _cursor.getString(_cursorIndexOfLoginMonth));
            _item.setLoginTime(_cursor.isNull(_cursorIndexOfLoginTime) ? null : _cursor.getString(_cursorIndexOfLoginTime));
            _item.setLoginYear(_cursor.isNull(_cursorIndexOfLoginYear) ? null : _cursor.getString(_cursorIndexOfLoginYear));
            _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _item.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
            _item.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
            _item.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
            _item.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
            _item.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
            _item.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
            _item.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
            _item.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
            _item.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
            _result.add(_item);
          }
          // A new list is built on every run, so an observer never sees a list this method later
          // changes.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object once the LiveData's callable is collected, since re-runs reuse
      // it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of up to limit login rows, run on the calling thread. The cursor and the
  // statement are both released before it returns.
  @Override
  public List<BurialPointLoginEntity> getPointLoginListSycn(final int limit) {
    // The query has no ORDER BY, so the rows picked under the limit follow SQLite's scan order. By
    // SQLite's rules, a limit of 0 returns nothing and a negative limit returns all rows.
    final String _sql = "SELECT * FROM 'burial_point_login' limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is bound as a long; a limit of 5 on a table of 3 rows returns those 3.
    _statement.bindLong(_argIndex, limit);
    // The check comes before the query and throws if a suspending transaction is in progress,
    // because this call blocks its thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, not through LiveData, so the result reflects the table at this
    // moment only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfLoginDay = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDay");
      final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
      final int _cursorIndexOfLoginMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMonth");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final int _cursorIndexOfLoginYear = CursorUtil.getColumnIndexOrThrow(_cursor, "loginYear");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
      final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
      final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
      final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
      final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
      // Rows are copied into entities right away so that the cursor can be closed before
      // returning; an empty result gives an empty list.
      final List<BurialPointLoginEntity> _result = new ArrayList<BurialPointLoginEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BurialPointLoginEntity _item;
        _item = new BurialPointLoginEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
        _item.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
        _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _item.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
        _item.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
        _item.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
        _item.setLoginDay(_cursor.isNull(_cursorIndexOfLoginDay) ? null : _cursor.getString(_cursorIndexOfLoginDay));
        _item.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
        _item.setLoginMonth(_cursor.isNull(_cursorIndexOfLoginMonth) ? null : _cursor.getString(_cursorIndexOfLoginMonth));
        _item.setLoginTime(_cursor.isNull(_cursorIndexOfLoginTime) ? null : _cursor.getString(_cursorIndexOfLoginTime));
        _item.setLoginYear(_cursor.isNull(_cursorIndexOfLoginYear) ? null : _cursor.getString(_cursorIndexOfLoginYear));
        _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
        _item.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
        _item.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
        _item.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
        _item.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
        _item.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
        _item.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
        _item.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
        _item.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
        _item.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData for one common row by id. It re-runs on any change to burial_point_common and emits
  // null when no row has the id.
  @Override
  public LiveData<BurialPointCommonEntity> getPointCommon(final int id) {
    final String _sql = "SELECT * FROM 'burial_point_common' WHERE id=?";
    // The statement is bound once here and reused on every re-run, which is why it is released
    // only in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Observes only burial_point_common, so login writes leave this LiveData alone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"burial_point_common"}, false, new Callable<BurialPointCommonEntity>() {
      @Override
      public BurialPointCommonEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The 30 column indexes are found by name once per run. A missing column, such as one
          // not present in an older schema, throws from this lookup.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
          final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
          final int _cursorIndexOfOptDay = CursorUtil.getColumnIndexOrThrow(_cursor, "optDay");
          final int _cursorIndexOfOptMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "optMonth");
          final int _cursorIndexOfOptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "optTime");
          final int _cursorIndexOfOptTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "optTimeType");
          final int _cursorIndexOfOptYear = CursorUtil.getColumnIndexOrThrow(_cursor, "optYear");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
          final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext4");
          final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
          final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
          final BurialPointCommonEntity _result;
          // At most one row matches the key; if none exists, the branch leaves the result null.
          if(_cursor.moveToFirst()) {
            _result = new BurialPointCommonEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
            _result.setBusinessType(_cursor.isNull(_cursorIndexOfBusinessType) ? null : _cursor.getString(_cursorIndexOfBusinessType));
            _result.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
            _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
            _result.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
            _result.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
            _result.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
            _result.setEntryType(_cursor.isNull(_cursorIndexOfEntryType) ? null : _cursor.getString(_cursorIndexOfEntryType));
            _result.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
            _result.setOptDay(_cursor.isNull(_cursorIndexOfOptDay) ? null : _cursor.getString(_cursorIndexOfOptDay));
            _result.setOptMonth(_cursor.isNull(_cursorIndexOfOptMonth) ? null : _cursor.getString(_cursorIndexOfOptMonth));
            _result.setOptTime(_cursor.isNull(_cursorIndexOfOptTime) ? null : _cursor.getString(_cursorIndexOfOptTime));
            _result.setOptTimeType(_cursor.isNull(_cursorIndexOfOptTimeType) ? null : _cursor.getString(_cursorIndexOfOptTimeType));
            _result.setOptYear(_cursor.isNull(_cursorIndexOfOptYear) ? null : _cursor.getString(_cursorIndexOfOptYear));
            _result.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _result.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
            _result.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
            _result.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
            _result.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
            // useTime is read with getLong and no null check, matching its numeric bind.
            _result.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _result.setExt1(_cursor.isNull(_cursorIndexOfExt1) ? null : _cursor.getString(_cursorIndexOfExt1));
            _result.setExt2(_cursor.isNull(_cursorIndexOfExt2) ? null : _cursor.getString(_cursorIndexOfExt2));
            _result.setExt3(_cursor.isNull(_cursorIndexOfExt3) ? null : _cursor.getString(_cursorIndexOfExt3));
            _result.setExt4(_cursor.isNull(_cursorIndexOfExt4) ? null : _cursor.getString(_cursorIndexOfExt4));
            _result.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
            _result.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
            _result.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
            _result.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
            _result.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
          } else {
            // No row with this id means the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the bound statement survives for later
          // invalidations.
          _cursor.close();
        }
      }

      // Frees the shared query object once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of every common row in table order, recomputed after each change to
  // burial_point_common. An empty table gives an empty list.
  @Override
  public LiveData<List<BurialPointCommonEntity>> getPointCommonList() {
    final String _sql = "SELECT * FROM 'burial_point_common' ";
    // There is no placeholder, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"burial_point_common"}, false, new Callable<List<BurialPointCommonEntity>>() {
      @Override
      public List<BurialPointCommonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
          final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
          final int _cursorIndexOfOptDay = CursorUtil.getColumnIndexOrThrow(_cursor, "optDay");
          final int _cursorIndexOfOptMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "optMonth");
          final int _cursorIndexOfOptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "optTime");
          final int _cursorIndexOfOptTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "optTimeType");
          final int _cursorIndexOfOptYear = CursorUtil.getColumnIndexOrThrow(_cursor, "optYear");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
          final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext4");
          final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
          final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
          // The list is presized to the row count, so it always has exactly as many entities as
          // rows.
          final List<BurialPointCommonEntity> _result = new ArrayList<BurialPointCommonEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BurialPointCommonEntity _item;
            _item = new BurialPointCommonEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
            _item.setBusinessType(_cursor.isNull(_cursorIndexOfBusinessType) ? null : _cursor.getString(_cursorIndexOfBusinessType));
            _item.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
            _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
            _item.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
            _item.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
            _item.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
            _item.setEntryType(_cursor.isNull(_cursorIndexOfEntryType) ? null : _cursor.getString(_cursorIndexOfEntryType));
            _item.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
            _item.setOptDay(_cursor.isNull(_cursorIndexOfOptDay) ? null : _cursor.getString(_cursorIndexOfOptDay));
            _item.setOptMonth(_cursor.isNull(_cursorIndexOfOptMonth) ? null : _cursor.getString(_cursorIndexOfOptMonth));
            _item.setOptTime(_cursor.isNull(_cursorIndexOfOptTime) ? null : _cursor.getString(_cursorIndexOfOptTime));
            _item.setOptTimeType(_cursor.isNull(_cursorIndexOfOptTimeType) ? null : _cursor.getString(_cursorIndexOfOptTimeType));
            _item.setOptYear(_cursor.isNull(_cursorIndexOfOptYear) ? null : _cursor.getString(_cursorIndexOfOptYear));
            _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _item.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
            _item.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
            _item.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
            _item.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
            _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _item.setExt1(_cursor.isNull(_cursorIndexOfExt1) ? null : _cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.isNull(_cursorIndexOfExt2) ? null : _cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.isNull(_cursorIndexOfExt3) ? null : _cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.isNull(_cursorIndexOfExt4) ? null : _cursor.getString(_cursorIndexOfExt4));
            _item.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
            _item.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
            _item.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
            _item.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
            _item.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
            // One new entity is built per row, so no entity object is shared between list entries.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object once the LiveData's callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of all common rows on the caller's thread, with no limit; it overloads the
  // limited version below.
  @Override
  public List<BurialPointCommonEntity> getPointCommonListSycn() {
    final String _sql = "SELECT * FROM 'burial_point_common' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if a suspending transaction is active, since the query blocks this thread until every
    // row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
      final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
      final int _cursorIndexOfOptDay = CursorUtil.getColumnIndexOrThrow(_cursor, "optDay");
      final int _cursorIndexOfOptMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "optMonth");
      final int _cursorIndexOfOptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "optTime");
      final int _cursorIndexOfOptTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "optTimeType");
      final int _cursorIndexOfOptYear = CursorUtil.getColumnIndexOrThrow(_cursor, "optYear");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
      final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
      final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
      final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext4");
      final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
      final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
      final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
      // Every row is loaded into memory, so the list grows with the table; the limited overload
      // caps this.
      final List<BurialPointCommonEntity> _result = new ArrayList<BurialPointCommonEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BurialPointCommonEntity _item;
        _item = new BurialPointCommonEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
        _item.setBusinessType(_cursor.isNull(_cursorIndexOfBusinessType) ? null : _cursor.getString(_cursorIndexOfBusinessType));
        _item.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
        _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _item.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
        _item.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
        _item.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
        _item.setEntryType(_cursor.isNull(_cursorIndexOfEntryType) ? null : _cursor.getString(_cursorIndexOfEntryType));
        _item.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
        _item.setOptDay(_cursor.isNull(_cursorIndexOfOptDay) ? null : _cursor.getString(_cursorIndexOfOptDay));
        _item.setOptMonth(_cursor.isNull(_cursorIndexOfOptMonth) ? null : _cursor.getString(_cursorIndexOfOptMonth));
        _item.setOptTime(_cursor.isNull(_cursorIndexOfOptTime) ? null : _cursor.getString(_cursorIndexOfOptTime));
        _item.setOptTimeType(_cursor.isNull(_cursorIndexOfOptTimeType) ? null : _cursor.getString(_cursorIndexOfOptTimeType));
        _item.setOptYear(_cursor.isNull(_cursorIndexOfOptYear) ? null : _cursor.getString(_cursorIndexOfOptYear));
        _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
        _item.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
        _item.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
        _item.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
        _item.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
        _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
        _item.setExt1(_cursor.isNull(_cursorIndexOfExt1) ? null : _cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.isNull(_cursorIndexOfExt2) ? null : _cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.isNull(_cursorIndexOfExt3) ? null : _cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.isNull(_cursorIndexOfExt4) ? null : _cursor.getString(_cursorIndexOfExt4));
        _item.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
        _item.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
        _item.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
        _item.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
        _item.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement in finally, so nothing stays open after an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of at most limit common rows. The same SQLite limit rules apply as for the login
  // version: 0 gives an empty list and a negative value returns every row.
  @Override
  public List<BurialPointCommonEntity> getPointCommonListSycn(final int limit) {
    // The query has no ORDER BY, so the rows chosen under the limit follow SQLite's scan order.
    final String _sql = "SELECT * FROM 'burial_point_common' limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is the limit; a limit of 10 on a table of 25 rows returns 10
    // entities.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
      final int _cursorIndexOfLoginDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDevice");
      final int _cursorIndexOfOptDay = CursorUtil.getColumnIndexOrThrow(_cursor, "optDay");
      final int _cursorIndexOfOptMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "optMonth");
      final int _cursorIndexOfOptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "optTime");
      final int _cursorIndexOfOptTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "optTimeType");
      final int _cursorIndexOfOptYear = CursorUtil.getColumnIndexOrThrow(_cursor, "optYear");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, "pathName");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
      final int _cursorIndexOfUserAccountNew = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountNew");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
      final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
      final int _cursorIndexOfExt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext4");
      final int _cursorIndexOfIsMainPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainPost");
      final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
      final int _cursorIndexOfPostNo = CursorUtil.getColumnIndexOrThrow(_cursor, "postNo");
      // The list is sized from the count the cursor reports, which already reflects the limit.
      final List<BurialPointCommonEntity> _result = new ArrayList<BurialPointCommonEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BurialPointCommonEntity _item;
        _item = new BurialPointCommonEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAppVersion(_cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion));
        _item.setBusinessType(_cursor.isNull(_cursorIndexOfBusinessType) ? null : _cursor.getString(_cursorIndexOfBusinessType));
        _item.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : _cursor.getString(_cursorIndexOfCompanyId));
        _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _item.setDelFlag(_cursor.isNull(_cursorIndexOfDelFlag) ? null : _cursor.getString(_cursorIndexOfDelFlag));
        _item.setDeptId(_cursor.isNull(_cursorIndexOfDeptId) ? null : _cursor.getString(_cursorIndexOfDeptId));
        _item.setDeptName(_cursor.isNull(_cursorIndexOfDeptName) ? null : _cursor.getString(_cursorIndexOfDeptName));
        _item.setEntryType(_cursor.isNull(_cursorIndexOfEntryType) ? null : _cursor.getString(_cursorIndexOfEntryType));
        _item.setLoginDevice(_cursor.isNull(_cursorIndexOfLoginDevice) ? null : _cursor.getString(_cursorIndexOfLoginDevice));
        _item.setOptDay(_cursor.isNull(_cursorIndexOfOptDay) ? null : _cursor.getString(_cursorIndexOfOptDay));
        _item.setOptMonth(_cursor.isNull(_cursorIndexOfOptMonth) ? null : _cursor.getString(_cursorIndexOfOptMonth));
        _item.setOptTime(_cursor.isNull(_cursorIndexOfOptTime) ? null : _cursor.getString(_cursorIndexOfOptTime));
        _item.setOptTimeType(_cursor.isNull(_cursorIndexOfOptTimeType) ? null : _cursor.getString(_cursorIndexOfOptTimeType));
        _item.setOptYear(_cursor.isNull(_cursorIndexOfOptYear) ? null : _cursor.getString(_cursorIndexOfOptYear));
        _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
        _item.setOsVersion(_cursor.isNull(_cursorIndexOfOsVersion) ? null : _cursor.getString(_cursorIndexOfOsVersion));
        _item.setPathName(_cursor.isNull(_cursorIndexOfPathName) ? null : _cursor.getString(_cursorIndexOfPathName));
        _item.setUserAccount(_cursor.isNull(_cursorIndexOfUserAccount) ? null : _cursor.getString(_cursorIndexOfUserAccount));
        _item.setUserAccountNew(_cursor.isNull(_cursorIndexOfUserAccountNew) ? null : _cursor.getString(_cursorIndexOfUserAccountNew));
        _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
        _item.setExt1(_cursor.isNull(_cursorIndexOfExt1) ? null : _cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.isNull(_cursorIndexOfExt2) ? null : _cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.isNull(_cursorIndexOfExt3) ? null : _cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.isNull(_cursorIndexOfExt4) ? null : _cursor.getString(_cursorIndexOfExt4));
        _item.setIsMainPost(_cursor.isNull(_cursorIndexOfIsMainPost) ? null : _cursor.getString(_cursorIndexOfIsMainPost));
        _item.setIsRegular(_cursor.getInt(_cursorIndexOfIsRegular));
        _item.setPostId(_cursor.isNull(_cursorIndexOfPostId) ? null : _cursor.getString(_cursorIndexOfPostId));
        _item.setPostName(_cursor.isNull(_cursorIndexOfPostName) ? null : _cursor.getString(_cursorIndexOfPostName));
        _item.setPostNo(_cursor.isNull(_cursorIndexOfPostNo) ? null : _cursor.getString(_cursorIndexOfPostNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the statement on every path, including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes this DAO needs; the list is empty because every field maps
  // to a string or number column directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
