/*
 * Renders one text block in which phone-number-like substrings become tappable links that open the
 * dialer. It can also add long-press selection with a copy menu. setContent sets the text and the
 * card link. setUiMessage enables selection through setCopy when the message is null or its target
 * id starts with a fixed prefix. Selection is coordinated through SelectTextEventBus: the view
 * subscribes once selection is enabled and while attached, and resets its selection on
 * "dismissAllPop" immediately or on "dismissAllPopDelayed" after 130ms. Popup shows and resets are
 * Runnables posted on the content TextView.
 */
package io.rong.imkit.message.child;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommCardSingleContentItem extends LinearLayout {

    private final TextView contentTv;

    public CommCardSingleContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.comm_message_single_text_item, this);
        contentTv = findViewById(R.id.content);

        int dp5 = SmartUtil.dp2px(5);

        setPadding(dp5 * 2, dp5, dp5 * 2, dp5);
    }

    /**
     * A non-null message whose target id lacks the prefix leaves selection off. Each qualifying
     * call builds a new SelectTextHelper.
     */
    public void setUiMessage(UiMessage message) {
        if(message == null){
            setCopy(getContext());
        }else{
            if(message.getTargetId().startsWith("00281")){
                setCopy(getContext());
            }
        }
    }

    public CommCardSingleContentItem(Context context) {
        this(context, null);
    }

    public CommCardSingleContentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setCopy(Context context){
        // The copy item first closes every popup through the bus. It then copies selectContent,
        // the last text reported by onTextSelected, to the clipboard and shows a toast.
        selectTextHelper = new SelectTextHelper.Builder(contentTv)
                .setCursorHandleColor(ContextCompat.getColor(context, R.color.main_color))//游标颜色
                .setCursorHandleSizeInDp(22)//游标大小
                .setSelectedColor(Color.parseColor("#4D39A6FF"))//高亮颜色
                .setSelectAll(true)//初次选中是否全选
                .setSelectedAllNoPop(true)//全选后是否弹出菜单
                .setScrollShow(true)//滑动时是否继续显示菜单
                .setMagnifierShow(true)//放大镜
                .setSelectTextLength(2)// 选中文字长度小于多少时， 不处罚算中事件
                .setPopDelay(100)
                .addItem(R.drawable.chat_ic_copy, "复制", new SelectTextHelper.Builder.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {

                        SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));

                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                        ClipData mClipData = ClipData.newPlainText(selectContent, selectContent);
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(mClipData);
                        ToastUtil.getInstance().showLeftToast("复制成功");
                    }
                })
                .build();

        selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListenerImpl() {
            @Override
            public void onLongClick(View v) {
                super.onLongClick(v);
                // A long press first tells every other instance to drop its selection, then
                // selects this whole text.
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                selectTextHelper.selectAll();
            }

            @Override
            public void onSelectAllShowCustomPop() {
                super.onSelectAllShowCustomPop();
                // Showing the custom popup is deferred by 100ms through postShowCustomPop rather
                // than shown inline.
                postShowCustomPop(100);
            }

            @Override
            public void onTextSelected(CharSequence content) {
                super.onTextSelected(content);
                LogUtil.D("选择",content.toString());
                // Keeps the selection so both copy actions know what to copy.
                selectContent = content.toString();
            }

            @Override
            public void onReset() {
                super.onReset();
                // Signals others with "dismissOperatePop"; this class's own handler ignores that
                // type.
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismissCustomPop() {
                super.onDismissCustomPop();
                SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onClick(View v, CharSequence originalContent) {

                // A tap while the custom popup is showing does nothing. Otherwise it opens the
                // card link using the URLs stored by setContent.
                if (customPop != null && customPop.isShow()) {
                    return;
                }

                CardUtil.cardButtonClick(getContext(), androidUrl, pcUrl);
            }
        });
        //注册事件总线
        if (!SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            // The isRegistered guard keeps repeated setCopy calls from registering twice.
            SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only when selection was enabled. This pairs with the unregister on detach,
        // so a detached view receives no events.
        if (selectTextHelper != null && !SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
            SelectTextEventBus.Companion.getInstance().unregister(this);
        }
    }

    /**
     * Set by setContent and read by the text tap handler.
     */
    private String androidUrl;
    private String pcUrl;

    private Runnable showPop = new Runnable() {
        @Override
        public void run() {
            // Each run builds a fresh CustomPop anchored to the text view. It also updates
            // customPop, which the tap handler checks.
            customPop = new CustomPop(getContext(), contentTv, true);
            customPop.addItem(R.drawable.ic_msg_copy, "复制", new CustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {

                    SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));

                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                    ClipData mClipData = ClipData.newPlainText(selectContent, selectContent);
                    // 将ClipData内容放到系统剪贴板里。
                    cmb.setPrimaryClip(mClipData);
                    ToastUtil.getInstance().showLeftToast("复制成功");
                }
            });
            customPop.show();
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

    private CustomPop customPop;
    private SelectTextHelper selectTextHelper;
    private String selectContent;


    public void postShowCustomPop(long time) {
        // Removing the pending callback first leaves at most one show queued, and each repeated
        // call restarts the delay.
        contentTv.removeCallbacks(showPop);
        contentTv.postDelayed(showPop, time);
    }

    private void postReset(long time) {
        contentTv.removeCallbacks(resetPop);
        contentTv.postDelayed(resetPop, time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        // Only the two dismiss types act; every other event type is ignored.
        switch (event.getType()) {
            case "dismissAllPop":
                if (selectTextHelper != null) {
                    selectTextHelper.reset();
                }
                break;
            case "dismissAllPopDelayed":
                postReset(130);
                break;
            default:
                break;
        }
    }

    private String mobileRegex = "(?<!\\d)1\\d{10}(?!\\d)";
    private String landlineRegex = "(?<!\\d)(0\\d{2,3}[-\\s]?\\d{7,8}|\\(0\\d{2,3}\\)\\s?\\d{7,8})(?!\\d)";

    public void setContent(CommCardModel.BodyDTO.ElementsDTO.ContentDTO model, String android, String pc) {
        this.androidUrl = android;
        this.pcUrl = pc;

        // The plain text is set here, then replaced below by the spannable built from the same
        // string.
        contentTv.setTextColor(CardUtil.getColor(model.getColor()));
        contentTv.setText(model.getText());

        String srcText = model.getText();

        // 正则表达式，匹配手机号码与座机号码（区号+号码）
        String landlineRegex = "(?<!\\d)(?:(?:\\+86|0086)?1[1-9]\\d{9}|(?:\\+86|0086)?[1-9]\\d{1,2}-?\\d{7,8}|0\\d{2,3}-?\\d{7,8}|\\(0\\d{2,3}\\)\\d{7,8})(?!\\d)";

        // 2. 编译正则表达式，创建 Matcher 对象
        Pattern pattern = Pattern.compile(landlineRegex);
        // The pattern matches mobiles with an optional +86 or 0086 prefix, area-code numbers with
        // an optional hyphen, and parenthesised area codes. The lookarounds reject digits that sit
        // inside a longer digit run. For example, "call 010-12345678" matches "010-12345678".
        Matcher matcher = pattern.matcher(srcText);

        // 3. 创建 SpannableString，设置文本内容
        SpannableString spannableString = new SpannableString(srcText);
        LogUtil.D("PhoneLink","手机号码识别完成");
        // 4. 遍历所有匹配项，为每个手机号码添加点击事件
        while (matcher.find()) {
            // Stripping non-digits turns "(010)12345678" into "01012345678" for the tel: URI.
            String rawPhone = matcher.group();
            // 清理手机号码：去除所有非数字字符（如 +、-、空格、括号等），生成可用于拨号的电话号码
            String cleanPhone = rawPhone.replaceAll("[^0-9]", "");
            LogUtil.D("PhoneLink","手机号码："+cleanPhone);
            // 创建 ClickableSpan，定义点击时的行为
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 点击触发：启动拨号界面
                    // Intent.ACTION_DIAL 允许在不自动拨号的情况下打开拨号界面
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + cleanPhone));
                    // ACTION_DIAL only opens the dialer prefilled; the user still places the call.
                    getContext().startActivity(dialIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置链接不加下划线（可根据需求修改）
                    ds.setUnderlineText(false);
                }
            };

            // 5. 将 ClickableSpan 应用到手机号码所在位置
            // 起始位置：matcher.start()，结束位置：matcher.end()
            // 标志位：Spannable.SPAN_EXCLUSIVE_EXCLUSIVE，两端插入的文本不纳入 span
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 6. 将处理后的 SpannableString 设置到 TextView
        contentTv.setText(spannableString);

        // 7. 设置 LinkMovementMethod，使 ClickableSpan 可点击
        // 注意：必须设置 movementMethod，否则 ClickableSpan 不生效
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置链接文字颜色
        contentTv.setLinkTextColor(getContext().getColor(R.color.main_color));
    }
}
