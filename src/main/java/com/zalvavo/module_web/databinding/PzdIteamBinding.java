/*
 * Holds typed references to the two TextViews and the EditText of the pzd_iteam layout, whose root
 * must be a LinearLayout. Callers get a binding from either inflate overload, or from bind on an
 * existing tree. Both paths reach bind, which checks every id before the private constructor runs,
 * so a binding is never built with a child missing.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class PzdIteamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mi2232;

  @NonNull
  public final TextView textname;

  @NonNull
  public final EditText textvalue;

  private PzdIteamBinding(@NonNull LinearLayout rootView, @NonNull TextView mi2232,
      @NonNull TextView textname, @NonNull EditText textvalue) {
    this.rootView = rootView;
    this.mi2232 = mi2232;
    this.textname = textname;
    this.textvalue = textvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PzdIteamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PzdIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below so both cases build the binding the same way. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pzd_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PzdIteamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mi2232;
      // findViewById searches the whole subtree under the root. A view with this id but another
      // widget type fails at the cast, not at the null check.
      TextView mi2232 = (TextView) rootView.findViewById(id);
      if (mi2232 == null) {
        break missingId;
      }

      id = R.id.textname;
      TextView textname = (TextView) rootView.findViewById(id);
      if (textname == null) {
        break missingId;
      }

      id = R.id.textvalue;
      EditText textvalue = (EditText) rootView.findViewById(id);
      if (textvalue == null) {
        break missingId;
      }

      return new PzdIteamBinding((LinearLayout) rootView, mi2232, textname, textvalue);
    }
    // id still holds the id that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
