/*
 * Binds the views of the activity_chat_group_setting layout, whose root is a LinearLayout, to
 * typed final fields so callers reach each widget without their own lookups. Either inflate
 * overload builds the view tree and hands it to bind, which looks up every id in a fixed order and
 * passes the results to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The object holds nothing but these references, and getRoot returns the
 * tree's root. If any listed id is absent, no binding is created and a NullPointerException names
 * the first absent id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.WrapHeightGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.widget.SettingItemView;

/**
 * Instances never change: every field is final and set once in the constructor. Every field is
 * non-null because bind refuses to build an instance while any view is missing.
 */
public final class ActivityChatGroupSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies ViewBinding. Its static type is
   * LinearLayout because bind casts the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView civGroupHead;

  @NonNull
  public final ConstraintLayout cslGroupAnnouncement;

  @NonNull
  public final ConstraintLayout cslGroupMember;

  @NonNull
  public final ConstraintLayout cslGroupNick;

  @NonNull
  public final LinearLayout feedBack;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * ivAnnouncementLine, ivMemberLine, ivNickLine, vLine and vTitleLine are typed as plain View, so
   * the layout may use any widget class for them. Fields with a narrower type make bind throw
   * ClassCastException if the layout element with that id has an incompatible class.
   */
  @NonNull
  public final View ivAnnouncementLine;

  @NonNull
  public final ImageView ivChatRecordLine;

  @NonNull
  public final ImageView ivGroupQrcode;

  @NonNull
  public final View ivMemberLine;

  @NonNull
  public final View ivNickLine;

  @NonNull
  public final ImageView ivSettingLine;

  @NonNull
  public final LinearLayout llBaseMsg;

  /**
   * Typed as the module's own WrapHeightGridView, so the layout element with this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final WrapHeightGridView profileGvGroupMember;

  /**
   * svChatPinned, svShortCut and svUserNotification are typed as the io.rong.imkit
   * SettingItemView, so their layout elements must be that class or a subclass.
   */
  @NonNull
  public final SettingItemView svChatPinned;

  @NonNull
  public final SettingItemView svShortCut;

  @NonNull
  public final SettingItemView svUserNotification;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementNo;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvDisband;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvGroupAnnouncement;

  @NonNull
  public final TextView tvGroupClear;

  @NonNull
  public final TextView tvGroupManage;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNick;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPicVideo;

  @NonNull
  public final TextView tvShortCutTip;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTitleLine;

  /**
   * Private, so a binding can only be obtained through bind, directly or via inflate, which
   * ensures every argument came from the same root tree and is non-null. The argument order must
   * match the call in bind exactly, because many adjacent parameters share a type and a swap would
   * still compile.
   */
  private ActivityChatGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView civGroupHead, @NonNull ConstraintLayout cslGroupAnnouncement,
      @NonNull ConstraintLayout cslGroupMember, @NonNull ConstraintLayout cslGroupNick,
      @NonNull LinearLayout feedBack, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull View ivAnnouncementLine,
      @NonNull ImageView ivChatRecordLine, @NonNull ImageView ivGroupQrcode,
      @NonNull View ivMemberLine, @NonNull View ivNickLine, @NonNull ImageView ivSettingLine,
      @NonNull LinearLayout llBaseMsg, @NonNull WrapHeightGridView profileGvGroupMember,
      @NonNull SettingItemView svChatPinned, @NonNull SettingItemView svShortCut,
      @NonNull SettingItemView svUserNotification, @NonNull TextView tvAnnouncement,
      @NonNull TextView tvAnnouncementNo, @NonNull TextView tvChatRecord, @NonNull TextView tvDisband,
      @NonNull TextView tvExitGroup, @NonNull TextView tvFile, @NonNull TextView tvGroupAnnouncement,
      @NonNull TextView tvGroupClear, @NonNull TextView tvGroupManage,
      @NonNull TextView tvGroupMember, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNick,
      @NonNull TextView tvLink, @NonNull TextView tvManage, @NonNull TextView tvMsg,
      @NonNull TextView tvPicVideo, @NonNull TextView tvShortCutTip, @NonNull View vLine,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.civGroupHead = civGroupHead;
    this.cslGroupAnnouncement = cslGroupAnnouncement;
    this.cslGroupMember = cslGroupMember;
    this.cslGroupNick = cslGroupNick;
    this.feedBack = feedBack;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivAnnouncementLine = ivAnnouncementLine;
    this.ivChatRecordLine = ivChatRecordLine;
    this.ivGroupQrcode = ivGroupQrcode;
    this.ivMemberLine = ivMemberLine;
    this.ivNickLine = ivNickLine;
    this.ivSettingLine = ivSettingLine;
    this.llBaseMsg = llBaseMsg;
    this.profileGvGroupMember = profileGvGroupMember;
    this.svChatPinned = svChatPinned;
    this.svShortCut = svShortCut;
    this.svUserNotification = svUserNotification;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementNo = tvAnnouncementNo;
    this.tvChatRecord = tvChatRecord;
    this.tvDisband = tvDisband;
    this.tvExitGroup = tvExitGroup;
    this.tvFile = tvFile;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvGroupClear = tvGroupClear;
    this.tvGroupManage = tvGroupManage;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupName = tvGroupName;
    this.tvGroupNick = tvGroupNick;
    this.tvLink = tvLink;
    this.tvManage = tvManage;
    this.tvMsg = tvMsg;
    this.tvPicVideo = tvPicVideo;
    this.tvShortCutTip = tvShortCutTip;
    this.vLine = vLine;
    this.vTitleLine = vTitleLine;
  }

  /**
   * Returns the top LinearLayout, which is the view an activity or container must display for the
   * bound widgets to appear.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root, so the root's
   * layout_width and layout_height attributes only take effect once a container that supplies
   * params adds it.
   */
  @NonNull
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies the root's layout params. Attaching
    // by hand afterwards keeps the LinearLayout root as the argument to bind, which its cast
    // requires.
    View root = inflater.inflate(R.layout.activity_chat_group_setting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each findViewById call, so when a lookup returns null the break leaves
    // id holding exactly that missing view. Lookups run in field order, so if tv_msg and v_line
    // were both missing, tv_msg is the one reported.
    missingId: {
      // findViewById searches the whole subtree of rootView, including rootView itself, so the
      // bound views may sit at any depth.
      id = R.id.civ_group_head;
      RoundedImageView civGroupHead = rootView.findViewById(id);
      if (civGroupHead == null) {
        break missingId;
      }

      id = R.id.csl_group_announcement;
      ConstraintLayout cslGroupAnnouncement = rootView.findViewById(id);
      if (cslGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.csl_group_member;
      ConstraintLayout cslGroupMember = rootView.findViewById(id);
      if (cslGroupMember == null) {
        break missingId;
      }

      id = R.id.csl_group_nick;
      ConstraintLayout cslGroupNick = rootView.findViewById(id);
      if (cslGroupNick == null) {
        break missingId;
      }

      id = R.id.feedBack;
      LinearLayout feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_announcement_line;
      View ivAnnouncementLine = rootView.findViewById(id);
      if (ivAnnouncementLine == null) {
        break missingId;
      }

      id = R.id.iv_chat_record_line;
      ImageView ivChatRecordLine = rootView.findViewById(id);
      if (ivChatRecordLine == null) {
        break missingId;
      }

      id = R.id.iv_group_qrcode;
      ImageView ivGroupQrcode = rootView.findViewById(id);
      if (ivGroupQrcode == null) {
        break missingId;
      }

      id = R.id.iv_member_line;
      View ivMemberLine = rootView.findViewById(id);
      if (ivMemberLine == null) {
        break missingId;
      }

      id = R.id.iv_nick_line;
      View ivNickLine = rootView.findViewById(id);
      if (ivNickLine == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      ImageView ivSettingLine = rootView.findViewById(id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.ll_base_msg;
      LinearLayout llBaseMsg = rootView.findViewById(id);
      if (llBaseMsg == null) {
        break missingId;
      }

      id = R.id.profile_gv_group_member;
      WrapHeightGridView profileGvGroupMember = rootView.findViewById(id);
      if (profileGvGroupMember == null) {
        break missingId;
      }

      id = R.id.sv_chat_pinned;
      SettingItemView svChatPinned = rootView.findViewById(id);
      if (svChatPinned == null) {
        break missingId;
      }

      id = R.id.sv_short_cut;
      SettingItemView svShortCut = rootView.findViewById(id);
      if (svShortCut == null) {
        break missingId;
      }

      id = R.id.sv_user_notification;
      SettingItemView svUserNotification = rootView.findViewById(id);
      if (svUserNotification == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = rootView.findViewById(id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_no;
      TextView tvAnnouncementNo = rootView.findViewById(id);
      if (tvAnnouncementNo == null) {
        break missingId;
      }

      id = R.id.tv_chat_record;
      TextView tvChatRecord = rootView.findViewById(id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_disband;
      TextView tvDisband = rootView.findViewById(id);
      if (tvDisband == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = rootView.findViewById(id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = rootView.findViewById(id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_group_clear;
      TextView tvGroupClear = rootView.findViewById(id);
      if (tvGroupClear == null) {
        break missingId;
      }

      id = R.id.tv_group_manage;
      TextView tvGroupManage = rootView.findViewById(id);
      if (tvGroupManage == null) {
        break missingId;
      }

      id = R.id.tv_group_member;
      TextView tvGroupMember = rootView.findViewById(id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_nick;
      TextView tvGroupNick = rootView.findViewById(id);
      if (tvGroupNick == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pic_video;
      TextView tvPicVideo = rootView.findViewById(id);
      if (tvPicVideo == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_tip;
      TextView tvShortCutTip = rootView.findViewById(id);
      if (tvShortCutTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast still throws ClassCastException if
      // bind was given a root that is not a LinearLayout, even when every id was found.
      return new ActivityChatGroupSettingBinding((LinearLayout) rootView, civGroupHead,
          cslGroupAnnouncement, cslGroupMember, cslGroupNick, feedBack, iv1, iv2, iv3, iv4,
          ivAnnouncementLine, ivChatRecordLine, ivGroupQrcode, ivMemberLine, ivNickLine,
          ivSettingLine, llBaseMsg, profileGvGroupMember, svChatPinned, svShortCut,
          svUserNotification, tvAnnouncement, tvAnnouncementNo, tvChatRecord, tvDisband,
          tvExitGroup, tvFile, tvGroupAnnouncement, tvGroupClear, tvGroupManage, tvGroupMember,
          tvGroupName, tvGroupNick, tvLink, tvManage, tvMsg, tvPicVideo, tvShortCutTip, vLine,
          vTitleLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the layout element, for example ending in
    // id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object,
    // which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
