/*
 * Shows a wide image with an optional title and a flag label, inflated from a layout. setContent
 * walks the body's elements, loading "img" URLs through ImageEngine and showing text from "text"
 * elements. The whole view becomes clickable only when the body carries an Android URL. The flag
 * appears only when the module's message digest starts with a fixed prefix.
 */
package io.rong.imkit.message.child;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.R;
import io.rong.imkit.message.CardUtil;
import io.rong.imkit.message.CommCardModel;
import io.rong.imkit.widget.SelectableRoundedImageView;

public class CommCardImgMaskItem extends RelativeLayout {

    private SelectableRoundedImageView imageView;
    private TextView textView;
    private TextView flagText;

    public CommCardImgMaskItem(Context context) {
        this(context, null);
    }

    public CommCardImgMaskItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardImgMaskItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.comm_message_img_mask_item, this);

        imageView = findViewById(R.id.iv);
        // 按 640:360 的比例计算图片高度
        imageView.getLayoutParams().height = SmartUtil.dp2px(CardUtil.CARD_WIDTH) * 360 / 640;

        textView = findViewById(R.id.tv_title);
        // Title and flag stay hidden until setContent decides whether they apply.
        textView.setVisibility(GONE);

        flagText = findViewById(R.id.tv_flag);
        flagText.setVisibility(GONE);

        setOnClickListener(null);
    }


    public void setContent(final CommCardModel.BodyDTO bodyDTO, CommCardModel.ModuleDTO moduleDTO) {

        for (CommCardModel.BodyDTO.ElementsDTO model : bodyDTO.getElements()) {

            // Every element tagged "img" loads into the same single image view.
            if (model.getTag().equals("img")) {
                ImageEngine.getInstance().loadImage(getContext(), model.getContent().getUrl(), imageView);

            }else if(model.getTag().equals("text")){
                String text = model.getContent().getText();
                // The title becomes visible for any text element. Text and color are applied only
                // when the text is non-empty, so an empty text element shows the view with
                // whatever text it already had.
                textView.setVisibility(VISIBLE);

                if (!TextUtils.isEmpty(text)) {
                    textView.setText(model.getContent().getText());
                    String color = model.getContent().getColor();
                    textView.setTextColor(CardUtil.getColor(color));
                }
            }
        }

        // The body, its href, and the Android URL are checked in that order before installing the
        // listener. The URLs are read from bodyDTO again at click time.
        if (bodyDTO.getHref() != null && bodyDTO.getHref().getUrlVal() != null && !TextUtils.isEmpty(bodyDTO.getHref().getUrlVal().getAndroidUrl())) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    CardUtil.cardButtonClick( getContext(),
                            bodyDTO.getHref().getUrlVal().getAndroidUrl(),
                            bodyDTO.getHref().getUrlVal().getPcUrl()
                    );
                }
            });
        } else {
            // Clearing the listener keeps a view bound earlier with a link from still opening that
            // old link.
            setOnClickListener(null);
        }

        // The flag is set both ways on every bind, so a reused view never keeps a stale flag.
        if(moduleDTO!=null &&
                !TextUtils.isEmpty(moduleDTO.getMessageDigest()) &&
                moduleDTO.getMessageDigest().startsWith("[学习任务]")){
            flagText.setVisibility(VISIBLE);
        }else{
            flagText.setVisibility(GONE);
        }
    }
}
