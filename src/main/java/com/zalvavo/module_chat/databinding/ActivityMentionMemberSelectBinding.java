/*
 * Binds the mention-member selection layout: a ConstraintLayout root plus sixteen typed child
 * views, including a search EditText, a member list, a selection RecyclerView and a SideBar.
 * Callers get an instance either by inflating the layout through inflate or by passing an existing
 * hierarchy to bind. Both paths resolve every child by id in one fixed order before the private
 * constructor runs. Callers reach the views through the public final fields and reach the root
 * through getRoot.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.SideBar;

public final class ActivityMentionMemberSelectBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the ConstraintLayout cast, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout cslAll;

  @NonNull
  public final ConstraintLayout cslMember;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * The field is typed ListView, not RecyclerView, so code that fills it must use a ListAdapter
   * and the ListView API.
   */
  @NonNull
  public final ListView rvMember;

  /**
   * This is the RecyclerView in the layout, and it is separate from rvMember.
   */
  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvPopupBg;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as the imported SideBar widget, so the layout must declare that exact class or a
   * subclass for the lookup to yield a usable reference.
   */
  @NonNull
  public final SideBar vSb;

  /**
   * Only bind reaches this constructor, and it passes the views in field order after confirming
   * that each one is non-null.
   */
  private ActivityMentionMemberSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout cslAll,
      @NonNull ConstraintLayout cslMember, @NonNull EditText etSearch, @NonNull FrameLayout fl,
      @NonNull ImageView ivAll, @NonNull LinearLayout llSelect, @NonNull ListView rvMember,
      @NonNull RecyclerView rvSelect, @NonNull TextView tv1, @NonNull TextView tvAllNum,
      @NonNull TextView tvCancel, @NonNull TextView tvChoice, @NonNull TextView tvPopupBg,
      @NonNull TextView tvSure, @NonNull SideBar vSb) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cslAll = cslAll;
    this.cslMember = cslMember;
    this.etSearch = etSearch;
    this.fl = fl;
    this.ivAll = ivAll;
    this.llSelect = llSelect;
    this.rvMember = rvMember;
    this.rvSelect = rvSelect;
    this.tv1 = tv1;
    this.tvAllNum = tvAllNum;
    this.tvCancel = tvCancel;
    this.tvChoice = tvChoice;
    this.tvPopupBg = tvPopupBg;
    this.tvSure = tvSure;
    this.vSb = vSb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentionMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentionMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. The parent,
    // when present, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_mention_member_select, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentionMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_header down to v_sb, and the first missing view ends the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.csl_all;
      ConstraintLayout cslAll = rootView.findViewById(id);
      if (cslAll == null) {
        break missingId;
      }

      id = R.id.csl_member;
      ConstraintLayout cslMember = rootView.findViewById(id);
      if (cslMember == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      // A view with id rv_member that is not a ListView makes this assignment throw
      // ClassCastException rather than take the missing-view path.
      id = R.id.rv_member;
      ListView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = rootView.findViewById(id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = rootView.findViewById(id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_popup_bg;
      TextView tvPopupBg = rootView.findViewById(id);
      if (tvPopupBg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_sb;
      SideBar vSb = rootView.findViewById(id);
      if (vSb == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all sixteen lookups succeed. A root
      // of another type therefore fails only at this point.
      return new ActivityMentionMemberSelectBinding((ConstraintLayout) rootView, clHeader, cslAll,
          cslMember, etSearch, fl, ivAll, llSelect, rvMember, rvSelect, tv1, tvAllNum, tvCancel,
          tvChoice, tvPopupBg, tvSure, vSb);
    }
    // Reached only through a break. The resource name gives the message a readable id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
