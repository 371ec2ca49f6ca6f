/*
 * Stand-in for the BabelStar video SDK (net.babelstar.common.util.ToastUtil), not served: a short
 * toast.
 */
package net.babelstar.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
