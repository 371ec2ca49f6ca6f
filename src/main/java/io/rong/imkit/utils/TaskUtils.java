/*
 * Turns the string codes on task chat messages into what the chat UI shows: titles, colored status
 * lines, status labels with an icon or a background, and action button labels. Task types "2" and
 * "4" are read through the rectification status (rectStatus), and types "1" and "3" through the
 * issue status (issueStatus); the status methods branch on that split, and any other type gets a
 * default or is left alone. Action labels appear only when the signed-in user from UserManager is
 * the task's operator. The remaining helpers copy fresh task fields into an existing TaskMessage
 * and keep one Message per task id in a map that the caller owns.
 */
package io.rong.imkit.utils;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.CommUtils;

import io.rong.imkit.R;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.task.TaskNoticeMessage;
import io.rong.imlib.model.Message;

import java.util.Map;

public class TaskUtils {

    /**
     * Number of characters formatPostName keeps before it appends "..."; names this long or
     * shorter are returned unchanged.
     */
    private static final int DEFAULT_POST_SHOW_LENGTH = 7;

    /**
     * 根据类型选取标题
     *
     * @param type 1:技术质量问题	2:技术质量备忘录	3:安全隐患	4:安全备忘录
     */
    public static String formatTaskTitle(String type) {
        // The literal goes first so a null type never throws and falls through to the generic "任务"
        // title.
        if ("1".equals(type)) {
            return "技术质量问题";
        } else if ("2".equals(type)) {
            return "技术质量备忘录";
        } else if ("3".equals(type)) {
            return "安全隐患";
        } else if ("4".equals(type)) {
            return "安全备忘录";
        }
        // Any type outside "1" to "4", null included, ends here.
        return "任务";
    }

    /**
     * 根据状态、用户ID展示列表文案
     */
    public static String[] getActionArrTextByStatus(TaskMessage taskMessage) {
        // The current user's id is the receiver of equals below, so a null operator id just fails
        // the match and yields no actions.
        String optId = taskMessage.getOptUserId();

        // Returned when the type is not "1" to "4", when the current user is not the operator, or
        // when the status has no action (for example issue status "5").
        String[] actionArr = new String[]{};
        //备忘录只处理当前用户自己的任务
        if ("2".equals(taskMessage.getTaskType()) || "4".equals(taskMessage.getTaskType())) {
            String rectStatus = taskMessage.getRectStatus();
            // Only the task's operator gets action buttons; everyone else sees the empty array.
            if (UserManager.getInstance().getUserInfo().getUserId().equals(optId)) {
                // "0" offers "立即整改"; every other rectification status, null included, offers
                // "继续回复".
                if ("0".equals(rectStatus)) {
                    return new String[]{"立即整改"};
                } else {
                    return new String[]{"继续回复"};
                }
            }
        } else if ("1".equals(taskMessage.getTaskType()) || "3".equals(taskMessage.getTaskType())) {
            // For types "1" and "3" the issue status picks the buttons: "1" assign, "2" rectify,
            // "3"/"4" two buttons, "6"/"7" continue; "5" and unknown codes give none.
            String issueStatus = taskMessage.getIssueStatus();
            if (UserManager.getInstance().getUserInfo().getUserId().equals(optId)) {
                if ("1".equals(issueStatus)) {
                    return new String[]{"指派分包"};
                } else if ("2".equals(issueStatus)) {
                    return new String[]{"立即整改"};
                } else if ("3".equals(issueStatus) || "4".equals(issueStatus)) {
                    // Two buttons in this order, reject first and approve second; callers that
                    // index the array rely on that order.
                    return new String[]{"返回整改", "同意"};
                } else if ("6".equals(issueStatus) || "7".equals(issueStatus)) {
                    return new String[]{"继续整改"};
                }
            }
        }
        return actionArr;
    }

    /**
     * 根据任务类型生成状态文案
     */
    public static SpannableString getStatusText(TaskMessage taskMessage) {
        // Memo types get the rectification label; issue types get the issue label; the label and
        // status word are joined and colored by the helpers below.
        if ("2".equals(taskMessage.getTaskType()) || "4".equals(taskMessage.getTaskType())) {
            String statusText = "整改状态";
            statusText += "：";
            return getRectStatusText(statusText, taskMessage.getRectStatus());
        } else if ("1".equals(taskMessage.getTaskType()) || "3".equals(taskMessage.getTaskType())) {
            String statusText = "问题状态";
            // Only types "1" and "3" get here, so this switches the prefix to "隐患状态" for type "3"
            // alone.
            if (!"1".equals(taskMessage.getTaskType())) {
                statusText = "隐患状态";
            }
            statusText += "：";
            return getIssuesStatusText(statusText, taskMessage.getIssueStatus());
        } else {
            // Unknown types show only the bare prefix with no status word and no colored span.
            String statusText = "问题状态";
            statusText += "：";
            return new SpannableString(statusText);
        }
    }

