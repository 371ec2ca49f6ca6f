/*
 * Shows a workspace page: the user's avatar, a title for the current post, a five-column grid of
 * apps built from an AllAppListNewModel, pull-to-refresh, and a popup for switching between the
 * user's posts. initObserver first runs initData to fix the current post and build the popup, then
 * observes the view model's list, posts the cached JSON for the current post and requests a fresh
 * list. Each emission stops the refresh spinner, applies any pending post choice, caches the model
 * per post id, makes sure the "-999" module ends with an "add" entry, and refills the flat list
 * the grid adapter shares. Picking a post in the popup only stores it as pending, and it is
 * committed by the next emission, which may be the cached copy. Events from EventManager trigger
 * reloads, avatar reloads, badge updates or relayout.
 */
package com.zalvavo.module_work;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppFirstModel;
import com.zalvavo.module_comm.model.AppSecondModel;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_work.databinding.FragmentWorkSpaceNewBinding;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class WorkSpaceNewFragment extends CommVmFragment<FragmentWorkSpaceNewBinding, WorkSpaceViewModel> implements OnRefreshListener {

    private static final String TAG = "WorkSpaceNewFragment";
    private UserResponse userResponse;
    /**
     * Flat grid rows; the adapter was built with this same list instance, so the observer clears
     * and refills it in place instead of replacing it.
     */
    private List<WorkFlatNewItem> workModels;
    private WorkFlatNewAdapter workFlatAdapter;


    /**
     * Built once by showPostChoiceWindow during initData; null before that.
     */
    private PopupWindow postChoiceWindow;
    private WorkPostChoiceAdapter workPostChoiceAdapter;
    /**
     * Posts from the user info; their selected flags are changed in place and the popup adapter
     * receives this same list through setDatas.
     */
    private List<UserPost> userPosts;
    /**
     * The post whose apps are shown; its id is the cache key used by saveLocalInfo and
     * loadLocalData.
     */
    private UserPost currentUserPost;
    /**
     * Pending choice from the popup: non-null from the moment a different post is picked until the
     * next list emission commits it.
     */
    private UserPost tempUserPost;
    /**
     * Post id sent with every getAllAppListNew request.
     */
    private String curPostId;
    /**
     * Index in userPosts of the row last picked in the popup; changePostSelectState reads it.
     */
    private int selectPosterPos;

    @Override
    protected void initView() {
        super.initView();
        ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        // A local variable; the field of the same name is only assigned later, in initData.
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        // Joins the non-empty parts with " | ", so company "A", empty department and post "P" give
        // "A | P", and three empty parts leave an empty title.
        String title = "";
        if (!TextUtils.isEmpty(currentUserPost.getCompanyName())) {
            title = currentUserPost.getCompanyName();
        }
        if (!TextUtils.isEmpty(currentUserPost.getDeptName())) {
            if (TextUtils.isEmpty(title)) {
                title = currentUserPost.getDeptName();
            } else {
                title += " | " + currentUserPost.getDeptName();
            }
        }
        if (!TextUtils.isEmpty(currentUserPost.getPostName())) {
            if (TextUtils.isEmpty(title)) {
                title = currentUserPost.getPostName();
            } else {
                title += " | " + currentUserPost.getPostName();
            }
        }
        mViewBinding.tvCurrentPost.setText(title);


        mViewBinding.srlRefresh.setNestedScrollingEnabled(false);
        mViewBinding.srlRefresh.setRefreshHeader(new ChatRefreshHeader(requireActivity()));
        mViewBinding.srlRefresh.setEnableRefresh(true);
        // This fragment is the listener, so pulling down calls onRefresh.
        mViewBinding.srlRefresh.setOnRefreshListener(this);

        // Five columns; each item's width in columns comes from the adapter's getSpanSize through
        // the lookup below.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 5);
        mViewBinding.rvAllApp.setLayoutManager(manager);
        workModels = new ArrayList<>();
        workFlatAdapter = new WorkFlatNewAdapter(requireActivity(), workModels);
        workFlatAdapter.setOnAppClickListener((appBean, position) -> handleAppClick(appBean));
        mViewBinding.rvAllApp.setAdapter(workFlatAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return workFlatAdapter.getSpanSize(position);
            }
        });
        // No item animator, so each notifyDataSetChanged redraws the grid without change
        // animations.
        mViewBinding.rvAllApp.setItemAnimator(null);

    }

    @Override
    protected void initClick() {
        super.initClick();
        // Shared by the post row and the post label: opens the popup 7 dp below the title and
        // turns the arrow from 0 to 180 degrees, with setFillAfter keeping it turned. Turning it
        // back is done by the popup's dismiss listener, so it also happens when the popup closes
        // some other way.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postChoiceWindow == null || !postChoiceWindow.isShowing()) {
                    postChoiceWindow.showAsDropDown(mViewBinding.tvCurrentPost, 0, DensityUtil.dip2px(7));
                    Animation rotateAnimation = new RotateAnimation(
                            0, 180f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    );
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setDuration(200);
                    rotateAnimation.setInterpolator(new AccelerateInterpolator());
                    mViewBinding.ivArrowDown.startAnimation(rotateAnimation);
                } else {
                    postChoiceWindow.dismiss();
                }
            }
        };
        mViewBinding.llCurrentPost.setOnClickListener(onClickListener);
        mViewBinding.tvPost.setOnClickListener(onClickListener);
        mViewBinding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the watermark camera directly, with a tracking page key in the extras.
                Map<String, Object> params = new HashMap<>();
                params.put("params_water_camera_from", Constants.WATER_FROM_DIRECT);
                params.put("point_page", "syxjgztysj");
                ARouterHelper.startActivity("/module_camera/WaterCameraActivity", params);
            }
        });
    }

    @Override
    protected void initObserver() {
        // Must run before the observer and loadLocalData below, because it sets currentUserPost
        // and curPostId, which both rely on.
        initData();
        mViewModel.allAppListNewModel.observe(this, allAppListNewModel -> {
            // Called before the null check so the spinner stops even when a null model arrives.
            mViewBinding.srlRefresh.finishRefresh();
            if (allAppListNewModel == null) {
                return;
            }
            // Runs before saveLocalInfo so a just-committed post change makes the cache key the
            // new post's id.
            changePostSelectState();
            saveLocalInfo(allAppListNewModel);
            workModels.clear();
            List<AppFirstModel> moduleList = allAppListNewModel.getModuleList();

            if (moduleList != null && !moduleList.isEmpty()) {
                AppFirstModel firstModel = moduleList.get(0);
                // The "-999" module holds the common apps; make sure it ends with the "add" entry
                if ("-999".equals(firstModel.getFirModuleId())) {
                    List<AppSecondModel> secModuleList = firstModel.getSecModuleList();
                    if (secModuleList != null && !secModuleList.isEmpty()) {
                        AppSecondModel appSecondModel = secModuleList.get(0);
                        List<WorkAppBean> workAppBeans = appSecondModel.getAppList();
                        if (workAppBeans == null) {
                            workAppBeans = new ArrayList<>();
                        }
                        // Appends "add" only when the last entry is not one already: [x] becomes
                        // [x, add], [x, add] stays as is, and an empty or null list becomes [add].
                        boolean needAddEntry = workAppBeans.isEmpty() || !"add".equals((workAppBeans.get(workAppBeans.size() - 1).getId()));
                        if (needAddEntry) {
                            WorkAppBean workAppBean = new WorkAppBean();
                            workAppBean.setId("add");
                            workAppBeans.add(workAppBean);
                        }
                        // Written back because workAppBeans may be a new list that replaced a null
                        // one.
                        appSecondModel.setAppList(workAppBeans);
                    }
                }
            }
            workModels.addAll(WorkFlatNewItem.flatten(allAppListNewModel, true, null));
            workFlatAdapter.notifyDataSetChanged();
        });

        // The cached copy goes through postValue and reaches the observer on a later main-thread
        // pass; the network request is issued straight after it.
        loadLocalData(currentUserPost);
        mViewModel.getAllAppListNew(curPostId, 1);

        mViewBinding.ivSearch.setOnClickListener(view -> {
            ARouterHelper.startActivity("/module_chat/search/SearchActivity");
        });

    }

    /**
     * Stores the whole model as JSON under a key built from the current post id, overwriting it on
     * every emission.
     */
    private void saveLocalInfo(AllAppListNewModel allAppListNewModel) {
        SpManager.getInstance().putStringValue("key_work_new_local_data_" + currentUserPost.getPostId(), GsonUtil.toJson(allAppListNewModel));
    }

    @Override
    protected WorkSpaceViewModel initViewModel() {
        // Scoped to the hosting activity, so the same view model instance is returned to anything
        // else that asks that activity's provider.
        return new ViewModelProvider(requireActivity()).get(WorkSpaceViewModel.class);
    }

    @Override
    protected FragmentWorkSpaceNewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorkSpaceNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network the spinner is stopped at once; otherwise it stays until the next
        // emission reaches the observer.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
            mViewBinding.srlRefresh.finishRefresh();
            return;
        }
        mViewModel.getAllAppListNew(curPostId, 1);
        // Also asks listeners to refresh message counts alongside the app list.
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_MESSAGE_COUNT);
    }

    /**
     * Applies a pending post choice once data arrives. tempUserPost is then cleared, so later
     * emissions keep the applied post.
     */
    private void changePostSelectState() {
        if (tempUserPost != null) {
            currentUserPost = tempUserPost;
            curPostId = tempUserPost.getPostId();
            // Exactly the posts whose post, company and department ids all equal those of the row
            // at selectPosterPos end up selected. currentUserPost becomes the list's own matching
            // object rather than tempUserPost.
            for (UserPost post : userPosts) {
                if (post.getPostId().equals(userPosts.get(selectPosterPos).getPostId()) &&
                        post.getCompanyId().equals(userPosts.get(selectPosterPos).getCompanyId()) &&
                        post.getDeptId().equals(userPosts.get(selectPosterPos).getDeptId())) {
                    post.setSelected(true);
                    currentUserPost = post;
                } else {
                    post.setSelected(false);
                }
            }
            workPostChoiceAdapter.notifyDataSetChanged();
            // Always joins all three parts with " | ", even when one is empty, unlike the title
            // built in initView.
            mViewBinding.tvCurrentPost.setText(userPosts.get(selectPosterPos).getCompanyName() + " | " + userPosts.get(selectPosterPos).getDeptName() + " | " + userPosts.get(selectPosterPos).getPostName());
            // Persists the committed post through UserManager.
            UserManager.getInstance().saveLocalPostId(userPosts.get(selectPosterPos));
            tempUserPost = null;
        }
    }

    private void initData() {
        userResponse = UserManager.getInstance().getUserInfo();
        // Reads the user info a second time for the post list; it must be non-null, as the loop
        // below iterates it.
        userPosts = UserManager.getInstance().getUserInfo().getPostList();

        currentUserPost = UserManager.getInstance().getCurrentUserPost();
        curPostId = currentUserPost.getPostId();
        // A post counts as current only when its post, company and department ids all match, since
        // the same post id can appear under different companies or departments.
        for (UserPost post : userPosts) {
            if (post.getPostId().equals(currentUserPost.getPostId()) &&
                    post.getCompanyId().equals(currentUserPost.getCompanyId()) &&
                    post.getDeptId().equals(currentUserPost.getDeptId())) {
                post.setSelected(true);
            } else {
                post.setSelected(false);
            }
        }
        // Builds the popup here, so it exists only after initData has run.
        showPostChoiceWindow();
    }

    private void loadLocalData(UserPost userPost) {
        // The cache read below uses the argument, or currentUserPost when the argument is null.
        if (currentUserPost == null && userPost == null) {
            return;
        }
        UserPost post = userPost != null ? userPost : currentUserPost;
        if (post != null) {
            // An empty string is the default when nothing is cached, and then nothing is posted. A
            // cached model goes to the same LiveData as server data, so the observer treats it
            // exactly like a response, including committing a pending post.
            String result = SpManager.getInstance().getStringValue("key_work_new_local_data_" + post.getPostId(), "");
            if (!TextUtils.isEmpty(result)) {
                AllAppListNewModel allAppListNewModel = GsonUtil.fromJson(result, AllAppListNewModel.class);
                mViewModel.allAppListNewModel.postValue(allAppListNewModel);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The allAppListNewModel observer is not removed here; it was registered with the fragment
        // itself as lifecycle owner.
        mViewModel.workAppModuleBeans.removeObservers(this);
        mViewModel.oftenWorkAppBeans.removeObservers(this);
        super.onDestroyView();
    }

    private void showPostChoiceWindow() {
        if (postChoiceWindow == null) {
            // Inflated with no parent because the view becomes the popup's content rather than
            // part of the fragment's layout.
            View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.work_post_choice_popupwindow, null);

            LinearLayout ll_parent = contentView.findViewById(R.id.ll_parent);
            // Tapping the popup's root layout closes it.
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postChoiceWindow.dismiss();
                }
            });

            RecyclerView rvPost = contentView.findViewById(R.id.rv_post);
            rvPost.setLayoutManager(new LinearLayoutManager(requireActivity()));
            workPostChoiceAdapter = new WorkPostChoiceAdapter();
            workPostChoiceAdapter.setOnCheckChangeListener(new WorkPostChoiceAdapter.OnCheckChangeListener() {
                @Override
                public void onChange(int pos) {
                    // The index is stored before the early return; picking the post that is
                    // already selected only closes the popup.
                    selectPosterPos = pos;
                    postChoiceWindow.dismiss();
                    if (userPosts.get(pos).isSelected()) {
                        return;
                    }
                    String postId = userPosts.get(pos).getPostId();
                    tempUserPost = userPosts.get(pos);
                    // Shows the cached apps for the picked post right away and requests fresh
                    // ones; the post is committed in changePostSelectState when either result
                    // arrives.
                    loadLocalData(tempUserPost);
                    resertAppClassifyWindow();
                    mViewModel.getAllAppListNew(postId, 1);
                }
            });
            workPostChoiceAdapter.setDatas(userPosts);
            rvPost.setAdapter(workPostChoiceAdapter);

            // Full screen width with content height. The transparent background, outside-touchable
            // and focusable settings let a tap outside the popup or the back key close it.
            postChoiceWindow = new PopupWindow(ScreenUtils.getScreenWidth(requireActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
            postChoiceWindow.setContentView(contentView);
            postChoiceWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            postChoiceWindow.setOutsideTouchable(true);
            postChoiceWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.TopToBottomWindowAnimation);
            // Turns the arrow back from 180 to 0 degrees on every dismissal, whether it comes from
            // a row pick, a tap on the backdrop, a tap outside or a second tap on the title.
            postChoiceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Animation rotateAnimation = new RotateAnimation(
                            180f, 0,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    );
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

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleAppClick(WorkAppBean appBean) {
        // The "add" entry is the one the observer appends to the common-apps module; it opens the
        // editor instead of an app.
        if ("add".equals(appBean.getId())) {
            goToEditCommUseApp();
            return;
        }

        String application_inlet = appBean.getApplicationInlet();
        // Native inlets open in-app screens; any other inlet, null included, is opened in the HTML
        // activity below.
        if ("native://camera".equals(application_inlet)) {
            ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
        } else if ("native://measure".equals(application_inlet)) {
            ARouterHelper.startActivity("/module_web/MeasureListActivity");
        } else {
            if (application_inlet != null && application_inlet.contains("urlPreviewLoad=1")) {
                if (application_inlet.contains("iconstruct.html")) {
                    if (application_inlet.contains("url=http")) {
                        String pdfUrl = application_inlet.substring(application_inlet.indexOf("url=") + 4);
                        EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_START, pdfUrl));
                    }
                } else {
                    EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_START, application_inlet));
                }

            }
            // The HTML page opens whether or not a preview event was posted.
            Map<String, Object> extras = new HashMap<>();
            extras.put("url_html", application_inlet);
            extras.put("url_is_need_header", true);
            extras.put("isOrigin", appBean.getIsOrigin());
            extras.put("html_from", 1);
            ARouterHelper.startActivity("/module_comm/HtmlActivity", extras);
        }

        // Tracking points are recorded 500 ms later through the grid view's message queue. Memo
        // links add one extra point before the general app-click point, which carries the app id
        // and name.
        mViewBinding.rvAllApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (application_inlet != null) {
                    if (application_inlet.contains("safetyMemo")) {
                        PointTask.getInstance().addCommonPoint("aqbwl", "aqgzt");
                    } else if (application_inlet.contains("qualityMemo")) {
                        PointTask.getInstance().addCommonPoint("jszlbwl", "jsgzt");
                    }
                }
                PointTask.getInstance().addCommonPoint("gztyy", "gzt", appBean.getApplicationId(), appBean.getApplicationName());
            }
        }, 500);
    }

    private void goToEditCommUseApp() {
        PointTask.getInstance().addCommonPoint("gzttjcy");
        // Passes curPostId to the common-apps editor so it edits the list of the post now shown.
        ARouterHelper.startActivity("/module_work/EditCommonUseAppNewActivity", "", curPostId);
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Shows the cached list for the current post, then requests a fresh one.
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN) {
            loadLocalData(currentUserPost);
            mViewModel.getAllAppListNew(curPostId, 1);
        } else if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        } else if (event.getType() == EventConstant.EVENT_TYPE_OLD_MESSAGE_COUNT) {
            // The event's data must be non-null, as its string form is handed to the adapter.
            workFlatAdapter.refreshMessageCount(event.getData().toString());
        } else if (event.getType() == EventConstant.EVENT_TYPE_CLICK_HIS) {
            // Nothing to do for this event here
        } else if (event.getType() == EventConstant.EVENT_POST_BACK_CHANGE) {
            // Takes the post already chosen in UserManager. The title here is joined with "-"
            // instead of " | ", and only cached data is reloaded, with no network request.
            currentUserPost = UserManager.getInstance().getCurrentUserPost();
            curPostId = currentUserPost.getPostId();
            String title = currentUserPost.getCompanyName() + "-" + currentUserPost.getDeptName() + "-" + currentUserPost.getPostName();;
            mViewBinding.tvCurrentPost.setText(title);
            loadLocalData(currentUserPost);
        } else if (event.getType() == EventConstant.EVENT_REFRESH_APP) {
            // Skips the request when no post id is known yet.
            if (curPostId != null) {
                mViewModel.getAllAppListNew(curPostId, 1);
            }
        } else if (event.getType() == EventConstant.EVENT_SCREEN_CHANGE) {
            if (workFlatAdapter != null) {
                // The adapter may not exist yet if the event arrives before initView has run.
                workFlatAdapter.screenChange();
            }
        }
    }

    /**
     * Moves an app to the front of the stored history for the current user and post: with history
     * [a, b, c], clicking c gives [c, a, b], and a new app d gives [d, a, b, c].
     */
    private void changeData(WorkAppBean workAppBean) {
        if (currentUserPost == null) {
            return;
        }
        List<WorkAppBean> his = UserManager.getInstance().getHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId());
        for (WorkAppBean appBean : his) {
            if (appBean.getApplicationId().equals(workAppBean.getApplicationId())) {
                // Removes only the first entry with the same application id. The break right after
                // remove ends the for-each before its iterator is used again on the changed list.
                his.remove(appBean);
                break;
            }
        }
        his.add(0, workAppBean);
        UserManager.getInstance().saveHis(UserManager.getInstance().getUserInfo().getUserId(), currentUserPost.getPostId(), his);
    }

    private void resertAppClassifyWindow() {
    }
}
