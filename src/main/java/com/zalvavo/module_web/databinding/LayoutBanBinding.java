/*
 * Binds the layout_ban layout, a LinearLayout root with thirty-seven child views looked up by ID:
 * TextViews, MyEditText inputs, LinearLayout containers, two RadioButtons, a Button and a
 * MyTextView. inflate builds the tree and delegates to bind. bind walks the IDs in a fixed order,
 * keeping the current ID in a local so the first absent one can be reported. Only after every
 * lookup succeeds does it call the private constructor, which stores each view once in a final
 * field, so holders of a LayoutBanBinding can read every field without null checks.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.view.MyEditText;
import com.zalvavo.pms.view.MyTextView;

public final class LayoutBanBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is exposed through getRoot and is not looked
   * up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID cenggao and cast to MyEditText; like every field here, it is assigned once in the
   * constructor and is non-null after bind returns.
   */
  @NonNull
  public final MyEditText cenggao;

  @NonNull
  public final TextView houdu;

  /**
   * houdu1 through houdu5 are all MyEditText fields, each matched to the ID of the same name,
   * while houdu above is a plain TextView.
   */
  @NonNull
  public final MyEditText houdu1;

  @NonNull
  public final MyEditText houdu2;

  @NonNull
  public final MyEditText houdu3;

  @NonNull
  public final MyEditText houdu4;

  /**
   * houdu4layout and houdu5layout use IDs spelled exactly like the field names, while houduLayout
   * below comes from the snake_case ID houdu_layout.
   */
  @NonNull
  public final LinearLayout houdu4layout;

  @NonNull
  public final MyEditText houdu5;

  @NonNull
  public final LinearLayout houdu5layout;

  @NonNull
  public final LinearLayout houduLayout;

  /**
   * The fields from here through mi22zz3256 are plain TextViews, each found by the ID with its
   * exact name.
   */
  @NonNull
  public final TextView mi;

  @NonNull
  public final TextView mi11;

  @NonNull
  public final TextView mi11111;

  @NonNull
  public final TextView mi221112;

  @NonNull
  public final TextView mi222;

  @NonNull
  public final TextView mi2232;

  @NonNull
  public final TextView mi22324;

  @NonNull
  public final TextView mi223245;

  @NonNull
  public final TextView mi22zz32;

  @NonNull
  public final TextView mi22zz3244;

  @NonNull
  public final TextView mi22zz3256;

  @NonNull
  public final LinearLayout navigation;

  /**
   * pingzhengdu is a TextView, while pingzhengdu1 to pingzhengdu5 below are MyEditText fields and
   * pingzhengduLayout comes from ID pingzhengdu_layout.
   */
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
  public final MyEditText pingzhengdu5;

  @NonNull
  public final LinearLayout pingzhengduLayout;

  /**
   * qita and xuantiaoban are the two RadioButtons; this class only holds them and sets no listener
   * or checked state on either.
   */
  @NonNull
  public final RadioButton qita;

  @NonNull
  public final LinearLayout sgneirongLayout;

  /**
   * Declared as Button and bound from ID submit; this class sets no click listener on it.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView2;

  /**
   * Declared as com.zalvavo.pms.view.MyTextView, so the view under ID xmname must be that class or
   * a subclass; xmnameLayout is bound from ID xmname_layout.
   */
  @NonNull
  public final MyTextView xmname;

  @NonNull
  public final LinearLayout xmnameLayout;

  @NonNull
  public final LinearLayout xmxx;

  @NonNull
  public final RadioButton xuantiaoban;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the field order and the call in bind, so adding a view means
   * changing the field, this list, the assignment, the lookup and that call together.
   */
  private LayoutBanBinding(@NonNull LinearLayout rootView, @NonNull MyEditText cenggao,
      @NonNull TextView houdu, @NonNull MyEditText houdu1, @NonNull MyEditText houdu2,
      @NonNull MyEditText houdu3, @NonNull MyEditText houdu4, @NonNull LinearLayout houdu4layout,
      @NonNull MyEditText houdu5, @NonNull LinearLayout houdu5layout,
      @NonNull LinearLayout houduLayout, @NonNull TextView mi, @NonNull TextView mi11,
      @NonNull TextView mi11111, @NonNull TextView mi221112, @NonNull TextView mi222,
      @NonNull TextView mi2232, @NonNull TextView mi22324, @NonNull TextView mi223245,
      @NonNull TextView mi22zz32, @NonNull TextView mi22zz3244, @NonNull TextView mi22zz3256,
      @NonNull LinearLayout navigation, @NonNull TextView pingzhengdu,
      @NonNull MyEditText pingzhengdu1, @NonNull MyEditText pingzhengdu2,
      @NonNull MyEditText pingzhengdu3, @NonNull MyEditText pingzhengdu4,
      @NonNull MyEditText pingzhengdu5, @NonNull LinearLayout pingzhengduLayout,
      @NonNull RadioButton qita, @NonNull LinearLayout sgneirongLayout, @NonNull Button submit,
      @NonNull TextView textView2, @NonNull MyTextView xmname,
      @NonNull LinearLayout xmnameLayout, @NonNull LinearLayout xmxx,
      @NonNull RadioButton xuantiaoban) {
    this.rootView = rootView;
    this.cenggao = cenggao;
    this.houdu = houdu;
    this.houdu1 = houdu1;
    this.houdu2 = houdu2;
    this.houdu3 = houdu3;
    this.houdu4 = houdu4;
    this.houdu4layout = houdu4layout;
    this.houdu5 = houdu5;
    this.houdu5layout = houdu5layout;
    this.houduLayout = houduLayout;
    this.mi = mi;
    this.mi11 = mi11;
    this.mi11111 = mi11111;
    this.mi221112 = mi221112;
    this.mi222 = mi222;
    this.mi2232 = mi2232;
    this.mi22324 = mi22324;
    this.mi223245 = mi223245;
    this.mi22zz32 = mi22zz32;
    this.mi22zz3244 = mi22zz3244;
    this.mi22zz3256 = mi22zz3256;
    this.navigation = navigation;
    this.pingzhengdu = pingzhengdu;
    this.pingzhengdu1 = pingzhengdu1;
    this.pingzhengdu2 = pingzhengdu2;
    this.pingzhengdu3 = pingzhengdu3;
    this.pingzhengdu4 = pingzhengdu4;
    this.pingzhengdu5 = pingzhengdu5;
    this.pingzhengduLayout = pingzhengduLayout;
    this.qita = qita;
    this.sgneirongLayout = sgneirongLayout;
    this.submit = submit;
    this.textView2 = textView2;
    this.xmname = xmname;
    this.xmnameLayout = xmnameLayout;
    this.xmxx = xmxx;
    this.xuantiaoban = xuantiaoban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root element of layout_ban are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own LinearLayout root, which bind casts;
    // passing parent still lets the inflater create LayoutParams suited to it.
    View root = inflater.inflate(R.layout.layout_ban, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both cenggao and submit were absent, the exception would
      // name cenggao, the first one tried.
      id = R.id.cenggao;
      MyEditText cenggao = (MyEditText) rootView.findViewById(id);
      if (cenggao == null) {
        break missingId;
      }

      // A view under one of the houdu IDs that is not of the declared class fails with
      // ClassCastException at its cast, not with the missing-view exception.
      id = R.id.houdu;
      TextView houdu = (TextView) rootView.findViewById(id);
      if (houdu == null) {
        break missingId;
      }

      id = R.id.houdu1;
      MyEditText houdu1 = (MyEditText) rootView.findViewById(id);
      if (houdu1 == null) {
        break missingId;
      }

      id = R.id.houdu2;
      MyEditText houdu2 = (MyEditText) rootView.findViewById(id);
      if (houdu2 == null) {
        break missingId;
      }

      id = R.id.houdu3;
      MyEditText houdu3 = (MyEditText) rootView.findViewById(id);
      if (houdu3 == null) {
        break missingId;
      }

      id = R.id.houdu4;
      MyEditText houdu4 = (MyEditText) rootView.findViewById(id);
      if (houdu4 == null) {
        break missingId;
      }

      id = R.id.houdu4layout;
      LinearLayout houdu4layout = (LinearLayout) rootView.findViewById(id);
      if (houdu4layout == null) {
        break missingId;
      }

      id = R.id.houdu5;
      MyEditText houdu5 = (MyEditText) rootView.findViewById(id);
      if (houdu5 == null) {
        break missingId;
      }

      id = R.id.houdu5layout;
      LinearLayout houdu5layout = (LinearLayout) rootView.findViewById(id);
      if (houdu5layout == null) {
        break missingId;
      }

      // Looked up by houdu_layout, the snake_case form of the field name houduLayout; the same
      // pairing holds for pingzhengdu_layout, sgneirong_layout and xmname_layout below.
      id = R.id.houdu_layout;
      LinearLayout houduLayout = (LinearLayout) rootView.findViewById(id);
      if (houduLayout == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView mi = (TextView) rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.mi11;
      TextView mi11 = (TextView) rootView.findViewById(id);
      if (mi11 == null) {
        break missingId;
      }

      id = R.id.mi11111;
      TextView mi11111 = (TextView) rootView.findViewById(id);
      if (mi11111 == null) {
        break missingId;
      }

      id = R.id.mi221112;
      TextView mi221112 = (TextView) rootView.findViewById(id);
      if (mi221112 == null) {
        break missingId;
      }

      id = R.id.mi222;
      TextView mi222 = (TextView) rootView.findViewById(id);
      if (mi222 == null) {
        break missingId;
      }

      id = R.id.mi2232;
      TextView mi2232 = (TextView) rootView.findViewById(id);
      if (mi2232 == null) {
        break missingId;
      }

      id = R.id.mi22324;
      TextView mi22324 = (TextView) rootView.findViewById(id);
      if (mi22324 == null) {
        break missingId;
      }

      id = R.id.mi223245;
      TextView mi223245 = (TextView) rootView.findViewById(id);
      if (mi223245 == null) {
        break missingId;
      }

      id = R.id.mi22zz32;
      TextView mi22zz32 = (TextView) rootView.findViewById(id);
      if (mi22zz32 == null) {
        break missingId;
      }

      id = R.id.mi22zz3244;
      TextView mi22zz3244 = (TextView) rootView.findViewById(id);
      if (mi22zz3244 == null) {
        break missingId;
      }

      id = R.id.mi22zz3256;
      TextView mi22zz3256 = (TextView) rootView.findViewById(id);
      if (mi22zz3256 == null) {
        break missingId;
      }

      // findViewById also matches rootView itself if the root carries this ID, so the lookup is
      // not limited to descendants.
      id = R.id.navigation;
      LinearLayout navigation = (LinearLayout) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pingzhengdu;
      TextView pingzhengdu = (TextView) rootView.findViewById(id);
      if (pingzhengdu == null) {
        break missingId;
      }

      id = R.id.pingzhengdu1;
      MyEditText pingzhengdu1 = (MyEditText) rootView.findViewById(id);
      if (pingzhengdu1 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu2;
      MyEditText pingzhengdu2 = (MyEditText) rootView.findViewById(id);
      if (pingzhengdu2 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu3;
      MyEditText pingzhengdu3 = (MyEditText) rootView.findViewById(id);
      if (pingzhengdu3 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu4;
      MyEditText pingzhengdu4 = (MyEditText) rootView.findViewById(id);
      if (pingzhengdu4 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu5;
      MyEditText pingzhengdu5 = (MyEditText) rootView.findViewById(id);
      if (pingzhengdu5 == null) {
        break missingId;
      }

      id = R.id.pingzhengdu_layout;
      LinearLayout pingzhengduLayout = (LinearLayout) rootView.findViewById(id);
      if (pingzhengduLayout == null) {
        break missingId;
      }

      id = R.id.qita;
      RadioButton qita = (RadioButton) rootView.findViewById(id);
      if (qita == null) {
        break missingId;
      }

      id = R.id.sgneirong_layout;
      LinearLayout sgneirongLayout = (LinearLayout) rootView.findViewById(id);
      if (sgneirongLayout == null) {
        break missingId;
      }

      // Any subclass of Button under this ID also passes this cast.
      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xmname;
      MyTextView xmname = (MyTextView) rootView.findViewById(id);
      if (xmname == null) {
        break missingId;
      }

      id = R.id.xmname_layout;
      LinearLayout xmnameLayout = (LinearLayout) rootView.findViewById(id);
      if (xmnameLayout == null) {
        break missingId;
      }

      id = R.id.xmxx;
      LinearLayout xmxx = (LinearLayout) rootView.findViewById(id);
      if (xmxx == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-seven IDs resolved to
      // views of the declared types.
      id = R.id.xuantiaoban;
      RadioButton xuantiaoban = (RadioButton) rootView.findViewById(id);
      if (xuantiaoban == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor parameters; the cast needs the
      // root element of layout_ban to be a LinearLayout.
      return new LayoutBanBinding((LinearLayout) rootView, cenggao, houdu, houdu1, houdu2, houdu3,
          houdu4, houdu4layout, houdu5, houdu5layout, houduLayout, mi, mi11, mi11111, mi221112,
          mi222, mi2232, mi22324, mi223245, mi22zz32, mi22zz3244, mi22zz3256, navigation,
          pingzhengdu, pingzhengdu1, pingzhengdu2, pingzhengdu3, pingzhengdu4, pingzhengdu5,
          pingzhengduLayout, qita, sgneirongLayout, submit, textView2, xmname, xmnameLayout, xmxx,
          xuantiaoban);
    }
    // id holds the ID being looked up at the break. For example, if every lookup before qita
    // succeeded, it is R.id.qita and the message ends in "id/qita".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
