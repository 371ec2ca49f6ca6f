/*
 * Gives typed, non-null access to the views of the layout_zhu layout. The inflate overloads build
 * the tree from that layout and pass its root to bind. bind also accepts a tree inflated elsewhere
 * and resolves each required id in turn. It stops at the first id that is absent and throws a
 * NullPointerException naming it; otherwise it hands every found view to the private constructor.
 * The fields stay fixed for the binding's lifetime and all live in the tree returned by getRoot.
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

public final class LayoutZhuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror the layout ids, with ids like newjmcc_layout turned into camelCase names
   * like newjmccLayout.
   */
  @NonNull
  public final Button add;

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
  public final TextView jiemianchicun;

  @NonNull
  public final LinearLayout jiemianchicunLayout;

  @NonNull
  public final TextView mi;

  @NonNull
  public final TextView mi1;

  @NonNull
  public final TextView mi11;

  @NonNull
  public final TextView mi2;

  @NonNull
  public final TextView mi222;

  @NonNull
  public final TextView mi2232;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final LinearLayout newjmccLayout;

  /**
   * Lookup fails with ClassCastException unless the view with this id is a MyEditText or a
   * subclass of it.
   */
  @NonNull
  public final MyEditText pianchazhi1;

  @NonNull
  public final MyEditText pianchazhi2;

  @NonNull
  public final MyEditText pianchazhi3;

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

  /**
   * Only bind calls this, and it passes views that have all been found; because many parameters
   * share the TextView or LinearLayout type, the order here and in bind must match exactly.
   */
  private LayoutZhuBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull MyEditText cenggao, @NonNull TextView chuizhidu, @NonNull MyEditText chuizhidu1,
      @NonNull MyEditText chuizhidu2, @NonNull LinearLayout chuizhiduLayout,
      @NonNull TextView jiemianchicun, @NonNull LinearLayout jiemianchicunLayout,
      @NonNull TextView mi, @NonNull TextView mi1, @NonNull TextView mi11, @NonNull TextView mi2,
      @NonNull TextView mi222, @NonNull TextView mi2232, @NonNull LinearLayout navigation,
      @NonNull LinearLayout newjmccLayout, @NonNull MyEditText pianchazhi1,
      @NonNull MyEditText pianchazhi2, @NonNull MyEditText pianchazhi3,
      @NonNull LinearLayout sgneirongLayout, @NonNull Button submit, @NonNull MyTextView xmname,
      @NonNull LinearLayout xmnameLayout, @NonNull LinearLayout xmxx) {
    this.rootView = rootView;
    this.add = add;
    this.cenggao = cenggao;
    this.chuizhidu = chuizhidu;
    this.chuizhidu1 = chuizhidu1;
    this.chuizhidu2 = chuizhidu2;
    this.chuizhiduLayout = chuizhiduLayout;
    this.jiemianchicun = jiemianchicun;
    this.jiemianchicunLayout = jiemianchicunLayout;
    this.mi = mi;
    this.mi1 = mi1;
    this.mi11 = mi11;
    this.mi2 = mi2;
    this.mi222 = mi222;
    this.mi2232 = mi2232;
    this.navigation = navigation;
    this.newjmccLayout = newjmccLayout;
    this.pianchazhi1 = pianchazhi1;
    this.pianchazhi2 = pianchazhi2;
    this.pianchazhi3 = pianchazhi3;
    this.sgneirongLayout = sgneirongLayout;
    this.submit = submit;
    this.xmname = xmname;
    this.xmnameLayout = xmnameLayout;
    this.xmxx = xmxx;
  }

  /**
   * The LinearLayout return type relies on the cast bind performs on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root instead of parent, so bind searches the
    // right tree; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_zhu, parent, false);
    // attachToParent true with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, the root is already in parent when bind throws.
    return bind(root);
  }

  /**
   * Callers holding an already inflated tree can skip inflate and call this directly; the tree's
   * root must be a LinearLayout.
   */
  @NonNull
  public static LayoutZhuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path below it.
    missingId: {
      // Assigned before each lookup so the error path can report exactly which id failed; lookups
      // go in alphabetical order of id name, so only the first missing one is reported.
      id = R.id.add;
      // Returns null when neither rootView nor any descendant has this id; a view of an unexpected
      // class fails the type check on assignment instead.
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

      id = R.id.chuizhidu_layout;
      LinearLayout chuizhiduLayout = rootView.findViewById(id);
      if (chuizhiduLayout == null) {
        break missingId;
      }

      id = R.id.jiemianchicun;
      TextView jiemianchicun = rootView.findViewById(id);
      if (jiemianchicun == null) {
        break missingId;
      }

      id = R.id.jiemianchicun_layout;
      LinearLayout jiemianchicunLayout = rootView.findViewById(id);
      if (jiemianchicunLayout == null) {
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

      id = R.id.mi2;
      TextView mi2 = rootView.findViewById(id);
      if (mi2 == null) {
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

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.newjmcc_layout;
      LinearLayout newjmccLayout = rootView.findViewById(id);
      if (newjmccLayout == null) {
        break missingId;
      }

      id = R.id.pianchazhi1;
      MyEditText pianchazhi1 = rootView.findViewById(id);
      if (pianchazhi1 == null) {
        break missingId;
      }

      id = R.id.pianchazhi2;
      MyEditText pianchazhi2 = rootView.findViewById(id);
      if (pianchazhi2 == null) {
        break missingId;
      }

      id = R.id.pianchazhi3;
      MyEditText pianchazhi3 = rootView.findViewById(id);
      if (pianchazhi3 == null) {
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

      // Runs only after every lookup succeeded; a root that is not a LinearLayout still fails here
      // with ClassCastException.
      return new LayoutZhuBinding((LinearLayout) rootView, add, cenggao, chuizhidu, chuizhidu1,
          chuizhidu2, chuizhiduLayout, jiemianchicun, jiemianchicunLayout, mi, mi1, mi11, mi2, mi222,
          mi2232, navigation, newjmccLayout, pianchazhi1, pianchazhi2, pianchazhi3, sgneirongLayout,
          submit, xmname, xmnameLayout, xmxx);
    }
    // Resolves the failed numeric id to a name such as one ending in id/pianchazhi2, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
