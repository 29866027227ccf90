/*
 * Runs one of two actions on the IndexActivity, picked by which constructor built it. Mode 0 opens
 * url with an ACTION_VIEW intent. Mode 1 reads url as a base64 data URL of an image and decodes it
 * to a bitmap. It writes that bitmap as PNG to the external cache directory and offers it through
 * a share chooser with a FileProvider URI. The chooser title and the error toasts come from the
 * app's I18N strings and are null until those strings are loaded.
 */
package app.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.AppContext;

import site.evvevel.www.IndexActivity;
import site.evvevel.www.i18n.I18N;

public final class UrlOrShareTask implements Runnable {
    public final IndexActivity activity;

    public final int mode;
    public final String url;

    /**
     * (String, IndexActivity) builds the view task, mode 0.
     */
    public UrlOrShareTask(String url, IndexActivity indexActivity) {
        this.mode = 0;
        this.url = url;
        this.activity = indexActivity;
    }

    /**
     * (IndexActivity, String) builds the share task, mode 1.
     */
    public UrlOrShareTask(IndexActivity indexActivity, String url) {
        this.mode = 1;
        this.activity = indexActivity;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The system chooses which app handles the URI. If no activity can handle it,
                // startActivity throws ActivityNotFoundException.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
                return;
            default: {
                I18N i18n = ((MainViewModel) this.activity.getApp()).i18n.getValue();
                String chooserTitle = i18n != null ? i18n.getExport_share() : null;
                String unsupportedMessage = i18n != null ? i18n.getExport_share_unsupport() : null;
                try {
                    // data URL: header before the comma, base64 payload after it
                    List<String> parts = kotlin.text.StringsKt.split(this.url, new String[]{","}, false, 0);
                    // Group 1 captures the MIME type: "data:image/jpeg;base64" gives image/jpeg.
                    // find(0) searches the whole header from its start.
                    Pattern pattern = Pattern.compile("data:(\\w*/[\\w-+.]*)(;\\s)?");
                    Matcher matcher = pattern.matcher(parts.get(0));
                    if (!matcher.find(0)) {
                        AppContext.toast(unsupportedMessage);
                    } else {
                        String mimeType = matcher.group(1);
                        // The lookup acts as a check that MimeTypeMap knows the type. An unknown
                        // type gets the unsupported toast and nothing is shared.
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        if (extension == null) {
                            AppContext.toast(unsupportedMessage);
                        } else {
                            // Only the piece after the first comma is decoded. Split with limit 0
                            // keeps every piece, and a base64 payload contains no comma.
                            byte[] bytes = Base64.decode(parts.get(1), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // A payload that is no readable image is not shared either.
                            if (bitmap == null) {
                                AppContext.toast(unsupportedMessage);
                                return;
                            }
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/png");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The image is always re-encoded as PNG at quality 100, so it is named
                            // and sent as PNG whatever its original MIME type.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // There is one fixed cache file name, so each share overwrites the
                            // previous file.
                            File file = new File(this.activity.getExternalCacheDir(),
                                    "evvevel_share.png");
                            try (FileOutputStream fileStream = new FileOutputStream(file)) {
                                fileStream.write(stream.toByteArray());
                                fileStream.flush();
                            }
                            // The authority is the package name plus ".provider". It must match a
                            // FileProvider declared in the app manifest, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(this.activity,
                                    this.activity.getPackageName() + ".provider", file);
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            this.activity.startActivity(Intent.createChooser(intent, chooserTitle));
                        }
                    }
                } catch (IOException e) {
                    // A failed file write ends here with only a stack trace, and the user sees no
                    // toast.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
