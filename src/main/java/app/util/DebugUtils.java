/*
 * Answers two runtime checks: whether the running app's package carries the debuggable flag, and
 * whether an activity is demo.MainActivity.
 */
package app.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class DebugUtils {

    public static boolean isDebuggable() {
        boolean flag = false;
        String packageName = AppContext.context.getPackageName();
        // An empty package name skips the lookup, so the result stays false.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = AppContext.context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                if ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    flag = true;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found is only printed and counts as not debuggable.
                e.printStackTrace();
            }
        }

        return flag;
    }

    public static boolean isMainActivity(Activity activity) {
        // Compares the fully qualified class name ignoring case, so a subclass with a different
        // name does not match.
        return "demo.MainActivity".equalsIgnoreCase(activity.getClass().getName());
    }
}
