/*
 * Binds the tuzhi_iteam2 layout: a RelativeLayout root with three TextViews and one LinearLayout.
 * bind looks up downloadbtn, neirong, title and titlelayout in that order and throws at the first
 * one absent, using its resource name. Both inflate overloads end in bind, so a returned binding
 * has all four children.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class TuzhiIteam2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a TextView, so only TextView methods are available through this field, even if the
   * layout uses a TextView subclass.
   */
  @NonNull
  public final TextView downloadbtn;

  @NonNull
  public final TextView neirong;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titlelayout;

  private TuzhiIteam2Binding(@NonNull RelativeLayout rootView, @NonNull TextView downloadbtn,
      @NonNull TextView neirong, @NonNull TextView title, @NonNull LinearLayout titlelayout) {
    this.rootView = rootView;
    this.downloadbtn = downloadbtn;
    this.neirong = neirong;
    this.title = title;
    this.titlelayout = titlelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuzhiIteam2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuzhiIteam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.tuzhi_iteam2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuzhiIteam2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.downloadbtn;
      TextView downloadbtn = (TextView) rootView.findViewById(id);
      if (downloadbtn == null) {
        break missingId;
      }

      id = R.id.neirong;
      TextView neirong = (TextView) rootView.findViewById(id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // A view with this id that is not a LinearLayout fails this cast, not the null check.
      LinearLayout titlelayout = (LinearLayout) rootView.findViewById(id);
      if (titlelayout == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, after all four children are found.
      return new TuzhiIteam2Binding((RelativeLayout) rootView, downloadbtn, neirong, title,
          titlelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With downloadbtn and neirong present and title missing, id holds title at the break, so
    // titlelayout is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
