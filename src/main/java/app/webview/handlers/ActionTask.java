/*
 * Wraps one of three deferred UI actions in a Runnable so it can be posted and run later. The
 * constructor used sets type and fills owner, extra and param, and run() casts them back by type.
 * Type 0 opens a page in MkPageActivity. Type 1 shows a bottom popup whose webview loads the
 * export page with its own bridge and download handling. Any other type starts an Alipay payment
 * on a new thread.
 */
package app.webview.handlers;

import android.content.Intent;

import app.actions.MainJsBridge;
import app.actions.MainViewModel;

import maker.apppages.MkPageActivity;

import app.shell.PopupHelper;
import app.shell.PopupHolder;

import site.evvevel.www.IndexActivity;
import site.evvevel.www.VipActivity;
import site.evvevel.www.i18n.I18N;

import app.common.AppContext;

public final class ActionTask implements Runnable {

    /**
     * Fixed by the constructor, so the casts in run() always match the objects that constructor
     * stored.
     */
    public final int type;
    public final Object owner;
    public final Object extra;
    public final String param;

    public ActionTask(String page, JsBridge bridge, String title) {
        this.type = 0;

        this.param = page;
        this.owner = bridge;
        this.extra = title;
    }

    public ActionTask(IndexActivity index, MainJsBridge bridge, String params) {
        this.type = 1;

        this.extra = index;
        this.owner = bridge;
        this.param = params;
    }

    public ActionTask(VipActivity vip, String payStr, String tradeId) {
        this.type = 2;

        this.owner = vip;
        this.param = payStr;
        this.extra = tradeId;
    }

    @Override
    public final void run() {
        // Each branch assumes the field pairing of one constructor; for example, type 1 holds the
        // IndexActivity in extra, not owner.
        switch (this.type) {
            case 0:
                processAppPage(this.param, (JsBridge) this.owner, (String) this.extra);
                break;
            case 1:
                processExportPage(this.param, (MainJsBridge) this.owner, (IndexActivity) this.extra);
                break;
            default:
                processAlipayOrder((VipActivity) this.owner, this.param, (String) this.extra);
        }

    }

    private static void processAppPage(String page, JsBridge bridge, String title) {
        // An empty page name opens nothing, while a null page would throw here.
        if (page.length() == 0) return;

        Intent intent = new Intent(bridge.host, MkPageActivity.class);

        // The full URL is the host's page base, a slash, then the page name, so "a.html" becomes
        // base + "/a.html".
        intent.putExtra("appPage", bridge.host.getPageBase() + "/" + page);
        // A null or blank title leaves no title extra on the intent.
        if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
            intent.putExtra("title", title);
        }
        bridge.host.startActivity(intent);
    }

    private static void processExportPage(String params, MainJsBridge bridge,
                                   IndexActivity index) {
        MainViewModel viewModel = (MainViewModel) index.getApp();

        I18N i18n = viewModel.i18n.getValue();
        PopupHolder popup = PopupHelper.showBottomPopup(index, index.getWindow().getDecorView(), i18n != null ? i18n.getCanvas_export() : null, new MainJsBridge.ClearPopupCallback(index));
        index.pendingBackHandler = popup;

        bridge.getWebView().setVerticalScrollBarEnabled(false);
        // Downloads from the export page go to DataUrlDownloader, which expects base64 data URLs.
        popup.webview.setDownloadListener(new DataUrlDownloader(popup.webview));
        popup.webview.setWebViewClient(new MainJsBridge.FileWebViewClient());

        // Registered before loadUrl so that the export page already sees the "mkapp" object on its
        // first load.
        popup.webview.addJavascriptInterface(new MainJsBridge.ShareJsBridge(index, popup.webview, index, popup.popup), "mkapp");
        // params is appended unchanged as the query string.
        popup.webview.loadUrl(index.getPageBase() + "/app_export.html?" + params);
    }

    private static void processAlipayOrder(VipActivity vip, String payStr, String tradeId) {
        try {
            Runnable handler = () -> {
                // The payment blocks until Alipay answers; its result goes to the page through
                // VipActivity.handler.
                java.util.Map<String, String> result = new com.alipay.sdk.app.PayTask(vip).payV2(payStr, true);
                android.os.Message msg = new android.os.Message();
                msg.obj = result;
                msg.getData().putString("tradeId", tradeId);
                vip.getHandler().sendMessage(msg);
            };
            // payV2 blocks, so it runs on its own thread; the catch covers only starting that
            // thread, not errors inside the lambda.
            new Thread(handler).start();
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.toast("无法启动支付宝支付");
        }
    }
}
