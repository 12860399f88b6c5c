/*
 * Decodes a Stream from a string extra and shows its title straight away. Only when Core.app
 * passes does it load the banner, call ads.prepare and start playback. Otherwise
 * SizeFormatter.exitApp closes the app's screens. Playback runs in a VideoView with a
 * MediaController supplying its controls.
 */
package space.onebox.movietv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;

import space.onebox.movietv.R;
import space.onebox.movietv.model.Stream;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.SizeFormatter;

/**
 * Plays the Stream that LocalMovie hands over as JSON under "stream", once the app check passes.
 */
public class MoviePlayer extends BaseActivity {

    /**
     * Runs once the app check has passed.
     */
    private void play(VideoView videoView, Stream stream) {
        // The controller is attached and the URI set before start, so the controls exist as soon
        // as playback begins.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(stream.url));
        videoView.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_player);
        setUpToolbar();

        // The extra must be present. Gson returns null for a null string, and stream.title would
        // then throw.
        Stream stream = new Gson().fromJson(getIntent().getStringExtra("stream"), Stream.class);
        LinearLayout banner = findViewById(R.id.adView);
        TextView title = findViewById(R.id.title);
        VideoView videoView = findViewById(R.id.videoView);
        // The title is set before the check, so it is already on screen when a failed check closes
        // the app.
        title.setText(stream.title);

        // Only continue when the app check passes
        if (Core.app(this)) {
            ads.loadBanner(banner);
            ads.prepare();
            play(videoView, stream);
        } else {
            SizeFormatter.exitApp(this);
        }
    }
}
