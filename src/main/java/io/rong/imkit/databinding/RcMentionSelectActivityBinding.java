/*
 * Binds the rc_mention_select_activity layout, a LinearLayout root, to typed fields for
 * rc_btn_cancel, rc_edit_text, rc_list, rc_popup_bg and rc_sidebar. The inflate overloads create
 * the tree, optionally attach it to a parent, and pass the root to bind. bind looks up each id in
 * that order and either returns the filled binding or throws naming the first id it did not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.SideBar;

public final class RcMentionSelectActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rcBtnCancel;

    @NonNull
    public final EditText rcEditText;

    @NonNull
    public final ListView rcList;

    @NonNull
    public final TextView rcPopupBg;

    /**
     * This is one of the project's own view classes, so the view under rc_sidebar must be this
     * type or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SideBar rcSidebar;

    private RcMentionSelectActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView rcBtnCancel, @NonNull EditText rcEditText, @NonNull ListView rcList, @NonNull TextView rcPopupBg, @NonNull SideBar rcSidebar) {
        this.rootView = rootView;
        this.rcBtnCancel = rcBtnCancel;
        this.rcEditText = rcEditText;
        this.rcList = rcList;
        this.rcPopupBg = rcPopupBg;
        this.rcSidebar = rcSidebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving the caller to decide where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params to the inflated root, and passing false keeps
        // inflate returning that root.
        View root = inflater.inflate(R.layout.rc_mention_select_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcMentionSelectActivityBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each search so the throw after the block can name the view that was
        // not found.
        missingId: {
            id = R.id.rc_btn_cancel;
            TextView rcBtnCancel = rootView.findViewById(id);
            if (rcBtnCancel == null) {
                break missingId;
            }

            id = R.id.rc_edit_text;
            EditText rcEditText = rootView.findViewById(id);
            if (rcEditText == null) {
                break missingId;
            }

            id = R.id.rc_list;
            ListView rcList = rootView.findViewById(id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.rc_popup_bg;
            TextView rcPopupBg = rootView.findViewById(id);
            if (rcPopupBg == null) {
                break missingId;
            }

            id = R.id.rc_sidebar;
            SideBar rcSidebar = rootView.findViewById(id);
            if (rcSidebar == null) {
                break missingId;
            }

            // Reached only if all five searches returned views, and the cast of the root fails for
            // any root type other than LinearLayout.
            return new RcMentionSelectActivityBinding((LinearLayout) rootView, rcBtnCancel, rcEditText,
                    rcList, rcPopupBg, rcSidebar);
        }
        // For example, if rc_list is missing, the first two lookups succeed and the block exits
        // with id equal to R.id.rc_list, so the message ends with id/rc_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
