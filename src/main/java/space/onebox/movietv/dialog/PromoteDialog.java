/*
 * Shows promotional HTML from a Promote object in a WebView, with an install button that opens the
 * promote's URL through an ACTION_VIEW intent. The constructor stores the Promote. onCreate loads
 * its html field, and the button click reads its url field, so both fields must be set before the
 * dialog is shown.
 */
package space.onebox.movietv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import space.onebox.movietv.R;
import space.onebox.movietv.model.config.Promote;

public class PromoteDialog extends Dialog {
    private final Context context;
    private final Promote promote;

    public PromoteDialog(final Context context, final Promote promote) {
        super(context);
        this.context = context;
        this.promote = promote;
    }

    /**
     * If no installed app can handle the URL, the ActivityNotFoundException is only printed. The
     * dialog is dismissed either way.
     */
    private void openPromoUrl(View view) {
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.promote.url)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
        this.dismiss();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_promote);

        final WebView webView = this.findViewById(R.id.webView);
        final AppCompatButton button = this.findViewById(R.id.install);

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // The markup is loaded from the string itself rather than fetched. JavaScript and DOM
        // storage are enabled above so that scripts inside the markup can run.
        webView.loadDataWithBaseURL(null, this.promote.html, "text/html", "UTF-8", null);
        button.setOnClickListener(this::openPromoUrl);
    }
}
