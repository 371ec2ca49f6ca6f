/*
 * View model for ChatActivity that holds a typing-status MediatorLiveData and otherwise relies on
 * CommViewModel.
 */
package com.zalvavo.module_chat.single;

import androidx.lifecycle.MediatorLiveData;

import com.zalvavo.module_comm.base.CommViewModel;

import io.rong.imkit.model.TypingInfo;

public class ChatViewModel extends CommViewModel {

    private final MediatorLiveData<TypingInfo> typingStatusInfo = new MediatorLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
