/*
 * Binds the activity_local_file_select layout to four required children, a RecyclerView and three
 * text views, under a ConstraintLayout root. inflate makes the view tree and hands it to bind;
 * bind finds each child by ID and builds the binding only if all four exist, otherwise throwing a
 * NullPointerException with the first absent resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class ActivityLocalFileSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocalFileSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFile, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, so addView below is the only attach; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_local_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalFileSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a check fails and breaks out, id still holds that
    // view's ID; the order is rvFile, tvCancel, tvSend, tvTitle.
    missingId: {
      id = R.id.rvFile;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all four views found; the root cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityLocalFileSelectBinding((ConstraintLayout) rootView, rvFile, tvCancel,
          tvSend, tvTitle);
    }
    // Converts the ID left by the break into a resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
