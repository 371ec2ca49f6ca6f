/*
 * Inflates or binds the jmcc_iteam layout, a LinearLayout root holding two TextViews and one
 * MyEditText, and keeps each as a final field. The inflate overloads build the tree and call bind,
 * which resolves jmccname, mi2232 and pianchazhi in that order. It constructs the binding only if
 * all three are present; otherwise it throws NullPointerException naming the first absent ID.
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
import com.zalvavo.pms.view.MyEditText;

public final class JmccIteamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jmccname;

  @NonNull
  public final TextView mi2232;

  /**
   * Declared as com.zalvavo.pms.view.MyEditText, so the view under ID pianchazhi must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MyEditText pianchazhi;

  private JmccIteamBinding(@NonNull LinearLayout rootView, @NonNull TextView jmccname,
      @NonNull TextView mi2232, @NonNull MyEditText pianchazhi) {
    this.rootView = rootView;
    this.jmccname = jmccname;
    this.mi2232 = mi2232;
    this.pianchazhi = pianchazhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmccIteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmccIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root that bind
    // expects; any attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.jmcc_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmccIteamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.jmccname;
      TextView jmccname = (TextView) rootView.findViewById(id);
      if (jmccname == null) {
        break missingId;
      }

      id = R.id.mi2232;
      TextView mi2232 = (TextView) rootView.findViewById(id);
      if (mi2232 == null) {
        break missingId;
      }

      id = R.id.pianchazhi;
      MyEditText pianchazhi = (MyEditText) rootView.findViewById(id);
      if (pianchazhi == null) {
        break missingId;
      }

      // This cast requires the inflated root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new JmccIteamBinding((LinearLayout) rootView, jmccname, mi2232, pianchazhi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
