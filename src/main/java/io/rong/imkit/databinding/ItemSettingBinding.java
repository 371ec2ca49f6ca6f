/*
 * Binds the item_setting layout, a RelativeLayout root whose eight child views are exposed as
 * public fields: four ImageViews, a SwitchButton, two TextViews and a plain divider View. Callers
 * get a binding from either inflate overload or by passing an already inflated view to bind. bind
 * looks the children up one at a time in field order and stops at the first missing ID with a
 * NullPointerException. A layout that lacks any of the eight views therefore cannot be bound.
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
 * ViewBinding for {@code item_setting.xml}
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivTagImage;

  @NonNull
  public final SwitchButton sbSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  private ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivSelectImage,
      @NonNull ImageView ivTagImage, @NonNull SwitchButton sbSwitch, @NonNull TextView tvContent,
      @NonNull TextView tvValue, @NonNull View vDivider) {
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
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself. Attachment is done by hand when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the failing view. For example,
    // if v_divider is absent, the seven earlier lookups succeed and the message names v_divider.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = (ImageView) rootView.findViewById(id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = (ImageView) rootView.findViewById(id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView ivTagImage = (ImageView) rootView.findViewById(id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      // The result is cast to the project's SwitchButton, so the view under sb_switch must be that
      // type or a subclass of it.
      SwitchButton sbSwitch = (SwitchButton) rootView.findViewById(id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Looked up as a plain View with no cast, so a view of any type under v_divider satisfies
      // this field.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast requires a RelativeLayout.
      return new ItemSettingBinding((RelativeLayout) rootView, ivImage, ivRightImage,
          ivSelectImage, ivTagImage, sbSwitch, tvContent, tvValue, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
