/*
 * Builds each activity with Robolectric, then invokes the methods it would run after the check by
 * name with call, and checks the lists, the started intents and the stored state. The stores are
 * filled before a screen is built so it reads them at setup. For the local screens, files are laid
 * out under Movies and Downloads with a number per file: the larger the number, the higher the
 * file lists. Opened screens are checked by reading the intent's JSON extra back with gson.
 */
package space.onebox.movietv;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.VideoView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import space.onebox.movietv.activity.Favorite;
import space.onebox.movietv.activity.History;
import space.onebox.movietv.activity.LocalMovie;
import space.onebox.movietv.activity.LocalSubtitle;
import space.onebox.movietv.activity.MoviePlayer;
import space.onebox.movietv.activity.ViewMovie;
import space.onebox.movietv.adapter.LocalSubtitleAdapter;
import space.onebox.movietv.model.Stream;
import space.onebox.movietv.model.config.AdsConfig;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.FavoriteDatabase;
import space.onebox.movietv.store.HistoryDatabase;
import space.onebox.movietv.utility.AppPreferences;
import space.onebox.movietv.utility.ClickGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens as the host starts them. The app check refuses, so each closes in onCreate; the
 * tests then run what the screen does once the check has passed.
 */
public class ScreensTest extends AppCase {

