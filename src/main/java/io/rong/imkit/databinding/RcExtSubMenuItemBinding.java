/*
 * Wraps the rc_ext_sub_menu_item layout. inflate builds and optionally attaches the tree, and bind
 * finds the divider line and the title TextView under the LinearLayout root by id. The binding is
 * created only after both lookups succeed; otherwise the first missing id is named in a
 * NullPointerException.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtSubMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so any view type with the divider id is accepted.
     */
    @NonNull
    public final View rcSubMenuDividerLine;

    @NonNull
    public final TextView rcSubMenuTitle;

    private RcExtSubMenuItemBinding(@NonNull LinearLayout rootView,
            @NonNull View rcSubMenuDividerLine, @NonNull TextView rcSubMenuTitle) {
        this.rootView = rootView;
        this.rcSubMenuDividerLine = rcSubMenuDividerLine;
        this.rcSubMenuTitle = rcSubMenuTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the root. The manual addView needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_ext_sub_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtSubMenuItemBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // The divider is checked before the title, so when both are absent only
        // R.id.rc_sub_menu_divider_line is reported.
        missingId: {
            id = R.id.rc_sub_menu_divider_line;
            View rcSubMenuDividerLine = rootView.findViewById(id);
            if (rcSubMenuDividerLine == null) {
                break missingId;
            }

            id = R.id.rc_sub_menu_title;
            TextView rcSubMenuTitle = rootView.findViewById(id);
            if (rcSubMenuTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RcExtSubMenuItemBinding((LinearLayout) rootView, rcSubMenuDividerLine,
                    rcSubMenuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
