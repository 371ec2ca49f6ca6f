/*
 * A popup menu that arranges icon-and-label actions in a grid of up to five columns and reports
 * the tapped position to a listener. The constructor builds the grid from the list and registers
 * the popup on SelectTextEventBus. A "dismissOperatePop" event then closes the popup and
 * unregisters it. show places the popup above an anchor view, with the bottom indicator aimed at
 * the anchor's centre. showAsDropDown shows the top indicator centred instead. Neither path shows
 * anything while the context is a finishing Activity.
 */
package io.rong.imkit.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.R;
import io.rong.imkit.select.SelectTextEvent;
import io.rong.imkit.select.SelectTextEventBus;
import io.rong.imkit.widget.TriangleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带图标及操作名称的弹出菜单
 */
public class ActionPopupDialog extends PopupWindow {

   /**
    * The adapter reads this list directly, and positions sent to the listener index into it.
    * initView also uses its size for the column count.
    */
   private final List<ActionModel> actionList;
   private final Context mContext;
   private OnOptionsItemClickedListener mItemClickedListener;
   /**
    * Made visible by show, which places the popup above the anchor.
    */
   private TriangleView mIndicator;
   /**
    * Made visible by showAsDropDown.
    */
   private TriangleView mIndicatorTop;
   private String TAG = getClass().getSimpleName();

   public ActionPopupDialog(final Context context, List<ActionModel> actionList) {
      super(context);
      mContext = context;
      this.actionList = actionList;
      initView();
      // The check keeps a reused or re-created popup from registering twice.
      if (!SelectTextEventBus.Companion.getInstance().isRegistered(this)) {
         SelectTextEventBus.Companion.getInstance().register(this, SelectTextEvent.class);
      }
   }

   public static ActionPopupDialog newInstance(final Context context,List<ActionModel> actionList) {
      return new ActionPopupDialog(context,actionList);
   }

