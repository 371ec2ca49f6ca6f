/*
 * A ConstraintLayout that holds a watermark child over an image area, lets the user drag the mark
 * inside the image bounds, and opens an edit dialog when the mark is tapped. setImageSize must be
 * called once the child views exist: it binds them and wires the layout, text and click listeners,
 * and until then touches pass straight through. Dragging rewrites the mark's start and bottom
 * margins and copies the position into the shared WaterCameraData. onGlobalLayout keeps height and
 * top in step and pulls a growing mark back inside the image. Text and height changes hand the
 * data and the mark view to BitmapMergeUtil.saveWaterImage.
 */
package com.zalvavo.module_camera_water.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_camera_water.HandleImageThumbActivity;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.dialog.EditWaterDialog;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ThumbWaterContainer extends ConstraintLayout implements ViewTreeObserver.OnGlobalLayoutListener, TextWatcher {
    private final String TAG = ThumbWaterContainer.class.getSimpleName();
    /**
     * The watermark child found by id in setImageSize; null until that call, and every touch and
     * layout path checks it first.
     */
    private ConstraintLayout mWater;
    /**
     * One LayoutParams object for the mark, changed in place and then reapplied with
     * setLayoutParams so that the new margins take effect.
     */
    private ConstraintLayout.LayoutParams childLayoutParams;
    private float startX, startY;
    //是否在拖动水印
    private boolean isDrag = false;
    //左右间距
    private int leftMargin;
    //底部间距
    private int topMargin;
    private WaterCameraData data;
    //控件滑动的最小距离
    private final int touchSlop;
    private TextView top, waterTv;
    /**
     * Start and bottom margins captured on the down event. Each move step adds its offset to
     * these, not to the current margins, so the offset never builds up twice.
     */
    private int currentLeft, currentBottom;
    /**
     * Mark height seen at the last layout pass. 0 means it has not been measured yet, which is how
     * onGlobalLayout tells the first pass from later ones.
     */
    private int tempHeight;
    private boolean isMove;
    /**
     * Image bounds in pixels, the same units as the margins; horizontal and vertical drag clamping
     * both use them.
     */
    private int imageWidth;
    private int imageHeight;

    private EditWaterDialog editWaterDialog;
    private WeakReference<HandleImageThumbActivity> activityWeakReference;

    /**
     * The dialog is shown through this activity's fragment manager, so it must be set with a live
     * activity before the first tap on the mark.
     */
    public void setActivityWeakReference(WeakReference<HandleImageThumbActivity> activityWeakReference) {
        this.activityWeakReference = activityWeakReference;
    }

    public ThumbWaterContainer(@NonNull Context context) {
        this(context, null);
    }

    public ThumbWaterContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbWaterContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // System distance a finger must travel before a move counts as a drag; smaller jitter
        // stays a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 10dp in pixels; for example at density 3 this gives 30px, the smallest gap kept to each
        // image edge.
        leftMargin = UIUtil.dip2px(context, 10);
        topMargin = UIUtil.dip2px(context, 10);
    }

    /**
     * Resets the stored position to the default corner, a gap in from the left and from the
     * bottom, before any layout has run. The ids must already resolve, so call it after the
     * children are inflated.
     */
    public void setImageSize(int imageWidth, int imageHeight, WaterCameraData data) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.data = data;
        this.data.setLeft(leftMargin);
        this.data.setBottom(topMargin);
        mWater = (ConstraintLayout) findViewById(R.id.water_mark);
        top = findViewById(R.id.top);
        waterTv = findViewById(R.id.waterTv);
        childLayoutParams = (ConstraintLayout.LayoutParams) mWater.getLayoutParams();
        // The layout listener tracks the mark's height and top; the text watcher follows content
        // changes in the body text.
        mWater.getViewTreeObserver().addOnGlobalLayoutListener(this);
        waterTv.addTextChangedListener(this);
        mWater.setOnClickListener(v -> {
            showEditWaterDialog(data.getEditModels());
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only unregisters when setImageSize ran, because only then was the listener added.
        if (mWater != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on a down inside the mark takes the gesture away from the children. The
        // same down is then sent to this view's onTouchEvent, which records the starting margins.
        if (mWater != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    startX = ev.getX();
                    startY = ev.getY();
                    // Both the touch point and the mark's edges are in this container's
                    // coordinates. The comparisons are strict, so a touch exactly on an edge is
                    // not a hit.
                    if (startX > mWater.getLeft() && startX < mWater.getRight()
                            && startY > mWater.getTop() && startY < mWater.getBottom()) {
                        isDrag = true;
                        // Keeps scrolling parents from taking the gesture while the mark is being
                        // dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
            }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWater != null && childLayoutParams != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    startX = event.getX();
                    startY = event.getY();
                    if (startX > mWater.getLeft() && startX < mWater.getRight()
                            && startY > mWater.getTop() && startY < mWater.getBottom()) {
                        isDrag = true;
                        // Margins rather than view positions are used because the move step writes
                        // margins back.
                        currentLeft = childLayoutParams.getMarginStart();
                        currentBottom = childLayoutParams.bottomMargin;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - startX;
                    float moveY = event.getY() - startY;
                    // Nothing moves until either axis passes the slop, which leaves isMove false
                    // so that a short press still ends as a click.
                    if (isDrag && (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop)) {
                        // The start margin is clamped to [leftMargin, imageWidth - leftMargin -
                        // markWidth]. With 1080 width, 30 gap and a 400 wide mark the range is 30
                        // to 650, so a start of 100 with moveX -90 gives 10 and is raised to 30.
                        // If the mark is too wide for the range, this first branch wins.
                        if (((float) currentLeft + moveX) < leftMargin) {
                            childLayoutParams.setMarginStart(leftMargin);
                        } else if (((float) currentLeft + moveX) > imageWidth - leftMargin - mWater.getWidth()) {
                            childLayoutParams.setMarginStart(imageWidth - leftMargin - mWater.getWidth());
                        } else {
                            childLayoutParams.setMarginStart((int) ((float) currentLeft + moveX));
                        }
                        // The margin is counted from the bottom, so dragging down (positive moveY)
                        // shrinks it. Vertical moves only happen when the mark plus two gaps fits
                        // in the image height; otherwise the mark keeps its bottom margin.
                        if (mWater.getHeight() + topMargin * 2 < imageHeight) {
                            // Clamped to [topMargin, imageHeight - markHeight - topMargin]. For
                            // example with a 1200 image, a 300 mark and a 30 gap the range is 30
                            // to 870.
                            if (((float) currentBottom - moveY) < topMargin) {
                                childLayoutParams.bottomMargin = topMargin;
                            } else if (((float) currentBottom - moveY) > imageHeight - mWater.getHeight() - topMargin) {
                                childLayoutParams.bottomMargin = imageHeight - mWater.getHeight() - topMargin;
                            } else {
                                childLayoutParams.bottomMargin = (int) (currentBottom - moveY);
                            }
                        }
                        data.setLeft(childLayoutParams.getMarginStart());
                        data.setBottom(childLayoutParams.bottomMargin);
                        // Turns the container-relative top into an image-relative one, taking the
                        // image as centred vertically. For a 1600 container and a 1200 image the
                        // offset is 200, so a top of 500 is stored as 300. getTop still reflects
                        // the last layout; onGlobalLayout stores it again after the new margins
                        // are laid out.
                        data.setTop((int) (mWater.getTop() - (getHeight() - imageHeight) * 1f / 2));
                        mWater.setLayoutParams(childLayoutParams);
                        isMove = true;
                    }
                    break;
                // Up or cancel ends the gesture. An up without a drag step counts as a tap, and
                // the mark's click listener opens the edit dialog.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Gives interception back to the parent for the next gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isDrag = false;
                    if (isMove) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mWater.performClick();
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass of the tree, so the stored top always follows the mark's
        // laid-out position.
        if (mWater != null) {
            data.setTop((int) (mWater.getTop() - (getHeight() - imageHeight) * 1f / 2));
            int h = mWater.getHeight();
            // The rest runs only when the height changes, for example when content edits add or
            // remove lines.
            if (h != tempHeight) {
                data.setWaterHeight(h);
                // A taller mark can cross the image's top gap. The bottom margin is lowered so
                // that the mark fits, but never below the gap. With a 1200 image and a 30 gap, a
                // bottom of 800 and height 400 gives 1230, so the margin becomes 770. A mark 1200
                // high would give -30, which is raised to 30.
                if ((childLayoutParams.bottomMargin + h + topMargin) > imageHeight) {
                    childLayoutParams.bottomMargin = imageHeight - topMargin - h;
                    if (childLayoutParams.bottomMargin < topMargin) {
                        childLayoutParams.bottomMargin = topMargin;
                    }
                    data.setBottom(childLayoutParams.bottomMargin);
                    mWater.setLayoutParams(childLayoutParams);
                }
                data.setTop((int) (mWater.getTop() - (getHeight() - imageHeight) * 1f / 2));
                // The first measurement only records the height; later height changes pass the
                // data and the mark to saveWaterImage.
                if (tempHeight != 0) {
                    BitmapMergeUtil.saveWaterImage(data, mWater);
                }
                tempHeight = h;
            }
        }
    }


    /**
     * 显示编辑水印弹窗
     */
    private void showEditWaterDialog(ArrayList<WaterEditModel> editModels) {
        // The dialog is created once and reused. Its content callback rebuilds the mark's texts
        // from the edited models.
        if (editWaterDialog == null) {
            editWaterDialog = new EditWaterDialog();
            editWaterDialog.setOnContentChangeListener(() -> {
                setWaterContent();
            });
        }
        // A tap while the dialog is already added returns here, so the fragment is never shown
        // twice.
        if (editWaterDialog.isAdded()) {
            return;
        }
        editWaterDialog.setData(editModels);
        editWaterDialog.show(activityWeakReference.get().getSupportFragmentManager(), "edit_water");
    }

    /**
     * Rebuilds the mark from data's edit models. The title model sets the heading, add-type models
     * are skipped, and each other model that is switched on becomes one "title : value" line.
     */
    private void setWaterContent() {
        StringBuilder contentSb = new StringBuilder();
        for (WaterEditModel model : data.getEditModels()) {
            if (model.getType() == WaterEditModel.TYPE_TITLE) {
                top.setText(model.getValue());
            } else if (model.getType() == WaterEditModel.TYPE_ADD) {
                //该类型不显示在内容中
            } else {
                if (model.isOpenState()) {
                    contentSb.append(model.getTitle()).append(" : ").append(model.getValue()).append("\n");
                }
            }
        }
        // Removes the last newline, so two open items A=1 and B=2 become "A : 1\nB : 2". With no
        // open items the body is set to an empty string.
        if (contentSb.length() > 0 && contentSb.lastIndexOf("\n") != -1) {
            contentSb.deleteCharAt(contentSb.lastIndexOf("\n"));
        }
        waterTv.setText(contentSb.toString());
    }

    /**
     * beforeTextChanged and onTextChanged are empty; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.D(TAG, "文本变化");
        // Before the mark's first layout its width is 0, and no save is made.
        if (mWater.getWidth() > 0) {
            BitmapMergeUtil.saveWaterImage(data, mWater);
        }
    }
}
