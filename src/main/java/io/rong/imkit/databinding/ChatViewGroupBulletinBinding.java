/*
 * Wraps the bulletin card layout: inflate builds the view tree and passes its root to bind, which
 * looks up four child views by id and keeps them in public final fields. bind either returns a
 * fully filled instance or throws, so every field is non-null on any instance that exists.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class ChatViewGroupBulletinBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so the layout's top element must be a CardView or
   * a ClassCastException follows once all lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBulletinDelete;

  @NonNull
  public final TextView tvBulletinContent;

  @NonNull
  public final TextView tvTitle;

  private ChatViewGroupBulletinBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBulletinDelete,
      @NonNull TextView tvBulletinContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBulletinDelete = ivBulletinDelete;
    this.tvBulletinContent = tvBulletinContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewGroupBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewGroupBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; a non-null parent only supplies layout parameters
    // here, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.chat_view_group_bulletin, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewGroupBulletinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bulletin_delete;
      ImageView ivBulletinDelete = rootView.findViewById(id);
      if (ivBulletinDelete == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_content;
      TextView tvBulletinContent = rootView.findViewById(id);
      if (tvBulletinContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatViewGroupBulletinBinding((CardView) rootView, clContent, ivBulletinDelete,
          tvBulletinContent, tvTitle);
    }
    // Example: if tv_bulletin_content is absent, id still holds R.id.tv_bulletin_content when the
    // break leaves the block, so that name appears in the message while the two views already
    // found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
