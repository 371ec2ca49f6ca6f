/*
 * Binds the file search layout to typed fields. The layout is a ConstraintLayout with a search
 * box, a sliding RecyclerView, a frame for state views and a refresh container. Both inflate
 * overloads create the tree and call bind. bind finds the four children by id and builds the
 * instance only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.SlideRecyclerView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

public final class ChatFragmentSearchFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind with four non-null children.
   */
  private ChatFragmentSearchFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull SlideRecyclerView recyclerView,
      @NonNull FrameLayout stateContainer, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. If inflate attached the
    // root, it would return the parent, and the ConstraintLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.chat_fragment_search_file, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentSearchFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go et_search, recyclerView, state_container, swipeRefresh. If et_search is missing,
    // the block stops at once and the later three are never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SlideRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ChatFragmentSearchFileBinding((ConstraintLayout) rootView, etSearch, recyclerView,
          stateContainer, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value of the failed lookup, so the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
