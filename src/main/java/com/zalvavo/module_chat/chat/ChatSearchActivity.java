/*
 * Hosts a three-tab search over one conversation's history: messages, pictures and videos, and
 * files, each a fragment in a ViewPager2 kept in step with a MagicIndicator tab bar. initView
 * reads the conversation type, the target id and the starting tab from the launching Intent,
 * builds the tab bar and the pager, then selects the starting page. Each tab fragment reports a
 * tapped result through onMessageRecordClick, which opens ConversationActivity for the same
 * conversation, positioned at that message's sent time. Tab index, title order and fragment order
 * must stay aligned: 0 messages, 1 pictures and videos, 2 files.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.databinding.ActivityChatSearchBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@EventBus
public class ChatSearchActivity extends CommVmActivity<ActivityChatSearchBinding, ChatSearchViewModel> implements OnMessageRecordClickListener {
    /**
     * The starting tab key from the Intent; only the switch in initView reads it.
     */
    private String chat_search_type;
    /**
     * Both come from the Intent and feed the view model factory and the intent that opens the
     * conversation.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int selectedIndex = 0;
    private FragmentStateAdapter fragmentStateAdapter;
    /**
     * The fragments in tab order; createFragment hands out these exact instances by position.
     */
    private List<CommVmFragment> fragments;

    @Override
    protected ActivityChatSearchBinding initViewBinging() {
        return ActivityChatSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String initTitle() {
        return "搜索";
    }

    @Override
    protected ChatSearchViewModel initViewModel() {
        // The factory is built from conversationType and targetId as they stand at call time, and
        // only initIntentExtra sets them.
        return new ViewModelProvider(this, new ChatSearchViewModel.Factory(conversationType, targetId)).get(ChatSearchViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Records a point with two fixed keys each time observers are set up.
        PointTask.getInstance().addCommonPoint("sssy", "ltjlss");
    }

    @Override
    protected void initStatusBar() {
        // Runs after the base setup, so the color and mode set here are applied last.
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras must be read first because the switch below reads chat_search_type. A switch
        // on a null String throws NullPointerException, so the Intent must carry this key.
        initIntentExtra();
        initIndicator();
        initViewPager();
        // Maps the key to a page index: "file" gives 2 and "picVideo" gives 1, while "link" and
        // any other value give 0, the messages tab.
        switch (chat_search_type) {
            default:
                mViewBinding.vpContent.setCurrentItem(0);
                break;
            case "file":
                mViewBinding.vpContent.setCurrentItem(2);
                break;
            case "link":
                mViewBinding.vpContent.setCurrentItem(0);
                break;
            case "picVideo":
                mViewBinding.vpContent.setCurrentItem(1);
                break;
        }
    }

    private void initIndicator() {
        // Title index i labels pager page i, so this order must match the fragments list.
        final String[] titles = {"消息", "图片/视频", "文件"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(ChatSearchActivity.this);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#595959"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2A65F1"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the indicator at once, with a zero offset, so the tab bar jumps to
                        // the tapped title, then changes the page. The pager callback then reports
                        // the same page to the indicator again.
                        selectedIndex = index;
                        mViewBinding.miSearchClassify.onPageSelected(index);
                        mViewBinding.miSearchClassify.onPageScrolled(index, 0f, 0);
                        mViewBinding.vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line under the title as wide as its content, 2dp high and offset 1dp
                // horizontally.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setXOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#3C6BE3"));
                return indicator;
            }
        });
        mViewBinding.miSearchClassify.setNavigator(commonNavigator);
    }

    private void initViewPager() {
        // The list holds one instance per tab, and createFragment returns those instances. Each
        // new page therefore keeps the click listener set here and routes taps to
        // onMessageRecordClick; pages the pager restores itself get the listener below.
        fragments = new ArrayList<>();
        SearchMsgFragment msgFragment = new SearchMsgFragment();
        msgFragment.setOnMessageRecordClickListener(this);
        fragments.add(msgFragment);
        SearchPicVideoFragment picVideoFragment = new SearchPicVideoFragment();
        picVideoFragment.setOnMessageRecordClickListener(this);
        fragments.add(picVideoFragment);
        SearchFileFragment fileFragment = new SearchFileFragment();
        fileFragment.setOnMessageRecordClickListener(this);
        fragments.add(fileFragment);
        // Anonymous adapter over the fragments list; getItemCount keeps the page count equal to
        // the list size, which is 3.
        fragmentStateAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        mViewBinding.vpContent.setAdapter(fragmentStateAdapter);
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof SearchMsgFragment) {
                ((SearchMsgFragment) restored).setOnMessageRecordClickListener(this);
            } else if (restored instanceof SearchPicVideoFragment) {
                ((SearchPicVideoFragment) restored).setOnMessageRecordClickListener(this);
            } else if (restored instanceof SearchFileFragment) {
                ((SearchFileFragment) restored).setOnMessageRecordClickListener(this);
            }
        }
        // Forwards pager scrolls and selections to the tab bar, so the indicator follows both
        // swipes and setCurrentItem calls.
        mViewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mViewBinding.miSearchClassify.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mViewBinding.miSearchClassify.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    public void initIntentExtra(){
        Intent intent = getIntent();
        // A missing Intent closes the screen and leaves all three fields null.
        if(intent==null){
            finish();
            return;
        }
        chat_search_type = intent.getStringExtra("chat_search_type");
        targetId = intent.getStringExtra("target_id");
        // Cast from a Serializable extra: a missing value gives null, and a value of another type
        // throws ClassCastException.
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }

    private void displayDatas() {
    }

    @Override
    public void onMessageRecordClick(UiMessage uiMessage) {
        new BaseEvent(EventConstant.EVENT_TYPE_FINISH);
        Message message = uiMessage.getMessage();
        // Opens the conversation for the same type and targetId this screen searched.
        // conversationType must be non-null, because its name is read and lower-cased for the
        // extra.
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.putExtra("title",  "");
        //定位消息的时间
        intent.putExtra("indexTime", message.getSentTime());
        intent.putExtra("ConversationType",  conversationType.getName().toLowerCase());
        intent.putExtra("targetId",  targetId);
        intent.putExtra("disableSystemEmoji", false);
        startActivity(intent);
    }
}
