/*
 * Fills a dialog's list with StreamContent entries, showing each title and description. A tap that
 * the ClickGuard does not reject as too fast reports the chosen stream to the
 * OnStreamSelectedListener and then closes the dialog. The dialog therefore stays open only until
 * one stream is picked.
 */
package space.onebox.movietv.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import space.onebox.movietv.R;
import space.onebox.movietv.dialog.StreamListDialog.OnStreamSelectedListener;
import space.onebox.movietv.model.movie.StreamContent;
import space.onebox.movietv.utility.ClickGuard;

public class StreamUrlAdapter extends RecyclerView.Adapter {
    private final OnStreamSelectedListener listener;
    private final Dialog dialog;
    private final ClickGuard clickGuard;
    /**
     * The caller's list is used as given, not copied, and rows are read from it on each bind.
     */
    private List<StreamContent> streams;

    public StreamUrlAdapter(
        List<StreamContent> streams,
        Dialog dialog,
        ClickGuard clickGuard,
        OnStreamSelectedListener listener
    ) {
        this.listener = listener;
        this.dialog = dialog;
        this.streams = streams;
        this.clickGuard = clickGuard;
    }

    public class StreamUrlHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final LinearLayout rootLayout;

        private StreamUrlHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            subtitleView = v.findViewById(R.id.subtitle);
            rootLayout = v.findViewById(R.id.root);
        }
    }

    public StreamUrlAdapter.StreamUrlHolder inflateHolder(
        ViewGroup parent,
        int viewType
    ) {
        return new StreamUrlHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_dialog_stream_url,
                parent,
                false
            )
        );
    }

    public void bindHolder(
        StreamUrlAdapter.StreamUrlHolder holder,
        int position
    ) {
        final StreamContent stream = streams.get(position);
        holder.titleView.setText(stream.title);
        // The desc field fills the second line of the row.
        holder.subtitleView.setText(stream.desc);
        holder.rootLayout.setOnClickListener((view) -> onStreamClicked(stream, view));
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StreamUrlHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private void onStreamClicked(StreamContent stream, View view) {
        // A fast tap that the guard rejects does nothing, so the dialog stays open.
        if (!clickGuard.isClickTooFast()) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            this.listener.onSelected(stream);
            this.dialog.dismiss();
        }
    }
}
