/*
 * Binds the rc_fr_public_service_sub_list layout by inflating it or taking an existing tree, then
 * finding the ListView by id. The holder's root is a LinearLayout. Both inflate overloads end in
 * bind, which is the only caller of the private constructor.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

// Generated from layout rc_fr_public_service_sub_list.xml
public final class RcFrPublicServiceSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rcList;

  private RcFrPublicServiceSubListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrPublicServiceSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrPublicServiceSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the layout root as the returned
    // binding's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_fr_public_service_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrPublicServiceSubListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_list;
      ListView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, after rc_list has been
      // found.
      return new RcFrPublicServiceSubListBinding((LinearLayout) rootView, rcList);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
