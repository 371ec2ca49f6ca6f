/*
 * Binds the contact_item_contact layout, a LinearLayout root holding a category label, an inner
 * contact row, name and description texts, a portrait image and a divider. The two inflate
 * overloads build the tree and pass its root to bind; bind resolves six children by their
 * camel-case ids. It then builds the binding only when all six are present, and otherwise throws
 * with the first missing id's resource name. The root appears twice in the instance, once behind
 * getRoot and once as the public root field.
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

/**
 * All references are final; root and rootView end up pointing at the same LinearLayout.
 */
public final class ContactItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final LinearLayout contactLinearLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Not a child lookup: bind assigns the root view itself, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so only bind can create instances, after every child has been found.
   */
  private ContactItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTextView, @NonNull LinearLayout contactLinearLayout,
      @NonNull TextView descTextView, @NonNull View dividerLine, @NonNull TextView nameTextView,
      @NonNull ImageView portraitImageView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.contactLinearLayout = contactLinearLayout;
    this.descTextView = descTextView;
    this.dividerLine = dividerLine;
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
  public static ContactItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated view passed to bind, not the root field; attach stays false
    // so that the item itself, not parent, is bound.
    View root = inflater.inflate(R.layout.contact_item_contact, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The ids in this layout are camel case, unlike the snake_case ids of the other bindings here,
    // so the R.id names below must match that spelling exactly.
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = rootView.findViewById(id);
      if (categoryTextView == null) {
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

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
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

      // The cast runs only after all six lookups have passed, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      LinearLayout root = (LinearLayout) rootView;

      return new ContactItemContactBinding((LinearLayout) rootView, categoryTextView,
          contactLinearLayout, descTextView, dividerLine, nameTextView, portraitImageView, root);
    }
    // Resolves the id left by the failed lookup, for example a missing dividerLine gives a message
    // ending in ":id/dividerLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
