/*
 * Wraps the conversation_view_annouce layout so callers reach its two image views and its message
 * text through typed fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind can also wrap a view inflated elsewhere. bind resolves each child by ID and throws a
 * NullPointerException as soon as one is absent. The root RelativeLayout is held twice: privately,
 * where getRoot returns it, and as the public llAnnouce field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code conversation_view_annouce.xml}
 */
public final class ConversationViewAnnouceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivAnnounceArrow;

  @NonNull
  public final RelativeLayout llAnnouce;

  @NonNull
  public final TextView tvAnnounceMsg;

  private ConversationViewAnnouceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnnounce, @NonNull ImageView ivAnnounceArrow,
      @NonNull RelativeLayout llAnnouce, @NonNull TextView tvAnnounceMsg) {
    this.rootView = rootView;
    this.ivAnnounce = ivAnnounce;
    this.ivAnnounceArrow = ivAnnounceArrow;
    this.llAnnouce = llAnnouce;
    this.tvAnnounceMsg = tvAnnounceMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent, which bind
    // needs. parent still supplies layout params. If attachToParent is true, the view is attached
    // by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.conversation_view_annouce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewAnnouceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the ID that was
    // missing.
    missingId: {
      id = R.id.iv_announce;
      ImageView ivAnnounce = (ImageView) rootView.findViewById(id);
      if (ivAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_announce_arrow;
      ImageView ivAnnounceArrow = (ImageView) rootView.findViewById(id);
      if (ivAnnounceArrow == null) {
        break missingId;
      }

      // llAnnouce is the root view itself, not a child, so it needs no lookup or null check. The
      // cast requires the layout root to be a RelativeLayout.
      RelativeLayout llAnnouce = (RelativeLayout) rootView;

      id = R.id.tv_announce_msg;
      TextView tvAnnounceMsg = (TextView) rootView.findViewById(id);
      if (tvAnnounceMsg == null) {
        break missingId;
      }

      return new ConversationViewAnnouceBinding((RelativeLayout) rootView, ivAnnounce,
          ivAnnounceArrow, llAnnouce, tvAnnounceMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
