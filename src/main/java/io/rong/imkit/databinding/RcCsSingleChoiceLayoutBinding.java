/*
 * Binds views of the rc_cs_single_choice_layout: cancel and OK buttons, their container, a list
 * view, a divider text view and a title text view. The inflate methods build the layout and pass
 * its root to bind. bind finds each view by id, fails fast on the first missing one, and returns a
 * binding whose fields never change. The root is exposed twice, through getRoot and as
 * rcCsRootView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcCsSingleChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rcCsBtnCancel;

  @NonNull
  public final Button rcCsBtnOk;

  @NonNull
  public final LinearLayout rcCsBtnSelect;

  @NonNull
  public final ListView rcCsGroupDialogListView;

  /**
   * The same object as rootView, because bind fills it from the root itself rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout rcCsRootView;

  @NonNull
  public final TextView rcCsTvDivide;

  @NonNull
  public final TextView rcCsTvTitle;

  private RcCsSingleChoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button rcCsBtnCancel, @NonNull Button rcCsBtnOk, @NonNull LinearLayout rcCsBtnSelect,
      @NonNull ListView rcCsGroupDialogListView, @NonNull LinearLayout rcCsRootView,
      @NonNull TextView rcCsTvDivide, @NonNull TextView rcCsTvTitle) {
    this.rootView = rootView;
    this.rcCsBtnCancel = rcCsBtnCancel;
    this.rcCsBtnOk = rcCsBtnOk;
    this.rcCsBtnSelect = rcCsBtnSelect;
    this.rcCsGroupDialogListView = rcCsGroupDialogListView;
    this.rcCsRootView = rcCsRootView;
    this.rcCsTvDivide = rcCsTvDivide;
    this.rcCsTvTitle = rcCsTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added by hand so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.rc_cs_single_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    // When several ids are missing, only the first in this order is named, so rc_cs_btn_cancel is
    // reported ahead of rc_cs_tv_title.
    missingId: {
      id = R.id.rc_cs_btn_cancel;
      Button rcCsBtnCancel = rootView.findViewById(id);
      if (rcCsBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_cs_btn_ok;
      Button rcCsBtnOk = rootView.findViewById(id);
      if (rcCsBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_btn_select;
      LinearLayout rcCsBtnSelect = rootView.findViewById(id);
      if (rcCsBtnSelect == null) {
        break missingId;
      }

      id = R.id.rc_cs_group_dialog_listView;
      ListView rcCsGroupDialogListView = rootView.findViewById(id);
      if (rcCsGroupDialogListView == null) {
        break missingId;
      }

      // The root fills this field directly, so this step has no lookup and cannot break out; it
      // throws ClassCastException only when the root is not a LinearLayout.
      LinearLayout rcCsRootView = (LinearLayout) rootView;

      id = R.id.rc_cs_tv_divide;
      TextView rcCsTvDivide = rootView.findViewById(id);
      if (rcCsTvDivide == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_title;
      TextView rcCsTvTitle = rootView.findViewById(id);
      if (rcCsTvTitle == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root view.
      return new RcCsSingleChoiceLayoutBinding((LinearLayout) rootView, rcCsBtnCancel, rcCsBtnOk,
          rcCsBtnSelect, rcCsGroupDialogListView, rcCsRootView, rcCsTvDivide, rcCsTvTitle);
    }
    // id here is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
