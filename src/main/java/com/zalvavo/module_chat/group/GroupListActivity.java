package com.zalvavo.module_chat.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityGroupListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.RongIM;
import io.rong.imkit.listener.OnGroupItemClickListener;
import io.rong.imkit.model.Resource;
import io.rong.imlib.model.Conversation;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@EventBus
public class GroupListActivity extends CommVmActivity<ActivityGroupListBinding, GroupListModel> implements OnGroupItemClickListener {
    /**
     * Page order matters: index 0, 1 and 2 must line up with the fragments returned by
     * createFragment.
     */
    String[] titles = {"全部", "我创建的", "我加入的"};//标题集合
    private int appClassifySelectedIndex;//点击下标
    private GroupListFragment allGroupListFragment, myCreateGroupListFragment, groupListFragment;
    /**
     * Last page created or selected; written by the pager adapter and the page callback.
     */
    private int fragmentPos = 0;

    @Override
    protected void initTvRightClick() {
        super.initTvRightClick();
        // Records a tracking point through PointTask before opening the member picker in
        // create-group mode.
        PointTask.getInstance().addCommonPoint("cjqz", "wdqz");
        Intent intent = new Intent(this, NewPickOrganizationMemberListActivity.class);
        intent.putExtra("contact_select_type", "create_group");
        startActivity(intent);
    }


    @Override
    protected ActivityGroupListBinding initViewBinging() {
        return ActivityGroupListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupListModel initViewModel() {
        return new ViewModelProvider(this).get(GroupListModel.class);
    }

    @Override
    public void onReload() {
        super.onReload();
    }

    @Override
    protected void initObserver() {
        // The "all" fragment gets an empty Bundle, so its isMaster falls back to "" and it takes
        // the default branches in GroupListFragment.
        allGroupListFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        allGroupListFragment.setArguments(bundle);
        allGroupListFragment.init(this);

        myCreateGroupListFragment = new GroupListFragment();
        Bundle bundle1 = new Bundle();
        // "0" routes this fragment to the my-created-groups LiveData.
        bundle1.putString("isMaster","0");
        myCreateGroupListFragment.setArguments(bundle1);
        myCreateGroupListFragment.init(this);

        groupListFragment = new GroupListFragment();
        Bundle bundle2 = new Bundle();
        // "1" routes this fragment to the joined-groups LiveData.
        bundle2.putString("isMaster","1");
        groupListFragment.setArguments(bundle2);
        groupListFragment.init(this);

        groupListFragment.init(this);

        // Fragments the pager restores from saved state are not the instances above; give them
        // the listener as well.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupListFragment) {
                ((GroupListFragment) fragment).init(this);
            }
        }

        // Initial load; the per-page lists are only requested once this base list comes back.
        mViewModel.requestGroupContactList("","");
        // The posted timestamp is ignored; any new value simply repeats the base request.
        mViewModel.getUpdateLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                mViewModel.requestGroupContactList("","");
            }
        });
        mViewModel.getGroupContactList().observe(this, new Observer<Resource<List<GroupEntity>>>() {
            @Override
            public void onChanged(Resource<List<GroupEntity>> listResource) {
                // A Resource with null data is skipped, so the per-page lists are refreshed only
                // after a load that produced data.
                if (listResource.data == null) {
                    return;
                }
                // Fans out to the three page lists with "" for all, "0" for created and "1" for
                // joined, matching the isMaster values given to the fragments.
                mViewModel.requestAllGroupContactList("");
                mViewModel.requestMyGroupContactList("0");
                mViewModel.requestJoinGroupContactList("1");

            }
        });



        // A limit of 3 keeps every one of the three pages attached, so each page registers its
        // observers without being visited first.
        mViewBinding.vpContent.setOffscreenPageLimit(3);
        mViewBinding.vpContent.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances, so the listener given to each through init is
                // the one the page uses, e.g. position 1 maps to myCreateGroupListFragment.
                fragmentPos = position;
                return position == 0 ? allGroupListFragment : position == 1 ? myCreateGroupListFragment : groupListFragment ;
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        initIndicator();

        // Forwards pager movement to the tab strip so the indicator follows swipes as well as tab
        // clicks.
        mViewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mViewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);//第一个参数是当前 position，同 onPageSelected 的 position 参数
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mViewBinding.tabLayout.onPageSelected(position);
                fragmentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        //输入框
        findViewById(R.id.ll_search).setOnClickListener((v -> {
            // The search box only opens the separate search screen by router path; nothing is
            // filtered here.
            ARouterHelper.startActivity("/module_chat/group/SearchGroupListActivity");
        }));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

    }

    //设置 指示器
    private void initIndicator() {

        // Builds the tab titles and underline for the MagicIndicator; the count comes from titles,
        // so it stays in step with the pager's getItemCount.
        CommonNavigator indicatorNavigator = new CommonNavigator(this);
        indicatorNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(GroupListActivity.this);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(1);
                simplePagerTitleView.setNormalColor(Color.parseColor("#8F8F8F"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3C6BE3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the indicator at once, then switches the page; setCurrentItem also
                        // fires onPageSelected, which updates fragmentPos.
                        appClassifySelectedIndex = index;
                        mViewBinding.tabLayout.onPageSelected(index);//选择change事件
                        mViewBinding.tabLayout.onPageScrolled(index, 0f, 0);
                        mViewBinding.vpContent.setCurrentItem(appClassifySelectedIndex);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Match-edge mode sizes the underline to the title's width, adjusted by the
                // negative X offset below.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);//线宽度模式
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));//线高度
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));//线圆角
                indicator.setXOffset(-UIUtil.dip2px(context, 5.5));
                indicator.setColors(Color.parseColor("#3C6BE3"));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the full width of the strip rather than
        // letting them scroll.
        indicatorNavigator.setAdjustMode(true);
        mViewBinding.tabLayout.setNavigator(indicatorNavigator);
    }

    /**
     * Opens a group-type conversation using the clicked entity's id and name as the target and
     * title.
     */
    @Override
    public void onGroupClicked(GroupEntity groupEntity) {
        RongIM.getInstance()
                .startConversation(this,
                        Conversation.ConversationType.GROUP,
                        groupEntity.getId(),
                        groupEntity.getName());
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Only the reload-group-list event type reacts; postValue can be called from any thread,
        // and the observer then repeats the base request.
        if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_GROUP_LIST) {
            mViewModel.getUpdateLiveData().postValue(System.currentTimeMillis());
        }

    }

    @Override
    protected String initRightTitle() {
       return "创建群组";
    }

    @Override
    protected String initTitle() {
        return "我的群组";
    }
}
