/*
 * Binds a row whose RelativeLayout top view holds an icon, a name and a nested RecyclerView. Both
 * inflate overloads inflate the layout and pass it to bind, which looks up the three children in
 * order and fails fast with a NullPointerException naming the first one it cannot find. The
 * binding only exposes the views it finds.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractItemMainSortMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Exposed as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSortMy;

  @NonNull
  public final TextView tvName;

  private ContractItemMainSortMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvSortMy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvSortMy = rvSortMy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemMainSortMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params only, then calls addView when attachToParent is
   * true; that path requires parent to be non-null.
   */
  @NonNull
  public static ContractItemMainSortMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_main_sort_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemMainSortMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked between iv_icon and tv_name, so a missing rv_sort_my is reported only when iv_icon
      // was found.
      id = R.id.rv_sort_my;
      RecyclerView rvSortMy = rootView.findViewById(id);
      if (rvSortMy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a RelativeLayout.
      return new ContractItemMainSortMyBinding((RelativeLayout) rootView, ivIcon, rvSortMy,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
