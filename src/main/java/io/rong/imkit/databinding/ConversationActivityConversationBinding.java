/*
 * Binds the conversation screen layout, whose root is a LinearLayout, to thirteen child views of
 * several widget types, including a custom AnnouceView. inflate creates the tree detached,
 * optionally adds it to a parent, and passes it to bind, which looks each view up in a fixed order
 * and stops at the first one missing. An instance exists only when every lookup succeeded, so
 * callers can use all fields without null checks.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.AnnouceView;

public final class ConversationActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivFilterCountBg;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llPhoneCode;

  @NonNull
  public final RelativeLayout rlFilterCount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final AnnouceView viewAnnouce;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private ConversationActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivFilterCountBg, @NonNull ImageView ivLine,
      @NonNull LinearLayout llPhoneCode, @NonNull RelativeLayout rlFilterCount,
      @NonNull TextView tvCode, @NonNull TextView tvFilter, @NonNull TextView tvFilterCount,
      @NonNull TextView tvMessage, @NonNull TextView tvPhone, @NonNull TextView tvTask,
      @NonNull AnnouceView viewAnnouce) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flContainer = flContainer;
    this.ivFilterCountBg = ivFilterCountBg;
    this.ivLine = ivLine;
    this.llPhoneCode = llPhoneCode;
    this.rlFilterCount = rlFilterCount;
    this.tvCode = tvCode;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
    this.tvTask = tvTask;
    this.viewAnnouce = viewAnnouce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only for layout parameters; the false flag keeps inflate from
    // attaching, leaving that to addView below.
    View root = inflater.inflate(R.layout.conversation_activity_conversation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and the first null one breaks out with id naming it. Example: if
      // tv_filter is missing, clTop through tvCode are found and dropped, and the exception names
      // tv_filter.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter_count_bg;
      ImageView ivFilterCountBg = rootView.findViewById(id);
      if (ivFilterCountBg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_phone_code;
      LinearLayout llPhoneCode = rootView.findViewById(id);
      if (llPhoneCode == null) {
        break missingId;
      }

      id = R.id.rl_filter_count;
      RelativeLayout rlFilterCount = rootView.findViewById(id);
      if (rlFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = rootView.findViewById(id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.view_annouce;
      AnnouceView viewAnnouce = rootView.findViewById(id);
      if (viewAnnouce == null) {
        break missingId;
      }

      return new ConversationActivityConversationBinding((LinearLayout) rootView, clTop, flContainer,
          ivFilterCountBg, ivLine, llPhoneCode, rlFilterCount, tvCode, tvFilter, tvFilterCount,
          tvMessage, tvPhone, tvTask, viewAnnouce);
    }
    // Converts the int id of the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
