/*
 * Gives typed access to the three buttons in the dialog_select_operation_picture layout (cancel,
 * delete and save), whose root is a LinearLayout. inflate builds the view tree and delegates to
 * bind; bind may also be called on a view inflated elsewhere. The lookups run in the order cancel,
 * delete, save. The first missing one ends the call with a NullPointerException, so the
 * constructor only runs once all three buttons are found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code dialog_select_operation_picture.xml}
 */
public final class DialogSelectOperationPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  private DialogSelectOperationPictureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOperationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is inflated without a container's layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOperationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. The manual addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_operation_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOperationPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogSelectOperationPictureBinding((LinearLayout) rootView, btnCancel, btnDelete,
          btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
