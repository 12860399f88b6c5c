/*
 * Shows trailer groups as expandable cards. Each position names a type, the type looks up its
 * VideoTrailer in the map, and the card holds a nested list of that trailer's videos. Each nested
 * TrailerVideoAdapter gets the same TrailerTypeListener, so a tapped video goes straight to the
 * outer caller. Tapping the card toggles the nested list between shown and hidden and changes the
 * icon to match. The ClickGuard drops taps that come too fast.
 */
package space.onebox.movietv.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.imdb.Trailer;
import space.onebox.movietv.model.imdb.VideoTrailer;
import space.onebox.movietv.utility.ClickGuard;

public class TrailerTypeAdapter extends RecyclerView.Adapter {
    private final ClickGuard clickGuard;
    private final Context context;
    /**
     * Sets the order and count of cards. Each entry must be a key of trailersByType; otherwise
     * bindHolder gets null and fails on trailer.title.
     */
    private final List<String> types;
    /**
     * Read only by type lookup, so entries that no type names are never shown.
     */
    private final ArrayMap<String, VideoTrailer> trailersByType;
    private final TrailerTypeListener listener;

    public TrailerTypeAdapter(
        Context context,
        ClickGuard clickGuard,
        List<String> types,
        ArrayMap<String, VideoTrailer> trailersByType,
        TrailerTypeListener listener
    ) {
        this.clickGuard = clickGuard;
        this.context = context;
        this.types = types;
        this.trailersByType = trailersByType;
        this.listener = listener;
    }

    public interface TrailerTypeListener {
        void onSelected(Trailer.Video video);
    }

    public class TrailerTypeHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final CardView cardView;
        private final RecyclerView videoList;
        private final ImageView expandIcon;

        private TrailerTypeHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            expandIcon = itemView.findViewById(R.id.expandIcon);
            titleView = itemView.findViewById(R.id.title);
            videoList = itemView.findViewById(R.id.recyclerView);
        }
    }

    public TrailerTypeAdapter.TrailerTypeHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new TrailerTypeAdapter.TrailerTypeHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_imdb_video_type,
                parent,
                false
            )
        );
    }

    public void bindHolder(TrailerTypeHolder holder, int position) {
        String type = types.get(position);
        VideoTrailer trailer = trailersByType.get(type);
        holder.titleView.setText(trailer.title);
        // A new layout manager and inner adapter are set per bind, because a recycled holder may
        // have held another type's videos.
        holder.videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner list moves with the outer one instead of scrolling
        // by itself.
        holder.videoList.setNestedScrollingEnabled(false);
        TrailerVideoAdapter videoAdapter = new TrailerVideoAdapter(trailer.videoList, listener);
        holder.videoList.setAdapter(videoAdapter);

        holder.cardView.setOnClickListener((view) -> this.onExpandToggled(holder, view));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TrailerTypeHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private void onExpandToggled(TrailerTypeHolder holder, View view) {
        if (clickGuard.isClickTooFast()) return;
        // The current visibility is the only toggle state: VISIBLE collapses the list, while GONE
        // or INVISIBLE expands it.
        int visibility = holder.videoList.getVisibility();
        if (visibility == View.VISIBLE) {
            holder.videoList.setVisibility(View.GONE);
            // The next-arrow marks a collapsed card; the expand-more icon marks an open one.
            holder.expandIcon.setImageResource(R.drawable.ic_navigate_next_black_24dp);
        } else {
            holder.expandIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
            holder.videoList.setVisibility(View.VISIBLE);
        }
    }
}
