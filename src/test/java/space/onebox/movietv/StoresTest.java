/*
 * Exercises the stores directly: FavoriteDatabase and HistoryDatabase hold films keyed by id, and
 * AppPreferences is filled from a parsed AppConfig and from single setters. Reads go through fresh
 * calls, and for preferences through a second AppPreferences, so what is checked is what was
 * persisted.
 */
package space.onebox.movietv;

import android.os.SystemClock;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import space.onebox.movietv.model.config.AppConfig;
import space.onebox.movietv.model.config.ImdbConfig;
import space.onebox.movietv.model.config.Token;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.FavoriteDatabase;
import space.onebox.movietv.store.HistoryDatabase;
import space.onebox.movietv.utility.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoresTest extends AppCase {

    /**
     * Reduces films to their titles so a list's order can be compared in one assertEquals.
     */
    private static List<String> titles(List<Film> films) {
        List<String> titles = new ArrayList<>();
        for (Film film : films) {
            titles.add(film.title);
        }
        return titles;
    }

    @Test
    public void favouritesAddCheckRemoveEveryRowOfAVidAndListNewestFirst() {
        FavoriteDatabase store = new FavoriteDatabase(app());
        store.addFavorite("1", film("1", "One"));
        store.addFavorite("2", film("2", "Two"));
        // Adding id 1 again inserts a further row rather than replacing the first, so three rows
        // list, newest first.
        store.addFavorite("1", film("1", "One again"));
        assertTrue(store.isFavorite("1"));
        assertFalse(store.isFavorite("3"));
        assertEquals(Arrays.asList("One again", "Two", "One"), titles(store.getFavorites()));

        // One remove drops every row with that id, both One and One again.
        assertTrue(store.removeFavorite("1"));
        assertFalse(store.isFavorite("1"));
        assertEquals(Arrays.asList("Two"), titles(store.getFavorites()));
    }

    @Test
    public void historyRefreshesAKnownFilmKeepsTheLast100AndClears() throws Exception {
        HistoryDatabase store = new HistoryDatabase(app());
        store.addHistory("a", film("a", "First"));
        Thread.sleep(2);
        store.addHistory("b", film("b", "Second"));
        Thread.sleep(2);
        // Re-adding a moves it above b, but the stored title stays First rather than Renamed.
        store.addHistory("a", film("a", "Renamed"));
        assertEquals(Arrays.asList("First", "Second"), titles(store.getHistory()));

        // The loop brings the total to 101 entries: a, b and n0 to n98. The oldest, Second, is
        // dropped to keep 100, and N98, added last, heads the list.
        for (int i = 0; i < 99; i++) {
            // The sleeps keep the times distinct, so the order, and which entry is oldest, is
            // fixed.
            Thread.sleep(2);
            store.addHistory("n" + i, film("n" + i, "N" + i));
        }
        List<String> kept = titles(store.getHistory());
        assertEquals(100, kept.size());
        assertEquals("N98", kept.get(0));
        assertFalse(kept.contains("Second"));

        assertTrue(store.clearHistory());
        assertTrue(store.getHistory().isEmpty());
    }

    @Test
    public void preferencesStartWithDefaultsAndKeepWhatIsSaved() {
        long before = System.currentTimeMillis();
        AppPreferences preferences = new AppPreferences(app());
        assertTrue(preferences.getRateShow());
        assertTrue(preferences.isTosAccepted());
        assertEquals("", preferences.getSubCookies());
        assertEquals("", preferences.getOpenloadHost());

        // Gson parses leniently by default, so the unquoted keys and single quotes are accepted;
        // snake_case names such as app_key land in fields such as appKey.
        preferences.saveAppConfig(gson.fromJson("{is_ghost:true,token:{auth:'t1'},drive_config:{host:'drive'},"
                + "imdb_config:{app_key:'key'},movie_config:{app_version:'2.0'},openload:{host:['ol']},"
                + "ads_config:{ad_setting:{used_ad:1}}}", AppConfig.class));
        assertTrue(preferences.isGhost());
        assertEquals("t1", preferences.getToken().auth);
        assertEquals("drive", preferences.getDriveConfig().host);
        assertEquals("key", preferences.getImdbConfig().appKey);
        assertEquals("2.0", preferences.getMovieConfig().appVersion);
        assertEquals(Arrays.asList("ol"), preferences.getOpenload().host);
        assertEquals(Integer.valueOf(1), preferences.getAdsConfig().adSetting.usedAd);

        Token token = new Token();
        token.auth = "t2";
        preferences.saveToken(token);
        ImdbConfig imdb = new ImdbConfig();
        imdb.path = "path";
        preferences.saveImdbConfig(imdb);
        preferences.acceptTos();
        preferences.setSubCookies("sub=1");
        preferences.setOpenloadHost("host");
        preferences.setRateShow(false);
        SystemClock.sleep(5);
        preferences.updateRateTime();

        // A second start keeps what is stored: the defaults apply on first use only.
        AppPreferences again = new AppPreferences(app());
        assertEquals("t2", again.getToken().auth);
        assertEquals("path", again.getImdbConfig().path);
        assertFalse(again.isTosAccepted());
        assertEquals("sub=1", again.getSubCookies());
        assertEquals("host", again.getOpenloadHost());
        assertFalse(again.getRateShow());
        // before was taken in milliseconds from currentTimeMillis, so the stored rate time uses
        // the same unit.
        assertTrue(again.getRateTime() >= before);
    }
}
