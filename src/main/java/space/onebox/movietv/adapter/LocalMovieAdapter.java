/*
 * Lists video files from the device and turns a tap into a Stream that the LocalMovieListener can
 * play. Callers fill it with addFiles and empty it with clear. Each bind builds the Stream from
 * the file's name and absolute path, so nothing about the stream is stored between binds.
 */
package space.onebox.movietv.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.Stream;

public class LocalMovieAdapter extends RecyclerView.Adapter {
    public interface LocalMovieListener {
        void onSelected(Stream stream);
    }

    private final LocalMovieListener listener;
    /**
     * Filled only by addFiles, which appends without checking for duplicates, so adding the same
     * file twice shows it twice.
     */
    private List<File> files;

    public LocalMovieAdapter(LocalMovieListener listener) {
        this.listener = listener;
        this.files = new ArrayList<>();
    }

    public class LocalMovieHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView thumbnail;
        private final TextView titleView;
        private final RelativeLayout rootLayout;

        private LocalMovieHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            titleView = v.findViewById(R.id.title);
            rootLayout = v.findViewById(R.id.root);
        }
    }


    public LocalMovieAdapter.LocalMovieHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new LocalMovieHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_local_movie,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        final LocalMovieAdapter.LocalMovieHolder holder,
        final int position
    ) {
        final File file = this.files.get(position);
        final String path = file.getAbsolutePath();
        final String name = file.getName();
        holder.titleView.setText(name);
        // The thumbnail is requested from the video file's own URI.
        holder.thumbnail.setImageURI(Uri.fromFile(file));
        Stream stream = new Stream();
        stream.title = name;
        stream.url = "file://" + path;
        holder.rootLayout.setOnClickListener((view) -> onMovieClicked(stream, view));
    }

    private void onMovieClicked(Stream stream, View unused) {
        this.listener.onSelected(stream);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LocalMovieHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Empties the list and redraws every row, leaving none until addFiles is called.
     */
    public void clear() {
        this.files.clear();
        this.notifyDataSetChanged();
    }

    public void addFiles(List<File> files) {
        // New files go after the existing ones, yet the whole list is redrawn rather than only the
        // added rows.
        this.files.addAll(files);
        this.notifyDataSetChanged();
    }
}
