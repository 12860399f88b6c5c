package space.onebox.movietv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.lang3.ArrayUtils;

import space.onebox.movietv.R;
import space.onebox.movietv.adapter.LocalMovieAdapter;
import space.onebox.movietv.model.Init;
import space.onebox.movietv.model.Stream;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Lists video files from the public Movies and Downloads folders in a two-column grid. Each one is
 * opened in MoviePlayer.
 */
public class LocalMovie extends BaseActivity {

    private LocalMovieAdapter adapter;
    private TextView pathView;
    private Init init;
    /**
     * Kept as a field for scrollToTop.
     */
    private RecyclerView list;
    private Gson gson;
    private SwipeRefreshLayout refreshLayout;

    private void scrollToTop(View view) {
        list.smoothScrollToPosition(0);
    }

    /**
     * Unlike Favorite and History, the player opens only when no interstitial was shown. A tap
     * that triggers an ad does not start playback, so the user must tap again.
     */
    private void openStream(Stream stream) {
        // show interstitial ads
        if (!ads.showInterstitial()) {
            Intent intent = new Intent(init.context, MoviePlayer.class);
            // The Stream is passed as Gson JSON under the "stream" key.
            intent.putExtra("stream", gson.toJson(stream));
            startActivity(intent);
            // Add animation
            SizeFormatter.animateOpen(init.activity);
        }
    }

    /**
     * The match on the part after the last dot is case-sensitive. "a.mp4" passes, but "a.MP4" and
     * names with no dot do not. Only the folder's direct entries are checked, with no recursion.
     */
    private static boolean acceptDownloadFile(List extensions, File dir, String name) {
        String ext = FilenameUtils.getExtension(name);
        return extensions.contains(ext);
    }

    private static boolean acceptMovieFile(List extensions, File dir, String name) {
        String ext = FilenameUtils.getExtension(name);
        return extensions.contains(ext);
    }

    /**
     * Rebuilds the list from scratch each time: the adapter and path text are cleared first, so a
     * scan that finds nothing leaves both empty. Downloads is scanned only when Movies exists as a
     * directory.
     */
    private void loadMovies() {
        // Hide loading refresh
        refreshLayout.setRefreshing(false);
        // clear all files in adapter
        adapter.clear();
        // clear path view data
        pathView.setText("");

        // movie file extensions to list
        final List movieExtensions = Arrays.asList("mkv", "mp4", "3gp", "webm", "avi", "m4v");
        // Get Movies directory in external storage
        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Everything below is skipped when Movies is missing, so videos in Downloads alone are
        // never shown.
        if (moviesDir.exists() && moviesDir.isDirectory()) {

            // Set movie path to path view
            String directories = moviesDir.getAbsolutePath();

            // Get download folder
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // Filter movies directory by the movie extensions
            File[] files = moviesDir.listFiles((dir, name) -> acceptMovieFile(movieExtensions, dir, name));

            // Validate download directory
            if (downloadDir.exists() && downloadDir.isDirectory()) {
                // Set download path to path view
                directories = directories + "\n" + downloadDir.getAbsolutePath();
                // Filter files in download dir that has movie extensions
                File[] movieFiles = downloadDir.listFiles((dir, name) -> acceptDownloadFile(movieExtensions, dir, name));
                // listFiles returns null on I/O failure. ArrayUtils.addAll copes with a null first
                // array by returning a copy of the second.
                if (movieFiles != null && movieFiles.length > 0) {
                    // Merge movie files in movie dir and movie files in download dir
                    files = ArrayUtils.addAll(files, movieFiles);
                }
            }

            // Only show the list when there is at least one file
            if (files != null && files.length > 0) {

                // Set directories to path view
                pathView.setText(directories);
                // Sort files by last modified
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                // Add files
                adapter.addFiles(Arrays.asList(files));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Display interstitial ads
        if (!ads.showInterstitial()) {
            // Close this activity
            finish();
            // Add animation
            SizeFormatter.animateClose(this);
        }
    }

    /**
     * The grid has two vertical columns. The first scan runs only after the Core.app check passes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Run default method
        super.onCreate(savedInstanceState);
        // Set layout local_movie
        setContentView(R.layout.local_movie);

        // Initialization Init
        init = new Init(this);
        // Initialization gson
        gson = new Gson();

        // Get toolbar from view
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Add toolbar to activity
        setSupportActionBar(toolbar);

        // Get toolbar as action bar
        ActionBar actionBar = getSupportActionBar();
        // Set display home menu
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Get banner from activity
        LinearLayout banner = findViewById(R.id.adView);
        // Get TextView with id path from activity
        pathView = findViewById(R.id.path);
        // Get recycler view from view
        list = findViewById(R.id.recyclerView);
        // Change layout manager to grid layout
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Initialization Local Movie Adapter
        adapter = new LocalMovieAdapter(movie -> openStream(movie));
        // Add adapter to recycler view
        list.setAdapter(adapter);
        // Initialization swipe refresh
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Only continue when the app check passes
        if (Core.app(this)) {

            // Load banner
            ads.loadBanner(banner);
            // Initialization Interstitial Ads
            ads.prepare();

            // Set action when call the toolbar
            toolbar.setOnClickListener(view -> scrollToTop(view));

            // Load movies
            loadMovies();
            // Set listener to refresh
            refreshLayout.setOnRefreshListener(() -> loadMovies());

        } else {
            // If the check fails, no files are scanned and no listeners are set.
            SizeFormatter.exitApp(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Relies on init from onCreate. Search is hidden when the config disables it.
        if (!init.config.isGhost()) {
            menuInflater.inflate(R.menu.search, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
