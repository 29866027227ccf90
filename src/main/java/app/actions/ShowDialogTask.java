package app.actions;

import app.shell.ThemedActivity;
import app.webview.handlers.JsBridge;

import site.evvevel.www.IndexActivity;

public final class ShowDialogTask implements Runnable {
    public final int mode;
    public final ThemedActivity activity;
    public final JsBridge parent;

    public final String url;

    public final String title;

    public ShowDialogTask(ThemedActivity themedActivity, String str, String str2, JsBridge jsBridge, int i) {
        this.mode = i;
        this.activity = themedActivity;
        this.title = str;
        this.url = str2;
        this.parent = jsBridge;
    }

    @Override
    public final void run() {
        // Mode 0 needs a WebPageActivity with a PageJsBridge. Any other mode needs an
        // IndexActivity with an IndexJsBridge, or the casts throw ClassCastException.
        switch (this.mode) {
            case 0: {
                ThemedActivity host = (WebPageActivity) this.activity;
                WebPageActivity.PageJsBridge bridge = (WebPageActivity.PageJsBridge) this.parent;
                // url is a page path under the base URL, so "x.html" becomes base + "/x.html".
                new ConfirmDialog(host, this.title, host.getBaseUrl() + "/" + this.url,
                        new WebPageActivity.PageJsBridge.DialogCallback(bridge)).show();
                return;
            }
            default: {
                ThemedActivity host = (IndexActivity) this.activity;
                IndexJsBridge bridge = (IndexJsBridge) this.parent;
                // Here url becomes the query string of the rename page.
                new ConfirmDialog(host, this.title, host.getBaseUrl() + "/app_projects_rename.html?" + this.url,
                        new IndexJsBridge.DialogCallback(bridge)).show();
                return;
            }
        }
    }
}
