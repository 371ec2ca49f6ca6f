/*
 * Binds a layout whose FrameLayout root holds one RecyclerView; inflate creates and optionally
 * attaches the tree, and bind checks that the list view exists before building the instance.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class ConversationLayoutReadReceiptMemberBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout after the lookup succeeds, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView conversationRlReadMember;

  private ConversationLayoutReadReceiptMemberBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView conversationRlReadMember) {
    this.rootView = rootView;
    this.conversationRlReadMember = conversationRlReadMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the false flag leaves attaching to addView
    // below.
    View root = inflater.inflate(R.layout.conversation_layout_read_receipt_member, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding bind(@NonNull View rootView) {
    int id;
    // The break is taken only when the RecyclerView is absent, leaving id set to its resource id
    // for the message.
    missingId: {
      id = R.id.conversation_rl_read_member;
      RecyclerView conversationRlReadMember = rootView.findViewById(id);
      if (conversationRlReadMember == null) {
        break missingId;
      }

      return new ConversationLayoutReadReceiptMemberBinding((FrameLayout) rootView,
          conversationRlReadMember);
    }
    // Turns the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
