package app.permissions;

import android.webkit.ValueCallback;

/**
 * Takes the result of a script that the app runs in a page and drops it: the app's scripts are
 * fire-and-forget.
 */
public final class NoopCallback implements ValueCallback<String> {
    public final int mode;

    public NoopCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Accepts a string result and takes no action on it.
     */
    @Override
    public final void onReceiveValue(String value) {
    }
}
