/*
 * Binds the plain organization row: bind looks up a description, a name and an image by id, casts
 * the top view to a LinearLayout and builds the holder. Both inflate overloads inflate the layout
 * and then call bind, so there is a single lookup path. The first missing child stops binding with
 * a NullPointerException naming it. The public root field and getRoot return the same top view.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractItemOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Filled with the cast top view rather than a looked-up child, so it is identical to getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private ContractItemOrganizationBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation; the view is attached by addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ContractItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // After a break, id still holds the lookup that failed; e.g. a row with no portraitImageView
    // reports portraitImageView, since both text views were found first.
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

      // A top view that is not a LinearLayout throws ClassCastException here before any
      // missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      return new ContractItemOrganizationBinding((LinearLayout) rootView, descTextView, nameTextView,
          portraitImageView, root);
    }
    // Only reachable through a break; the id becomes its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
