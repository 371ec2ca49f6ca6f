/*
 * Binds the profile fragment layout to typed final fields, with a ConstraintLayout root containing
 * another ConstraintLayout and a rounded image view. inflate inflates the layout without
 * attaching, adds it to a parent only on request, and passes the root to bind. bind looks up nine
 * ids in sequence and throws on the first one it cannot find. It therefore returns either a
 * complete binding or none.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout feedback;

  /**
   * Typed as RoundedImageView from the rounded image library. The view under head must be that
   * class, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout setting;

  /**
   * This is a ConstraintLayout nested inside the root, found by id like the other views. It is
   * distinct from rootView, which is not looked up by id at all.
   */
  @NonNull
  public final ConstraintLayout user;

  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout collect,
      @NonNull TextView company, @NonNull ImageView edit, @NonNull LinearLayout feedback,
      @NonNull RoundedImageView head, @NonNull TextView name, @NonNull TextView phone,
      @NonNull LinearLayout setting, @NonNull ConstraintLayout user) {
    this.rootView = rootView;
    this.collect = collect;
    this.company = company;
    this.edit = edit;
    this.feedback = feedback;
    this.head = head;
    this.name = name;
    this.phone = phone;
    this.setting = setting;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root. Attaching happens only in the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.collect;
      LinearLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.user;
      ConstraintLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The arguments follow the constructor's
      // parameter order.
      return new FragmentMeBinding((ConstraintLayout) rootView, collect, company, edit, feedback,
          head, name, phone, setting, user);
    }
    // id names the first lookup that returned null. For example, a layout without phone stops
    // after name, and the message reads package:id/phone, leaving setting and user unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
