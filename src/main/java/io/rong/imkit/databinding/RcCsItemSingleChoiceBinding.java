/*
 * Binds the two child views of the rc_cs_item_single_choice layout, a check box and a text view,
 * to public final fields under a LinearLayout root. The inflate methods build the layout and
 * delegate to bind, which finds both views by id and throws if either is missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcCsItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox rcCsGroupCheckBox;

  @NonNull
  public final TextView rcCsTvGroupName;

  private RcCsItemSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rcCsGroupCheckBox, @NonNull TextView rcCsTvGroupName) {
    this.rootView = rootView;
    this.rcCsGroupCheckBox = rcCsGroupCheckBox;
    this.rcCsTvGroupName = rcCsTvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is attached by hand below so bind
    // gets the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_cs_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    // The check box is looked up first, so if both views are missing the exception names
    // rc_cs_group_checkBox.
    missingId: {
      id = R.id.rc_cs_group_checkBox;
      CheckBox rcCsGroupCheckBox = rootView.findViewById(id);
      if (rcCsGroupCheckBox == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_group_name;
      TextView rcCsTvGroupName = rootView.findViewById(id);
      if (rcCsTvGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcCsItemSingleChoiceBinding((LinearLayout) rootView, rcCsGroupCheckBox,
          rcCsTvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
