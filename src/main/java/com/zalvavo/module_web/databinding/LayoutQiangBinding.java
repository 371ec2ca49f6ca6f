/*
 * Holds typed references to the 36 child views of the layout_qiang layout, whose root is a
 * LinearLayout. Most of these views are plain TextViews, Buttons and LinearLayouts, and the rest
 * use the custom MyEditText and MyTextView types. Both inflate methods inflate the layout and pass
 * its root to bind. bind looks up each ID in turn and builds the binding only when all of them
 * resolve; the first lookup that fails ends the search and causes an exception that names that ID.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.view.MyEditText;
import com.zalvavo.pms.view.MyTextView;

public final class LayoutQiangBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, which getRoot returns; every other field was found by
   * searching this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  /**
   * Uses the custom MyEditText type and has no matching TextView or _layout container, unlike the
   * chuizhidu, houdu and pingzhengdu groups below.
   */
  @NonNull
  public final MyEditText cenggao;

  /**
   * Each of the chuizhidu, houdu and pingzhengdu groups pairs a TextView under the base ID with
   * numbered MyEditText fields and a LinearLayout under the base ID plus _layout; pingzhengdu has
   * four numbered fields, the other two have three.
   */
  @NonNull
  public final TextView chuizhidu;

  @NonNull
  public final MyEditText chuizhidu1;

  @NonNull
  public final MyEditText chuizhidu2;

  @NonNull
  public final MyEditText chuizhidu3;

  @NonNull
  public final LinearLayout chuizhiduLayout;

  @NonNull
  public final TextView houdu;

  @NonNull
  public final MyEditText houdu1;

  @NonNull
  public final MyEditText houdu2;

  @NonNull
  public final MyEditText houdu3;

  @NonNull
  public final LinearLayout houduLayout;

  @NonNull
  public final TextView mi;

  @NonNull
  public final TextView mi1;

  @NonNull
  public final TextView mi11;

  @NonNull
  public final TextView mi11111;

  @NonNull
  public final TextView mi2;

  @NonNull
  public final TextView mi221112;

  @NonNull
  public final TextView mi222;

  @NonNull
  public final TextView mi2232;

  @NonNull
  public final TextView mi22324;

  @NonNull
  public final TextView mi22zz32;

  @NonNull
  public final TextView mi3;

  @NonNull
  public final LinearLayout navigation;

  /**
   * Found under R.id.newpzd_layout, which is a separate ID from pingzhengdu_layout, so the two
   * containers are distinct fields.
   */
  @NonNull
  public final LinearLayout newpzdLayout;

  @NonNull
  public final TextView pingzhengdu;

  @NonNull
  public final MyEditText pingzhengdu1;

  @NonNull
  public final MyEditText pingzhengdu2;

  @NonNull
  public final MyEditText pingzhengdu3;

  @NonNull
  public final MyEditText pingzhengdu4;

  @NonNull
  public final LinearLayout pingzhengduLayout;

  @NonNull
  public final LinearLayout sgneirongLayout;

  @NonNull
  public final Button submit;

  /**
   * Typed as the custom MyTextView rather than TextView; if the view under R.id.xmname is some
   * other class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyTextView xmname;

  @NonNull
  public final LinearLayout xmnameLayout;

  @NonNull
  public final LinearLayout xmxx;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Many arguments share a type, such as the TextViews and MyEditTexts, so two of them swapped
   * here would still compile and would quietly bind the wrong views.
   */
  private LayoutQiangBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull MyEditText cenggao, @NonNull TextView chuizhidu, @NonNull MyEditText chuizhidu1,
      @NonNull MyEditText chuizhidu2, @NonNull MyEditText chuizhidu3,
      @NonNull LinearLayout chuizhiduLayout, @NonNull TextView houdu,
      @NonNull MyEditText houdu1, @NonNull MyEditText houdu2, @NonNull MyEditText houdu3,
      @NonNull LinearLayout houduLayout, @NonNull TextView mi, @NonNull TextView mi1,
      @NonNull TextView mi11, @NonNull TextView mi11111, @NonNull TextView mi2,
      @NonNull TextView mi221112, @NonNull TextView mi222, @NonNull TextView mi2232,
      @NonNull TextView mi22324, @NonNull TextView mi22zz32, @NonNull TextView mi3,
      @NonNull LinearLayout navigation, @NonNull LinearLayout newpzdLayout,
      @NonNull TextView pingzhengdu, @NonNull MyEditText pingzhengdu1,
      @NonNull MyEditText pingzhengdu2, @NonNull MyEditText pingzhengdu3,
      @NonNull MyEditText pingzhengdu4, @NonNull LinearLayout pingzhengduLayout,
      @NonNull LinearLayout sgneirongLayout, @NonNull Button submit, @NonNull MyTextView xmname,
      @NonNull LinearLayout xmnameLayout, @NonNull LinearLayout xmxx) {
    this.rootView = rootView;
    this.add = add;
    this.cenggao = cenggao;
    this.chuizhidu = chuizhidu;
    this.chuizhidu1 = chuizhidu1;
    this.chuizhidu2 = chuizhidu2;
    this.chuizhidu3 = chuizhidu3;
    this.chuizhiduLayout = chuizhiduLayout;
    this.houdu = houdu;
    this.houdu1 = houdu1;
    this.houdu2 = houdu2;
    this.houdu3 = houdu3;
    this.houduLayout = houduLayout;
    this.mi = mi;
    this.mi1 = mi1;
    this.mi11 = mi11;
    this.mi11111 = mi11111;
    this.mi2 = mi2;
    this.mi221112 = mi221112;
    this.mi222 = mi222;
    this.mi2232 = mi2232;
    this.mi22324 = mi22324;
    this.mi22zz32 = mi22zz32;
    this.mi3 = mi3;
    this.navigation = navigation;
    this.newpzdLayout = newpzdLayout;
    this.pingzhengdu = pingzhengdu;
    this.pingzhengdu1 = pingzhengdu1;
    this.pingzhengdu2 = pingzhengdu2;
    this.pingzhengdu3 = pingzhengdu3;
    this.pingzhengdu4 = pingzhengdu4;
    this.pingzhengduLayout = pingzhengduLayout;
    this.sgneirongLayout = sgneirongLayout;
    this.submit = submit;
    this.xmname = xmname;
    this.xmnameLayout = xmnameLayout;
    this.xmxx = xmxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false and the root is added by addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_qiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQiangBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's ID for the error
    // message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and only the return
    // at its end leaves the method normally.
    missingId: {
      id = R.id.add;
      // findViewById checks the root and everything under it, and its generic result is cast to
      // the declared local type, so a view of the wrong class fails at this assignment.
      Button add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cenggao;
      MyEditText cenggao = rootView.findViewById(id);
      if (cenggao == null) {
        break missingId;
      }

      id = R.id.chuizhidu;
      TextView chuizhidu = rootView.findViewById(id);
      if (chuizhidu == null) {
        break missingId;
      }

      id = R.id.chuizhidu1;
      MyEditText chuizhidu1 = rootView.findViewById(id);
      if (chuizhidu1 == null) {
        break missingId;
      }

      id = R.id.chuizhidu2;
      MyEditText chuizhidu2 = rootView.findViewById(id);
      if (chuizhidu2 == null) {
        break missingId;
      }

      id = R.id.chuizhidu3;
      MyEditText chuizhidu3 = rootView.findViewById(id);
      if (chuizhidu3 == null) {
        break missingId;
      }

      id = R.id.chuizhidu_layout;
      LinearLayout chuizhiduLayout = rootView.findViewById(id);
      if (chuizhiduLayout == null) {
        break missingId;
      }

      id = R.id.houdu;
      TextView houdu = rootView.findViewById(id);
      if (houdu == null) {
        break missingId;
      }

      id = R.id.houdu1;
      MyEditText houdu1 = rootView.findViewById(id);
      if (houdu1 == null) {
        break missingId;
      }

      id = R.id.houdu2;
      MyEditText houdu2 = rootView.findViewById(id);
      if (houdu2 == null) {
        break missingId;
      }

      id = R.id.houdu3;
      MyEditText houdu3 = rootView.findViewById(id);
      if (houdu3 == null) {
        break missingId;
      }

      id = R.id.houdu_layout;
      LinearLayout houduLayout = rootView.findViewById(id);
      if (houduLayout == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView mi = rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.mi1;
      TextView mi1 = rootView.findViewById(id);
      if (mi1 == null) {
        break missingId;
      }

      id = R.id.mi11;
      TextView mi11 = rootView.findViewById(id);
      if (mi11 == null) {
        break missingId;
      }

      id = R.id.mi11111;
      TextView mi11111 = rootView.findViewById(id);
      if (mi11111 == null) {
        break missingId;
      }

      id = R.id.mi2;
      TextView mi2 = rootView.findViewById(id);
      if (mi2 == null) {
        break missingId;
      }

      id = R.id.mi221112;
      TextView mi221112 = rootView.findViewById(id);
      if (mi221112 == null) {
        break missingId;
      }

      id = R.id.mi222;
      TextView mi222 = rootView.findViewById(id);
      if (mi222 == null) {
        break missingId;
      }

      id = R.id.mi2232;
      TextView mi2232 = rootView.findViewById(id);
      if (mi2232 == null) {
        break missingId;
      }

      id = R.id.mi22324;
      TextView mi22324 = rootView.findViewById(id);
      if (mi22324 == null) {
        break missingId;
      }

      id = R.id.mi22zz32;
      TextView mi22zz32 = rootView.findViewById(id);
      if (mi22zz32 == null) {
        break missingId;
      }

      id = R.id.mi3;
      TextView mi3 = rootView.findViewById(id);
      if (mi3 == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.newpzd_layout;
      LinearLayout newpzdLayout = rootView.findViewById(id);
      if (newpzdLayout == null) {
        break missingId;
      }

      id = R.id.pingzhengdu;
      TextView pingzhengdu = rootView.findViewById(id);
      if (pingzhengdu == null) {
        break missingId;
      }

      id = R.id.pingzhengdu1;
      MyEditText pingzhengdu1 = rootView.findViewById(id);
      if (pingzhengdu1 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu2;
      MyEditText pingzhengdu2 = rootView.findViewById(id);
      if (pingzhengdu2 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu3;
      MyEditText pingzhengdu3 = rootView.findViewById(id);
      if (pingzhengdu3 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu4;
      MyEditText pingzhengdu4 = rootView.findViewById(id);
      if (pingzhengdu4 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu_layout;
      LinearLayout pingzhengduLayout = rootView.findViewById(id);
      if (pingzhengduLayout == null) {
        break missingId;
      }

      id = R.id.sgneirong_layout;
      LinearLayout sgneirongLayout = rootView.findViewById(id);
      if (sgneirongLayout == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss; with both houdu2 and submit absent,
      // the exception names houdu2, because that lookup runs first.
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.xmname;
      MyTextView xmname = rootView.findViewById(id);
      if (xmname == null) {
        break missingId;
      }

      id = R.id.xmname_layout;
      LinearLayout xmnameLayout = rootView.findViewById(id);
      if (xmnameLayout == null) {
        break missingId;
      }

      id = R.id.xmxx;
      LinearLayout xmxx = rootView.findViewById(id);
      if (xmxx == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws a
      // ClassCastException here, even when all the children were found.
      return new LayoutQiangBinding((LinearLayout) rootView, add, cenggao, chuizhidu, chuizhidu1,
          chuizhidu2, chuizhidu3, chuizhiduLayout, houdu, houdu1, houdu2, houdu3, houduLayout, mi,
          mi1, mi11, mi11111, mi2, mi221112, mi222, mi2232, mi22324, mi22zz32, mi3, navigation,
          newpzdLayout, pingzhengdu, pingzhengdu1, pingzhengdu2, pingzhengdu3, pingzhengdu4,
          pingzhengduLayout, sgneirongLayout, submit, xmname, xmnameLayout, xmxx);
    }
    // getResourceName returns the full package:type/entry form, so a failed houdu2 lookup gives a
    // name ending in id/houdu2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
