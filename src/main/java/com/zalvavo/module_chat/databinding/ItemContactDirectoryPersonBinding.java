/*
 * Binds one person row of the contact directory list from the item_contact_directory_person
 * layout. It holds department, job title, name, phone number and content texts, three icon images,
 * a main-marker image, a member LinearLayout and a rounded portrait. inflate builds the tree and
 * hands it to bind, which looks each view up by id in a fixed order. bind builds the binding only
 * when every view is found, so no public field is null. The root field and getRoot() return the
 * same LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContactDirectoryPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deptNameTextView;

  @NonNull
  public final ImageView isMainImageView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivPostIcon;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneNoTextView;

  @NonNull
  public final RoundedImageView portraitImageView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  private ItemContactDirectoryPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deptNameTextView, @NonNull ImageView isMainImageView,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivPhoneIcon,
      @NonNull ImageView ivPostIcon, @NonNull TextView jobTitleTextView,
      @NonNull LinearLayout llMember, @NonNull TextView nameTextView,
      @NonNull TextView phoneNoTextView, @NonNull RoundedImageView portraitImageView,
      @NonNull LinearLayout root, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.deptNameTextView = deptNameTextView;
    this.isMainImageView = isMainImageView;
    this.ivCardIcon = ivCardIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivPostIcon = ivPostIcon;
    this.jobTitleTextView = jobTitleTextView;
    this.llMember = llMember;
    this.nameTextView = nameTextView;
    this.phoneNoTextView = phoneNoTextView;
    this.portraitImageView = portraitImageView;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDirectoryPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDirectoryPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout params, because attachToRoot is false.
    // Attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_directory_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDirectoryPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deptNameTextView;
      TextView deptNameTextView = rootView.findViewById(id);
      if (deptNameTextView == null) {
        break missingId;
      }

      id = R.id.isMainImageView;
      ImageView isMainImageView = rootView.findViewById(id);
      if (isMainImageView == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = rootView.findViewById(id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = rootView.findViewById(id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_icon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.jobTitleTextView;
      TextView jobTitleTextView = rootView.findViewById(id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNoTextView;
      TextView phoneNoTextView = rootView.findViewById(id);
      if (phoneNoTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      // findViewById casts to the assigned type, so a view with this id that is not a
      // RoundedImageView throws ClassCastException instead of reaching the null check.
      RoundedImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      // This cast leaves id unchanged and runs only after the ten earlier lookups succeed. A root
      // that is not a LinearLayout therefore throws ClassCastException at this point.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemContactDirectoryPersonBinding((LinearLayout) rootView, deptNameTextView,
          isMainImageView, ivCardIcon, ivPhoneIcon, ivPostIcon, jobTitleTextView, llMember,
          nameTextView, phoneNoTextView, portraitImageView, root, tvContent);
    }
    // Example: with the first six views present and ll_member absent, id is R.id.ll_member at the
    // break. The message names that entry, and the lookups from nameTextView through tv_content
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
