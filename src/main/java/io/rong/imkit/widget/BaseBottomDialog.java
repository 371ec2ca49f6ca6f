package io.rong.imkit.widget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹出的对话框基类
 */
public class BaseBottomDialog extends BottomSheetDialogFragment {
}
