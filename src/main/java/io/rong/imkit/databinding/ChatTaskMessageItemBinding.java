/*
 * Binds the views of the chat_task_message_item layout, whose root is a LinearLayout, to typed
 * final fields. Both inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves twenty-three children by id in a
 * fixed order and builds the binding only if none of them is missing, so every public field is
 * non-null once an instance exists. llContent is not looked up: it is the root itself, so
 * llContent and getRoot() give the same LinearLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class ChatTaskMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTaskDistribute;

  @NonNull
  public final ConstraintLayout cslCheck;

  @NonNull
  public final LinearLayout llActionDouble;

  @NonNull
  public final LinearLayout llActionSingle;

  /**
   * Filled from the root cast in bind rather than from a lookup, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  @NonNull
  public final TextView tvActionSingle;

  /**
   * Declared as Button, so the view carrying tv_btn_action must be a Button or a subclass, or its
   * lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Button tvBtnAction;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCheckerTitle;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTaskCheck;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskExtras;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvViewDetail;

  @NonNull
  public final ViewPager2 vpPicView;

  /**
   * Parameter order mirrors the argument list in bind. llContent sits between llActionSingle and
   * llIndicator even though it is the root, so moving it here must be matched there, and the many
   * TextView parameters would let a swap compile unnoticed.
   */
  private ChatTaskMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTaskDistribute, @NonNull ConstraintLayout cslCheck,
      @NonNull LinearLayout llActionDouble, @NonNull LinearLayout llActionSingle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llIndicator,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive,
      @NonNull TextView tvActionSingle, @NonNull Button tvBtnAction, @NonNull TextView tvChecker,
      @NonNull TextView tvCheckerTitle, @NonNull TextView tvDataSource, @NonNull TextView tvPost,
      @NonNull TextView tvTaskCheck, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskExtras, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTips,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvViewDetail,
      @NonNull ViewPager2 vpPicView) {
    this.rootView = rootView;
    this.btnTaskDistribute = btnTaskDistribute;
    this.cslCheck = cslCheck;
    this.llActionDouble = llActionDouble;
    this.llActionSingle = llActionSingle;
    this.llContent = llContent;
    this.llIndicator = llIndicator;
    this.rlImage = rlImage;
    this.rlTitle = rlTitle;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
    this.tvActionSingle = tvActionSingle;
    this.tvBtnAction = tvBtnAction;
    this.tvChecker = tvChecker;
    this.tvCheckerTitle = tvCheckerTitle;
    this.tvDataSource = tvDataSource;
    this.tvPost = tvPost;
    this.tvTaskCheck = tvTaskCheck;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskExtras = tvTaskExtras;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
    this.tvViewDetail = tvViewDetail;
    this.vpPicView = vpPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, the same object as llContent.
    return rootView;
  }

  @NonNull
  public static ChatTaskMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root LinearLayout's own layout width and height attributes are not
    // turned into layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTaskMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.chat_task_message_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTaskMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id set to the missing view's id.
    missingId: {
      // btn_task_distribute is checked first, so when several ids are absent, the error names the
      // earliest one in this sequence.
      id = R.id.btn_task_distribute;
      Button btnTaskDistribute = rootView.findViewById(id);
      if (btnTaskDistribute == null) {
        break missingId;
      }

      id = R.id.csl_check;
      ConstraintLayout cslCheck = rootView.findViewById(id);
      if (cslCheck == null) {
        break missingId;
      }

      id = R.id.ll_action_double;
      LinearLayout llActionDouble = rootView.findViewById(id);
      if (llActionDouble == null) {
        break missingId;
      }

      id = R.id.ll_action_single;
      LinearLayout llActionSingle = rootView.findViewById(id);
      if (llActionSingle == null) {
        break missingId;
      }

      // No lookup here: the root itself fills llContent, so this step cannot fail and leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException at this cast,
      // before the remaining lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_negative;
      TextView tvActionNegative = rootView.findViewById(id);
      if (tvActionNegative == null) {
        break missingId;
      }

      id = R.id.tv_action_positive;
      TextView tvActionPositive = rootView.findViewById(id);
      if (tvActionPositive == null) {
        break missingId;
      }

      id = R.id.tv_action_single;
      TextView tvActionSingle = rootView.findViewById(id);
      if (tvActionSingle == null) {
        break missingId;
      }

      id = R.id.tv_btn_action;
      Button tvBtnAction = rootView.findViewById(id);
      if (tvBtnAction == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = rootView.findViewById(id);
      if (tvChecker == null) {
        break missingId;
      }

      id = R.id.tv_checker_title;
      TextView tvCheckerTitle = rootView.findViewById(id);
      if (tvCheckerTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_source;
      TextView tvDataSource = rootView.findViewById(id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_task_check;
      TextView tvTaskCheck = rootView.findViewById(id);
      if (tvTaskCheck == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = rootView.findViewById(id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_extras;
      TextView tvTaskExtras = rootView.findViewById(id);
      if (tvTaskExtras == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      TextView tvTaskTips = rootView.findViewById(id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.vp_pic_view;
      ViewPager2 vpPicView = rootView.findViewById(id);
      if (vpPicView == null) {
        break missingId;
      }

      // Reached only once all twenty-three lookups succeed; the root is passed twice, as rootView
      // and as llContent.
      return new ChatTaskMessageItemBinding((LinearLayout) rootView, btnTaskDistribute, cslCheck,
          llActionDouble, llActionSingle, llContent, llIndicator, rlImage, rlTitle, tvActionNegative,
          tvActionPositive, tvActionSingle, tvBtnAction, tvChecker, tvCheckerTitle, tvDataSource,
          tvPost, tvTaskCheck, tvTaskContent, tvTaskExtras, tvTaskStatus, tvTaskTips, tvTaskTitle,
          tvViewDetail, vpPicView);
    }
    // Converts the failing id to its full resource name for the message; an id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so a caller never sees an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
