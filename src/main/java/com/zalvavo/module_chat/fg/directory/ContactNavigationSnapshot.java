/*
 * Bundles what one directory level needs to be displayed: its title, its breadcrumb segments and
 * its list rows. The lists are stored as passed in, not copied, so changes the caller makes later
 * are visible through the snapshot.
 */
package com.zalvavo.module_chat.fg.directory;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 某一目录层的标题、面包屑与列表。
 */
public class ContactNavigationSnapshot {
    @NonNull
    public final String title;
    @NonNull
    public final List<String> breadcrumbSegments;
    @NonNull
    public final List<ContactDirectoryRow> rows;

    public ContactNavigationSnapshot(@NonNull String title, @NonNull List<String> breadcrumbSegments,
                              @NonNull List<ContactDirectoryRow> rows) {
        this.title = title;
        this.breadcrumbSegments = breadcrumbSegments;
        this.rows = rows;
    }

    @NonNull
    public static ContactNavigationSnapshot empty(@NonNull String rootTitle) {
        List<ContactDirectoryRow> list = new ArrayList<>();
        list.add(ContactDirectoryRow.emptyListPlaceholder());
        // The root title serves as both the title and the single breadcrumb segment. The row list
        // holds only the empty placeholder, so the adapter shows the empty state. The breadcrumb
        // list comes from Collections.singletonList and cannot be modified.
        return new ContactNavigationSnapshot(
                rootTitle, Collections.singletonList(rootTitle), list);
    }
}
