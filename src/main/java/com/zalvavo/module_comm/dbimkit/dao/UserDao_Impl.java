/*
 * Maps UserInfo objects to rows of the `user` SQLite table through Room, and maps rows back.
 * Writes go through two insertion adapters and several update statements. The two adapters bind
 * the same 25 columns in the same order and differ only in how they handle conflicts. Each fixed
 * update statement is reused across calls: it is acquired, bound, run inside a transaction and
 * then released. Reads run SELECT * by id and copy each column into a new UserInfo, either once on
 * the calling thread or repeatedly through a LiveData that re-queries when the table changes. The
 * write methods and the synchronous read first assert they are not inside a suspending
 * transaction, and each write commits only if its statement finished without throwing.
 */
package com.zalvavo.module_comm.dbimkit.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvavo.module_comm.dbimkit.model.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao against one RoomDatabase. The adapters and statements are created once in the
 * constructor and kept for the object's lifetime, so the calls below share them rather than
 * building them again.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every adapter and statement is bound to. It also supplies the transaction calls
   * and the invalidation tracker that drives the LiveData returned by getUserById.
   */
  private final RoomDatabase __db;

  /**
   * Replacing adapter used by insertUser and insertUserList. On a uniqueness conflict, SQLite's
   * REPLACE removes the old row and writes all 25 columns from the given object, so a field left
   * null in the object overwrites the stored value with NULL.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Same column list and binding as the adapter above, but with IGNORE. A conflicting row is
   * skipped and the stored row stays as it was, so insertUserListIgnoreExist adds only rows that
   * do not conflict.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfoIgnoreExist;

  /**
   * Each shared statement below wraps one fixed UPDATE. acquire hands out a compiled statement
   * that is reused while no other caller holds it, and every acquire is paired with a release in a
   * finally block so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameAndPortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSAccount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGender;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  /**
   * Backs the three-argument updateAlias, which rewrites alias, alias_spelling and order_spelling
   * together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendStatus;

  /**
   * Backs the two-argument updateAlias overload. It touches only the alias column, so the stored
   * spelling columns can differ from the new alias afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAliasOnly;

  /**
   * Creates both insertion adapters and all eight shared statements up front. Room asks each one
   * for its SQL through createQuery only when it first needs a compiled statement.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind below: index 1 is id and index
        // 25 is show_post_calendar. Adding or reordering a column means changing this list and
        // every bind index in step.
        return "INSERT OR REPLACE INTO `user` (`id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`corporation_ame`,`dept_name`,`job_status`,`post_name`,`user_code_new`,`user_code`,`user_detail_id`,`postConcurrently_list`,`avatar_timestamp`,`hide_resume`,`show_post_calendar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        // Column 11 is bound with bindLong and has no null branch, unlike the text columns around
        // it.
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStAccount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getCorporationName() == null) {
          stmt.bindNull(15);
        } else {
          // Feeds the column spelled corporation_ame. The read paths look it up under the same
          // spelling, so renaming it on one side alone breaks the mapping.
          stmt.bindString(15, value.getCorporationName());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeptName());
        }
        stmt.bindLong(17, value.getJobStatus());
        if (value.getPostName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPostName());
        }
        if (value.getUserCodeNew() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserCodeNew());
        }
        if (value.getUserCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserCode());
        }
        // getUserId feeds column 21, user_detail_id, not the id column at index 1. The read paths
        // map that column back through setUserId.
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserId());
        }
        if (value.getPostConcurrentlyList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPostConcurrentlyList());
        }
        // The avatar timestamp is bound as a long, so values beyond the int range are stored
        // intact.
        stmt.bindLong(23, value.getAvatarTimeStamp());
        // Booleans are stored as 1 for true and 0 for false. The read methods treat any nonzero
        // value as true, so a stored 2 would also read back as true.
        final int _tmp;
        _tmp = value.isHideResume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowPostCalendar() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
      }
    };
    this.__insertionAdapterOfUserInfoIgnoreExist = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // IGNORE acts only on constraint conflicts. A row that does not conflict is inserted
        // exactly as the replacing adapter would insert it.
        return "INSERT OR IGNORE INTO `user` (`id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`corporation_ame`,`dept_name`,`job_status`,`post_name`,`user_code_new`,`user_code`,`user_detail_id`,`postConcurrently_list`,`avatar_timestamp`,`hide_resume`,`show_post_calendar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStAccount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getCorporationName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCorporationName());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeptName());
        }
        stmt.bindLong(17, value.getJobStatus());
        if (value.getPostName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPostName());
        }
        if (value.getUserCodeNew() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserCodeNew());
        }
        if (value.getUserCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserId());
        }
        if (value.getPostConcurrentlyList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPostConcurrentlyList());
        }
        stmt.bindLong(23, value.getAvatarTimeStamp());
        final int _tmp;
        _tmp = value.isHideResume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowPostCalendar() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdateNameAndPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in text order: name is 1, name_spelling 2, portrait_uri 3 and id 4.
        // That is why updateNameAndPortrait binds id last even though id is its first parameter.
        final String _query = "UPDATE user SET name=?, name_spelling=?, portrait_uri=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET st_account=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGender = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET gender=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No space after the comma is needed here: SQLite reads "name=?,name_spelling=?" the same
        // as the spaced form.
        final String _query = "UPDATE user SET name=?,name_spelling=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes three values and an id. The calling method fills both alias_spelling and
        // order_spelling from the same aliasSpelling argument.
        final String _query = "UPDATE user SET alias=?,alias_spelling=?,order_spelling=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET portrait_uri=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET friend_status=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAliasOnly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET alias=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserList(final List<UserInfo> userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserListIgnoreExist(final List<UserInfo> userInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoIgnoreExist.insert(userInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNameAndPortrait(final String id, final String name, final String nameSpelling,
      final String portraitUrl) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding, so the bound values sit on the same
    // instance that runs. The finally block returns it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndPortrait.acquire();
    int _argIndex = 1;
    // A null name is written as SQL NULL rather than skipped, so passing null clears the stored
    // name.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (nameSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameSpelling);
    }
    _argIndex = 3;
    if (portraitUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUrl);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The return happens inside try after setTransactionSuccessful, so endTransaction in finally
      // commits the change before the count reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws. Otherwise
      // the statement would stay marked as in use and later acquires could not reuse it.
      __preparedStmtOfUpdateNameAndPortrait.release(_stmt);
    }
  }

  @Override
  public int updateSAccount(final String id, final String sAccount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSAccount.acquire();
    int _argIndex = 1;
    if (sAccount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sAccount);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSAccount.release(_stmt);
    }
  }

  @Override
  public int updateGender(final String id, final String gender) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGender.acquire();
    int _argIndex = 1;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGender.release(_stmt);
    }
  }

  @Override
  public int updateName(final String id, final String name, final String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (nameSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameSpelling);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public int updateAlias(final String id, final String alias, final String aliasSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlias.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (aliasSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aliasSpelling);
    }
    _argIndex = 3;
    // Index 3 is order_spelling and takes aliasSpelling again, so a null aliasSpelling clears both
    // spelling columns at once.
    if (aliasSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aliasSpelling);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlias.release(_stmt);
    }
  }

  @Override
  public int updatePortrait(final String id, final String portraitUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortrait.acquire();
    int _argIndex = 1;
    if (portraitUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUrl);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePortrait.release(_stmt);
    }
  }

  @Override
  public int updateFriendStatus(final String id, final int friendStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, friendStatus);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendStatus.release(_stmt);
    }
  }

  @Override
  public int updateAlias(final String id, final String alias) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAliasOnly.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAliasOnly.release(_stmt);
    }
  }

  @Override
  public LiveData<UserInfo> getUserById(final String id) {
    final String _sql = "SELECT * FROM user WHERE id=?";
    // The query is bound once here and reused by every re-run of the callable, so the id is fixed
    // for this LiveData; watching a different id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // Each run opens a fresh cursor over the same bound query and closes it in finally, so
        // repeated invalidations do not leave cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed. A missing column throws,
          // so the read fails instead of returning a partly filled object.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
          final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // The table spells this column corporation_ame, and it is read into setCorporationName.
          final int _cursorIndexOfCorporationName = CursorUtil.getColumnIndexOrThrow(_cursor, "corporation_ame");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
          final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "job_status");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "post_name");
          final int _cursorIndexOfUserCodeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code_new");
          final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code");
          // user_detail_id fills setUserId, while the id column fills setId; the two are separate
          // stored values.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_detail_id");
          final int _cursorIndexOfPostConcurrentlyList = CursorUtil.getColumnIndexOrThrow(_cursor, "postConcurrently_list");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfHideResume = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_resume");
          final int _cursorIndexOfShowPostCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "show_post_calendar");
          final UserInfo _result;
          // Only the first row is read, and with no row the result is null. Any further rows that
          // matched the id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new UserInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _result.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _result.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _result.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpAliasSpelling;
            if (_cursor.isNull(_cursorIndexOfAliasSpelling)) {
              _tmpAliasSpelling = null;
            } else {
              _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
            }
            _result.setAliasSpelling(_tmpAliasSpelling);
            final String _tmpAliasSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfAliasSpellingInitial)) {
              _tmpAliasSpellingInitial = null;
            } else {
              _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
            }
            _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final int _tmpFriendStatus;
            // friend_status is read with getInt and has no null branch, unlike the text columns.
            _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
            _result.setFriendStatus(_tmpFriendStatus);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _result.setOrderSpelling(_tmpOrderSpelling);
            final String _tmpStAccount;
            if (_cursor.isNull(_cursorIndexOfStAccount)) {
              _tmpStAccount = null;
            } else {
              _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
            }
            _result.setStAccount(_tmpStAccount);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final String _tmpCorporationName;
            if (_cursor.isNull(_cursorIndexOfCorporationName)) {
              _tmpCorporationName = null;
            } else {
              _tmpCorporationName = _cursor.getString(_cursorIndexOfCorporationName);
            }
            _result.setCorporationName(_tmpCorporationName);
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            _result.setDeptName(_tmpDeptName);
            final int _tmpJobStatus;
            _tmpJobStatus = _cursor.getInt(_cursorIndexOfJobStatus);
            _result.setJobStatus(_tmpJobStatus);
            final String _tmpPostName;
            if (_cursor.isNull(_cursorIndexOfPostName)) {
              _tmpPostName = null;
            } else {
              _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
            }
            _result.setPostName(_tmpPostName);
            final String _tmpUserCodeNew;
            if (_cursor.isNull(_cursorIndexOfUserCodeNew)) {
              _tmpUserCodeNew = null;
            } else {
              _tmpUserCodeNew = _cursor.getString(_cursorIndexOfUserCodeNew);
            }
            _result.setUserCodeNew(_tmpUserCodeNew);
            final String _tmpUserCode;
            if (_cursor.isNull(_cursorIndexOfUserCode)) {
              _tmpUserCode = null;
            } else {
              _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
            }
            _result.setUserCode(_tmpUserCode);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpPostConcurrentlyList;
            if (_cursor.isNull(_cursorIndexOfPostConcurrentlyList)) {
              _tmpPostConcurrentlyList = null;
            } else {
              _tmpPostConcurrentlyList = _cursor.getString(_cursorIndexOfPostConcurrentlyList);
            }
            _result.setPostConcurrentlyList(_tmpPostConcurrentlyList);
            final long _tmpAvatarTimeStamp;
            // avatar_timestamp is read as a long, matching bindLong on insert, so values beyond
            // the int range survive the round trip.
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _result.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final boolean _tmpHideResume;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHideResume);
            // Any nonzero stored value becomes true and 0 becomes false, matching the 1 and 0
            // written by the insertion adapters.
            _tmpHideResume = _tmp != 0;
            _result.setHideResume(_tmpHideResume);
            final boolean _tmpShowPostCalendar;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowPostCalendar);
            _tmpShowPostCalendar = _tmp_1 != 0;
            _result.setShowPostCalendar(_tmpShowPostCalendar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserInfo getUserByIdSync(final String id) {
    final String _sql = "SELECT * FROM user WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding and before querying; it throws when called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
      final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCorporationName = CursorUtil.getColumnIndexOrThrow(_cursor, "corporation_ame");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "job_status");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "post_name");
      final int _cursorIndexOfUserCodeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code_new");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_detail_id");
      final int _cursorIndexOfPostConcurrentlyList = CursorUtil.getColumnIndexOrThrow(_cursor, "postConcurrently_list");
      final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
      final int _cursorIndexOfHideResume = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_resume");
      final int _cursorIndexOfShowPostCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "show_post_calendar");
      final UserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        }
        _result.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        }
        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAliasSpelling;
        if (_cursor.isNull(_cursorIndexOfAliasSpelling)) {
          _tmpAliasSpelling = null;
        } else {
          _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
        }
        _result.setAliasSpelling(_tmpAliasSpelling);
        final String _tmpAliasSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfAliasSpellingInitial)) {
          _tmpAliasSpellingInitial = null;
        } else {
          _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
        }
        _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpFriendStatus;
        _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        _result.setFriendStatus(_tmpFriendStatus);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _result.setOrderSpelling(_tmpOrderSpelling);
        final String _tmpStAccount;
        if (_cursor.isNull(_cursorIndexOfStAccount)) {
          _tmpStAccount = null;
        } else {
          _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
        }
        _result.setStAccount(_tmpStAccount);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpCorporationName;
        if (_cursor.isNull(_cursorIndexOfCorporationName)) {
          _tmpCorporationName = null;
        } else {
          _tmpCorporationName = _cursor.getString(_cursorIndexOfCorporationName);
        }
        _result.setCorporationName(_tmpCorporationName);
        final String _tmpDeptName;
        if (_cursor.isNull(_cursorIndexOfDeptName)) {
          _tmpDeptName = null;
        } else {
          _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
        }
        _result.setDeptName(_tmpDeptName);
        final int _tmpJobStatus;
        _tmpJobStatus = _cursor.getInt(_cursorIndexOfJobStatus);
        _result.setJobStatus(_tmpJobStatus);
        final String _tmpPostName;
        if (_cursor.isNull(_cursorIndexOfPostName)) {
          _tmpPostName = null;
        } else {
          _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        }
        _result.setPostName(_tmpPostName);
        final String _tmpUserCodeNew;
        if (_cursor.isNull(_cursorIndexOfUserCodeNew)) {
          _tmpUserCodeNew = null;
        } else {
          _tmpUserCodeNew = _cursor.getString(_cursorIndexOfUserCodeNew);
        }
        _result.setUserCodeNew(_tmpUserCodeNew);
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        _result.setUserCode(_tmpUserCode);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPostConcurrentlyList;
        if (_cursor.isNull(_cursorIndexOfPostConcurrentlyList)) {
          _tmpPostConcurrentlyList = null;
        } else {
          _tmpPostConcurrentlyList = _cursor.getString(_cursorIndexOfPostConcurrentlyList);
        }
        _result.setPostConcurrentlyList(_tmpPostConcurrentlyList);
        final long _tmpAvatarTimeStamp;
        _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
        _result.setAvatarTimeStamp(_tmpAvatarTimeStamp);
        final boolean _tmpHideResume;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHideResume);
        _tmpHideResume = _tmp != 0;
        _result.setHideResume(_tmpHideResume);
        final boolean _tmpShowPostCalendar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowPostCalendar);
        _tmpShowPostCalendar = _tmp_1 != 0;
        _result.setShowPostCalendar(_tmpShowPostCalendar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled query even if a
      // column lookup throws. The LiveData version instead keeps its query for re-runs.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateFriendsStatus(final List<String> idList, final int friendStatus) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE user SET friend_status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id in (");
    // idList cannot be null, since size() is called on it directly. An empty list produces an IN
    // clause with no placeholders.
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly from the database rather than through a shared statement, because the SQL
    // text changes with each list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, friendStatus);
    // Ids start at index 2 because index 1 already holds friendStatus. The counter advances once
    // per element, null ones included, so each value lands on its own placeholder.
    _argIndex = 2;
    for (String _item : idList) {
      // A null element binds NULL, which on its own matches no row. The other ids in the list
      // still match normally.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // As in the single-id updates, the change commits only if executeUpdateDelete returns without
    // throwing.
    __db.beginTransaction();
    try {
      // The count covers every row changed across the listed ids. A duplicate id in the list does
      // not double-count, since one statement updates each row at most once.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that no type converters are needed: the columns bound and read in this class map
   * directly to text, integer or long values, with booleans stored as 1 and 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
