/*
 * Inflates the title item layout into a caller-given parent and binds its title TextView; bind
 * throws unless that view exists, so title is never null on an instance.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class CommMessageTitleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private CommMessageTitleItemBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommMessageTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with message "parent" rather than failing inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comm_message_title_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommMessageTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Searched from parent, whose subtree may already hold other children besides this layout.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommMessageTitleItemBinding(rootView, title);
    }
    // Only reached through the break, when id is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
