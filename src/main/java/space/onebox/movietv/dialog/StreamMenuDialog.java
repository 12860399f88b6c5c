/*
 * Presents a menu of actions for one StreamContent and reports the chosen action to a listener as
 * an int code. Each option view maps to a fixed code: play 0, download 1, open drive 2, open with
 * 3 and copy link 4. Every handler checks the ClickGuard, calls the listener and then dismisses.
 * onCreate uses the stream's cookies and driveId fields to decide which options are visible, then
 * wires the clicks.
 */
package space.onebox.movietv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import space.onebox.movietv.R;
import space.onebox.movietv.model.movie.StreamContent;
import space.onebox.movietv.utility.ClickGuard;

public class StreamMenuDialog extends Dialog {
    private final StreamContent stream;

    private final ClickGuard guard;
    private final OptionListener listener;

    public StreamMenuDialog(Context context, final StreamContent stream, final ClickGuard guard, final OptionListener listener) {
        super(context, R.style.dialog_style);
        this.stream = stream;
        this.listener = listener;
        this.guard = guard;
    }

    /**
     * Sends code 4. Like every handler here, it drops taps the guard flags as too fast and leaves
     * the dialog open.
     */
    private void onCopyLinkClick(final View view) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(4);
            dismiss();
        }
    }

    /**
     * Sends code 3.
     */
    private void onOpenWithClick(final View view) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(3);
            dismiss();
        }
    }

    /**
     * Sends code 2.
     */
    private void onOpenDriveClick(final View view) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(2);
            dismiss();
        }
    }

    /**
     * Sends code 1.
     */
    private void onDownloadClick(final View view) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(1);
            dismiss();
        }
    }

    /**
     * Sends code 0.
     */
    private void onPlayClick(final View view) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(0);
            dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_stream_menu);

        final TextView play = findViewById(R.id.play);
        final TextView download = findViewById(R.id.download);
        final TextView openDrive = findViewById(R.id.open_drive);
        final View lineOpenDrive = findViewById(R.id.line_open_drive);
        final TextView openWith = findViewById(R.id.open_with);
        final View lineOpenWith = findViewById(R.id.line_open_with);
        final TextView copyLink = findViewById(R.id.copy_link);

        // A non-empty cookies string hides open drive, open with, copy link and their divider
        // lines, which leaves play and download.
        if (stream.cookies != null && !stream.cookies.isEmpty()) {
            openDrive.setVisibility(View.GONE);
            lineOpenDrive.setVisibility(View.GONE);
            openWith.setVisibility(View.GONE);
            lineOpenWith.setVisibility(View.GONE);
            copyLink.setVisibility(View.GONE);
        }

        // This check runs second, so it alone decides open-drive visibility. A non-empty driveId
        // shows open drive and hides open with. For example, cookies "x" with driveId "d" ends
        // with play, download and open drive visible. An empty or null driveId hides open drive,
        // and open with keeps whatever state the first check left.
        if (stream.driveId != null && !stream.driveId.isEmpty()) {
            openDrive.setVisibility(View.VISIBLE);
            lineOpenDrive.setVisibility(View.VISIBLE);
            openWith.setVisibility(View.GONE);
            lineOpenWith.setVisibility(View.GONE);
        } else {
            openDrive.setVisibility(View.GONE);
            lineOpenDrive.setVisibility(View.GONE);
        }

        // Listeners are attached to every option, including hidden ones, and a GONE view receives
        // no taps.
        play.setOnClickListener(this::onPlayClick);
        download.setOnClickListener(this::onDownloadClick);
        openDrive.setOnClickListener(this::onOpenDriveClick);
        openWith.setOnClickListener(this::onOpenWithClick);
        copyLink.setOnClickListener(this::onCopyLinkClick);
    }

    /**
     * Receives one of the option codes 0 to 4 listed above.
     */
    public interface OptionListener {
        void onSelected(int option);
    }
}
