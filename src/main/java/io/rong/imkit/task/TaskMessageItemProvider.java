/*
 * Renders a chat message that carries a task as a card with its title, status, source,
 * description, assignee, stakeholders, a paged image strip, an optional review or verification
 * line, and zero to two action buttons. The list creates the row through
 * onCreateMessageContentViewHolder and then fills it in bindMessageContentViewHolder. That method
 * first calls initVisible to show or hide the type-specific sections, then sets texts, calls
 * initImage for the pager and its dots, and attaches click listeners. Because holders are reused
 * across messages, each bind resets visibility, dots and pager callbacks instead of relying on
 * what an earlier bind left.
 */
package io.rong.imkit.task;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.adapter.ImagePagerAdapter;
import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.ImagePreviewDialog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Claims every TaskMessage content for this row type and supplies both the bubble view and the
 * one-line conversation summary.
 */
public class TaskMessageItemProvider extends BaseMessageItemProvider<TaskMessage> {

    /**
     * Index last reported by a pager's scroll callback. It lives on the provider rather than on a
     * row; each newly bound row starts with its first dot selected, matching its pager's first page.
     */
    private int currentImagePosition = 0;

    /**
     * Turns on the read-state display in the inherited configuration for every task message row.
     */
    public TaskMessageItemProvider() {

        mConfig.showReadState = true;
    }

