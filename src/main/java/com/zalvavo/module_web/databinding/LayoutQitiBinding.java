/*
 * Binds the views of the layout_qiti layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * can also be called on a tree inflated elsewhere. It looks up every required id, then passes the
 * found views to the private constructor. The first id not found stops the lookups and becomes a
 * NullPointerException naming that id, so no instance is built with a missing view. The fields are
 * never reassigned and all point into the one tree whose root getRoot returns.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.view.MyEditText;
import com.zalvavo.pms.view.MyTextView;

public final class LayoutQitiBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field references the view whose id has the same name, with snake_case ids such as
   * chuizhidu_layout becoming camelCase fields such as chuizhiduLayout; being final, the
   * references cannot be reassigned, though the views themselves can change.
   */
  @NonNull
  public final Button addczd;

  @NonNull
  public final Button adddkcc;

  @NonNull
  public final Button addpzd;

  /**
   * Declared as MyEditText, so the view with this id in the layout must be that class or a
   * subclass, otherwise bind fails when it assigns the lookup result; the same holds for every
   * numbered input below.
   */
  @NonNull
  public final MyEditText cenggao;

  @NonNull
  public final TextView chuizhidu;

  @NonNull
  public final MyEditText chuizhidu1;

  @NonNull
  public final MyEditText chuizhidu2;

  @NonNull
  public final LinearLayout chuizhiduLayout;

  @NonNull
  public final TextView dongkouchicun;

  @NonNull
  public final MyEditText dongkouchicun1;

  @NonNull
  public final MyEditText dongkouchicun2;

  @NonNull
  public final MyEditText dongkouchicun3;

  @NonNull
  public final MyEditText dongkouchicun4;

  @NonNull
  public final LinearLayout dongkouchicunLayout;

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
  public final TextView mi2211123;

  @NonNull
  public final TextView mi2211124;

  @NonNull
  public final TextView mi222;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final LinearLayout newczdLayout;

  @NonNull
  public final LinearLayout newdkccLayout;

  @NonNull
  public final LinearLayout newpzdLayout;

  @NonNull
  public final TextView pingzhengdu;

  @NonNull
  public final MyEditText pingzhengdu1;

  @NonNull
  public final MyEditText pingzhengdu2;

  @NonNull
  public final LinearLayout pingzhengduLayout;

  @NonNull
  public final CheckBox sfzgsnsjdm;

  @NonNull
  public final LinearLayout sgneirongLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final MyTextView xmname;

  @NonNull
  public final LinearLayout xmnameLayout;

  @NonNull
  public final LinearLayout xmxx;

  private LayoutQitiBinding(@NonNull LinearLayout rootView, @NonNull Button addczd,
      @NonNull Button adddkcc, @NonNull Button addpzd, @NonNull MyEditText cenggao,
      @NonNull TextView chuizhidu, @NonNull MyEditText chuizhidu1, @NonNull MyEditText chuizhidu2,
      @NonNull LinearLayout chuizhiduLayout, @NonNull TextView dongkouchicun,
      @NonNull MyEditText dongkouchicun1, @NonNull MyEditText dongkouchicun2,
      @NonNull MyEditText dongkouchicun3, @NonNull MyEditText dongkouchicun4,
      @NonNull LinearLayout dongkouchicunLayout, @NonNull TextView mi, @NonNull TextView mi1,
      @NonNull TextView mi11, @NonNull TextView mi11111, @NonNull TextView mi2,
      @NonNull TextView mi221112, @NonNull TextView mi2211123, @NonNull TextView mi2211124,
      @NonNull TextView mi222, @NonNull LinearLayout navigation, @NonNull LinearLayout newczdLayout,
      @NonNull LinearLayout newdkccLayout, @NonNull LinearLayout newpzdLayout,
      @NonNull TextView pingzhengdu, @NonNull MyEditText pingzhengdu1,
      @NonNull MyEditText pingzhengdu2, @NonNull LinearLayout pingzhengduLayout,
      @NonNull CheckBox sfzgsnsjdm, @NonNull LinearLayout sgneirongLayout, @NonNull Button submit,
      @NonNull MyTextView xmname, @NonNull LinearLayout xmnameLayout,
      @NonNull LinearLayout xmxx) {
    this.rootView = rootView;
    this.addczd = addczd;
    this.adddkcc = adddkcc;
    this.addpzd = addpzd;
    this.cenggao = cenggao;
    this.chuizhidu = chuizhidu;
    this.chuizhidu1 = chuizhidu1;
    this.chuizhidu2 = chuizhidu2;
    this.chuizhiduLayout = chuizhiduLayout;
    this.dongkouchicun = dongkouchicun;
    this.dongkouchicun1 = dongkouchicun1;
    this.dongkouchicun2 = dongkouchicun2;
    this.dongkouchicun3 = dongkouchicun3;
    this.dongkouchicun4 = dongkouchicun4;
    this.dongkouchicunLayout = dongkouchicunLayout;
    this.mi = mi;
    this.mi1 = mi1;
    this.mi11 = mi11;
    this.mi11111 = mi11111;
    this.mi2 = mi2;
    this.mi221112 = mi221112;
    this.mi2211123 = mi2211123;
    this.mi2211124 = mi2211124;
    this.mi222 = mi222;
    this.navigation = navigation;
    this.newczdLayout = newczdLayout;
    this.newdkccLayout = newdkccLayout;
    this.newpzdLayout = newpzdLayout;
    this.pingzhengdu = pingzhengdu;
    this.pingzhengdu1 = pingzhengdu1;
    this.pingzhengdu2 = pingzhengdu2;
    this.pingzhengduLayout = pingzhengduLayout;
    this.sfzgsnsjdm = sfzgsnsjdm;
    this.sgneirongLayout = sgneirongLayout;
    this.submit = submit;
    this.xmname = xmname;
    this.xmnameLayout = xmnameLayout;
    this.xmxx = xmxx;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, which bind guarantees by casting the root
   * before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are ignored; the caller decides
   * where the root goes.
   */
  @NonNull
  public static LayoutQitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it; with a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static LayoutQitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: the parent only supplies layout params, and the inflater returns the
    // layout's own root rather than the parent, which is the tree bind must search.
    View root = inflater.inflate(R.layout.layout_qiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView ran first, a missing id throws from here after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Requires a tree whose root is a LinearLayout and which holds every id looked up below.
   */
  @NonNull
  public static LayoutQitiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error path after the
    // block, and only a full pass reaches the return inside it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; lookups run in alphabetical order of id name, so if both submit and xmxx are
      // absent, the error names submit.
      id = R.id.addczd;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; its generic result is checked against the declared type on assignment, so a view of
      // another class with this id throws ClassCastException instead of breaking out.
      Button addczd = rootView.findViewById(id);
      if (addczd == null) {
        break missingId;
      }

      id = R.id.adddkcc;
      Button adddkcc = rootView.findViewById(id);
      if (adddkcc == null) {
        break missingId;
      }

      id = R.id.addpzd;
      Button addpzd = rootView.findViewById(id);
      if (addpzd == null) {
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

      id = R.id.chuizhidu_layout;
      LinearLayout chuizhiduLayout = rootView.findViewById(id);
      if (chuizhiduLayout == null) {
        break missingId;
      }

      id = R.id.dongkouchicun;
      TextView dongkouchicun = rootView.findViewById(id);
      if (dongkouchicun == null) {
        break missingId;
      }

      id = R.id.dongkouchicun1;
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

      id = R.id.dongkouchicun_layout;
      LinearLayout dongkouchicunLayout = rootView.findViewById(id);
      if (dongkouchicunLayout == null) {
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

      id = R.id.mi222;
      TextView mi222 = rootView.findViewById(id);
      if (mi222 == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.newczd_layout;
      LinearLayout newczdLayout = rootView.findViewById(id);
      if (newczdLayout == null) {
        break missingId;
      }

      id = R.id.newdkcc_layout;
      LinearLayout newdkccLayout = rootView.findViewById(id);
      if (newdkccLayout == null) {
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

      id = R.id.pingzhengdu_layout;
      LinearLayout pingzhengduLayout = rootView.findViewById(id);
      if (pingzhengduLayout == null) {
        break missingId;
      }

      id = R.id.sfzgsnsjdm;
      CheckBox sfzgsnsjdm = rootView.findViewById(id);
      if (sfzgsnsjdm == null) {
        break missingId;
      }

      id = R.id.sgneirong_layout;
      LinearLayout sgneirongLayout = rootView.findViewById(id);
      if (sgneirongLayout == null) {
        break missingId;
      }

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

      // Reached only when every lookup found a view; the cast still throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutQitiBinding((LinearLayout) rootView, addczd, adddkcc, addpzd, cenggao,
          chuizhidu, chuizhidu1, chuizhidu2, chuizhiduLayout, dongkouchicun, dongkouchicun1,
          dongkouchicun2, dongkouchicun3, dongkouchicun4, dongkouchicunLayout, mi, mi1, mi11,
          mi11111, mi2, mi221112, mi2211123, mi2211124, mi222, navigation, newczdLayout,
          newdkccLayout, newpzdLayout, pingzhengdu, pingzhengdu1, pingzhengdu2, pingzhengduLayout,
          sfzgsnsjdm, sgneirongLayout, submit, xmname, xmnameLayout, xmxx);
    }
    // Turns the numeric id left by the failed lookup into its full resource name of the form
    // package:id/entry; this local shares the block label's name without clashing, since Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name built above, for example ending in id/addpzd when that button
    // is absent; as an unchecked exception it needs no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
