/*
 * Lists the playable encodings of one trailer video and hands the chosen one to a listener as a
 * Stream. onCreate keeps only MP4 and WebM encodings and builds a label list and a parallel
 * encoding list in the same order. The click lambda passes that encoding list into
 * onEncodingClicked, so a row position maps back to its encoding. The Stream carries the
 * encoding's play URL and the video's title.
 */
package space.onebox.movietv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.model.Stream;
import space.onebox.movietv.model.imdb.Trailer;
import space.onebox.movietv.utility.ClickGuard;

public class TrailerDialog extends Dialog {
    private final Context context;
    private final ClickGuard guard;
    private final OnTrailerSelectedListener listener;
    private final Trailer.Video video;

    public interface OnTrailerSelectedListener {
        void onSelected(Stream stream);
    }

    public TrailerDialog(final Context context, final ClickGuard guard, final Trailer.Video video, final OnTrailerSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.guard = guard;
        this.video = video;
        this.listener = listener;
    }

    /**
     * The videos list is the filtered one built in onCreate, not video.encodings, so the position
     * must index into it. If the guard rejects a tap as too fast, nothing happens and the dialog
     * stays open.
     */
    private void onEncodingClicked(final List<Trailer.Encoding> videos, AdapterView parentView, View touchedView, int position, long id) {
        if (!this.guard.isClickTooFast()) {
            Trailer.Encoding encoding = videos.get(position);
            final Stream stream = new Stream();
            stream.url = encoding.play;
            stream.title = this.video.videoTitle;
            this.listener.onSelected(stream);
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.imdb_select_video);

        final ListView listView = this.findViewById(R.id.listView);
        listView.setDivider(this.context.getResources().getDrawable(R.drawable.line_horizontal));
        listView.setDividerHeight(1);

        final List<String> displayVideos = new ArrayList<>();
        final List<Trailer.Encoding> videos = new ArrayList<>();

        for (Trailer.Encoding encoding : this.video.encodings) {
            // The mime type comparison is exact and case sensitive. Any other value is left out of
            // both lists, and if no encoding matches, the list is empty.
            if (encoding.mimeType.equals("video/mp4") || encoding.mimeType.equals("video/webm")) {
                videos.add(encoding);
                // Labels read as definition, pixel size, then mime type. For example, definition
                // HD at 1280 by 720 pixels in MP4 shows as "HD 1280x720 video/mp4".
                displayVideos.add(encoding.definition +
                        " " +
                        encoding.widthPixels +
                        "x" +
                        encoding.heightPixels +
                        " " +
                        encoding.mimeType);
            }
        }

        listView.setAdapter(new ArrayAdapter<>(this.context, R.layout.simple_list_item_1, displayVideos));
        listView.setOnItemClickListener((parent, view, position, id) -> this.onEncodingClicked(videos, parent, view, position, id));
    }
}
