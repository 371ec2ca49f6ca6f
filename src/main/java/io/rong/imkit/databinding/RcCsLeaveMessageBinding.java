/*
 * Binds five views of the rc_cs_leave_message layout to public final fields: a header container, a
 * cancel button, a content container, a submit text view and a title. Both inflate methods end in
 * bind. bind looks up each view under the root and either builds the binding or throws, naming the
 * first id it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcCsLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final Button rcBtnCancel;

  @NonNull
  public final LinearLayout rcContent;

  @NonNull
  public final TextView rcSubmitMessage;

  @NonNull
  public final TextView tvTitle;

  private RcCsLeaveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHead, @NonNull Button rcBtnCancel,
      @NonNull LinearLayout rcContent, @NonNull TextView rcSubmitMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rcBtnCancel = rcBtnCancel;
    this.rcContent = rcContent;
    this.rcSubmitMessage = rcSubmitMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation instead of by the inflater, so the layout root, not the
    // parent, reaches bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_cs_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsLeaveMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    // The lookup order decides which id is reported: if layout_head and tv_title are both missing,
    // only layout_head is named.
    missingId: {
      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.rc_btn_cancel;
      Button rcBtnCancel = rootView.findViewById(id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_content;
      LinearLayout rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_submit_message;
      TextView rcSubmitMessage = rootView.findViewById(id);
      if (rcSubmitMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RcCsLeaveMessageBinding((LinearLayout) rootView, layoutHead, rcBtnCancel,
          rcContent, rcSubmitMessage, tvTitle);
    }
    // id is the one whose lookup just returned null, turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
