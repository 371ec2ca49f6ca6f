/*
 * View binding for the view_security_code layout, holding its root RelativeLayout, one EditText
 * and four TextViews as non-null fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ViewSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView itemCodeIv1;

  @NonNull
  public final TextView itemCodeIv2;

  @NonNull
  public final TextView itemCodeIv3;

  @NonNull
  public final TextView itemCodeIv4;

  private ViewSecurityCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull TextView itemCodeIv1, @NonNull TextView itemCodeIv2,
      @NonNull TextView itemCodeIv3, @NonNull TextView itemCodeIv4) {
    this.rootView = rootView;
    this.et = et;
    this.itemCodeIv1 = itemCodeIv1;
    this.itemCodeIv2 = itemCodeIv2;
    this.itemCodeIv3 = itemCodeIv3;
    this.itemCodeIv4 = itemCodeIv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root,
    // which bind needs. Attaching is done separately afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so after any break the variable still holds the id that
    // failed. The code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.item_code_iv1;
      TextView itemCodeIv1 = rootView.findViewById(id);
      if (itemCodeIv1 == null) {
        break missingId;
      }

      id = R.id.item_code_iv2;
      TextView itemCodeIv2 = rootView.findViewById(id);
      if (itemCodeIv2 == null) {
        break missingId;
      }

      id = R.id.item_code_iv3;
      TextView itemCodeIv3 = rootView.findViewById(id);
      if (itemCodeIv3 == null) {
        break missingId;
      }

      id = R.id.item_code_iv4;
      TextView itemCodeIv4 = rootView.findViewById(id);
      if (itemCodeIv4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; passing another view type
      // fails here with ClassCastException.
      return new ViewSecurityCodeBinding((RelativeLayout) rootView, et, itemCodeIv1, itemCodeIv2,
          itemCodeIv3, itemCodeIv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
