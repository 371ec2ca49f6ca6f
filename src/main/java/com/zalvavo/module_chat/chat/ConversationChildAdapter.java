/*
 * Backs a conversation list in a RecyclerView, with a search entry as the first row and one
 * swipe-deletable row per conversation after it. setData copies the caller's list behind a
 * placeholder conversation at index 0, so every adapter position maps directly onto datas.
 * getItemViewType then picks the search layout for position 0 and the conversation layout for the
 * rest. onBindViewHolder fills each conversation row from the conversation's core data and
 * forwards clicks, long clicks and delete taps to the registered SlideRecyclerViewClickListener
 * with the row's layout position. Because that position already counts the search row, the
 * listener can pass it straight back to getItem.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.utils.EmotionUtil;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imkit.message.ShaderRoundImageView;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * View type ids for the empty and search rows; they are negative so they cannot clash with the
     * 0 that the default getItemViewType returns for conversation rows.
     */
    private final int EMPTY_ITEM_VIEW_TYPE = -200;
    private final int SEARCH_ITEM_VIEW_TYPE = -300;
    /**
     * Adapter rows in display order; after any setData call index 0 holds the search placeholder,
     * so a caller list of 3 conversations becomes 4 rows with caller item i at position i + 1.
     */
    private List<BaseUiConversation> datas = new ArrayList<>();
    /**
     * Set through setSlideRecyclerViewClickListener; it is the only route from row gestures back
     * to the host.
     */
    private SlideRecyclerViewClickListener slideRecyclerViewClickListener;

    public ConversationChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_conversation_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == SEARCH_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view, parent, false);
            return new SearchViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_conversation_child_delete, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so every visible property of a conversation row is set on each
        // bind, in both the shown and the hidden case, so no state carries over from a previous
        // conversation.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            final BaseUiConversation uiConversation = datas.get(position);

            // The type label appears only for the conversation whose target id is exactly "01".
            if ("01".equals(uiConversation.mCore.getTargetId())) {
                myHolder.tv_type.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_type.setVisibility(View.GONE);
            }
            myHolder.tv_user_name.setText(uiConversation.mCore.getConversationTitle());

            ImageEngine.getInstance().loadAvatar(context, uiConversation.mCore.getPortraitUrl(), myHolder.iv_avatar);
            // The click handlers use the listener without a null check, so
            // setSlideRecyclerViewClickListener must be called before rows can be clicked.
            myHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time rather than captured at bind time,
                    // so the position stays current after rows are inserted or removed without a
                    // rebind.
                    slideRecyclerViewClickListener.onItemClick(view, holder.getLayoutPosition());
                    String targetId = uiConversation.mCore.getTargetId();
                    // After the click is forwarded, two specific target ids also record a tracking
                    // point stamped with the current time.
                    if (TextUtils.equals(targetId, "0028106")) {
                        PointTask.getInstance().addCommonPoint("rcdb", null, 0l, "点击「日程助手」", System.currentTimeMillis());
                    } else if (TextUtils.equals(targetId, "0028100")) {
                        PointTask.getInstance().addCommonPoint("zntx", null, 0l, "点击「智能提醒」", System.currentTimeMillis());
                    }
                }
            });
            myHolder.ll_parent.setOnLongClickListener(view -> slideRecyclerViewClickListener.onItemLongClick(view, holder.getLayoutPosition()));
            myHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slideRecyclerViewClickListener.onDeleteBtnClick(view, holder.getLayoutPosition());
                }
            });
            // System conversations show a fixed notice instead of their content; other types pass
            // the content through EmotionUtil to render emoticons at the text view's size, with
            // null content treated as an empty string.
            if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.SYSTEM) {
                myHolder.tv_content.setText("当前版本暂不支持此消息类型,请升级APP到最新版本");
            } else {
                myHolder.tv_content.setText(EmotionUtil.getInstance(context).getSmiledText(uiConversation.mConversationContent == null ? "" : uiConversation.mConversationContent, myHolder.tv_content.getTextSize()));
            }
            // Clears any status icon left by an earlier bind before the sent-status check decides
            // whether to add one.
            myHolder.tv_content.setCompoundDrawables(null, null, null, null);

            // A status icon is considered only when a sent status exists, no draft is present and
            // there is content; only FAILED and SENDING produce an icon, and any other status
            // leaves the text plain.
            if (uiConversation.mCore.getSentStatus() != null) {
                if (!TextUtils.isEmpty(uiConversation.mCore.getDraft())) {

                } else if (!TextUtils.isEmpty(uiConversation.mConversationContent)) {
                    Drawable drawable = null;
                    if (uiConversation.mCore.getSentStatus() == Message.SentStatus.FAILED) {
                        drawable = context.getResources().getDrawable(R.drawable.rc_ic_warning);
                    } else if (uiConversation.mCore.getSentStatus() == Message.SentStatus.SENDING) {
                        drawable = context.getResources().getDrawable(R.drawable.rc_conversation_list_msg_sending);
                    }

                    if (drawable != null) {
                        // Both icons are sized to a square whose side is the decoded width of the
                        // warning bitmap, so the sending icon matches the warning icon; the
                        // padding of 10 is in pixels.
                        int drawableDimension = BitmapFactory.decodeResource(context.getResources(), R.drawable.rc_ic_warning).getWidth();
                        drawable.setBounds(0, 0, drawableDimension, drawableDimension);
                        myHolder.tv_content.setCompoundDrawablePadding(10);
                        myHolder.tv_content.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
            // Do-not-disturb conversations show the mute icon and a plain dot when there are
            // unread messages, never the count; other conversations show the count badge instead.
            int unReadMessageCount = uiConversation.mCore.getUnreadMessageCount();
            if (uiConversation.mCore.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                myHolder.iv_no_disturb.setVisibility(View.VISIBLE);
                myHolder.tv_unread_num.setVisibility(View.GONE);
                if (unReadMessageCount > 0) {
                    myHolder.v_unread.setVisibility(View.VISIBLE);
                } else {
                    myHolder.v_unread.setVisibility(View.GONE);
                }
            } else {
                myHolder.iv_no_disturb.setVisibility(View.GONE);
                myHolder.v_unread.setVisibility(View.GONE);
                if (unReadMessageCount > 0) {
                    myHolder.tv_unread_num.setVisibility(View.VISIBLE);
                    // Counts above 99 collapse to "99+" on the larger background, so 150 shows
                    // "99+" while 7 shows "7" on the normal background.
                    if (unReadMessageCount > 99) {
                        myHolder.tv_unread_num.setBackgroundResource(R.drawable.rc_unread_count_bg_large);
                        myHolder.tv_unread_num.setText("99+");
                    } else {
                        myHolder.tv_unread_num.setBackgroundResource(R.drawable.rc_unread_count_bg_normal);
                        String numStr = Integer.toString(unReadMessageCount);
                        myHolder.tv_unread_num.setText(numStr);
                    }
                } else {
                    myHolder.tv_unread_num.setVisibility(View.GONE);
                }
            }
            // RongDateUtils turns the last sent time into the list's date text.
            String newTime = RongDateUtils.getConversationListFormatDate(uiConversation.mCore.getSentTime(), context);
            myHolder.tv_time.setText(newTime);

            if (uiConversation.mCore.isTop()) {
                myHolder.iv_pinned.setVisibility(View.VISIBLE);
            } else {
                myHolder.iv_pinned.setVisibility(View.GONE);
            }

        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).ll_search.setOnClickListener(new View.OnClickListener() {
                // The search row binds no conversation data; tapping it opens the search screen
                // through its router path.
                @Override
                public void onClick(View v) {
                    //跳转搜索界面
                    ARouterHelper.startActivity("/module_chat/search/SearchActivity");
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty type is returned only while datas holds nothing; otherwise position 0 is
        // always the search row.
        if (datas.isEmpty()) {
            return EMPTY_ITEM_VIEW_TYPE;
        }
        if (position == 0) {
            return SEARCH_ITEM_VIEW_TYPE;
        }
        // Conversation rows fall through to the default type, which is 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Positions are adapter positions, so position 0 returns the search placeholder rather than a
     * conversation.
     */
    public BaseUiConversation getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces all rows: a null list counts as empty, and the search placeholder always goes
     * first, so even an empty caller list yields one row. The caller's elements are added into
     * datas, so later adds or removals on the passed list do not reach the adapter until setData
     * runs again.
     */
    public void setData(List<BaseUiConversation> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data != null) {
            this.datas.clear();
            //添加搜索条目
            SingleConversation searchItem = new SingleConversation(context, Conversation.obtain(Conversation.ConversationType.NONE, "", ""));
            // The placeholder is a conversation of type NONE with empty ids; it only occupies
            // position 0, which always binds as the search row.
            this.datas.add(searchItem);
            this.datas.addAll(data);
        }
        // notifyDataSetChanged rebinds every row, including the search row.
        notifyDataSetChanged();
    }

    /**
     * position is an adapter position that counts the search row at 0; notifyItemRemoved updates
     * only that row instead of rebinding the whole list.
     */
    public void removeData(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The fragment passes itself here right after creating the adapter.
     */
    public void setSlideRecyclerViewClickListener(SlideRecyclerViewClickListener mIDeleteBtnClickListener) {
        this.slideRecyclerViewClickListener = mIDeleteBtnClickListener;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the search row's container, the only view in that layout that takes a tap.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat ll_search;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ll_search = itemView.findViewById(R.id.search_content);
        }
    }

    /**
     * Caches the conversation row's views once per inflated layout, so binds skip repeated
     * findViewById lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ShaderRoundImageView iv_avatar;
        private final TextView tv_time;
        private final TextView tv_user_name;
        private final TextView tv_type;
        private final TextView tv_content;
        private final TextView tv_end;
        private final TextView tv_delete;
        private final LinearLayout ll_delete;
        private final LinearLayout ll_parent;
        private final TextView tv_unread_num;
        private final ImageView iv_no_disturb;
        private final ConstraintLayout csl_content;
        private final ImageView iv_pinned;
        private final View v_unread;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            ll_delete = itemView.findViewById(R.id.ll_delete);
            csl_content = itemView.findViewById(R.id.csl_content);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_type = itemView.findViewById(R.id.tv_title_type);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_unread_num = itemView.findViewById(R.id.tv_unread_num);
            iv_no_disturb = itemView.findViewById(R.id.iv_no_disturb);
            iv_pinned = itemView.findViewById(R.id.iv_pinned);
            v_unread = itemView.findViewById(R.id.v_unread);
            // ll_parent is the tappable part of the row; making it clickable and focusable with a
            // selector background gives pressed feedback for the click and long-click handlers set
            // in onBindViewHolder.
            ll_parent.setClickable(true);
            ll_parent.setFocusable(true);
            ll_parent.setBackgroundResource(R.drawable.view_click_selector);

        }
    }

}
