/*
 * Binds the fragment_task layout: a FrameLayout root that contains a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads produce the view tree and hand it to bind, which
 * resolves the two children by ID before building the binding. A missing child ends the call with
 * a NullPointerException naming its ID. The root also serves as stateContainer, so that field and
 * getRoot return the same FrameLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code fragment_task.xml}
 */
public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final FrameLayout stateContainer;

  private FragmentTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTaskList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull FrameLayout stateContainer) {
    this.rootView = rootView;
    this.rvTaskList = rvTaskList;
    this.srlRefresh = srlRefresh;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is the inflated layout and not parent. Attaching, if requested,
    // happens on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_task_list;
      RecyclerView rvTaskList = (RecyclerView) rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // stateContainer is the root FrameLayout itself rather than a lookup result, which is why it
      // has no null check. The cast fails if the root is another type.
      FrameLayout stateContainer = (FrameLayout) rootView;

      return new FragmentTaskBinding((FrameLayout) rootView, rvTaskList, srlRefresh,
          stateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
