/*
 * Wraps the rc_ext_quick_reply_list_item layout. inflate builds and optionally attaches the tree,
 * and bind finds the rcPhrasesTv TextView under the RelativeLayout root, or throws naming the
 * missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtQuickReplyListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rcPhrasesTv;

    private RcExtQuickReplyListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView rcPhrasesTv) {
        this.rootView = rootView;
        this.rcPhrasesTv = rcPhrasesTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root itself comes back. With attachToParent true the parent must
        // be non-null.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Only one view is checked, so a failure always reports R.id.rc_phrases_tv.
        missingId: {
            id = R.id.rc_phrases_tv;
            TextView rcPhrasesTv = rootView.findViewById(id);
            if (rcPhrasesTv == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new RcExtQuickReplyListItemBinding((RelativeLayout) rootView, rcPhrasesTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
