package space.onebox.movietv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import space.onebox.movietv.R;
import space.onebox.movietv.adapter.HistoryAdapter;
import space.onebox.movietv.model.Init;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.HistoryDatabase;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Shows the viewing history from HistoryDatabase in a three-column grid, with a button that clears
 * all of it.
 */
public class History extends BaseActivity {

    private HistoryAdapter adapter;
    /**
     * Kept as a field, not a local, because clearHistory needs it after onCreate has returned.
     */
    private HistoryDatabase store;
    private Init init;
    private Gson gson;

    /**
     * Hide the refresh indicator and reload the history
     */
    private void refresh(SwipeRefreshLayout refreshLayout) {
        // The indicator is hidden first, so the spinner stops even when the reloaded history is
        // empty.
        refreshLayout.setRefreshing(false);
        adapter.reload();
    }

    private static void scrollToTop(RecyclerView list, View v) {
        list.scrollToPosition(0);
    }

    /**
     * The clear runs no matter what showInterstitial returns, and there is no confirmation step.
     * The reload then shows the emptied store.
     */
    private void clearHistory(View view) {
        // show interstitial ads
        ads.showInterstitial();
        // clear history
        store.clearHistory();
        // reload the data
        adapter.reload();
    }

    /**
     * The Film goes to ViewMovie as JSON under "film". It opens whether or not an ad was shown.
     */
    private void openMovie(Film item) {
        // show interstitial ads
        ads.showInterstitial();
        Intent intent = new Intent(init.context, ViewMovie.class);
        intent.putExtra("film", gson.toJson(item));

        // open activity ViewMovie
        startActivity(intent);

        // add animation
        SizeFormatter.animateOpen(init.activity);
    }

    /**
     * The activity closes only when no interstitial was shown. Otherwise the user has to press
     * back again.
     */
    @Override
    public void onBackPressed() {
        // Show interstitial ads
        if (!ads.showInterstitial()) {
            // Close this activity
            finish();
            SizeFormatter.animateClose(this);
        }
    }

    /**
     * The adapter is bound before the Core.app check. The clear button, refresh and toolbar
     * listeners are added only when the check passes, so without it the clear button does nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Run default onCreate method
        super.onCreate(savedInstanceState);
        // Set layout history
        setContentView(R.layout.history);
        // Get toolbar from view
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Add toolbar
        setSupportActionBar(toolbar);
        // Using toolbar as ActionBar
        ActionBar actionBar = getSupportActionBar();
        // To display home menu
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Inisialisasi init
        init = new Init(this);
        // initialization gson
        gson = new Gson();
        // initialization history database store class
        store = new HistoryDatabase(this);
        // Get banner from view
        LinearLayout banner = findViewById(R.id.adView);
        // Get swipe refresh
        SwipeRefreshLayout refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Get fab clear from view
        FloatingActionButton fabClear = findViewById(R.id.fab_clear);
        // Get Recycler View from view
        RecyclerView list = findViewById(R.id.recyclerView);
        // change layout to grid view
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // initialization history adapter
        adapter = new HistoryAdapter(store, item -> openMovie(item));
        // set adapter to Recycler View
        list.setAdapter(adapter);

        // Only continue when the app check passes
        if (Core.app(this)) {
            // Load banner
            ads.loadBanner(banner);
            // Load and show interstitial ads
            ads.prepare();
            // Set listener to swipe refresh
            refreshLayout.setOnRefreshListener(() -> refresh(refreshLayout));
            // Set Listener to fab clear
            fabClear.setOnClickListener(view -> clearHistory(view));
            // Set listener to toolbar
            toolbar.setOnClickListener(view -> scrollToTop(list, view));
        } else {
            SizeFormatter.exitApp(this);
        }
    }

    /**
     * Depends on init being set in onCreate. Search is omitted when the config disables it.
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
