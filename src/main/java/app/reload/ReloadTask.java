package app.reload;

import site.evvevel.www.IndexActivity;

/**
 * Starts or stops the refresh indicator of the drawer's home page.
 */
public final class ReloadTask implements Runnable {
    public final IndexActivity activity;
    public final boolean start;
    public final int mode;

    public ReloadTask(IndexActivity activity, boolean start, int mode) {
        this.activity = activity;
        this.start = start;
        this.mode = mode;
    }

    @Override
    public final void run() {
        activity.refreshLayout.setRefreshing(start);
    }
}
