/*
 * Binds activity_task_detail, a LinearLayout-rooted layout, to fifteen final view fields so
 * callers reach them by name. Either inflate overload reads the layout and calls bind. bind looks
 * up the fifteen ids in field order, throws at the first one missing, and otherwise passes them
 * all to the private constructor. bind can also take a view tree inflated elsewhere, provided its
 * root is a LinearLayout. Once built, the object only exposes its fields and root, and nothing is
 * reassigned.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.CommTitleView;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCheckerKey;

  @NonNull
  public final TextView tvCheckerValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptionKey;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvLocationKey;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewPager2 vpPicView;

  /**
   * Many parameters share the TextView type, so reordering them here would still compile but put
   * the wrong view in a field. The order must match the call in bind.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull CommTitleView titleBar, @NonNull TextView tvChecker,
      @NonNull TextView tvCheckerKey, @NonNull TextView tvCheckerValue, @NonNull TextView tvDate,
      @NonNull TextView tvDescriptionKey, @NonNull TextView tvDescriptionValue,
      @NonNull TextView tvImageTitle, @NonNull TextView tvLocationKey,
      @NonNull TextView tvLocationValue, @NonNull TextView tvProject, @NonNull TextView tvStatus,
      @NonNull TextView tvUnit, @NonNull ViewPager2 vpPicView) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.titleBar = titleBar;
    this.tvChecker = tvChecker;
    this.tvCheckerKey = tvCheckerKey;
    this.tvCheckerValue = tvCheckerValue;
    this.tvDate = tvDate;
    this.tvDescriptionKey = tvDescriptionKey;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvImageTitle = tvImageTitle;
    this.tvLocationKey = tvLocationKey;
    this.tvLocationValue = tvLocationValue;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
    this.vpPicView = vpPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received; every field was found inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a root with no parent and no container-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that suit it. Passing
    // false keeps the inflater from attaching; that is done once below instead.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in a fixed order, and each assignment to id comes before its lookup, so
    // after a break id names exactly the view that was absent.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = rootView.findViewById(id);
      if (tvChecker == null) {
        break missingId;
      }

      id = R.id.tv_checker_key;
      TextView tvCheckerKey = rootView.findViewById(id);
      if (tvCheckerKey == null) {
        break missingId;
      }

      id = R.id.tv_checker_value;
      TextView tvCheckerValue = rootView.findViewById(id);
      if (tvCheckerValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description_key;
      TextView tvDescriptionKey = rootView.findViewById(id);
      if (tvDescriptionKey == null) {
        break missingId;
      }

      id = R.id.tv_description_value;
      TextView tvDescriptionValue = rootView.findViewById(id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = rootView.findViewById(id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_key;
      TextView tvLocationKey = rootView.findViewById(id);
      if (tvLocationKey == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = rootView.findViewById(id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fifteen views were found.
      id = R.id.vp_pic_view;
      ViewPager2 vpPicView = rootView.findViewById(id);
      if (vpPicView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException
      // here even with every id present.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, llIndicator, titleBar, tvChecker,
          tvCheckerKey, tvCheckerValue, tvDate, tvDescriptionKey, tvDescriptionValue, tvImageTitle,
          tvLocationKey, tvLocationValue, tvProject, tvStatus, tvUnit, vpPicView);
    }
    // Example: if ll_indicator and titleBar resolve but tv_checker does not, id is R.id.tv_checker
    // here. The message names it, and the twelve ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
