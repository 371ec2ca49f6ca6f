/*
 * Wraps the activity_chat_search layout, a LinearLayout root holding a MagicIndicator and a
 * ViewPager2, in a holder with one final field per view. bind requires both ids, looking up
 * mi_search_classify before vp_content.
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

public final class ActivityChatSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miSearchClassify;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityChatSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miSearchClassify, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.miSearchClassify = miSearchClassify;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from ViewBinding's View return type
   * so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // With both views absent, only mi_search_classify is reported, since its failed lookup breaks
    // out before vp_content is searched.
    missingId: {
      id = R.id.mi_search_classify;
      MagicIndicator miSearchClassify = rootView.findViewById(id);
      if (miSearchClassify == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // findViewById matches rootView itself as well as its whole subtree, so both views may sit
      // at any depth under the root.
      return new ActivityChatSearchBinding((LinearLayout) rootView, miSearchClassify, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
