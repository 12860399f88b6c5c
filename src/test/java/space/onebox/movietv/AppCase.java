/*
 * The shared base for the Robolectric tests. Each subclass runs under RobolectricTestRunner and
 * gets one Gson plus builders for activities. Helpers bind single RecyclerView rows, read text,
 * check the next started activity and create files under public storage. Fresco is shut down after
 * every test, so nothing it holds carries into the next one.
 */
package space.onebox.movietv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import space.onebox.movietv.model.movie.Film;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app as Robolectric starts it, and ways to run what a screen does once
 * the app check has passed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected final Gson gson = new Gson();

    @After
    public void shutDownFresco() {
        Fresco.shutDown();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An AppCompat screen to host dialogs and lists. */
    protected static Activity host() {
        // setup runs create, start and resume, so the returned activity is already resumed.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    protected static <T extends Activity> T screen(Class<T> type, String extra, String json) {
        // The JSON travels as a string extra under the given key, matching how the screens read it
        // with getStringExtra.
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra(extra, json)).setup().get();
    }

    /** Calls a screen's or adapter's private method by name. */
    protected static Object call(Object target, String name, Object... args) throws Exception {
        // The first declared method with that name wins whatever its parameters, so an overload
        // cannot be chosen, and inherited methods are not searched. An exception thrown inside
        // arrives wrapped in InvocationTargetException.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The row at position, made and bound as the list would. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type is asked for first, so a mixed adapter such as the movie list builds an ad
        // holder for ad positions. The holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static RecyclerView list(Context context, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next one.
        // When none is queued it returns null, and getComponent then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Only id and title are set; every other field keeps Film's default.
     */
    protected String film(String id, String title) {
        Film film = new Film();
        film.id = id;
        film.title = title;
        return gson.toJson(film);
    }

    protected static File folder(String publicName) {
        File dir = Environment.getExternalStoragePublicDirectory(publicName);
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        return dir;
    }

    protected static File file(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        // createNewFile leaves an existing file alone, and setLastModified then sets its time. The
        // subtitle ordering checks rely on those times.
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }
}
