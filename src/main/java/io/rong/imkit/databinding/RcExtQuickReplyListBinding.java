/*
 * Wraps the rc_ext_quick_reply_list layout. inflate builds and optionally attaches the tree, and
 * bind finds the rcList ListView under the LinearLayout root by id. If it is absent, bind throws
 * with the id's resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtQuickReplyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView rcList;

    private RcExtQuickReplyListBinding(@NonNull LinearLayout rootView, @NonNull ListView rcList) {
        this.rootView = rootView;
        this.rcList = rcList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is returned. addView then attaches it, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyListBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rc_list;
            // findViewById searches the root and its descendants. The assignment throws
            // ClassCastException if the view with this id is not a ListView.
            ListView rcList = rootView.findViewById(id);
            if (rcList == null) {
                break missingId;
            }

            // Fails with ClassCastException when the root is not a LinearLayout.
            return new RcExtQuickReplyListBinding((LinearLayout) rootView, rcList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
