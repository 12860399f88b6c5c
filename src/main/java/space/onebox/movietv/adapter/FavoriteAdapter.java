/*
 * Lists the films saved in a FavoriteDatabase, showing each title and poster, and lets the user
 * open or delete one. The list is read from the store when the adapter is built and read again by
 * reload. A delete goes to the store first, and the rows are redrawn only when the store reports
 * that something was removed. Opening a film passes straight to the FavoriteListener, while
 * deletes must first pass the ClickGuard check.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.FavoriteDatabase;
import space.onebox.movietv.utility.ClickGuard;

public class FavoriteAdapter extends RecyclerView.Adapter {
    public interface FavoriteListener {
        void onSelected(Film film);
    }

    private final FavoriteListener listener;
    private final ClickGuard clickGuard;
    private FavoriteDatabase store;
    private List<Film> films;

    public FavoriteAdapter(
        FavoriteDatabase store,
        ClickGuard clickGuard,
        FavoriteListener listener
    ) {
        this.store = store;
        this.listener = listener;
        this.clickGuard = clickGuard;
        // The rows show the store as of this call; later store changes appear only after reload.
        this.films = store.getFavorites();
    }

    public class FavoriteHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView titleView;
        private final SimpleDraweeView thumbnail;
        private final ImageView deleteButton;

        private FavoriteHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.root);
            titleView = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
            deleteButton = v.findViewById(R.id.delete);
        }
    }

    public FavoriteAdapter.FavoriteHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new FavoriteHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_favorite,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        final FavoriteAdapter.FavoriteHolder holder,
        final int position
    ) {
        final Film film = this.films.get(position);
        holder.titleView.setText(film.title);
        // Drawee loads the poster from the film's URI string.
        holder.thumbnail.setImageURI(film.poster);
        holder.rootLayout.setOnClickListener((view) -> onItemClicked(film, view));
        holder.deleteButton.setOnClickListener((view) -> onDeleteClicked(film, view));
    }

    private void onItemClicked(Film film, View unused) {
        this.listener.onSelected(film);
    }

    private void onDeleteClicked(Film film, View unused) {
        // When the guard reports the click came too fast, the tap is dropped and the store is not
        // called.
        if (clickGuard.isClickTooFast()) return;
        boolean deleted = this.store.removeFavorite(film.id);
        // A false result, for example when no favorite has that id, leaves the list and the screen
        // unchanged.
        if (deleted) {
            this.reload();
        }
    }

    @Override
    public int getItemCount() {
        return this.films.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FavoriteHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public void reload() {
        // The old list is emptied before the field points at the fresh list from the store, then
        // every row is redrawn.
        this.films.clear();
        this.films = store.getFavorites();
        this.notifyDataSetChanged();
    }
}
