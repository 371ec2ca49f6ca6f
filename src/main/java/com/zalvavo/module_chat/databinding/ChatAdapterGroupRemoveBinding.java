/*
 * Holds references to the views of the chat_adapter_group_remove layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which finds the children by
 * ID and then calls the private constructor.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatAdapterGroupRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * This is the same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  private ChatAdapterGroupRemoveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull CircleImageView civAvatar, @NonNull LinearLayout llParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.civAvatar = civAvatar;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterGroupRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * the layout is inflated detached.
   */
  @NonNull
  public static ChatAdapterGroupRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_adapter_group_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming cb, civ_avatar or tv_name, whichever is missing first
   * in that order. Fails with ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ChatAdapterGroupRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatAdapterGroupRemoveBinding((LinearLayout) rootView, cb, civAvatar, llParent,
          tvName);
    }
    // This line runs only after a break, with id set to the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
