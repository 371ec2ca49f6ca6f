/*
 * Binds the rc_item_destruct_image_message layout, a ConstraintLayout root containing two
 * FrameLayout and ImageView pairs for send and receiver, a FrameLayout rcDestructClick with its
 * hint TextView, and a receiver TextView. Both inflate overloads build the tree and pass it to
 * bind. bind finds all seven children by id in a fixed order, fails on the first absent one, and
 * casts the root only after every lookup has succeeded.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

// Generated from layout rc_item_destruct_image_message.xml
public final class RcItemDestructImageMessageBinding implements ViewBinding {
  /**
   * No public field refers to the root, so it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReceiverFire;

  @NonNull
  public final FrameLayout flSendFire;

  @NonNull
  public final ImageView ivReceiverFire;

  @NonNull
  public final ImageView ivSendFire;

  @NonNull
  public final FrameLayout rcDestructClick;

  @NonNull
  public final TextView rcDestructClickHint;

  @NonNull
  public final TextView tvReceiverFire;

  /**
   * Assigns the views bind resolved without checking them. The non-null guarantee comes from bind.
   */
  private RcItemDestructImageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
      @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
      @NonNull FrameLayout rcDestructClick, @NonNull TextView rcDestructClickHint,
      @NonNull TextView tvReceiverFire) {
    this.rootView = rootView;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDestructClick = rcDestructClick;
    this.rcDestructClickHint = rcDestructClickHint;
    this.tvReceiverFire = tvReceiverFire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the binding's root. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rc_item_destruct_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructImageMessageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the missing view.
    int id;
    missingId: {
      id = R.id.fl_receiver_fire;
      FrameLayout flReceiverFire = rootView.findViewById(id);
      if (flReceiverFire == null) {
        break missingId;
      }

      id = R.id.fl_send_fire;
      FrameLayout flSendFire = rootView.findViewById(id);
      if (flSendFire == null) {
        break missingId;
      }

      id = R.id.iv_receiver_fire;
      ImageView ivReceiverFire = rootView.findViewById(id);
      if (ivReceiverFire == null) {
        break missingId;
      }

      id = R.id.iv_send_fire;
      ImageView ivSendFire = rootView.findViewById(id);
      if (ivSendFire == null) {
        break missingId;
      }

      // By this point fl_receiver_fire, fl_send_fire, iv_receiver_fire and iv_send_fire have all
      // been found. rc_destruct_click is the fifth of seven lookups.
      id = R.id.rc_destruct_click;
      FrameLayout rcDestructClick = rootView.findViewById(id);
      if (rcDestructClick == null) {
        break missingId;
      }

      id = R.id.rc_destruct_click_hint;
      TextView rcDestructClickHint = rootView.findViewById(id);
      if (rcDestructClickHint == null) {
        break missingId;
      }

      id = R.id.tv_receiver_fire;
      TextView tvReceiverFire = rootView.findViewById(id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type. Several arguments share a type, so their order must match the
      // constructor.
      return new RcItemDestructImageMessageBinding((ConstraintLayout) rootView, flReceiverFire,
          flSendFire, ivReceiverFire, ivSendFire, rcDestructClick, rcDestructClickHint,
          tvReceiverFire);
    }
    // Example: if only tv_receiver_fire is absent, the first six lookups succeed and id is
    // R.id.tv_receiver_fire when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
