/*
 * Lists StreamContent entries in a vertical RecyclerView and leaves all row handling to
 * StreamUrlAdapter. The dialog passes itself, the ClickGuard and the listener into the adapter.
 * This class sets no click handlers, so selection, click filtering and any dismissal must be done
 * by the adapter. The constructor only stores the list, which is handed to the adapter as it is
 * when onCreate runs.
 */
package space.onebox.movietv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.adapter.StreamUrlAdapter;
import space.onebox.movietv.model.movie.StreamContent;
import space.onebox.movietv.utility.ClickGuard;

public class StreamListDialog extends Dialog {
    private final Context context;
    private final List<StreamContent> streams;
    private final ClickGuard guard;
    private final OnStreamSelectedListener listener;

    public interface OnStreamSelectedListener {
        void onSelected(StreamContent stream);
    }

    public StreamListDialog(final Context context, final List<StreamContent> streams, final ClickGuard guard, final OnStreamSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.streams = streams;
        this.guard = guard;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_stream_url);

        final RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        // Vertical and not reversed, so rows appear in list order starting from the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        StreamUrlAdapter adapter = new StreamUrlAdapter(this.streams, this, this.guard, this.listener);
        recyclerView.setAdapter(adapter);
    }
}
