/*
 * Static helpers for activities: readable byte sizes, slide-and-fade transitions for opening and
 * closing screens, and closing every screen in the task.
 */
package space.onebox.movietv.utility;

import android.app.Activity;

import java.util.Locale;

public class SizeFormatter {

    /**
     * Bytes as a readable size in steps of 1024, for example 1572864 reads "1.5 MB".
     */
    public static String format(Long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // Unit is floor(log base 1024 of bytes), at least 1 here since bytes ≥ 1024. For 2048:
        // unit 1, charAt(0) is 'K', 2048 / 1024 = 2.0, giving "2.0 KB".
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %cB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /**
     * overridePendingTransition applies to the transition just started, so call these right after
     * startActivity or finish.
     */
    public static void animateOpen(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void animateClose(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /**
     * Closes the app's screens when the app check refuses. It never ends the process.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
