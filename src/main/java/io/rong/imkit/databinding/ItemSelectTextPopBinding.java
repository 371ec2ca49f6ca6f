/*
 * Binds the item_select_text_pop layout, a LinearLayout root holding an icon ImageView and a
 * TextView. The inflate overloads feed the inflated tree to bind. bind resolves iv_pop_icon and
 * then tv_pop_func by ID and throws a NullPointerException naming the first one that is absent.
 * The public llPopItem field is the same LinearLayout that getRoot returns.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code item_select_text_pop.xml}
 */
public final class ItemSelectTextPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopIcon;

  @NonNull
  public final LinearLayout llPopItem;

  @NonNull
  public final TextView tvPopFunc;

  private ItemSelectTextPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopIcon,
      @NonNull LinearLayout llPopItem, @NonNull TextView tvPopFunc) {
    this.rootView = rootView;
    this.ivPopIcon = ivPopIcon;
    this.llPopItem = llPopItem;
    this.tvPopFunc = tvPopFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout rather than parent. The manual addView
    // below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_text_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop_icon;
      ImageView ivPopIcon = (ImageView) rootView.findViewById(id);
      if (ivPopIcon == null) {
        break missingId;
      }

      // Taken straight from rootView between the two lookups, so it needs no check. The cast fails
      // if the root is not a LinearLayout.
      LinearLayout llPopItem = (LinearLayout) rootView;

      id = R.id.tv_pop_func;
      TextView tvPopFunc = (TextView) rootView.findViewById(id);
      if (tvPopFunc == null) {
        break missingId;
      }

      return new ItemSelectTextPopBinding((LinearLayout) rootView, ivPopIcon, llPopItem, tvPopFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
