/*
 * Binds the title "more" popup, a FrameLayout root holding four TextViews named as buttons: add
 * friends, create group, scan and start chat. The inflate overloads create the view and hand it to
 * bind. bind resolves the four by id in that order and returns them with the root, or throws on
 * the first one absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class MainPopupTitleMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddFriends;

  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnStartChat;

  private MainPopupTitleMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddFriends, @NonNull TextView btnCreateGroup, @NonNull TextView btnScan,
      @NonNull TextView btnStartChat) {
    this.rootView = rootView;
    this.btnAddFriends = btnAddFriends;
    this.btnCreateGroup = btnCreateGroup;
    this.btnScan = btnScan;
    this.btnStartChat = btnStartChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the result is detached and its root layout attributes
   * have no parent to become layout parameters against.
   */
  @NonNull
  public static MainPopupTitleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupTitleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_popup_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupTitleMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a view is absent, the break leaves id at that view's id. With btn_add_friends and
    // btn_create_group present but btn_scan missing, the message names btn_scan and btn_start_chat
    // is never searched.
    missingId: {
      id = R.id.btn_add_friends;
      TextView btnAddFriends = rootView.findViewById(id);
      if (btnAddFriends == null) {
        break missingId;
      }

      id = R.id.btn_create_group;
      TextView btnCreateGroup = rootView.findViewById(id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      TextView btnStartChat = rootView.findViewById(id);
      if (btnStartChat == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new MainPopupTitleMoreBinding((FrameLayout) rootView, btnAddFriends, btnCreateGroup,
          btnScan, btnStartChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