    /**
     * Inflates the card without attaching it, so the list can attach it later; the ViewHolder
     * keeps the parent's context for the click handlers set during binding.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_task_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Always returns false; the card's interactive parts get their own listeners during binding
     * instead.
     */
    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            TaskMessage content,
            UiMessage message,
            int position,
            List<UiMessage> messages,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            TaskMessage taskMessage,
            UiMessage message,
            int position,
            List<UiMessage> messages,
            IViewProviderListener<UiMessage> listener) {
        LogUtil.E("message", new String(taskMessage.encode()));
        // Visibility is settled before any text is set, so a recycled holder never shows sections
        // that belong to a previous message's task type.
        initVisible(holder, taskMessage);

        message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // Fixes the content width at 230 dp, converted to pixels, whatever width the layout
        // declared.
        holder.getView(R.id.ll_content).getLayoutParams().width = SmartUtil.dp2px(230.0f);

        LogUtil.D("taskMessage", new String(taskMessage.encode()));
        // 任务标题
        holder.setText(R.id.tv_task_title, TaskUtils.formatTaskTitle(taskMessage.getTaskType()));

        // 任务状态
        TextView stateTv = holder.getView(R.id.tv_task_status);
        TaskUtils.initTaskStatus(stateTv, taskMessage);

        // 数据源
        holder.setText(R.id.tv_data_source, taskMessage.getDataDetail());

        // 任务描述
        holder.setText(R.id.tv_task_content, taskMessage.getTaskDetail());

        // 指派人
        holder.setText(R.id.tv_checker, "@" + taskMessage.getCheckPerson());

        // 干系人
        holder.setText(R.id.tv_post, TaskUtils.formatPostName(taskMessage.getPostName()));

        // 任务图片
        initImage(holder, messages, position, message);

        // 结果更新
        holder.setText(R.id.tv_task_extras, TaskUtils.getStatusText(taskMessage));

        // 验证、审核结果
        if ("1".equals(taskMessage.getTaskType()) || "3".equals(taskMessage.getTaskType())) {
            // The result line appears only for task types "1" or "3" with issue status "6" or "7".
            // For status "6" the text is the 5-character prefix plus the 4-character result, 9
            // characters in all, and the characters from index 5 to 9 are coloured #DF412D, so
            // only the result part is red.
            if ("6".equals(taskMessage.getIssueStatus())
                    || "7".equals(taskMessage.getIssueStatus())) {
                holder.setVisible(R.id.tv_task_check, true);
                // 6：审核，7：验证
                String checkPrefix =
                        "6".equals(taskMessage.getIssueStatus()) ? "审核结果：" : "验证结果：";
                String checkResult = checkPrefix + "返回整改";
                holder.setText(
                        R.id.tv_task_check,
                        TextViewUtils.setTextColor(
                                checkPrefix.length(),
                                checkResult.length(),
                                checkResult,
                                "#DF412D"));
            } else {
                // Both else branches hide the line explicitly, because a reused holder may still
                // show it from a message that did have status 6 or 7.
                holder.setVisible(R.id.tv_task_check, false);
            }
        } else {
            holder.setVisible(R.id.tv_task_check, false);
        }

        // 底部按钮
        String[] actionArr = TaskUtils.getActionArrTextByStatus(taskMessage);
        // The number of labels TaskUtils returns picks the button layout. Each branch sets both
        // containers, so no container stays visible from an earlier bind.
        if (actionArr.length == 1) {
            holder.setVisible(R.id.ll_action_double, false);
            holder.setVisible(R.id.ll_action_single, true);
            holder.setText(R.id.tv_action_single, actionArr[0]);
            // The listener captures this bind's label, task and message; binding the holder again
            // replaces it, so a tap always acts on the message currently shown.
            holder.setOnClickListener(
                    R.id.tv_action_single,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMCenter.getInstance()
                                    .executeTaskAction(actionArr[0], taskMessage, message);
                        }
                    });
        } else if (actionArr.length == 2) {
            // With two labels, the first goes to the negative button and the second to the
            // positive one, and each button passes its own label to executeTaskAction.
            holder.setVisible(R.id.ll_action_double, true);
            holder.setVisible(R.id.ll_action_single, false);
            holder.setText(R.id.tv_action_negative, actionArr[0]);
            holder.setText(R.id.tv_action_positive, actionArr[1]);
            holder.setOnClickListener(
                    R.id.tv_action_negative,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMCenter.getInstance()
                                    .executeTaskAction(actionArr[0], taskMessage, message);
                        }
                    });
            holder.setOnClickListener(
                    R.id.tv_action_positive,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMCenter.getInstance()
                                    .executeTaskAction(actionArr[1], taskMessage, message);
                        }
                    });
        } else {
            // An empty array, or one with more than two labels, hides both button rows.
            holder.setVisible(R.id.ll_action_double, false);
            holder.setVisible(R.id.ll_action_single, false);
        }

        // 查看详情
        holder.setOnClickListener(
                R.id.tv_view_detail,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteUtils.routeToHtmlActivity(taskMessage.getDetailPage(), "detail", 2);
                    }
                });

        // Tapping the assignee opens their profile, using the conversation target id together with
        // the assignee's id.
        holder.setOnClickListener(
                R.id.tv_checker,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RouteUtils.routeToUserInfoActivity(
                                holder.getContext(),
                                message.getTargetId(),
                                taskMessage.getCheckPersonId());
                    }
                });
    }

    /**
     * Fills the image pager for the task's pictures and keeps the row of indicator dots in step
     * with the page being scrolled.
     */
    private void initImage(
            ViewHolder holder,
            List<UiMessage> messages,
            int position,
            UiMessage uiMessage) {
        TaskMessage taskMessage = (TaskMessage) uiMessage.getContent();
        ViewPager2 view = holder.getView(R.id.vp_pic_view);
        LinearLayout ll_indicator = holder.getView(R.id.ll_indicator);
        // Dots are built only for two or more pictures; a null list or a single picture hides the
        // indicator.
        if (taskMessage.getTaskPic() != null && taskMessage.getTaskPic().size() > 1) {
            ll_indicator.setVisibility(View.VISIBLE);
            // Existing dots are cleared first, so rebinding a reused holder does not keep adding
            // dots.
            ll_indicator.removeAllViews();
            for (int i = 0; i < taskMessage.getTaskPic().size(); i++) {
                ImageView imageView = new ImageView(holder.getContext());
                if (i == 0) {
                    imageView.setImageResource(com.zalvavo.module_comm.R.drawable.chat_ic_dot_select);
                } else {
                    imageView.setImageResource(com.zalvavo.module_comm.R.drawable.chat_ic_dot_unselect);
                }
                ll_indicator.addView(imageView);

                // The layout params are read after addView, because the LinearLayout assigns its
                // own MarginLayoutParams subclass on add; this makes the cast valid and lets the
                // margins apply.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                marginLayoutParams.setMargins((int)holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_2)
                , 0, (int)holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_2), 0);
                imageView.setLayoutParams(marginLayoutParams);
            }
        } else {
            ll_indicator.setVisibility(View.GONE);
        }

        // Keeps one neighbouring page built on each side. With padding clipping turned off on the
        // pager's internal RecyclerView, those neighbours can show at the edges.
        view.setOffscreenPageLimit(1);
        ((RecyclerView) view.getChildAt(0)).setClipToPadding(false);
        view.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Adds a fixed gap of rc_margin_size_10 between adjacent pages.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(
                new MarginPageTransformer((int) holder.getContext().getResources().getDimension(R.dimen.rc_margin_size_10)));
        view.setPageTransformer(compositePageTransformer);
        // A fresh adapter is made on each bind, bound to this message's picture list.
        ImagePagerAdapter adapter =
                new ImagePagerAdapter(holder.getContext(), taskMessage.getTaskPic());
        adapter.setOnItemClickListener(
                new ImagePagerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClicked(View v, int position) {
                        // Opens a full-screen preview at the tapped index, passing the same URL
                        // list the pager shows.
                        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("currPosition", position);
                        bundle.putStringArrayList(
                                "urls", (ArrayList<String>) taskMessage.getTaskPic());
                        imagePreviewDialog.setArguments(bundle);
                        // The holder's context has to be a FragmentActivity for the dialog to find
                        // a fragment manager.
                        imagePreviewDialog.show(
                                ((FragmentActivity) holder.getContext()).getSupportFragmentManager());
                    }
                });

        view.setAdapter(adapter);
        // The callback from an earlier bind is kept in the pager's tag. It is unregistered here,
        // otherwise callbacks would pile up on a reused pager and each one would repaint the dots.
        Object oldPageChangeCallback = view.getTag(R.id.vp_pic_view);
        if (oldPageChangeCallback instanceof ViewPager2.OnPageChangeCallback) {
            view.unregisterOnPageChangeCallback(
                    (ViewPager2.OnPageChangeCallback) oldPageChangeCallback);
        }
        ViewPager2.OnPageChangeCallback pageChangeCallback =
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // The position is that of the leftmost visible page. Dragging from page 0
                        // toward page 1 reports 0 until page 1 fills the view, so the selected dot
                        // changes only once the scroll reaches the new page.
                        currentImagePosition = position;
                        for (int i = 0; i < ll_indicator.getChildCount(); i++) {
                            ImageView imageView = (ImageView) ll_indicator.getChildAt(i);
                            if (i == currentImagePosition) {
                                imageView.setImageResource(R.drawable.chat_ic_dot_select);
                            } else {
                                imageView.setImageResource(R.drawable.chat_ic_dot_unselect);
                            }
                        }
                    }
                };
        // The tag is stored together with registration, so the next bind can find this callback
        // and remove it.
        view.setTag(R.id.vp_pic_view, pageChangeCallback);
        view.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Data source shows only for task types "1" and "3", and the check section only for "2" and
     * "4". The description hides when it is null or empty.
     */
    private void initVisible(ViewHolder holder, TaskMessage taskMessage) {
        holder.setVisible(
                R.id.tv_data_source,
                "1".equals(taskMessage.getTaskType())
                        || "3".equals(taskMessage.getTaskType()));
        holder.setVisible(R.id.tv_task_content, !TextUtils.isEmpty(taskMessage.getTaskDetail()));
        holder.setVisible(
                R.id.csl_check,
                ("2".equals(taskMessage.getTaskType())
                        || "4".equals(taskMessage.getTaskType())));
    }

    /**
     * Any TaskMessage content is routed to this provider.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TaskMessage;
    }

    /**
     * The conversation list preview shows the formatted task title inside 【】 brackets, for example
     * 【title】.
     */
    @Override
    public Spannable getSummarySpannable(Context context, TaskMessage taskMessage) {
        return new SpannableString(
                "【" + TaskUtils.formatTaskTitle(taskMessage.getTaskType()) + "】");
    }

}
