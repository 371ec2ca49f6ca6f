/*
 * Binds the comm_pwd_edit_view layout, whose CheckBox, ConstraintLayout and EditText are inflated
 * into a required parent. The parent serves as the root and as the search scope for bind. bind
 * resolves btn, then clickView, then ed, and builds the binding only when all three are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

import java.util.Objects;

public final class CommPwdEditViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox btn;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final EditText ed;

  private CommPwdEditViewBinding(@NonNull View rootView, @NonNull CheckBox btn,
      @NonNull ConstraintLayout clickView, @NonNull EditText ed) {
    this.rootView = rootView;
    this.btn = btn;
    this.clickView = clickView;
    this.ed = ed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommPwdEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating, because the layout is attached to parent and found through it.
    Objects.requireNonNull(parent, "parent");
    // With a parent given, inflate attaches the content and returns parent, which is why bind
    // receives parent itself.
    inflater.inflate(R.layout.comm_pwd_edit_view, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so it may be any view whose subtree holds the three ids.
   */
  @NonNull
  public static CommPwdEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order btn, clickView, ed decides which id the exception reports when more than one is
    // absent.
    missingId: {
      id = R.id.btn;
      CheckBox btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clickView;
      ConstraintLayout clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.ed;
      EditText ed = rootView.findViewById(id);
      if (ed == null) {
        break missingId;
      }

      return new CommPwdEditViewBinding(rootView, btn, clickView, ed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
