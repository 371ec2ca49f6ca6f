/*
 * Exposes four views of the dialog_restore_avatar layout: a RoundedImageView, a FrameLayout and
 * two TextViews under a RelativeLayout root. inflate builds the layout without attaching it, adds
 * it to the parent only on request, and then binds. bind finds the four children in a fixed order
 * and either builds the holder or throws with the first absent ID.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogRestoreAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. That library must be on
   * the module's classpath for this class to load.
   */
  @NonNull
  public final RoundedImageView civAvatar;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private DialogRestoreAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView civAvatar, @NonNull FrameLayout fl, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.fl = fl;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false, so the RelativeLayout root, not the parent,
    // is what bind receives and casts.
    View root = inflater.inflate(R.layout.dialog_restore_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order civ_avatar, fl, tv_content, tv_name. If several are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.civ_avatar;
      RoundedImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException once all four
      // lookups have succeeded.
      return new DialogRestoreAvatarBinding((RelativeLayout) rootView, civAvatar, fl, tvContent,
          tvName);
    }
    // The failing ID is turned into its resource name, such as package:id/tv_name. An unknown ID
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
