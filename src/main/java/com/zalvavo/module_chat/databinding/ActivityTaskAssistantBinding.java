/*
 * Binds activity_task_assistant, a LinearLayout-rooted layout, to twelve final view fields so
 * callers reach them by name. Both inflate overloads end in bind, which resolves the twelve ids
 * one after another and stops with an exception at the first one not found. Otherwise bind passes
 * all twelve views to the private constructor in one call. bind also works on an already inflated
 * tree, provided its root is a LinearLayout. The fields are set once and never reassigned.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.widget.AnnouceView;

public final class ActivityTaskAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeList;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivToolBarBack;

  @NonNull
  public final RelativeLayout rlFilterCount;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LinearLayout toolBarLeft;

  @NonNull
  public final TextView toolBarMiddle;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvToolBarLeftText;

  @NonNull
  public final AnnouceView viewAnnouce;

  /**
   * Takes the root plus twelve views in the same order bind resolves them. Being private, it is
   * reached only after every lookup has succeeded.
   */
  private ActivityTaskAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeList, @NonNull ImageView ivFilter, @NonNull ImageView ivToolBarBack,
      @NonNull RelativeLayout rlFilterCount, @NonNull RecyclerView rvTaskList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull LinearLayout toolBarLeft,
      @NonNull TextView toolBarMiddle, @NonNull TextView tvFilterCount,
      @NonNull TextView tvTitleType, @NonNull TextView tvToolBarLeftText,
      @NonNull AnnouceView viewAnnouce) {
    this.rootView = rootView;
    this.ivChangeList = ivChangeList;
    this.ivFilter = ivFilter;
    this.ivToolBarBack = ivToolBarBack;
    this.rlFilterCount = rlFilterCount;
    this.rvTaskList = rvTaskList;
    this.srlRefresh = srlRefresh;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.tvFilterCount = tvFilterCount;
    this.tvTitleType = tvTitleType;
    this.tvToolBarLeftText = tvToolBarLeftText;
    this.viewAnnouce = viewAnnouce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to addView below,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_task_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was absent.
    // The lookups follow the same order as the fields.
    missingId: {
      id = R.id.iv_change_list;
      ImageView ivChangeList = rootView.findViewById(id);
      if (ivChangeList == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_tool_bar_back;
      ImageView ivToolBarBack = rootView.findViewById(id);
      if (ivToolBarBack == null) {
        break missingId;
      }

      id = R.id.rl_filter_count;
      RelativeLayout rlFilterCount = rootView.findViewById(id);
      if (rlFilterCount == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      LinearLayout toolBarLeft = rootView.findViewById(id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = rootView.findViewById(id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = rootView.findViewById(id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_left_text;
      TextView tvToolBarLeftText = rootView.findViewById(id);
      if (tvToolBarLeftText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twelve ids resolved.
      id = R.id.view_annouce;
      AnnouceView viewAnnouce = rootView.findViewById(id);
      if (viewAnnouce == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. With any other root, every lookup may
      // succeed and this line still throws ClassCastException.
      return new ActivityTaskAssistantBinding((LinearLayout) rootView, ivChangeList, ivFilter,
          ivToolBarBack, rlFilterCount, rvTaskList, srlRefresh, toolBarLeft, toolBarMiddle,
          tvFilterCount, tvTitleType, tvToolBarLeftText, viewAnnouce);
    }
    // Example: if iv_change_list and iv_filter resolve but iv_tool_bar_back does not, id is
    // R.id.iv_tool_bar_back here. The message names it, and the nine later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
