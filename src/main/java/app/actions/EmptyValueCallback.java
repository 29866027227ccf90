package app.actions;

import android.webkit.ValueCallback;

import site.evvevel.www.IndexActivity;

public final class EmptyValueCallback implements ValueCallback<String> {
    /**
     * Accepts a string result and takes no action on it.
     */
    @Override
    public final void onReceiveValue(String str) {
        int state = IndexActivity.state;
    }
}
