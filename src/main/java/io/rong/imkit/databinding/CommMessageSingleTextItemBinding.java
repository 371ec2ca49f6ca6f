/*
 * Inflates the single-text item layout into a caller-given parent and binds its one TextView;
 * getRoot returns that parent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class CommMessageSingleTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  private CommMessageSingleTextItemBinding(@NonNull View rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommMessageSingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, which is why
    // bind receives parent.
    inflater.inflate(R.layout.comm_message_single_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommMessageSingleTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The break, taken only when content is missing, skips the constructor and leaves id set for
    // the error message.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new CommMessageSingleTextItemBinding(rootView, content);
    }
    // The message is "Missing required view with ID: " followed by the package:id/content resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
