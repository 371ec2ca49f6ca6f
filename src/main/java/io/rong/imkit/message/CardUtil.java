/*
 * Static helpers for the card views: card width, color-name or hex lookup, card button link
 * handling, and full-width to half-width text folding.
 */
package io.rong.imkit.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalvavo.module_lib.router.ARouterHelper;

import io.rong.imkit.dialog.MessageTipDialog;

import java.util.HashMap;
import java.util.Map;

public class CardUtil {
    public static float CARD_WIDTH = 262;
    private static final HashMap<String, String> colors = new HashMap<String, String>() {
        {
            put("white", "#FFFFFF");
            put("grey", "#E6E6E6");
            put("purple", "#E6E4F4");
            put("red", "#f7e7e7");
            put("blue", "#e3ecff");
            put("yellow", "#fafbd5");
            put("green", "#e6f5dc");
        }
    };

    public static int getColor(String color) {
        return getColor(color, "#000000");
    }

    /**
     * "#"-prefixed values are parsed directly; others are lowercased and looked up in colors, so
     * "Red" gives "#f7e7e7", while unknown names, null and empty give defVal.
     */
    public static int getColor(String color, String defVal) {
        if (!TextUtils.isEmpty(color)) {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            } else {
                color = colors.getOrDefault(color.toLowerCase(), defVal);
            }
            return Color.parseColor(color);
        }
        return Color.parseColor(defVal);
    }

    /**
     * Only an android link starting with "http" opens the HTML page; other android links do
     * nothing, and a PC-only link shows the tip dialog.
     */
    public static void cardButtonClick(Context context, String android, String pc) {
        if (TextUtils.isEmpty(android)) {
            if (!TextUtils.isEmpty(pc)) {
                new MessageTipDialog(context).show();
            }
        } else {
            if (android.startsWith("http")) {
                Map<String, Object> kv = new HashMap<>();
                kv.put("url_html", android);
                // The page shows a header unless the URL contains "isNeedHeader=0".
                kv.put("url_is_need_header", !android.contains("isNeedHeader=0"));//是否要开头
                ARouterHelper.startActivity("/module_comm/HtmlActivity", kv);
            }
        }
    }

    //全角转半角
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Exclusive bounds shift 65281..65374 down by 65248 to 33..126, e.g. 65313 becomes 65.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
