package io.rong.imkit.conversation.extension.component.moreaction;

import java.util.List;

/**
 * 合并消息的标题和前几条摘要
 */
public class CombineModel {

    private String title;
    private List<String> summaryList;

    public String getTitle() {
        return title;
    }

    public List<String> getSummaryList() {
        return summaryList;
    }
}
