/*
 * Draws several avatar images as one picture clipped to a circle, a rectangle or a rounded
 * rectangle. The shape, margins, colors, text settings and corner radius are read once from XML
 * attributes. setHeadObjList turns resource ids into Bitmaps and requests a redraw. onDraw builds
 * an outline path for the shape, fills it with bgColor and clips to it. It then passes the canvas,
 * paint, size and list to DrawCircleAvatarItem or DrawRectangleAvatarItem, which draw the items
 * and, when showDivider is set, the dividers.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvavo.module_comm.R;

import java.util.List;

/**
 * 用于合并头像视图
 * <p>
 * 使用：
 * 将 mLogo = findViewById(R.id.logo) 获得视图对象，并使用 mLogo.setHeadObjList(List<Object> list) 设置网络地址或者 Bitmap 对象或者本地图片资源来完成绘制；
 * 大致样式如下 （红色实线表示视图边界，留空区域为图片间的分割线）：
 * <p>
 * 1.圆形头像
 * 1) 1张 __________    2) 2张 __________    3) 3张 __________    4) 4张 __________
 * ｜         ｜       ｜____｜___｜       ｜___｜___｜       ｜___｜___｜
 * ｜         ｜       ｜    ｜   ｜       ｜___｜___｜       ｜___｜___｜
 * ｜_________｜       ｜____｜___｜       ｜____｜       ｜___｜___｜
 * <p>
 * 2.矩形头像（无圆角）
 * 1) 1张 __________   2) 2张 __________   3) 3张 __________     4) 4张 __________
 * ｜         ｜      ｜    ｜    ｜     ｜____｜____｜     ｜____｜____｜
 * ｜         ｜      ｜____｜____｜     ｜____｜____｜     ｜____｜____｜
 * ｜_________｜      ｜____｜____｜     ｜    ｜    ｜     ｜____｜____｜
 * <p>
 * 说明 ：通过设置: app:avatarType = 1 圆形头像 ，2 矩形头像，3 圆角矩形头像
 * <p>
 */

public class AvatarImageView extends androidx.appcompat.widget.AppCompatImageView {

    // 画笔
    private final Paint paint;
    // 类型
    private final int type;
    // 平铺时的图片边距大小
    private final int margin;
    /**
     * Passed to drawDividers as the divider color; it is only used when showDivider is true.
     */
    private final int marginColor;
    /**
     * Off by default, so no dividers are drawn unless the attribute enables them.
     */
    private final boolean showDivider;
    // 宽
    private int width;
    // 高
    private int height;
    // 头像List
    private List<Object> headObjList;
    // 默认背景颜色
    private final int textBg;
    // 默认文字颜色
    private final int textColor;
    // 默认文字大小
    private final int textSize;
    // 整体圆角大小
    private final int roundCorner;
    /**
     * Fills the outline before any item is drawn; the default 0 is fully transparent.
     */
    private final int bgColor;


    // 圆形头像
    private static final int TYPE_CIRCLE = 1;

    // 矩形头像
    private static final int TYPE_RECTANGLE = 2;

    // 圆角矩形
    private static final int TYPE_ROUND_RECTANGLE = 3;

    // 圆形头像-1个
    private static final int LOCATION_TYPE_CIRCLE_1 = 1;

    // 圆形头像-2个
    private static final int LOCATION_TYPE_CIRCLE_2 = 2;

    // 圆形头像-3个
    private static final int LOCATION_TYPE_CIRCLE_3 = 3;

    // 圆形头像-4个
    private static final int LOCATION_TYPE_CIRCLE_4 = 4;

    // 矩形头像-1个
    private static final int LOCATION_TYPE_RECTANGLE_1 = 11;

    // 矩形头像-2个
    private static final int LOCATION_TYPE_RECTANGLE_2 = 12;

    // 矩形头像-3个
    private static final int LOCATION_TYPE_RECTANGLE_3 = 13;

    // 矩形头像-4个
    private static final int LOCATION_TYPE_RECTANGLE_4 = 14;

    // 矩形头像-5个
    private static final int LOCATION_TYPE_RECTANGLE_5 = 15;

    // 矩形头像-6个
    private static final int LOCATION_TYPE_RECTANGLE_6 = 16;

    // 矩形头像-7个
    private static final int LOCATION_TYPE_RECTANGLE_7 = 17;

