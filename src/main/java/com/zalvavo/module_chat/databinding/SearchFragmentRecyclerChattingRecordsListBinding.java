/*
 * Binds one row of the chatting-records search list, inflated from
 * search_fragment_recycler_chatting_records_list. The row has a LinearLayout root with a
 * SelectableRoundedImageView from io.rong.imkit, a nested LinearLayout and three TextViews.
 * inflate builds the row and calls bind. bind resolves all five children by id in declaration
 * order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.SelectableRoundedImageView;

public final class SearchFragmentRecyclerChattingRecordsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView itemIvRecordImage;

  @NonNull
  public final LinearLayout itemLlChattingRecordsDetail;

  @NonNull
  public final TextView itemTvChatName;

  @NonNull
  public final TextView itemTvChattingRecordsDate;

  @NonNull
  public final TextView itemTvChattingRecordsDetail;

  private SearchFragmentRecyclerChattingRecordsListBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView itemIvRecordImage,
      @NonNull LinearLayout itemLlChattingRecordsDetail, @NonNull TextView itemTvChatName,
      @NonNull TextView itemTvChattingRecordsDate, @NonNull TextView itemTvChattingRecordsDetail) {
    this.rootView = rootView;
    this.itemIvRecordImage = itemIvRecordImage;
    this.itemLlChattingRecordsDetail = itemLlChattingRecordsDetail;
    this.itemTvChatName = itemTvChatName;
    this.itemTvChattingRecordsDate = itemTvChattingRecordsDate;
    this.itemTvChattingRecordsDetail = itemTvChattingRecordsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentRecyclerChattingRecordsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentRecyclerChattingRecordsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the addView below attaches the row when
    // requested. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_fragment_recycler_chatting_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentRecyclerChattingRecordsListBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // The labeled block avoids a separate error path per view: any null lookup breaks out, and the
    // single throw after the block reports whichever id was being checked.
    missingId: {
      id = R.id.item_iv_record_image;
      // findViewById searches the whole subtree of the root, so these views may be nested inside
      // item_ll_chatting_records_detail or elsewhere in the row.
      SelectableRoundedImageView itemIvRecordImage = rootView.findViewById(id);
      if (itemIvRecordImage == null) {
        break missingId;
      }

      id = R.id.item_ll_chatting_records_detail;
      LinearLayout itemLlChattingRecordsDetail = rootView.findViewById(id);
      if (itemLlChattingRecordsDetail == null) {
        break missingId;
      }

      id = R.id.item_tv_chat_name;
      TextView itemTvChatName = rootView.findViewById(id);
      if (itemTvChatName == null) {
        break missingId;
      }

      // For example, if the image, detail layout and chat name are found but
      // item_tv_chatting_records_date is not, id holds that date id at the break. The three
      // remaining checks and the constructor are then skipped.
      id = R.id.item_tv_chatting_records_date;
      TextView itemTvChattingRecordsDate = rootView.findViewById(id);
      if (itemTvChattingRecordsDate == null) {
        break missingId;
      }

      id = R.id.item_tv_chatting_records_detail;
      TextView itemTvChattingRecordsDetail = rootView.findViewById(id);
      if (itemTvChattingRecordsDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout. This check happens only
      // after all five lookups succeed.
      return new SearchFragmentRecyclerChattingRecordsListBinding((LinearLayout) rootView,
          itemIvRecordImage, itemLlChattingRecordsDetail, itemTvChatName, itemTvChattingRecordsDate,
          itemTvChattingRecordsDetail);
    }
    // The resource name gives the full package, type and entry name of the missing view, which
    // makes the layout mismatch easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
