/*
 * Shows a ConfirmDialog on the ProjectsActivity with the given title and a page address of the
 * activity's page base, a slash and url. The dialog answers through a RenameCallback tied to the
 * JS bridge that created the task.
 */
package app.actions;

import app.shell.ThemedActivity;

import site.evvevel.www.ProjectsActivity;

public final class ProjectDialogTask implements Runnable {
    public final ProjectsActivity activity;
    public final String title;

    public final String url;

    public final ProjectsActivity.ProjectsJsBridge parent;

    public ProjectDialogTask(ProjectsActivity projectsActivity, String title, String url, ProjectsActivity.ProjectsJsBridge jsBridge) {
        this.activity = projectsActivity;
        this.title = title;
        this.url = url;
        this.parent = jsBridge;
    }

    @Override
    public final void run() {
        ThemedActivity host = this.activity;
        new ConfirmDialog(host, this.title, host.getPageBase() + "/" + this.url,
                new ProjectsActivity.ProjectsJsBridge.RenameCallback(this.parent)).show();
    }
}
