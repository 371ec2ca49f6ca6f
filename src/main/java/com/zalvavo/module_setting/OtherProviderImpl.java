package com.zalvavo.module_setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvavo.module_comm.provider.IOtherProvider;
import com.zalvavo.module_comm.web.CordovaFragment;
import com.zalvavo.module_setting.me.MeFragment;

/**
 * Supplies the Me tab and the web tabs of the main screen through IOtherProvider.
 */
public class OtherProviderImpl implements IOtherProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getMeFragment() {
        return new MeFragment();
    }

    @Override
    public Fragment getCordovaFragment(String url) {
        Fragment fragment = new UrlCordovaFragment();
        Bundle args = new Bundle();
        args.putString(UrlCordovaFragment.KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * CordovaFragment loads nothing before its view exists, so the tab's url travels in the
     * arguments and is loaded once the view is created.
     */
    public static class UrlCordovaFragment extends CordovaFragment {
        static final String KEY_URL = "url";

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
            if (url != null) {
                loadUrl(url);
            }
        }
    }
}
