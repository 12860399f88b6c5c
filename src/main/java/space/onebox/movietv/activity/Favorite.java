package space.onebox.movietv.activity;

import android.content.Intent;
import android.os.Bundle;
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
import space.onebox.movietv.adapter.FavoriteAdapter;
import space.onebox.movietv.model.Init;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.FavoriteDatabase;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Shows the saved favorites from FavoriteDatabase in a three-column grid. Tapping an item opens
 * ViewMovie.
 */
public class Favorite extends BaseActivity {

    private FavoriteAdapter adapter;
    private Init init;
    private Gson gson;

    /**
     * Hide the refresh indicator and reload the favorites
     */
    private void refresh(SwipeRefreshLayout refreshLayout) {
        // The indicator is hidden before the reload, so it goes away even if the reload returns no
        // rows.
        refreshLayout.setRefreshing(false);
        adapter.reload();
    }

    /**
     * Jumps straight to the first item with no animation. LocalMovie and LocalSubtitle
     * smooth-scroll instead.
     */
    private static void scrollToTop(RecyclerView list, View v) {
        list.scrollToPosition(0);
    }

    /**
     * The interstitial's result is ignored, so ViewMovie is opened whether or not an ad was shown.
     */
    private void openMovie(Film item) {
        // show interstitial ads
        ads.showInterstitial();
        Intent intent = new Intent(init.context, ViewMovie.class);
        // The Film travels as a Gson JSON string under the "film" key, which ViewMovie has to read
        // back.
        intent.putExtra("film", gson.toJson(item));

        // open activity ViewMovie
        startActivity(intent);

        // add animation
        SizeFormatter.animateOpen(init.activity);
    }

    /**
     * Back closes the screen only when showInterstitial returns false. When an ad is shown, the
     * activity stays open and a later back press closes it.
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
     * The adapter is attached before the Core.app check, so the grid exists either way. The ads,
     * swipe refresh and toolbar tap are wired only when the check passes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Run default onCreate method
        super.onCreate(savedInstanceState);
        // Set layout favorite
        setContentView(R.layout.favorite);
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
        // Open Database helper class
        FavoriteDatabase store = new FavoriteDatabase(this);
        // Get banner from view
        LinearLayout banner = findViewById(R.id.adView);
        // Get swipe refresh
        SwipeRefreshLayout refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Get Recycler View from view
        RecyclerView list = findViewById(R.id.recyclerView);
        // change layout to grid view
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // initialization favorite adapter
        adapter = new FavoriteAdapter(store, ads, item -> openMovie(item));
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
            // Set listener to toolbar
            toolbar.setOnClickListener(view -> scrollToTop(list, view));
        } else {
            // When the check fails, no listeners are set and SizeFormatter.exitApp takes over.
            SizeFormatter.exitApp(this);
        }
    }

    /**
     * Reads init.config, so it depends on init having been assigned in onCreate.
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
