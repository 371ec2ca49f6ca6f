/*
 * Lists the devices from SinglePawnActivity.singlePawnResponse under three tabs: all, online and
 * offline. Each load splits the device list into two derived lists. tabData keeps the three lists
 * in tab order, so a tab position indexes straight into it. onCreateView builds the lists, adapter
 * and tabs; reloadData rebuilds the lists from the current response and refreshes the adapter and
 * tab counts; tapping a row opens DeviceDetailActivity.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.singlepawn.bean.DeviceInfoBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends Fragment implements ItemAdaptor.ItemClickListener {
    private List<DeviceInfoBean> dataSource = new ArrayList<>();
    private List<DeviceInfoBean> onLineDataSource = new ArrayList<>();
    private List<DeviceInfoBean> offLineDataSource = new ArrayList<>();
    /**
     * Index 0 holds all devices, 1 online and 2 offline, matching the order in which the tabs are
     * added.
     */
    private List<List<DeviceInfoBean>> tabData = new ArrayList<>();
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private ItemAdaptor itemAdaptor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device_list, null);

        // Needs singlePawnResponse set before the view is created; a null content list becomes an
        // empty list.
        dataSource = SinglePawnActivity.singlePawnResponse.getContent() != null ? SinglePawnActivity.singlePawnResponse.getContent() : new ArrayList<>();

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        itemAdaptor = new ItemAdaptor(getActivity(), dataSource, this);
        recyclerView.setAdapter(itemAdaptor);

        // Fields outlive the view, so the derived lists are cleared before refilling when the view
        // is created again.
        onLineDataSource.clear();
        offLineDataSource.clear();
        tabData.clear();

        for (DeviceInfoBean bean : dataSource) {
            // A device counts as online only when onlineApp parses to 1. Null, empty or any other
            // number counts as offline, and a non-empty non-numeric value throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(bean.getOnlineApp()) && Integer.parseInt(bean.getOnlineApp()) == 1) {
                onLineDataSource.add(bean);
            } else {
                offLineDataSource.add(bean);
            }
        }

        tabData.add(dataSource);
        tabData.add(onLineDataSource);
        tabData.add(offLineDataSource);

        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        // Tab titles carry counts: with 5 devices of which 3 report 1, they read all(5), online(3)
        // and offline(2).
        tabLayout.addTab(tabLayout.newTab().setText("所有(" + dataSource.size() + ")"));
        tabLayout.addTab(tabLayout.newTab().setText("在线(" + onLineDataSource.size() + ")"));
        tabLayout.addTab(tabLayout.newTab().setText("离线(" + offLineDataSource.size() + ")"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab swaps the adapter to the list at the same position in tabData.
                itemAdaptor.setList(tabData.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return root;
    }

    /**
     * Returns without change if no response is loaded; otherwise it rebuilds the three lists and
     * tabData in the same order as onCreateView. It must run after onCreateView, since it uses
     * itemAdaptor and tabLayout.
     */
    public void reloadData() {
        if (SinglePawnActivity.singlePawnResponse == null) {
            return;
        }
        dataSource.clear();
        onLineDataSource.clear();
        offLineDataSource.clear();
        tabData.clear();
        dataSource = SinglePawnActivity.singlePawnResponse.getContent() != null ? SinglePawnActivity.singlePawnResponse.getContent() : new ArrayList<>();

        for (DeviceInfoBean bean : dataSource) {
            if (!TextUtils.isEmpty(bean.getOnlineApp()) && Integer.parseInt(bean.getOnlineApp()) == 1) {
                onLineDataSource.add(bean);
            } else {
                offLineDataSource.add(bean);
            }
        }

        tabData.add(dataSource);
        tabData.add(onLineDataSource);
        tabData.add(offLineDataSource);

        // The adapter gets the list for whichever tab is currently selected, so a reload does not
        // change tabs.
        itemAdaptor.setList(tabData.get(tabLayout.getSelectedTabPosition()));
        // Tabs 0 to 2 already exist from onCreateView; only their count labels change.
        tabLayout.getTabAt(0).setText("所有(" + dataSource.size() + ")");
        tabLayout.getTabAt(1).setText("在线(" + onLineDataSource.size() + ")");
        tabLayout.getTabAt(2).setText("离线(" + offLineDataSource.size() + ")");

    }

    @Override
    public void itemClick(DeviceInfoBean bean) {
        // Only devices with non-empty lat and lng open the detail screen, which parses both
        // values; other devices get a not-initialized toast.
        if (bean.getLat() != null && bean.getLat().length() > 0 && bean.getLng() != null && bean.getLng().length() > 0) {
            Intent intent = new Intent();
            // The cast requires DeviceInfoBean to be Parcelable; DeviceDetailActivity reads it
            // back under the same "device" key.
            intent.putExtra("device", (Parcelable) bean);
            intent.setClass(getActivity(), DeviceDetailActivity.class);
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "当前设备未初始化。", Toast.LENGTH_SHORT).show();
        }
    }
}
