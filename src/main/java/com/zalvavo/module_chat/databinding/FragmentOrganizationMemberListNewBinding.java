/*
 * Holds typed references to three views of the R.layout.fragment_organization_member_list_new
 * layout: a RecyclerView, a StateContainer and a SmartRefreshLayout, all inside a LinearLayout
 * root. inflate creates the tree from the resource and passes it to bind; bind may also be called
 * on a tree inflated elsewhere. Each view is looked up once by ID and kept in a final field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_lib.widget.StateContainer;

public final class FragmentOrganizationMemberListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateContainer stateView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Only reached from bind, after all three lookups succeeded.
   */
  private FragmentOrganizationMemberListNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateContainer stateView,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationMemberListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationMemberListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself; the parent only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_organization_member_list_new, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static FragmentOrganizationMemberListNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order recyclerView, state_view, swipeRefresh; if state_view and
    // swipeRefresh are both absent, id is left at state_view when the block breaks, so that is the
    // name reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateContainer stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentOrganizationMemberListNewBinding((LinearLayout) rootView, recyclerView,
          stateView, swipeRefresh);
    }
    // id still names the view whose lookup returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
