/*
 * Hosts a message-record search inside one conversation. It reads the conversation type, name,
 * target id, portrait url and query from the launching intent, puts a SearchMessageFragment built
 * from them into the container, and forwards the query to it. Tapping a record opens the
 * conversation screen through ARouter, passing that message's sent time. Pressing back while only
 * one fragment is stacked closes the activity.
 */
package com.zalvavo.module_chat.search;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivitySearchMessageBinding;
import com.zalvavo.module_chat.search.adapter.SearchMessageModel;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;
import com.zalvavo.module_chat.search.model.SearchMessageActivityModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@EventBus
public class SearchMessageActivity extends CommVmActivity<ActivitySearchMessageBinding, SearchMessageActivityModel> implements OnMessageRecordClickListener {
    private SearchMessageFragment searchMessageFragment;
    /**
     * search forwards to this fragment, so pushFragment must set it before any search call.
     */
    private SearchBaseFragment currentFragment;
    protected String search;

    @Override
    protected ActivitySearchMessageBinding initViewBinging() {
        return ActivitySearchMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchMessageActivityModel initViewModel() {
        return new ViewModelProvider(this).get(SearchMessageActivityModel.class);
    }

    @Override
    protected void initObserver() {

        // The type extra is read as a Serializable and cast to the conversation type enum.
        Conversation.ConversationType type = (Conversation.ConversationType) getIntent().getSerializableExtra("type");
        String conversationName = getIntent().getStringExtra("name");
        String targetId = getIntent().getStringExtra("targetId");
        String portraitUrl = getIntent().getStringExtra("portraitUrl");
        search = getIntent().getStringExtra("search");

        searchMessageFragment = new SearchMessageFragment();
        // This activity is passed in as the record click listener, so taps arrive at
        // onMessageRecordClick.
        searchMessageFragment.init(this, targetId, type, conversationName, portraitUrl);
        pushFragment(searchMessageFragment);
    }

    private void pushFragment(SearchBaseFragment fragment) {

        currentFragment = fragment;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.fl_message_fragment, currentFragment);
        // Adding to the back stack makes the count 1 after the first push, which onBackPressed
        // relies on.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
        // commit() is asynchronous, so the fragment may not be attached yet when it receives the
        // query.
        search(search);
    }


    public void search(String content) {
        currentFragment.search(content);
    }


    @Override
    public void onMessageRecordClick(SearchMessageModel searchMessageModel) {
        Message message = searchMessageModel.getBean();
        // The conversation type name is lowercased, and the message's sent time is passed as
        // indexTime.
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", message.getConversationType().getName().toLowerCase())
                .withString("targetId", message.getTargetId())
                .withString("title", searchMessageModel.getName())
                .withLong("indexTime", message.getSentTime())
                .navigation();
    }

    @Override
    public void onBackPressed() {
        // Popping the only entry would leave the container empty, so the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected String initTitle() {
        return "聊天记录";
    }

}
