/*
 * Shows a list of chapters as cards, and each card holds its own nested vertical list fed by a
 * ChapterStreamAdapter built for that chapter. setChapters replaces the contents and redraws.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to inflateHolder
 * and bindHolder. Tapping a card expands nothing here: it hands the chapter, the nested list, the
 * expand icon and that chapter's adapter to the ChapterSelectListener, which decides what to do
 * with them.
 */
package space.onebox.movietv.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Chapter;

public class ChapterAdapter extends RecyclerView.Adapter {
    public interface ChapterSelectListener {
        /**
         * Receives the views of the tapped row, so the caller can change the nested list and the
         * icon itself.
         */
        void onSelected(Chapter chapter, RecyclerView recyclerView, ImageView indicator, ChapterStreamAdapter adapter);
    }

    private final ChapterSelectListener listener;
    private final Context context;
    /**
     * Owned by the adapter: setChapters copies into it rather than keeping the caller's list.
     */
    private List<Chapter> chapters;

    public ChapterAdapter(Context context, ChapterSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.chapters = new ArrayList<>();
    }

    public class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final CardView cardView;
        private final RecyclerView recyclerView;
        private final ImageView expandIcon;

        private ChapterHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.cardView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            expandIcon = itemView.findViewById(R.id.expandIcon);
        }
    }

    public ChapterHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ChapterHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chapter, parent, false)
        );
    }

    public void bindHolder(ChapterHolder holder, int position) {
        Chapter chapter = chapters.get(position);
        holder.titleView.setText(chapter.title);
        // A fresh layout manager and inner adapter are set on each bind, because the holder may
        // have shown another chapter before being recycled.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        ChapterStreamAdapter chapterStreamAdapter = new ChapterStreamAdapter(chapter);
        holder.recyclerView.setAdapter(chapterStreamAdapter);
        holder.cardView.setOnClickListener((view) -> {
            this.listener.onSelected(chapter, holder.recyclerView, holder.expandIcon, chapterStreamAdapter);
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChapterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public void setChapters(List<Chapter> chapters) {
        // Clearing and then adding keeps this adapter's own list, so later changes to the passed
        // list do not show until setChapters is called again. An empty list leaves no rows.
        this.chapters.clear();
        this.chapters.addAll(chapters);
        this.notifyDataSetChanged();
    }
}
