/*
 * Builds the workbench screen: a header naming the current company, department and post, an
 * auto-looping banner, a five-column grid of frequently used apps, a category tab strip and a
 * grouped app list. initObserver reads the user's posts, builds the post popup, replays cached
 * workbench data for the current post into workSpaceNetData and then asks the view model for fresh
 * data. One workSpaceNetData observer renders both cached and network results and saves them
 * locally. A post picked from the popup waits in tempUserPost until the next emission commits it.
 * A "recently used" tab with id "-1" is put in front whenever the post has local history.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.bean.WorkData;
import com.zalvavo.module_comm.bean.WorkMoudleAppBean;
import com.zalvavo.module_comm.model.GroupAppIndexBean;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.BannerModel;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_work.databinding.FragmentWorkSpaceBinding;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 工作台页面
 */
@EventBus
public class WorkSpaceFragment extends CommVmFragment<FragmentWorkSpaceBinding, WorkSpaceViewModel> implements OnRefreshListener {

    private UserResponse userResponse;
    /**
     * Posts of the logged-in user. The post adapter shares this list, and popup positions index
     * into it. Its selected flags are recomputed in initDatas and changePostSelectState.
     */
    private List<UserPost> userPosts;
    //选择部门岗位PopupWindow
    private PopupWindow postChoiceWindow;
    /**
     * Built once together with the post popup, and notified after the selected flags in userPosts
     * change.
     */
    private WorkPostChoiceAdapter workPostChoiceAdapter;
    //当前岗位ID
    private String curPostId;

    /**
     * Shared by reference with bannerAdapter and changed in place. It never stays empty: one blank
     * BannerModel is kept so the banner shows its default background.
     */
    private List<BannerModel> banners;
    private BannerAdapter bannerAdapter;

    //当前显示的模块列表
    private List<WorkAppModuleBean> moduleBeans;
    //当前的模块ID
    private String currentMoudleId;

    /**
     * Replaced on every initCommonUse call. It is null until the first grid is drawn, which is why
     * acceptEvent checks it.
     */
    private WorkCommonUseAdapter workCommonUseAdapter;

    /**
     * Reads moduleBeans on every call, so inserting into that list and notifying this adapter is
     * enough to add a tab.
     */
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Replaced on every initGroupApp call. It is null until the first list is drawn and is checked
     * in acceptEvent.
     */
    private GroupAppAdapter groupAppAdapter;

    private WorkAppClassifyAdapter workAppClassifyAdapter = null;

    /**
     * Built on first open and then reused. resertAppClassifyWindow nulls it so the next open
     * rebuilds it from the newest data.
     */
    private PopupWindow appClassifyWindow;
    /**
     * Module list captured from workSpaceNetData when the category popup was built. Later opens
     * reuse this same list.
     */
    private List<WorkAppModuleBean> workAppClassifyBeans;
    /**
     * Index of the selected category. It is shared by the tab strip and the category popup, and is
     * shifted by one when changeData inserts the "recently used" tab.
     */
    private int appClassifySelectedIndex;
    private UserPost currentUserPost;
    /**
     * Position in userPosts last picked in the post popup. changePostSelectState reads it later,
     * when the data for that post arrives.
     */
    private int selectPosterPos;
    /**
     * Pending post choice. It is non-null from a popup pick until changePostSelectState applies
     * it, or until EVENT_POST_BACK_CHANGE drops it.
     */
    private UserPost tempUserPost;

