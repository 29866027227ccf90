/*
 * A Runnable, posted to the UI thread, that shows the projects page's refresh spinner when
 * refreshing is true and hides it when false.
 */
package app.permissions;

import site.evvevel.www.ProjectsActivity;

/**
 * Starts or stops the refresh indicator of the projects page.
 */
public final class ToggleTask implements Runnable {
    public final ProjectsActivity activity;
    public final boolean refreshing;
    public final int mode;

    public ToggleTask(ProjectsActivity activity, boolean refreshing, int mode) {
        this.activity = activity;
        this.refreshing = refreshing;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // setRefreshing touches a view, so this must run on the UI thread.
        activity.refreshLayout.setRefreshing(refreshing);
    }
}
