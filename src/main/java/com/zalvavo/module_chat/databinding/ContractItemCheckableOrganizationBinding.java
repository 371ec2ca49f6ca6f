/*
 * Binds the checkable organization row: bind looks up six children by id, in order, and wraps them
 * with the top LinearLayout in one immutable holder. Both inflate overloads inflate the row layout
 * and then call bind, so every path goes through the same checks. A missing child ends binding
 * with a NullPointerException that names it. The public root field and getRoot return the same top
 * view.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractItemCheckableOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView childOrganizationImageView;

  @NonNull
  public final LinearLayout contactLinearLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Not a separate child: bind fills it with the cast top view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private ContractItemCheckableOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView childOrganizationImageView,
      @NonNull LinearLayout contactLinearLayout, @NonNull TextView descTextView,
      @NonNull TextView nameTextView, @NonNull ImageView portraitImageView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.childOrganizationImageView = childOrganizationImageView;
    this.contactLinearLayout = contactLinearLayout;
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
  public static ContractItemCheckableOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; the parent only informs layout params, and addView
   * runs when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ContractItemCheckableOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_checkable_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemCheckableOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in the listed order and only the first absent view is reported, even if several
    // are missing; e.g. with both descTextView and nameTextView absent, only descTextView appears
    // in the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.childOrganizationImageView;
      ImageView childOrganizationImageView = rootView.findViewById(id);
      if (childOrganizationImageView == null) {
        break missingId;
      }

      id = R.id.contactLinearLayout;
      LinearLayout contactLinearLayout = rootView.findViewById(id);
      if (contactLinearLayout == null) {
        break missingId;
      }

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

      // Fails with ClassCastException, not the missing-view message, if the inflated top view is
      // not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ContractItemCheckableOrganizationBinding((LinearLayout) rootView, checkbox,
          childOrganizationImageView, contactLinearLayout, descTextView, nameTextView,
          portraitImageView, root);
    }
    // Only a break reaches this point, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
