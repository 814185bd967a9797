package s1;

import android.content.Context;
import android.content.res.Resources;

/** Finds the google app id among the app's string resources. */
public class AppIdLookup {
    public static String findGoogleAppId(Context context, Object resourcePackage) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string",
                resourcePackage != null ? (String) resourcePackage : context.getPackageName());
        // Id 0 means the resource does not exist, which gives null.
        return id == 0 ? null : resources.getString(id);
    }
}
