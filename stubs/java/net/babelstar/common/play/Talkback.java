/*
 * Stand-in for the BabelStar video SDK (net.babelstar.common.play.Talkback), not served: a
 * talkback session with one device channel, open between start and stop.
 */
package net.babelstar.common.play;

public class Talkback {
    private boolean mTalking;

    public void startTalkback(String devIdno, int channel) {
        mTalking = true;
    }

    public void stopTalkback() {
        mTalking = false;
    }

    public boolean isTalkback() {
        return mTalking;
    }
}
