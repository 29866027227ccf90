package app.actions;

import app.dialogs.WebPageDialog;

import site.evvevel.www.VipActivity;
import site.evvevel.www.i18n.I18N;

public final class VipLicenseTask implements Runnable {
    public final VipActivity activity;
    public final VipActivity.PayJsBridge parent;
    public final I18N strings;

    public VipLicenseTask(VipActivity vipActivity, VipActivity.PayJsBridge payJsBridge, I18N i18n) {
        this.activity = vipActivity;
        this.parent = payJsBridge;
        this.strings = i18n;
    }

    @Override
    public final void run() {
        // The title stays null until the strings are loaded. A confirmation in the dialog asks the
        // VIP page to pay.
        new WebPageDialog(this.activity, new VipActivity.PayJsBridge.DoPayCallback(this.parent),
                strings != null ? strings.getVip_license_title() : null,
                this.activity.getPageBase() + "/app_vip_license.html").show();
    }
}
