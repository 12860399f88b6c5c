/*
 * Exercises three adapters through AppCase's list and row helpers. Single rows are bound directly
 * rather than laid out on a screen, and each check covers what a row shows and what its click
 * reports. The chapter case needs the card's nested stream list to be bound already. The movie
 * case checks where ad rows fall among films, and the trailer case checks expand toggling and
 * duration text.
 */
package space.onebox.movietv;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import space.onebox.movietv.adapter.ChapterAdapter;
import space.onebox.movietv.adapter.MovieAdapter;
import space.onebox.movietv.adapter.TrailerTypeAdapter;
import space.onebox.movietv.model.imdb.Trailer;
import space.onebox.movietv.model.imdb.VideoTrailer;
import space.onebox.movietv.model.movie.Chapter;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.model.movie.StreamContent;
import space.onebox.movietv.utility.ClickGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdaptersTest extends AppCase {
    /**
     * JUnit makes a new instance for every test, so each test gets its own activity, which
     * supplies the context and theme for inflating rows.
     */
    private final Activity host = host();

    @Test
    public void chapterCardsHoldTheirStreamsAndATapReportsTheChapterWithItsParts() {
        Chapter chapter = new Chapter();
        chapter.title = "Episode 1";
        StreamContent stream = new StreamContent();
        stream.title = "Server 1";
        stream.desc = "720p";
        chapter.streamContents.add(stream);
        List<Object> picked = new ArrayList<>();
        // The listener collects its four arguments in order, so a single assertEquals can check
        // them all.
        ChapterAdapter adapter = new ChapterAdapter(host, (c, list, icon, streams) -> picked.addAll(Arrays.asList(c, list, icon, streams)));
        adapter.setChapters(Collections.singletonList(chapter));

        // Binding the card must already give its inner RecyclerView an adapter; otherwise
        // row(streams, 0) could not read it.
        View card = row(list(host, adapter), 0);
        assertEquals("Episode 1", text(card.findViewById(R.id.title)));
        RecyclerView streams = card.findViewById(R.id.recyclerView);
        View streamRow = row(streams, 0);
        assertEquals("Server 1", text(streamRow.findViewById(R.id.title)));
        assertEquals("720p", text(streamRow.findViewById(R.id.subtitle)));

        // The whole card is the click target. The reported list and adapter must be the same
        // objects bound above, and views and adapters compare by identity.
        card.performClick();
        assertEquals(Arrays.asList(chapter, streams, card.findViewById(R.id.expandIcon), streams.getAdapter()), picked);
    }

    @Test
    public void movieAdapterPutsAnAdRowAfterEvery21FilmsAndFilmRowsReportTaps() {
        List<Film> films = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            // Films "0" to "41", made through the film helper's JSON so they parse the way real
            // data does.
            films.add(gson.fromJson(film(String.valueOf(i), "Film " + i), Film.class));
        }
        List<Film> picked = new ArrayList<>();
        MovieAdapter adapter = new MovieAdapter(new ClickGuard(host), picked::add);
        adapter.addMovies(films);
        // 42 films plus two ad rows: position 21 after films 0–20, and position 43 after films
        // 21–41. Position 42 is film 41, and position 22 is films.get(21).
        assertEquals(44, adapter.getItemCount());
        assertTrue(adapter.isAdPosition(21));
        assertTrue(adapter.isAdPosition(43));
        assertFalse(adapter.isAdPosition(42));

        RecyclerView list = list(host, adapter);
        View ad = row(list, 21);
        LinearLayout ads = ad.findViewById(R.id.ads);
        // An ad row shows its ads container holding exactly one banner view and hides the film
        // content.
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
        assertEquals(View.GONE, ad.findViewById(R.id.content).getVisibility());
        View film = row(list, 22);
        assertEquals("Film 21", text(film.findViewById(R.id.title)));
        // The tap target is R.id.root inside the row, not the row view itself.
        film.findViewById(R.id.root).performClick();
        assertEquals(Arrays.asList(films.get(21)), picked);

        // After clear there are no rows, so position 21 is no longer an ad.
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        assertFalse(adapter.isAdPosition(21));
    }

    @Test
    public void trailerTypeCardsToggleTheirVideosWhoseRowsReadTitleAndDuration() {
        // Gson accepts the unquoted keys and single quotes. 65 seconds reads "1:05" and 3725 reads
        // "1:02:05". An empty description hides the desc view, as asserted below.
        Trailer.Video teaser = gson.fromJson("{videoTitle:'Teaser',durationSeconds:65,description:''}", Trailer.Video.class);
        Trailer.Video making = gson.fromJson("{videoTitle:'Making of',durationSeconds:3725,description:'On set'}", Trailer.Video.class);
        VideoTrailer trailers = new VideoTrailer();
        trailers.title = "Trailers";
        trailers.videoList.addAll(Arrays.asList(teaser, making));
        ArrayMap<String, VideoTrailer> byType = new ArrayMap<>();
        byType.put("trailer", trailers);
        List<Trailer.Video> picked = new ArrayList<>();
        TrailerTypeAdapter adapter = new TrailerTypeAdapter(host, new ClickGuard(host), Collections.singletonList("trailer"), byType, picked::add);

        View card = row(list(host, adapter), 0);
        assertEquals("Trailers", text(card.findViewById(R.id.title)));
        RecyclerView videos = card.findViewById(R.id.recyclerView);
        ImageView icon = card.findViewById(R.id.expandIcon);
        // The first tap expands, making the list visible and switching the icon to expand_more.
        // The second tap collapses the list again and shows navigate_next.
        card.performClick();
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(R.drawable.ic_expand_more_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Spaces the taps so the guard does not treat the second one as too fast.
        SystemClock.sleep(1000);
        card.performClick();
        assertEquals(View.GONE, videos.getVisibility());
        assertEquals(R.drawable.ic_navigate_next_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Rows of the inner list still bind while it is collapsed, because row builds them
        // directly.
        View first = row(videos, 0);
        assertEquals("Teaser (1:05)", text(first.findViewById(R.id.title)));
        assertEquals(View.GONE, first.findViewById(R.id.desc).getVisibility());
        View second = row(videos, 1);
        assertEquals("Making of (1:02:05)", text(second.findViewById(R.id.title)));
        assertEquals("On set", text(second.findViewById(R.id.desc)));
        second.findViewById(R.id.root).performClick();
        // assertSame: the listener receives the very Video object parsed above, not a copy.
        assertSame(making, picked.get(0));
    }
}
