package space.onebox.movietv.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import space.onebox.movietv.R;
import space.onebox.movietv.adapter.LocalSubtitleAdapter;
import space.onebox.movietv.model.Init;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Lists the files in Movies/subtitle as a vertical list.
 */
public class LocalSubtitle extends BaseActivity {

    private Init init;
    private SwipeRefreshLayout refreshLayout;

    private static void scrollToTop(RecyclerView list, View view) {
        list.smoothScrollToPosition(0);
    }

    /**
     * The adapter comes in as a parameter because it exists only when the subtitle folder was
     * found.
     */
    private void refreshSubtitles(LocalSubtitleAdapter adapter) {
        // Hide swipe refresh
        refreshLayout.setRefreshing(false);
        // Reload subtitles
        adapter.reload();
    }

    /**
     * The screen closes only if showInterstitial returns false.
     */
    @Override
    public void onBackPressed() {
        // Show interstitial ads
        if (!ads.showInterstitial()) {
            finish();
            SizeFormatter.animateClose(this);
        }
    }

    /**
     * When Movies/subtitle is missing, the list gets no adapter, the path stays blank, and swipe
     * refresh only hides its spinner. The toolbar tap to scroll is still set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Run default method
        super.onCreate(savedInstanceState);
        // Set layout local_subtitle
        setContentView(R.layout.local_subtitle);

        // Initialization init
        init = new Init(this);

        // Get toolbar from activity
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Add toolbar to activity
        setSupportActionBar(toolbar);

        // Get action bar from activity
        ActionBar actionBar = getSupportActionBar();
        // Set display home in action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Get banner from view
        LinearLayout banner = findViewById(R.id.adView);
        // Get path view from layout
        TextView path = findViewById(R.id.path);
        // Get recycler view from layout
        RecyclerView list = findViewById(R.id.recyclerView);
        // Add linear layout manager
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Get swipe refresh layout from activity
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Only continue when the app check passes
        if (Core.app(this)) {
            // Load banner ads
            ads.loadBanner(banner);
            // Prepare interstitial ads
            ads.prepare();

            // Get Movies directory in external storage
            File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            // Hide the spinner on refresh until a subtitle folder sets the listener below
            refreshLayout.setOnRefreshListener(() -> refreshLayout.setRefreshing(false));
            // Only existence is checked here, not isDirectory as in LocalMovie. The subtitle path
            // is built by appending "/subtitle" to the Movies path.
            if (moviesDir.exists()) {
                // Subtitle directory inside the Movies directory
                File dir = new File(moviesDir.getAbsolutePath() + "/subtitle");
                // Validate movies subtitle directory
                if (dir.exists()) {
                    // Set subtitle path to path
                    path.setText(dir.getAbsolutePath());

                    // Initialization subtitle adapter
                    LocalSubtitleAdapter adapter = new LocalSubtitleAdapter(dir);
                    // set adapter to list
                    list.setAdapter(adapter);

                    // Set refresh listener to swipe refresh
                    refreshLayout.setOnRefreshListener(() -> refreshSubtitles(adapter));
                }

            }
            // Add onclick listener to scroll to the top
            toolbar.setOnClickListener(view -> scrollToTop(list, view));
        } else {
            // Passes init.activity, which is assigned before this branch and refers to this
            // activity.
            SizeFormatter.exitApp(init.activity);
        }
    }

    /**
     * Reads init.config, so it must run after onCreate has assigned init.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Get menu inflater
        MenuInflater inflater = getMenuInflater();
        // Inflate the search menu unless the config disables it
        if (!init.config.isGhost()) {
            inflater.inflate(R.menu.search, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
