package app.ui;

import android.content.Intent;

import app.shell.ThemedActivity;

import site.evvevel.www.PayResultActivity;
import site.evvevel.www.VipActivity;

/**
 * Runs a page's call on the UI thread; kind 3 opens a link outside the app, kind 4 shows the
 * result of a payment.
 */
public final class UiTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public UiTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ((ThemedActivity) second).openExternal((String) first);
        } else {
            VipActivity activity = (VipActivity) first;
            Intent intent = new Intent(activity, PayResultActivity.class);
            intent.putExtra("orderResult", (String) second);
            activity.startActivity(intent);
        }
    }
}
