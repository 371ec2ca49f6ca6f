/*
 * Binds the organization search row, whose top view is a FrameLayout wrapping an inner
 * LinearLayout. Both inflate overloads inflate the layout and call bind, which finds four children
 * by id in order, including the inner LinearLayout, and stops with a NullPointerException naming
 * the first one missing. getRoot returns the FrameLayout, and the root field returns the inner
 * layout.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractItemOrganizationSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Unlike the non-search row, this is a child found by id, a different object from the
   * FrameLayout getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private ContractItemOrganizationSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView nameTextView,
      @NonNull ImageView portraitImageView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemOrganizationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so layout params come from parent, then adds the view only when
   * attachToParent is true; a null parent with true fails at addView.
   */
  @NonNull
  public static ContractItemOrganizationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_organization_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemOrganizationSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      // Looked up like any other child, so if it is absent the exception names root instead of
      // failing on a cast.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a FrameLayout.
      return new ContractItemOrganizationSearchBinding((FrameLayout) rootView, descTextView,
          nameTextView, portraitImageView, root);
    }
    // A break leaves id on the failed lookup; getResourceName turns it into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
