/*
 * Renders post rows in two layouts and moves each parent's child row in and out of the shared data
 * list. convert binds a parent with a title, plus a background and arrow that reflect whether its
 * child is currently in the list. It binds a child with department and post text, each prefixed by
 * a main or concurrent icon. Tapping a parent calls toogle, which turns the layout position into a
 * data index by subtracting the header count, then removes or inserts the child directly after the
 * parent.
 */
package com.zalvavo.module_setting.info;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_comm.utils.SpanUtils;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_setting.R;

import java.util.List;

public class UserInfoAdapter extends BaseMultiItemQuickAdapter<UserInfoPost, BaseViewHolder> {

    private final String TAG = UserInfoAdapter.class.getSimpleName();

    public UserInfoAdapter(List<UserInfoPost> data) {
        super(data);
        //添加布局
        addItemType(UserInfoPost.TYPE_PARENT, R.layout.setting_post_parent);
        addItemType(UserInfoPost.TYPE_CHILD, R.layout.setting_post_child);

    }

    /**
     * Must equal the number of header views, which the activity sets; otherwise the toggle indices
     * shift.
     */
    private int headerCount = 0;


    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoPost item) {
        if (item.getItemType() == UserInfoPost.TYPE_PARENT) {
            helper.setText(R.id.name, item.getName());
            LogUtil.D(TAG, "position==" + helper.getLayoutPosition());
            //底部背景
            if (mData.contains(item.getChild())) {
                helper.getView(R.id.root).setBackgroundResource(R.drawable.setting_white_bc_top_corner);
            } else {
                helper.getView(R.id.root).setBackgroundResource(R.drawable.shape_rectangle_white_8dp);
            }
            //展开收起图标的方向
            helper.getView(R.id.img).setRotation(mData.contains(item.getChild()) ? 0 : 180);
            helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one header, a parent at layout position 3 maps to data index 2, and its
                    // child sits at index 3.
                    toogle(item, helper.getLayoutPosition() - headerCount);
                }
            });


        } else {//childe
            TextView dept = helper.getView(R.id.dept);
            TextView post = helper.getView(R.id.post);
            SpanUtils.with(dept).appendImage(item.isMain() ? R.drawable.icon_post_main : R.drawable.icon_post_concurrently, 2)
                    .append(" ")
                    .append(item.getDeptName())
                    .create();

            SpanUtils.with(post).appendImage(item.isMain() ? R.drawable.icon_post_main : R.drawable.icon_post_concurrently, 2)
                    .append(" ")
                    .append(item.getPostName())
                    .create();
        }
    }

    private void toogle(UserInfoPost item, int position) {

        if (mData.contains(item.getChild())) {
            //需要折叠
            mData.remove(position + 1);
            notifyDataSetChanged();

        } else {
            //需要展开
            mData.add(position + 1, item.getChild());
            notifyDataSetChanged();
        }


    }


}
