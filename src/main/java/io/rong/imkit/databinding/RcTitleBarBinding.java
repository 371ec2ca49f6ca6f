/*
 * Binds the rc_title_bar layout by holding its LinearLayout root and eight child views in final
 * fields, so callers reach them without their own lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves each child by id in a fixed order and then
 * calls the private constructor. bind can also wrap a view tree that already exists. A binding
 * holds only these references and no other state.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * The {@link ViewBinding} implementation for the {@code rc_title_bar} layout.
 *
 * <p>Instances of this class can be used to inflate views or bind views that already exist in the
 * view tree.
 */
public final class RcTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so binding a root of another
   * type throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivToolBarBack;

  @NonNull public final LinearLayout llToolBarMiddle;

  @NonNull public final LinearLayout toolBarLeft;

  @NonNull public final TextView toolBarMiddle;

  @NonNull public final TextView toolBarMiddleContent;

  @NonNull public final TextView toolBarMiddleTyping;

  @NonNull public final TextView toolBarRight;

  @NonNull public final TextView tvToolBarLeftText;

  private RcTitleBarBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivToolBarBack,
      @NonNull LinearLayout llToolBarMiddle,
      @NonNull LinearLayout toolBarLeft,
      @NonNull TextView toolBarMiddle,
      @NonNull TextView toolBarMiddleContent,
      @NonNull TextView toolBarMiddleTyping,
      @NonNull TextView toolBarRight,
      @NonNull TextView tvToolBarLeftText) {
    this.rootView = rootView;
    this.ivToolBarBack = ivToolBarBack;
    this.llToolBarMiddle = llToolBarMiddle;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleContent = toolBarMiddleContent;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarRight = toolBarRight;
    this.tvToolBarLeftText = tvToolBarLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params to the inflated root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only lends layout params and
    // attachment is left to the addView below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rc_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, with id still holding that
    // lookup's id, so only the first missing view in this order is reported; for example, if
    // tool_bar_middle is absent, id is R.id.tool_bar_middle when control reaches the throw.
    missingId:
    {
      id = R.id.iv_tool_bar_back;
      ImageView ivToolBarBack = rootView.findViewById(id);
      if (ivToolBarBack == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_middle;
      LinearLayout llToolBarMiddle = rootView.findViewById(id);
      if (llToolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      LinearLayout toolBarLeft = rootView.findViewById(id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = rootView.findViewById(id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_content;
      TextView toolBarMiddleContent = rootView.findViewById(id);
      if (toolBarMiddleContent == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing;
      TextView toolBarMiddleTyping = rootView.findViewById(id);
      if (toolBarMiddleTyping == null) {
        break missingId;
      }

      id = R.id.tool_bar_right;
      TextView toolBarRight = rootView.findViewById(id);
      if (toolBarRight == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_left_text;
      TextView tvToolBarLeftText = rootView.findViewById(id);
      if (tvToolBarLeftText == null) {
        break missingId;
      }

      return new RcTitleBarBinding(
          (LinearLayout) rootView,
          ivToolBarBack,
          llToolBarMiddle,
          toolBarLeft,
          toolBarMiddle,
          toolBarMiddleContent,
          toolBarMiddleTyping,
          toolBarRight,
          tvToolBarLeftText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
