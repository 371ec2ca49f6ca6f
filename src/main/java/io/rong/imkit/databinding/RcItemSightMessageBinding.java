/*
 * Holds typed references to the eight child views of the rc_item_sight_message layout, which is
 * rooted at a LinearLayout. Both inflate overloads produce the view tree and end in bind, which
 * resolves every child by id and either returns a fully populated binding or throws. Two fields
 * use this project's own view classes, RCMessageFrameLayout and CircleProgressView, so the layout
 * must declare views of those classes under the matching ids. Each binding keeps its own
 * references, and nothing is shared between instances.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemSightMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar compressVideoBar;

    @NonNull
    public final RCMessageFrameLayout rcMessage;

    @NonNull
    public final TextView rcSightDuration;

    @NonNull
    public final RelativeLayout rcSightOperation;

    @NonNull
    public final ImageView rcSightOperationIcon;

    @NonNull
    public final CircleProgressView rcSightProgress;

    @NonNull
    public final ImageView rcSightTag;

    @NonNull
    public final ImageView rcSightThumb;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private RcItemSightMessageBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar compressVideoBar, @NonNull RCMessageFrameLayout rcMessage, @NonNull TextView rcSightDuration, @NonNull RelativeLayout rcSightOperation, @NonNull ImageView rcSightOperationIcon, @NonNull CircleProgressView rcSightProgress, @NonNull ImageView rcSightTag, @NonNull ImageView rcSightThumb) {
        this.rootView = rootView;
        this.compressVideoBar = compressVideoBar;
        this.rcMessage = rcMessage;
        this.rcSightDuration = rcSightDuration;
        this.rcSightOperation = rcSightOperation;
        this.rcSightOperationIcon = rcSightOperationIcon;
        this.rcSightProgress = rcSightProgress;
        this.rcSightTag = rcSightTag;
        this.rcSightThumb = rcSightThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
        // Attaching after inflation, instead of asking the inflater to attach, means the return
        // value is always this layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemSightMessageBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can report which id failed.
        int id;
        missingId: {
            id = R.id.compressVideoBar;
            ProgressBar compressVideoBar = rootView.findViewById(id);
            if (compressVideoBar == null) {
                break missingId;
            }

            id = R.id.rc_message;
            // findViewById is generic, so the assignment casts the found view. A view with this id
            // but of another class fails with ClassCastException, not with the missing-view error.
            RCMessageFrameLayout rcMessage = rootView.findViewById(id);
            if (rcMessage == null) {
                break missingId;
            }

            id = R.id.rc_sight_duration;
            TextView rcSightDuration = rootView.findViewById(id);
            if (rcSightDuration == null) {
                break missingId;
            }

            id = R.id.rc_sight_operation;
            RelativeLayout rcSightOperation = rootView.findViewById(id);
            if (rcSightOperation == null) {
                break missingId;
            }

            id = R.id.rc_sight_operation_icon;
            ImageView rcSightOperationIcon = rootView.findViewById(id);
            if (rcSightOperationIcon == null) {
                break missingId;
            }

            id = R.id.rc_sight_progress;
            // The same cast rule applies here, so the view under rc_sight_progress must be a
            // CircleProgressView.
            CircleProgressView rcSightProgress = rootView.findViewById(id);
            if (rcSightProgress == null) {
                break missingId;
            }

            id = R.id.rc_sight_tag;
            ImageView rcSightTag = rootView.findViewById(id);
            if (rcSightTag == null) {
                break missingId;
            }

            id = R.id.rc_sight_thumb;
            ImageView rcSightThumb = rootView.findViewById(id);
            if (rcSightThumb == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, and the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new RcItemSightMessageBinding((LinearLayout) rootView, compressVideoBar, rcMessage,
                    rcSightDuration, rcSightOperation, rcSightOperationIcon, rcSightProgress, rcSightTag,
                    rcSightThumb);
        }
        // If, say, rc_sight_thumb is absent, id still equals R.id.rc_sight_thumb and the exception
        // message ends with id/rc_sight_thumb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
