/*
 * Listener contract through which a video player reports its lifecycle transitions, buffering
 * percent, errors and completion, plus requests to show a sight list or close.
 */
package io.rong.imkit.player;

/**
 * Callback for receiving updates from {@link EasyVideoPlayer}.
 */
public interface EasyVideoCallback {
    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onSightListRequest();

    void onClose();
}
