/*
 * Binds the search_frament_show_more_item view: a LinearLayout root and a search_show_more
 * TextView inside it. The llMoreGroups field is the root itself, not a looked-up child. inflate
 * builds the view and calls bind. bind resolves search_show_more and returns the binding, or
 * throws a NullPointerException naming that id if it is absent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class SearchFramentShowMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreGroups;

  @NonNull
  public final TextView searchShowMore;

  private SearchFramentShowMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreGroups, @NonNull TextView searchShowMore) {
    this.rootView = rootView;
    this.llMoreGroups = llMoreGroups;
    this.searchShowMore = searchShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFramentShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFramentShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The addView below attaches the view, requiring
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_frament_show_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFramentShowMoreItemBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // Only one id is looked up, so search_show_more is the only id the exception can name.
    missingId: {
      // No lookup is done for llMoreGroups, so it and getRoot() return the same LinearLayout. A
      // root of another type throws ClassCastException here, before the TextView is searched for.
      LinearLayout llMoreGroups = (LinearLayout) rootView;

      id = R.id.search_show_more;
      // findViewById also matches the root itself, so if the root carried this id it would be
      // returned and the cast to TextView would fail.
      TextView searchShowMore = rootView.findViewById(id);
      if (searchShowMore == null) {
        break missingId;
      }

      return new SearchFramentShowMoreItemBinding((LinearLayout) rootView, llMoreGroups,
          searchShowMore);
    }
    // Gives the exception a readable resource name instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
