/*
 * Static helpers for an Android app: input checks by regex, keyboard and compound-drawable setup
 * on views, list and refresh-layout wiring, week and month time ranges, timestamp and duration
 * text, text measuring, page metadata fetched with Jsoup, copying a content Uri to a file, and a
 * group of checks on the current user's post from UserManager. The methods share no state. Each
 * call reads the clock, resources, the network or the user singleton at the moment it runs. The
 * range methods are paired: isCurrentWeek and isCurrentMonth each call a first-day method and a
 * last-day method and test a half-open interval.
 */
package com.zalvavo.module_comm.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.widget.refresh.DefineLoadMoreView;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class CommUtils {
    /**
     * The whole string must match: one of the listed three-character prefixes followed by exactly
     * eight digits, so an accepted number has 11 digits. For example, "13812345678" matches, and
     * the same number with a leading "+86" does not.
     */
    public static boolean isMobile(String mobile) {
        String regex = "^((13[0-9])|(15[0-9])|(18[0-9])|(14[7])|(17[0|6|7|8]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher p = pattern.matcher(mobile);
        return p.matches();
    }

    public static boolean isUrl(String url) {
        // The scheme is optional, but at least one dotted label is required before a final label
        // of 2 to 63 word characters. An optional port of 1 to 5 digits and any path may follow.
        // So "example.com/a?b=1" matches and "localhost" does not.
        String regex = "^((https?|ftp|file)://)?([\\w+\\-]+\\.)+[\\w]{2,63}(:[0-9]{1,5})?(/.*)?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher p = pattern.matcher(url);
        return p.matches();
    }

    /**
     * 隐藏键盘
     *
     * @param activity activity
     */
    public static void hideKeyBoard(Activity activity) {
        // A null activity is a no-op. The window token comes from the currently focused view, so
        // nothing is hidden when no view has focus.
        if (activity == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param activity activity
     */
    public static void showKeyBoard(Activity activity,View editText) {
        // The keyboard is requested for the given view only when the activity already has a
        // focused view; otherwise the call does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.showSoftInput(editText,
                    0);
        }

    }
    public static TextView setTextDrawableLeft(TextView tv, int drawableLeftId, float padding) {
        return setTextDrawable(tv, drawableLeftId, -1, -1, -1, padding);
    }

    public static TextView setTextDrawableTop(TextView tv, int drawableTopId, float padding) {
        return setTextDrawable(tv, -1, drawableTopId, -1, -1, padding);
    }

    public static TextView setTextDrawableRight(TextView tv, int drawableRightId, float padding) {
        return setTextDrawable(tv, -1, -1, drawableRightId, -1, padding);
    }

    public static TextView setTextDrawableBottom(TextView tv, int drawableBottomId, float padding) {
        return setTextDrawable(tv, -1, -1, -1, drawableBottomId, padding);
    }

    private static TextView setTextDrawable(TextView tv, int drawableLeftId, int drawableTopId, int drawableRightId, int drawableBottomId, float padding) {
        // A side id of -1 means no drawable on that side. Each wrapper passes -1 for the three
        // other sides, so calling a second wrapper replaces the drawable set by the first.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeftId != -1 ? ResourcesCompat.getDrawable(MyApp.getApplication().getResources(), drawableLeftId, null) : null,
                drawableTopId != -1 ? ResourcesCompat.getDrawable(MyApp.getApplication().getResources(), drawableTopId, null) : null,
                drawableRightId != -1 ? ResourcesCompat.getDrawable(MyApp.getApplication().getResources(), drawableRightId, null) : null,
                drawableBottomId != -1 ? ResourcesCompat.getDrawable(MyApp.getApplication().getResources(), drawableBottomId, null) : null);
        // The padding goes through DensityUtil.dip2px before it is applied, so callers pass the dp
        // value and not pixels.
        tv.setCompoundDrawablePadding(DensityUtil.dip2px(padding));
        return tv;
    }

    /**
     * 初始化RecycleView
     */
    public static void initSwipeRecycleView(SwipeRecyclerView recyclerView, RecyclerView.LayoutManager
            layoutManager, RecyclerView.Adapter
                                                    adapter, Boolean isNestedScrollingEnabled, boolean hasLoadMore,
                                            SwipeRecyclerView.LoadMoreListener loadMoreListener, RecyclerView.ItemDecoration itemDecoration, Activity activity) {
        // The layout manager is set before the adapter, and the header is added after the adapter.
        // The header is inflated with the list as parent so it gets layout params, but it is not
        // attached, because addHeaderView attaches it.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_header, recyclerView, false);
        recyclerView.addHeaderView(view);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // Without load-more, loadMoreListener is ignored and no footer is added. With it, the same
        // footer is both the footer view and the load-more view, so the library drives its state.
        if (hasLoadMore) {
            DefineLoadMoreView loadMoreView = initFooter(loadMoreListener);
            recyclerView.addFooterView(loadMoreView);
            recyclerView.setLoadMoreView(loadMoreView);
            recyclerView.setLoadMoreListener(loadMoreListener);
        }
    }

    private static DefineLoadMoreView initFooter(SwipeRecyclerView.LoadMoreListener loadMoreListener) {

        DefineLoadMoreView footerView = new DefineLoadMoreView(MyApp.getApplication());
        // The wrapper switches the footer to its loading state first and only then calls the
        // caller's listener, so the footer shows progress while the caller loads the next page.
        footerView.setmLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerView.onLoading();
                loadMoreListener.onLoadMore();
            }
        });
        return footerView;
    }

    public static void initSwipeRefreshLayout(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        // The spinner colour is read from R.color.main_color each time this runs.
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setColorSchemeColors(MyApp.getApplication().getResources().getColor(R.color.main_color));
    }

    /**
     * keyword is matched as literal text, so characters such as "." or "(" stand for themselves.
     * Each match gets its own span.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        // Spans are placed on a copy of text, so the caller's string is left unchanged. The
        // offsets come from matching against that copy.
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取本星期的最后一天（再加一天）
     */
    public static long getLastDayOfWeek() {
        // The time of day is kept, not reset. Adding 86,400,000 ms makes the range end one day
        // after the last weekday at the current clock time. The week is resolved with Sunday as
        // its first day.
        Calendar c = Calendar.getInstance();
        // The week's first day must be set before DAY_OF_WEEK is changed. Otherwise, in a locale
        // whose week starts on Monday, the day would be resolved in a different week.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        //设置为本周的最后一天
        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));

        //+1天
        return c.getTime().getTime() + 24 * 60 * 60 * 1000;
    }

    /**
     * 获取本星期的第一天
     */
    public static long getFirstDayOfWeek() {
        Calendar c = Calendar.getInstance();
        //设置星期为该周的第一天
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        // Choosing Sunday and clearing the time gives Sunday 00:00:00.000 of the current
        // Sunday-first week. This is the inclusive start used by isCurrentWeek.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    /**
     * This keeps the current clock time. It moves to the month's last day and adds 24 hours, so at
     * 14:30 on 10 March it returns 1 April at 14:30.
     */
    public static long getLastDayOfMonth() {
        Calendar c = Calendar.getInstance();
        //设置为本月的最后一天
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        //+1天
        return c.getTime().getTime() + 24 * 60 * 60 * 1000;
    }

    /**
     * 获取本月的第一天
     */
    public static long getFirstDayOfMonth() {
        // Day 1 at 00:00:00.000 is the inclusive lower bound used by isCurrentMonth.
        Calendar c = Calendar.getInstance();
        //设置为本月1号
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    public static boolean isCurrentWeek(long time) {
        // This is a half-open range [start, end). Both bounds are recomputed from the clock on
        // each call. At Wednesday 09:00, the range runs from this Sunday 00:00 up to, but not
        // including, next Sunday 09:00.
        return time >= getFirstDayOfWeek() && time < getLastDayOfWeek();
    }

    public static boolean isCurrentMonth(long time) {
        // This is also half-open. At 14:30 on 10 March, a time in [1 March 00:00, 1 April 14:30)
        // counts as this month.
        return time >= getFirstDayOfMonth() && time < getLastDayOfMonth();
    }


    /**
     * 时间戳转换成时间格式
     */
    public static String getTimeFromTimestamp(long timestamp) {
        try {
            // The date is formatted in the default time zone and locale. Any exception is printed
            // and gives "".
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间戳转换成指定格式
     */
    public static String getTimeFromTimestamp(long timestamp, String pattern) {
        try {
            // An invalid pattern makes SimpleDateFormat throw. That exception is caught here, so
            // the caller gets "" rather than an error.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIntervalTime(int num) {
        SimpleDateFormat format = new SimpleDateFormat("MM月d日");
        Calendar calendar = Calendar.getInstance();
        // This shifts by num days by adding num × 86,400 seconds to the seconds field, and the
        // lenient Calendar carries the overflow into minutes, hours and days. With num = 1 at
        // 10:00:05 on 31 January, the field becomes 86,405 and the result formats as "02月1日". A
        // negative num moves back.
        int seconds = calendar.get(Calendar.SECOND) + num * 60 * 60 * 24;
        calendar.set(Calendar.SECOND, seconds);
        return format.format(calendar.getTime());
    }


    public static int getLineMaxNumber(String text, TextPaint paint, int width) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false).getLineEnd(0);
    }

    /**
     * 获取视频时长
     */
    public static String getSightDuration(int sightDuration) {
        // Zero or negative seconds give "00:00". Under an hour the result is mm:ss, so 125 gives
        // "02:05". From an hour up it is hh:mm:ss, so 3725 gives minute 62, then hour 1, minute 2
        // and second 3725 − 3600 − 120 = 5, which is "01:02:05".
        if (sightDuration <= 0) {
            return "00:00";
        }
        String duration;
        int minute = sightDuration / 60;
        if (minute < 60) {
            int second = sightDuration % 60;
            duration = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            int hour = minute / 60;
            // Above 99 hours the result is fixed at "99:59:59", so the hour field never exceeds
            // two digits.
            if (hour > 99)
                return "99:59:59";
            minute = minute % 60;
            int second = sightDuration - hour * 3600 - minute * 60;
            duration = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return duration;
    }

    private static String unitFormat(int i) {
        String retStr;
        // Only 0 to 9 get a leading zero. Values of 10 or more and negative values are printed as
        // they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 设置隐藏标题
     */
    public static boolean checkTitleVisibility(List<GroupWorkAppBean.GroupAppBean> adapter) {
        // This counts the groups whose inner list is non-empty. The result is true when at most
        // one group has items, which includes an empty outer list.
        int size = 0;
        for (GroupWorkAppBean.GroupAppBean bean : adapter) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                size++;
            }
        }
        return size <= 1;
    }

    /**
     * 文字开始位置 宽度20 结束位置 宽度20 + 文字长度
     *
     * @param content  textView文本
     * @param textSize textView文字大小
     * @return 返回对应文本的长度
     */
    public static float getTextWidth(String content, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Canvas canvas = new Canvas();
        Rect charRect = new Rect();
        // The result is the Paint.measureText width in pixels for the given text size with the
        // default typeface.
        float length = paint.measureText(content);
        canvas.drawLine(0, charRect.bottom + 10 + 10, length, charRect.bottom + 10 + 10, paint);
        return length;
    }

    public static boolean organizationCheckEnable(String struType) {
        // TextUtils.equals allows null, so a null struType gives false rather than an exception.
        return TextUtils.equals(struType, "0204") || TextUtils.equals(struType, "0205");
    }


    public static HashMap<String, String> parseHtml(String url) {
        HashMap<String, String> params = new HashMap<>();
        // Empty input, or input not starting with "http", returns an empty map without a network
        // call.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) return params;
        Document doc;
        try {
            // This is a blocking network fetch with a 5000 ms timeout, so callers must not run it
            // on the main thread. On IOException the map stays empty, because every put comes
            // after parsing.
            doc = Jsoup.connect(url).timeout(5000).get();

            Element head = doc.head();
            // 获得标题
            String title = head.getElementsByTag("title").text();
            // 获得网页描述
            String description = "";
            // When several description meta tags exist, the last one wins. The name is compared
            // without case.
            for (Element e : head.getElementsByTag("meta")) {
                if ("description".equalsIgnoreCase(e.attr("name"))) {
                    description = e.attr("content");
                }
            }
            // 获得icon
            String icon1 = "";
            String icon2 = "";
            String icon3 = "";
            String icon4 = "";
            String icon5 = "";
            // Rel values are compared exactly and with case. When several links share a rel, the
            // last href is kept. The href is stored as written, so it may be relative to the page.
            for (Element e : head.getElementsByTag("link")) {
                String rel = e.attr("rel");
                if (TextUtils.equals(rel, "shotcut icon")) {
                    icon1 = e.attr("href");
                }
                if (TextUtils.equals(rel, "icon")) {
                    icon2 = e.attr("href");
                }
                if (TextUtils.equals(rel, "apple-touch-icon-precomposed")) {
                    icon3 = e.attr("href");
                }
                if (TextUtils.equals(rel, "apple-touch-icon")) {
                    icon4 = e.attr("href");
                }
                if (TextUtils.equals(rel, "shortcut icon")) {
                    icon5 = e.attr("href");
                }
            }

            params.put("title", title);
            params.put("description", description);
            params.put("url", url);
            // 优先取 rel="shotcut icon"，其次依次取 icon、apple-touch-icon-precomposed、
            // apple-touch-icon、shortcut icon，都没有则为空
            if (!TextUtils.isEmpty(icon1)) {
                params.put("icon", icon1);
            } else if (!TextUtils.isEmpty(icon2)) {
                params.put("icon", icon2);
            } else if (!TextUtils.isEmpty(icon3)) {
                params.put("icon", icon3);
            } else if (!TextUtils.isEmpty(icon4)) {
                params.put("icon", icon4);
            } else if (!TextUtils.isEmpty(icon5)) {
                params.put("icon", icon5);
            } else {
                params.put("icon", "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static boolean isImage(String fileName) {
        // This checks exact-case suffixes against the listed spellings only, so a name whose
        // extension uses other casing returns false. A null fileName throws.
        return fileName.endsWith(".PNG") || fileName.endsWith(".png") || fileName.endsWith(".jpeg")
                || fileName.endsWith(".gif") || fileName.endsWith(".GIF") || fileName.endsWith(".jpg")
                || fileName.endsWith(".webp") || fileName.endsWith(".WEBP") || fileName.endsWith(".JPEG")
                || fileName.endsWith(".bmp");
    }


    public static void uriToFile(Context context, Uri srcFileUri, File destFile) {

        ContentResolver resolver = context.getContentResolver();

        try {

            InputStream is = resolver.openInputStream(srcFileUri);

            BufferedInputStream bis = new BufferedInputStream(is);

            BufferedOutputStream bos = null;

            try {

                bos = new BufferedOutputStream(new FileOutputStream(destFile));

                byte[] buffer = new byte[1024];

                int length = 0;

                long cureeLength = 0;

                // This copies in 1 KB chunks and writes only the bytes actually read in each pass.
                // The running total is logged after every chunk.
                while (-1 != (length = bis.read(buffer, 0, buffer.length))) {

                    bos.write(buffer, 0, length);
                    cureeLength += length;
                    LogUtil.E("wz","cureeLength = "+cureeLength);
                }

            } catch (IOException e) {

                e.printStackTrace();

            } finally {

                // The output stream is closed before the input stream. bos can still be null here
                // when opening destFile failed.
                try {

                    if (bos != null) {

                        bos.close();

                    }

                    bis.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        }

    }

    //**************党建接口********************
    //**************党建接口********************
    //**************党建接口********************

    public static String getInPartyValue() {
        // post is used only when isInParty is true, and isInParty itself requires a non-null
        // current post. The result is the post's dept id, or "" otherwise.
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        return isInParty() ? post.getDeptId() : "";
    }


    public static boolean isInParty() {
        // True when the current post has type "0206" or any type starting with "03", such as
        // "0301"; a missing post or type gives false.
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        return post != null && !TextUtils.isEmpty(post.getDeptStruType()) && (TextUtils.equals(post.getDeptStruType(),
                "0206") || post.getDeptStruType().startsWith("03"));
    }


    public static String getStruIds() {
        String deptList = "";
        // This loops over every post of the user. A "0204" post adds its dept id. Any other post
        // adds its company id, but only when the current post passes isInParty. For posts
        // [0204/D1, 0301/C2] with a party current post, the result is "D1,C2".
        for (UserPost post : UserManager.getInstance().getUserInfo().getPostList()) {
            if (TextUtils.equals(post.getDeptStruType(), "0204")) {
                if (TextUtils.isEmpty(deptList)) {
                    deptList = post.getDeptId();
                } else {
                    deptList += ("," + post.getDeptId());
                }
            } else {
                if (isInParty()) {
                    if (TextUtils.isEmpty(deptList)) {
                        deptList = post.getCompanyId();
                    } else {
                        deptList += ("," + post.getCompanyId());
                    }
                }
            }
        }
        return deptList;
    }

    public static String getUserStruType() {
        // "0206" and "0301" map to "0301", "0303" maps to "0303", and anything else gives "". A
        // current post must exist, because post is dereferenced without a check.
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        if (!TextUtils.isEmpty(post.getDeptStruType()) && (TextUtils.equals(post.getDeptStruType(), "0206") || TextUtils.equals(post.getDeptStruType(), "0301"))) {
            return "0301";
        } else if (!TextUtils.isEmpty(post.getDeptStruType()) && (TextUtils.equals(post.getDeptStruType(), "0206") || TextUtils.equals(post.getDeptStruType(), "0303"))) {
            return "0303";
        } else {
            return "";
        }
    }

    public static void copyToClipboard(Context context, String content) {
        // 获取ClipboardManager实例
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个ClipData对象用于存储要复制的文本
        ClipData clipData = ClipData.newPlainText(null, content);
        // 将ClipData对象设置为剪贴板的内容
        clipboardManager.setPrimaryClip(clipData);
        // The clip is created with a null label, and the toast is shown after the clip is set.
        ToastUtil.getInstance().showLeftToast("复制成功");
    }

}
