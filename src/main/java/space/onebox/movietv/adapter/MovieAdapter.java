/*
 * Shows a growing list of films in which every 21 real films are followed by one ad row. addMovies
 * appends films one at a time, recording real film indexes in filmPositions and ad row indexes in
 * adPositions. Each ad row is an empty Film stored in the same films list, so list indexes and row
 * positions stay equal. bindHolder checks adPositions to choose between the ad container and the
 * film content of the shared layout. clear resets all three lists together.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.utility.ClickGuard;

public class MovieAdapter extends RecyclerView.Adapter {
    public interface MovieListener {
        void onSelected(Film film);
    }

    private final MovieListener listener;
    private final ClickGuard clickGuard;
    /**
     * Holds real films and ad placeholders alike, so getItemCount includes the ad rows.
     */
    private List<Film> films;
    /**
     * Indexes in films that hold an ad placeholder instead of a real film.
     */
    private List<Integer> adPositions;
    /**
     * Grows by one per real film added since the last clear; its size decides when the next ad row
     * is inserted.
     */
    private List<Integer> filmPositions;

    public MovieAdapter(ClickGuard clickGuard, MovieListener listener) {
        this.clickGuard = clickGuard;
        this.listener = listener;
        this.films = new ArrayList<>();
        this.adPositions = new ArrayList<>();
        this.filmPositions = new ArrayList<>();
    }

    public class MovieHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView titleView;
        private final SimpleDraweeView thumbnail;
        private final LinearLayout adContainer;
        private final RelativeLayout contentLayout;

        private MovieHolder(View v) {
            super(v);
            adContainer = v.findViewById(R.id.ads);
            contentLayout = v.findViewById(R.id.content);
            rootLayout = v.findViewById(R.id.root);
            titleView = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
        }
    }


    public MovieAdapter.MovieHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new MovieHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_movie,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        final MovieAdapter.MovieHolder holder,
        final int position
    ) {
        if (adPositions.contains(position)) {
            // Both containers are set in each branch, because a holder used for an ad may later be
            // recycled for a film, and the other way round.
            holder.adContainer.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            // An ad is loaded only into an empty container, so a holder that already shows an ad
            // keeps it when rebound. No ad is loaded when clickGuard is null.
            if (this.clickGuard != null && holder.adContainer.getChildCount() == 0) {
                this.clickGuard.loadAd(holder.adContainer);
            }
        } else {
            holder.adContainer.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            final Film film = this.films.get(position);
            holder.titleView.setText(film.title);
            holder.thumbnail.setImageURI(film.poster);
            holder.rootLayout.setOnClickListener((view) -> onMovieClicked(film, view));
        }
    }

    private void onMovieClicked(Film film, View unused) {
        this.listener.onSelected(film);
    }

    /**
     * Lets code outside the adapter tell ad rows from film rows by position.
     */
    public boolean isAdPosition(int position) {
        return this.adPositions.contains(position);
    }

    @Override
    public int getItemCount() {
        return this.films.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MovieHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * All three lists are cleared together; otherwise old ad indexes would mark film rows of the
     * next batch as ads.
     */
    public void clear() {
        this.films.clear();
        this.adPositions.clear();
        this.filmPositions.clear();
        this.notifyDataSetChanged();
    }

    public void addMovies(List<Film> films) {
        for (Film film : films) {
            // The index is taken before the add, so it equals the new film's row position.
            int index = this.films.size();
            this.films.add(film);
            this.filmPositions.add(index);
            this.notifyItemInserted(index);

            // After every 21 films, an empty placeholder item is inserted to hold an ad
            if (this.filmPositions.size() > 0 && this.filmPositions.size() % 21 == 0) {
                // Example: the 21st film goes to index 20 and filmPositions reaches 21, so the ad
                // lands at index 21. The next 21 films fill indexes 22 to 42, and the second ad
                // lands at 43.
                int adIndex = this.films.size();
                Film adFilm = new Film();
                this.films.add(adFilm);
                this.notifyItemInserted(adIndex);
                this.adPositions.add(adIndex);
            }
        }
    }
}
