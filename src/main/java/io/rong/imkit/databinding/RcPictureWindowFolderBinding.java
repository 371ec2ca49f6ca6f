/*
 * Binds R.layout.rc_picture_window_folder, exposing a RecyclerView, a background View and the
 * RelativeLayout root. inflate forwards the newly created root to bind, which can also take an
 * existing root. bind finds the two children by ID and otherwise throws a NullPointerException
 * with the missing ID's resource name. The root is stored twice: privately for getRoot() and in
 * the public field rootView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcPictureWindowFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RecyclerView folderList;

  /**
   * The same object as rootView_ and getRoot(); bind passes the root cast to RelativeLayout for
   * both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View rootViewBg;

  private RcPictureWindowFolderBinding(@NonNull RelativeLayout rootView_,
      @NonNull RecyclerView folderList, @NonNull RelativeLayout rootView,
      @NonNull View rootViewBg) {
    this.rootView_ = rootView_;
    this.folderList = folderList;
    this.rootView = rootView;
    this.rootViewBg = rootViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RcPictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater hand back the layout's root, not parent; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_picture_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureWindowFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = rootView.findViewById(id);
      if (folderList == null) {
        break missingId;
      }

      // Reached only once folder_list was found; id is overwritten first so a break here reports
      // rootViewBg.
      id = R.id.rootViewBg;
      View rootViewBg = rootView.findViewById(id);
      if (rootViewBg == null) {
        break missingId;
      }

      // The same cast root fills both the private and the public root field; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new RcPictureWindowFolderBinding((RelativeLayout) rootView, folderList,
          (RelativeLayout) rootView, rootViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
