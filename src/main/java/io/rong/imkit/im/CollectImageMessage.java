package io.rong.imkit.im;

/**
 * The JSON of a collected picture, as the collection stores it.
 */
public class CollectImageMessage {
    private String imageUrl;
    private String remoteUrl;

    /** The picture's url: "remoteUrl", else "imageUrl". */
    public String getMediaUrl() {
        return remoteUrl != null && !remoteUrl.isEmpty() ? remoteUrl : imageUrl;
    }
}
