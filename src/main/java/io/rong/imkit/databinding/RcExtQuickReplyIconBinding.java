/*
 * Wraps the rc_ext_quick_reply_icon layout, whose RelativeLayout root holds the extCommonPhrases
 * TextView. inflate builds and optionally attaches the tree, and bind finds that one child by id
 * or throws.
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

public final class RcExtQuickReplyIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView extCommonPhrases;

    private RcExtQuickReplyIconBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView extCommonPhrases) {
        this.rootView = rootView;
        this.extCommonPhrases = extCommonPhrases;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the result is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the root itself. If attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyIconBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // There is a single lookup, so the only break leaves id as R.id.ext_common_phrases, which
        // is what the exception names.
        missingId: {
            id = R.id.ext_common_phrases;
            TextView extCommonPhrases = rootView.findViewById(id);
            if (extCommonPhrases == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException.
            return new RcExtQuickReplyIconBinding((RelativeLayout) rootView, extCommonPhrases);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
