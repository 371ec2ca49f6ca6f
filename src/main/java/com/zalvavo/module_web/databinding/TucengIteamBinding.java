/*
 * Binds the tuceng_iteam layout: a LinearLayout root holding one TextView, tucengname. Both
 * inflate overloads pass the inflated root to bind, which throws naming tucengname if it is absent
 * and otherwise builds the binding.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class TucengIteamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tucengname;

  private TucengIteamBinding(@NonNull LinearLayout rootView, @NonNull TextView tucengname) {
    this.rootView = rootView;
    this.tucengname = tucengname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TucengIteamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TucengIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows only when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tuceng_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TucengIteamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tucengname;
      // Searches the root and everything under it. A non-TextView with this id fails at the cast.
      TextView tucengname = (TextView) rootView.findViewById(id);
      if (tucengname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds.
      return new TucengIteamBinding((LinearLayout) rootView, tucengname);
    }
    // tucengname is the only id that can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
