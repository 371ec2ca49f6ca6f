/*
 * Binds the dkcc_iteam layout: a LinearLayout root, one TextView dkname, four MyEditText fields
 * dongkouchicun1 to dongkouchicun4, and four TextViews named mi11111, mi221112, mi2211123 and
 * mi2211124. Both inflate overloads create the tree without attaching it through the inflater and
 * then hand it to bind. bind resolves the nine ids one by one and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id, so no partially filled
 * instance is created.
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

public final class DkccIteamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dkname;

  @NonNull
  public final MyEditText dongkouchicun1;

  @NonNull
  public final MyEditText dongkouchicun2;

  @NonNull
  public final MyEditText dongkouchicun3;

  @NonNull
  public final MyEditText dongkouchicun4;

  @NonNull
  public final TextView mi11111;

  @NonNull
  public final TextView mi221112;

  @NonNull
  public final TextView mi2211123;

  @NonNull
  public final TextView mi2211124;

  /**
   * Private; the nine view arguments arrive from bind in the same order as the fields, all already
   * non-null.
   */
  private DkccIteamBinding(@NonNull LinearLayout rootView, @NonNull TextView dkname,
      @NonNull MyEditText dongkouchicun1, @NonNull MyEditText dongkouchicun2,
      @NonNull MyEditText dongkouchicun3, @NonNull MyEditText dongkouchicun4,
      @NonNull TextView mi11111, @NonNull TextView mi221112, @NonNull TextView mi2211123,
      @NonNull TextView mi2211124) {
    this.rootView = rootView;
    this.dkname = dkname;
    this.dongkouchicun1 = dongkouchicun1;
    this.dongkouchicun2 = dongkouchicun2;
    this.dongkouchicun3 = dongkouchicun3;
    this.dongkouchicun4 = dongkouchicun4;
    this.mi11111 = mi11111;
    this.mi221112 = mi221112;
    this.mi2211123 = mi2211123;
    this.mi2211124 = mi2211124;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkccIteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkccIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws; inflate(inflater)
    // avoids that by passing false.
    View root = inflater.inflate(R.layout.dkcc_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkccIteamBinding bind(@NonNull View rootView) {
    // id must be reassigned before each findViewById, because after a break it is the only record
    // of which lookup failed. For instance, if dongkouchicun3 is absent, the first three lookups
    // succeed, id is R.id.dongkouchicun3 at the break, and later ids such as mi11111 are never
    // checked.
    int id;
    missingId: {
      id = R.id.dkname;
      TextView dkname = rootView.findViewById(id);
      if (dkname == null) {
        break missingId;
      }

      id = R.id.dongkouchicun1;
      // findViewById is generic, so no cast is written. If the view with this id is not a
      // MyEditText, a ClassCastException arises here rather than the missing-id error.
      MyEditText dongkouchicun1 = rootView.findViewById(id);
      if (dongkouchicun1 == null) {
        break missingId;
      }

      id = R.id.dongkouchicun2;
      MyEditText dongkouchicun2 = rootView.findViewById(id);
      if (dongkouchicun2 == null) {
        break missingId;
      }

      id = R.id.dongkouchicun3;
      MyEditText dongkouchicun3 = rootView.findViewById(id);
      if (dongkouchicun3 == null) {
        break missingId;
      }

      id = R.id.dongkouchicun4;
      MyEditText dongkouchicun4 = rootView.findViewById(id);
      if (dongkouchicun4 == null) {
        break missingId;
      }

      id = R.id.mi11111;
      TextView mi11111 = rootView.findViewById(id);
      if (mi11111 == null) {
        break missingId;
      }

      id = R.id.mi221112;
      TextView mi221112 = rootView.findViewById(id);
      if (mi221112 == null) {
        break missingId;
      }

      id = R.id.mi2211123;
      TextView mi2211123 = rootView.findViewById(id);
      if (mi2211123 == null) {
        break missingId;
      }

      id = R.id.mi2211124;
      TextView mi2211124 = rootView.findViewById(id);
      if (mi2211124 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws otherwise.
      return new DkccIteamBinding((LinearLayout) rootView, dkname, dongkouchicun1, dongkouchicun2,
          dongkouchicun3, dongkouchicun4, mi11111, mi221112, mi2211123, mi2211124);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
