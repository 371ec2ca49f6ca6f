package io.rong.imkit.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LangUtils {

    /**
     * The context with the app's language applied. The app offers no language choice, so this is
     * the system language.
     */
    public static Context getConfigurationContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
