/*
 * Builds the three contacts home entries and publishes them through a MediatorLiveData for the
 * view to observe. initData creates a contacts entry, a "my organization" entry whose posts are
 * the current user's posts reduced to one per path, and a groups entry, then posts the list in
 * that order. The order matters to ContractSortRecycleAdapter, which routes plain-row taps by
 * position.
 */
package com.zalvavo.module_chat.contract;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserPost;

import java.util.ArrayList;
import java.util.List;

public class ContractViewModel extends CommViewModel {

    private final MediatorLiveData<List<ContractSortBean>> contractSortBeans;

    public ContractViewModel() {

        contractSortBeans = new MediatorLiveData<>();

    }

    public MediatorLiveData<List<ContractSortBean>> getMutableLiveData() {
        return contractSortBeans;
    }




    /**
     * Reads the user's post list from UserManager on each call and replaces the whole published
     * list, so calling it again after the user's posts change refreshes the entries.
     */
    public void initData() {
        ContractSortBean contactsBean = new ContractSortBean();
        contactsBean.setIcon(R.drawable.ic_contract_org_new);
        contactsBean.setName("企业内联系人");

        UserPostContractSortBean myOrgBean = new UserPostContractSortBean();
        myOrgBean.setIcon(R.drawable.ic_my_organization);
        myOrgBean.setName("我的组织");
        //同组织合并
        List<UserPost> orgList = new ArrayList<>();
        List<UserPost> postList = UserManager.getInstance().getUserInfo().getPostList();
        // Keeps only the first post for each path: posts with paths A, A, B give a list of the
        // first A post followed by the B post. The inner scan makes this quadratic in the number
        // of posts.
        for (UserPost userPost : postList) {
            boolean isContain = false;//新建的集合中是否已经包含了
            for (UserPost addedPost : orgList) {
                if (TextUtils.equals(addedPost.getPath(), userPost.getPath())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                orgList.add(userPost);
            }
        }
        myOrgBean.setUserPosts(orgList);

        ContractSortBean groupBean = new ContractSortBean();
        groupBean.setIcon(R.drawable.ic_contract_group_new);
        groupBean.setName("我的群组");

        // Index 2 must stay the group entry because the adapter opens the group list for a tap at
        // position 2.
        List<ContractSortBean> datas = new ArrayList<>();
        datas.add(contactsBean);
        datas.add(myOrgBean);
        datas.add(groupBean);


        contractSortBeans.setValue(datas);//该方法也需要在主线程中使用。

    }

}
