/*
 * Two constructors set mode: one task opens the update screen, the other switches the app theme.
 * The update task starts UpdateActivity with a "url" extra made of the page base, the update page
 * and value as its query. The theme task looks up the theme whose name equals value. Only when
 * that theme's resource differs from App.currentTheme does it update the static current theme, the
 * app theme, the status bar, the night-mode and theme-mode live values, and the saved config.
 */
package app.actions;

import android.content.Intent;
import android.view.Window;

import app.shell.App;
import app.shell.PopupHelper;
import app.theme.ThemeMode;

import maker.modulles.ThemeItem;
import maker.modulles.ThemeItemKt;

import site.evvevel.www.IndexActivity;
import site.evvevel.www.UpdateActivity;

public final class ThemeOrUpdateTask implements Runnable {
    public final int mode;
    public final IndexActivity activity;

    // Theme name for the theme task, update query for the update task
    public final String value;

    /**
     * Argument order alone picks the mode: (String, IndexActivity) builds the theme task, mode 1.
     */
    public ThemeOrUpdateTask(String value, IndexActivity indexActivity) {
        this.mode = 1;
        this.value = value;
        this.activity = indexActivity;
    }

    /**
     * (IndexActivity, String) builds the update task, mode 0.
     */
    public ThemeOrUpdateTask(IndexActivity indexActivity, String value) {
        this.mode = 0;
        this.activity = indexActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(this.activity, UpdateActivity.class);
                intent.putExtra("url", this.activity.getPageBase() + "/app_update.html?" + this.value);
                this.activity.startActivity(intent);
                return;
            }
            default:
                for (ThemeItem item : ThemeItemKt.getAppThemes()) {
                    // A name that matches no theme leaves everything as it was. value must not be
                    // null, because equals is called on it.
                    if (this.value.equals(item.getName())) {
                        int resId = item.getResId();
                        if (resId != App.currentTheme.getResId()) {
                            App app = this.activity.getApp();
                            Window window = this.activity.getWindow();
                            App.currentTheme = item;
                            app.setTheme(item.getResId());
                            App.setLightStatusBar(window, item.isLight());
                            app.nightMode.setValue(!item.isLight());
                            app.themeData.setValue(item.isLight() ? ThemeMode.LIGHT : ThemeMode.DARK);
                            // Kept for the next start, where App.resolveTheme reads it.
                            PopupHelper.saveConfig(item, "theme");
                        }
                    }
                }
                return;
        }
    }
}