    /**
     * 整改状态文案
     *
     * @param rectStatus 0 未整改  其余 已整改
     */
    public static SpannableString getRectStatusText(String statusText, String rectStatus) {
        String text;
        String colorText;
        // Any value but "0", null included, counts as rectified and gets the blue color.
        if ("0".equals(rectStatus)) {
            text = "未整改";
            colorText = "#FFE1932A";
        } else {
            text = "已整改";
            colorText = "#FF3C6BE3";
        }
        // The range covers just the appended word: prefix "整改状态：" has length 5 and "未整改" length 3,
        // so the range is 5 to 8 on the 8-character string.
        return TextViewUtils.setTextColor(statusText.length(), statusText.length() + text.length(), statusText + text, colorText);
    }

    /**
     * 问题状态文案
     *
     * @param issueStatus 问题状态码 1~7，其余不显示状态
     */
    public static SpannableString getIssuesStatusText(String statusText, String issueStatus) {
        // Starts empty so that a code outside 1 to 7 gives a range whose start equals its end,
        // leaving only the prefix.
        String text = "";
        // Orange is the default; only status "5" switches to blue.
        String colorText = "#FFE1932A";
        if ("1".equals(issueStatus)) {
            text = "待指派";
            colorText = "#FFE1932A";
        } else if ("2".equals(issueStatus)) {
            text = "整改中";
            colorText = "#FFE1932A";
        } else if ("3".equals(issueStatus)) {
            text = "待审核";
            colorText = "#FFE1932A";
        } else if ("4".equals(issueStatus)) {
            text = "待验证";
            colorText = "#FFE1932A";
        } else if ("5".equals(issueStatus)) {
            text = "已整改";
            colorText = "#FF3C6BE3";
        } else if ("6".equals(issueStatus) || "7".equals(issueStatus)) {
            text = "整改中";
            colorText = "#FFE1932A";
        }
        // Same arithmetic as getRectStatusText: "问题状态：" (5) plus "待审核" (3) gives range 5 to 8.
        return TextViewUtils.setTextColor(statusText.length(), statusText.length() + text.length(), statusText + text, colorText);
    }



    /**
     * 根据任务完成与否设置文字和左侧图标
     */
    public static void initTaskStatus(TextView view, TaskMessage taskMessage) {
        // A null view is ignored, but taskMessage itself must not be null; types outside "1" to
        // "4" leave the view untouched.
        if (view == null) {
            return;
        }
        // For memo types "0" means in progress with the green icon, and any other value means done
        // with the blue icon.
        if ("2".equals(taskMessage.getTaskType()) || "4".equals(taskMessage.getTaskType())) {
            String rectStatus = taskMessage.getRectStatus();
            String text;
            int iconId;
            if ("0".equals(rectStatus)) {
                text = "进行中";
                iconId = R.drawable.chat_green_circle;
            } else {
                text = "已完成";
                iconId = R.drawable.chat_blue_circle;
            }
            view.setText(text);
            CommUtils.setTextDrawableLeft(view, iconId, 2.0F);
        } else if ("1".equals(taskMessage.getTaskType()) || "3".equals(taskMessage.getTaskType())) {
            String issueStatus = taskMessage.getIssueStatus();
            String text;
            int iconId;
            // For issue types only status "5" counts as finished; every other code, unknown or
            // null ones included, shows as in progress.
            if ("5".equals(issueStatus)) {
                text = "已完成";
                iconId = R.drawable.chat_blue_circle;
            } else {
                text = "进行中";
                iconId = R.drawable.chat_green_circle;
            }
            view.setText(text);
            CommUtils.setTextDrawableLeft(view, iconId, 2.0F);
        }
    }

