/*
 * Lists the videos of one trailer group. Each row shows the title with its formatted duration and,
 * when there is one, a description. A tap hands the video to the TrailerTypeListener passed in by
 * TrailerTypeAdapter, so this adapter only displays videos and forwards taps.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.imdb.Trailer;
import space.onebox.movietv.utility.DurationUtils;

public class TrailerVideoAdapter extends RecyclerView.Adapter {
    /**
     * Used as the caller gives it and read on each bind.
     */
    private final List<Trailer.Video> videos;
    private final TrailerTypeAdapter.TrailerTypeListener listener;

    public TrailerVideoAdapter(List<Trailer.Video> videos, TrailerTypeAdapter.TrailerTypeListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    public class TrailerVideoHolder extends RecyclerView.ViewHolder {
        private final LinearLayout rootLayout;
        private final TextView titleView;
        private final TextView descriptionView;

        private TrailerVideoHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.root);
            titleView = v.findViewById(R.id.title);
            descriptionView = v.findViewById(R.id.desc);
        }
    }

    public TrailerVideoAdapter.TrailerVideoHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new TrailerVideoAdapter.TrailerVideoHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_imdb_video_list,
                parent,
                false
            )
        );
    }

    public void bindHolder(TrailerVideoAdapter.TrailerVideoHolder holder, int position) {
        Trailer.Video video = videos.get(position);
        // For a video titled "Teaser" this gives "Teaser (", then the DurationUtils text for
        // durationSeconds, then ")".
        String title = video.videoTitle + " (" + DurationUtils.formatDuration(video.durationSeconds) + ")";
        holder.titleView.setText(title);
        // Null and empty descriptions both hide the view. Visibility is set in both branches
        // because a recycled row may keep its previous state.
        if (video.description == null || video.description.isEmpty()) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setText(video.description);
            holder.descriptionView.setVisibility(View.VISIBLE);
        }
        holder.rootLayout.setOnClickListener((view) -> this.onVideoClicked(video, view));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TrailerVideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private void onVideoClicked(Trailer.Video video, View view) {
        // There is no click guard here, unlike the card toggle, so repeated taps each reach the
        // listener.
        this.listener.onSelected(video);
    }
}
