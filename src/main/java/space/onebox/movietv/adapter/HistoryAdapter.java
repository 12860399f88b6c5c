/*
 * Shows the films held in a HistoryDatabase as rows with title and poster, and reports a tapped
 * film to the HistoryListener. It reads the history once when built and again on each reload,
 * which redraws every row. Between those calls the rows do not follow changes in the store. There
 * is no delete and no click guard, so every tap reaches the listener.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Film;
import space.onebox.movietv.store.HistoryDatabase;

public class HistoryAdapter extends RecyclerView.Adapter {
    public interface HistoryListener {
        void onSelected(Film film);
    }

    private final HistoryListener listener;
    private final HistoryDatabase store;
    private List<Film> films;

    public HistoryAdapter(HistoryDatabase database, HistoryListener listener) {
        this.store = database;
        this.listener = listener;
        // Taken as the store returns it; getItemCount and bindHolder index this list directly.
        this.films = store.getHistory();
    }

    public class HistoryHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView titleView;
        private final SimpleDraweeView thumbnail;

        private HistoryHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.root);
            titleView = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
        }
    }


    public HistoryAdapter.HistoryHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new HistoryAdapter.HistoryHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_history,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        final HistoryAdapter.HistoryHolder holder,
        final int position
    ) {
        final Film film = this.films.get(position);
        holder.titleView.setText(film.title);
        holder.thumbnail.setImageURI(film.poster);
        // The lambda captures this row's film, so a recycled holder gets a new listener on each
        // bind.
        holder.rootLayout.setOnClickListener((view) -> onItemClicked(film, view));
    }

    private void onItemClicked(Film film, View unused) {
        this.listener.onSelected(film);
    }

    @Override
    public int getItemCount() {
        return this.films.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public void reload() {
        // Empties the current list before replacing it with the store's, then redraws all rows,
        // since the new data may differ in size and order.
        this.films.clear();
        this.films = store.getHistory();
        this.notifyDataSetChanged();
    }
}