    /**
     * 根据任务完成与否设置文字和背景
     */
    public static void initTaskSimpleStatus(TextView view, TaskMessage taskMessage) {
        // Same rules as initTaskStatus, but the state is shown with a rounded background resource
        // instead of a left icon.
        if (view == null) {
            return;
        }
        if ("2".equals(taskMessage.getTaskType()) || "4".equals(taskMessage.getTaskType())) {
            String rectStatus = taskMessage.getRectStatus();
            String text;
            int iconId;
            if ("0".equals(rectStatus)) {
                text = "进行中";
                iconId = R.drawable.chat_bg_task_green_corner_10;
            } else {
                text = "已完成";
                iconId = R.drawable.chat_bg_task_blue_corner_10;
            }
            view.setText(text);
            view.setBackgroundResource(iconId);
        } else if ("1".equals(taskMessage.getTaskType()) || "3".equals(taskMessage.getTaskType())) {
            String issueStatus = taskMessage.getIssueStatus();
            String text;
            int iconId;
            // Only "5" maps to the blue finished background, matching the icon rule in
            // initTaskStatus.
            if ("5".equals(issueStatus)) {
                text = "已完成";
                iconId = R.drawable.chat_bg_task_blue_corner_10;
            } else {
                text = "进行中";
                iconId = R.drawable.chat_bg_task_green_corner_10;
            }
            view.setText(text);
            view.setBackgroundResource(iconId);
        }
    }

    /**
     * 岗位名称超过7位后，...省略
     */
    public static String formatPostName(String postName) {
        // A null name is returned as null; "abcdefghij" (10 chars) becomes "abcdefg...", while a
        // name of exactly 7 chars stays as is.
        if (postName != null && postName.length() > DEFAULT_POST_SHOW_LENGTH) {
            return postName.substring(0, DEFAULT_POST_SHOW_LENGTH) + "...";
        }
        return postName;
    }

    /**
     * 当前是否在党群
     */
    public static boolean isInParty() {
        // Uses the post currently selected in UserManager, which must not be null here.
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        if (!TextUtils.isEmpty(userPost.getDeptStruType())) {
            // The emptiness check above keeps startsWith off a null value; a type matches if it
            // equals "0206" or starts with "03".
            return TextUtils.equals(userPost.getDeptStruType(), "0206") || userPost.getDeptStruType().startsWith("03");
        } else {
            return false;
        }
    }

    public static String getTipsText() {
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        // The result of isInParty decides whether the tip names the company or the department of
        // the current post.
        if (isInParty()) {
            return "提示：当前项目为" + userPost.getCompanyName() + "，如身兼多个项目可在工作台切换";
        } else {
            return "提示：当前项目为" + userPost.getDeptName() + "，如身兼多个项目可在工作台切换";
        }
    }

    /**
     * 更新数据
     */
    public static void updateTaskMessage(TaskMessage oldTaskMessage, TaskMessage newTaskMessage) {
        // Overwrites the old object in place with the new message's values; the task id is not
        // among the copied fields, so the old object keeps its own.
        oldTaskMessage.setTaskType(newTaskMessage.getTaskType());
        oldTaskMessage.setTaskStatus(newTaskMessage.getTaskStatus());
        oldTaskMessage.setDataDetail(newTaskMessage.getDataDetail());
        oldTaskMessage.setTaskDetail(newTaskMessage.getTaskDetail());
        oldTaskMessage.setTaskPic(newTaskMessage.getTaskPic());
        oldTaskMessage.setCheckState(newTaskMessage.getCheckState());
        oldTaskMessage.setDangerState(newTaskMessage.getDangerState());
        oldTaskMessage.setExamState(newTaskMessage.getExamState());
        oldTaskMessage.setFromUserId(newTaskMessage.getFromUserId());
        oldTaskMessage.setIssueStatus(newTaskMessage.getIssueStatus());
        oldTaskMessage.setRectStatus(newTaskMessage.getRectStatus());
        oldTaskMessage.setTaskDateTime(newTaskMessage.getTaskDateTime());
        oldTaskMessage.setToGroupId(newTaskMessage.getToGroupId());
        oldTaskMessage.setToUserId(newTaskMessage.getToUserId());
        oldTaskMessage.setBusinessPage(newTaskMessage.getBusinessPage());
        oldTaskMessage.setDetailPage(newTaskMessage.getDetailPage());
        oldTaskMessage.setCheckPerson(newTaskMessage.getCheckPerson());
        oldTaskMessage.setCheckPersonId(newTaskMessage.getCheckPersonId());
        oldTaskMessage.setPostName(newTaskMessage.getPostName());
        oldTaskMessage.setRectId(newTaskMessage.getRectId());
        oldTaskMessage.setOptUserId(newTaskMessage.getOptUserId());
        oldTaskMessage.setProjectId(newTaskMessage.getProjectId());
        oldTaskMessage.setProjectName(newTaskMessage.getProjectName());
    }

