/*
 * Opens each dialog on one host activity and drives it as a user would: tapping list items and
 * buttons, then checking what the callback received and whether the dialog closed. Most dialogs
 * take a ClickGuard. Where two taps must both count, the test sleeps between them; where the
 * second must be dropped, it taps at once. Storage cases build folders and files under public
 * external storage, and the rating case writes preference values directly.
 */
package space.onebox.movietv;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import space.onebox.movietv.dialog.GenreDialog;
import space.onebox.movietv.dialog.ListPickerDialog;
import space.onebox.movietv.dialog.PromoteDialog;
import space.onebox.movietv.dialog.RateAppPrompt;
import space.onebox.movietv.dialog.StreamDirectDialog;
import space.onebox.movietv.dialog.StreamListDialog;
import space.onebox.movietv.dialog.StreamMenuDialog;
import space.onebox.movietv.dialog.SubtitleDialog;
import space.onebox.movietv.dialog.TrailerDialog;
import space.onebox.movietv.model.Stream;
import space.onebox.movietv.model.config.Promote;
import space.onebox.movietv.model.imdb.Trailer;
import space.onebox.movietv.model.movie.StreamContent;
import space.onebox.movietv.model.streamurl.StreamData;
import space.onebox.movietv.utility.AppPreferences;
import space.onebox.movietv.utility.ClickGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppCase {
    private final Activity host = host();

    /**
     * Sets only title and desc, the two fields that stream rows display.
     */
    private static StreamContent stream(String title, String desc) {
        StreamContent stream = new StreamContent();
        stream.title = title;
        stream.desc = desc;
        return stream;
    }

    @Test
    public void genreDialogListsGenreNamesAndReportsTheTappedIndex() {
        List<Integer> picked = new ArrayList<>();
        GenreDialog dialog = new GenreDialog(host, new ClickGuard(host), picked::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.listView);
        String[] names = host.getResources().getStringArray(R.array.genre_name);
        assertEquals(names.length, list.getAdapter().getCount());
        // Items are the genre_name strings in order, so item 2 is names[2].
        assertEquals(names[2], list.getAdapter().getItem(2));

        // Passing null for the view still fires the item listener. The callback gets position 2,
        // and the tap closes the dialog.
        list.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList(2), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listPickerReportsTheTappedStringAndDropsASecondTapWithinTheInterval() {
        List<String> picked = new ArrayList<>();
        ListPickerDialog dialog = new ListPickerDialog(host, new ArrayList<>(Arrays.asList("a.srt", "b.srt")), new ClickGuard(host), picked::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.listView);
        // Two taps with no pause: only "b.srt" is reported, because the second falls inside the
        // guard's interval.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("b.srt"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promoteLoadsTheHtmlAndInstallOpensTheUrl() {
        Promote promote = new Promote();
        promote.html = "<p>New app</p>";
        promote.url = "market://details?id=other.app";
        PromoteDialog dialog = new PromoteDialog(host, promote);
        dialog.show();
        WebView web = dialog.findViewById(R.id.webView);
        // The HTML is loaded with loadDataWithBaseURL, which the WebView shadow records.
        assertEquals(promote.html, shadowOf(web).getLastLoadDataWithBaseURL().data);

        dialog.findViewById(R.id.install).performClick();
        // Install starts an ACTION_VIEW intent whose data is the promote's url, then dismisses the
        // dialog.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(promote.url, intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptShowsWhenDueRecordsTheTimeAndRateTurnsItOff() {
        AppPreferences preferences = new AppPreferences(host);
        new RateAppPrompt(host, preferences);
        // The first construction shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Writes a time more than rate_time milliseconds in the past into the package-named
        // preferences under "ratetime", which makes the prompt due.
        long dayAgo = System.currentTimeMillis() - host.getResources().getInteger(R.integer.rate_time) - 1;
        host.getSharedPreferences(host.getPackageName(), 0).edit().putLong("ratetime", dayAgo).commit();
        new RateAppPrompt(host, preferences);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the prompt stores a new rate time, later than the one written above.
        assertTrue(preferences.getRateTime() > dayAgo);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.getRateShow());
        // Rate turns rate-show off and opens the app's own market page.
        assertEquals("market://details?id=space.onebox.movietv", shadowOf(host).getNextStartedActivity().getDataString());
        host.getSharedPreferences(host.getPackageName(), 0).edit().putLong("ratetime", dayAgo).commit();
        new RateAppPrompt(host, preferences);
        // Even with the time due again, rate-show off means no new dialog, so the latest is still
        // the earlier one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void streamDirectShowsTitleAndSizeHidesAnEmptyThumbnailAndReportsPlayOrCopy() {
        StreamData data = new StreamData();
        data.title = "Film.mp4";
        data.size = 1572864L;
        data.thumb = "";
        List<Integer> rules = new ArrayList<>();
        ClickGuard guard = new ClickGuard(host);
        StreamDirectDialog play = new StreamDirectDialog(host, guard, data, (stream, rule) -> rules.add(rule));
        play.show();
        assertEquals("Film.mp4", text(play.findViewById(R.id.title)));
        // 1572864 bytes is 1.5 × 1024², so the size reads " (1.5 MB)".
        assertEquals(" (1.5 MB)", text(play.findViewById(R.id.size)));
        assertEquals(View.GONE, play.findViewById(R.id.thumbnail).getVisibility());
        play.findViewById(R.id.play).performClick();

        // Play has reported rule 1. The sleep keeps the shared guard from dropping the copy tap,
        // which reports rule 0.
        SystemClock.sleep(1000);
        StreamDirectDialog copy = new StreamDirectDialog(host, guard, data, (stream, rule) -> rules.add(rule));
        copy.show();
        copy.findViewById(R.id.copy).performClick();
        assertEquals(Arrays.asList(1, 0), rules);
        assertFalse(play.isShowing() || copy.isShowing());
    }

    @Test
    public void streamListRowsShowTitleAndDescAndATapReportsOnceAndCloses() {
        StreamContent hd = stream("Server 1", "720p");
        StreamContent sd = stream("Server 2", "360p");
        List<StreamContent> picked = new ArrayList<>();
        StreamListDialog dialog = new StreamListDialog(host, Arrays.asList(hd, sd), new ClickGuard(host), picked::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Row 1 is bound directly so its texts can be read.
        View second = row(list, 1);
        assertEquals("Server 2", text(second.findViewById(R.id.title)));
        assertEquals("360p", text(second.findViewById(R.id.subtitle)));

        second.findViewById(R.id.root).performClick();
        // The tap on row 0 comes straight after, inside the interval, so only sd is reported.
        row(list, 0).findViewById(R.id.root).performClick();
        assertEquals(Arrays.asList(sd), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void streamMenuReportsEachCodeAndHidesByCookiesAndDrive() {
        List<Integer> codes = new ArrayList<>();
        StreamMenuDialog menu = new StreamMenuDialog(host, new StreamContent(), new ClickGuard(host), codes::add);
        menu.show();
        // With no cookies and no driveId, the Drive entry is hidden and Open with is shown.
        assertEquals(View.GONE, menu.findViewById(R.id.open_drive).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.open_with).getVisibility());
        for (int id : new int[]{R.id.play, R.id.download, R.id.open_drive, R.id.open_with, R.id.copy_link}) {
            menu.findViewById(id).performClick();
            // A gone view still takes performClick, so the hidden Drive entry reports too. The
            // codes follow the button order: play 0, download 1, open_drive 2, open_with 3,
            // copy_link 4.
            SystemClock.sleep(1000);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), codes);

        StreamContent withCookies = new StreamContent();
        // With cookies set, download stays visible while Drive, Open with and Copy link are all
        // hidden.
        withCookies.cookies = "session=1";
        StreamMenuDialog cookies = new StreamMenuDialog(host, withCookies, new ClickGuard(host), codes::add);
        cookies.show();
        for (int id : new int[]{R.id.open_drive, R.id.open_with, R.id.copy_link}) {
            assertEquals(View.GONE, cookies.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, cookies.findViewById(R.id.download).getVisibility());

        StreamContent onDrive = new StreamContent();
        // A driveId shows the Drive entry and hides Open with.
        onDrive.driveId = "drive-file";
        StreamMenuDialog drive = new StreamMenuDialog(host, onDrive, new ClickGuard(host), codes::add);
        drive.show();
        assertEquals(View.VISIBLE, drive.findViewById(R.id.open_drive).getVisibility());
        assertEquals(View.GONE, drive.findViewById(R.id.open_with).getVisibility());
    }

    @Test
    public void subtitleDialogListsSrtNamesOrNamesTheEmptyFolderAndNoneReportsEmpty() throws Exception {
        // The subtitle folder inside the public Movies directory.
        File dir = new File(folder(Environment.DIRECTORY_MOVIES), "subtitle");
        List<String> picked = new ArrayList<>();
        // A subtitle path that can't be listed shows the message as well.
        dir.createNewFile();
        SubtitleDialog unlisted = new SubtitleDialog(host, picked::add);
        unlisted.show();
        assertEquals(host.getString(R.string.subtitle_empty, dir.getAbsolutePath()), text(unlisted.findViewById(R.id.subEmpty)));
        // Replaces the plain file with a real, empty folder.
        dir.delete();
        dir.mkdirs();
        SubtitleDialog empty = new SubtitleDialog(host, picked::add);
        empty.show();
        assertEquals(host.getString(R.string.subtitle_empty, dir.getAbsolutePath()), text(empty.findViewById(R.id.subEmpty)));
        empty.findViewById(R.id.delete).performClick();
        // The delete button passes an empty string to the callback.
        assertEquals(Arrays.asList(""), picked);

        // Only .srt names are listed, newest first: b.srt (2000000) before a.srt (1000000), and
        // c.ass is left out. A tap reports the file's absolute path.
        File older = file(dir, "a.srt", 1000000);
        file(dir, "b.srt", 2000000);
        file(dir, "c.ass", 3000000);
        SubtitleDialog dialog = new SubtitleDialog(host, picked::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("b.srt", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        assertEquals(older.getAbsolutePath(), picked.get(1));
    }

    @Test
    public void trailerDialogListsMp4AndWebmAndReportsAStreamOfTheTappedOne() {
        // Of three encodings only the mp4 and webm ones are listed; the flv one is dropped. Each
        // item reads definition, width x height and mime type.
        Trailer.Video video = gson.fromJson("{videoTitle:'Teaser',encodings:["
                + "{definition:'720p',widthPixels:1280,heightPixels:720,mimeType:'video/mp4',play:'v/720.mp4'},"
                + "{definition:'480p',widthPixels:854,heightPixels:480,mimeType:'video/x-flv',play:'v/480.flv'},"
                + "{definition:'360p',widthPixels:640,heightPixels:360,mimeType:'video/webm',play:'v/360.webm'}]}", Trailer.Video.class);
        List<Stream> picked = new ArrayList<>();
        TrailerDialog dialog = new TrailerDialog(host, new ClickGuard(host), video, picked::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("720p 1280x720 video/mp4", list.getAdapter().getItem(0));
        assertEquals("360p 640x360 video/webm", list.getAdapter().getItem(1));

        // Row 1 is the webm encoding, so the Stream carries its play path as url and the video's
        // title.
        list.performItemClick(null, 1, 1);
        assertEquals("v/360.webm", picked.get(0).url);
        assertEquals("Teaser", picked.get(0).title);
        assertFalse(dialog.isShowing());
    }
}
