/*
 * Wraps the tree inflated from R.layout.activity_group_list: a LinearLayout root holding a search
 * container, a MagicIndicator and a ViewPager2. inflate builds the tree and hands it to bind. bind
 * resolves the three IDs in order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Typed ViewPager2, so the lookup in bind throws ClassCastException if the view with ID
   * vp_content is some other class.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances come only from bind once all three views have been found.
   */
  private ActivityGroupListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search. If tab_layout is absent, for example, the break leaves
      // id = R.id.tab_layout, and vp_content is never looked up.
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityGroupListBinding((LinearLayout) rootView, llSearch, tabLayout, vpContent);
    }
    // Turns the leftover ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