    @Override
    protected FragmentWorkSpaceBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent; the container argument is not
        // passed on.
        return FragmentWorkSpaceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WorkSpaceViewModel initViewModel() {
        // Scoped to the hosting activity, so the view model and its LiveData outlive this
        // fragment's view. That is why onDestroyView removes observers explicitly.
        return new ViewModelProvider(requireActivity()).get(WorkSpaceViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        //头像
        ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);

        //当前选中的岗位
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        // Joins only the non-empty parts with "-" and never leads with a dash. Company "A", empty
        // department and post "P" give "A-P"; all parts empty give "".
        String curPost = "";

        if (!TextUtils.isEmpty(userPost.getCompanyName())) {
            curPost = userPost.getCompanyName();
        }
        if (!TextUtils.isEmpty(userPost.getDeptName())) {
            if (TextUtils.isEmpty(curPost)) {
                curPost += userPost.getDeptName();
            } else {
                curPost += "-" + userPost.getDeptName();
            }
        }
        if (!TextUtils.isEmpty(userPost.getPostName())) {
            if (TextUtils.isEmpty(curPost)) {
                curPost += userPost.getPostName();
            } else {
                curPost += "-" + userPost.getPostName();
            }
        }


        mViewBinding.tvCurrentPost.setText(curPost);


        //下拉刷新设置
        mViewBinding.srlRefresh.setNestedScrollingEnabled(false);
        mViewBinding.srlRefresh.setRefreshHeader(new ChatRefreshHeader(requireActivity()));
        mViewBinding.srlRefresh.setEnableRefresh(true);
        mViewBinding.srlRefresh.setOnRefreshListener(this);
        //解决滑动与下拉刷新的冲突
        mViewBinding.ablWork.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    mViewBinding.srlRefresh.setEnabled(true);
                } else {
                    mViewBinding.srlRefresh.setEnabled(false);
                }
            }
        });
        //初始化banner
        initBanner();

    }

    @Override
    protected void initClick() {
        super.initClick();

        //岗位选择
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the popup is open only closes it. The dismiss listener then turns
                // the arrow back.
                if (null != postChoiceWindow && postChoiceWindow.isShowing()) {
                    postChoiceWindow.dismiss();
                    return;
                }

                //弹框
                postChoiceWindow.showAsDropDown(mViewBinding.tvCurrentPost, 0,
                        DensityUtil.dip2px(7f));

                // Turns the arrow from 0 to 180 degrees around its centre and holds it there with
                // fillAfter. The popup's dismiss listener runs the reverse 180-to-0 turn.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(200);
                rotateAnimation.setInterpolator(new AccelerateInterpolator());
                mViewBinding.ivArrowDown.startAnimation(rotateAnimation);

            }
        };
        mViewBinding.llCurrentPost.setOnClickListener(onClickListener);
        mViewBinding.tvPost.setOnClickListener(onClickListener);

        //所有应用分类
        mViewBinding.ivAppClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAppClassifyWindow();
            }
        });

        //定位相机
        mViewBinding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the watermark camera with the direct-entry source flag and a page tag for
                // tracking.
                Map<String,Object> map=new HashMap<>();
                map.put("params_water_camera_from", Constants.WATER_FROM_DIRECT);
                map.put("point_page", "syxjgztysj");
                ARouterHelper.startActivity("/module_camera/WaterCameraActivity", map);
            }
        });

        //常用应用设置
        mViewBinding.ivSetting.setOnClickListener(view -> goToEditSortCommUseApp());
    }

    //初始化banner
    private void initBanner() {
        // Starts with one blank model so the banner has a page showing the default background
        // before getBannerList answers.
        banners = new ArrayList<>();
        banners.add(new BannerModel());
        bannerAdapter = new BannerImageAdapter<BannerModel>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                // With no image URL the static drawable is used as background. With a URL the
                // background is cleared to 0 so it does not show behind the Glide image, which
                // uses the same drawable as its placeholder.
                if(TextUtils.isEmpty(data.getImageUrl())){
                    holder.imageView.setBackgroundResource(R.drawable.banner_normal_bc);
                }else{
                    holder.imageView.setBackgroundResource(0);
                    Glide.with(requireActivity()).load(data.getImageUrl()).placeholder(R.drawable.banner_normal_bc).into(holder.imageView);

                }

            }
        };

        bannerAdapter.setOnBannerListener(new OnBannerListener<BannerModel>() {
            @Override
            public void OnBannerClick(BannerModel bannerModel, int i) {
                String url = bannerModel.getToUrl();
                // Only targets starting with "http" open the web page. The header flag is false
                // exactly when the URL contains "isNeedHeader=0" and true otherwise.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("url_html", url);
                    map.put("url_is_need_header", !(url.contains("isNeedHeader=0")));
                    ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                }
            }
        });
        mViewBinding.banner.setAdapter(bannerAdapter);
        mViewBinding.banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        mViewBinding.banner.setIndicator(new CircleIndicator(requireActivity()));
        mViewBinding.banner.isAutoLoop(true);
        mViewBinding.banner.setIndicatorWidth(DensityUtil.dip2px(5f), DensityUtil.dip2px(5f));


    }

    //常用应用列表
    private void initCommonUse(List<WorkAppBean> commonUseList) {
        // INVISIBLE keeps the title's space in the layout, so the layout does not jump between
        // empty and filled lists.
        if(null==commonUseList||commonUseList.size()==0){
            mViewBinding.tvCommonUse.setVisibility(View.INVISIBLE);
        }else {
            mViewBinding.tvCommonUse.setVisibility(View.VISIBLE);
        }


        // Each call builds a new layout manager and adapter. The click listener captures this
        // call's commonUseList, so positions always index the list that was bound.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false);
        mViewBinding.rvCommonUse.setLayoutManager(gridLayoutManager);
        workCommonUseAdapter = new WorkCommonUseAdapter(requireActivity());
        workCommonUseAdapter.setOnItemClickListener(new WorkCommonUseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the bound list, for example an edit cell placed after
                // the last app.
                if(null!=commonUseList&&commonUseList.size()>position){
                    //常用应用打点
                    EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_TYPE_CLICK_HIS,commonUseList.get(position)));
                    PointTask.getInstance().addCommonPoint("gztyy", "gzt",commonUseList.get(position).getApplicationId(),commonUseList.get(position).getApplicationName());

                    if("native://camera".equals(commonUseList.get(position).getApplicationInlet())){
                        //相机
                        ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
                    }else if("native://measure".equals(commonUseList.get(position).getApplicationInlet())){
                        ARouterHelper.startActivity("/module_web/MeasureListActivity");
                    }else {
                        //系统应用
                        if(commonUseList.get(position).getApplicationInlet().contains("safetyMemo")){
                            //安全备忘录
                            PointTask.getInstance().addCommonPoint("aqbwl","aqgzt");

                        }else if(commonUseList.get(position).getApplicationInlet().contains("qualityMemo")){
                            //质量备忘录
                            PointTask.getInstance().addCommonPoint("jszlbwl","jsgzt");

                        }

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("url_html", commonUseList.get(position).getApplicationInlet());
                        map.put("url_is_need_header", true);
                        map.put("isOrigin", commonUseList.get(position).getIsOrigin());
                        map.put("html_from", 1);
                        ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                    }

                }
            }

            // Called by the adapter for its edit entry rather than for an app.
            @Override
            public void onItemEdit() {
                //编辑常用应用
                goToEditCommUseApp();
            }
        });
        workCommonUseAdapter.setDatas(commonUseList);
        mViewBinding.rvCommonUse.setAdapter(workCommonUseAdapter);
    }


    //显示分类
    private void initIndicator(List<WorkAppModuleBean> titles) {
        // The navigator adapter below reads this field lazily, so later in-place changes to it, as
        // in changeData, appear after notifyDataSetChanged.
        this.moduleBeans = titles;
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return moduleBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(requireActivity());
                scaleTransitionPagerTitleView.setText(moduleBeans.get(index).getModuleName());
                scaleTransitionPagerTitleView.setTextSize(14);
                scaleTransitionPagerTitleView.setMinScale(1);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#8C8C8C"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF3C6BE3"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There is no pager callback here, so the indicator is driven by hand.
                        // onPageSelected with onPageScrolled at offset 0 snaps it to the tab, then
                        // that module's apps load with a network request.
                        appClassifySelectedIndex = index;
                        mViewBinding.miAllApp.onPageSelected(index);
                        mViewBinding.miAllApp.onPageScrolled(index, 0.0f, 0);

                        displayAppDatas(moduleBeans.get(index), true);
                    }
                });

                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Draws a 2.5 dp rounded line that wraps the title width, shifted left by 5.5 dp.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setXOffset(-UIUtil.dip2px(context, 5.5));
                indicator.setColors(Color.parseColor("#FF3C6BE3"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mViewBinding.miAllApp.setNavigator(commonNavigator);

        // With no modules, the category button, divider and "all apps" title are hidden but keep
        // their space.
        if(null==moduleBeans||moduleBeans.size()==0){
            mViewBinding.ivAppClassify.setVisibility(View.INVISIBLE);
            mViewBinding.ivAppClassifyLine.setVisibility(View.INVISIBLE);
            mViewBinding.tvAllApp.setVisibility(View.INVISIBLE);
        }else {
            mViewBinding.ivAppClassify.setVisibility(View.VISIBLE);
            mViewBinding.ivAppClassifyLine.setVisibility(View.VISIBLE);
            mViewBinding.tvAllApp.setVisibility(View.VISIBLE);
        }
    }

    //显示所有应用
    private void initGroupApp(List<GroupWorkAppBean.GroupAppBean> groupAppBeans) {
        // Builds a fresh layout manager and adapter on each call. An empty list clears the view,
        // and groupAppAdapter then points to the new adapter for message counts.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        mViewBinding.rvAllApp.setLayoutManager(linearLayoutManager);
        groupAppAdapter = new GroupAppAdapter(requireActivity(), groupAppBeans);
        mViewBinding.rvAllApp.setAdapter(groupAppAdapter);

    }

    private void showPostChoiceWindow() {
        // Builds the popup once; later calls do nothing. The adapter holds userPosts by reference,
        // so changing flags plus a notify updates it.
        if (null == postChoiceWindow) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.work_post_choice_popupwindow, null);
            // The root layout covers the popup area, so a tap on its blank part closes the popup.
            LinearLayout llParent = view.findViewById(R.id.ll_parent);
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postChoiceWindow.dismiss();
                }
            });

            RecyclerView rvPost = view.findViewById(R.id.rv_post);

            rvPost.setLayoutManager(new LinearLayoutManager(requireActivity()));
            //设置岗位
            workPostChoiceAdapter = new WorkPostChoiceAdapter();
            workPostChoiceAdapter.setOnCheckChangeListener(new WorkPostChoiceAdapter.OnCheckChangeListener() {
                @Override
                public void onChange(int position) {
                    // Stored before anything else so changePostSelectState can use it when the
                    // data for the new post arrives.
                    selectPosterPos = position;

                    postChoiceWindow.dismiss();
                    // Picking the post that is already selected only closes the popup.
                    if (userPosts.get(position).isSelected()) {
                        return;
                    }

                    // Order matters. tempUserPost is set first, because loadLocalData posts any
                    // cache to workSpaceNetData, whose observer commits tempUserPost. With no
                    // cache, the commit waits for the network response requested below.
                    String postId = userPosts.get(position).getPostId();
                    tempUserPost = userPosts.get(position);
                    loadLocalData(tempUserPost);

                    //删除变量，处理所有应用的pop分组默认pop
                    resertAppClassifyWindow();

                    mViewModel.combinationAppAndOftenAndHis(postId, 1);
                }
            });

            workPostChoiceAdapter.setDatas(userPosts);
            rvPost.setAdapter(workPostChoiceAdapter);


            // Full screen width and wrap-content height. A transparent background,
            // outside-touchable and focusable let a tap outside close it.
            postChoiceWindow = new PopupWindow(ScreenUtils.getScreenWidth(requireActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
            postChoiceWindow.setContentView(view);
            postChoiceWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            postChoiceWindow.setOutsideTouchable(true);
            postChoiceWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.TopToBottomWindowAnimation);
            postChoiceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setDuration(200);
                    rotateAnimation.setInterpolator(new AccelerateInterpolator());
                    mViewBinding.ivArrowDown.startAnimation(rotateAnimation);
                }
            });
            postChoiceWindow.setFocusable(true);
            postChoiceWindow.setOutsideTouchable(true);

        }


    }

    //初始化所有数据
    private void initDatas() {
        // Loads the post list and current post, then builds the post popup. initObserver calls
        // this first because the observers below read currentUserPost and curPostId.
        userResponse = UserManager.getInstance().getUserInfo();
        userPosts = UserManager.getInstance().getUserInfo().getPostList();
        currentUserPost = UserManager.getInstance().getCurrentUserPost();
        curPostId = currentUserPost.getPostId();
        // Marks only entries whose post, company and department ids all equal the current post's.
        // The ids of every listed post must be non-null, since equals is called on them.
        for (UserPost userPost : userPosts) {
            if (userPost.getPostId().equals(currentUserPost.getPostId()) && userPost.getCompanyId().equals(currentUserPost.getCompanyId())
                    &&userPost.getDeptId().equals(currentUserPost.getDeptId())){
                userPost.setSelected(true);
            }else {
                userPost.setSelected(false);
            }
        }
        showPostChoiceWindow();

    }

    @Override
    protected void initObserver() {

        // Order: load state and popup, register the observer, replay cache, then fetch. Cached
        // data shows first because postValue delivers on the main thread later through the same
        // observer.
        initDatas();

        mViewModel.workSpaceNetData.observe(this, new Observer<WorkSpaceNetBean>() {
            @Override
            public void onChanged(final WorkSpaceNetBean workSpaceNetBean) {
                // Stops the refresh spinner on every emission, including null, so a failed load
                // does not leave it running.
                mViewBinding.srlRefresh.finishRefresh();

                if (workSpaceNetBean == null) {
                    return;
                }
                // Applies a pending post choice before rendering, so the header and selection
                // match the data being shown.
                changePostSelectState();
                // Missing or empty lists are replaced with new ArrayLists, so the add and clear
                // calls below have a list to work on.
                List<WorkAppBean> oftenAppBeans = workSpaceNetBean.getOftenList() != null && workSpaceNetBean.getOftenList().size() > 0 ?workSpaceNetBean.getOftenList():new ArrayList<>();
                List<WorkAppModuleBean> allModuleBeans = workSpaceNetBean.getWmoduleModelList() != null && workSpaceNetBean.getWmoduleModelList().size() > 0?workSpaceNetBean.getWmoduleModelList():new ArrayList<>();
                List<GroupWorkAppBean.GroupAppBean> groupAppBeans;


                // An app list counts only when it exists and its module list has items; otherwise
                // an empty group list is used.
                if(workSpaceNetBean.getAppList() != null && workSpaceNetBean.getAppList().getModule().size() > 0){
                    groupAppBeans = workSpaceNetBean.getAppList().getModule();
                }else {
                    groupAppBeans = new ArrayList<>();
                }


                // History is kept per user and per post id.
                List<WorkAppBean> his = UserManager.getInstance().getHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId());
                //最近使用，将其插入到列表最上面
                if (!his.isEmpty()) {
                    // The "-1" tab is added only when history exists and the first module is not
                    // already "-1". The group list is then replaced with one history group, so the
                    // list matches the first tab. Modules [A,B] with 3 history apps give tabs
                    // ["最近使用",A,B] and one group of 3.
                    if (allModuleBeans.isEmpty() || !allModuleBeans.get(0).getId().equals("-1")) {
                        WorkAppModuleBean workAppModuleBean = new WorkAppModuleBean();
                        workAppModuleBean.setId("-1");
                        workAppModuleBean.setModuleName("最近使用");
                        allModuleBeans.add(0, workAppModuleBean);

                        groupAppBeans.clear();
                        GroupWorkAppBean.GroupAppBean groupAppBean = new GroupWorkAppBean.GroupAppBean();
                        groupAppBean.setTitle("最近使用");
                        groupAppBean.setList(his);
                        groupAppBeans.add(groupAppBean);
                    }

                }


                //初始化类型栏
                if (allModuleBeans.size() > 0) {
                    mViewBinding.ivAppClassifyLine.setVisibility(View.VISIBLE);
                    mViewBinding.tvAllApp.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivAppClassifyLine.setVisibility(View.GONE);
                    mViewBinding.tvAllApp.setVisibility(View.GONE);
                }

                // The grid is rebuilt only for a non-empty list. For an empty one the previous
                // adapter stays, hidden.
                if (oftenAppBeans.size() > 0) {
                    mViewBinding.rvCommonUse.setVisibility(View.VISIBLE);
                    initCommonUse(oftenAppBeans);
                }else {
                    mViewBinding.rvCommonUse.setVisibility(View.INVISIBLE);
                }

                //显示indicator
                initIndicator(allModuleBeans);
                //显示所有应用
                initGroupApp(groupAppBeans);


                //将数据保存
                WorkMoudleAppBean workMoudleAppBean = new WorkMoudleAppBean();
                //指定第一个moduleBean为默认的
                if(null!=workSpaceNetBean.getWmoduleModelList()&&workSpaceNetBean.getWmoduleModelList().size()>0){
                   workMoudleAppBean.setMoudleId(workSpaceNetBean.getWmoduleModelList().get(0).getId());
                }


                workMoudleAppBean.setWorkAppBeans(groupAppBeans);
                // Saves the frequently used apps, the default module's groups and the module list,
                // including any inserted "-1" tab, under the user id and current post.
                // loadLocalData replays this snapshot.
                UserManager.getInstance().saveLocalWorkData(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost, oftenAppBeans, workMoudleAppBean, allModuleBeans);


            }
        });

        //自动加载本地数据
        loadLocalData(currentUserPost);
        // Network request for the current post; the observer above receives the result.
        mViewModel.combinationAppAndOftenAndHis(curPostId, 1);


        // This observer is bound to the fragment and removed in onDestroyView.
        mViewModel.groupAppBeans.observe(this, new Observer<GroupAppIndexBean>() {
            @Override
            public void onChanged(GroupAppIndexBean groupAppIndexBean) {
                // A module's apps are drawn only if that module is still selected, so a late reply
                // after a tab switch is not drawn. It is always saved under its module id, where
                // loadLoacalAllApp finds it.
                if (TextUtils.equals(groupAppIndexBean.getMoudleId(), currentMoudleId)) {
                    initGroupApp(groupAppIndexBean.getGroupAppBeans());
                }

                //保存到本地
                UserManager.getInstance().saveLocalWorkMouldleApp(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost, groupAppIndexBean.getMoudleId(), groupAppIndexBean.getGroupAppBeans());


            }
        });


        mViewModel.oftenWorkAppBeans.observe(this, new Observer<List<WorkAppBean>>() {
            @Override
            public void onChanged(List<WorkAppBean> workAppBeans) {
                // Redraws the grid with the new frequently used list and saves it for the current
                // post.
                initCommonUse(workAppBeans);
                //常用应用
                UserManager.getInstance().saveLocalCommWorkApp(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost, workAppBeans);
            }
        });

        //搜索功能
        mViewBinding.ivSearch.setOnClickListener(v ->
                ARouterHelper.startActivity("/module_chat/search/SearchActivity")
        );
        //banner图
        mViewModel.bannerMutableLiveData.observe(this, new Observer<List<BannerModel>>() {
            @Override
            public void onChanged(List<BannerModel> bannerModels) {
                // clear and addAll keep the same list instance that bannerAdapter holds. An empty
                // reply falls back to one blank placeholder.
                banners.clear();
                banners.addAll(bannerModels);
                if (banners.isEmpty()) {
                    banners.add(new BannerModel());
                }
                bannerAdapter.notifyDataSetChanged();
            }
        });
        // Requested after the observer is registered, so the reply goes to the handler above.
        mViewModel.getBannerList();

    }

    private WorkSpaceNetBean workDataConvert(WorkData workData) {
        // Rebuilds the network-shaped bean from a cached snapshot. It returns null when there is
        // no snapshot or no modules, and then the caller posts nothing.
        if (null == workData) {
            return null;
        }

        WorkSpaceNetBean workSpaceNetBean = new WorkSpaceNetBean();
        workSpaceNetBean.setWmoduleModelList(workData.getMoudleBeans());
        workSpaceNetBean.setOftenList(workData.getCommAppBeans());
        if(null==workData.getMoudleBeans()||workData.getMoudleBeans().size()==0){
            return null;
        }
        // Uses the cached groups of the first module only. If none match, appList stays unset and
        // the observer shows an empty group list.
        for (WorkMoudleAppBean workMoudleAppBean : workData.getWorkMoudleAppBeans()) {
            if (TextUtils.equals(workMoudleAppBean.getMoudleId(), workData.getMoudleBeans().get(0).getId())) {
                List<GroupWorkAppBean.GroupAppBean> workAppBeans = workMoudleAppBean.getWorkAppBeans();
                GroupWorkAppBean groupWorkAppBean = new GroupWorkAppBean();
                groupWorkAppBean.setModule(workAppBeans);
                workSpaceNetBean.setAppList(groupWorkAppBean);
                break;
            }
        }

        return workSpaceNetBean;


    }

    //切换岗位后先显示本地缓存
    private void loadLocalData(UserPost currentUserPost) {
        // The parameter shadows the field of the same name. A null argument falls back to the
        // field, and nothing happens when both are null.
        if (null == this.currentUserPost&&currentUserPost==null) {
            return;
        }
        if(currentUserPost==null){
            currentUserPost=this.currentUserPost;
        }

        List<WorkData> localWorkData = UserManager.getInstance().getLocalWorkData();
        for (WorkData workData : localWorkData) {
            // The first snapshot whose user id and company, department and post ids match is used.
            // With no match nothing is posted, and the screen waits for the network.
            if (TextUtils.equals(workData.getUserId(), UserManager.getInstance().getUserInfo().getUserId()) && TextUtils.equals(workData.getUserPost().getCompanyId(), currentUserPost.getCompanyId())
                    && TextUtils.equals(workData.getUserPost().getDeptId(), currentUserPost.getDeptId())
                    && TextUtils.equals(workData.getUserPost().getPostId(), currentUserPost.getPostId())) {
                WorkSpaceNetBean workSpaceNetBean = workDataConvert(workData);
                if (null != workSpaceNetBean) {
                    mViewModel.workSpaceNetData.postValue(workSpaceNetBean);
                }
                break;
            }
        }
    }

    //加载本地所有应用
    private void loadLoacalAllApp() {
        // Finds the snapshot for the current post by company, department and post id, then the
        // groups saved for currentMoudleId. With no match the list stays as displayAppDatas
        // cleared it.
        List<WorkData> localWorkData = UserManager.getInstance().getLocalWorkData();
        for(WorkData workData:localWorkData){
            if (TextUtils.equals(workData.getUserPost().getCompanyId(), currentUserPost.getCompanyId())
                    && TextUtils.equals(workData.getUserPost().getDeptId(), currentUserPost.getDeptId())
                    && TextUtils.equals(workData.getUserPost().getPostId(), currentUserPost.getPostId())) {
               for(WorkMoudleAppBean workMoudleAppBean:workData.getWorkMoudleAppBeans()){
                   if(TextUtils.equals(workMoudleAppBean.getMoudleId(),currentMoudleId)){
                       initGroupApp(workMoudleAppBean.getWorkAppBeans());
                       break;
                   }
               }
               break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view model is activity-scoped and outlives this view, so these observers are removed
        // explicitly here.
        mViewModel.workAppModuleBeans.removeObservers(this);
        mViewModel.oftenWorkAppBeans.removeObservers(this);
        mViewModel.groupAppBeans.removeObservers(this);
        super.onDestroyView();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN) {

            // Reloads only the frequently used apps for the current post.
            mViewModel.oftenApplication(curPostId, 1);
        } else if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            //重新获取个人信息
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        } else if (event.getType() == EventConstant.EVENT_TYPE_OLD_MESSAGE_COUNT) {
            //接受消息数量

            if(workCommonUseAdapter!=null){
                // The count is passed on as a string to whichever adapters exist yet.
                workCommonUseAdapter.refreshMessageCount(event.getData().toString());
            }
            if(groupAppAdapter!=null){
                groupAppAdapter.refreshMessageCount(event.getData().toString());
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_CLICK_HIS) {
            // The clicked app gets the current post id before it enters history. The same object
            // is then passed to saveFrequency.
            WorkAppBean workAppBean = (WorkAppBean) event.getData();
            workAppBean.setPostId(currentUserPost.getPostId());
            changeData(workAppBean);
            if (null != mViewModel) {
                mViewModel.saveFrequency((WorkAppBean) event.getData());
            }
        } else if (event.getType() == EventConstant.EVENT_POST_BACK_CHANGE) {
            // The post changed elsewhere, so any pending popup choice is dropped, the current post
            // is read again and its cache replayed. This label always joins all three parts with
            // "-".
            tempUserPost = null;
            currentUserPost = UserManager.getInstance().getCurrentUserPost();
            curPostId = currentUserPost.getPostId();
            String curPost = currentUserPost.getCompanyName() + "-" + currentUserPost.getDeptName() + "-"
                    + currentUserPost.getPostName();
            mViewBinding.tvCurrentPost.setText(curPost);

            //显示本地缓存数据
            loadLocalData(currentUserPost);


        }
    }

    private void changeData(WorkAppBean workAppBean) {
        // Moves the app to the front of this post's history and, when needed, adds the "recently
        // used" tab.
        if (null == currentUserPost) {
            return;
        }
        // Move-to-front: the first entry with the same application id is removed, then the app
        // goes to index 0. [B,A,C] with A clicked gives [A,B,C]; a new D gives [D,B,A,C]. The
        // break right after remove avoids iterating a changed list.
        List<WorkAppBean> his = UserManager.getInstance().getHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId());
        for (WorkAppBean hisAppBean : his) {
            if (hisAppBean.getApplicationId().equals(workAppBean.getApplicationId())) {
                his.remove(hisAppBean);
                break;
            }
        }

        his.add(0, workAppBean);

        //更新本地的最近使用
        UserManager.getInstance().saveHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId(), his);

        // Inserting "-1" at the front shifts every tab right by one, so the saved index is raised
        // to keep the same module selected. A selected index 2 becomes 3.
        int tempAppClassifySelectedIndex = appClassifySelectedIndex;


        //如果moduleBeans没有最近使用，则将最近使用置顶
        if (moduleBeans.isEmpty() || !moduleBeans.get(0).getId().equals("-1")) {
            WorkAppModuleBean workAppModuleBean = new WorkAppModuleBean();
            workAppModuleBean.setId("-1");
            workAppModuleBean.setModuleName("最近使用");
            moduleBeans.add(0, workAppModuleBean);
            tempAppClassifySelectedIndex++;
            mCommonNavigatorAdapter.notifyDataSetChanged();
        }


        // Points the indicator at the possibly shifted index.
        appClassifySelectedIndex = tempAppClassifySelectedIndex;
        mViewBinding.miAllApp.onPageSelected(appClassifySelectedIndex);
        mViewBinding.miAllApp.onPageScrolled(appClassifySelectedIndex, 0.0f, 0);

        // Only when the recent tab itself is selected is the list redrawn from history, without a
        // network request.
        if(tempAppClassifySelectedIndex==0){
            //当前处于最近使用页面，刷新显示
            displayAppDatas(moduleBeans.get(appClassifySelectedIndex), false);
        }


    }


    private void showAppClassifyWindow() {
        if (null == appClassifyWindow) {
            // First open builds the window from the module list in workSpaceNetData. With no data
            // or no module list, nothing opens.
            WorkSpaceNetBean workSpaceNetBean = mViewModel.workSpaceNetData.getValue();
            if (null == workSpaceNetBean || workSpaceNetBean.getWmoduleModelList() == null) {
                return;
            }
            workAppClassifyBeans = workSpaceNetBean.getWmoduleModelList();
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.work_popupwindow_app_classify, null);
            LinearLayout llParent = view.findViewById(R.id.ll_parent);
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appClassifyWindow.dismiss();
                }
            });

            RecyclerView rvClassify = view.findViewById(R.id.rv_classify);
            // Categories are shown in a two-column grid.
            rvClassify.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

            //设置分类
            workAppClassifyAdapter = new WorkAppClassifyAdapter(appClassifySelectedIndex);
            workAppClassifyAdapter.setOnItemClickListener(new WorkAppClassifyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The picked position is applied to the tab strip as well, then that module
                    // loads with a network request.
                    appClassifySelectedIndex = position;
                    mViewBinding.miAllApp.onPageSelected(position);
                    mViewBinding.miAllApp.getNavigator().onPageScrolled(position, 0.0f, 0);
                    displayAppDatas(workAppClassifyBeans.get(position), true);
                    appClassifyWindow.dismiss();
                }
            });

            //重置selection
            if (appClassifySelectedIndex < workAppClassifyBeans.size()) {
                for (WorkAppModuleBean workAppModuleBean : workAppClassifyBeans) {
                    workAppModuleBean.setSelected(false);
                }
                workAppClassifyBeans.get(appClassifySelectedIndex).setSelected(true);
            }

            workAppClassifyAdapter.setDatas(workAppClassifyBeans);

            rvClassify.setAdapter(workAppClassifyAdapter);

            // Full screen width and wrap-content height, shown centred over the page with the
            // bottom-to-top animation.
            appClassifyWindow = new PopupWindow(ScreenUtils.getScreenWidth(requireActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
            appClassifyWindow.setContentView(view);
            appClassifyWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            appClassifyWindow.setOutsideTouchable(true);
            appClassifyWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            appClassifyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {


                }
            });
        } else {
            //重置selection
            if (appClassifySelectedIndex < workAppClassifyBeans.size()) {
                for (WorkAppModuleBean workAppModuleBean : workAppClassifyBeans) {
                    workAppModuleBean.setSelected(false);
                }
                workAppClassifyBeans.get(appClassifySelectedIndex).setSelected(true);
            }
            workAppClassifyAdapter.setDatas(workAppClassifyBeans);
            workAppClassifyAdapter.setSelectIndex(appClassifySelectedIndex);
        }
        workAppClassifyAdapter.notifyDataSetChanged();

        // Centred over the page's root layout.
        appClassifyWindow.showAtLocation(mViewBinding.cslParent, Gravity.CENTER, 0, 0);


    }

    private void resertAppClassifyWindow() {
        // Forces the next category popup open to rebuild from the new post's data, starting at the
        // first tab.
        appClassifyWindow = null;
        appClassifySelectedIndex = 0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the spinner stops at once. Otherwise it stops in the workSpaceNetData observer
        // when data arrives.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
            mViewBinding.srlRefresh.finishRefresh();
            return;
        }

        mViewModel.getBannerList();
        mViewModel.combinationAppAndOftenAndHis(curPostId, 1);
        // Also asks for fresh unread counts, which arrive as EVENT_TYPE_OLD_MESSAGE_COUNT.
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_MESSAGE_COUNT);
    }

    //改变岗位选择状态
    private void changePostSelectState() {
        // This runs on a workSpaceNetData emission while tempUserPost is set. tempUserPost is
        // cleared once applied, so later emissions do not apply the same choice again.
        if(tempUserPost!=null){
            // currentUserPost ends up as the matching entry from userPosts, selected by post,
            // company and department ids of the entry at selectPosterPos. The label joins all
            // three parts with "-", and the choice is saved through saveLocalPostId.
            currentUserPost=tempUserPost;
            curPostId=currentUserPost.getPostId();
            for (UserPost userPost : userPosts) {
                if (userPost.getPostId().equals(userPosts.get(selectPosterPos).getPostId()) && userPost.getCompanyId().equals(userPosts.get(selectPosterPos).getCompanyId()) && userPost.getDeptId().equals(userPosts.get(selectPosterPos).getDeptId())) {
                    userPost.setSelected(true);
                    currentUserPost=userPost;
                } else {
                    userPost.setSelected(false);
                }

            }
            workPostChoiceAdapter.notifyDataSetChanged();

            String curPost = userPosts.get(selectPosterPos).getCompanyName() + "-"
                    + userPosts.get(selectPosterPos).getDeptName() + "-" + userPosts.get(selectPosterPos).getPostName();

            mViewBinding.tvCurrentPost.setText(curPost);
            UserManager.getInstance().saveLocalPostId(userPosts.get(selectPosterPos));
            tempUserPost = null;
        }

    }

    private void displayAppDatas(WorkAppModuleBean workAppModuleBean, boolean couldNet) {
        //每次切换模块时先把数据清空
        initGroupApp(new ArrayList<>());

        currentMoudleId = workAppModuleBean.getId();
        // The "-1" module has no cache or server list; it shows this post's history as one group.
        if (currentMoudleId.equals("-1")) {
            //如果是最近使用则特殊处理
            List<WorkAppBean> workAppBeans = UserManager.getInstance().getHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId());
            List<GroupWorkAppBean.GroupAppBean> groupAppBeans = new ArrayList<>();
            GroupWorkAppBean.GroupAppBean groupAppBean = new GroupWorkAppBean.GroupAppBean();
            groupAppBean.setTitle("最近使用");

            groupAppBean.setList(workAppBeans);
            groupAppBeans.add(groupAppBean);
            //显示过滤后的数据
            initGroupApp(groupAppBeans);
        }else {
            loadLoacalAllApp();
        }


        // A network reply comes back through the groupAppBeans observer, which draws it only if
        // currentMoudleId still matches. A null module id is sent as "".
        if(couldNet){
            mViewModel.getOfAddAppList("", curPostId, 1, workAppModuleBean.getId() == null ? "" : workAppModuleBean.getId());
        }
    }


    //goto to 编辑常用应用页面
    private void goToEditCommUseApp() {
        // Records a tracking point, then opens the editor with the current post id as extra.
        PointTask.getInstance().addCommonPoint("gzttjcy");
        ARouterHelper.startActivity("/module_work/EditCommonUseAppActivity", "", curPostId);
    }

    //goto to 常用应用排序页面
    private void goToEditSortCommUseApp() {
        // Opens the sort screen for the current post's frequently used apps.
        ARouterHelper.startActivity("/module_work/SortEditCommonUseActivity", "", curPostId);
    }
}
