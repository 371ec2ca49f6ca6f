/*
 * Turns bracketed text tokens such as "[晕]" into inline images and back. A static block pairs each
 * description in desArray with the drawable at the same index in resArray and compiles it into a
 * literal regex in the shared emoticons map. The addSmiles methods scan a Spannable with every
 * pattern and lay an image span over each match, and the lookup helpers resolve a description or
 * an index to its resource. deleteSingleEmojcon removes a whole token on backspace. The single
 * instance from getInstance keeps the first Context it was given and uses it in getSmiledText and
 * getSmiledTextLimitWidth.
 */
package com.zalvavo.module_comm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.zalvavo.module_comm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtil {

    /**
     * Equals the 49 entries in each table; getExpressionRes uses it as the upper bound of its
     * generated names.
     */
    public static final int MAX_COUNT = 49;

    /**
     * Set once under the class lock in getInstance; volatile so that a thread skipping the lock
     * sees a fully built object.
     */
    static volatile EmotionUtil instance;
    /**
     * Keyed by the compiled pattern of each description. HashMap iteration order is unspecified,
     * so addSmiles visits descriptions in no fixed order.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<>();
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    /**
     * Index i here and index i in resArray describe the same emotion. getKey, getResByName and
     * getEmotionDrawable all rely on that pairing, so entries must be added or removed in both
     * arrays together.
     */
    private static final String[] desArray = new String[] {
            "[笑脸]",
            "[大笑]",
            "[露齿而笑]",
            "[鄙视]",
            "[得意]",
            "[大哭]",
            "[发怒]",
            "[尴尬]",
            "[鼓掌]",
            "[害羞]",
            "[嘿哈]",
            "[加油]",
            "[奸笑]",
            "[惊恐]",
            "[抠鼻]",
            "[撇嘴]",
            "[破涕为笑]",
            "[色迷迷]",
            "[睡]",
            "[调皮]",
            "[偷笑]",
            "[捂脸]",
            "[笑嘻嘻]",
            "[疑问]",
            "[阴险]",
            "[晕]",
            "[再见]",
            "[ok]",
            "[第一]",
            "[拍掌]",
            "[强]",
            "[拳头]",
            "[胜利]",
            "[我爱你]",
            "[握手]",
            "[爱心]",
            "[生日蛋糕]",
            "[凋谢]",
            "[咖啡]",
            "[礼物]",
            "[玫瑰]",
            "[米饭]",
            "[面包]",
            "[庆祝]",
            "[太阳]",
            "[烟花]",
            "[拥抱]",
            "[月亮]",
            "[666]"};
    private static final int[] resArray = new int[] {
            R.drawable.iz_emoji1,
            R.drawable.iz_emoji2,
            R.drawable.iz_emoji3,
            R.drawable.iz_emoji4,
            R.drawable.iz_emoji5,
            R.drawable.iz_emoji6,
            R.drawable.iz_emoji7,
            R.drawable.iz_emoji8,
            R.drawable.iz_emoji9,
            R.drawable.iz_emoji10,
            R.drawable.iz_emoji11,
            R.drawable.iz_emoji12,
            R.drawable.iz_emoji13,
            R.drawable.iz_emoji14,
            R.drawable.iz_emoji15,
            R.drawable.iz_emoji16,
            R.drawable.iz_emoji17,
            R.drawable.iz_emoji18,
            R.drawable.iz_emoji19,
            R.drawable.iz_emoji20,
            R.drawable.iz_emoji21,
            R.drawable.iz_emoji22,
            R.drawable.iz_emoji23,
            R.drawable.iz_emoji24,
            R.drawable.iz_emoji25,
            R.drawable.iz_emoji26,
            R.drawable.iz_emoji27,
            R.drawable.iz_emoji28,
            R.drawable.iz_emoji29,
            R.drawable.iz_emoji30,
            R.drawable.iz_emoji31,
            R.drawable.iz_emoji32,
            R.drawable.iz_emoji33,
            R.drawable.iz_emoji34,
            R.drawable.iz_emoji35,
            R.drawable.iz_emoji36,
            R.drawable.iz_emoji37,
            R.drawable.iz_emoji38,
            R.drawable.iz_emoji39,
            R.drawable.iz_emoji40,
            R.drawable.iz_emoji41,
            R.drawable.iz_emoji42,
            R.drawable.iz_emoji43,
            R.drawable.iz_emoji44,
            R.drawable.iz_emoji45,
            R.drawable.iz_emoji46,
            R.drawable.iz_emoji47,
            R.drawable.iz_emoji48,
            R.drawable.iz_emoji49
    };

    private Context context;

    // 建立表情描述到图片资源的匹配表
    static {
        // Pairs entries only up to the length of the shorter array, so a description without a
        // drawable is never matched.
        for (int i = 0; i < desArray.length; i++) {
            if (resArray.length > i) {
                addPattern(emoticons, desArray[i], resArray[i]);
            }
        }
    }

    public EmotionUtil(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the unlocked test avoids synchronizing once the instance exists, and
     * the second test stops two threads that both saw null from building two instances. Only the
     * first caller's context is stored; later arguments are ignored.
     */
    public static EmotionUtil getInstance(Context context) {
        if(instance == null) {
            synchronized (EmotionUtil.class) {
                if(instance == null) {
                    instance = new EmotionUtil(context);
                }
            }
        }
        return instance;
    }

    private static void addPattern(Map<Pattern, Integer> map, String smile,
                                   int resource) {
        // Pattern.quote makes the brackets and any other regex characters literal, so "[ok]"
        // matches only that exact text rather than acting as a character class.
        map.put(Pattern.compile(Pattern.quote(smile)), resource);
    }

    /**
     * Works like the three-argument overload below, with the same matching, sizing and span rules.
     */
    public boolean addSmiles(Context context, Spannable spannable, float textSize, int limitWidth) {
        spannable.toString();
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                boolean set = true;
                // An image span lying fully inside this match is removed so the new one replaces
                // it. A span reaching outside the match means it overlaps another image, so set is
                // cleared and this match is skipped.
                for (ImageSpan span : spannable.getSpans(matcher.start(),
                        matcher.end(), ImageSpan.class)) {
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end()) {
                        spannable.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }
                if (set) {
                    hasChanges = true;
                    // Images are square at 1.2 times the text size, truncated to int: a textSize
                    // of 40f gives 48.
                    int size = (int) (textSize * 1.2f);
                    EmotionSpan span = new EmotionSpan(context, entry.getValue(), size, size);
                    span.setTranslateY(2);
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the token out of the
                    // image span.
                    spannable.setSpan(span, matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * Adds spans to the passed Spannable itself, so the caller's object is changed. Returns true
     * when at least one image span was set.
     */
    public boolean addSmiles(Context context, Spannable spannable, float textSize) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                boolean set = true;
                for (ImageSpan span : spannable.getSpans(matcher.start(),
                        matcher.end(), ImageSpan.class)) {
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end()) {
                        spannable.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }
                if (set) {
                    hasChanges = true;
                    int size = (int) (textSize * 1.2f);
                    EmotionSpan span = new EmotionSpan(context, entry.getValue(), size, size);
                    span.setTranslateY(2);
                    spannable.setSpan(span, matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * A null text becomes empty, which yields a Spannable with no spans. The Context used is the
     * one stored at construction.
     */
    public Spannable getSmiledText(CharSequence text, float textSize) {
        if(text == null) {
            text = "";
        }
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable, textSize);
        return spannable;
    }

    /**
     * Same as getSmiledText, but goes through the four-argument addSmiles.
     */
    public Spannable getSmiledTextLimitWidth(CharSequence text, float textSize, int limitWidth) {
        if(text == null) {
            text = "";
        }
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable, textSize, limitWidth);
        return spannable;
    }

    /**
     * Searches anywhere within key rather than for an exact match: "hi[晕]" returns true, as does
     * any text that merely contains a description.
     */
    public boolean containsKey(String key){
        boolean found = false;
        for(Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(key);
            if(matcher.find()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for pos outside 0 to desArray.length - 1.
     */
    public String getKey(int pos) {
        return desArray[pos];
    }

    /**
     * A linear scan with exact, case-sensitive comparison. It returns -1 when no description
     * equals key, and deleteSingleEmojcon tests for that value.
     */
    public int getResByName(String key) {
        int pos = -1;
        for (int i = 0; i < desArray.length; i++) {
            if (TextUtils.equals(desArray[i], key)) {
                pos = i;
                break;
            }
        }

        if(pos != -1) {
            return resArray[pos];
        }

        return pos;
    }

    /**
     * Counts map entries, which is the number of paired descriptions and drawables.
     */
    public int getEmotionSize() {
        return emoticons.size();
    }

    /**
     * Indexes resArray in table order. A position out of range returns null instead of throwing.
     */
    public static Drawable getEmotionDrawable(Context context, int position){
        if(position < 0 || position >= emoticons.size()){
            return null;
        }else{
            return context.getResources().getDrawable(resArray[position]);
        }
    }

    /**
     * Returns the shared array itself, so a caller writing into it changes what getKey and
     * getResByName see.
     */
    public String[] getDesArray() {
        return desArray;
    }

    /**
     * Returns the shared array itself; writes into it change what getResByName and
     * getEmotionDrawable return.
     */
    public int[] getResArray() {
        return resArray;
    }

    /**
     * 获得常量表情的名字数组
     */
    public List<String> getExpressionRes() {
        // Builds "ee_1" through "ee_49" from the counter alone; the names are not read from
        // resArray.
        List<String> reslist = new ArrayList<String>();
        for(int x=1;x<=MAX_COUNT;x++){
            String filename = "ee_"+x;
            reslist.add(filename);
        }
        return reslist;
    }

    public boolean isEmotion(String content) {
        return containsKey(content);
    }

    /**
     * 删除
     */
    public void deleteSingleEmojcon(EditText mEditTextContent) {
        // Backspace handling. If the text before the cursor ends with "]" and the part from the
        // last "[" is exactly a description, that whole token is removed. Otherwise one char is
        // removed. For "hi[晕]" with the cursor at 5, chars 2 to 5 are deleted. Nothing happens
        // with the cursor at 0 or on empty text.
        if (!TextUtils.isEmpty(mEditTextContent.getText().toString())) {
            // When a range is selected, only the character before its start is examined and
            // deleted, and the rest of the selection stays. A start of -1 or 0 fails the check
            // below.
            int selectionStart = mEditTextContent.getSelectionStart();
            if (selectionStart > 0) {
                String body = mEditTextContent.getText().toString().substring(0, selectionStart);
                int startIndex = body.lastIndexOf("[");
                if (startIndex != -1){
                    CharSequence token = body.substring(startIndex, selectionStart);
                    boolean isEmoji = getResByName(token.toString()) != -1;
                    if (isEmoji && body.endsWith("]")){
                        mEditTextContent.getEditableText().delete(startIndex, selectionStart);
                        return;
                    }
                    mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                } else {
                    mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                }
            }
        }
    }

}
