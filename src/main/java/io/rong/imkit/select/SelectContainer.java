/*
 * A LinearLayout that inflates one text view and attaches a SelectTextHelper to it, giving
 * handles, a magnifier and a copy action. A long click broadcasts a dismiss to every container,
 * selects all, and then posts a delayed CustomPop whose copy item writes the last selected text to
 * the clipboard. Each instance registers itself on the shared SelectTextEventBus in its
 * constructor and resets its selection when a dismiss event arrives. This is how opening one
 * selection closes the others.
 */
package io.rong.imkit.select;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageItemLongClickBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectContainer extends LinearLayout {

    /**
     * Created in the constructor from contentTv and used by both the reset runnable and the event
     * handler.
     */
    private SelectTextHelper selectTextHelper;

    private final TextView contentTv;

    /**
     * Optional veto: when it returns true, postShowCustomPop shows no pop.
     */
    private onLongClickListener longClickListener;

    private MessageItemLongClickBean bean;
    /**
     * The last text reported by onTextSelected. Both copy actions read it, so they copy the most
     * recent selection rather than reading the view again.
     */
    private String selectContent;

    public void setLongClickListener(onLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setBean(MessageItemLongClickBean bean) {
        this.bean = bean;
    }

    public interface onLongClickListener {
        boolean onLong();
    }

    public SelectContainer(Context context) {
        this(context, null);
    }

    public SelectContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Removing any pending showPop before posting means repeated calls collapse into one pop. For
     * example, calls at 0 ms and 50 ms with a duration of 100 show a single pop at 150 ms.
     */
    public void postShowCustomPop(long duration) {

        // The listener may consume the long click; only show the pop when it does not
        if (longClickListener != null) {
            if (!longClickListener.onLong()) {
                contentTv.removeCallbacks(showPop);
                contentTv.postDelayed(showPop, duration);
            }
        } else {
            contentTv.removeCallbacks(showPop);
            contentTv.postDelayed(showPop, duration);
        }

    }

    /**
     * Uses the same debounce as postShowCustomPop, so only the latest reset request runs.
     */
    private void postReset(long duration) {
        contentTv.removeCallbacks(resetPop);
        contentTv.postDelayed(resetPop, duration);
    }

    private Runnable resetPop = new Runnable() {
        @Override
        public void run() {
            if (selectTextHelper != null) {
                selectTextHelper.reset();
            }
        }
    };


    /**
     * Each run builds a new CustomPop anchored to contentTv rather than reusing an earlier one.
     */
    private Runnable showPop = new Runnable() {
        @Override
        public void run() {

            CustomPop customPop = new CustomPop(getContext(), contentTv, true);

            customPop.addItem(R.drawable.ic_msg_copy, "复制", new CustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    // The dismiss is broadcast before copying, so every registered container, this
                    // one included, resets its selection and pops.
                    SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(selectContent, selectContent);
                    clipboard.setPrimaryClip(clipData);
                    ToastUtil.getInstance().showLeftToast("复制成功");
                }
            });

            customPop.show();

        }

    };

    /**
     * contentTv must be found after the inflate and before the helper is built, because the
     * builder takes it as its target.
     */
    public SelectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_select_container, this);

        contentTv = findViewById(R.id.tv);

        // Select-all mode with the helper's own pop suppressed on select-all, so the CustomPop
        // posted from onSelectAllShowCustomPop is what appears.
        selectTextHelper = new SelectTextHelper
                .Builder(contentTv)
                .setCursorHandleColor(ContextCompat.getColor(context, R.color.main_color))
                .setCursorHandleSizeInDp(22)
                .setSelectedColor(Color.parseColor("#4D39A6FF"))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .setSelectTextLength(2)
                .setPopDelay(100)
                .addItem(R.drawable.chat_ic_copy, "复制", new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(selectContent, selectContent);
                        clipboard.setPrimaryClip(clipData);
                        ToastUtil.getInstance().showLeftToast("复制成功");
                    }
                })
                .build();

        selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListenerImpl() {

            @Override
            public void onLongClick(View v) {
                super.onLongClick(v);
                // Other containers are cleared first, then selecting everything here leads to
                // onSelectAllShowCustomPop.
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                selectTextHelper.selectAll();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                super.onSelectAllShowCustomPop();
                // The 100 ms delay goes through postShowCustomPop, so the long-click listener can
                // still veto it.
                postShowCustomPop(100);
            }

            @Override
            public void onTextSelected(CharSequence content) {
                super.onTextSelected(content);
                LogUtil.D("选择", content.toString());
                selectContent = content.toString();
            }

            @Override
            public void onReset() {
                super.onReset();
                // handleSelector handles only two event types, so dismissOperatePop does not reset
                // this container.
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismissCustomPop() {
                super.onDismissCustomPop();

                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onClick(View v, CharSequence originalContent) {
                super.onClick(v, originalContent);
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
            }

        });

        // Guarding with isRegistered keeps a second register call from adding this instance to the
        // bus again.
        if (!SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
        }

    }


    /**
     * Runs on the main thread. dismissAllPop resets at once, while dismissAllPopDelayed resets
     * after 130 ms through postReset. Any other type, such as dismissOperatePop, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {

        String type = event.getType();

        switch (type) {

            case "dismissAllPop":
                selectTextHelper.reset();
                break;
            case "dismissAllPopDelayed":
                postReset(130);
                break;
        }

    }

    /**
     * Callers set the message text through this view, which the selection helper works on.
     */
    public TextView getContentTv() {
        return contentTv;
    }
}
