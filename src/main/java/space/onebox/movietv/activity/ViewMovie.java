/*
 * Keeps both the decoded Film and the raw JSON it came from. The title and poster are filled in
 * before the app check. After the check passes, the same JSON string goes to both the history and
 * the favourite stores, so either store holds exactly what this screen was given. The fields are
 * set in onCreate and then read by showFavorite, toggleFavorite and recordAndOfferFavorite, so
 * those helpers must not run earlier.
 */
package space.onebox.movietv.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.FavoriteDatabase;
import space.onebox.movietv.store.HistoryDatabase;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Shows the film that Favorite or History hands over as JSON under "film". Once the app check
 * passes, the film is recorded in the history and its button adds or removes the favourite.
 */
public class ViewMovie extends BaseActivity {

    /**
     * film, json, favorites and favoriteButton are all assigned in onCreate before any helper
     * reads them. json is the unparsed extra, kept so it can be stored as is.
     */
    private Film film;
    private String json;
    private FavoriteDatabase favorites;
    private AppCompatButton favoriteButton;

    /**
     * The button's word says what a tap will do.
     */
    private void showFavorite() {
        favoriteButton.setText(favorites.isFavorite(film.id) ? R.string.remove_favorite : R.string.add_favorite);
    }

    /**
     * Asks the store on every tap instead of caching a flag, so the action follows what the
     * database holds right now. showFavorite then asks again to relabel the button.
     */
    private void toggleFavorite(View view) {
        if (favorites.isFavorite(film.id)) {
            favorites.removeFavorite(film.id);
        } else {
            // Stored under the film's id with the original JSON, the same pair the history
            // receives.
            favorites.addFavorite(film.id, json);
        }
        showFavorite();
    }

    /**
     * Runs once the app check has passed.
     */
    private void recordAndOfferFavorite() {
        // Runs on every creation of this screen, so opening the film again calls addHistory again
        // with the same id. A new HistoryDatabase is built for each call.
        new HistoryDatabase(this).addHistory(film.id, json);
        showFavorite();
        // The listener is attached only after the check passes, so until then a tap on the button
        // does nothing.
        favoriteButton.setOnClickListener(this::toggleFavorite);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_movie);
        setUpToolbar();

        json = getIntent().getStringExtra("film");
        // A missing extra gives a null json, so Gson returns null and film.title below throws.
        film = new Gson().fromJson(json, Film.class);
        favorites = new FavoriteDatabase(this);
        LinearLayout banner = findViewById(R.id.adView);
        TextView title = findViewById(R.id.title);
        SimpleDraweeView poster = findViewById(R.id.thumbnail);
        favoriteButton = findViewById(R.id.favorite);
        title.setText(film.title);
        // Title and poster are set before the check, so they show even when the app then closes.
        poster.setImageURI(film.poster);

        // Only continue when the app check passes
        if (Core.app(this)) {
            ads.loadBanner(banner);
            ads.prepare();
            recordAndOfferFavorite();
        } else {
            SizeFormatter.exitApp(this);
        }
    }
}
