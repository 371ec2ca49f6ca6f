/*
 * Inflates the picture item layout into a caller-given parent and binds its text view and
 * ShaderRoundImageView from there; getRoot returns that parent. A missing view makes bind throw,
 * so an instance always holds both views.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.message.ShaderRoundImageView;

public final class CommMessagePicItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShaderRoundImageView image;

  private CommMessagePicItemBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ShaderRoundImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommMessagePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent during this call; bind then searches parent rather than a newly
    // created root.
    inflater.inflate(R.layout.comm_message_pic_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommMessagePicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Reached only if content was found; a missing image leaves id set to R.id.image for the
      // error message.
      id = R.id.image;
      ShaderRoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new CommMessagePicItemBinding(rootView, content, image);
    }
    // getResourceName turns the int id into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
