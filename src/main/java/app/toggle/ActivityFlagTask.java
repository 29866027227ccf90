package app.toggle;

import app.actions.UserActivity;

import site.evvevel.www.IndexActivity;

/**
 * Sets a flag of a screen on the UI thread; mode 1 the user page's "more" state, mode 2 locks
 * pull to refresh on the main screen.
 */
public final class ActivityFlagTask implements Runnable {
    public final Object activity;
    public final boolean flag;
    public final int mode;

    public ActivityFlagTask(Object activity, boolean flag, int mode) {
        this.activity = activity;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ((UserActivity) activity).pageMoreActive.setValue(flag);
        } else {
            ((IndexActivity) activity).refreshLayout.setEnabled(!flag);
        }
    }
}
