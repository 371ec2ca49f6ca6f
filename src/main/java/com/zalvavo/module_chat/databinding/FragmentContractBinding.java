/*
 * Wraps the fragment_contract layout: a ConstraintLayout root with two plain ImageViews, two
 * CircleImageViews, a RecyclerView and a divider-style View. The inflate overloads inflate the
 * root without attaching it, add it to the parent only on request, and pass it to bind. bind finds
 * all six children by id in a fixed order and throws on the first one missing, so a returned
 * instance never has a null field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivCompanyHead;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final RecyclerView rcContractSort;

  /**
   * Typed as View, so any widget class carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private FragmentContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull CircleImageView ivCompanyHead, @NonNull ImageView ivSearch,
      @NonNull CircleImageView ivUserHead, @NonNull RecyclerView rcContractSort,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCompanyHead = ivCompanyHead;
    this.ivSearch = ivSearch;
    this.ivUserHead = ivUserHead;
    this.rcContractSort = rcContractSort;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is forced to false. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_add, iv_company_head, iv_search, iv_user_head, rc_contract_sort, view_line;
   * that order decides which id the error names when several are absent.
   */
  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_company_head;
      // Fails with ClassCastException if the view under iv_company_head is not a CircleImageView.
      CircleImageView ivCompanyHead = rootView.findViewById(id);
      if (ivCompanyHead == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rc_contract_sort;
      RecyclerView rcContractSort = rootView.findViewById(id);
      if (rcContractSort == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so this lookup can fail only by returning null and never by a class
      // mismatch.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. ivAdd and ivSearch share a type, as do ivCompanyHead
      // and ivUserHead, so the argument order has to match the constructor exactly.
      return new FragmentContractBinding((ConstraintLayout) rootView, ivAdd, ivCompanyHead,
          ivSearch, ivUserHead, rcContractSort, viewLine);
    }
    // If, say, rc_contract_sort is absent, id stops at R.id.rc_contract_sort, and the message
    // names that entry rather than view_line, which was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
