/*
 * Callers add items, then call show. show does nothing when the text view is detached or there are
 * no items. Otherwise it puts a horizontal RecyclerView of icons and labels in a PopupWindow,
 * positions it, shows it, and registers with SelectTextEventBus for SelectTextEvent. Every
 * dismissal path ends in the window's dismiss listener, which unregisters, whether it comes from
 * an item click, from dismiss, or from a matching event. The popup is placed above the anchor when
 * there is room and below it otherwise, and it is clamped to the screen width.
 */
package io.rong.imkit.select;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Selection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_lib.utils.DensityUtil;

import io.rong.imkit.databinding.ItemSelectTextPopBinding;
import io.rong.imkit.databinding.PopOperateBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文本上方的操作菜单（复制等）。selectAll 为 true 时居中于整个文本，否则对准文本当前选区的起点；
 * 上方放不下时显示在下方。收到 dismissOperatePop / dismissAllPop 时关闭。
 */
public class CustomPop {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private static class Item {
        final int icon;
        final String text;
        final onSeparateItemClickListener listener;

        Item(int icon, String text, onSeparateItemClickListener listener) {
            this.icon = icon;
            this.text = text;
            this.listener = listener;
        }
    }

    private final Context mContext;
    private final TextView mTextView;
    private final boolean mSelectAll;
    private final List<Item> mItems = new ArrayList<>();
    /**
     * Null until show first runs; isShow and dismiss tolerate that.
     */
    private PopupWindow mPopupWindow;

    public CustomPop(Context context, TextView textView, boolean selectAll) {
        mContext = context;
        mTextView = textView;
        mSelectAll = selectAll;
    }

    public CustomPop addItem(int icon, String text, onSeparateItemClickListener listener) {
        mItems.add(new Item(icon, text, listener));
        return this;
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {
        // Without a window token the view is not attached, and showing a PopupWindow against it
        // would fail.
        if (mTextView.getWindowToken() == null || mItems.isEmpty()) {
            return;
        }
        final PopOperateBinding binding = PopOperateBinding.inflate(LayoutInflater.from(mContext));
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemSelectTextPopBinding
                        .inflate(LayoutInflater.from(mContext), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Item item = mItems.get(position);
                ItemSelectTextPopBinding itemBinding = ItemSelectTextPopBinding.bind(holder.itemView);
                itemBinding.ivPopIcon.setImageResource(item.icon);
                itemBinding.tvPopFunc.setText(item.text);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu closes before the item's action runs, so the action starts with
                        // the menu gone.
                        dismiss();
                        if (item.listener != null) {
                            item.listener.onClick();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // With clipping disabled, the window may be positioned freely relative to the screen
        // edges.
        mPopupWindow.setClippingEnabled(false);

        int[] location = new int[2];
        mTextView.getLocationInWindow(location);
        // The default anchor is the text view's horizontal center and its full height; this is
        // used when select-all is set or there is no selection.
        int anchorX = location[0] + mTextView.getWidth() / 2;
        int top = location[1];
        int bottom = location[1] + mTextView.getHeight();
        Layout layout = mTextView.getLayout();
        int start = Selection.getSelectionStart(mTextView.getText());
        // getSelectionStart is negative when the text has no selection.
        if (!mSelectAll && layout != null && start >= 0) {
            int line = layout.getLineForOffset(start);
            // Position of the selection start within the layout, plus padding and the view's
            // window position, with top and bottom taken from that start's line.
            anchorX = location[0] + mTextView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(start);
            top = location[1] + mTextView.getPaddingTop() + layout.getLineTop(line);
            bottom = location[1] + mTextView.getPaddingTop() + layout.getLineBottom(line);
        }
        // Measuring with 0, 0 means unspecified in both directions, which gives the content's
        // natural size before it is shown.
        binding.getRoot().measure(0, 0);
        int width = binding.getRoot().getMeasuredWidth();
        int height = binding.getRoot().getMeasuredHeight();
        int arrowHeight = binding.ivArrow.getMeasuredHeight();
        int y;
        // Above is used only if the popup's top would sit more than 48 dp below the window top.
        // For example, with top 600, height 150 and arrow 20, y is 470; against a 132 px threshold
        // at density 2.75, the popup goes above and ivArrowUp is hidden. Otherwise it goes below
        // the line and ivArrow is hidden.
        if (top - height + arrowHeight > DensityUtil.dip2px(48)) {
            binding.ivArrowUp.setVisibility(View.GONE);
            y = top - height + arrowHeight;
        } else {
            binding.ivArrow.setVisibility(View.GONE);
            y = bottom;
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The popup is centered on the anchor but kept on screen. With width 300, an anchor at 50
        // gives x = 0; on a 1080 px screen, an anchor at 1050 gives x = 780.
        int x = Math.max(0, Math.min(anchorX - width / 2, screenWidth - width));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelectTextEventBus.Companion.getInstance().unregister(CustomPop.this);
            }
        });
        mPopupWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        // Registration follows showing and covers SelectTextEvent only; the dismiss listener set
        // above undoes it.
        SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
    }

    public void dismiss() {
        if (isShow()) {
            mPopupWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        // The bus delivers this on the main thread. Only these two types close the menu; others,
        // such as dismissAllPopDelayed, are ignored here.
        if ("dismissOperatePop".equals(event.getType()) || "dismissAllPop".equals(event.getType())) {
            dismiss();
        }
    }
}
