/*
 * Finds and holds the ten child views of the camera_activity_handle_image_thumb layout. Its pager
 * is of the older ViewPager class rather than ViewPager2, and besides the action views it binds
 * only the more_ save and next items and the single container. The inflate overloads inflate the
 * layout and hand it to bind, which throws on the first id it cannot find.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.IconItem;

public final class CameraActivityHandleImageThumbBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final IconItem moreNext;

  @NonNull
  public final IconItem moreSaveAll;

  @NonNull
  public final IconItem moreSaveCurrent;

  @NonNull
  public final ImageView showWater;

  /**
   * Only the single container is bound; no views inside it are fields of this binding.
   */
  @NonNull
  public final ConstraintLayout single;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so code written for the pager in
   * CameraActivityHandleImageBinding does not apply unchanged.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Private; instances come from bind after all ten lookups succeed.
   */
  private CameraActivityHandleImageThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView back, @NonNull ImageView delete,
      @NonNull IconItem moreNext, @NonNull IconItem moreSaveAll,
      @NonNull IconItem moreSaveCurrent, @NonNull ImageView showWater,
      @NonNull ConstraintLayout single, @NonNull TextView title, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.delete = delete;
    this.moreNext = moreNext;
    this.moreSaveAll = moreSaveAll;
    this.moreSaveCurrent = moreSaveCurrent;
    this.showWater = showWater;
    this.single = single;
    this.title = title;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityHandleImageThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityHandleImageThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.camera_activity_handle_image_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityHandleImageThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a break reports the first missing view in this
    // order and skips the rest.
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

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // The more_ items are found from the root directly, with no more container view bound here.
      id = R.id.more_next;
      IconItem moreNext = rootView.findViewById(id);
      if (moreNext == null) {
        break missingId;
      }

      id = R.id.more_save_all;
      IconItem moreSaveAll = rootView.findViewById(id);
      if (moreSaveAll == null) {
        break missingId;
      }

      id = R.id.more_save_current;
      IconItem moreSaveCurrent = rootView.findViewById(id);
      if (moreSaveCurrent == null) {
        break missingId;
      }

      id = R.id.showWater;
      ImageView showWater = rootView.findViewById(id);
      if (showWater == null) {
        break missingId;
      }

      id = R.id.single;
      ConstraintLayout single = rootView.findViewById(id);
      if (single == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Casts the root only after every lookup passed.
      return new CameraActivityHandleImageThumbBinding((ConstraintLayout) rootView, actionBar, back,
          delete, moreNext, moreSaveAll, moreSaveCurrent, showWater, single, title, vp);
    }
    // Turns the id number into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
