/*
 * Stand-in for the BabelStar video SDK (net.babelstar.common.play.RealPlay), not served: plays one
 * device channel in a VideoView. There is no video server here, so a started channel shows that it
 * waits for the device's stream; a snapshot saves what the view shows as a PNG in NetClient's
 * storage directory.
 */
package net.babelstar.common.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.babelstar.gviewer.NetClient;

import java.io.File;
import java.io.FileOutputStream;

public class RealPlay {
    private VideoView mVideoView;
    private String mDevIdno;
    private String mChannelName;
    private boolean mPlaying;
    private boolean mSound;

    public RealPlay(Context context) {
    }

    public void setVideoView(VideoView videoView) {
        if (mVideoView != null && mVideoView != videoView) {
            mVideoView.setText("");
        }
        mVideoView = videoView;
        show();
    }

    public void setViewInfo(String devIdno, String name, int channel, String channelName) {
        mDevIdno = devIdno;
        mChannelName = channelName;
    }

    public void StartAV(boolean record, boolean sound) {
        mPlaying = true;
        show();
    }

    public void StopAV() {
        mPlaying = false;
        show();
    }

    public void playSound() {
        mSound = true;
    }

    public void stopSound() {
        mSound = false;
    }

    /** @return true when the view's picture was written */
    public boolean savePngFile() {
        String dir = NetClient.getStorageDir();
        if (mVideoView == null || dir == null || mVideoView.getWidth() == 0 || mVideoView.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(mVideoView.getWidth(), mVideoView.getHeight(), Bitmap.Config.ARGB_8888);
        mVideoView.draw(new Canvas(bitmap));
        File file = new File(dir, "snapshot_" + mDevIdno + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    private void show() {
        if (mVideoView != null) {
            mVideoView.setText(mPlaying ? mDevIdno + " " + mChannelName + "\n等待视频流…" : "");
        }
    }
}
