/*
 * Binds the views of the chat_task_message_item_big layout to typed, non-null fields, so a caller
 * reaches each child without repeated lookups. Both inflate overloads inflate the layout and end
 * in bind, and bind can also be handed a root that was inflated elsewhere. bind looks up each
 * child id in a fixed order and builds an instance only when every lookup succeeds. The private
 * constructor only stores the references, so an instance never holds a null view, and the final
 * fields keep a binding tied to the one view tree it was built from.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class ChatTaskMessageItemBigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslCheck;

  @NonNull
  public final LinearLayout llActionDouble;

  @NonNull
  public final LinearLayout llActionSingle;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetail;

  @NonNull
  public final ViewPager2 vpPicView;

  /**
   * Only bind calls this constructor, so it is reached only with every view already found. Many
   * adjacent parameters share the type TextView, so a swap in bind's argument list would still
   * compile but would wire the wrong view to a field.
   */
  private ChatTaskMessageItemBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslCheck, @NonNull LinearLayout llActionDouble,
      @NonNull LinearLayout llActionSingle, @NonNull LinearLayout llIndicator,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive,
      @NonNull TextView tvActionSingle, @NonNull TextView tvChecker,
      @NonNull TextView tvCheckerTitle, @NonNull TextView tvDataSource, @NonNull TextView tvPost,
      @NonNull TextView tvTaskCheck, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskExtras, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTips,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTime, @NonNull TextView tvViewDetail,
      @NonNull ViewPager2 vpPicView) {
    this.rootView = rootView;
    this.cslCheck = cslCheck;
    this.llActionDouble = llActionDouble;
    this.llActionSingle = llActionSingle;
    this.llIndicator = llIndicator;
    this.rlImage = rlImage;
    this.rlTitle = rlTitle;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
    this.tvActionSingle = tvActionSingle;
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
    this.tvTime = tvTime;
    this.tvViewDetail = tvViewDetail;
    this.vpPicView = vpPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, not a new one, so its children are the very views
    // held in the public fields.
    return rootView;
  }

  @NonNull
  public static ChatTaskMessageItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has nothing to build layout params from and the
    // layout root's own width and height attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTaskMessageItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false, so the parent only supplies
    // layout params. Attaching is done separately below so that inflate returns the inflated root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.chat_task_message_item_big, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because this call dereferences it;
      // with a null parent and true, a NullPointerException is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTaskMessageItemBigBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup below that returns null leaves the block with break and skips the
    // return. Control then falls through to the throw with id still holding the id that was not
    // found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both rl_image
      // and tv_time were absent, only rl_image would be named in the error.
      id = R.id.csl_check;
      // findViewById checks the root and its descendants. The result type is inferred from the
      // variable, so a view with this id but an unrelated class fails with a ClassCastException
      // instead of reaching the null check.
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Reached only after all twenty-two lookups have succeeded. The root cast here is the point
      // where a non-ConstraintLayout root fails, after the children were already found.
      return new ChatTaskMessageItemBigBinding((ConstraintLayout) rootView, cslCheck,
          llActionDouble, llActionSingle, llIndicator, rlImage, rlTitle, tvActionNegative,
          tvActionPositive, tvActionSingle, tvChecker, tvCheckerTitle, tvDataSource, tvPost,
          tvTaskCheck, tvTaskContent, tvTaskExtras, tvTaskStatus, tvTaskTips, tvTaskTitle, tvTime,
          tvViewDetail, vpPicView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the id cannot be resolved in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
