/*
 * Wraps the item_group_nick_name_message layout, whose ConstraintLayout root has no child views
 * bound, so the binding carries only the root. inflate creates the view and optionally adds it to
 * parent before calling bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code item_group_nick_name_message.xml}
 */
public final class ItemGroupNickNameMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGroupNickNameMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNickNameMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNickNameMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_nick_name_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNickNameMessageBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a bad argument, so the root itself is
    // checked. The @NonNull annotation alone does not stop callers from passing null. The cast
    // below then requires a ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupNickNameMessageBinding((ConstraintLayout) rootView);
  }
}
