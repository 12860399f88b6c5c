/*
 * Shows one StreamData entry, with its thumbnail, title and formatted size, plus Copy and Play
 * buttons that both hand the same entry back to a listener. The two buttons differ only in the int
 * rule they pass: 1 for Play and 0 for Copy, so the listener must branch on it. Each click is
 * filtered by the shared ClickGuard, and an accepted click dismisses the dialog.
 */
package space.onebox.movietv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import space.onebox.movietv.R;
import space.onebox.movietv.model.streamurl.StreamData;
import space.onebox.movietv.utility.ClickGuard;
import space.onebox.movietv.utility.SizeFormatter;

public class StreamDirectDialog extends Dialog {
    private final StreamData streamData;
    private final OnStreamDirectSelectedListener listener;
    private final ClickGuard guard;

    public interface OnStreamDirectSelectedListener {
        void onSelected(StreamData stream, int rule);
    }

    public StreamDirectDialog(final Context context, final ClickGuard guard, final StreamData streamData, final OnStreamDirectSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.streamData = streamData;
        this.listener = listener;
        this.guard = guard;
    }

    /**
     * Passes rule 1. If the guard rejects the click as too fast, nothing happens and the dialog
     * stays open for a later tap.
     */
    private void onPlayClicked(View view) {
        if (!this.guard.isClickTooFast()) {
            this.listener.onSelected(this.streamData, 1);
            this.dismiss();
        }
    }

    /**
     * Passes rule 0 with the same entry as Play, and uses the same guard check.
     */
    private void onCopyClicked(View view) {
        if (!this.guard.isClickTooFast()) {
            this.listener.onSelected(this.streamData, 0);
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_stream_url_direct);

        final SimpleDraweeView image = this.findViewById(R.id.thumbnail);
        final TextView title = this.findViewById(R.id.title);
        final TextView size = this.findViewById(R.id.size);
        size.setText(" (" + SizeFormatter.format(this.streamData.size) + ")");
        // A null or empty thumb hides the image view entirely instead of leaving an empty
        // placeholder.
        if (this.streamData.thumb != null && !this.streamData.thumb.isEmpty()) {
            image.setImageURI(this.streamData.thumb);
        } else {
            image.setVisibility(View.GONE);
        }

        title.setText(this.streamData.title);

        final AppCompatButton copy = this.findViewById(R.id.copy);
        final AppCompatButton play = this.findViewById(R.id.play);
        copy.setOnClickListener(this::onCopyClicked);
        play.setOnClickListener(this::onPlayClicked);
    }
}
