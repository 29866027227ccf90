/*
 * Shows a toast when the media scanner returns no URI for a scanned file; a successful scan stays
 * silent.
 */
package app.webview.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.common.AppContext;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri == null) {
            AppContext.toast("无法添加到媒体库");
        }
    }
}
