package io.rong.imkit.feature.forward;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RongUtils;
import io.rong.imlib.model.Message;

/**
 * The HTML file of a combined message: written when messages are combined, and cached by url
 * when a received one is opened.
 */
public class CombineMessageUtils {
    public static final String COMBINE_FILE_PATH = "combine";
    private static final CombineMessageUtils INSTANCE = new CombineMessageUtils();

    public static CombineMessageUtils getInstance() {
        return INSTANCE;
    }

    private File dir() {
        Context context = IMCenter.getInstance().getContext();
        File dir = new File(context.getCacheDir(), COMBINE_FILE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where the file of a combined message with this url is cached. */
    public String getCombineFilePath(String url) {
        return new File(dir(), RongUtils.md5(url) + ".html").getAbsolutePath();
    }

    /**
     * Writes the page of the messages (sender, time and text of each) and returns its file, or
     * null when it could not be written.
     */
    public File createCombineFile(String title, List<Message> messages) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Html.escapeHtml(title == null ? "" : title))
                .append("</title></head><body>");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (Message message : messages) {
            html.append("<div class=\"msg\"><p class=\"name\">")
                    .append(Html.escapeHtml(ForwardManager.getInstance().senderName(message)))
                    .append(" <span class=\"time\">")
                    .append(format.format(new Date(message.getSentTime())))
                    .append("</span></p><p class=\"content\">")
                    .append(Html.escapeHtml(ForwardManager.summaryOf(message.getContent())))
                    .append("</p></div>");
        }
        html.append("</body></html>");
        File file = new File(dir(), System.currentTimeMillis() + "_" + Math.abs(messages.hashCode()) + ".html");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(html.toString().getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
