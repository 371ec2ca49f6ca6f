/*
 * Holds the single SwipeRecyclerView of the chat_adapter_search_file layout together with its
 * FrameLayout root. inflate builds the tree and passes the root to bind, which looks up rv_child
 * and then creates the binding.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ChatAdapterSearchFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvChild;

  private ChatAdapterSearchFileBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRecyclerView rvChild) {
    this.rootView = rootView;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_adapter_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterSearchFileBinding bind(@NonNull View rootView) {
    // With only one required view, a single check is enough and no labeled block is used. A
    // missing rv_child throws NullPointerException naming it, and a root that is not a FrameLayout
    // throws ClassCastException at the return.
    int id = R.id.rv_child;
    SwipeRecyclerView rvChild = rootView.findViewById(id);
    if (rvChild == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChatAdapterSearchFileBinding((FrameLayout) rootView, rvChild);
  }
}
