/*
 * Adapts one Chapter's streamContents list to RecyclerView rows inflated from
 * adapter_dialog_stream_url, each row with a title and a subtitle view. The adapter keeps the
 * chapter itself and reads its list on every count and bind. A change to that list therefore
 * appears only after the adapter is notified.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.Chapter;
import space.onebox.movietv.model.movie.StreamContent;

/**
 * Lists one chapter's streams, each row showing the stream's title and description.
 */
public class ChapterStreamAdapter extends RecyclerView.Adapter {
    /**
     * Not copied: getItemCount and onBindViewHolder both read chapter.streamContents directly.
     */
    private final Chapter chapter;

    public ChapterStreamAdapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public class ChapterStreamHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;

        private ChapterStreamHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            subtitleView = v.findViewById(R.id.subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's parameters are resolved against it.
        return new ChapterStreamHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dialog_stream_url, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is always below getItemCount, the list's size. The casts below hold because
        // onCreateViewHolder only ever creates ChapterStreamHolder.
        StreamContent stream = chapter.streamContents.get(position);
        ((ChapterStreamHolder) holder).titleView.setText(stream.title);
        ((ChapterStreamHolder) holder).subtitleView.setText(stream.desc);
    }

    @Override
    public int getItemCount() {
        return chapter.streamContents.size();
    }
}
