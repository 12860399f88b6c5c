/*
 * Runs one activity under Robolectric as a test and prints its view tree. The class name is
 * resolved in the activity package. print walks the tree depth first from the content view,
 * indenting two spaces per level, and the last line reports whether the screen closed.
 */
package space.onebox.movietv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts one screen as the launcher would (-Dactivity=Name, LocalMovie by default;
 * -Dextra=JSON is handed to ViewMovie as "film" and MoviePlayer as "stream") and prints what it
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // A name that is not an Activity fails in asSubclass with ClassCastException; an unknown
        // name fails with ClassNotFoundException.
        Class<? extends Activity> screen = Class.forName("space.onebox.movietv.activity."
                + System.getProperty("activity", "LocalMovie")).asSubclass(Activity.class);
        // The same extra string goes under both keys; with no property set, both hold null.
        Intent intent = new Intent().putExtra("film", System.getProperty("extra"))
                .putExtra("stream", System.getProperty("extra"));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getResources(), activity.findViewById(android.R.id.content), "");
        System.out.println(activity.isFinishing() ? "== closed: the app check refused" : "== open");
    }

    private static void print(Resources resources, View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id report NO_ID, which is -1, so only positive ids are named.
        if (view.getId() > 0) {
            try {
                line += " #" + resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                line += " #" + view.getId();
            }
        }
        // Buttons extend TextView, so their labels print too.
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // Both INVISIBLE and GONE are flagged hidden, and the children of a hidden group still
        // print.
        System.out.println(line + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(resources, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
