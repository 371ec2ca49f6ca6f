package io.rong.imkit.conversation.extension.component.moreaction;

import java.util.List;

/**
 * The title and the first lines ("sender：summary") of collected messages.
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
