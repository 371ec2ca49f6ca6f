/*
 * Stores and reads group members with raw SQL over the supplied RoomDatabase. replaceGroupMembers
 * deletes a group's rows and then inserts the given list in its order. getGroupMemberList runs a
 * query keyed by group id, rereads it through the invalidation tracker whenever group_member
 * changes, and fills GroupMember objects column by column.
 */
package com.zalvavo.module_comm.dbimkit.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalvavo.module_comm.dbimkit.model.GroupMember;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupMemberDao over the `group_member` table. A replace runs in one
 * transaction, so observers of the table see the whole new list at once.
 */
public final class GroupMemberDao_Impl implements GroupMemberDao {
    private final RoomDatabase __db;

    public GroupMemberDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void replaceGroupMembers(String groupId, List<GroupMember> members) {
        // Room throws here if this is called inside a suspending transaction, where this blocking
        // write must not run.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
            // Deleting first drops members missing from the new list. An empty list leaves the
            // group with no rows, and a null list throws in the loop, which rolls the delete back.
            db.execSQL("DELETE FROM group_member WHERE group_id = ?", new Object[]{groupId});
            for (GroupMember member : members) {
                // The groupId argument is written rather than member.getGroupId(), so the rows
                // always land under the group being replaced.
                db.execSQL("INSERT OR REPLACE INTO group_member (group_id, user_id, name, nick_name, portrait_uri, role) "
                                + "VALUES (?, ?, ?, ?, ?, ?)",
                        new Object[]{groupId, member.getUserId(), member.getName(), member.getGroupNickName(),
                                member.getPortraitUri(), member.getRole()});
            }
            // Reached only when every statement succeeded; on any exception endTransaction rolls
            // back the delete and the inserts together.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<GroupMember>> getGroupMemberList(final String groupId) {
        return __db.getInvalidationTracker().createLiveData(new String[]{"group_member"}, false, new Callable<List<GroupMember>>() {
            @Override
            public List<GroupMember> call() {
                // ORDER BY rowid gives insertion order, which after a replace is the order of the
                // list that was passed in.
                Cursor cursor = __db.query("SELECT user_id, name, nick_name, portrait_uri, role FROM group_member "
                        + "WHERE group_id = ? ORDER BY rowid", new Object[]{groupId});
                try {
                    List<GroupMember> members = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        GroupMember member = new GroupMember();
                        member.setGroupId(groupId);
                        member.setUserId(cursor.getString(0));
                        member.setName(cursor.getString(1));
                        // A NULL nick_name is skipped so the member keeps its default empty
                        // nickname, and displayName then falls back to name.
                        if (!cursor.isNull(2)) {
                            member.setGroupNickName(cursor.getString(2));
                        }
                        member.setPortraitUri(cursor.getString(3));
                        member.setRole(cursor.getInt(4));
                        members.add(member);
                    }
                    return members;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
