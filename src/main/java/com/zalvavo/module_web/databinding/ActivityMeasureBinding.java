/*
 * Gives typed access to seven views of the activity_measure layout: two image views, two text
 * views, two relative layouts and a navigation LinearLayout, under a LinearLayout root. The
 * inflate overloads create the view tree and pass it to bind, which looks up each view by ID and
 * builds the instance only when all are present. Every reference is final and non-null once
 * constructed.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liangjiaoqi;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final RelativeLayout relyLiangjiaoqi;

  @NonNull
  public final RelativeLayout relyRuler;

  @NonNull
  public final ImageView ruler;

  @NonNull
  public final TextView tvLiangjiaoqi;

  @NonNull
  public final TextView zhichi;

  /**
   * Parameters mirror the lookup order in bind; liangjiaoqi and ruler share the ImageView type, as
   * do relyLiangjiaoqi and relyRuler, so swapping either pair would compile but mix up the views.
   */
  private ActivityMeasureBinding(@NonNull LinearLayout rootView, @NonNull ImageView liangjiaoqi,
      @NonNull LinearLayout navigation, @NonNull RelativeLayout relyLiangjiaoqi,
      @NonNull RelativeLayout relyRuler, @NonNull ImageView ruler,
      @NonNull TextView tvLiangjiaoqi, @NonNull TextView zhichi) {
    this.rootView = rootView;
    this.liangjiaoqi = liangjiaoqi;
    this.navigation = navigation;
    this.relyLiangjiaoqi = relyLiangjiaoqi;
    this.relyRuler = relyRuler;
    this.ruler = ruler;
    this.tvLiangjiaoqi = tvLiangjiaoqi;
    this.zhichi = zhichi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the inflated root rather than parent;
    // attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so with several views absent only the first is
      // named: liangjiaoqi is reported before ruler.
      id = R.id.liangjiaoqi;
      ImageView liangjiaoqi = rootView.findViewById(id);
      if (liangjiaoqi == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rely_liangjiaoqi;
      RelativeLayout relyLiangjiaoqi = rootView.findViewById(id);
      if (relyLiangjiaoqi == null) {
        break missingId;
      }

      id = R.id.rely_ruler;
      RelativeLayout relyRuler = rootView.findViewById(id);
      if (relyRuler == null) {
        break missingId;
      }

      id = R.id.ruler;
      ImageView ruler = rootView.findViewById(id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.tv_liangjiaoqi;
      TextView tvLiangjiaoqi = rootView.findViewById(id);
      if (tvLiangjiaoqi == null) {
        break missingId;
      }

      id = R.id.zhichi;
      TextView zhichi = rootView.findViewById(id);
      if (zhichi == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMeasureBinding((LinearLayout) rootView, liangjiaoqi, navigation,
          relyLiangjiaoqi, relyRuler, ruler, tvLiangjiaoqi, zhichi);
    }
    // id keeps the ID that failed: if every view up to ruler is found and tv_liangjiaoqi is not,
    // the message ends with the package:id/tv_liangjiaoqi resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
