/*
 * Binds the rc_activity_sight_list layout, whose root is a LinearLayout holding one ListView. Both
 * inflate overloads end in bind, which finds the list by id under the root and either returns the
 * binding or throws a NullPointerException naming the missing id.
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

/** Views bindings for {@code rc_activity_sight_list.xml}. */
public final class RcActivitySightListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ListView sightList;

  private RcActivitySightListBinding(@NonNull LinearLayout rootView, @NonNull ListView sightList) {
    this.rootView = rootView;
    this.sightList = sightList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_activity_sight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightListBinding bind(@NonNull View rootView) {
    // With a single lookup, the only id that can reach the throw is R.id.sightList;
    // getResourceName turns it into the package:id/sightList form used in the message.
    int id;
    missingId:
    {
      id = R.id.sightList;
      ListView sightList = rootView.findViewById(id);
      if (sightList == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a LinearLayout.
      return new RcActivitySightListBinding((LinearLayout) rootView, sightList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
