/*
 * Binds R.layout.rc_sight_list_item, a RelativeLayout root with two TextViews, an ImageView and a
 * plain View. inflate creates the tree and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind finds all four children by ID in a fixed order. It throws a
 * NullPointerException naming the first ID it fails to find, so a returned binding always holds
 * all four views.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcSightListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcDetail;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rcDivider;

  @NonNull
  public final ImageView rcPortrait;

  @NonNull
  public final TextView rcTitle;

  private RcSightListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView rcDetail,
      @NonNull View rcDivider, @NonNull ImageView rcPortrait, @NonNull TextView rcTitle) {
    this.rootView = rootView;
    this.rcDetail = rcDetail;
    this.rcDivider = rcDivider;
    this.rcPortrait = rcPortrait;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root while taking layout params
    // from parent. Attaching is then done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_sight_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSightListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's ID in it. The order
    // is rc_detail, rc_divider, rc_portrait, rc_title, and with several missing only the first is
    // reported.
    missingId: {
      id = R.id.rc_detail;
      TextView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.rc_divider;
      View rcDivider = rootView.findViewById(id);
      if (rcDivider == null) {
        break missingId;
      }

      id = R.id.rc_portrait;
      ImageView rcPortrait = rootView.findViewById(id);
      if (rcPortrait == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = rootView.findViewById(id);
      if (rcTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all
      // lookups succeeded.
      return new RcSightListItemBinding((RelativeLayout) rootView, rcDetail, rcDivider, rcPortrait,
          rcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
