/*
 * Binds the activity_base_dialog_corner layout to typed fields. Both inflate overloads build the
 * view tree and finish through bind, which looks up five required children by ID and builds the
 * object only when all are found. The root must be a ConstraintLayout because bind casts it. A
 * missing child ends in a NullPointerException that names the resource, so an instance always has
 * non-null fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class ActivityBaseDialogCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewFlipper layoutContainer;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private ActivityBaseDialogCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ViewFlipper layoutContainer,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutContainer = layoutContainer;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDialogCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDialogCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to supply layout parameters, but attachToRoot stays false so adding the
    // view is done once, below; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_base_dialog_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDialogCornerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // first absent ID, checked in the order iv_back, layout_container, title_bar, tv_title, v_bg.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ViewFlipper layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityBaseDialogCornerBinding((ConstraintLayout) rootView, ivBack,
          layoutContainer, titleBar, tvTitle, vBg);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the error
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
