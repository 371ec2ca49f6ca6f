/*
 * Binds the setting_post_head layout by inflating it and looking up fourteen child views by ID,
 * then giving them and the ConstraintLayout root to a private constructor. Callers then use typed
 * public fields instead of calling findViewById themselves. Both inflate overloads end in bind,
 * and bind can also wrap a view tree inflated elsewhere. If any required child is absent, bind
 * throws a NullPointerException naming that resource, so no partly filled object ever exists.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

import io.rong.imkit.message.ShaderRoundImageView;

public final class SettingPostHeadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reached through getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowHcm;

  @NonNull
  public final ImageView arrowSign;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied by the layout
   * to every view the Group references.
   */
  @NonNull
  public final Group hcmGroup;

  @NonNull
  public final TextView hcmLabel;

  @NonNull
  public final ShaderRoundImageView head;

  @NonNull
  public final TextView headLabel;

  @NonNull
  public final View lineHcm;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView signLabel;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup
   * returned non-null, which makes the NonNull fields hold.
   */
  private SettingPostHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrowHcm, @NonNull ImageView arrowSign, @NonNull Group hcmGroup,
      @NonNull TextView hcmLabel, @NonNull ShaderRoundImageView head, @NonNull TextView headLabel,
      @NonNull View lineHcm, @NonNull TextView nameLabel, @NonNull TextView nameValue,
      @NonNull TextView phoneLabel, @NonNull TextView phoneValue, @NonNull ImageView sign,
      @NonNull TextView signLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowHcm = arrowHcm;
    this.arrowSign = arrowSign;
    this.hcmGroup = hcmGroup;
    this.hcmLabel = hcmLabel;
    this.head = head;
    this.headLabel = headLabel;
    this.lineHcm = lineHcm;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.sign = sign;
    this.signLabel = signLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPostHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added by hand, so the parent only
    // supplies layout params here; when attachToParent is true the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.setting_post_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPostHeadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a break leaves the labelled block, it still
    // holds the ID that was not found.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if both sign and
    // sign_label are absent, only sign is named in the exception.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_hcm;
      ImageView arrowHcm = rootView.findViewById(id);
      if (arrowHcm == null) {
        break missingId;
      }

      id = R.id.arrow_sign;
      ImageView arrowSign = rootView.findViewById(id);
      if (arrowSign == null) {
        break missingId;
      }

      id = R.id.hcm_group;
      Group hcmGroup = rootView.findViewById(id);
      if (hcmGroup == null) {
        break missingId;
      }

      id = R.id.hcm_label;
      TextView hcmLabel = rootView.findViewById(id);
      if (hcmLabel == null) {
        break missingId;
      }

      id = R.id.head;
      ShaderRoundImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_label;
      TextView headLabel = rootView.findViewById(id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.line_hcm;
      View lineHcm = rootView.findViewById(id);
      if (lineHcm == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = rootView.findViewById(id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_label;
      TextView signLabel = rootView.findViewById(id);
      if (signLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; findViewById searches the whole subtree
      // under rootView, so the children may be nested at any depth.
      return new SettingPostHeadBinding((ConstraintLayout) rootView, arrow, arrowHcm, arrowSign,
          hcmGroup, hcmLabel, head, headLabel, lineHcm, nameLabel, nameValue, phoneLabel,
          phoneValue, sign, signLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
