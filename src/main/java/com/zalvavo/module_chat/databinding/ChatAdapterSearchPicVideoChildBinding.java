/*
 * Holds typed references to a frame-rooted view tree with a frame, two images and a time label, so
 * callers can reach these children without repeated lookups. inflate builds the tree from the
 * chat_adapter_search_pic_video_child layout and passes it to bind. bind finds each child by id
 * and either returns a filled instance or throws, naming the first id it could not find. The
 * fields are final and are set once in the private constructor, so every instance comes from bind.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ChatAdapterSearchPicVideoChildBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose top view is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final TextView tvVideoTime;

  private ChatAdapterSearchPicVideoChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivContent, @NonNull ImageView ivVideoStart,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivContent = ivContent;
    this.ivVideoStart = ivVideoStart;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterSearchPicVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the result is the layout's own top view rather
   * than the parent, while parent still shapes its layout params. A true flag with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ChatAdapterSearchPicVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_adapter_search_pic_video_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterSearchPicVideoChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ChatAdapterSearchPicVideoChildBinding((FrameLayout) rootView, flVideo, ivContent,
          ivVideoStart, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
