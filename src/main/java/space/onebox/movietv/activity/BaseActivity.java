/*
 * Subclasses depend on the order of calls here. ads exists as soon as super.onCreate returns, and
 * setUpToolbar only works after setContentView has supplied a view with R.id.toolbar. Banners
 * pause before the superclass pauses and resume only after it resumes, so they are active only
 * while the screen is resumed. They are destroyed before the superclass tears the screen down.
 */
package space.onebox.movietv.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import space.onebox.movietv.R;
import space.onebox.movietv.utility.ClickGuard;

/**
 * Every screen's parent: makes the ads helper before the subclass uses it, sends the toolbar's home
 * button back through onBackPressed, and pauses, resumes and destroys the banners with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs; onPause, onResume and onDestroy all dereference it without a
     * check.
     */
    protected ClickGuard ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads = new ClickGuard(this);
    }

    /**
     * Uses the layout's toolbar as the action bar, with its home (up) button shown.
     */
    protected void setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar can be null, so the up button is enabled only when a bar was
        // actually set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it behaves like the back key. Returning true
        // marks the item as handled, so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        ads.pauseBanners();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.resumeBanners();
    }

    @Override
    protected void onDestroy() {
        ads.destroyBanners();
        super.onDestroy();
    }
}
