/*
 * Holds typed references to the views of the activity_recognize layout: a FrameLayout root and
 * four required children, which are two RecyclerViews, a Switch and a TextureView. Callers either
 * use one of the inflate overloads, which load the layout and then delegate to bind, or call bind
 * directly on a view tree they already have. bind looks up every child by ID in a fixed order and
 * builds the object only when all of them are found. As a result, every public field is non-null
 * after construction and is never reassigned.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityRecognizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView singleCameraFaceRectView;

  @NonNull
  public final RecyclerView singleCameraRecyclerViewPerson;

  @NonNull
  public final Switch singleCameraSwitchLivenessDetect;

  @NonNull
  public final TextureView singleCameraTexturePreview;

  private ActivityRecognizeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView singleCameraFaceRectView,
      @NonNull RecyclerView singleCameraRecyclerViewPerson,
      @NonNull Switch singleCameraSwitchLivenessDetect,
      @NonNull TextureView singleCameraTexturePreview) {
    this.rootView = rootView;
    this.singleCameraFaceRectView = singleCameraFaceRectView;
    this.singleCameraRecyclerViewPerson = singleCameraRecyclerViewPerson;
    this.singleCameraSwitchLivenessDetect = singleCameraSwitchLivenessDetect;
    this.singleCameraTexturePreview = singleCameraTexturePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here because inflating with true would return the parent instead of the
    // layout root, and bind needs the root itself. Attaching is done by hand below, so calling
    // with attachToParent true and a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that just ran, so the exception names the first missing view. For
    // example, if only the TextureView is absent, three lookups succeed and the message gives the
    // resource name of single_camera_texture_preview.
    missingId: {
      id = R.id.single_camera_face_rect_view;
      RecyclerView singleCameraFaceRectView = rootView.findViewById(id);
      if (singleCameraFaceRectView == null) {
        break missingId;
      }

      id = R.id.single_camera_recycler_view_person;
      RecyclerView singleCameraRecyclerViewPerson = rootView.findViewById(id);
      if (singleCameraRecyclerViewPerson == null) {
        break missingId;
      }

      id = R.id.single_camera_switch_liveness_detect;
      Switch singleCameraSwitchLivenessDetect = rootView.findViewById(id);
      if (singleCameraSwitchLivenessDetect == null) {
        break missingId;
      }

      id = R.id.single_camera_texture_preview;
      TextureView singleCameraTexturePreview = rootView.findViewById(id);
      if (singleCameraTexturePreview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type gives a
      // ClassCastException rather than the missing-view error.
      return new ActivityRecognizeBinding((FrameLayout) rootView, singleCameraFaceRectView,
          singleCameraRecyclerViewPerson, singleCameraSwitchLivenessDetect,
          singleCameraTexturePreview);
    }
    // This line is reached only through a break, and it turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
