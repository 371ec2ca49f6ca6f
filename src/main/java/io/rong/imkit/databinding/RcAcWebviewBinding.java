/*
 * Binds the web view screen layout, a LinearLayout root with a ProgressBar and a RongWebView.
 * inflate creates the view tree and passes it to bind. bind looks up the progress bar, then the
 * web view, by id and wraps both with the root; a missing one raises a NullPointerException with
 * its resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.common.RongWebView;
import io.rong.imkit.R;

public final class RcAcWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rcWebProgressbar;

  @NonNull
  public final RongWebView rcWebview;

  private RcAcWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rcWebProgressbar, @NonNull RongWebView rcWebview) {
    this.rootView = rootView;
    this.rcWebProgressbar = rcWebProgressbar;
    this.rcWebview = rcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. Adding to parent happens here, not in the
   * inflater, and requires a non-null parent.
   */
  @NonNull
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_web_progressbar;
      ProgressBar rcWebProgressbar = rootView.findViewById(id);
      if (rcWebProgressbar == null) {
        break missingId;
      }

      // Reached only when the progress bar was found, so a failure here always reports rc_webview.
      id = R.id.rc_webview;
      RongWebView rcWebview = rootView.findViewById(id);
      if (rcWebview == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new RcAcWebviewBinding((LinearLayout) rootView, rcWebProgressbar, rcWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
