/*
 * Supplies the chat module's screens through IChatProvider: each getter call builds a new
 * conversation or contact fragment, and init does nothing.
 */
package com.zalvavo.module_chat;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvavo.module_chat.chat.ConversationFragment;
import com.zalvavo.module_chat.fg.ContractNewFragment;
import com.zalvavo.module_comm.provider.IChatProvider;

public class ChatProviderImpl implements IChatProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getConversationFragment() {
        return new ConversationFragment();
    }

    @Override
    public Fragment getContactFragment() {
        return new ContractNewFragment();
    }
}
