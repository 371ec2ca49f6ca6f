/*
 * Binds one conversation result row from serach_fragment_recycler_conversation_item. The row has a
 * FrameLayout root holding a RoundedImageView portrait, a LinearLayout and two TextViews for name
 * and detail. inflate builds the row and passes it to bind. bind resolves the four children by id
 * in a fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SerachFragmentRecyclerConversationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private SerachFragmentRecyclerConversationItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPortrait, @NonNull LinearLayout llName,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llName = llName;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerachFragmentRecyclerConversationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerachFragmentRecyclerConversationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params without attaching it. The addView below attaches
    // it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.serach_fragment_recycler_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachFragmentRecyclerConversationItemBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // Lookup order is iv_portrait, ll_name, tv_detail, tv_name. The first null lookup ends the
    // block, so later ids are never checked.
    missingId: {
      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // findViewById searches the whole subtree, so tv_name may sit inside ll_name and still be
      // found from the root.
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // For example, if the portrait, name layout and detail text are present but tv_name is not,
      // id is R.id.tv_name at the break and the message names it.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. This happens only after all
      // four lookups succeed.
      return new SerachFragmentRecyclerConversationItemBinding((FrameLayout) rootView, ivPortrait,
          llName, tvDetail, tvName);
    }
    // The resource name identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
