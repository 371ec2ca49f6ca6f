/*
 * Contract for one action offered on a multi-message selection: an icon and title for display, a
 * click handler that receives only the hosting fragment, and a filter checked for each selected
 * message.
 */
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;

/**
 * 多选消息后底部的一个操作（转发、收藏等）
 */
public interface IClickActions {

    Drawable obtainDrawable(Context context);

    String getTitle();

    void onClick(Fragment fragment);

    /**
     * @return true 表示这条选中的消息不能做这个操作
     */
    boolean filter(UiMessage message);
}
