/*
 * Wraps the activity_init_service layout: a ConstraintLayout root holding a save button, two
 * EditTexts, two RadioButtons, a RadioGroup and a CommTitleView. Callers get an instance either
 * from inflate, which inflates and optionally attaches the tree before delegating, or from bind on
 * an existing tree. bind resolves seven child views by id and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException that names the missing resource. The fields
 * are final, so the references stay fixed for the binding's life.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_login.R;

public final class ActivityInitServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etCustomPath;

  @NonNull
  public final EditText etDefaultPath;

  @NonNull
  public final RadioButton rbCustomPath;

  @NonNull
  public final RadioButton rbDefaultPath;

  @NonNull
  public final RadioGroup rgPath;

  @NonNull
  public final CommTitleView titleBar;

  /**
   * Only bind calls this, after confirming each view is non-null, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityInitServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText etCustomPath,
      @NonNull EditText etDefaultPath, @NonNull RadioButton rbCustomPath,
      @NonNull RadioButton rbDefaultPath, @NonNull RadioGroup rgPath,
      @NonNull CommTitleView titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCustomPath = etCustomPath;
    this.etDefaultPath = etDefaultPath;
    this.rbCustomPath = rbCustomPath;
    this.rbDefaultPath = rbDefaultPath;
    this.rgPath = rgPath;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's root rather than the parent. Attaching happens on the next line when asked.
    View root = inflater.inflate(R.layout.activity_init_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // If several ids are absent, the one earliest in this sequence wins. With et_default_path and
    // rg_path both missing, the message names et_default_path.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_custom_path;
      EditText etCustomPath = rootView.findViewById(id);
      if (etCustomPath == null) {
        break missingId;
      }

      id = R.id.et_default_path;
      EditText etDefaultPath = rootView.findViewById(id);
      if (etDefaultPath == null) {
        break missingId;
      }

      id = R.id.rb_custom_path;
      RadioButton rbCustomPath = rootView.findViewById(id);
      if (rbCustomPath == null) {
        break missingId;
      }

      id = R.id.rb_default_path;
      RadioButton rbDefaultPath = rootView.findViewById(id);
      if (rbDefaultPath == null) {
        break missingId;
      }

      id = R.id.rg_path;
      RadioGroup rgPath = rootView.findViewById(id);
      if (rgPath == null) {
        break missingId;
      }

      // The id looked up here is title_bar, unlike ActivityChangePwdBinding and
      // ActivityCodeCheckBinding, which look up titleBar.
      id = R.id.title_bar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivityInitServiceBinding((ConstraintLayout) rootView, btnSave, etCustomPath,
          etDefaultPath, rbCustomPath, rbDefaultPath, rgPath, titleBar);
    }
    // Builds the error from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
