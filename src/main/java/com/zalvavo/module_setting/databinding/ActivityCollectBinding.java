/*
 * Wraps the views of the activity_collect layout so callers reach its list, state container,
 * refresh layout and title bar through typed fields instead of repeated lookups. Both inflate
 * methods lead into bind, which checks every required view and builds an instance only when all
 * are present, so a returned binding never holds a null field.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_lib.widget.StateContainer;
import com.zalvavo.module_setting.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCollectBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final SwipeRecyclerView recyclerList;

  public final StateContainer stateView;

  public final SmartRefreshLayout swipeRefresh;

  public final CommTitleView titleBar;

  /**
   * Private, so the only way to an instance runs through the null checks in bind.
   */
  private ActivityCollectBinding(LinearLayout rootView, SwipeRecyclerView recyclerList,
      StateContainer stateView, SmartRefreshLayout swipeRefresh, CommTitleView titleBar) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.stateView = stateView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped.
   */
  public static ActivityCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // The view is attached by hand only when asked, and parent must be non-null in that case or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCollectBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order and the first one missing leaves this block, so only
    // that id is named in the error.
    missingId: {
      id = R.id.recycler_list;
      SwipeRecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateContainer stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCollectBinding((LinearLayout) rootView, recyclerList, stateView,
          swipeRefresh, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
