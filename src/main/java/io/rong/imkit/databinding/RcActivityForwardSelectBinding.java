/*
 * Inflates or wraps the rc_activity_forward_select layout and exposes its cancel and OK text
 * views, its list and its refresh container as non-null fields. Either inflate overload ends in
 * bind. bind looks each view up by id under the root and builds the binding only when all four are
 * found; otherwise it throws, naming the first id that was absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.RongSwipeRefreshLayout;

/** Views bindings for {@code rc_activity_forward_select.xml}. */
public final class RcActivityForwardSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout only after all four lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView rcBtnCancel;

  @NonNull public final TextView rcBtnOk;

  @NonNull public final ListView rcList;

  @NonNull public final RongSwipeRefreshLayout rcRefresh;

  private RcActivityForwardSelectBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel,
      @NonNull TextView rcBtnOk,
      @NonNull ListView rcList,
      @NonNull RongSwipeRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcList = rcList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivityForwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivityForwardSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies layout params for the new root here; attaching,
    // when asked, is the explicit addView below.
    View root = inflater.inflate(R.layout.rc_activity_forward_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivityForwardSelectBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so breaking out of the block leaves it on the first view
    // that findViewById returned null for. For example, if rc_btn_ok is absent, the lookups stop
    // there, rc_list is never searched, and the message names rc_btn_ok.
    int id;
    missingId:
    {
      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = rootView.findViewById(id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      TextView rcBtnOk = rootView.findViewById(id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      RongSwipeRefreshLayout rcRefresh = rootView.findViewById(id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcActivityForwardSelectBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcList, rcRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
