package app.request;

import android.content.Intent;

import app.actions.MainJsBridge;
import app.actions.UserActivity;
import app.actions.LoginActivity;

import maker.apppages.MkMediaPickerActivity;
import maker.modulles.MkMediaCompressConfig;
import maker.modulles.MkMediaPickerConfig;

import site.evvevel.www.IndexActivity;

/**
 * Runs a request of a page on the UI thread; mode picks which: 3 sign in with another account
 * (login screen), 4 link another account (user screen), 5 pick an image for the main page.
 */
public final class RequestTask implements Runnable {
    public final Object activity;
    public final int mode;
    public final Object arg;

    public RequestTask(Object activity, int mode, Object arg) {
        this.activity = activity;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3:
                ((LoginActivity) activity).onLoginResult((String) arg);
                return;
            case 4:
                ((UserActivity) activity).onUserAction((String) arg);
                return;
            default: {
                IndexActivity index = (IndexActivity) activity;
                // One image, compressed to at most 1280 px on its longer side.
                MkMediaPickerActivity.config = new MkMediaPickerConfig(1,
                        new MkMediaCompressConfig(1280f, index.getExternalCacheDir(), null));
                MkMediaPickerActivity.resultCallback = new MainJsBridge.MediaPickCallback((MainJsBridge) arg);
                index.startActivity(new Intent(index, MkMediaPickerActivity.class));
            }
        }
    }
}
