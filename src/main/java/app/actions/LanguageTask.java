/*
 * Runs one of two unrelated actions on the IndexActivity, picked by mode. Mode 0 stores lang as
 * the app's language and then applies it through AppContext. Any other mode passes lang to
 * openUserPage, or opens the login screen when lang is null or blank.
 */
package app.actions;

import app.common.AppContext;

import site.evvevel.www.IndexActivity;

public final class LanguageTask implements Runnable {
    public final IndexActivity activity;

    public final int mode;
    public final String lang;

    public LanguageTask(String lang, IndexActivity indexActivity, int mode) {
        this.mode = mode;
        this.lang = lang;
        this.activity = indexActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.getApp().setLanguage(this.lang);
                AppContext.applyLanguage((MainViewModel) this.activity.getApp());
                return;
            default:
                // Blank means empty or only whitespace, as Kotlin's isBlank defines it.
                if (this.lang == null || kotlin.text.StringsKt.isBlank(this.lang)) {
                    this.activity.getMkapp().showLogin(this.activity, null);
                } else {
                    this.activity.getMkapp().openUserPage(this.lang, this.activity);
                }
                return;
        }
    }
}
