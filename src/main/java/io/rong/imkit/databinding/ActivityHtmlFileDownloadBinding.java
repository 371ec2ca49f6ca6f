/*
 * Binds the activity_html_file_download layout, whose nine required children include an action
 * bar, three image views, a ProgressBar and four text views, to final fields. inflate builds the
 * tree and passes its root to bind; bind finds each child by ID, casts the root to
 * ConstraintLayout and returns the binding. If any lookup fails, nothing is constructed and a
 * NullPointerException naming the first absent resource is thrown instead.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class ActivityHtmlFileDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityHtmlFileDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView back, @NonNull ImageView iv,
      @NonNull ImageView ivResult, @NonNull ProgressBar pb, @NonNull TextView tvAction,
      @NonNull TextView tvState, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.iv = iv;
    this.ivResult = ivResult;
    this.pb = pb;
    this.tvAction = tvAction;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a later addView cannot add the root twice; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_html_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlFileDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so after a break id names the view that was not
    // found; the checks go actionBar, back, iv, ivResult, pb, tvAction, tvState, tvTips, tvTitle,
    // and stop at the first gap.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.pb;
      // The lookup's result type is inferred from the variable, so a view with ID pb that is not a
      // ProgressBar fails with ClassCastException, not through missingId.
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all nine views in hand; the root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityHtmlFileDownloadBinding((ConstraintLayout) rootView, actionBar, back, iv,
          ivResult, pb, tvAction, tvState, tvTips, tvTitle);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
