/*
 * Binds the rc_activity_sight_player layout: a RelativeLayout root holding a frame container, a
 * countdown text, a thumbnail, and a download area with a close image, a circular progress view
 * and a failure reminder made of an image and a text. inflate creates the view tree and hands it
 * to bind, which checks nine ids in a fixed order and throws on the first absent one. The root is
 * exposed twice, as the private rootView returned by getRoot and as the public activitySightPlayer
 * field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;

/** Views bindings for {@code rc_activity_sight_player.xml}. */
public final class RcActivitySightPlayerBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from an id lookup, so
   * no missing-id check covers it.
   */
  @NonNull public final RelativeLayout activitySightPlayer;

  @NonNull public final FrameLayout container;

  @NonNull public final TextView rcCountDown;

  @NonNull public final ImageView rcSightDownloadClose;

  @NonNull public final ImageView rcSightDownloadFailedIvReminder;

  /**
   * The reminder image and reminder text are looked up separately from the root, not through this
   * group, so bind only requires them to lie somewhere under the root.
   */
  @NonNull public final RelativeLayout rcSightDownloadFailedReminder;

  @NonNull public final TextView rcSightDownloadFailedTvReminder;

  @NonNull public final CircleProgressView rcSightDownloadProgress;

  @NonNull public final ImageView rcSightThumb;

  @NonNull public final RelativeLayout rlSightDownload;

  private RcActivitySightPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySightPlayer, @NonNull FrameLayout container,
      @NonNull TextView rcCountDown, @NonNull ImageView rcSightDownloadClose,
      @NonNull ImageView rcSightDownloadFailedIvReminder,
      @NonNull RelativeLayout rcSightDownloadFailedReminder,
      @NonNull TextView rcSightDownloadFailedTvReminder,
      @NonNull CircleProgressView rcSightDownloadProgress, @NonNull ImageView rcSightThumb,
      @NonNull RelativeLayout rlSightDownload) {
    this.rootView = rootView;
    this.activitySightPlayer = activitySightPlayer;
    this.container = container;
    this.rcCountDown = rcCountDown;
    this.rcSightDownloadClose = rcSightDownloadClose;
    this.rcSightDownloadFailedIvReminder = rcSightDownloadFailedIvReminder;
    this.rcSightDownloadFailedReminder = rcSightDownloadFailedReminder;
    this.rcSightDownloadFailedTvReminder = rcSightDownloadFailedTvReminder;
    this.rcSightDownloadProgress = rcSightDownloadProgress;
    this.rcSightThumb = rcSightThumb;
    this.rlSightDownload = rlSightDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies layout params for the new root here; attaching
    // happens through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_activity_sight_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightPlayerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the labeled block is left early it names the
    // view that was not found. For example, if only rc_sight_thumb is absent, the seven earlier
    // checks pass, id is R.id.rc_sight_thumb at the break, and rl_sight_download is never looked
    // up.
    int id;
    missingId:
    {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child id is present.
      RelativeLayout activitySightPlayer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rc_count_down;
      TextView rcCountDown = rootView.findViewById(id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_close;
      ImageView rcSightDownloadClose = rootView.findViewById(id);
      if (rcSightDownloadClose == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_iv_reminder;
      ImageView rcSightDownloadFailedIvReminder = rootView.findViewById(id);
      if (rcSightDownloadFailedIvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_reminder;
      RelativeLayout rcSightDownloadFailedReminder = rootView.findViewById(id);
      if (rcSightDownloadFailedReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_tv_reminder;
      TextView rcSightDownloadFailedTvReminder = rootView.findViewById(id);
      if (rcSightDownloadFailedTvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_progress;
      CircleProgressView rcSightDownloadProgress = rootView.findViewById(id);
      if (rcSightDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ImageView rcSightThumb = rootView.findViewById(id);
      if (rcSightThumb == null) {
        break missingId;
      }

      id = R.id.rl_sight_download;
      RelativeLayout rlSightDownload = rootView.findViewById(id);
      if (rlSightDownload == null) {
        break missingId;
      }

      return new RcActivitySightPlayerBinding((RelativeLayout) rootView, activitySightPlayer,
          container, rcCountDown, rcSightDownloadClose, rcSightDownloadFailedIvReminder,
          rcSightDownloadFailedReminder, rcSightDownloadFailedTvReminder, rcSightDownloadProgress,
          rcSightThumb, rlSightDownload);
    }
    // getResourceName yields a name such as package:id/rc_sight_thumb, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
