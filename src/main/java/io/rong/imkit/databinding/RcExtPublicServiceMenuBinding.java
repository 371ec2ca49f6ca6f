/*
 * Wraps the rc_ext_public_service_menu layout. inflate builds and optionally attaches it, and bind
 * collects the menu container, switch button and switch divider by id. The LinearLayout root
 * doubles as the menu bar, so getRoot and rcMenuBar return the same view object.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtPublicServiceMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root view, not a separate child.
     */
    @NonNull
    public final LinearLayout rcMenuBar;

    @NonNull
    public final RelativeLayout rcMenuContainer;

    @NonNull
    public final ImageView rcSwitchButton;

    @NonNull
    public final View rcSwitchDivider;

    private RcExtPublicServiceMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rcMenuBar, @NonNull RelativeLayout rcMenuContainer,
            @NonNull ImageView rcSwitchButton, @NonNull View rcSwitchDivider) {
        this.rootView = rootView;
        this.rcMenuBar = rcMenuBar;
        this.rcMenuContainer = rcMenuContainer;
        this.rcSwitchButton = rcSwitchButton;
        this.rcSwitchDivider = rcSwitchDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the layout root. The manual addView below then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rc_ext_public_service_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast rather than looked up, so the menu bar can never be reported
            // missing. A root that is not a LinearLayout throws ClassCastException here, before
            // any id is checked.
            LinearLayout rcMenuBar = (LinearLayout) rootView;

            id = R.id.rc_menu_container;
            RelativeLayout rcMenuContainer = rootView.findViewById(id);
            if (rcMenuContainer == null) {
                break missingId;
            }

            id = R.id.rc_switch_button;
            ImageView rcSwitchButton = rootView.findViewById(id);
            if (rcSwitchButton == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so any view type with this id passes.
            id = R.id.rc_switch_divider;
            View rcSwitchDivider = rootView.findViewById(id);
            if (rcSwitchDivider == null) {
                break missingId;
            }

            return new RcExtPublicServiceMenuBinding((LinearLayout) rootView, rcMenuBar,
                    rcMenuContainer, rcSwitchButton, rcSwitchDivider);
        }
        // Only reached by a break, so id names the first of container, button and divider that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
