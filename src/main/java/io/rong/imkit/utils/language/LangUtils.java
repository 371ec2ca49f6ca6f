package io.rong.imkit.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LangUtils {

    /**
     * The context with the app's language applied. The app offers no language choice, so this is
     * the system language: the context itself unless its configuration differs from it.
     */
    public static Context getConfigurationContext(Context context) {
        Configuration current = context.getResources().getConfiguration();
        Locale locale = Locale.getDefault();
        if (current.getLocales().isEmpty() || locale.equals(current.getLocales().get(0))) {
            return context;
        }
        Configuration configuration = new Configuration(current);
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
