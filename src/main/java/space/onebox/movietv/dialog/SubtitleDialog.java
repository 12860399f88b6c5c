/*
 * Lets the user pick an .srt subtitle from a subtitle folder under the public Movies directory, or
 * choose none. The constructor scans the folder and sorts the matches newest first. onCreate shows
 * their names, or an empty message naming the expected folder. Both choices reach the listener as
 * a path string, and an empty string means no subtitle.
 */
package space.onebox.movietv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.lang3.StringUtils;

import space.onebox.movietv.R;

public class SubtitleDialog extends Dialog {
    private final Context context;
    private final OnSubtitleSelectedListener listener;
    private File subtitleDir;
    private File[] subtitleFiles;

    public interface OnSubtitleSelectedListener {
        void onSelected(String subtitle);
    }

    /**
     * The file list is read once here, so files added later appear only in a newly built dialog.
     * subtitleDir stays null when Movies is absent, and subtitleFiles stays null when either
     * directory is absent or the subtitle one can't be listed.
     */
    public SubtitleDialog(final Context context, final OnSubtitleSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (mediaStorageDir.exists()) {
            final String path = mediaStorageDir.getAbsolutePath() + "/subtitle";
            subtitleDir = new File(path);
            if (subtitleDir.exists()) {
                // The match ignores case, so "movie.SRT" and "movie.srt" both pass.
                // "movie.srt.txt" has the extension "txt" and is dropped.
                FilenameFilter fileFilter = (File dir, String name) -> {
                    String extension = FilenameUtils.getExtension(name);
                    return StringUtils.equalsIgnoreCase(extension, "srt");
                };
                subtitleFiles = subtitleDir.listFiles(fileFilter);
                // listFiles returns null when the directory can't be read.
                if (subtitleFiles != null) {
                    // Sorts by newest modification time first, so the most recently modified file
                    // sits at row 0.
                    Arrays.sort(subtitleFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                }
            }
        }
    }

    /**
     * The empty string is the listener's signal for no subtitle. This button works whether or not
     * any files were found.
     */
    private void onNoneClicked(View view) {
        this.listener.onSelected("");
        this.dismiss();
    }

    /**
     * The position indexes the sorted array directly. This holds because the adapter's names were
     * built from that array in the same order.
     */
    private void onSubtitleClicked(AdapterView parentView, View touchedView, int position, long id) {
        String path = subtitleFiles[position].getAbsolutePath();
        this.listener.onSelected(path);
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.select_subtitle);

        final ListView listView = this.findViewById(R.id.listView);
        listView.setDivider(this.context.getResources().getDrawable(R.drawable.line_horizontal));
        listView.setDividerHeight(1);

        final ImageView delete = this.findViewById(R.id.delete);
        final TextView subEmpty = this.findViewById(R.id.subEmpty);

        // A null array (directory missing or unreadable) and an empty one both show the empty
        // message.
        if (subtitleFiles != null && subtitleFiles.length > 0) {
            final List<String> subNames = new ArrayList<>();
            for (File file : subtitleFiles) {
                subNames.add(file.getName());
            }

            listView.setAdapter(new ArrayAdapter<>(this.context, R.layout.simple_list_item_1, subNames));

            listView.setVisibility(View.VISIBLE);
            listView.setOnItemClickListener(this::onSubtitleClicked);
        } else {
            // If Movies exists but the subtitle folder doesn't, or the folder holds no .srt files,
            // the message shows the real absolute path. A fixed path string is used only when
            // Movies itself is missing.
            if (subtitleDir != null) {
                subEmpty.setText(this.context.getResources().getString(R.string.subtitle_empty, subtitleDir.getAbsolutePath()));
            } else {
                subEmpty.setText(this.context.getResources().getString(R.string.subtitle_empty, "/Movies/subtitle/"));
            }
            subEmpty.setVisibility(View.VISIBLE);
        }
        // The delete icon is wired after both branches, so choosing no subtitle is offered whether
        // or not the list is shown.
        delete.setOnClickListener(this::onNoneClicked);
    }
}
