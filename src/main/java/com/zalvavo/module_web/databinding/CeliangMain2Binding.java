/*
 * Holds typed references to the thirteen views of the celiang_main2 layout, whose root must be a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up each child by id and builds the instance
 * through the private constructor. A missing view stops construction with a NullPointerException
 * naming the first absent id, so a returned binding has every field set.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.view.PullToRefreshLayout;
import com.zalvavo.pms.view.PullableExpandableListView;

public final class CeliangMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bendi;

  @NonNull
  public final PullableExpandableListView bendilist;

  @NonNull
  public final ImageButton headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout layoutRefresh;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final Button refresh;

  @NonNull
  public final PullToRefreshLayout refreshView1;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView wangluo;

  @NonNull
  public final PullableExpandableListView wangluolist;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the NonNull
   * annotations on the fields hold for each instance.
   */
  private CeliangMain2Binding(@NonNull LinearLayout rootView, @NonNull TextView bendi,
      @NonNull PullableExpandableListView bendilist, @NonNull ImageButton headBack,
      @NonNull TextView headTitle, @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh,
      @NonNull RelativeLayout layoutRefresh, @NonNull LinearLayout navigation,
      @NonNull Button refresh, @NonNull PullToRefreshLayout refreshView1,
      @NonNull Button rightBtn, @NonNull TextView wangluo,
      @NonNull PullableExpandableListView wangluolist) {
    this.rootView = rootView;
    this.bendi = bendi;
    this.bendilist = bendilist;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.layoutRefresh = layoutRefresh;
    this.navigation = navigation;
    this.refresh = refresh;
    this.refreshView1 = refreshView1;
    this.rightBtn = rightBtn;
    this.wangluo = wangluo;
    this.wangluolist = wangluolist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeliangMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout parameters from a container, and
    // the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeliangMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is deferred with false and done by addView, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.celiang_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeliangMain2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that failed. If
    // bendi is found but bendilist is not, the break leaves id at R.id.bendilist and the message
    // names that resource.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor call. Lookups run
    // in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bendi;
      TextView bendi = rootView.findViewById(id);
      if (bendi == null) {
        break missingId;
      }

      id = R.id.bendilist;
      PullableExpandableListView bendilist = rootView.findViewById(id);
      if (bendilist == null) {
        break missingId;
      }

      id = R.id.head_back;
      ImageButton headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      RelativeLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_view1;
      PullToRefreshLayout refreshView1 = rootView.findViewById(id);
      if (refreshView1 == null) {
        break missingId;
      }

      id = R.id.right_Btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.wangluo;
      TextView wangluo = rootView.findViewById(id);
      if (wangluo == null) {
        break missingId;
      }

      id = R.id.wangluolist;
      PullableExpandableListView wangluolist = rootView.findViewById(id);
      if (wangluolist == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new CeliangMain2Binding((LinearLayout) rootView, bendi, bendilist, headBack, headTitle,
          ivMenu, ivRefresh, layoutRefresh, navigation, refresh, refreshView1, rightBtn, wangluo,
          wangluolist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
