/*
 * Dismiss listener that destroys the web view of its ConfirmDialog when the dialog closes. After
 * that the dialog's web view must not be used again.
 */
package app.actions;

import android.content.DialogInterface;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final ConfirmDialog dialog;

    public WebViewDismissListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.webview.destroy();
    }
}
