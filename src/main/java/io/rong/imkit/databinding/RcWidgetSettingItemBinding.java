/*
 * Binds the rc_widget_setting_item layout, whose RelativeLayout root holds four image views, a
 * SwitchButton, two text views and a plain divider view. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves all eight children by id in a fixed order before
 * calling the private constructor. A layout lacking any of the eight ids cannot be bound, and bind
 * fails with an exception naming the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.switchbutton.SwitchButton;

/**
 * The {@link ViewBinding} implementation for the {@code rc_widget_setting_item} layout.
 *
 * <p>Instances of this class can be used to inflate views or bind views that already exist in the
 * view tree.
 */
public final class RcWidgetSettingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so binding another root
   * type throws ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivImage;

  @NonNull public final ImageView ivRightImage;

  @NonNull public final ImageView ivSelectImage;

  @NonNull public final ImageView ivTagImage;

  @NonNull public final SwitchButton sbSwitch;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvValue;

  /**
   * Typed as a plain View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull public final View vDivider;

  private RcWidgetSettingItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivRightImage,
      @NonNull ImageView ivSelectImage,
      @NonNull ImageView ivTagImage,
      @NonNull SwitchButton sbSwitch,
      @NonNull TextView tvContent,
      @NonNull TextView tvValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRightImage = ivRightImage;
    this.ivSelectImage = ivSelectImage;
    this.ivTagImage = ivTagImage;
    this.sbSwitch = sbSwitch;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcWidgetSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcWidgetSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attachment happens below through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_widget_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcWidgetSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here before the return and leaves id at the view that was
    // missing; for example, if sb_switch is absent, the four image views are found first and the
    // message names sb_switch.
    missingId:
    {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = rootView.findViewById(id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = rootView.findViewById(id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView ivTagImage = rootView.findViewById(id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      // The result of findViewById is cast to SwitchButton, so a view with this id but of another
      // type throws ClassCastException instead of yielding null.
      SwitchButton sbSwitch = rootView.findViewById(id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new RcWidgetSettingItemBinding(
          (RelativeLayout) rootView,
          ivImage,
          ivRightImage,
          ivSelectImage,
          ivTagImage,
          sbSwitch,
          tvContent,
          tvValue,
          vDivider);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
