/*
 * Saves a base64 data URL that a webview downloads as a file in the app's media directory, named
 * by the current time with an extension taken from the MIME type. It then has the media scanner
 * index the file and reports success or failure with toasts.
 */
package app.webview.handlers;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.format.DateFormat;
import android.util.Base64;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import maker.webview.MkWebview;

import app.common.AppContext;

public final class DataUrlDownloader implements DownloadListener {
    public final MkWebview webview;

    public DataUrlDownloader(MkWebview webview) {
        this.webview = webview;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String fileName, String mimetype, long contentLength) {
        // The payload of a data URL follows the first comma
        byte[] data = Base64.decode(kotlin.text.StringsKt.split(url, new String[]{","}, false, 0).get(1), Base64.DEFAULT);
        Context context = this.webview.getContext();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
        String absolutePath;
        // With no known extension or no media directory, nothing is written, no toast is shown and
        // the decoded bytes are dropped.
        if (extension != null) {
            File dir = AppContext.getMediaDir(context, 1);
            if (dir != null) {
                // This gives names like eight digits, an underscore, six digits, then ".png"; two
                // saves in the same second share a name, and the second overwrites the first.
                CharSequence timestamp = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis());
                absolutePath = new File(dir, timestamp + "." + extension).getAbsolutePath();
            } else {
                absolutePath = null;
            }
        } else {
            absolutePath = null;
        }
        if (absolutePath != null) {
            try {
                try (FileOutputStream stream = new FileOutputStream(absolutePath)) {
                    stream.write(data);
                }
                // The scan starts only after the stream is closed, so the scanner sees the
                // complete file.
                MediaScannerConnection.scanFile(this.webview.getContext(), new String[]{absolutePath}, null, new ScanCompletionListener());
                AppContext.toast("保存成功：".concat(absolutePath));
            } catch (IOException e) {
                e.printStackTrace();
                AppContext.toast("保存失败");
            }
        }
    }
}
