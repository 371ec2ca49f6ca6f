/*
 * Binds the activity_short_cut_app_list layout, a LinearLayout root with a RecyclerView, a
 * FrameLayout and a TextView as required children. inflate builds the tree and always finishes
 * through bind, which looks up each child and returns a binding only when all three are found. An
 * absent child ends in a NullPointerException naming its resource, so the public fields are never
 * null.
 */
package io.rong.imkit.databinding;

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

import io.rong.imkit.R;

public final class ActivityShortCutAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvTip;

  private ActivityShortCutAppListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull FrameLayout stateContainer,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stateContainer = stateContainer;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortCutAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortCutAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_short_cut_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortCutAppListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run rv_content, state_container, tv_tip; id is set before each one, so a break leaves
    // it at the first view that was not found.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reached when all three were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityShortCutAppListBinding((LinearLayout) rootView, rvContent, stateContainer,
          tvTip);
    }
    // Reached only by a break; the ID becomes its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
