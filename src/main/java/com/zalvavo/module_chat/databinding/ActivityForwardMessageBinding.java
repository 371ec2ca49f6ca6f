/*
 * Wraps the tree inflated from R.layout.activity_forward_message: a LinearLayout root and twelve
 * required children, among them two lists, a member-selection container, a SearchView and several
 * TextViews. inflate builds the tree and hands it to bind. bind looks the children up in a fixed
 * order and either builds the binding or throws NullPointerException naming the first ID it could
 * not find. All references are final, so a binding stays tied to the one tree it was created for.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.MaxSizeRecyclerView;
import com.zalvavo.module_comm.widget.SearchView;

public final class ActivityForwardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCreateGroup;

  /**
   * Declared as MaxSizeRecyclerView, so the lookup in bind casts to that class; a plain
   * RecyclerView under this ID would throw ClassCastException instead of reaching the missing-ID
   * path.
   */
  @NonNull
  public final MaxSizeRecyclerView pickedUserRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlSelectMember;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConversationRecent;

  @NonNull
  public final TextView tvMultiSelect;

  /**
   * Typed SearchView from module_comm, so the view with ID tv_search must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SearchView tvSearch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Several of them share the TextView
   * type, so swapping two would still compile but would wire the wrong view to a field.
   */
  private ActivityForwardMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCreateGroup,
      @NonNull MaxSizeRecyclerView pickedUserRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlSelectMember, @NonNull TextView tvCancel,
      @NonNull TextView tvConversationRecent, @NonNull TextView tvMultiSelect,
      @NonNull SearchView tvSearch, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llCreateGroup = llCreateGroup;
    this.pickedUserRecyclerView = pickedUserRecyclerView;
    this.recyclerView = recyclerView;
    this.rlSelectMember = rlSelectMember;
    this.tvCancel = tvCancel;
    this.tvConversationRecent = tvConversationRecent;
    this.tvMultiSelect = tvMultiSelect;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the inflated root rather than the
    // parent; attaching, if asked for, happens on the next lines, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_forward_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, then searches the root's subtree. A null result breaks out of the
      // block with id still naming that view, so later lookups never run; for example, a missing
      // ll_create_group leaves id = R.id.ll_create_group.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = rootView.findViewById(id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.pickedUserRecyclerView;
      MaxSizeRecyclerView pickedUserRecyclerView = rootView.findViewById(id);
      if (pickedUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_select_member;
      ConstraintLayout rlSelectMember = rootView.findViewById(id);
      if (rlSelectMember == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_conversation_recent;
      TextView tvConversationRecent = rootView.findViewById(id);
      if (tvConversationRecent == null) {
        break missingId;
      }

      id = R.id.tv_multi_select;
      TextView tvMultiSelect = rootView.findViewById(id);
      if (tvMultiSelect == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SearchView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the top view of the layout is not a LinearLayout.
      return new ActivityForwardMessageBinding((LinearLayout) rootView, ivBack, ivRight,
          llCreateGroup, pickedUserRecyclerView, recyclerView, rlSelectMember, tvCancel,
          tvConversationRecent, tvMultiSelect, tvSearch, tvSure, tvTitle);
    }
    // Produces the message from the ID left by the break above, such as one ending in
    // id/ll_create_group in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
