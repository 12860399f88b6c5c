/*
 * Shows a list of strings in a titleless dialog and hands the tapped string to a listener. The
 * caller supplies the items, a ClickGuard and the listener. onCreate binds the items to a ListView
 * through an ArrayAdapter. Each tap passes through the guard before the listener receives the
 * chosen string and the dialog closes.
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

import space.onebox.movietv.R;
import space.onebox.movietv.utility.ClickGuard;

public class ListPickerDialog extends Dialog {
    private final ArrayList<String> items;
    private final Context context;

    private final ClickGuard guard;
    private final ItemListener listener;

    public ListPickerDialog(Context context, final ArrayList<String> items, final ClickGuard guard, final ItemListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.guard = guard;
    }

    /**
     * Taps the guard rejects are ignored and the dialog stays open. Otherwise the item at the
     * tapped position goes to the listener before dismiss. For example, index 2 of ["a","b","c"]
     * sends "c".
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!guard.isClickTooFast()) {
            listener.onSelected(items.get(position));
            dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subscene_open_zip);

        final ListView listView = findViewById(R.id.listView);
        listView.setDivider(context.getResources().getDrawable(R.drawable.line_horizontal));
        listView.setDividerHeight(1);

        // The adapter shows the same list the constructor received, so the position from a click
        // indexes items directly.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Receives the selected string once per accepted tap.
     */
    public interface ItemListener {
        void onSelected(final String value);
    }
}
