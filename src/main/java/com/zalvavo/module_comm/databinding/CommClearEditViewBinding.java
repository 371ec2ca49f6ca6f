/*
 * Binds comm_clear_edit_view, whose views are inflated straight into a given parent, so the
 * binding's root is that parent rather than a new view. inflate requires a non-null parent and
 * inflates into it. bind then finds the clear ImageView and the ed EditText inside it.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommClearEditViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText ed;

  private CommClearEditViewBinding(@NonNull View rootView, @NonNull ImageView clear,
      @NonNull EditText ed) {
    this.rootView = rootView;
    this.clear = clear;
    this.ed = ed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommClearEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached option: the two-argument inflate call attaches to parent, so parent
    // must exist. A null parent fails here with an explicit message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comm_clear_edit_view, parent);
    // Binding the parent, not the inflated result, means the lookups search the whole parent,
    // including any views it held before inflation.
    return bind(parent);
  }

  @NonNull
  public static CommClearEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ed;
      EditText ed = rootView.findViewById(id);
      if (ed == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new CommClearEditViewBinding(rootView, clear, ed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
