/*
 * All the work happens in the constructor, so creating an instance is what runs the check, and the
 * instance need not be kept. It reads a show flag and the last prompt time from AppPreferences.
 * Choosing Rate clears the flag, so later instances do nothing. Choosing Close leaves the flag
 * set, so the prompt comes back after the next delay.
 */
package space.onebox.movietv.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import space.onebox.movietv.R;
import space.onebox.movietv.utility.AppPreferences;

// Shows the rate dialog once the configured delay since the last prompt has passed
public class RateAppPrompt {
    public RateAppPrompt(final Context context, final AppPreferences preferences) {
        if (preferences.getRateShow()) {
            final Long current = System.currentTimeMillis();
            final Long last = preferences.getRateTime();
            final int diff = context.getResources().getInteger(R.integer.rate_time);
            // Both times are in milliseconds. With a last time of 1000 and a rate_time of 500, the
            // dialog appears only once the clock passes 1500.
            if (current > last + diff) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(R.layout.rate_me);
                builder.setPositiveButton(context.getResources().getString(R.string.rate), (dialog, which) -> openStore(preferences, context, dialog, which));
                builder.setNegativeButton(context.getResources().getString(R.string.close), RateAppPrompt::dismissDialog);
                AlertDialog alertDialog = builder.create();
                try {
                    alertDialog.show();
                    // The stored time moves forward only after show returns. If show throws, the
                    // old time stays and the prompt is tried again on the next construction.
                    preferences.updateRateTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private static void openStore(final AppPreferences preferences, Context context, DialogInterface dialogInterface, int which) {
        preferences.setRateShow(false);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the Play Store web page when no app handles the market: scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" +
                            context.getPackageName())));
        }
    }
}
