/*
 * Holds the display data for one person in the directory. Shorter constructors fill the missing
 * fields with null and delegate to the eight-argument one. fromEmployeeRecord maps an
 * Employee_Record into a row and derives a non-empty id whenever the record has an id or a name or
 * mobile.
 */
package com.zalvavo.module_chat.fg.directory;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalvavo.module_comm.model.Employee_Record;

public class ContactPersonRow {
    public final String id;
    /** 用户 ID */
    @Nullable
    public final String userId;
    public final String displayName;
    @Nullable public final String avatar;
    @Nullable public final String postName;
    @Nullable public final String deptName;
    @Nullable public final String mobile;
    @Nullable public final String postFlag; // "0" 主岗, "1" 兼岗

    public ContactPersonRow(String id, String displayName) {
        // Only id and displayName are set; avatar, post, department, mobile, post flag and userId
        // are all null.
        this(id, displayName, null, null, null, null, null, null);
    }

    public ContactPersonRow(String id, String displayName, @Nullable String avatar, @Nullable String postName,
            @Nullable String deptName, @Nullable String mobile, @Nullable String postFlag) {
        this(id, displayName, avatar, postName, deptName, mobile, postFlag, null);
    }

    public ContactPersonRow(String id, String displayName, @Nullable String avatar, @Nullable String postName,
            @Nullable String deptName, @Nullable String mobile, @Nullable String postFlag,
            @Nullable String userId) {
        this.id = id;
        this.userId = userId;
        this.displayName = displayName;
        this.avatar = avatar;
        this.postName = postName;
        this.deptName = deptName;
        this.mobile = mobile;
        this.postFlag = postFlag;
    }

    public static ContactPersonRow fromEmployeeRecord(@Nullable Employee_Record e) {
        if (e == null) {
            // A null record yields a row whose id and display name are both empty strings.
            return new ContactPersonRow("", "");
        }
        final String userId = e.getUserId();
        // The first non-empty of userId, userCode and userCodeNew becomes the row id.
        final String raw = firstNonEmpty(userId, e.getUserCode(), e.getUserCodeNew());
        final String name = !TextUtils.isEmpty(e.getUserName()) ? e.getUserName() : "";
        // Without any of those codes, the id is "emp_" plus the absolute hashCode of name, "_" and
        // mobile, with a null mobile treated as empty. Two records with the same name and mobile
        // therefore get the same id.
        final String personId = TextUtils.isEmpty(raw)
                ? ("emp_" + Math.abs((name + "_" + (e.getMobile() != null ? e.getMobile() : "")).hashCode()))
                : raw;
        // userId is passed through as returned by the record, even when it was empty and a code or
        // hash was used for the id.
        return new ContactPersonRow(
                personId,
                name,
                e.getAvatar(),
                e.getPostName(),
                e.getDeptName(),
                e.getMobile(),
                e.getPostFlag(),
                userId);
    }

    private static String firstNonEmpty(String... values) {
        // Returns an empty string for a null array, or when every value is null or empty.
        if (values == null) return "";
        for (String s : values) {
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return "";
    }
}
