/*
 * Binds the comm_ios_dialog_tip_two_btn layout: a ConstraintLayout root with desc, leftBtn,
 * rightBtn and title text views. The inflate overloads create the layout without attaching it, add
 * it to parent only when asked, and pass the layout root to bind. bind resolves all four views by
 * id before it constructs anything, so an instance always has every field set. When an id is
 * absent, bind throws a NullPointerException whose message carries that id's resource name.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommIosDialogTipTwoBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private CommIosDialogTipTwoBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView leftBtn, @NonNull TextView rightBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommIosDialogTipTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommIosDialogTipTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; the
    // optional attach happens through addView afterwards.
    View root = inflater.inflate(R.layout.comm_ios_dialog_tip_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommIosDialogTipTwoBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc, leftBtn, rightBtn, title, and the id variable keeps the one
    // that failed. With both rightBtn and title missing, the message names rightBtn.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires rootView to be the
      // ConstraintLayout root of this layout.
      return new CommIosDialogTipTwoBtnBinding((ConstraintLayout) rootView, desc, leftBtn, rightBtn,
          title);
    }
    // The resource name is resolved from the id left by the failed step, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
