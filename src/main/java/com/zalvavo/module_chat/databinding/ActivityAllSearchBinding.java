/*
 * Wraps the view tree inflated from activity_all_search and exposes its search bar, tab indicator
 * and pager as typed, non-null fields. Both inflate overloads end in bind, and callers holding an
 * existing view can call bind directly. bind looks up every required child and builds the object
 * only when all are present; otherwise it throws.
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

public final class ActivityAllSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchBarBinding llSearch;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityAllSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBarBinding llSearch, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager2 vpContent) {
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
  public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the throw, with id still holding the
    // failed lookup. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_search;
      View llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }
      // The search bar's own children are resolved by the nested LayoutSearchBarBinding, so a
      // missing child there surfaces from that call.
      LayoutSearchBarBinding binding_llSearch = LayoutSearchBarBinding.bind(llSearch);

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAllSearchBinding((LinearLayout) rootView, binding_llSearch, tabLayout,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
