/*
 * Lists the .srt files in one directory, newest first, each with a delete button. The list is read
 * from disk in the constructor, after each delete and on reload. Every read filters by extension
 * and sorts by last-modified time, so the rows follow what is on disk at that moment. No listener
 * is involved: the delete happens here and the adapter refreshes itself.
 */
package space.onebox.movietv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.lang3.StringUtils;

import space.onebox.movietv.R;

public class LocalSubtitleAdapter extends RecyclerView.Adapter {
    private final File directory;
    /**
     * Replaced, not edited, on every read from disk.
     */
    private File[] files;

    public LocalSubtitleAdapter(File directory) {
        this.directory = directory;
        this.files = listSubtitles();
    }

    public class SubtitleHolder extends RecyclerView.ViewHolder {
        private final ImageView deleteButton;
        private final TextView titleView;

        private SubtitleHolder(View v) {
            super(v);
            deleteButton = v.findViewById(R.id.delete);
            titleView = v.findViewById(R.id.title);
        }
    }

    public SubtitleHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new SubtitleHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_local_subtitle,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        final SubtitleHolder holder,
        final int position
    ) {
        final File file = this.files[position];
        final String path = file.getAbsolutePath();
        final String name = file.getName();
        holder.titleView.setText(name);
        // The path rather than the row index is captured, so the file deleted is the one shown
        // even if the list was re-read in between.
        holder.deleteButton.setOnClickListener((view) -> onDeleteClicked(path, view));
    }

    private void onDeleteClicked(String path, View unused) {
        this.deleteSubtitle(path);
    }

    /**
     * Case is ignored and only the text after the last dot counts, so "film.en.SRT" matches and
     * "film.srt.txt" does not. The dir argument is not used.
     */
    private static boolean isSrtFile(File dir, String name){
        String extension = FilenameUtils.getExtension(name);
        return StringUtils.equalsIgnoreCase(extension, "srt");
    }

    private File[] listSubtitles() {
        File[] files = directory.listFiles((dir, name) -> isSrtFile(dir, name));
        // listFiles returns null when the directory is gone or can't be read: list nothing then.
        if (files == null) {
            files = new File[0];
        }
        // LASTMODIFIED_REVERSE puts the most recently changed file at position 0.
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        return files;
    }

    @Override
    public int getItemCount() {
        return this.files.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SubtitleHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private void deleteSubtitle(String path) {
        File file = new File(path);
        // A path that no longer exists or is a directory is skipped, but the list is still re-read
        // below so the rows match the disk.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
        this.files = listSubtitles();
        this.notifyDataSetChanged();
    }

    public void reload() {
        // Re-reads the directory, picking up files added or removed outside this adapter.
        this.files = listSubtitles();
        this.notifyDataSetChanged();
    }
}
