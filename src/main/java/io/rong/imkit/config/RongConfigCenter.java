/*
 * Keeps one static instance of each configuration part, created when the class loads. Every
 * accessor call returns that same object, so a setting changed through one caller, such as a
 * listener set on conversationListConfig(), is seen by all other callers.
 */
package io.rong.imkit.config;

/**
 * The kit's configuration, one instance of each part.
 */
public class RongConfigCenter {
    private static final ConversationConfig sConversationConfig = new ConversationConfig();
    private static final ConversationListConfig sConversationListConfig = new ConversationListConfig();
    private static final FeatureConfig sFeatureConfig = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return sConversationConfig;
    }

    public static ConversationListConfig conversationListConfig() {
        return sConversationListConfig;
    }

    public static FeatureConfig featureConfig() {
        return sFeatureConfig;
    }
}
