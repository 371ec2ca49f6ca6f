/*
 * Wraps the rc_mention_list_item layout as final typed fields: a LinearLayout root containing
 * letter, memberItem, rc_user_name and rc_user_portrait. inflate produces the tree and calls bind,
 * which searches for each id in that order. bind throws a NullPointerException naming the first
 * absent one, and otherwise constructs the binding.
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

public final class RcMentionListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView letter;

    /**
     * Found with findViewById, which also matches the root itself if the root carries this id, so
     * the code does not require it to differ from rootView.
     */
    @NonNull
    public final LinearLayout memberItem;

    @NonNull
    public final TextView rcUserName;

    @NonNull
    public final ImageView rcUserPortrait;

    private RcMentionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letter, @NonNull LinearLayout memberItem, @NonNull TextView rcUserName, @NonNull ImageView rcUserPortrait) {
        this.rootView = rootView;
        this.letter = letter;
        this.memberItem = memberItem;
        this.rcUserName = rcUserName;
        this.rcUserPortrait = rcUserPortrait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attaching is requested, addView does
        // it, so the method still returns the layout root.
        View root = inflater.inflate(R.layout.rc_mention_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcMentionListItemBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves the block early, and id then still names that lookup.
        missingId: {
            id = R.id.letter;
            TextView letter = rootView.findViewById(id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.memberItem;
            LinearLayout memberItem = rootView.findViewById(id);
            if (memberItem == null) {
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

            // Runs only after all four views were found.
            return new RcMentionListItemBinding((LinearLayout) rootView, letter, memberItem,
                    rcUserName, rcUserPortrait);
        }
        // getResourceName gives the full name, ending in id/letter for example when the first
        // lookup failed, so the message is readable without decoding the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
