/*
 * Stores and reads groups, group notices, exited-member records and per-member group details in a
 * SQLite database managed by Room, on behalf of GroupDao. The constructor prepares one insertion
 * adapter per entity type, one full-row update adapter for groups, and a set of shared
 * single-table UPDATE and DELETE statements. Every write method runs its statement inside its own
 * transaction on __db. Reads come in two shapes. Blocking methods query once and release their
 * query object before returning. LiveData methods keep their query bound, and the invalidation
 * tracker reruns it whenever a listed table changes, so writes made here refresh the LiveData
 * readers of the same tables.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvavo.module_comm.dbimkit.TypeConverters;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.GroupExitedMemberInfo;
import com.zalvavo.module_comm.dbimkit.model.GroupMemberInfoDes;
import com.zalvavo.module_comm.dbimkit.model.GroupNoticeInfo;
import com.zalvavo.module_comm.dbimkit.model.SearchGroupMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements each GroupDao operation with hand-written SQL and explicit bind positions. The
 * unchecked and deprecation warnings are silenced for the whole class. All fields are final and
 * set once in the constructor, and every statement and query below is tied to the single database
 * passed there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The one database every adapter, shared statement and query here is bound to. It supplies
  // transactions, statement compilation and the invalidation tracker that reruns the LiveData
  // reads after a committed write.
  private final RoomDatabase __db;

  // Writes whole GroupEntity rows with INSERT OR REPLACE. Inserting a group that clashes with a
  // stored row on a unique key overwrites that row instead of failing. Both insertGroup overloads
  // use it.
  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  // Adds GroupNoticeInfo rows to group_notice with INSERT OR REPLACE, so a row that clashes on a
  // unique key is replaced rather than rejected.
  private final EntityInsertionAdapter<GroupNoticeInfo> __insertionAdapterOfGroupNoticeInfo;

  // Writes GroupExitedMemberInfo rows into group_exited. Its SQL turns an id of 0 into NULL, so
  // new rows can be inserted with the id left at 0.
  private final EntityInsertionAdapter<GroupExitedMemberInfo> __insertionAdapterOfGroupExitedMemberInfo;

  // Writes GroupMemberInfoDes rows. On the way in, the memberDesc list is flattened through
  // TypeConverters into a single text column.
  private final EntityInsertionAdapter<GroupMemberInfoDes> __insertionAdapterOfGroupMemberInfoDes;

  // Rewrites every column of one stored group row, found by the entity's own id. Only upDateGroup
  // uses it.
  private final EntityDeletionOrUpdateAdapter<GroupEntity> __updateAdapterOfGroupEntity;

  // The shared single-statement writers start here. Each compiles its SQL on first acquire and is
  // reused across calls, so every method must hand the statement back with release. Otherwise it
  // stays marked busy, and later calls compile a fresh one each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupPortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAvatarTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNickName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupDes;

  // Removes a single group row matched by id. The deleteGroup method uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Empties the whole group table; the SQL has no WHERE clause at all.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroup;

  // Sets is_in_contact for one group. The companion statement below resets that flag to 0 on every
  // row at once.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupContactState;

  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupContact;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteAllState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberProtectionState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCertiStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRegularClearState;

  // Writes bulletin text and bulletin_time on the group table itself. It does not touch
  // group_notice, which the notice adapter and the next three statements manage.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNotice;

  // Deletes every group_notice row. The list-taking deleteAllGroupNotice overload builds its own
  // statement instead, because its placeholder count varies per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupNotice;

  // Clears the group_exited table completely, with no filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupExited;

  // Changes only the status column of one group_notice row, matched by the notice's id rather than
  // a group id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNoticeStatus;

  // Builds every adapter and shared statement up front. No SQL is compiled here: each createQuery
  // string is requested only when its statement is first acquired by a method below.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind. There are 25 columns in this
        // order, so position 1 is id and position 25 is opt_authority. Adding or moving a column
        // means changing this list, the placeholder count and every bind index together; otherwise
        // values land in the wrong columns without any error.
        return "INSERT OR REPLACE INTO `group` (`id`,`portrait_url`,`name`,`name_spelling`,`name_spelling_initial`,`order_spelling`,`member_count`,`max_member_count`,`owner_user_id`,`owner_user_name`,`type`,`bulletin`,`bulletin_time`,`delete_at`,`is_in_contact`,`regular_clear_state`,`is_mute_all`,`certification_status`,`member_protection`,`nick_name`,`description`,`avatar_timestamp`,`group_qrcode`,`is_master`,`opt_authority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // Each nullable String getter binds SQL NULL rather than passing null to bindString. The
        // same two-branch pattern repeats for every text field in every adapter of this class.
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
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderSpelling());
        }
        // Primitive fields such as member_count are bound with bindLong directly. They have no
        // null branch, so the written row always holds a number in these columns.
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getMaxMemberCount());
        if (value.getCreatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatorId());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatorName());
        }
        stmt.bindLong(11, value.getType());
        if (value.getBulletin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBulletin());
        }
        stmt.bindLong(13, value.getBulletinTime());
        // delete_at is stored as a number. The Date goes through TypeConverters.dateToTimestamp,
        // and a null result becomes SQL NULL. Readers reverse this with
        // TypeConverters.fromTimestamp, so the two converters must agree on how a Date maps to a
        // Long.
        final Long _tmp = TypeConverters.dateToTimestamp(value.getDeletedAt());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        stmt.bindLong(15, value.getIsInContact());
        stmt.bindLong(16, value.getRegularClearState());
        stmt.bindLong(17, value.getIsMute());
        stmt.bindLong(18, value.getCertiStatus());
        stmt.bindLong(19, value.getMemberProtection());
        if (value.getNickName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNickName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDescription());
        }
        stmt.bindLong(22, value.getAvatarTimeStamp());
        // The group_qrcode column is filled from getGroupOrCode. The column and accessor names
        // differ, so this list and the readers' column lookups are the only place the pairing is
        // visible.
        if (value.getGroupOrCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGroupOrCode());
        }
        // is_master and opt_authority take positions 24 and 25, matching the last two columns
        // named in createQuery.
        stmt.bindLong(24, value.getIsMaster());
        stmt.bindLong(25, value.getOptAuthority());
      }
    };
    // The notice adapter writes eleven columns. status and type are primitive; the rest are
    // nullable strings. createdAt and createdTime are stored as text exactly as given, with no
    // converter in between.
    this.__insertionAdapterOfGroupNoticeInfo = new EntityInsertionAdapter<GroupNoticeInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here, id through group_nick_name, is the order the bind method below
        // follows, with positions 1 through 11.
        return "INSERT OR REPLACE INTO `group_notice` (`id`,`status`,`type`,`createdAt`,`createdTime`,`requester_id`,`requester_nick_name`,`receiver_id`,`receiver_nick_name`,`group_id`,`group_nick_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupNoticeInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // status and type are bound as plain numbers. updateGroupNoticeStatus later changes status
        // in place without rewriting the rest of the notice row.
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getType());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getRequesterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRequesterId());
        }
        if (value.getRequesterNickName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequesterNickName());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverId());
        }
        if (value.getReceiverNickName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverNickName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupId());
        }
        if (value.getGroupNickName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupNickName());
        }
      }
    };
    // The exited-member adapter records who left a group and who performed the action. Its id is
    // an int, unlike the string ids of the other tables.
    this.__insertionAdapterOfGroupExitedMemberInfo = new EntityInsertionAdapter<GroupExitedMemberInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns the first bound value into NULL when it equals 0. If getId() returns
        // 0, the id column receives NULL and SQLite can assign the key. If it returns 12, the row
        // is written with id 12 and, under OR REPLACE, overwrites any row already holding 12.
        return "INSERT OR REPLACE INTO `group_exited` (`id`,`quitUserId`,`quitNickname`,`quitPortraitUri`,`quitReason`,`quitTime`,`operatorId`,`operatorName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupExitedMemberInfo value) {
        // The id is always bound as a number here, even when it is 0. The switch to NULL happens
        // inside the SQL, not in Java.
        stmt.bindLong(1, value.getId());
        if (value.getQuitUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuitUserId());
        }
        if (value.getQuitNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuitNickname());
        }
        if (value.getQuitPortraitUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuitPortraitUri());
        }
        // quitReason is a primitive int code, bound unchanged. This class gives its values no
        // meaning.
        stmt.bindLong(5, value.getQuitReason());
        if (value.getQuitTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuitTime());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOperatorName());
        }
      }
    };
    // Per-member details for a group, read back by getGroupMemberInfoDes using both groupId and
    // memberId. Eight columns, all bound as text.
    this.__insertionAdapterOfGroupMemberInfoDes = new EntityInsertionAdapter<GroupMemberInfoDes>(__db) {
      @Override
      public String createQuery() {
        // These column names must match the names getGroupMemberInfoDes looks up by
        // getColumnIndexOrThrow. Renaming one on only one side makes that read throw.
        return "INSERT OR REPLACE INTO `group_member_info_des` (`groupId`,`memberId`,`groupNickname`,`region`,`phone`,`WeChat`,`Alipay`,`memberDesc`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberInfoDes value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberId());
        }
        if (value.getGroupNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupNickname());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getWeChat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeChat());
        }
        if (value.getAlipay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlipay());
        }
        // memberDesc is a list in the entity but one text column in the table. fromArrayList
        // serialises it here, and fromString parses it back in getGroupMemberInfoDes. A null
        // result from the converter is bound as NULL.
        final String _tmp = TypeConverters.fromArrayList(value.getMemberDesc());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    // Binds the whole entity and finds the target row by the entity's own id. Both SET id = ? and
    // WHERE id = ? receive getId(), so this adapter cannot move a row to a new id.
    this.__updateAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with a unique constraint held by a different
        // row, that other row is deleted so the update can go through. If no row has the given id,
        // nothing changes and no row is inserted.
        return "UPDATE OR REPLACE `group` SET `id` = ?,`portrait_url` = ?,`name` = ?,`name_spelling` = ?,`name_spelling_initial` = ?,`order_spelling` = ?,`member_count` = ?,`max_member_count` = ?,`owner_user_id` = ?,`owner_user_name` = ?,`type` = ?,`bulletin` = ?,`bulletin_time` = ?,`delete_at` = ?,`is_in_contact` = ?,`regular_clear_state` = ?,`is_mute_all` = ?,`certification_status` = ?,`member_protection` = ?,`nick_name` = ?,`description` = ?,`avatar_timestamp` = ?,`group_qrcode` = ?,`is_master` = ?,`opt_authority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // Positions 1 to 25 repeat the insertion adapter's binding exactly. Both adapters must
        // stay in step with their own SQL strings whenever a column changes.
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
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderSpelling());
        }
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getMaxMemberCount());
        if (value.getCreatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatorId());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatorName());
        }
        stmt.bindLong(11, value.getType());
        if (value.getBulletin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBulletin());
        }
        stmt.bindLong(13, value.getBulletinTime());
        final Long _tmp = TypeConverters.dateToTimestamp(value.getDeletedAt());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        stmt.bindLong(15, value.getIsInContact());
        stmt.bindLong(16, value.getRegularClearState());
        stmt.bindLong(17, value.getIsMute());
        stmt.bindLong(18, value.getCertiStatus());
        stmt.bindLong(19, value.getMemberProtection());
        if (value.getNickName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNickName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDescription());
        }
        stmt.bindLong(22, value.getAvatarTimeStamp());
        if (value.getGroupOrCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGroupOrCode());
        }
        stmt.bindLong(24, value.getIsMaster());
        stmt.bindLong(25, value.getOptAuthority());
        // Position 26 is the WHERE id parameter and reuses getId(). A null id binds NULL, which
        // matches no row, because id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    // Changes only portrait_url. avatar_timestamp has its own statement, so a caller that wants
    // both changed must call both methods.
    this.__preparedStmtOfUpdateGroupPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET portrait_url=? WHERE id=?";
        return _query;
      }
    };
    // Sets avatar_timestamp for one group. getGroupAvatarTimeStamp and its blocking counterpart
    // read this column back.
    this.__preparedStmtOfUpdateGroupAvatarTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET avatar_timestamp=? WHERE id=?";
        return _query;
      }
    };
    // Writes the display name and its spelling in one statement, so no reader sees one changed
    // without the other.
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET name=?, name_spelling=? WHERE id=?";
        return _query;
      }
    };
    // Sets nick_name and also name_spelling. updateGroupName writes name_spelling too, so
    // whichever of the two methods ran last decides the value used for searching and ordering.
    this.__preparedStmtOfUpdateGroupNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET nick_name=?, name_spelling=? WHERE id=?";
        return _query;
      }
    };
    // Replaces the description text of one group. A NULL bound here clears it.
    this.__preparedStmtOfUpdateGroupDes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET description=? WHERE id=?";
        return _query;
      }
    };
    // Deletes the single group row whose id matches the bound value.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `group` WHERE id=?";
        return _query;
      }
    };
    // No WHERE clause: executing this removes every row of the group table in one statement.
    this.__preparedStmtOfDeleteAllGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `group`";
        return _query;
      }
    };
    // Writes the bound int into is_in_contact for the group with the given id. The value is not
    // checked against any range.
    this.__preparedStmtOfUpdateGroupContactState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_in_contact=? WHERE id=?";
        return _query;
      }
    };
    // Has no parameters and touches every row, whatever its current value.
    this.__preparedStmtOfClearAllGroupContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_in_contact=0";
        return _query;
      }
    };
    // This statement and the next three each set one integer column for one group by id:
    // is_mute_all, member_protection, certification_status and regular_clear_state. Values are
    // stored unchanged.
    this.__preparedStmtOfUpdateMuteAllState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_mute_all=? WHERE id=?";
        return _query;
      }
    };
    // Sets member_protection for one group; the value comes straight from the caller.
    this.__preparedStmtOfUpdateMemberProtectionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET member_protection=? WHERE id=?";
        return _query;
      }
    };
    // Sets certification_status for one group, with no check on the value.
    this.__preparedStmtOfUpdateCertiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET certification_status=? WHERE id=?";
        return _query;
      }
    };
    // Sets regular_clear_state, the column getRegularClear and getRegularClearSync read back.
    this.__preparedStmtOfUpdateRegularClearState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET regular_clear_state=? WHERE id=?";
        return _query;
      }
    };
    // bulletin and bulletin_time change in one statement, so the text and its timestamp stay
    // consistent for readers.
    this.__preparedStmtOfUpdateGroupNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET bulletin=?, bulletin_time=? WHERE id=?";
        return _query;
      }
    };
    // The table name is unquoted here, unlike the backticked group, which needs quoting.
    this.__preparedStmtOfDeleteAllGroupNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_notice";
        return _query;
      }
    };
    // Clears every exited-member record, with no per-group filter.
    this.__preparedStmtOfDeleteAllGroupExited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_exited";
        return _query;
      }
    };
    // The id parameter here is a notice id in group_notice, not a group id.
    this.__preparedStmtOfUpdateGroupNoticeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group_notice` SET status=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts or overwrites one group. The adapter call runs inside a transaction opened here. If it
  // throws, setTransactionSuccessful is skipped, and endTransaction then rolls the insert back.
  @Override
  public void insertGroup(final GroupEntity group) {
    // Room's guard against issuing this blocking call while a suspending transaction is open. It
    // runs before any transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction. The same compiled statement is rebound and executed
  // for each element, so a failure part-way rolls back every earlier element too. An empty list
  // commits an empty transaction.
  @Override
  public void insertGroup(final List<GroupEntity> groupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(groupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds or overwrites notices as one all-or-nothing batch. Notices absent from the list stay
  // stored; deleteAllGroupNotice(List) is the method that drops rows whose ids are not given.
  @Override
  public void insertGroupNotice(final List<GroupNoticeInfo> groupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupNoticeInfo.insert(groupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element whose id is 0 becomes a new row, via the nullif in the adapter's SQL. Elements
  // with a nonzero id replace a clashing row.
  @Override
  public void insertGroupExited(final List<GroupExitedMemberInfo> groupExitedList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupExitedMemberInfo.insert(groupExitedList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one member-detail row in its own transaction, replacing a clashing row.
  @Override
  public void insertGroupMemberInfoDes(final GroupMemberInfoDes groupMemberInfoDes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMemberInfoDes.insert(groupMemberInfoDes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row whose id equals groupEntity.getId() with every field of groupEntity.
  // The affected-row count returned by handle is dropped, so updating a group that is not stored
  // does nothing and reports nothing; insertGroup is the method that creates rows.
  @Override
  public void upDateGroup(final GroupEntity groupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupEntity.handle(groupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no group has this id, so a caller can tell whether
  // the group was stored.
  @Override
  public int updateGroupPortrait(final String groupId, final String portrait) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be returned by release in the
    // finally below on every path, including exceptions.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupPortrait.acquire();
    int _argIndex = 1;
    // Parameters are bound in the order they appear in the SQL: portrait first, then groupId for
    // the WHERE clause, even though the method signature lists groupId first.
    if (portrait == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portrait);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    // Binding happens before the transaction begins; only execution needs to run inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the UPDATE matched, which becomes the
      // method's result once the commit is flagged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release comes after endTransaction in the same finally block, so the statement is handed
      // back whether the update committed, rolled back or threw.
      __preparedStmtOfUpdateGroupPortrait.release(_stmt);
    }
  }

  // The long is bound unchanged, with no unit conversion. getGroupAvatarTimeStamp returns exactly
  // this number afterwards.
  @Override
  public int updateGroupAvatarTimeStamp(final String groupId, final long avatarTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAvatarTimeStamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, avatarTimeStamp);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAvatarTimeStamp.release(_stmt);
    }
  }

  // Binds name, nameSpelling, then groupId, matching SET name=?, name_spelling=? WHERE id=?.
  // Passing null for either text writes NULL into that column rather than leaving it unchanged.
  @Override
  public int updateGroupName(final String groupId, final String name, final String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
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
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  // Same three-position shape as updateGroupName, but it writes nick_name. name_spelling also
  // takes the nameSpelling argument, so searchGroup and searchGroupByName match on whatever
  // spelling was last passed here.
  @Override
  public int updateGroupNickName(final String groupId, final String nickName,
      final String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNickName.acquire();
    int _argIndex = 1;
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    _argIndex = 2;
    if (nameSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameSpelling);
    }
    _argIndex = 3;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupNickName.release(_stmt);
    }
  }

  // Returns 0 when no group has this id. A null des clears the stored description.
  @Override
  public int updateGroupDes(final String groupId, final String des) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupDes.acquire();
    int _argIndex = 1;
    if (des == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, des);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupDes.release(_stmt);
    }
  }

  // The count of deleted rows is discarded, so deleting an id that is not stored simply does
  // nothing.
  @Override
  public void deleteGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      // The result of executeUpdateDelete is ignored, since the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  // Removes every group row. LiveData readers tracking group then rerun, emitting empty lists or
  // null.
  @Override
  public void deleteAllGroup() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroup.release(_stmt);
    }
  }

  // Stores state as given. getContactGroupInfoList() lists only rows whose value is exactly 1, so
  // a value of 2 would keep a group out of that list just as 0 does.
  @Override
  public int updateGroupContactState(final String groupId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupContactState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupContactState.release(_stmt);
    }
  }

  // Resets is_in_contact to 0 on every row and returns how many rows the UPDATE touched.
  @Override
  public int clearAllGroupContact() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupContact.acquire();
    __db.beginTransaction();
    try {
      // SQLite counts every row the UPDATE touches, including rows that were already 0. With 5
      // groups of which 2 were contacts, the result is 5, not 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllGroupContact.release(_stmt);
    }
  }

  // Returns the matched-row count, 0 for an unknown group. The state integer is stored without
  // range checks.
  @Override
  public int updateMuteAllState(final String groupId, final int muteAllState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMuteAllState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, muteAllState);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMuteAllState.release(_stmt);
    }
  }

  // Same shape as updateMuteAllState, applied to member_protection.
  @Override
  public int updateMemberProtectionState(final String groupId, final int memberProtectionState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberProtectionState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, memberProtectionState);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMemberProtectionState.release(_stmt);
    }
  }

  // Same shape again, for certification_status; the int is written as received.
  @Override
  public int updateCertiStatus(final String groupId, final int certiStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCertiStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, certiStatus);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCertiStatus.release(_stmt);
    }
  }

  // Writes regular_clear_state. The LiveData from getRegularClear re-emits once this transaction
  // commits.
  @Override
  public int updateRegularClearState(final String groupId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRegularClearState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRegularClearState.release(_stmt);
    }
  }

  // Binds notice, timestamp, then groupId. The timestamp goes into bulletin_time unchanged. A null
  // notice clears the text while still setting the time.
  @Override
  public int updateGroupNotice(final String groupId, final String notice, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNotice.acquire();
    int _argIndex = 1;
    if (notice == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notice);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupNotice.release(_stmt);
    }
  }

  // Empties group_notice. getGroupNoticeList observers then receive an empty list.
  @Override
  public void deleteAllGroupNotice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupNotice.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupNotice.release(_stmt);
    }
  }

  // Empties group_exited. getGroupExitedList observers then receive an empty list.
  @Override
  public void deleteAllGroupExited() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupExited.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupExited.release(_stmt);
    }
  }

  // Targets group_notice, so id is a notice id. Returns 0 when no notice has that id.
  @Override
  public int updateGroupNoticeStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNoticeStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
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
      __preparedStmtOfUpdateGroupNoticeStatus.release(_stmt);
    }
  }

  // Returns a LiveData that emits the group with groupId, or null when no such row exists. groupId
  // is bound once here, so the LiveData always follows the same group. The query runs on Room's
  // query executor while the LiveData is observed, and again after each committed change to the
  // group table, including changes to other groups.
  @Override
  public LiveData<GroupEntity> getGroupInfo(final String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    // Takes a pooled query object with one parameter slot. It is not released when this method
    // returns, because the LiveData keeps rerunning it; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Tracks only the group table. The false argument means each rerun is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<GroupEntity>() {
      @Override
      public GroupEntity call() throws Exception {
        // The cursor is read directly, without copying the result first, and is closed in the
        // finally block on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run. A column missing from the table
          // makes getColumnIndexOrThrow throw, so this list and the table's columns must agree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final GroupEntity _result;
          // Only the first row is used. With no matching row, the emitted value is null rather
          // than an empty entity.
          if(_cursor.moveToFirst()) {
            _result = new GroupEntity();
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
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _result.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            // Integer and long columns are read without an isNull check. Only text columns and
            // delete_at have a NULL branch.
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _result.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _result.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _result.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _result.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _result.setBulletinTime(_tmpBulletinTime);
            // delete_at comes back as a nullable Long and becomes a Date through fromTimestamp. A
            // NULL column passes a null Long to that converter.
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _result.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _result.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _result.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _result.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _result.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _result.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _result.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _result.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _result.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _result.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _result.setOptAuthority(_tmpOptAuthority);
          } else {
            // A null emission tells observers the group is not stored, for example after
            // deleteGroup.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor belongs to this single run, so it is closed here, while the query object
          // survives for the next run.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is garbage collected, because the
      // LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getGroupInfo. It runs once on the calling thread and returns the entity or
  // null, using the same column mapping.
  @Override
  public GroupEntity getGroupInfoSync(final String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The guard runs after binding but before the query is executed.
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread; no invalidation tracking is set up.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
      final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
      final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
      final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
      final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
      final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
      final GroupEntity _result;
      // A single first row is mapped. Any further rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new GroupEntity();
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
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _result.setOrderSpelling(_tmpOrderSpelling);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _result.setMemberCount(_tmpMemberCount);
        final int _tmpMaxMemberCount;
        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
        _result.setMaxMemberCount(_tmpMaxMemberCount);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpBulletin;
        if (_cursor.isNull(_cursorIndexOfBulletin)) {
          _tmpBulletin = null;
        } else {
          _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        }
        _result.setBulletin(_tmpBulletin);
        final long _tmpBulletinTime;
        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
        _result.setBulletinTime(_tmpBulletinTime);
        final Date _tmpDeletedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
        _result.setDeletedAt(_tmpDeletedAt);
        final int _tmpIsInContact;
        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
        _result.setIsInContact(_tmpIsInContact);
        final int _tmpRegularClearState;
        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
        _result.setRegularClearState(_tmpRegularClearState);
        final int _tmpIsMute;
        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
        _result.setIsMute(_tmpIsMute);
        final int _tmpCertiStatus;
        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
        _result.setCertiStatus(_tmpCertiStatus);
        final int _tmpMemberProtection;
        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
        _result.setMemberProtection(_tmpMemberProtection);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final long _tmpAvatarTimeStamp;
        _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
        _result.setAvatarTimeStamp(_tmpAvatarTimeStamp);
        final String _tmpGroupOrCode;
        if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
          _tmpGroupOrCode = null;
        } else {
          _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
        }
        _result.setGroupOrCode(_tmpGroupOrCode);
        final int _tmpIsMaster;
        _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
        _result.setIsMaster(_tmpIsMaster);
        final int _tmpOptAuthority;
        _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
        _result.setOptAuthority(_tmpOptAuthority);
      } else {
        _result = null;
      }
      // The result is a snapshot. Later writes do not change an entity already returned.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, since nothing uses them after this
      // call returns.
      _statement.release();
    }
  }

  // Emits one SearchGroupMember per group whose name, name_spelling or name_spelling_initial
  // contains match as a substring. Each result carries a GroupEntity filled from the selected
  // group columns, plus one member id and that member's user name from the joined tables.
  @Override
  public LiveData<List<SearchGroupMember>> searchGroup(final String match) {
    // Each LIKE wraps match in % wildcards: match "ab" gives "%ab%", which matches a name such as
    // "Lab". Percent and underscore inside match act as wildcards too. LEFT JOIN keeps groups with
    // no members. GROUP BY `group`.id collapses the joined rows to one per group, and member_id
    // and nickname then come from one of that group's rows, chosen by SQLite. Results are ordered
    // by that user's name_spelling.
    final String _sql = "SELECT `group`.id,`group`.name,`group`.portrait_url,`group`.bulletin,`group`.delete_at,`group`.max_member_count,`group`.member_count,`group`.owner_user_id,`group`.name_spelling,`group`.name_spelling_initial,`group`.order_spelling,`group`.type,`group`.bulletin_time,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,group_member.user_id as member_id,user.name as nickname from `group` left join group_member on `group`.id = group_member.group_id left join user on group_member.user_id = user.id  where `group`.name like '%' || ? || '%' OR `group`.name_spelling like '%' || ? || '%' OR `group`.name_spelling_initial like  '%' || ? || '%' group by `group`.id order by user.name_spelling ";
    // Three parameter slots, all bound to the same match value. A null match makes every '%' ||
    // NULL || '%' expression NULL, so no row passes the WHERE clause and the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    // Tracks group, group_member and user, so changes to memberships or user names rerun the
    // search, not only group edits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group","group_member","user"}, false, new Callable<List<SearchGroupMember>>() {
      @Override
      public List<SearchGroupMember> call() throws Exception {
        // Each rerun executes the joined query afresh with the match bound at creation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id and name looked up here are the selected `group`.id and `group`.name. The user
          // name is aliased as nickname, so the two name columns do not collide.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          // Sized by the row count, which after GROUP BY is the number of matched groups.
          final List<SearchGroupMember> _result = new ArrayList<SearchGroupMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchGroupMember _item;
            final GroupEntity _tmpEntity;
            // The GroupEntity is built unless all seventeen selected group columns are NULL.
            // Columns this query does not select, such as owner_user_name, nick_name or
            // avatar_timestamp, are never set on the entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortraitUri) && _cursor.isNull(_cursorIndexOfBulletin) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfMaxMemberCount) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfNameSpelling) && _cursor.isNull(_cursorIndexOfNameSpellingInitial) && _cursor.isNull(_cursorIndexOfOrderSpelling) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBulletinTime) && _cursor.isNull(_cursorIndexOfIsInContact) && _cursor.isNull(_cursorIndexOfRegularClearState) && _cursor.isNull(_cursorIndexOfIsMute) && _cursor.isNull(_cursorIndexOfCertiStatus))) {
              _tmpEntity = new GroupEntity();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpEntity.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpEntity.setName(_tmpName);
              final String _tmpPortraitUri;
              if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                _tmpPortraitUri = null;
              } else {
                _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
              }
              _tmpEntity.setPortraitUri(_tmpPortraitUri);
              final String _tmpBulletin;
              if (_cursor.isNull(_cursorIndexOfBulletin)) {
                _tmpBulletin = null;
              } else {
                _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
              }
              _tmpEntity.setBulletin(_tmpBulletin);
              final Date _tmpDeletedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              // delete_at goes through fromTimestamp just as in the full-row readers.
              _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
              _tmpEntity.setDeletedAt(_tmpDeletedAt);
              final int _tmpMaxMemberCount;
              _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
              _tmpEntity.setMaxMemberCount(_tmpMaxMemberCount);
              final int _tmpMemberCount;
              _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
              _tmpEntity.setMemberCount(_tmpMemberCount);
              final String _tmpCreatorId;
              if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                _tmpCreatorId = null;
              } else {
                _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
              }
              _tmpEntity.setCreatorId(_tmpCreatorId);
              final String _tmpNameSpelling;
              if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                _tmpNameSpelling = null;
              } else {
                _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
              }
              _tmpEntity.setNameSpelling(_tmpNameSpelling);
              final String _tmpNameSpellingInitial;
              if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                _tmpNameSpellingInitial = null;
              } else {
                _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
              }
              _tmpEntity.setNameSpellingInitial(_tmpNameSpellingInitial);
              final String _tmpOrderSpelling;
              if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                _tmpOrderSpelling = null;
              } else {
                _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
              }
              _tmpEntity.setOrderSpelling(_tmpOrderSpelling);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _tmpEntity.setType(_tmpType);
              final long _tmpBulletinTime;
              _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
              _tmpEntity.setBulletinTime(_tmpBulletinTime);
              final int _tmpIsInContact;
              _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
              _tmpEntity.setIsInContact(_tmpIsInContact);
              final int _tmpRegularClearState;
              _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
              _tmpEntity.setRegularClearState(_tmpRegularClearState);
              final int _tmpIsMute;
              _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
              _tmpEntity.setIsMute(_tmpIsMute);
              final int _tmpCertiStatus;
              _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
              _tmpEntity.setCertiStatus(_tmpCertiStatus);
            }  else  {
              _tmpEntity = null;
            }
            // member_id and nickname are set on the wrapper, not on the GroupEntity.
            _item = new SearchGroupMember();
            final String _tmpMemberId;
            // member_id is the group_member.user_id of the chosen joined row. It is NULL when the
            // group has no group_member rows.
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpNickName;
            // nickname is user.name for the chosen member. It is NULL when the group has no member
            // or the member has no matching user row.
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickName(_tmpNickName);
            // The entity is attached last; it is null only when the all-NULL check above failed.
            _item.setGroupEntity(_tmpEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like searchGroup, but reads only the group table and returns full GroupEntity rows, one per
  // matching row, ordered by name_spelling.
  @Override
  public LiveData<List<GroupEntity>> searchGroupByName(final String match) {
    // Same substring matching on the same three columns. Rows with NULL name_spelling sort first,
    // because SQLite orders NULL before any value in ascending order.
    final String _sql = "SELECT * from `group` where name like '%' || ? || '%' OR name_spelling like '%' || ? || '%' OR name_spelling_initial like '%' || ? || '%' order by name_spelling ";
    // All three slots receive match; a null match again yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    // Only changes to group rerun this query; member and user changes do not affect it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          // Every row becomes a new GroupEntity and none is skipped, so the list size equals the
          // number of matching rows.
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item.setOptAuthority(_tmpOptAuthority);
            _result.add(_item);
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

  // Returns the stored groups whose id is in groupIds, in whatever order the database yields
  // rather than array order. Ids with no stored group are absent, and a repeated id does not
  // repeat its row.
  @Override
  public List<GroupEntity> getGroupInfoListSync(final String[] groupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    // groupIds must not be null: its length is read before anything else.
    final int _inputSize = groupIds.length;
    // appendPlaceholders writes one ? per id, separated by commas, so three ids give IN (?,?,?).
    // The SQL text therefore differs per array length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per id and no other parameters, hence 0 plus the input size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in array order to positions 1 through n. A null element binds NULL, which IN never
    // matches, so it adds no row.
    for (String _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
      final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
      final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
      final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
      final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
      final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
      // Capacity is the matched-row count, which can be lower than groupIds.length.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupEntity _item;
        _item = new GroupEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        }
        _item.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        }
        _item.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _item.setOrderSpelling(_tmpOrderSpelling);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item.setMemberCount(_tmpMemberCount);
        final int _tmpMaxMemberCount;
        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
        _item.setMaxMemberCount(_tmpMaxMemberCount);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpBulletin;
        if (_cursor.isNull(_cursorIndexOfBulletin)) {
          _tmpBulletin = null;
        } else {
          _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        }
        _item.setBulletin(_tmpBulletin);
        final long _tmpBulletinTime;
        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
        _item.setBulletinTime(_tmpBulletinTime);
        final Date _tmpDeletedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
        _item.setDeletedAt(_tmpDeletedAt);
        final int _tmpIsInContact;
        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
        _item.setIsInContact(_tmpIsInContact);
        final int _tmpRegularClearState;
        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
        _item.setRegularClearState(_tmpRegularClearState);
        final int _tmpIsMute;
        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
        _item.setIsMute(_tmpIsMute);
        final int _tmpCertiStatus;
        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
        _item.setCertiStatus(_tmpCertiStatus);
        final int _tmpMemberProtection;
        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
        _item.setMemberProtection(_tmpMemberProtection);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final long _tmpAvatarTimeStamp;
        _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
        _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
        final String _tmpGroupOrCode;
        if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
          _tmpGroupOrCode = null;
        } else {
          _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
        }
        _item.setGroupOrCode(_tmpGroupOrCode);
        final int _tmpIsMaster;
        _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
        _item.setIsMaster(_tmpIsMaster);
        final int _tmpOptAuthority;
        _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
        _item.setOptAuthority(_tmpOptAuthority);
        _result.add(_item);
      }
      // Returns a plain list built once; it does not follow later writes.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released immediately, since no LiveData keeps it.
      _statement.release();
    }
  }

  // LiveData form of getGroupInfoListSync. The ids are bound into the query here, so changing the
  // array after the call does not change what the LiveData reads.
  @Override
  public LiveData<List<GroupEntity>> getGroupInfoList(final String[] groupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    final int _inputSize = groupIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding is done once at creation; each rerun reuses these same values.
    for (String _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reruns on any change to group, including changes to rows outside the requested ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item_1;
            _item_1 = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item_1.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item_1.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item_1.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item_1.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item_1.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item_1.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item_1.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item_1.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item_1.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item_1.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item_1.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item_1.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item_1.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item_1.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item_1.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item_1.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item_1.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item_1.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item_1.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item_1.setOptAuthority(_tmpOptAuthority);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Each run closes its cursor; the query itself lives until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored group, unfiltered and in no declared order, and re-emits after each
  // committed change to the group table.
  @Override
  public LiveData<List<GroupEntity>> getAllGroupInfoList() {
    // No parameters, so the pooled query is acquired with zero slots.
    final String _sql = "SELECT * FROM `group`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          // An empty table yields an empty list, never null.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item.setOptAuthority(_tmpOptAuthority);
            _result.add(_item);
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

  // Emits the groups whose is_in_contact equals 1. updateGroupContactState sets that value, and
  // clearAllGroupContact resets it to 0.
  @Override
  public LiveData<List<GroupEntity>> getContactGroupInfoList() {
    // The filter is the literal 1. The whole list is recomputed on any change to group, so
    // toggling one group's flag refreshes every observer.
    final String _sql = "SELECT * FROM `group` WHERE is_in_contact=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item.setOptAuthority(_tmpOptAuthority);
            _result.add(_item);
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

  // Despite sharing its name with the no-argument overload, this one filters on is_master equal to
  // the given value and does not look at is_in_contact.
  @Override
  public LiveData<List<GroupEntity>> getContactGroupInfoList(final int isMaster) {
    final String _sql = "SELECT * FROM `group` WHERE is_master=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isMaster is bound as a long, so 1 selects rows whose is_master is 1.
    _statement.bindLong(_argIndex, isMaster);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        // The bound isMaster value stays fixed for every rerun of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item.setOptAuthority(_tmpOptAuthority);
            _result.add(_item);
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

  // Runs the same SELECT * FROM `group` as getAllGroupInfoList and maps rows the same way. The two
  // LiveData objects are independent, and each runs its own query.
  @Override
  public LiveData<List<GroupEntity>> getContactGroupInfoListAll() {
    final String _sql = "SELECT * FROM `group`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
          final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
          final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            final int _tmpRegularClearState;
            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
            _item.setRegularClearState(_tmpRegularClearState);
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            _item.setIsMute(_tmpIsMute);
            final int _tmpCertiStatus;
            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
            _item.setCertiStatus(_tmpCertiStatus);
            final int _tmpMemberProtection;
            _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
            _item.setMemberProtection(_tmpMemberProtection);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final long _tmpAvatarTimeStamp;
            _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
            _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
            final String _tmpGroupOrCode;
            if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
              _tmpGroupOrCode = null;
            } else {
              _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
            }
            _item.setGroupOrCode(_tmpGroupOrCode);
            final int _tmpIsMaster;
            _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            _item.setIsMaster(_tmpIsMaster);
            final int _tmpOptAuthority;
            _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
            _item.setOptAuthority(_tmpOptAuthority);
            _result.add(_item);
          }
          // The emitted list is a fresh ArrayList on every rerun.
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

  // Blocking snapshot of every group row, read on the calling thread. Later changes are not
  // reflected in the returned list.
  @Override
  public List<GroupEntity> getContactGroupInfoListAllSync() {
    final String _sql = "SELECT * FROM `group`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard comes after acquiring the query but before running it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
      final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
      final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_timestamp");
      final int _cursorIndexOfGroupOrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_qrcode");
      final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master");
      final int _cursorIndexOfOptAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_authority");
      // An empty group table returns an empty list.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupEntity _item;
        _item = new GroupEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        }
        _item.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        }
        _item.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _item.setOrderSpelling(_tmpOrderSpelling);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item.setMemberCount(_tmpMemberCount);
        final int _tmpMaxMemberCount;
        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
        _item.setMaxMemberCount(_tmpMaxMemberCount);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpBulletin;
        if (_cursor.isNull(_cursorIndexOfBulletin)) {
          _tmpBulletin = null;
        } else {
          _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        }
        _item.setBulletin(_tmpBulletin);
        final long _tmpBulletinTime;
        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
        _item.setBulletinTime(_tmpBulletinTime);
        final Date _tmpDeletedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
        _item.setDeletedAt(_tmpDeletedAt);
        final int _tmpIsInContact;
        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
        _item.setIsInContact(_tmpIsInContact);
        final int _tmpRegularClearState;
        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
        _item.setRegularClearState(_tmpRegularClearState);
        final int _tmpIsMute;
        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
        _item.setIsMute(_tmpIsMute);
        final int _tmpCertiStatus;
        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
        _item.setCertiStatus(_tmpCertiStatus);
        final int _tmpMemberProtection;
        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
        _item.setMemberProtection(_tmpMemberProtection);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final long _tmpAvatarTimeStamp;
        _tmpAvatarTimeStamp = _cursor.getLong(_cursorIndexOfAvatarTimeStamp);
        _item.setAvatarTimeStamp(_tmpAvatarTimeStamp);
        final String _tmpGroupOrCode;
        if (_cursor.isNull(_cursorIndexOfGroupOrCode)) {
          _tmpGroupOrCode = null;
        } else {
          _tmpGroupOrCode = _cursor.getString(_cursorIndexOfGroupOrCode);
        }
        _item.setGroupOrCode(_tmpGroupOrCode);
        final int _tmpIsMaster;
        _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
        _item.setIsMaster(_tmpIsMaster);
        final int _tmpOptAuthority;
        _tmpOptAuthority = _cursor.getInt(_cursorIndexOfOptAuthority);
        _item.setOptAuthority(_tmpOptAuthority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the zero-slot query back to the pool once the list is built.
      _statement.release();
    }
  }

  // Returns is_in_contact for groupId, or 0 when no row matches, so a missing group and a group
  // not in contacts look the same to the caller.
  @Override
  public int getGroupIsContactSync(final String groupId) {
    final String _sql = "SELECT is_in_contact from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads column 0, the only selected column, through getInt with no null check.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits null both when the group is missing and when the column is NULL. getRegularClearSync
  // returns 0 in both cases instead.
  @Override
  public LiveData<Integer> getRegularClear(final String groupId) {
    final String _sql = "SELECT regular_clear_state from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL check keeps a stored NULL distinct from 0 in the emitted Integer.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Emits avatar_timestamp for groupId, or null when the group is absent or the value is NULL. It
  // re-emits after any change to group, so observers may receive the same value several times in a
  // row.
  @Override
  public LiveData<Long> getGroupAvatarTimeStamp(final String groupId) {
    final String _sql = "SELECT avatar_timestamp from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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

  // Emits the portrait_url text for one group. updateGroupPortrait changes it and triggers a new
  // emission.
  @Override
  public LiveData<String> getGroupAvatar(final String groupId) {
    final String _sql = "SELECT portrait_url from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // A NULL column and a missing row both produce a null emission.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Blocking counterpart of getGroupAvatarTimeStamp. The boxed Long return keeps null for a
  // missing group or a NULL column.
  @Override
  public Long getGroupAvatarTimeStampSync(final String groupId) {
    final String _sql = "SELECT avatar_timestamp from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns 0 when no group matches, which is the same as a stored state of 0.
  @Override
  public int getRegularClearSync(final String groupId) {
    final String _sql = "SELECT regular_clear_state from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every group_notice row as a GroupNoticeInfo. It re-emits after any notice insert, status
  // change or delete.
  @Override
  public LiveData<List<GroupNoticeInfo>> getGroupNoticeList() {
    // No ORDER BY, so the notices come in whatever order SQLite returns them.
    final String _sql = "SELECT * from `group_notice`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_notice"}, false, new Callable<List<GroupNoticeInfo>>() {
      @Override
      public List<GroupNoticeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfRequesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_id");
          final int _cursorIndexOfRequesterNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_nick_name");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfReceiverNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_nick_name");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_nick_name");
          // An empty table yields an empty list.
          final List<GroupNoticeInfo> _result = new ArrayList<GroupNoticeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupNoticeInfo _item;
            _item = new GroupNoticeInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpRequesterId;
            if (_cursor.isNull(_cursorIndexOfRequesterId)) {
              _tmpRequesterId = null;
            } else {
              _tmpRequesterId = _cursor.getString(_cursorIndexOfRequesterId);
            }
            _item.setRequesterId(_tmpRequesterId);
            final String _tmpRequesterNickName;
            if (_cursor.isNull(_cursorIndexOfRequesterNickName)) {
              _tmpRequesterNickName = null;
            } else {
              _tmpRequesterNickName = _cursor.getString(_cursorIndexOfRequesterNickName);
            }
            _item.setRequesterNickName(_tmpRequesterNickName);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpReceiverNickName;
            if (_cursor.isNull(_cursorIndexOfReceiverNickName)) {
              _tmpReceiverNickName = null;
            } else {
              _tmpReceiverNickName = _cursor.getString(_cursorIndexOfReceiverNickName);
            }
            _item.setReceiverNickName(_tmpReceiverNickName);
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpGroupNickName;
            if (_cursor.isNull(_cursorIndexOfGroupNickName)) {
              _tmpGroupNickName = null;
            } else {
              _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
            }
            _item.setGroupNickName(_tmpGroupNickName);
            _result.add(_item);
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

  // Emits every group_exited row, across all groups; it tracks only that table.
  @Override
  public LiveData<List<GroupExitedMemberInfo>> getGroupExitedList() {
    final String _sql = "SELECT * from `group_exited`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_exited"}, false, new Callable<List<GroupExitedMemberInfo>>() {
      @Override
      public List<GroupExitedMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuitUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "quitUserId");
          final int _cursorIndexOfQuitNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "quitNickname");
          final int _cursorIndexOfQuitPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "quitPortraitUri");
          final int _cursorIndexOfQuitReason = CursorUtil.getColumnIndexOrThrow(_cursor, "quitReason");
          final int _cursorIndexOfQuitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitTime");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final List<GroupExitedMemberInfo> _result = new ArrayList<GroupExitedMemberInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupExitedMemberInfo _item;
            _item = new GroupExitedMemberInfo();
            final int _tmpId;
            // id is read as an int without a null check, matching the int getId used on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpQuitUserId;
            if (_cursor.isNull(_cursorIndexOfQuitUserId)) {
              _tmpQuitUserId = null;
            } else {
              _tmpQuitUserId = _cursor.getString(_cursorIndexOfQuitUserId);
            }
            _item.setQuitUserId(_tmpQuitUserId);
            final String _tmpQuitNickname;
            if (_cursor.isNull(_cursorIndexOfQuitNickname)) {
              _tmpQuitNickname = null;
            } else {
              _tmpQuitNickname = _cursor.getString(_cursorIndexOfQuitNickname);
            }
            _item.setQuitNickname(_tmpQuitNickname);
            final String _tmpQuitPortraitUri;
            if (_cursor.isNull(_cursorIndexOfQuitPortraitUri)) {
              _tmpQuitPortraitUri = null;
            } else {
              _tmpQuitPortraitUri = _cursor.getString(_cursorIndexOfQuitPortraitUri);
            }
            _item.setQuitPortraitUri(_tmpQuitPortraitUri);
            final int _tmpQuitReason;
            _tmpQuitReason = _cursor.getInt(_cursorIndexOfQuitReason);
            _item.setQuitReason(_tmpQuitReason);
            final String _tmpQuitTime;
            if (_cursor.isNull(_cursorIndexOfQuitTime)) {
              _tmpQuitTime = null;
            } else {
              _tmpQuitTime = _cursor.getString(_cursorIndexOfQuitTime);
            }
            _item.setQuitTime(_tmpQuitTime);
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            _item.setOperatorId(_tmpOperatorId);
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            _item.setOperatorName(_tmpOperatorName);
            _result.add(_item);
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

  // Emits the detail row for one member of one group, or null when none exists. Both ids are bound
  // once, so the LiveData follows that single pair.
  @Override
  public LiveData<GroupMemberInfoDes> getGroupMemberInfoDes(final String groupId,
      final String memberId) {
    // Both conditions must hold. A null groupId or memberId binds NULL and matches nothing.
    final String _sql = "SELECT * from `group_member_info_des` WHERE groupId=? And memberId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_info_des"}, false, new Callable<GroupMemberInfoDes>() {
      @Override
      public GroupMemberInfoDes call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfGroupNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNickname");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "WeChat");
          final int _cursorIndexOfAlipay = CursorUtil.getColumnIndexOrThrow(_cursor, "Alipay");
          final int _cursorIndexOfMemberDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "memberDesc");
          final GroupMemberInfoDes _result;
          // Only the first matching row is mapped; if none matches, the emission is null.
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberInfoDes();
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpGroupNickname;
            if (_cursor.isNull(_cursorIndexOfGroupNickname)) {
              _tmpGroupNickname = null;
            } else {
              _tmpGroupNickname = _cursor.getString(_cursorIndexOfGroupNickname);
            }
            _result.setGroupNickname(_tmpGroupNickname);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpWeChat;
            if (_cursor.isNull(_cursorIndexOfWeChat)) {
              _tmpWeChat = null;
            } else {
              _tmpWeChat = _cursor.getString(_cursorIndexOfWeChat);
            }
            _result.setWeChat(_tmpWeChat);
            final String _tmpAlipay;
            if (_cursor.isNull(_cursorIndexOfAlipay)) {
              _tmpAlipay = null;
            } else {
              _tmpAlipay = _cursor.getString(_cursorIndexOfAlipay);
            }
            _result.setAlipay(_tmpAlipay);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMemberDesc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMemberDesc);
            }
            // The memberDesc text is turned back into the entity's list by fromString, the inverse
            // of fromArrayList used by the insertion adapter. The converter receives null when the
            // column is NULL.
            _result.setMemberDesc(TypeConverters.fromString(_tmp));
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

  // Keeps only the notices whose id is in idList and deletes every other group_notice row. With
  // idList ["a","b"] the SQL is id NOT in (?,?), and a row with id "c" is removed.
  @Override
  public void deleteAllGroupNotice(final List<String> idList) {
    // idList must not be null, since size() is called while the SQL is built.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM group_notice WHERE id NOT in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than through a shared statement, because the placeholder
    // count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element binds NULL. Under SQL NOT IN, a NULL in the list makes the test NULL for
    // every id not otherwise listed, so in that case no row is deleted.
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only execution is inside the transaction. If it fails, endTransaction rolls back the delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no converter instances supplied at build time. TypeConverters is
  // used here only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
