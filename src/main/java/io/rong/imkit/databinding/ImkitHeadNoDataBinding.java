/*
 * Holds the single TextView tvNoData of the imkit_head_no_data layout together with its
 * FrameLayout root. inflate creates the layout, optionally adds it to parent, and passes it to
 * bind. bind finds tvNoData by ID or throws a NullPointerException naming the missing ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code imkit_head_no_data.xml}
 */
public final class ImkitHeadNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoData;

  private ImkitHeadNoDataBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImkitHeadNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImkitHeadNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root. parent, when given,
    // only supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.imkit_head_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImkitHeadNoDataBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break from this block can only mean that tv_no_data was not found
    // under rootView.
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ImkitHeadNoDataBinding((FrameLayout) rootView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
