/*
 * Binds the activity_chat_group_remove layout to typed fields: an EditText, two FrameLayouts, an
 * ImageView, a RecyclerView and four text views. inflate inflates the layout and forwards it to
 * bind. bind looks up nine required children in a fixed order. It returns a populated binding only
 * if none is missing, and otherwise throws an exception naming the first absent id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ActivityChatGroupRemoveBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it unconditionally and getRoot returns it
   * under that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers can only obtain an instance through bind, after every view has been found.
   */
  private ActivityChatGroupRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull FrameLayout stateContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.stateContainer = stateContainer;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same result as attaching during
    // inflation. The manual step dereferences parent, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_chat_group_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupRemoveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Nine checks run in alphabetical id order. For example, with rv_content and tv_title both
    // absent, the block breaks at rv_content, the fourth check, and tv_title is never looked up.
    missingId: {
      id = R.id.et_search;
      // The cast trusts the layout's element type for this id; a different class throws
      // ClassCastException, not the missing-view error.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = (FrameLayout) rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable when all nine lookups succeeded, so every argument passed here is non-null.
      return new ActivityChatGroupRemoveBinding((LinearLayout) rootView, etSearch, flTitle, ivBack,
          rvContent, stateContainer, tvCancel, tvSelect, tvSure, tvTitle);
    }
    // Reached solely via break, with id holding the first failed lookup; getResourceName converts
    // it to a readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
