/*
 * Holds typed references to five views of the R.layout.fragment_search_group_list layout under a
 * LinearLayout root: a LinearLayout, a RecyclerView, a FrameLayout, a TextView and a SearchView.
 * inflate creates the tree from the resource and passes it to bind; bind can also wrap a tree
 * built elsewhere. Each view is looked up once and checked before any binding is made, so the
 * public fields are never null.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.SearchView;

public final class FragmentSearchGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final SearchView tvSearch;

  /**
   * Private; bind calls it only after every view was found.
   */
  private FragmentSearchGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flTitle, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout stateContainer, @NonNull TextView tvRight,
      @NonNull SearchView tvSearch) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_search_group_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static FragmentSearchGroupListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run fl_title, recyclerView, state_container, tv_right, tv_search; with
    // state_container and tv_search both absent, the block breaks at state_container and that ID
    // is reported.
    missingId: {
      id = R.id.fl_title;
      LinearLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // The view with ID tv_search must be a SearchView; the assignment casts whatever
      // findViewById returns.
      SearchView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentSearchGroupListBinding((LinearLayout) rootView, flTitle, recyclerView,
          stateContainer, tvRight, tvSearch);
    }
    // id still names the view whose lookup returned null, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
