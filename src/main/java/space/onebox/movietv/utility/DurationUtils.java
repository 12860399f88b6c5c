/*
 * Turns a count of seconds into clock-style text.
 */
package space.onebox.movietv.utility;

import java.util.Locale;

public class DurationUtils {

    /**
     * Seconds as "m:ss", or "h:mm:ss" from one hour up.
     */
    public static String formatDuration(Long seconds) {
        // For 3725: hours 1, minutes 3725 % 3600 / 60 = 2, seconds 5, giving "1:02:05". 65 gives 0
        // hours and so "1:05". A null argument throws when unboxed.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }
}
