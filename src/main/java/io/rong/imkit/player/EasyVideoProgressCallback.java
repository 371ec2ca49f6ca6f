package io.rong.imkit.player;

/**
 * Callback for receiving updates from {@link EasyVideoPlayer}.
 */
public interface EasyVideoProgressCallback {

    /**
     * Reports the current progress value together with its upper bound, max.
     */
    void onVideoProgressUpdate(int cur, int max);

}
