package app.actions;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final ConfirmDialog dialog;

    public WebViewDismissListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WebView webview = this.dialog.webview;
        webview.destroy();
    }
}
