/*
 * Binds the rc_item_combine_message layout, a LinearLayout root with a title TextView and a
 * NoTouchChildRecyclerView. bind treats the root itself as rcMessage, then looks up rv_content and
 * title by id. It builds the holder only when both exist and otherwise throws naming the first one
 * that is missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.NoTouchChildRecyclerView;

// Generated from layout rc_item_combine_message.xml
public final class RcItemCombineMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final NoTouchChildRecyclerView rvContent;

  @NonNull
  public final TextView title;

  private RcItemCombineMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcMessage, @NonNull NoTouchChildRecyclerView rvContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rcMessage = rcMessage;
    this.rvContent = rvContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a binding for the inflated root, not the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_item_combine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemCombineMessageBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any id lookup.
    LinearLayout rcMessage = (LinearLayout) rootView;

    int id;
    missingId: {
      // rv_content is checked first, so if both children are absent the error names rv_content.
      id = R.id.rv_content;
      NoTouchChildRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RcItemCombineMessageBinding((LinearLayout) rootView, rcMessage, rvContent, title);
    }
    // Reached only through a break, with id set to the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
