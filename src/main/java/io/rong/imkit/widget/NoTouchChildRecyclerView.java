/*
 * A RecyclerView that declines every touch event it handles itself: onTouchEvent only logs, so the
 * list never scrolls by dragging.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_lib.utils.LogUtil;

public class NoTouchChildRecyclerView extends RecyclerView {
   public NoTouchChildRecyclerView(@NonNull Context context) {
      this(context,null);
   }

   public NoTouchChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs,0);
   }

   public NoTouchChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   /**
    * Returning false for each event, including the first down event, reports the gesture as not
    * consumed by this view.
    */
   @Override
   public boolean onTouchEvent(@NonNull MotionEvent e) {
      LogUtil.E("recyclerView", "NoTouchChildRecyclerView_onTouchEvent");
      return false;
   }
}