    /**
     * Favourites One then Two show in a three-column grid with Two first. A refresh picks up
     * Three, its delete button drops it from store and list, and a row click opens ViewMovie with
     * that film.
     */
    @Test
    public void favouritesListNewestFirstRefreshDeleteOpenAndBack() throws Exception {
        FavoriteDatabase store = new FavoriteDatabase(app());
        store.addFavorite("1", film("1", "One"));
        store.addFavorite("2", film("2", "Two"));
        Favorite screen = Robolectric.buildActivity(Favorite.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(3, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Two", text(row(list, 0).findViewById(R.id.title)));

        store.addFavorite("3", film("3", "Three"));
        // refresh is called by name with the swipe layout and rereads the store, hence three rows.
        call(screen, "refresh", screen.findViewById(R.id.swipeRefreshLayout));
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.delete).performClick();
        assertFalse(store.isFavorite("3"));
        assertEquals(2, list.getAdapter().getItemCount());

        // After Three is deleted the list is Two then One, so row 1 opens One.
        row(list, 1).findViewById(R.id.root).performClick();
        Intent intent = started(screen, ViewMovie.class);
        assertEquals("One", gson.fromJson(intent.getStringExtra("film"), Film.class).title);

        // The toolbar's home goes back; no interstitial shows, so a screen left open closes.
        ReflectionHelpers.setField(screen, "mFinished", false);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void historyLastViewedFirstOpenAndClear() throws Exception {
        HistoryDatabase store = new HistoryDatabase(app());
        store.addHistory("1", film("1", "One"));
        // The sleep keeps the two additions apart in time, so the last-viewed order cannot tie.
        Thread.sleep(2);
        store.addHistory("2", film("2", "Two"));
        History screen = Robolectric.buildActivity(History.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("Two", text(row(list, 0).findViewById(R.id.title)));

        row(list, 1).findViewById(R.id.root).performClick();
        assertEquals("One", gson.fromJson(started(screen, ViewMovie.class).getStringExtra("film"), Film.class).title);

        // clearHistory is given the clear button as its view; both the shown list and the stored
        // history end empty.
        call(screen, "clearHistory", screen.findViewById(R.id.fab_clear));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(store.getHistory().isEmpty());
    }

    @Test
    public void localMoviesListVideosOfBothFoldersNewestFirstAndPlayOne() throws Exception {
        // Both folders are scanned. notes.txt has the largest number but is not a video, so three
        // rows remain, with new.mp4 (3000000) first and old.mkv (1000000) last.
        File movies = folder(Environment.DIRECTORY_MOVIES);
        File downloads = folder(Environment.DIRECTORY_DOWNLOADS);
        file(movies, "old.mkv", 1000000);
        file(movies, "middle.webm", 2000000);
        file(movies, "notes.txt", 4000000);
        File newest = file(downloads, "new.mp4", 3000000);
        LocalMovie screen = Robolectric.buildActivity(LocalMovie.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        call(screen, "loadMovies");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("new.mp4", text(row(list, 0).findViewById(R.id.title)));
        assertEquals("old.mkv", text(row(list, 2).findViewById(R.id.title)));
        // The path label lists the scanned folders one per line, Movies first.
        assertEquals(movies.getAbsolutePath() + "\n" + downloads.getAbsolutePath(), text(screen.findViewById(R.id.path)));

        row(list, 0).findViewById(R.id.root).performClick();
        Stream stream = gson.fromJson(started(screen, MoviePlayer.class).getStringExtra("stream"), Stream.class);
        assertEquals("file://" + newest.getAbsolutePath(), stream.url);

        // A scan that finds no video clears the list and the paths.
        for (File file : movies.listFiles()) {
            file.delete();
        }
        newest.delete();
        call(screen, "loadMovies");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", text(screen.findViewById(R.id.path)));
    }

    @Test
    public void localSubtitlesListSrtNewestFirstDeleteAndRefresh() throws Exception {
        File dir = new File(folder(Environment.DIRECTORY_MOVIES), "subtitle");
        dir.mkdirs();
        // Only .srt files list, whatever their case: b.SRT counts, and c.txt does not even though
        // its number is larger than both.
        file(dir, "a.srt", 1000000);
        File upper = file(dir, "b.SRT", 2000000);
        file(dir, "c.txt", 3000000);
        LocalSubtitle screen = Robolectric.buildActivity(LocalSubtitle.class).setup().get();
        // Behind the check the screen lists Movies/subtitle through this adapter.
        LocalSubtitleAdapter adapter = new LocalSubtitleAdapter(dir);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.setAdapter(adapter);
        assertEquals(2, adapter.getItemCount());
        assertEquals("b.SRT", text(row(list, 0).findViewById(R.id.title)));

        // Delete removes the file from disk as well as the row.
        row(list, 0).findViewById(R.id.delete).performClick();
        assertFalse(upper.exists());
        assertEquals(1, adapter.getItemCount());

        file(dir, "d.srt", 4000000);
        // refreshSubtitles is handed the adapter and rescans the folder, so d.srt (4000000) now
        // leads.
        call(screen, "refreshSubtitles", adapter);
        assertEquals(2, adapter.getItemCount());
        assertEquals("d.srt", text(row(list, 0).findViewById(R.id.title)));

        // A folder removed since leaves the list empty on refresh.
        FileUtils.deleteDirectory(dir);
        call(screen, "refreshSubtitles", adapter);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void viewMovieShowsRecordsAndTogglesTheFavourite() throws Exception {
        ViewMovie screen = screen(ViewMovie.class, "film", film("7", "Seven"));
        assertEquals("Seven", text(screen.findViewById(R.id.title)));

        // recordAndOfferFavorite writes the film to history and wires the toggle. Each click flips
        // the stored favourite and swaps the label between the remove and add strings.
        call(screen, "recordAndOfferFavorite");
        assertEquals("7", new HistoryDatabase(app()).getHistory().get(0).id);
        Button toggle = screen.findViewById(R.id.favorite);
        toggle.performClick();
        assertTrue(new FavoriteDatabase(app()).isFavorite("7"));
        assertEquals(screen.getString(R.string.remove_favorite), text(toggle));
        toggle.performClick();
        assertFalse(new FavoriteDatabase(app()).isFavorite("7"));
        assertEquals(screen.getString(R.string.add_favorite), text(toggle));
    }

    @Test
    public void moviePlayerShowsTheTitleAndPlaysTheUrl() throws Exception {
        Stream stream = new Stream();
        stream.title = "clip.mp4";
        stream.url = "file:///sdcard/Movies/clip.mp4";
        MoviePlayer screen = screen(MoviePlayer.class, "stream", gson.toJson(stream));
        assertEquals("clip.mp4", text(screen.findViewById(R.id.title)));

        VideoView video = screen.findViewById(R.id.videoView);
        // play is given the VideoView and the stream; the shadow shows that the URL became the
        // video URI unchanged.
        call(screen, "play", video, stream);
        assertEquals(stream.url, shadowOf(video).getVideoURIString());
    }

    @Test
    public void freshStartStoresTheConfigAndARefusedCheckClosesTheScreen() throws Exception {
        // A fresh start's ads config reads used_ad 0. ClickGuard is only constructed, so this
        // passes as long as construction does not throw.
        AdsConfig config = new AppPreferences(app()).getAdsConfig();
        assertEquals(Integer.valueOf(0), config.adSetting.usedAd);
        new ClickGuard(app());

        // Even with a video on disk, the refused check closes LocalMovie before it loads, so its
        // list stays empty.
        file(folder(Environment.DIRECTORY_MOVIES), "a.mp4", 1000000);
        LocalMovie screen = Robolectric.buildActivity(LocalMovie.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
