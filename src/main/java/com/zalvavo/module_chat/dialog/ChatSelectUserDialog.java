/*
 * Presents a full-height, undimmed panel that slides in from the right and lists users the caller
 * can pick from. onCreateView creates the handler, fills a local user list, binds it to
 * ChatSelectUserAdapter and reports the tapped user through OnSelectChangeListener before closing.
 * Typing in the search box is debounced: each edit reschedules a shared Runnable on the handler,
 * and after a quiet second that Runnable sends a message that ends in dealSearch.
 */
package com.zalvavo.module_chat.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.ChatSelectUserAdapter;
import com.zalvavo.module_lib.utils.DensityUtil;

import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.userinfo.db.model.User;

import java.util.ArrayList;
import java.util.List;

public class ChatSelectUserDialog extends DialogFragment {
    /**
     * Created in onCreateView before the text watcher is attached. The runnable reads it only when
     * run, so it must be set before the first edit.
     */
    private SearchHandler handler;
    private OnSelectChangeListener onSelectChangeListener;

    private final int margin = 0;
    /**
     * Filled by initDatas and indexed by the adapter's click position, so adapter positions map
     * straight into this list.
     */
    private List<User> datas;
    private final int delayTime = 1000;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        handler = new SearchHandler();
        View view = inflater.inflate(R.layout.chat_dialog_from_user, container, false);
        EditText etSearch = view.findViewById(R.id.et_search);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择");
        ivBack.setOnClickListener(v -> {
            dismiss();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending runnable before reposting keeps a single timer. Typing at 0
                // ms, 400 ms and 900 ms cancels the first two posts, and the search runs once at
                // 1900 ms.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, delayTime);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // initDatas must run before setDatas below; otherwise datas is still null when the adapter
        // and the click handler use it.
        initDatas();
        ChatSelectUserAdapter adapter = new ChatSelectUserAdapter(requireActivity());
        adapter.setOnItemClickListener(position -> {
            // Without a listener the tap is ignored and the dialog stays open.
            if(onSelectChangeListener != null){
                onSelectChangeListener.onSelectChange(datas.get(position));
                dismiss();
            }
        });

        adapter.setDatas(datas);
        rvContent.setAdapter(adapter);

        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // No dim and a MATCH_PARENT height make the panel cover the screen instead of sitting
            // as a short bottom sheet.
            lp.dimAmount = 0f;
            lp.gravity = Gravity.BOTTOM;
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.RightToLeftWindowAnimation);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCancelable(true);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener){
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener{
        void onSelectChange(User user);
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only forwards to the handler as message 0; handleMessage ignores the message
            // contents.
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Uses the no-argument Handler constructor, which binds to the looper of the thread that
     * creates it, here the thread running onCreateView.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dealSearch();
        }
    }

    private void dealSearch() {

    }

    private void initDatas() {
        // Builds a fresh list of four users from the fixed name array, each given the same
        // portrait URL. The loop bound of 4 matches the array length.
        datas = new ArrayList<>();
        String[] names = {"张三", "李四", "王五", "赵六"};
        for (int i = 0; i < 4; i++) {
            String name = names[i];
            User user = new User();
            user.name = name;
            user.portraitUrl = "https://images.example:9000/app/workbench/applicationInfo/01/01.png";
            datas.add(user);
        }
    }
}
