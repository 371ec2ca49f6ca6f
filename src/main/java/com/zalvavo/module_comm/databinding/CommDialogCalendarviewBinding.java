/*
 * Holds typed references to the views of the comm_dialog_calendarview layout: a ConstraintLayout
 * root with a checkbox, a frame, three image views, three linear rows, seven text views and a
 * WeekView. Both inflate overloads build the layout with LayoutInflater and pass the new root to
 * bind. bind finds each child by id and hands them all to the private constructor. Because bind is
 * the only path to the constructor, every public field is final and non-null once an instance
 * exists. If any id is absent, bind stops at that id and throws, so no partial binding is
 * returned.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.widget.calendar.WeekView;

public final class CommDialogCalendarviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUnlimited;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDateSelected;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WeekView weekView;

  private CommDialogCalendarviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUnlimited, @NonNull FrameLayout flCalendar, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llStartDate,
      @NonNull TextView tvComplete, @NonNull TextView tvDateSelected, @NonNull TextView tvEnd,
      @NonNull TextView tvEndTime, @NonNull TextView tvStart, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.cbUnlimited = cbUnlimited;
    this.flCalendar = flCalendar;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvComplete = tvComplete;
    this.tvDateSelected = tvDateSelected;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive the root's layout params from, and the
   * caller must place getRoot() in a window or view itself.
   */
  @NonNull
  public static CommDialogCalendarviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogCalendarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params and the call
    // returns the layout's own root; when attaching is requested, it is done by the explicit
    // addView below. Passing true here would return parent, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.comm_dialog_calendarview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere, but rootView must be this layout's
   * ConstraintLayout root, since it is cast before construction.
   */
  @NonNull
  public static CommDialogCalendarviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labelled block leaves id
    // holding the first missing view's id. Lookups run in field order, so a layout lacking both
    // cb_unlimited and tv_title reports cb_unlimited.
    missingId: {
      id = R.id.cb_unlimited;
      CheckBox cbUnlimited = rootView.findViewById(id);
      if (cbUnlimited == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      FrameLayout flCalendar = rootView.findViewById(id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = rootView.findViewById(id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date_selected;
      TextView tvDateSelected = rootView.findViewById(id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weekView;
      WeekView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views. A root of another type
      // fails here with ClassCastException rather than the missing-id error below.
      return new CommDialogCalendarviewBinding((ConstraintLayout) rootView, cbUnlimited, flCalendar,
          ivClose, ivLeft, ivRight, llDate, llEndDate, llStartDate, tvComplete, tvDateSelected,
          tvEnd, tvEndTime, tvStart, tvStartTime, tvTitle, weekView);
    }
    // getResourceName expands the numeric id into its full package:type/name form, so the message
    // ends in id/fl_calendar when that frame is absent. The label and this variable share a name
    // without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
