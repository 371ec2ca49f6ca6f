/*
 * Wraps the activity_chat_person_setting layout, a LinearLayout root holding 17 required views, as
 * one object with a typed, non-null field per view. Both inflate overloads build the view tree and
 * hand its root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks each view up by id in a fixed order and constructs the holder only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so the references stay fixed for the life of the holder.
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
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.widget.SettingItemView;

public final class ActivityChatPersonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cvHead;

  @NonNull
  public final LinearLayout feedBack;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChatRecordLine;

  @NonNull
  public final ImageView ivSettingLine;

  @NonNull
  public final ConstraintLayout llCreateGroup;

  /**
   * bind assigns each lookup straight to its field type, so the element with id sv_chat_pinned,
   * like every id here, must have that class or a subclass in the layout; a mismatch throws
   * ClassCastException during the lookup, before the null check runs.
   */
  @NonNull
  public final SettingItemView svChatPinned;

  @NonNull
  public final SettingItemView svShortCut;

  @NonNull
  public final SettingItemView svUserNotification;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicVideo;

  @NonNull
  public final TextView tvShortCutTip;

  private ActivityChatPersonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cvHead, @NonNull LinearLayout feedBack, @NonNull ImageView ivAdd,
      @NonNull ImageView ivChatRecordLine, @NonNull ImageView ivSettingLine,
      @NonNull ConstraintLayout llCreateGroup, @NonNull SettingItemView svChatPinned,
      @NonNull SettingItemView svShortCut, @NonNull SettingItemView svUserNotification,
      @NonNull TextView tvChatRecord, @NonNull TextView tvClearHistory, @NonNull TextView tvFile,
      @NonNull TextView tvLink, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvPicVideo, @NonNull TextView tvShortCutTip) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.feedBack = feedBack;
    this.ivAdd = ivAdd;
    this.ivChatRecordLine = ivChatRecordLine;
    this.ivSettingLine = ivSettingLine;
    this.llCreateGroup = llCreateGroup;
    this.svChatPinned = svChatPinned;
    this.svShortCut = svShortCut;
    this.svUserNotification = svUserNotification;
    this.tvChatRecord = tvChatRecord;
    this.tvClearHistory = tvClearHistory;
    this.tvFile = tvFile;
    this.tvLink = tvLink;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvPicVideo = tvPicVideo;
    this.tvShortCutTip = tvShortCutTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent then only supplies LayoutParams for the root, and the
    // call returns the inflated root itself rather than the parent, which is what bind needs;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_chat_person_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPersonSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // On success the block is left by the return at its end; any failed lookup breaks out to the
    // error path after it. The label and the String local declared later share a name, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.cv_head;
      RoundedImageView cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.feedBack;
      LinearLayout feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_chat_record_line;
      ImageView ivChatRecordLine = rootView.findViewById(id);
      if (ivChatRecordLine == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      ImageView ivSettingLine = rootView.findViewById(id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.ll_create_group;
      ConstraintLayout llCreateGroup = rootView.findViewById(id);
      if (llCreateGroup == null) {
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

      id = R.id.tv_chat_record;
      TextView tvChatRecord = rootView.findViewById(id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // Order decides what the message names: if both tv_file and tv_name were absent, the block
      // would stop at tv_file, checked first, and tv_name would never be looked up.
      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      return new ActivityChatPersonSettingBinding((LinearLayout) rootView, cvHead, feedBack, ivAdd,
          ivChatRecordLine, ivSettingLine, llCreateGroup, svChatPinned, svShortCut,
          svUserNotification, tvChatRecord, tvClearHistory, tvFile, tvLink, tvMsg, tvName,
          tvPicVideo, tvShortCutTip);
    }
    // Only reachable through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns that integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
