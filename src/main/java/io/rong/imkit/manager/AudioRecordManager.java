package io.rong.imkit.manager;

/**
 * Limits of recorded voice messages.
 */
public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    /** The longest voice message, in seconds. */
    private int mMaxVoiceDuration = 60;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public int getMaxVoiceDuration() {
        return mMaxVoiceDuration;
    }
}
