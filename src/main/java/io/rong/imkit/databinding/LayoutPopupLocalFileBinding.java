/*
 * Binds the local-file popup layout, whose LinearLayout root also serves as llParent, plus two
 * TextViews for chat files and storage files. inflate reads the layout and passes the view to
 * bind. bind reuses the root for llParent and looks up only the two text views, throwing if either
 * is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class LayoutPopupLocalFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvChatFile;

  @NonNull
  public final TextView tvStorageFile;

  private LayoutPopupLocalFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvChatFile,
      @NonNull TextView tvStorageFile) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvChatFile = tvChatFile;
    this.tvStorageFile = tvStorageFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLocalFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llParent is the root view cast, not a lookup, so it cannot be missing; it and the private
      // rootView refer to the same object, and a root of any other type throws ClassCastException
      // here.
      LinearLayout llParent = (LinearLayout) rootView;

      // id is assigned before each search so a break reports the right name; if only tvChatFile is
      // found, the message names tvStorageFile.
      id = R.id.tvChatFile;
      TextView tvChatFile = rootView.findViewById(id);
      if (tvChatFile == null) {
        break missingId;
      }

      id = R.id.tvStorageFile;
      TextView tvStorageFile = rootView.findViewById(id);
      if (tvStorageFile == null) {
        break missingId;
      }

      return new LayoutPopupLocalFileBinding((LinearLayout) rootView, llParent, tvChatFile,
          tvStorageFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
