/*
 * Bundles an Activity with handles derived from it: the same object typed as a Context, its
 * Resources and an AppPreferences built from it. All four public fields are set once in the
 * constructor.
 */
package space.onebox.movietv.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import space.onebox.movietv.utility.AppPreferences;

public class Init {
    public Activity activity;
    public Context context;
    public Resources resources;
    public AppPreferences config;

    public Init(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.resources = activity.getResources();
        this.config = new AppPreferences(activity);
    }
}
