/*
 * Personal-info screen built on a RecyclerView. Its header shows the avatar, name, phone,
 * signature and an HCM link, and expandable rows for the user's posts follow below it. initView
 * builds the adapter and header. initObserver subscribes to the view model's user and signature
 * LiveData, then starts both loads. acceptEvent reloads the avatar or the signature when a
 * matching event arrives. Taps in the header open the avatar screen, or open a web page through
 * the router.
 */
package com.zalvavo.module_setting.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.config.UrlConfig;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.SettingActivityUserInfoBinding;
import com.zalvavo.module_setting.head.HeadImageActivity;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.message.ShaderRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class UserInfoActivity extends CommVmActivity<SettingActivityUserInfoBinding, UserInfoViewModel> {

    private UserInfoAdapter adapter;

    private View headView;

    /**
     * Backing list shared with the adapter, which also inserts and removes rows in it on expand
     * and collapse, so both must keep using this same instance.
     */
    private final List<UserInfoPost> postList = new ArrayList<>();

    /**
     * Numbers the secondary-post labels: it starts at 1 and rises by one per secondary post,
     * giving 兼职1, 兼职2 and so on.
     */
    private int index = 1;

    private final String TAG = UserInfoActivity.class.getSimpleName();

    @Override
    protected SettingActivityUserInfoBinding initViewBinging() {
        return SettingActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserInfoViewModel initViewModel() {
        return new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    @Override
    protected void initObserver() {
        // This callback reads headView without a null check, so the header must already exist when
        // user info arrives.
        mViewModel.userInfo().observe(this, new Observer<UserResponse>() {
            @Override
            public void onChanged(UserResponse userResponse) {
                //显示用户的信息
                TextView name_value = headView.findViewById(R.id.name_value);
                name_value.setText(userResponse.getUserName());
                TextView phone_value = headView.findViewById(R.id.phone_value);
                phone_value.setText(userResponse.getMobile());
                // The avatar URL comes from UserManager's stored user, not from the response just
                // delivered.
                ImageEngine.getInstance().loadAvatar(UserInfoActivity.this, UserManager.getInstance().getUserInfo().getAvatar(), (ShaderRoundImageView) headView.findViewById(R.id.head));

                //显示岗位信息
                List<UserPost> postList = userResponse.getPostList();
                for (UserPost post : postList) {
                    if (post.getIsMain().equals("1")) {
                        //主岗
                        UserInfoPost entity = new UserInfoPost(UserInfoPost.TYPE_PARENT, "主职", post.getPostName(), post.getDeptName());
                        UserInfoPost childEntity = new UserInfoPost(UserInfoPost.TYPE_CHILD, post.getPostName(), post.getDeptName());
                        childEntity.setMain(true);
                        entity.setChild(childEntity);
                        // Adding the child first and then the parent, both at index 0, leaves
                        // parent then child at the top. The main post is therefore shown expanded
                        // and ahead of all others, even when the server lists a secondary post
                        // before it.
                        UserInfoActivity.this.postList.add(0, childEntity);
                        UserInfoActivity.this.postList.add(0, entity);

                    } else {
                        //兼岗
                        UserInfoPost entity = new UserInfoPost(UserInfoPost.TYPE_PARENT, "兼职" + index, post.getPostName(), post.getDeptName());
                        UserInfoPost childEntity = new UserInfoPost(UserInfoPost.TYPE_CHILD, post.getPostName(), post.getDeptName());
                        childEntity.setMain(false);
                        entity.setChild(childEntity);
                        // Secondary posts enter collapsed, with only the parent row; the adapter
                        // inserts the child when the row is tapped.
                        UserInfoActivity.this.postList.add(entity);
                        index++;
                    }
                }
                // The list is refreshed once, after every post has been added.
                adapter.notifyDataSetChanged();

            }
        });

        mViewModel.signImage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The signature arrives as Base64 text. BitmapFactory returns null for bytes it
                // cannot decode, and setting a null bitmap clears the image.
                byte[] bytes = Base64.decode(s, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (headView != null)
                    ((ImageView) headView.findViewById(R.id.sign)).setImageBitmap(bitmap);
            }
        });

        // Both loads start only after both observers are registered. User info is set at once,
        // while the signature arrives later from the network.
        mViewModel.loadUserInfo();
        mViewModel.loadSignImage();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // A reload-head event refreshes only the header avatar from the stored user; a
        // refresh-sign event requests the signature again.
        if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            if (headView != null)
                ImageEngine.getInstance().loadAvatar(this, UserManager.getInstance().getUserInfo().getAvatar(), ((ImageView) headView.findViewById(R.id.head)));
        } else if (event.getType() == EventConstant.EVENT_REFRESH_SIGN_IMAGE) {
            if (mViewModel != null)
                mViewModel.loadSignImage();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView("个人信息", () -> UserInfoActivity.this.finish());
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserInfoAdapter(postList);
        addHeadView();
        // Counts the header just added, 1 here. The adapter subtracts this from layout positions
        // to get indices into postList.
        int headCount = adapter.getHeaderLayoutCount();
        LogUtil.D(TAG, "添加头部的个数" + headCount);
        adapter.setHeaderCount(headCount);//把头部算进去
        mViewBinding.rv.setAdapter(adapter);
    }

    private void addHeadView() {
        // Inflated with the RecyclerView as parent but not attached, so it gets matching layout
        // params before the adapter adds it as a header.
        headView = LayoutInflater.from(this).inflate(R.layout.setting_post_head, mViewBinding.rv, false);
        headView.findViewById(R.id.head).setOnClickListener((v) -> {
            changeHead();
        });
        headView.findViewById(R.id.arrow).setOnClickListener((v) -> {
            changeHead();
        });
        headView.findViewById(R.id.head_label).setOnClickListener(v -> changeHead());

        headView.findViewById(R.id.sign).setOnClickListener((v) -> {
            changeSign();
        });
        headView.findViewById(R.id.arrow_sign).setOnClickListener((v) -> {
            changeSign();
        });
        headView.findViewById(R.id.sign_label).setOnClickListener(v -> changeSign());

        headView.findViewById(R.id.hcm_label).setOnClickListener(v -> changeHcm());
        headView.findViewById(R.id.arrow_hcm).setOnClickListener(v -> changeHcm());

        // The HCM row is hidden for relative users and shown for everyone else.
        headView.findViewById(R.id.hcm_group).setVisibility(UserManager.getInstance().isRelativeUser() ? View.GONE : View.VISIBLE);

        adapter.addHeaderView(headView);
    }

    private void changeHcm() {
        UserResponse userInfo = UserManager.getInstance().getUserInfo();
        // With no stored user there is nothing to build the URL from, so the tap does nothing.
        if (userInfo == null) return;

        String hcmUrl = UrlConfig.getHCMInfoUrl(userInfo.getUserCode(), userInfo.getUserCodeNew(), userInfo.getUserId());

        //跳转页面
        Map<String, Object> expandParams = new HashMap<>();
        expandParams.put("url_html", hcmUrl);
        expandParams.put("url_is_need_header", true);
        // Opens the shared HTML screen by route with its header turned on; changeSign uses the
        // same route with the header turned off.
        ARouterHelper.startActivity("/module_comm/HtmlActivity", expandParams);

    }

    private void changeHead() {
        startActivity(new Intent(this, HeadImageActivity.class));
    }

    private void changeSign() {
        // The signature page URL takes no user fields.
        String signUrl = UrlConfig.getSignUrl();
        //跳转页面
        Map<String, Object> expandParams = new HashMap<>();
        expandParams.put("url_html", signUrl);
        expandParams.put("url_is_need_header", false);
        ARouterHelper.startActivity("/module_comm/HtmlActivity", expandParams);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The status bar takes the same light gray color as the page, and the dark-mode helper is
        // applied after it.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }


}
