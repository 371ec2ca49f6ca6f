/*
 * Binds the search_view layout: a ConstraintLayout root with a LinearLayoutCompat container
 * identified as search_content. inflate creates the tree and calls bind. bind finds the container
 * by id and returns the binding, or throws a NullPointerException naming search_content if it is
 * absent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat searchContent;

  private SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat searchContent) {
    this.rootView = rootView;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView call below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // search_content is the single required child, so the labeled block either returns the binding
    // or breaks with id set to it.
    missingId: {
      id = R.id.search_content;
      LinearLayoutCompat searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after search_content has
      // been found.
      return new SearchViewBinding((ConstraintLayout) rootView, searchContent);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
