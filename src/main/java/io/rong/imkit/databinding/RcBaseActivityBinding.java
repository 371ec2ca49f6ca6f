/*
 * Binds the rc_base_activity layout: a LinearLayout root with a title row holding back and OK
 * buttons, a title text and a search image, plus a ViewFlipper container. Callers inflate through
 * either overload or pass an existing tree to bind. bind looks up all six ids in turn and fails
 * with a NullPointerException naming the first one not found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/** Views bindings for {@code rc_base_activity.xml}. */
public final class RcBaseActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout rcAcLlBaseTitle;

  @NonNull public final Button rcActionBarBack;

  @NonNull public final Button rcActionBarOk;

  @NonNull public final TextView rcActionBarTitle;

  /**
   * ViewFlipper shows its children one at a time; this binding adds none itself.
   */
  @NonNull public final ViewFlipper rcBaseContainer;

  @NonNull public final ImageView rcSearch;

  private RcBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcAcLlBaseTitle, @NonNull Button rcActionBarBack,
      @NonNull Button rcActionBarOk, @NonNull TextView rcActionBarTitle,
      @NonNull ViewFlipper rcBaseContainer, @NonNull ImageView rcSearch) {
    this.rootView = rootView;
    this.rcAcLlBaseTitle = rcAcLlBaseTitle;
    this.rcActionBarBack = rcActionBarBack;
    this.rcActionBarOk = rcActionBarOk;
    this.rcActionBarTitle = rcActionBarTitle;
    this.rcBaseContainer = rcBaseContainer;
    this.rcSearch = rcSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only provides layout params; the view joins the parent solely
    // through the addView below.
    View root = inflater.inflate(R.layout.rc_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityBinding bind(@NonNull View rootView) {
    // Lookups run in field order, back then OK then title and so on, and id is reassigned before
    // each one. For example, a layout lacking only rc_search passes five checks and throws with
    // rc_search as the resolved name.
    int id;
    missingId:
    {
      id = R.id.rc_ac_ll_base_title;
      LinearLayout rcAcLlBaseTitle = rootView.findViewById(id);
      if (rcAcLlBaseTitle == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_back;
      Button rcActionBarBack = rootView.findViewById(id);
      if (rcActionBarBack == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_ok;
      Button rcActionBarOk = rootView.findViewById(id);
      if (rcActionBarOk == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_title;
      TextView rcActionBarTitle = rootView.findViewById(id);
      if (rcActionBarTitle == null) {
        break missingId;
      }

      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = rootView.findViewById(id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_search;
      ImageView rcSearch = rootView.findViewById(id);
      if (rcSearch == null) {
        break missingId;
      }

      // All six child views are non-null at this point; the remaining failure is the cast, which
      // needs the root to be a LinearLayout.
      return new RcBaseActivityBinding((LinearLayout) rootView, rcAcLlBaseTitle, rcActionBarBack,
          rcActionBarOk, rcActionBarTitle, rcBaseContainer, rcSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
