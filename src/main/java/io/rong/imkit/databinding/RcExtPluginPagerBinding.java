/*
 * Wraps the rc_ext_plugin_pager layout. inflate builds and optionally attaches the view tree, then
 * bind finds the rcIndicator LinearLayout and the ViewPager2 by id and keeps them with the
 * ConstraintLayout root. A binding is only returned once both children are found and the root cast
 * succeeds.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class RcExtPluginPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout rcIndicator;

    @NonNull
    public final ViewPager2 rcViewPager;

    private RcExtPluginPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout rcIndicator, @NonNull ViewPager2 rcViewPager) {
        this.rootView = rootView;
        this.rcIndicator = rcIndicator;
        this.rcViewPager = rcViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_ext_plugin_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPluginPagerBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run indicator first, then pager. The first null leaves id on that view, so when
        // both are missing only R.id.rc_indicator is reported.
        missingId: {
            id = R.id.rc_indicator;
            LinearLayout rcIndicator = rootView.findViewById(id);
            if (rcIndicator == null) {
                break missingId;
            }

            id = R.id.rc_view_pager;
            ViewPager2 rcViewPager = rootView.findViewById(id);
            if (rcViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new RcExtPluginPagerBinding((ConstraintLayout) rootView, rcIndicator, rcViewPager);
        }
        // getResourceName gives the full name in package:type/entry form, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