    /**
     * Copies the same set of fields as the overload above, reading from a notice message instead.
     */
    public static void updateTaskMessage(TaskMessage taskMessage, TaskNoticeMessage taskNoticeMessage) {
        taskMessage.setTaskType(taskNoticeMessage.getTaskType());
        taskMessage.setTaskStatus(taskNoticeMessage.getTaskStatus());
        taskMessage.setDataDetail(taskNoticeMessage.getDataDetail());
        taskMessage.setTaskDetail(taskNoticeMessage.getTaskDetail());
        taskMessage.setTaskPic(taskNoticeMessage.getTaskPic());
        taskMessage.setCheckState(taskNoticeMessage.getCheckState());
        taskMessage.setDangerState(taskNoticeMessage.getDangerState());
        taskMessage.setExamState(taskNoticeMessage.getExamState());
        taskMessage.setFromUserId(taskNoticeMessage.getFromUserId());
        taskMessage.setIssueStatus(taskNoticeMessage.getIssueStatus());
        taskMessage.setRectStatus(taskNoticeMessage.getRectStatus());
        taskMessage.setTaskDateTime(taskNoticeMessage.getTaskDateTime());
        taskMessage.setToGroupId(taskNoticeMessage.getToGroupId());
        taskMessage.setToUserId(taskNoticeMessage.getToUserId());
        taskMessage.setBusinessPage(taskNoticeMessage.getBusinessPage());
        taskMessage.setDetailPage(taskNoticeMessage.getDetailPage());
        taskMessage.setCheckPerson(taskNoticeMessage.getCheckPerson());
        taskMessage.setCheckPersonId(taskNoticeMessage.getCheckPersonId());
        taskMessage.setPostName(taskNoticeMessage.getPostName());
        taskMessage.setRectId(taskNoticeMessage.getRectId());
        taskMessage.setOptUserId(taskNoticeMessage.getOptUserId());
        taskMessage.setProjectId(taskNoticeMessage.getProjectId());
        taskMessage.setProjectName(taskNoticeMessage.getProjectName());
    }

    /**
     * 按任务ID保存消息
     */
    public static void addMessageToMap(Message message, Map<String, Message> infoMap) {
        // Messages whose content is neither TaskMessage nor TaskNoticeMessage are ignored and the
        // map is left unchanged.
        if (message.getContent() instanceof TaskMessage) {
            TaskMessage taskMessage = (TaskMessage) message.getContent();
            // A key that is present but mapped to null stays null, because the null check below
            // blocks replacement.
            if (infoMap.containsKey(taskMessage.getTaskId())) {
                Message oldMessage = infoMap.get(taskMessage.getTaskId());
                //时间靠前，替换状态
                if (oldMessage != null && oldMessage.getSentTime() > message.getSentTime()) {
                    // For a TaskMessage the earliest one wins: with a stored time of 2000 and a
                    // new one of 1500, the new message replaces it; equal times keep the stored
                    // one.
                    infoMap.put(taskMessage.getTaskId(), message);
                }
            } else {
                // The first message seen for a task id is always stored.
                infoMap.put(taskMessage.getTaskId(), message);
            }
        } else if (message.getContent() instanceof TaskNoticeMessage) {
            // Notices share the map and the task-id key with TaskMessage entries, so the direction
            // of the time comparison depends on the incoming message's type, not the stored one's.
            TaskNoticeMessage noticeMessage = (TaskNoticeMessage) message.getContent();
            if (infoMap.containsKey(noticeMessage.getTaskId())) {
                Message oldMessage = infoMap.get(noticeMessage.getTaskId());
                //时间靠后，替换状态
                if (oldMessage != null && oldMessage.getSentTime() < message.getSentTime()) {
                    // For a notice the latest one wins: stored 1500, new 2000, so it is replaced;
                    // equal times keep the stored message.
                    infoMap.put(noticeMessage.getTaskId(), message);
                }
            } else {
                // A notice with an unseen task id is stored no matter what its time is.
                infoMap.put(noticeMessage.getTaskId(), message);
            }
        }
    }
}
