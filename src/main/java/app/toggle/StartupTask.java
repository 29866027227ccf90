package app.toggle;

import site.evvevel.www.IndexActivity;

/**
 * Shows (true) or hides the startup page over the drawer, as the main page asks.
 */
public final class StartupTask implements Runnable {
    public final IndexActivity activity;
    public final boolean lock;
    public final int mode;

    public StartupTask(IndexActivity activity, boolean lock, int mode) {
        this.activity = activity;
        this.lock = lock;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.contentVisible.setValue(lock);
    }
}
