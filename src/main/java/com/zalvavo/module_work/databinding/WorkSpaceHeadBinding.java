/*
 * Gives typed access to the four HeadItemView children of the work_space_head layout and its
 * LinearLayoutCompat root. Either inflate method builds the view tree and passes it to bind. bind
 * looks the views up in a fixed order: daishen, hcm, xushen, then yishen. The first one not found
 * ends the lookups, so later ids are never checked, and its resource name is reported in a
 * NullPointerException.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.HeadItemView;
import com.zalvavo.module_work.R;

public final class WorkSpaceHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadItemView daishen;

  @NonNull
  public final HeadItemView hcm;

  @NonNull
  public final HeadItemView xushen;

  @NonNull
  public final HeadItemView yishen;

  private WorkSpaceHeadBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeadItemView daishen,
      @NonNull HeadItemView hcm, @NonNull HeadItemView xushen, @NonNull HeadItemView yishen) {
    this.rootView = rootView;
    this.daishen = daishen;
    this.hcm = hcm;
    this.xushen = xushen;
    this.yishen = yishen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkSpaceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkSpaceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView below adds the root to the parent once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_space_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkSpaceHeadBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the id that was not found.
    int id;
    // Each step stores its id in id before searching. For example, if hcm is absent, id still
    // holds R.id.hcm at the break, and the exception names that view.
    missingId: {
      id = R.id.daishen;
      HeadItemView daishen = rootView.findViewById(id);
      if (daishen == null) {
        break missingId;
      }

      id = R.id.hcm;
      HeadItemView hcm = rootView.findViewById(id);
      if (hcm == null) {
        break missingId;
      }

      id = R.id.xushen;
      HeadItemView xushen = rootView.findViewById(id);
      if (xushen == null) {
        break missingId;
      }

      id = R.id.yishen;
      HeadItemView yishen = rootView.findViewById(id);
      if (yishen == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a LinearLayoutCompat, or the
      // cast throws ClassCastException.
      return new WorkSpaceHeadBinding((LinearLayoutCompat) rootView, daishen, hcm, xushen, yishen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