   protected void initView() {
      View view = LayoutInflater.from(mContext).inflate(R.layout.chat_dialog_popup_actions,null);
      setContentView(view);

      setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
      setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

      // A non-null background together with outside touch lets a tap outside close the popup.
      setBackgroundDrawable(new BitmapDrawable());
      setOutsideTouchable(true);

      mIndicator = (TriangleView) view.findViewById(R.id.tv_indicator);
      mIndicatorTop = (TriangleView) view.findViewById(R.id.tv_indicator_top);

      RecyclerView mActionRv = (RecyclerView) view.findViewById(R.id.chat_list_dialog_popup_action);
      ActionAdapter mAdapter = new ActionAdapter();
      // The column count is the list size capped at 5. Three actions give one row of 3, and seven
      // actions give rows of 5 and 2.
      int columns = Math.min(actionList.size(),5);
      // An empty list returns before a layout manager or adapter is set, so the grid shows
      // nothing.
      if (0 == columns){
         return;
      }
      // 每行显示几列
      GridLayoutManager layoutManager = new GridLayoutManager(mContext, columns, RecyclerView.VERTICAL, false);
      mActionRv.addItemDecoration(new RecyclerView.ItemDecoration() {
         @Override
         public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
               int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
               int adapterPosition = parent.getChildAdapterPosition(view);
               // The first row (position / spanCount == 0) gets no top gap, and every later row
               // gets 20 dp. With 5 columns, position 5 starts the second row. A position of -1
               // also divides to 0.
               if (adapterPosition / spanCount == 0){
                  outRect.top = 0 ;
               }else {
                  outRect.top =  DensityUtil.dip2px(20);
               }
            }
         }
      });
      mActionRv.setLayoutManager(layoutManager);
      mActionRv.setAdapter(mAdapter);
   }

   /**
    * 收到关闭操作弹窗事件时关闭并注销
    *
    * @param event
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void handleSelector(io.rong.imkit.select.SelectTextEvent event) {
      // Any other event type is ignored and leaves the popup open and registered.
      if ("dismissOperatePop".equals(event.getType())) {
         dismiss();
         SelectTextEventBus.Companion.getInstance().unregister(this);
      }
   }

   /**
    * Returns this so the call can be chained after newInstance.
    */
   public ActionPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener itemListener) {
      mItemClickedListener = itemListener;
      return this;
   }

   /**
    * Places the popup above the anchor and aims the bottom indicator at the anchor's centre.
    */
   public void show(View parent) {
      mIndicator.setVisibility(View.VISIBLE);
      mIndicatorTop.setVisibility(View.GONE);

      int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int specImg = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int[] location = new int[2];
      parent.getLocationOnScreen(location);
      int left = parent.getLeft();
      int right = parent.getRight();
      View contentView = getContentView();
      // measure(0, 0) uses UNSPECIFIED specs of size 0. The content therefore reports its natural
      // size before the window exists, and that size drives the placement below.
      contentView.measure(0, 0);
      int height = getContentView().getMeasuredHeight();
      int popWindowWidth = getContentView().getMeasuredWidth();

      // 弹窗中心位置
      int popupCenterX = location[0] + parent.getWidth() / 2;

      int x = popupCenterX - popWindowWidth / 2;

      // The popup's bottom edge sits 2 px above the anchor's top edge.
      int y = location[1] - height - 2;


      mIndicator.measure(spec, specImg);
      int imgWidth = (mIndicator.getMeasuredWidth());

      LogUtil.E(TAG, "location[0]:" + location[0] +
              ", view.getWidth():" + parent.getWidth() +
              ",measuredWidth" + popWindowWidth +
              ",getScreenWidth()" + getScreenWidth() +
              ",x:" + x +
              ",y:" + y);

      int marginLeft;
      // 弹窗距离侧边较近，需要调整指示箭头位置
      if (location[0] + parent.getWidth() / 2 < popWindowWidth / 2) {
         marginLeft = location[0] + parent.getWidth() / 2 - imgWidth / 2 - DensityUtil.dip2px(12);
      } else if (getScreenWidth() - (location[0] + parent.getWidth()) + parent.getWidth() / 2 < popWindowWidth / 2) {
         marginLeft = (location[0] - (getScreenWidth() - popWindowWidth)) + parent.getWidth() / 2 - imgWidth / 2 + DensityUtil.dip2px(12);
      } else {
         marginLeft = (popWindowWidth - imgWidth) / 2;
      }

      LinearLayout.LayoutParams indicatorLayout = new LinearLayout.LayoutParams(
              RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      indicatorLayout.setMargins(marginLeft, 0, 0, 0);
      mIndicator.setLayoutParams(indicatorLayout);

      // Keeps the popup at least 12 dp from both screen edges. The 12 dp terms in the margins
      // above rely on this clamp.
      if (x < DensityUtil.dip2px(12)) {
         x = DensityUtil.dip2px(12);
      } else if (x + popWindowWidth > getScreenWidth() - DensityUtil.dip2px(12)) {
         x = getScreenWidth() - popWindowWidth - DensityUtil.dip2px(12);
      }
      showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
   }

   // 显示popwindow
   @Override
   public void showAsDropDown(View parent) {

      // The top indicator is always centred. With a content width of 300 and an indicator width of
      // 20, the margin is 140. Position is left to the default drop-down placement under the
      // anchor.
      mIndicator.setVisibility(View.GONE);
      mIndicatorTop.setVisibility(View.VISIBLE);

      int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int specImg = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int[] location = new int[2];
      parent.getLocationOnScreen(location);
      View contentView = getContentView();
      contentView.measure(0, 0);
      int height = getContentView().getMeasuredHeight();
      int width = getContentView().getMeasuredWidth();

      mIndicatorTop.measure(spec, specImg);
      int imgWidth = (mIndicatorTop.getMeasuredWidth());

      int marginLeft = (width - imgWidth) / 2;

      LinearLayout.LayoutParams indicatorLayout = new LinearLayout.LayoutParams(
              RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      indicatorLayout.setMargins(marginLeft, 0, 0, 0);
      mIndicatorTop.setLayoutParams(indicatorLayout);

      // Showing is skipped while the Activity is finishing, because its window is being torn down.
      if (mContext instanceof Activity) {
         if (!((Activity) mContext).isFinishing()) {
            super.showAsDropDown(parent);
         }
      } else {
         super.showAsDropDown(parent);
      }
   }

   private int getPopupWidth() {
      int margin = (int) (mContext.getResources().getDimension(R.dimen.rc_dialog_margin_to_edge));
      return getScreenWidth() - margin * 2;
   }

   @SuppressWarnings("deprecation")
   private int getScreenWidth() {
      WindowManager wm = (WindowManager) mContext
              .getSystemService(Context.WINDOW_SERVICE);
      return wm.getDefaultDisplay().getWidth();
   }

   @Override
   public void showAtLocation(View parent, int gravity, int x, int y) {
      if (mContext instanceof Activity) {
         if (!((Activity) mContext).isFinishing()) {
            super.showAtLocation(parent, gravity, x, y);
         }
      } else {
         super.showAtLocation(parent, gravity, x, y);
      }
   }

   public interface OnOptionsItemClickedListener {
      /**
       * which is the tapped item's adapter position in actionList.
       */
      void onOptionsItemClicked(int which);
   }

   class ActionViewHolder extends RecyclerView.ViewHolder {

      TextView text;
      ImageView image;

      public ActionViewHolder(View itemView) {
         super(itemView);
         text = (TextView) itemView.findViewById(R.id.chat_dialog_popup_item_name);
         image = (ImageView) itemView.findViewById(R.id.chat_dialog_popup_item_image);
      }
   }

   class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder> {

      @Override
      public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.chat_dialog_popup_action_item, parent, false);
         return new ActionViewHolder(view);
      }

      @Override
      public void onBindViewHolder(ActionViewHolder holder, int position) {

         holder.text.setText(actionList.get(position).getAction());
         holder.image.setImageDrawable(actionList.get(position).getDrawable());

         // With no listener set, a tap does nothing and the popup stays open. The position is read
         // at tap time, so it reflects where the holder is now rather than where it was bound.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mItemClickedListener != null) {
                  mItemClickedListener.onOptionsItemClicked(holder.getAbsoluteAdapterPosition());
                  dismiss();
               }
            }
         });
      }

      @Override
      public int getItemCount() {
         return actionList.size();
      }
   }

   /**
    * The label and icon for one grid cell, bound by ActionAdapter.
    */
   public static class ActionModel {

      private String action;
      private Drawable drawable;

      public ActionModel(String action, Drawable drawable) {
         this.action = action;
         this.drawable = drawable;
      }

      public String getAction() {
         return action;
      }

      public void setAction(String action) {
         this.action = action;
      }

      public Drawable getDrawable() {
         return drawable;
      }

      public void setDrawable(Drawable drawable) {
         this.drawable = drawable;
      }
   }
}
