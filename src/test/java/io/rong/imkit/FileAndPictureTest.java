/*
 * Checks how the conversation screen opens received media and sends it on. Tests deliver a
 * picture, file or voice message to u01, open the private chat with u02 through
 * ConversationTest.open, tap the message row, and build whichever activity the tap started. setUp
 * reuses ConversationTest's sign-in and connect, then starts the backend server, whose base URL is
 * used to build the media URLs inside the messages. tearDown reuses ConversationTest.closeAll to
 * destroy tracked screens, log out and stop the server.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.activity.FilePreviewActivity;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.file.LocalFileSelectActivity;
import stub.backend.ImBridge;

/** A received picture opens in the picture pager, a received file in the file preview; the file plugin sends a file on. */
@RunWith(RobolectricTestRunner.class)
public class FileAndPictureTest {

    /**
     * Base URL returned by BackendServer.start, used as the prefix of every image and file URL
     * delivered here.
     */
    private String mBase;

    @Before
    public void setUp() {
        ConversationTest.signInAndConnect();
        mBase = stub.backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        ConversationTest.closeAll();
    }

    /** Taps the message row that holds the view with the given id or text. */
    private static void tapMessage(View view) {
        // Climbs parents until the fl_content container that takes the message click, so the given
        // view must sit inside such an ancestor.
        View v = view;
        while (v.getId() != R.id.fl_content) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void receivedPictureOpensInThePager() {
        // The image message points at a file served by the stub under mBase.
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:ImgMsg", "{\"imageUri\":\"" + mBase + "img/3F7FBF/site.png\"}");
        ConversationActivity activity = ConversationTest.open("private", "u02");
        // rc_image exists only once the picture row is bound, so its appearance is awaited.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.rc_image) != null);
        tapMessage(activity.findViewById(R.id.rc_image));
        // The pager is started from the activity, so its Intent comes from the activity's shadow
        // rather than the application's.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePagerActivity.class.getName(), intent.getComponent().getClassName());
        PicturePagerActivity pager = Robolectric.buildActivity(PicturePagerActivity.class, intent).setup().get();
        ViewPager2 pages = pager.findViewById(R.id.viewpager);
        // One page, for the single picture message in the conversation.
        AppTestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 1);
    }

    /** A file received from wangfang is downloaded into the folder the file picker lists, and sent on to lina. */
    @Test
    public void receivedFileIsDownloadedAndSentOnWithTheFilePlugin() {
        // A file message carrying name, size in bytes, type and a download URL on the stub server.
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:FileMsg",
                "{\"name\":\"施工方案.png\",\"size\":2048,\"type\":\"png\",\"fileUrl\":\"" + mBase + "img/3F7FBF/plan.png\"}");
        ConversationActivity activity = ConversationTest.open("private", "u02");
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("施工方案.png"));
        // Tapping the file row starts FilePreviewActivity with that message.
        tapMessage(activity.findViewById(R.id.tv_file_name));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
        TextView name = preview.findViewById(R.id.rc_ac_tv_file_name);
        TextView button = preview.findViewById(R.id.rc_ac_btn_download_button);
        assertEquals("施工方案.png", name.getText().toString());
        // The button shows the download label before the download. It changes to the
        // open-with-other-app label once the file is saved, and that change is what the wait below
        // watches for.
        assertEquals("下载", button.getText().toString());
        button.performClick();
        AppTestSupport.waitFor(() -> "用其他应用打开".contentEquals(button.getText()));

        // A second tracked screen, for u03, whose extension supplies the plugin list searched for
        // the FilePlugin.
        ConversationActivity other = ConversationTest.open("private", "u03");
        RongExtension extension = other.findViewById(R.id.rc_extension);
        Fragment fragment = other.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        IPluginModule filePlugin = null;
        for (IPluginModule plugin : extension.getPluginModules()) {
            if (plugin instanceof FilePlugin) {
                filePlugin = plugin;
            }
        }
        // Called with the fragment in fl_container and the plugin's index in the extension's list.
        // It starts LocalFileSelectActivity for a result.
        filePlugin.onClick(fragment, extension, extension.getPluginModules().indexOf(filePlugin));
        Intent picker = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(LocalFileSelectActivity.class.getName(), picker.getComponent().getClassName());
        LocalFileSelectActivity local = Robolectric.buildActivity(LocalFileSelectActivity.class, picker).setup().get();
        androidx.recyclerview.widget.RecyclerView files = local.findViewById(R.id.rvFile);
        // Lays out the picker's list so its rows exist and findText can reach the downloaded
        // file's name.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        files.layout(0, 0, 1080, 2000);
        View row = ConversationTest.findText(files, "施工方案.png");
        // Climbs to the list's direct child, the row that takes the selection click.
        while (row.getParent() != files) {
            row = (View) row.getParent();
        }
        View send = local.findViewById(R.id.tvSend);
        // Send stays disabled until a file row is selected.
        assertFalse(send.isEnabled());
        row.performClick();
        assertTrue(send.isEnabled());
        send.performClick();
        // Robolectric does not carry a result between separately built activities, so the picker's
        // result code and Intent are handed to the conversation screen here.
        shadowOf(other).receiveResult(picker, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(other).contains("施工方案.png"));
    }

    @Test
    public void receivedVoiceShowsItsLengthAndPlaysOnTap() {
        // A voice message with a duration of 3, shown in the row as 3″.
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:VcMsg", "{\"content\":\"IyFBTVIK\",\"duration\":3}");
        ConversationActivity activity = ConversationTest.open("private", "u02");
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("3″"));
        // The unread dot is visible until the voice is played.
        View unread = activity.findViewById(R.id.rc_voice_unread);
        assertTrue(unread.isShown());

        int id = ConversationTest.stored(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "u02").get(0).getMessageId();
        // The tap is expected to write the voice to the cache as voice_<messageId>.amr.
        // Registering 3000 ms media info for that file's data source lets ShadowMediaPlayer
        // prepare and play it.
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice_" + id + ".amr");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.fromFile(voice)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        tapMessage(activity.findViewById(R.id.rc_duration));
        // After the tap the voice file exists and the unread dot is gone.
        assertTrue(voice.exists());
        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void holdingTheSpeechButtonRecordsAndSendsAVoiceMessage() {
        // Recording is gated on RECORD_AUDIO, which is granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ConversationActivity activity = ConversationTest.open("private", "u02");
        // Switches the input to voice mode, which shows the press-to-speak button.
        activity.findViewById(R.id.input_panel_voice_toggle).performClick();
        View speech = activity.findViewById(R.id.press_to_speech_btn);
        assertTrue(speech.isShown());
        // ACTION_DOWN starts recording and changes the button label. The main looper is then
        // advanced 2 s before ACTION_UP, so the sent voice shows as 2″.
        speech.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("松开 发送", ((TextView) speech).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        speech.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("2″"));

        // Held past the kit's limit: sent at 60 s as the clock passes; lifting the finger sends nothing more.
        speech.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int s = 0; s < 65; s++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The button is back at its idle label before the finger lifts, which shows the recording
        // already ended at the limit.
        assertEquals("按住 说话", ((TextView) speech).getText().toString());
        speech.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 65000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("60″"));
        // Two stored voice messages, 2 s and 60 s, so the late ACTION_UP sent nothing more.
        assertEquals(2, ConversationTest.stored(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "u02").size());
    }
}
