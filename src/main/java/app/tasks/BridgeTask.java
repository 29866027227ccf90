package app.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.actions.MainJsBridge;
import app.actions.MainViewModel;
import app.shell.ThemedActivity;

import maker.webview.MkWebview;

import site.evvevel.www.IndexActivity;

/**
 * Runs a bridge call on the UI thread; mode picks which: 1 app settings, 2 the write permission
 * (below Android 10) before a download, 6 the app update, 7 the login screen.
 */
public final class BridgeTask implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;

    public BridgeTask(Object first, int mode, Object second) {
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    @Override
    public final void run() {
        ThemedActivity activity = (ThemedActivity) first;
        switch (mode) {
            case 1:
                // Coming back from the settings goes to IndexActivity's ActivityResultHandler.
                ((IndexActivity) activity).getPermissionLauncher().launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
                return;
            case 2: {
                IndexActivity index = (IndexActivity) activity;
                MainJsBridge.ShareJsBridge.DownloadCallback download = new MainJsBridge.ShareJsBridge.DownloadCallback((MkWebview) second);
                String write = "android.permission.WRITE_EXTERNAL_STORAGE";
                // From Android 10 on, the app's own folder that DataUrlDownloader saves into needs
                // no permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(index, write) == PackageManager.PERMISSION_GRANTED) {
                    download.invoke();
                } else {
                    // IndexActivity.onRequestPermissionsResult runs it once the permission is granted.
                    index.setPermissionCallback(download);
                    ActivityCompat.requestPermissions(index, new String[]{write}, 89836108);
                }
                return;
            }
            case 6: {
                // The app store's page of this app, or the page's own download address when no
                // store is installed.
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    activity.startActivity(market);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) second)));
                }
                return;
            }
            default:
                ((MainViewModel) activity.getApp()).showLogin(activity, null);
        }
    }
}
