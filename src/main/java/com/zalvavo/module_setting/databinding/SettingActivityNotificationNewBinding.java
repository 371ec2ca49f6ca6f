/*
 * Maps the setting_activity_notification_new layout onto a holder with two RadioButtons, their
 * RadioGroup, a CommTitleView and two TextViews under a ConstraintLayout root. The inflate
 * overloads create the tree and defer to bind. bind runs six id lookups in a fixed order and stops
 * at the first null; otherwise it wraps the views in a holder whose fields never change
 * afterwards.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class SettingActivityNotificationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbAcceptNews;

  @NonNull
  public final RadioButton cbAcceptNewsNo;

  /**
   * The RadioGroup is looked up by its own id after both buttons, so a layout with the buttons but
   * no ll group still fails binding.
   */
  @NonNull
  public final RadioGroup ll;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private SettingActivityNotificationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbAcceptNews, @NonNull RadioButton cbAcceptNewsNo,
      @NonNull RadioGroup ll, @NonNull CommTitleView titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cbAcceptNews = cbAcceptNews;
    this.cbAcceptNewsNo = cbAcceptNewsNo;
    this.ll = ll;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only to build the root's layout params. The
    // returned View is the layout root, never the parent, because attach is false here.
    View root = inflater.inflate(R.layout.setting_activity_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityNotificationNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // cb_accept_news is searched first, so if it and any later view are both absent the error
      // names cb_accept_news.
      id = R.id.cb_accept_news;
      RadioButton cbAcceptNews = rootView.findViewById(id);
      if (cbAcceptNews == null) {
        break missingId;
      }

      id = R.id.cb_accept_news_no;
      RadioButton cbAcceptNewsNo = rootView.findViewById(id);
      if (cbAcceptNewsNo == null) {
        break missingId;
      }

      id = R.id.ll;
      RadioGroup ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new SettingActivityNotificationNewBinding((ConstraintLayout) rootView, cbAcceptNews,
          cbAcceptNewsNo, ll, titleBar, tv1, tv2);
    }
    // For a tree lacking only tv2, all five earlier lookups succeed and the exception names the
    // tv2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
