/*
 * Wraps the rc_extension_board layout, a LinearLayout root holding three RelativeLayout containers
 * for attached info, the board and input. inflate builds and optionally attaches the tree. bind
 * looks up each container by id before building the holder, so a returned binding never has a null
 * container.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtensionBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rcExtAttachedInfoContainer;

    @NonNull
    public final RelativeLayout rcExtBoardContainer;

    @NonNull
    public final RelativeLayout rcExtInputContainer;

    private RcExtensionBoardBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rcExtAttachedInfoContainer,
            @NonNull RelativeLayout rcExtBoardContainer,
            @NonNull RelativeLayout rcExtInputContainer) {
        this.rootView = rootView;
        this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
        this.rcExtBoardContainer = rcExtBoardContainer;
        this.rcExtInputContainer = rcExtInputContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is returned detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is what comes back. addView below needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtensionBoardBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run attached info, board, then input, and the first null breaks out with id on
        // that container. For example, a layout missing only the input container reports
        // R.id.rc_ext_input_container after two successful lookups.
        missingId: {
            id = R.id.rc_ext_attached_info_container;
            RelativeLayout rcExtAttachedInfoContainer = rootView.findViewById(id);
            if (rcExtAttachedInfoContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_board_container;
            RelativeLayout rcExtBoardContainer = rootView.findViewById(id);
            if (rcExtBoardContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_input_container;
            RelativeLayout rcExtInputContainer = rootView.findViewById(id);
            if (rcExtInputContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new RcExtensionBoardBinding((LinearLayout) rootView, rcExtAttachedInfoContainer,
                    rcExtBoardContainer, rcExtInputContainer);
        }
        // Resolves the id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