    // 矩形头像-8个
    private static final int LOCATION_TYPE_RECTANGLE_8 = 18;

    // 矩形头像-9个
    private static final int LOCATION_TYPE_RECTANGLE_9 = 19;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The avatarType default is 1, a circle. Any value other than 1, 2 or 3 builds an empty path,
     * clips away everything and picks no drawer, so only the ImageView's own content shows.
     */
    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView);
        type = typedArray.getInt(R.styleable.AvatarImageView_avatarType, 1);
        margin = (int) typedArray.getDimension(R.styleable.AvatarImageView_avatarMargin, 0);
        marginColor = typedArray.getColor(R.styleable.AvatarImageView_avatarMarginColor, getResources().getColor(android.R.color.transparent));
        showDivider = typedArray.getBoolean(R.styleable.AvatarImageView_showDivider, false);
        textBg = typedArray.getColor(R.styleable.AvatarImageView_textBg, Color.TRANSPARENT);
        textSize = (int) typedArray.getDimension(R.styleable.AvatarImageView_textSize, 0);
        textColor = typedArray.getColor(R.styleable.AvatarImageView_textColor, Color.TRANSPARENT);
        roundCorner = (int) typedArray.getDimension(R.styleable.AvatarImageView_roundCorner, 0);
        bgColor = typedArray.getColor(R.styleable.AvatarImageView_bgColor, 0);
        // The fields are final, so attribute values cannot change after construction.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The list must be non-null. Integer entries are treated as drawable resource ids and replaced
     * in the caller's own list by decoded Bitmaps. A decode or set that throws is only printed,
     * and that entry is left unchanged.
     */
    public void setHeadObjList(List<Object> headObjList) {
        for (int i = 0; i < headObjList.size(); i++) {
            try {
                Object o = headObjList.get(i);
                if (o instanceof Integer) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), (Integer) o);
                    headObjList.set(i, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is kept by reference, so later changes to it show on the next redraw.
        this.headObjList = headObjList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is read on every draw, so the layout follows resizes without extra hooks.
        width = getWidth();
        height = getHeight();
        RectF rectF = new RectF(0, 0, width, height);
        // The ImageView's own drawable is drawn first and sits beneath the avatar.
        super.onDraw(canvas);

        Path path = new Path();
        if (type == TYPE_CIRCLE) {
            // The circle is centered, with a radius of half the shorter side; for example, a 120 x
            // 80 view gets radius 40 at (60, 40).
            path.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        } else if (type == TYPE_ROUND_RECTANGLE) {
            path.addRoundRect(rectF, roundCorner, roundCorner, Path.Direction.CW);
        } else if (type == TYPE_RECTANGLE) {
            path.addRect(rectF, Path.Direction.CW);
        }
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        // The clip comes after the fill, so every later drawing stays inside the shape.
        canvas.clipPath(path);
        // Resetting the paint drops bgColor, so the drawers start from a plain anti-aliased paint.
        paint.reset();
        paint.setAntiAlias(true);

        // The count is taken before saveLayer, so restoreToCount at the end pops that layer.
        int saveCount = canvas.getSaveCount();
        if (type == TYPE_RECTANGLE || type == TYPE_ROUND_RECTANGLE) {
            // 单个图片边界：Rect 左上右下的顺序
            RectF itemRect = new RectF(margin, margin, width - margin, height - margin);
            canvas.saveLayer(itemRect, null, Canvas.ALL_SAVE_FLAG);
            path.addRect(itemRect, Path.Direction.CW);
            canvas.clipPath(path);
        }

        // 画头像
        DrawAvatarItem drawAvatarItem = null;
        if (type == TYPE_CIRCLE) {
            drawAvatarItem = new DrawCircleAvatarItem(canvas, paint, width, height, headObjList, margin, textBg, textSize, textColor);
        } else if (type == TYPE_RECTANGLE || type == TYPE_ROUND_RECTANGLE) {
            drawAvatarItem = new DrawRectangleAvatarItem(canvas, paint, width, height, headObjList, margin, textBg, textSize, textColor);
        }
        if (drawAvatarItem != null) {
            drawAvatarItem.draw();
            // Dividers are drawn after the items, so they sit on top of them.
            if (showDivider) {
                drawAvatarItem.drawDividers(margin, marginColor);
            }
        }
        canvas.restoreToCount(saveCount);
    }
}
