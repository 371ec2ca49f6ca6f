package io.rong.imkit.im;

/**
 * The JSON of a collected picture: an image message's content as it was collected.
 */
public class CollectImageMessage {
    private String imageUri;
    private String remoteUrl;

    /** The picture's url: "remoteUrl", else the image message's "imageUri". */
    public String getMediaUrl() {
        return remoteUrl != null && !remoteUrl.isEmpty() ? remoteUrl : imageUri;
    }
}
