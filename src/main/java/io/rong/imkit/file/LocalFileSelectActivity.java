/*
 * Lets the user pick chat files from a list, or hand off to the system document picker, and
 * returns the choice to the caller. initView loads the file list from FileUtils into allFile,
 * builds the dropdown popup once and attaches a RecyclerView adapter that reads allFile directly.
 * Tapping a row flips that FileInfo's selected flag and adds it to or removes it from selectFile,
 * and selectFile alone decides whether the send button is enabled. The screen finishes with result
 * code 101 and the selected list, or with RESULT_OK and the picker's intent when a document was
 * picked through the popup's storage entry.
 */
package io.rong.imkit.file;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_base.BaseVmActivity;
import com.zalvavo.module_lib.utils.DensityUtils;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.R;
import io.rong.imkit.databinding.ActivityLocalFileSelectBinding;
import io.rong.imkit.model.FileInfo;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalFileSelectActivity extends BaseVmActivity<ActivityLocalFileSelectBinding,LocalFileSelectViewModel> {

    private final String FILE_DIR_PATH = "";
    /**
     * Rows shown by the adapter, indexed by position; initView replaces this list before the
     * recycler is attached.
     */
    private List<FileInfo> allFile = new ArrayList<>();
    /**
     * Files ticked so far, in tap order; it is kept as an ArrayList so it can go into the result
     * intent.
     */
    private ArrayList<FileInfo> selectFile = new ArrayList<>();
    /**
     * Built once in initPopupWindow and afterwards only shown or hidden by showPopupWindow.
     */
    private PopupWindow popupWindow;

    /**
     * View types returned by getItemViewType; EMPTY_VIEW marks the single placeholder row shown
     * when allFile is empty.
     */
    private static final int EMPTY_VIEW = 0;
    private static final int COMMON_VIEW = 1;

    @Override
    protected ActivityLocalFileSelectBinding initViewBinging() {
        return ActivityLocalFileSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, 0xFFFFFFFF);
        // 设置 Android 状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected LocalFileSelectViewModel initViewModel() {
        return new ViewModelProvider(this).get(LocalFileSelectViewModel.class);
    }


    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Nothing is selected yet, so sending starts disabled; the row click handler turns it back
        // on.
        mViewBinding.tvSend.setEnabled(false);
        // Loaded before initRecycler so the adapter's first item count already sees the files.
        allFile = FileUtils.getAllChatFile(this);
        initPopupWindow();
        initRecycler();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        mViewBinding.tvCancel.setOnClickListener(v -> finish());
        // Returns the ticked files under select_chat_file with result code 101, which differs from
        // the RESULT_OK used for a document picked through the popup.
        mViewBinding.tvSend.setOnClickListener(v -> {
            Intent intent = new Intent();
            // ArrayList is Serializable, so this call resolves to the Serializable overload of
            // putExtra.
            intent.putExtra("select_chat_file",selectFile);
            setResult(101,intent);
            finish();
        });
    }

    /**
     * Toggles the dropdown under the title and flips the arrow: up while shown, down when hidden;
     * nothing happens if the popup was never built.
     */
    private void showPopupWindow() {
        if(popupWindow != null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
                setCompoundDrawables(mViewBinding.tvTitle, getDrawable(R.drawable.chat_ic_triangle_black_down));
            }else{
                // Shown 10dp below the title, converted to pixels for the screen density.
                popupWindow.showAsDropDown(mViewBinding.tvTitle, 0, DensityUtils.dpToPx(this,10));
                setCompoundDrawables(mViewBinding.tvTitle, getDrawable(R.drawable.chat_ic_triangle_black_up));
            }
        }
    }

    /**
     * 绘制title drawable
     */
    public void setCompoundDrawables(TextView view, Drawable drawable) {
        // TextView.setCompoundDrawables draws with the drawable's current bounds, so they are set
        // from its minimum size first; with empty bounds the arrow would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right-hand slot gets the drawable; the left, top and bottom slots are cleared.
        view.setCompoundDrawables(null, null, drawable, null);
    }


    private int getXOffset() {
        int screenPadding = ScreenUtils.dip2px(this, 0);
        return (int) (this.getResources().getDimension(R.dimen.seal_main_title_popup_width)
                - mViewBinding.tvTitle.getWidth() - (screenPadding / 2));
    }

    private void initPopupWindow() {
        // The null guard keeps the popup and its listeners from being rebuilt if this is called
        // again.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            //加载弹出窗口布局视图
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popup_local_file, null);
            LinearLayout ll_parent = inflate.findViewById(R.id.ll_parent);
            // Tapping the popup's own background closes it, and the dismiss listener then resets
            // the arrow.
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            TextView chatFileText = (TextView)inflate.findViewById(R.id.tvChatFile);

            TextView storageFileText = inflate.findViewById(R.id.tvStorageFile);
            storageFileText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 110 must match the check in onActivityResult; the popup is
                    // closed right after the picker is launched.
                    Intent intent=new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    //设置类别，只显示可打开的文件
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    //设置类型，*/*表示所有类型
                    intent.setType("*/*");
                    startActivityForResult(intent, 110);

                    popupWindow.dismiss();
                }
            });

            popupWindow.setContentView(inflate);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets a tap outside the popup or the back key
            // dismiss it, which fires the dismiss listener below.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.TopToBottomWindowAnimation);
            // Runs on every dismissal path (background tap, outside touch, storage entry, title
            // tap), so the arrow always returns to pointing down.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawables(mViewBinding.tvTitle, getDrawable(R.drawable.chat_ic_triangle_black_down));
                }
            });
        }
    }
    /**
     * 设置窗口透明度
     * @param bgAlpha 0.0~1.0
     */
    private void setAlpha(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
        //使窗口后方变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initRecycler() {
        //初始化recycler
        mViewBinding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        ChatFileAdapter chatFileAdapter = new ChatFileAdapter();
        mViewBinding.rvFile.setAdapter(chatFileAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.E("onActivityResult","LocalFileSelectActivity requestCode:"+requestCode+",resultCode:"+resultCode);
        // Only a completed pick ends this screen with RESULT_OK; a cancelled pick leaves the list
        // open.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // 将选择的文件数据返回
            setResult(RESULT_OK,data);
            finish();
        }
        // The super call runs for every result, including the 110 case after finish has been
        // requested.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads allFile and selectFile straight from the enclosing activity instead of holding its own
     * copy.
     */
    class ChatFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // COMMON_VIEW rows use the file item layout; any other type gets the empty placeholder
            // layout.
            if (viewType == COMMON_VIEW) {
                View itemView = LayoutInflater.from(LocalFileSelectActivity.this).inflate(R.layout.layout_item_chat_file,parent,false);
                return new ChatFileViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(LocalFileSelectActivity.this).inflate(R.layout.chat_task_message_item_empty,parent,false);
                return new EmptyViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ChatFileViewHolder) {
                ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) holder;
                // Position indexes allFile directly; this branch runs only when allFile is
                // non-empty, so the placeholder row never reaches it.
                FileInfo fileInfo = allFile.get(position);
                chatFileViewHolder.type.setImageResource(FileTypeUtils.fileTypeImageId(LocalFileSelectActivity.this,fileInfo.getFileName()));
                chatFileViewHolder.name.setText(fileInfo.getFileName());
                // The check state comes from the FileInfo itself, so a recycled holder shows the
                // right tick when it is rebound.
                chatFileViewHolder.checked.setSelected(fileInfo.isSelected());
                chatFileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped first, then copied to the check icon and used to
                        // choose between adding to and removing from selectFile.
                        fileInfo.setSelected(!fileInfo.isSelected());
                        chatFileViewHolder.checked.setSelected(fileInfo.isSelected());
                        if (fileInfo.isSelected()) {
                            // The adapter position is read at click time, so the entry taken from
                            // allFile matches the row that was tapped.
                            selectFile.add(allFile.get(chatFileViewHolder.getAbsoluteAdapterPosition()));
                        } else {
                            // Removes the same FileInfo object that an earlier tap added.
                            selectFile.remove(allFile.get(chatFileViewHolder.getAbsoluteAdapterPosition()));
                        }
                        // Send stays enabled exactly while at least one file is selected; for
                        // example, ticking two files and then unticking one leaves it enabled.
                        if (selectFile.size() > 0) {
                            mViewBinding.tvSend.setEnabled(true);
                        } else {
                            mViewBinding.tvSend.setEnabled(false);
                        }
                    }
                });
            } else if (holder instanceof EmptyViewHolder) {
                // 空视图无需绑定数据
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one item so the placeholder row appears: 0 files give 1
            // row, and 3 files give 3 rows.
            return allFile.size() == 0 ? 1 : allFile.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, because the list holds either only files or only
            // the single placeholder.
            if (allFile != null && allFile.size() != 0) {
                return COMMON_VIEW;
            } else {
                return EMPTY_VIEW;
            }
        }

    }

    /**
     * Holds one row's check icon, file type icon and file name.
     */
    class ChatFileViewHolder extends RecyclerView.ViewHolder{
        ImageView checked;
        ImageView type;
        TextView name;
        public ChatFileViewHolder(@NonNull View itemView) {
            super(itemView);
            checked = itemView.findViewById(R.id.ivChecked);
            type = itemView.findViewById(R.id.ivFileType);
            name = itemView.findViewById(R.id.tvFileName);
        }
    }

    /**
     * Placeholder holder that has nothing to bind.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
