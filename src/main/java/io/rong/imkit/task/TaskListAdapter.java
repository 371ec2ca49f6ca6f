/*
 * Binds chat task messages into one of two card layouts, a detailed card or a compact one, chosen
 * by one show type shared by the whole adapter. New data goes through setDataCollection. It
 * replaces the list outright when the list goes from empty to non-empty or back, and otherwise
 * diffs it against the current list with the inner callback, shifting each change by the header
 * count. The detailed card sets status text and action buttons that call IMCenter, wires detail
 * and checker navigation, and adds an image pager with dot indicators and a time label that
 * depends on the previous message. Rows whose content is not a TaskMessage return early and keep
 * their earlier binding.
 */
package io.rong.imkit.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.adapter.ImagePagerAdapter;
import com.zalvavo.module_lib.router.ARouterHelper;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.ChatDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.adapter.BaseChatAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.ImagePreviewDialog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HistoryDividerMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListAdapter extends BaseChatAdapter<UiMessage> {

    private Context context;
    /**
     * 0 selects the detailed card layout and any other value selects the compact one; this value
     * is also the view type of every row.
     */
    private int itemShowType = 0;
    /**
     * Full-width colon placed after the result title in the red "返回整改" line.
     */
    private final String TEXT_COLON = "：";

    public TaskListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    /**
     * Every row's view type changes at once, so a full refresh is needed; holders cached under the
     * old type are not reused for the new one.
     */
    public void setItemShowType(int itemShowType) {
        this.itemShowType = itemShowType;
        notifyDataSetChanged();
    }

    @Override
    protected int getMessageType(int position) {
        // Position is ignored, so all rows share one view type and one layout at any time.
        return itemShowType;
    }

    @Override
    protected ViewHolder onCreateMessageViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (itemShowType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_task_message_item_big, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_task_message_item_simple, parent, false);
        }
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void setDataCollection(List<UiMessage> data) {
        // A null list is handled as an empty one.
        if (data == null) data = new ArrayList<>();
        // Going from empty to non-empty, or back, skips the diff and rebinds everything, e.g. 0
        // old items and 5 new items gives one notifyDataSetChanged.
        if ((mDataList.size() == 0 && data.size() > 0) || (mDataList.size() > 0 && data.size() == 0)) {
            super.setDataCollection(data);
            notifyDataSetChanged();
            return;
        }
        // The diff runs before super.setDataCollection, so the callback's old side is whatever
        // mDataList holds at that moment and its new side is data.
        mDiffCallback.setNewList(data);
        // detectMoves is false, so a reordered item is reported as a removal plus an insertion
        // rather than through onMoved.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mDiffCallback, false);
        super.setDataCollection(data);
        // Diff positions count data items only; each is shifted by the header count, e.g. with one
        // header an insert at 0 becomes an adapter insert at 1.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + getHeadersCount(), count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + getHeadersCount(), count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The payload is dropped, so each changed row is rebound in full.
                notifyItemRangeChanged(position + getHeadersCount(), count, null);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        final UiMessage message = mDataList.get(position);
        message.getObjectName();
        message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        MessageContent messageContent = message.getContent();
        // Only TaskMessage content is drawn; anything else keeps the holder's previous views.
        if (!(messageContent instanceof TaskMessage)) return;
        final TaskMessage mMessage = (TaskMessage) messageContent;
        if (itemShowType == 0) {
            initVisible(holder, mMessage);
            initTime(holder, mDataList, position, message);
            //任务等级标题
            holder.setText(R.id.tv_task_title, TaskUtils.formatTaskTitle(mMessage.getTaskType()));
            //数据来源
            holder.setText(R.id.tv_data_source, mMessage.getDataDetail());
            //任务状态
            TaskUtils.initTaskStatus((TextView) holder.getView(R.id.tv_task_status), mMessage);
            //内容
            holder.setText(R.id.tv_task_content, mMessage.getTaskDetail());
            //检查人
            holder.setText(R.id.tv_checker, "@" + mMessage.getCheckPerson());
            //所属岗位
            holder.setText(R.id.tv_post, TaskUtils.formatPostName(mMessage.getPostName()));

            initImage(holder, mDataList, position, message);

            //任务的状态
            holder.setText(R.id.tv_task_extras, TaskUtils.getStatusText(mMessage));
            //验证结果
            if ("6".equals(mMessage.getIssueStatus()) || "7".equals(mMessage.getIssueStatus())) {
                holder.setVisible(R.id.tv_task_check, true);
                String validateTitle = "";
                if ("6".equals(mMessage.getIssueStatus())) {
                    validateTitle = "审核结果" + TEXT_COLON;
                } else {
                    validateTitle = "验证结果" + TEXT_COLON;
                }
                String tipText = validateTitle + "返回整改";
                // The colored range runs from the end of the title to the end of the text, e.g.
                // title length 5 and text length 9 colors characters 5 to 9, the "返回整改" part.
                holder.setText(R.id.tv_task_check, TextViewUtils.setTextColor(validateTitle.length(), tipText.length(), tipText, "#DF412D"));
            } else {
                holder.setVisible(R.id.tv_task_check, false);
            }
            //底部动作
            final String[] actionArr = TaskUtils.getActionArrTextByStatus(mMessage);
            // The number of labels picks the footer: one label shows the single button, two labels
            // show the negative/positive pair, and any other count hides both. Each click passes
            // its label text to executeTaskAction, so the label itself selects the action.
            if (actionArr.length == 1) {
                holder.setVisible(R.id.ll_action_double, false);
                holder.setVisible(R.id.ll_action_single, true);
                holder.setText(R.id.tv_action_single, actionArr[0]);
                holder.setOnClickListener(R.id.tv_action_single, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMCenter.getInstance().executeTaskAction(actionArr[0], mMessage, message);
                    }
                });
            } else if (actionArr.length == 2) {
                holder.setVisible(R.id.ll_action_double, true);
                holder.setVisible(R.id.ll_action_single, false);
                holder.setText(R.id.tv_action_negative, actionArr[0]);
                holder.setText(R.id.tv_action_positive, actionArr[1]);
                holder.setOnClickListener(R.id.tv_action_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMCenter.getInstance().executeTaskAction(actionArr[0], mMessage, message);
                    }
                });
                holder.setOnClickListener(R.id.tv_action_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMCenter.getInstance().executeTaskAction(actionArr[1], mMessage, message);
                    }
                });
            } else {
                holder.setVisible(R.id.ll_action_double, false);
                holder.setVisible(R.id.ll_action_single, false);
            }
            //查看详情
            holder.setOnClickListener(R.id.tv_view_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.routeToHtmlActivity(mMessage.getDetailPage(), "detail");
                }
            });
            //检查人跳转
            holder.setOnClickListener(R.id.tv_checker, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.routeToUserInfoActivity(holder.getContext(), message.getTargetId(), mMessage.getCheckPersonId());
                }
            });
        } else {
            //任务等级标题
            holder.setText(R.id.tv_task_title, TaskUtils.formatTaskTitle(mMessage.getTaskType()));
            //时间
            String time =  ChatDateUtils.getConversationFormatDate(message.getSentTime(), holder.getContext());
            holder.setText(R.id.tv_task_time, time);
            //状态
            TaskUtils.initTaskSimpleStatus((TextView) holder.getView(R.id.tv_task_status), mMessage);
            //内容
            holder.setVisible(R.id.tv_task_content, !TextUtils.isEmpty(mMessage.getTaskDetail()));
            holder.setText(R.id.tv_task_content, mMessage.getTaskDetail());
            //跳转详情
            holder.itemView.setOnClickListener(v -> {
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("url_html", mMessage.getDetailPage());
                bundle.put("html_from", 2);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", "url_html", mMessage.getDetailPage());
            });
        }
    }

    /**
     * One value for the whole adapter, written by every row's page callback, so it holds the page
     * last scrolled on any row.
     */
    private int currentImagePosition = 0;

    /**
     * Rebuilds the picture pager for a detailed card on every bind. Dots appear only for two or
     * more pictures, one per picture with the first selected. A fresh ImagePagerAdapter replaces
     * the old one, and the page callback from the previous bind is swapped for a new one.
     */
    private void initImage(ViewHolder holder, List<UiMessage> allMessages, int position, UiMessage uiMessage) {
        TaskMessage taskMessage = (TaskMessage) uiMessage.getContent();
        ViewPager2 taskImg = holder.getView(R.id.vp_pic_view);
        LinearLayout indicatorLayout = holder.getView(R.id.ll_indicator);
        if (taskMessage.getTaskPic() != null && taskMessage.getTaskPic().size() > 1) {
            indicatorLayout.setVisibility(View.VISIBLE);
            // Clears dots from an earlier bind so a recycled view does not pile them up.
            indicatorLayout.removeAllViews();
            for (int i = 0; i < taskMessage.getTaskPic().size(); i++) {
                ImageView img = new ImageView(holder.getContext());
                if (i == 0) {
                    img.setImageResource(com.zalvavo.module_comm.R.drawable.chat_ic_dot_select);
                } else {
                    img.setImageResource(com.zalvavo.module_comm.R.drawable.chat_ic_dot_unselect);
                }
                indicatorLayout.addView(img);
                // The cast must come after addView: the layout parameters come from the parent,
                // and LinearLayout supplies margin-capable ones.
                ViewGroup.MarginLayoutParams flp = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                flp.setMargins((int) holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_2), 0, (int) holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_2), 0);
                img.setLayoutParams(flp);
            }
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
        taskImg.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView; turning off padding clipping lets
        // neighbouring pages be drawn in the padding area.
        RecyclerView recyclerView = (RecyclerView) taskImg.getChildAt(0);
        recyclerView.setClipToPadding(false);
        taskImg.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        // Adds a gap of rc_margin_size_10 between adjacent pages as they scroll.
        pageTransformer.addTransformer(new MarginPageTransformer((int) holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_10)));
        taskImg.setPageTransformer(pageTransformer);
        ImagePagerAdapter adapter = new ImagePagerAdapter(holder.getContext(), taskMessage.getTaskPic());
        adapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Opens a preview at the tapped index with every picture URL. The picture list
                // must be an ArrayList and the holder's context a FragmentActivity, otherwise the
                // casts throw ClassCastException.
                ImagePreviewDialog dialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("currPosition", position);
                bundle.putStringArrayList("urls", (ArrayList<String>) taskMessage.getTaskPic());
                dialog.setArguments(bundle);
                dialog.show(((FragmentActivity) holder.getContext()).getSupportFragmentManager());
            }
        });
        taskImg.setAdapter(adapter);
        // The previous bind's callback, kept in the view tag, is unregistered. Otherwise a
        // recycled pager would keep callbacks that redraw dots for data it no longer shows.
        Object oldCallback = taskImg.getTag(R.id.vp_pic_view);
        if (oldCallback instanceof ViewPager2.OnPageChangeCallback) {
            taskImg.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldCallback);
        }
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the page to the left of the scroll offset, so the
                // selected dot changes as soon as the next page passes that point. The value is
                // kept on the adapter.
                currentImagePosition = position;
                // Exactly one dot is marked selected: the one whose index equals the reported
                // page.
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    ImageView img = (ImageView) indicatorLayout.getChildAt(i);
                    if (i == currentImagePosition) {
                        img.setImageResource(R.drawable.chat_ic_dot_select);
                    } else {
                        img.setImageResource(R.drawable.chat_ic_dot_unselect);
                    }
                }
            }
        };
        taskImg.registerOnPageChangeCallback(pageCallback);
        // Stored under the pager's own id so the next bind of this view can find it and unregister
        // it.
        taskImg.setTag(R.id.vp_pic_view, pageCallback);
    }

    /**
     * 大卡初始化view显隐
     */
    private void initVisible(ViewHolder holder, TaskMessage mMessage) {
        //数据来源
        holder.setVisible(R.id.tv_data_source, "1".equals(mMessage.getTaskType()) || "3".equals(mMessage.getTaskType()));
        //内容
        holder.setVisible(R.id.tv_task_content, !TextUtils.isEmpty(mMessage.getTaskDetail()));
        //检查人
        holder.setVisible(R.id.csl_check, "2".equals(mMessage.getTaskType()) || "4".equals(mMessage.getTaskType()));
    }

    /**
     * Shows the sent time on the first row unless its content is a HistoryDividerMessage. Later
     * rows compare with the row before them at position - 1, using a threshold of 180 seconds. If
     * the previous row has no Message, the time is hidden.
     */
    private void initTime(ViewHolder holder, List<UiMessage> allMessages, int position, UiMessage mMessage) {
        //时间
        String time = ChatDateUtils.getConversationFormatDate(mMessage.getSentTime(), holder.getContext());
        holder.setText(R.id.tv_time, time);
        if (position == 0) {
            //第一条消息需要展示时间
            holder.setVisible(R.id.tv_time, !(mMessage.getContent() instanceof HistoryDividerMessage));
        } else {
            UiMessage preUiMessage = allMessages.get(position - 1);
            //当前消息和前一条消息，时间间隔超过3分钟展示
            holder.setVisible(R.id.tv_time, preUiMessage.getMessage() != null && ChatDateUtils.isShowChatTime(holder.getContext(), mMessage.getSentTime(), preUiMessage.getMessage().getSentTime(), 180));
        }
    }

    public int getCurrentShowType() {
        return itemShowType;
    }

    /**
     * One callback instance is reused for every diff; setNewList must be called before each
     * calculateDiff so the new side is current.
     */
    MessageDiffCallBack mDiffCallback = new MessageDiffCallBack();

    private class MessageDiffCallBack extends DiffUtil.Callback {

        private List<UiMessage> newList;

        @Override
        public int getOldListSize() {
            // The old side reads mDataList directly, so its contents at diff time decide the old
            // list.
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by message id alone, so two entries with the same id count as the
            // same item even if their content differs.
            return mDataList.get(oldItemPosition).getMessageId() == newList.get(newItemPosition).getMessageId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only the new item's change flag is checked; a matched row with isChange true is
            // reported as changed and rebound, whatever the old item holds.
            return !newList.get(newItemPosition).isChange();
        }

        public void setNewList(List<UiMessage> list) {
            newList = list;
        }
    }

}
