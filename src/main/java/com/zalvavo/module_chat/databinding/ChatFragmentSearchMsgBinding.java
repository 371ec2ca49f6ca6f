/*
 * Binds the message search layout to typed fields. The ConstraintLayout holds a search box, a
 * round head image, time and sender filter rows, each with a label, a dropdown arrow and a clear
 * icon, a reset label, a sliding RecyclerView, a state view frame and a refresh container. Both
 * inflate overloads only create the tree and pass its root to bind. bind finds all fourteen
 * children by id in a fixed order and builds the instance only when every one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.SlideRecyclerView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatFragmentSearchMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the hdodenhof library, found like any other view; bind only checks that
   * it exists.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivArrowDownTime;

  @NonNull
  public final ImageView ivArrowDownUser;

  @NonNull
  public final ImageView ivClearTime;

  @NonNull
  public final ImageView ivClearUser;

  /**
   * llTime and llUserFrom are the filter rows; the time and user labels, arrows and clear icons
   * are bound as separate fields, not read through these rows.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUserFrom;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFromUser;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind calls it only after all fourteen lookups have returned views, so no field is
   * ever null.
   */
  private ChatFragmentSearchMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull EditText etSearch,
      @NonNull ImageView ivArrowDownTime, @NonNull ImageView ivArrowDownUser,
      @NonNull ImageView ivClearTime, @NonNull ImageView ivClearUser,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llUserFrom,
      @NonNull SlideRecyclerView recyclerView, @NonNull FrameLayout stateContainer,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvFromUser,
      @NonNull TextView tvReset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.etSearch = etSearch;
    this.ivArrowDownTime = ivArrowDownTime;
    this.ivArrowDownUser = ivArrowDownUser;
    this.ivClearTime = ivClearTime;
    this.ivClearUser = ivClearUser;
    this.llTime = llTime;
    this.llUserFrom = llUserFrom;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvFromUser = tvFromUser;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSearchMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentSearchMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout root. With attach true the inflater
    // would return the parent, and the cast and searches in bind would target the wrong view.
    View root = inflater.inflate(R.layout.chat_fragment_search_msg, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentSearchMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id, searches, and breaks on null, so only the first missing view is
    // reported. For example, if ll_time and tv_reset are both missing, the break comes at ll_time,
    // the seventh lookup, and tv_reset is never searched.
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down_time;
      ImageView ivArrowDownTime = rootView.findViewById(id);
      if (ivArrowDownTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down_user;
      ImageView ivArrowDownUser = rootView.findViewById(id);
      if (ivArrowDownUser == null) {
        break missingId;
      }

      id = R.id.iv_clear_time;
      ImageView ivClearTime = rootView.findViewById(id);
      if (ivClearTime == null) {
        break missingId;
      }

      id = R.id.iv_clear_user;
      ImageView ivClearUser = rootView.findViewById(id);
      if (ivClearUser == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_user_from;
      LinearLayout llUserFrom = rootView.findViewById(id);
      if (llUserFrom == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants and returns the first match. This
      // lookup and the two after it use the same ids as the other search layouts.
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

      id = R.id.tv_from_user;
      TextView tvFromUser = rootView.findViewById(id);
      if (tvFromUser == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException, even after
      // every child was found.
      return new ChatFragmentSearchMsgBinding((ConstraintLayout) rootView, civHead, etSearch,
          ivArrowDownTime, ivArrowDownUser, ivClearTime, ivClearUser, llTime, llUserFrom,
          recyclerView, stateContainer, swipeRefresh, tvFromUser, tvReset, tvTime);
    }
    // getResourceName turns the int id saved before the break into its name for the message. An id
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
