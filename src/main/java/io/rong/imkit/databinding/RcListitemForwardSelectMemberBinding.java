/*
 * Binds the rc_listitem_forward_select_member layout to three typed fields, rc_checkbox,
 * rc_user_name and rc_user_portrait, all found by id under a LinearLayout root. Either inflate
 * overload inflates the layout and routes the root to bind. bind returns the binding only when all
 * three views exist.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcListitemForwardSelectMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rcCheckbox;

    @NonNull
    public final TextView rcUserName;

    @NonNull
    public final ImageView rcUserPortrait;

    private RcListitemForwardSelectMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcCheckbox, @NonNull TextView rcUserName, @NonNull ImageView rcUserPortrait) {
        this.rootView = rootView;
        this.rcCheckbox = rcCheckbox;
        this.rcUserName = rcUserName;
        this.rcUserPortrait = rcUserPortrait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcListitemForwardSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached and has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcListitemForwardSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_listitem_forward_select_member, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, and with a null parent this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcListitemForwardSelectMemberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to a single error path with the failing
        // id still in the variable.
        missingId: {
            id = R.id.rc_checkbox;
            ImageView rcCheckbox = rootView.findViewById(id);
            if (rcCheckbox == null) {
                break missingId;
            }

            id = R.id.rc_user_name;
            TextView rcUserName = rootView.findViewById(id);
            if (rcUserName == null) {
                break missingId;
            }

            id = R.id.rc_user_portrait;
            ImageView rcUserPortrait = rootView.findViewById(id);
            if (rcUserPortrait == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, and any other root type throws
            // ClassCastException here.
            return new RcListitemForwardSelectMemberBinding((LinearLayout) rootView, rcCheckbox,
                    rcUserName, rcUserPortrait);
        }
        // For example, with rc_user_name missing, the rc_checkbox lookup passes and id becomes
        // R.id.rc_user_name, so the message names that id. rc_user_portrait is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
