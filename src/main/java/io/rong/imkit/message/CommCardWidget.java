/*
 * Vertical layout that draws one card: each setModel call clears its children and rebuilds them
 * from the model, a title row for the header followed by one child per body entry in list order,
 * chosen by the entry's tag. The UiMessage set beforehand is handed to title and text rows, and
 * its target id goes to button rows, so setUiMessage must come before setModel. Because every
 * rebuild starts from removeAllViews, a recycled widget never keeps rows from a previous card.
 */
package io.rong.imkit.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.message.child.CommCardDoubleTextItem;
import io.rong.imkit.message.child.CommCardHorButtonItem;
import io.rong.imkit.message.child.CommCardImgMaskItem;
import io.rong.imkit.message.child.CommCardPicItem;
import io.rong.imkit.message.child.CommCardSingleContentItem;
import io.rong.imkit.message.child.CommCardTitleItem;
import io.rong.imkit.message.child.CommCardVerButtonItem;
import io.rong.imkit.model.UiMessage;

import java.util.List;

public class CommCardWidget extends LinearLayout {
    private final String TAG = CommCardWidget.class.getSimpleName();
    /**
     * Must be non-null when setModel runs, since resetView reads its header and body directly.
     */
    private CommCardModel model;
    private UiMessage uiMessage;

    public void setUiMessage(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }

    public CommCardWidget(Context context) {
        this(context, null);
    }

    public CommCardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LogUtil.D(TAG, "新建卡片");
    }

    public void setModel(CommCardModel model) {
        this.model = model;
        resetView();
    }

    private void resetView() {
        removeAllViews();
        LogUtil.D(TAG, "重新装在数据");
        CommCardTitleItem titleItem;
        // Without a header the card starts directly with its first body row.
        if (model.getHeader() != null) {
            titleItem = new CommCardTitleItem(getContext());
            titleItem.setUiMessage(uiMessage);
            titleItem.setContent(model.getHeader().getTitle());
            addView(titleItem);
        }
        List<CommCardModel.BodyDTO> bodyDTOS = model.getBody();
        if (bodyDTOS != null) {
            String urlAndroid, urlPc;
            // Tags are compared with equals, so a null or unknown tag adds no view for that entry.
            for (CommCardModel.BodyDTO dto : bodyDTOS) {
                // Each element becomes its own text row, and all rows of one entry share that
                // entry's Android and PC link; with no href or link values both links are empty
                // strings. The elements list must be non-null here.
                if ("single_text".equals(dto.getTag())) {
                    if (dto.getHref() != null && dto.getHref().getUrlVal() != null) {
                        urlAndroid = dto.getHref().getUrlVal().getAndroidUrl();
                        urlPc = dto.getHref().getUrlVal().getPcUrl();
                    } else {
                        urlAndroid = "";
                        urlPc = "";
                    }
                    CommCardSingleContentItem singleContentItem;
                    for (CommCardModel.BodyDTO.ElementsDTO element : dto.getElements()) {
                        singleContentItem = new CommCardSingleContentItem(getContext());
                        singleContentItem.setUiMessage(uiMessage);
                        singleContentItem.setContent(element.getContent(), urlAndroid, urlPc);
                        addView(singleContentItem);
                    }
                } else if ("action".equals(dto.getTag())) {
                    // A "bisected" layout goes to CommCardHorButtonItem and any other or missing
                    // layout to CommCardVerButtonItem; both get the card's module and the
                    // conversation target id, which needs uiMessage and its message set.
                    if ("bisected".equals(dto.getLayout())) {
                        CommCardHorButtonItem horButtonItem = new CommCardHorButtonItem(getContext());
                        horButtonItem.setContent(dto.getElements(), model.getModule(), uiMessage.getMessage().getTargetId());
                        addView(horButtonItem);
                    } else {
                        CommCardVerButtonItem verButtonItem = new CommCardVerButtonItem(getContext());
                        verButtonItem.setContent(dto.getElements(), model.getModule(), uiMessage.getMessage().getTargetId());
                        addView(verButtonItem);
                    }
                } else if ("double_text".equals(dto.getTag())) {
                    CommCardDoubleTextItem textItem = new CommCardDoubleTextItem(getContext());
                    textItem.setContent(dto.getElements());
                    addView(textItem);
                } else if ("pic_text".equals(dto.getTag())) {
                    CommCardPicItem picItem = new CommCardPicItem(getContext());
                    picItem.setContent(dto.getElements());
                    addView(picItem);
                } else if ("img_mask".equals(dto.getTag())) {
                    CommCardImgMaskItem maskItem = new CommCardImgMaskItem(getContext());
                    maskItem.setContent(dto, model.getModule());
                    addView(maskItem);
                }
            }
        }
    }
}
