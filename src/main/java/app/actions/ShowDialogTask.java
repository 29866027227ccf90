/*
 * Shows a ConfirmDialog for a JS bridge, and mode decides how it is built. Mode 0 loads the page
 * base plus "/" plus url and answers through a UserJsBridgeCallback. Other modes load the projects
 * rename page with url as its query string and answer through an EvalCallback on the MainJsBridge.
 */
package app.actions;

import app.shell.ThemedActivity;
import app.webview.handlers.JsBridge;

import site.evvevel.www.IndexActivity;

public final class ShowDialogTask implements Runnable {
    public final int mode;
    public final ThemedActivity activity;
    public final JsBridge parent;

    /**
     * In mode 0 a path under the page base; in other modes the query string of the rename page,
     * inserted as it is with no encoding.
     */
    public final String url;

    public final String title;

    public ShowDialogTask(ThemedActivity themedActivity, String title, String url, JsBridge jsBridge, int mode) {
        this.mode = mode;
        this.activity = themedActivity;
        this.title = title;
        this.url = url;
        this.parent = jsBridge;
    }

    @Override
    public final void run() {
        // Mode 0 needs a UserActivity with a UserJsBridge. Any other mode needs an
        // IndexActivity with a MainJsBridge, or the casts throw ClassCastException.
        switch (this.mode) {
            case 0: {
                ThemedActivity host = (UserActivity) this.activity;
                UserActivity.UserJsBridge bridge = (UserActivity.UserJsBridge) this.parent;
                new ConfirmDialog(host, this.title, host.getPageBase() + "/" + this.url,
                        bridge.new UserJsBridgeCallback(bridge)).show();
                return;
            }
            default: {
                ThemedActivity host = (IndexActivity) this.activity;
                MainJsBridge bridge = (MainJsBridge) this.parent;
                // For example, url "id=5" gives the page base followed by
                // "/app_projects_rename.html?id=5".
                new ConfirmDialog(host, this.title, host.getPageBase() + "/app_projects_rename.html?" + this.url,
                        new MainJsBridge.EvalCallback(bridge)).show();
                return;
            }
        }
    }
}
