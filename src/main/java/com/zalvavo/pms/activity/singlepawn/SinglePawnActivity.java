/*
 * Screen for one response's devices, with a two-tab pager (map, then list) and a search box.
 * onCreate stores the intent's parcelable response in the static singlePawnResponse, which both
 * fragments read, and fills singlePawnOriResponse as the unfiltered source. Typing, or a search
 * action from the keyboard, filters the unfiltered list by device id or project name. The result
 * goes into singlePawnResponse, and then the list fragment is told to reload. onDestroy clears the
 * shared response, and getResources applies the app's font scale on each call.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.MyOldApp;
import com.zalvavo.pms.activity.singlepawn.bean.DeviceInfoBean;
import com.zalvavo.pms.activity.singlepawn.bean.SinglePawnResponse;
import com.zalvavo.pms.util.Constants;
import com.zalvavo.pms.util.SerializableUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SinglePawnActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * What the fragments display; the search handlers replace its content list with each new
     * filter result.
     */
    public static SinglePawnResponse singlePawnResponse;
    /**
     * Every filter reads from this list, so narrowing a search from "a" to "ab" and back to "a"
     * restores the wider match.
     */
    public static SinglePawnResponse singlePawnOriResponse;

    private ImageButton back;

    private EditText searchBtn;

    private RelativeLayout searchLay;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Titles are looked up by pager position, so their order must match the fragments list: map at
     * 0, list at 1.
     */
    private String[] tabTiles = {"地图", "列表"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later read sees null; MapFragment then falls back to an empty list.
        singlePawnResponse = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        setContentView(R.layout.activity_single_pawn);

        singlePawnResponse  = getIntent().getParcelableExtra("single_pawn_info");
        singlePawnOriResponse = SerializableUtils.copy(singlePawnResponse);

        back = findViewById(R.id.head_back);
        back.setOnClickListener(this);

        searchBtn = findViewById(R.id.search_top);
        searchLay = findViewById(R.id.search_Lay);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_layout_view);

        // Position 0 is the map and position 1 is the list, matching tabTiles and the tab listener
        // below.
        List<Fragment> fragments = new ArrayList<>();
        MapFragment mapFragment = new MapFragment();
        DeviceListFragment deviceListFragment = new DeviceListFragment();
        fragments.add(mapFragment);
        fragments.add(deviceListFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()){

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTiles[position];
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The search bar is hidden on the map tab (position 0) and shown on every other tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0) {
                    searchLay.setVisibility(View.GONE);
                }else {
                    searchLay.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });


        searchBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the change arguments, so it is lowercased and
                // trimmed before matching.
                String key = searchBtn.getText().toString().toLowerCase().trim();
                if(key.isEmpty()) {
                    // An empty key resets singlePawnResponse to a SerializableUtils copy of the
                    // unfiltered response, giving back the full list.
                    singlePawnResponse = SerializableUtils.copy(singlePawnOriResponse);
                    deviceListFragment.reloadData();
                }else {
                    List<DeviceInfoBean> content = new ArrayList<>();
                    for (int i = 0; i < singlePawnOriResponse.getContent().size(); i++) {
                        DeviceInfoBean bean = singlePawnOriResponse.getContent().get(i);
                        // Case-insensitive substring match: key "ab" matches device id "XAB-1". A
                        // device with a null id or project name makes this line throw.
                        if(bean.getDevIdno().toLowerCase().trim().contains(key) || bean.getProjectName().toLowerCase().trim().contains(key)) {
                            content.add(bean);
                        }
                    }
                    singlePawnResponse.setContent(content);
                    // Only the list fragment reloads; markers already on the map are not rebuilt
                    // by a search.
                    deviceListFragment.reloadData();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchBtn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike typing, this path runs only when a key event is present. It uses the same
                // case-insensitive substring match as typing.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {

                        // An empty key here keeps every device, since contains("") is true for any
                        // string.
                        String key = searchBtn.getText().toString().toLowerCase().trim();
                        List<DeviceInfoBean> content = new ArrayList<>();
                        for (int i = 0; i < singlePawnOriResponse.getContent().size(); i++) {
                            DeviceInfoBean bean = singlePawnOriResponse.getContent().get(i);
                            if(bean.getDevIdno().toLowerCase().trim().contains(key) || bean.getProjectName().toLowerCase().trim().contains(key)) {
                                content.add(bean);
                            }
                        }
                        singlePawnResponse.setContent(content);
                        deviceListFragment.reloadData();
                    }
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is handled, and it closes the screen.
        if(id == R.id.head_back) {
            finish();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = MyOldApp.getFontScale();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
