/*
 * Wraps the fragment_conversation layout, the largest binding here: a ConstraintLayout root with
 * eighteen named children. These include four RadioButtons and their RadioGroup, four ImageViews
 * named v_all, v_group, v_me and v_unread, a ViewPager2, a search container, a user name TextView
 * and several icons. The inflate overloads produce a detached root, add it to the parent if asked,
 * and pass it to bind. bind resolves every child by id, one after another, and either returns a
 * fully populated instance or throws for the first missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Despite the ll prefix, the field and its lookup use ConstraintLayout, so the view under
   * ll_line must be that class.
   */
  @NonNull
  public final ConstraintLayout llLine;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbGroupChat;

  @NonNull
  public final RadioButton rbMe;

  @NonNull
  public final RadioButton rbUnRead;

  /**
   * rgSort and the four RadioButtons are separate fields. Which buttons sit inside the group is
   * set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final LinearLayoutCompat searchContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView vAll;

  @NonNull
  public final ImageView vGroup;

  /**
   * Plain View type, so any widget under v_line is accepted without a cast failure.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView vMe;

  @NonNull
  public final ImageView vUnread;

  /**
   * The ViewPager2 is bound like any other child. Its adapter is set up elsewhere.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Nine parameters are ImageView or RoundedImageView and four are RadioButton. Reordering
   * same-typed parameters here or at the call in bind still compiles but wires fields to the wrong
   * views.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCamera,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llLine, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbGroupChat, @NonNull RadioButton rbMe, @NonNull RadioButton rbUnRead,
      @NonNull RadioGroup rgSort, @NonNull LinearLayoutCompat searchContent,
      @NonNull TextView tvUserName, @NonNull ImageView vAll, @NonNull ImageView vGroup,
      @NonNull View vLine, @NonNull ImageView vMe, @NonNull ImageView vUnread,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivSearch = ivSearch;
    this.llLine = llLine;
    this.rbAll = rbAll;
    this.rbGroupChat = rbGroupChat;
    this.rbMe = rbMe;
    this.rbUnRead = rbUnRead;
    this.rgSort = rgSort;
    this.searchContent = searchContent;
    this.tvUserName = tvUserName;
    this.vAll = vAll;
    this.vGroup = vGroup;
    this.vLine = vLine;
    this.vMe = vMe;
    this.vUnread = vUnread;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in alphabetical order of id name, from iv_add to vp_content. Each one
   * sets id first, so after a break id names the view that was not found.
   */
  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A RoundedImageView is expected here. A plain ImageView under iv_avatar fails with
      // ClassCastException.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_line;
      // A non-ConstraintLayout view under ll_line fails at this assignment with
      // ClassCastException.
      ConstraintLayout llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_group_chat;
      RadioButton rbGroupChat = rootView.findViewById(id);
      if (rbGroupChat == null) {
        break missingId;
      }

      id = R.id.rb_me;
      RadioButton rbMe = rootView.findViewById(id);
      if (rbMe == null) {
        break missingId;
      }

      id = R.id.rb_un_read;
      RadioButton rbUnRead = rootView.findViewById(id);
      if (rbUnRead == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      // If rg_sort is absent but every earlier RadioButton was found, id ends as R.id.rg_sort and
      // the exception names rg_sort.
      RadioGroup rgSort = rootView.findViewById(id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.search_content;
      LinearLayoutCompat searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_all;
      ImageView vAll = rootView.findViewById(id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_group;
      ImageView vGroup = rootView.findViewById(id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_me;
      ImageView vMe = rootView.findViewById(id);
      if (vMe == null) {
        break missingId;
      }

      id = R.id.v_unread;
      ImageView vUnread = rootView.findViewById(id);
      if (vUnread == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The last lookup. Reaching the return below means all eighteen children were found.
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The arguments must line up one-to-one with the constructor parameters.
      return new FragmentConversationBinding((ConstraintLayout) rootView, ivAdd, ivAvatar, ivCamera,
          ivSearch, llLine, rbAll, rbGroupChat, rbMe, rbUnRead, rgSort, searchContent, tvUserName,
          vAll, vGroup, vLine, vMe, vUnread, vpContent);
    }
    // getResourceName yields a package:id/name string, for example ending in id/vp_content when
    // that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
