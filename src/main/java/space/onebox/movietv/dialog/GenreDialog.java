/*
 * Shows a list of genre names, read from the genre_name string array, and reports the tapped row
 * to a listener. The constructor only stores its collaborators. onCreate builds the list and
 * routes clicks to onGenreClicked, which passes the position on and then closes the dialog.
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

import space.onebox.movietv.R;
import space.onebox.movietv.utility.ClickGuard;

public class GenreDialog extends Dialog {
    private final Context context;
    private final OnGenreSelectedListener listener;
    private final ClickGuard guard;

    public interface OnGenreSelectedListener {
        void onSelected(int genre);
    }

    public GenreDialog(final Context context, final ClickGuard guard, final OnGenreSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.guard = guard;
    }

    /**
     * Reports the zero-based row position, not a name or an id, so callers must map it back
     * through the genre_name array in the same order. If the guard rejects a tap as too fast,
     * nothing is sent and the dialog stays open.
     */
    private void onGenreClicked(AdapterView parentView, View touchedView, int position, long id) {
        if (this.guard.isClickTooFast()) return;
        this.listener.onSelected(position);
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_genre);

        final ListView listView = this.findViewById(R.id.listView);
        listView.setDivider(this.context.getResources().getDrawable(R.drawable.line_horizontal));
        listView.setDividerHeight(1);

        final String[] genreName = this.context.getResources().getStringArray(R.array.genre_name);

        listView.setAdapter(new ArrayAdapter<>(this.context, R.layout.simple_list_item_1, genreName));

        listView.setOnItemClickListener(this::onGenreClicked);
    }
}
