/*
 * Binds the rc_combine_webview layout: a LinearLayout root holding a RongWebView, a progress bar,
 * and a failure image with a text. Both inflate overloads end in bind, which resolves the four ids
 * in a fixed order. It returns the binding only if each view exists and otherwise throws a
 * NullPointerException that names the missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.common.RongWebView;
import io.rong.imkit.R;

/** Views bindings for {@code rc_combine_webview.xml}. */
public final class RcCombineWebviewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView rcWebDownloadFailed;

  @NonNull public final TextView rcWebDownloadText;

  @NonNull public final ProgressBar rcWebProgress;

  @NonNull public final RongWebView rcWebview;

  private RcCombineWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcWebDownloadFailed, @NonNull TextView rcWebDownloadText,
      @NonNull ProgressBar rcWebProgress, @NonNull RongWebView rcWebview) {
    this.rootView = rootView;
    this.rcWebDownloadFailed = rcWebDownloadFailed;
    this.rcWebDownloadText = rcWebDownloadText;
    this.rcWebProgress = rcWebProgress;
    this.rcWebview = rcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree detached even when parent is given, with parent then only
    // supplying layout params; the addView below is the one place it gets attached.
    View root = inflater.inflate(R.layout.rc_combine_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCombineWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, the name resolved after a break is that of the
    // failed view. For example, if rc_webview is the only one missing, three checks pass and the
    // message ends with id/rc_webview.
    missingId:
    {
      id = R.id.rc_web_download_failed;
      ImageView rcWebDownloadFailed = rootView.findViewById(id);
      if (rcWebDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_web_download_text;
      TextView rcWebDownloadText = rootView.findViewById(id);
      if (rcWebDownloadText == null) {
        break missingId;
      }

      id = R.id.rc_web_progress;
      ProgressBar rcWebProgress = rootView.findViewById(id);
      if (rcWebProgress == null) {
        break missingId;
      }

      id = R.id.rc_webview;
      RongWebView rcWebview = rootView.findViewById(id);
      if (rcWebview == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and fails with ClassCastException for any other
      // root type.
      return new RcCombineWebviewBinding((LinearLayout) rootView, rcWebDownloadFailed,
          rcWebDownloadText, rcWebProgress, rcWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
