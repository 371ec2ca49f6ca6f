/*
 * A card's title strip: a LinearLayout that inflates one TextView, keeps its inflated text color,
 * and pads itself over a card background. setContent fills the text, text color and background
 * color from the title model. Selection and copy are turned on only through setUiMessage, which
 * builds a SelectTextHelper on the title and subscribes this view to the shared
 * SelectTextEventBus. Dismiss events then travel over that bus between card items, so opening a
 * selection or pressing a button closes the others. Delayed Runnables posted on the title show the
 * copy popup or reset the selection.
 */
package io.rong.imkit.message.child;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.R;
import io.rong.imkit.message.CardUtil;
import io.rong.imkit.message.CommCardModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.select.CustomPop;
import io.rong.imkit.select.SelectTextEvent;
import io.rong.imkit.select.SelectTextEventBus;
import io.rong.imkit.select.SelectTextHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommCardTitleItem extends LinearLayout {
    private final TextView title;
    /**
     * Text color from the inflated layout, captured before setContent can change it; setContent
     * reuses it as the default color argument.
     */
    private final int titleColor;
    /**
     * Last text reported by onTextSelected; both copy actions put this value on the clipboard, so
     * it stays null until a selection has been made.
     */
    private String selectContent;
    /**
     * Null unless setCopy has run; the reset paths and onAttachedToWindow check it.
     */
    private SelectTextHelper selectTextHelper;
    public void setUiMessage(UiMessage uiMessage){
        // Copy is turned on when the message is null or its target id starts with "00281"; any
        // other message leaves the title non-selectable, and a view already turned on is never
        // turned off here.
        if(uiMessage==null|| uiMessage.getTargetId().startsWith("00281")){
            setCopy(getContext());
        }
    }
    public CommCardTitleItem(Context context) {
        this(context, null);
    }

    public CommCardTitleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardTitleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.comm_message_title_item, this);
        title = (TextView) findViewById(R.id.title);
        titleColor = title.getCurrentTextColor();
        int dp5 = SmartUtil.dp2px(5f);
        int dp8 = SmartUtil.dp2px(8f);
        // 10dp left and right, 8dp top and bottom, converted to pixels for the current density.
        setPadding(dp5 * 2, dp8, dp5 * 2, dp8);
        // This background must be a GradientDrawable, because setContent casts it to one.
        setBackgroundResource(R.drawable.chat_bg_card_title);
    }
/**
 * Builds the selection helper on the title with select-all and a single copy item, routes its
 * callbacks into SelectTextEventBus, and subscribes this view to SelectTextEvent.
 */
private void  setCopy(Context context){
    selectTextHelper = new SelectTextHelper.Builder(title)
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
                    // Closes every selection popup, this view's included, before copying.
                    SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                    ClipboardManager systemService = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // selectContent serves as both the clip label and the copied text.
                    ClipData clipData = ClipData.newPlainText(selectContent, selectContent);
                    systemService.setPrimaryClip(clipData);

                    ToastUtil.getInstance().showLeftToast("复制成功");
                }
            })
            .build();

    selectTextHelper.setSelectListener(new  SelectTextHelper.OnSelectListenerImpl() {
        @Override
        public void onLongClick(View v) {
            super.onLongClick(v);
            // Other items drop their selection first, then this whole title is selected.
            SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
            selectTextHelper.selectAll();
        }

        @Override
        public void onSelectAllShowCustomPop() {
            super.onSelectAllShowCustomPop();
            // The copy popup appears 100 ms later, and any popup run still pending is dropped.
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

            // "dismissOperatePop" is ignored by handleSelector, so this view's own helper is not
            // reset a second time.
            SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));
        }

        @Override
        public void onDismissCustomPop() {
            super.onDismissCustomPop();
            SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));

        }
    });

    // setCopy can run more than once for the same view, so the check keeps it from subscribing
    // twice.
    if (!SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
        SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
    }
}
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-subscribes after a detach, but only when copy was turned on.
        if (selectTextHelper != null && !SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing on detach stops bus events from reaching a view that is off screen.
        if (SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            SelectTextEventBus.Companion.getInstance().unregister(this);
        }
    }
    /**
     * Builds and shows a new CustomPop anchored to the title on every run; its copy item behaves
     * like the helper's copy item.
     */
    private Runnable showPop = new Runnable() {
        @Override
        public void run() {
            CustomPop pop = new CustomPop(getContext(), title, true);
            pop.addItem(R.drawable.ic_msg_copy, "复制", new CustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                    ClipboardManager systemService = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(selectContent, selectContent);
                    systemService.setPrimaryClip(clipData);

                    ToastUtil.getInstance().showLeftToast("复制成功");
                }
            });

            pop.show();

        }
    };

    private Runnable resetPop = new Runnable() {
        @Override
        public void run() {
            if (selectTextHelper != null) {
                selectTextHelper.reset();
            }
        }
    };
    /**
     * Removing the pending run first collapses repeated calls: with delay 100, calls at 0 ms and
     * 50 ms show one popup, at 150 ms.
     */
    public void postShowCustomPop(long delay) {
        title.removeCallbacks(showPop);
        title.postDelayed(showPop, delay);
    }
    /**
     * Same collapsing as postShowCustomPop, for the selection reset.
     */
    private void postReset(long delay) {
        title.removeCallbacks(resetPop);
        title.postDelayed(resetPop, delay);
    }
    /**
     * Runs on the main thread; "dismissAllPopDelayed" resets the selection after 130 ms,
     * "dismissAllPop" resets it at once, and every other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        String type = event.getType();
        switch (type) {
            case "dismissAllPopDelayed":
                postReset(130);
                break;


            case "dismissAllPop":
                if (selectTextHelper != null) {
                    selectTextHelper.reset();
                }

                break;

        }

    }
    /**
     * Text, text color and background color all come from the content object, which must not be
     * null.
     */
    public void setContent(CommCardModel.HeaderDTO.TitleDTO content) {
        title.setText(content.getContent().getText());
        // The stored color is an ARGB int, so for example 0xFF333333 formats as "#FF333333".
        title.setTextColor(CardUtil.getColor(content.getContent().getColor(), String.format("#%08X", titleColor)));
        // mutate gives this view its own drawable state, so recoloring does not change other views
        // that use the same background resource.
        GradientDrawable drawable = (GradientDrawable) getBackground().mutate();
        drawable.setColor(CardUtil.getColor(content.getContent().getBackColor(), "#E3ECFF"));
    }

}
