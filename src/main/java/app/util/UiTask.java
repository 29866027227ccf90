/*
 * Runs one of several UI actions chosen by kind, with first and second holding that action's two
 * operands in kind-specific types, so callers must pair each kind with matching objects or run()
 * fails with ClassCastException. Kinds 0 to 4 deliver a loaded typeface, return media picker
 * results, show a popup, confirm a dialog and open the gift web page popup. Any other kind
 * replaces the shared PopupHolder.popup with a confetti web page. Some branches read and reset
 * static state on MkMediaPickerActivity and PopupHolder.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.actions.ConfettiBridge;
import app.actions.ConfirmDialog;
import app.actions.PopupHolder;
import app.shell.KeyboardAwarePopup;
import app.shell.ThemedActivity;

import maker.apppages.MkMediaPickerActivity;
import maker.modulles.MkMediaItem;
import maker.modulles.MkMediaResult;
import maker.webview.MkWebview;
import maker.webview.SimpleWebview;

import java.util.ArrayList;
import java.util.List;

import site.evvevel.www.R;

/**
 * Runnable that performs one of several UI actions, chosen by {@code kind}.
 */
public final class UiTask implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 4 have their own branches and every other value
     * falls to default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, then kind, then second.
     */
    public UiTask(final Object first,
                  final int kind,
                  final Object second) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public void run() {

        switch (kind) {
            case 0 -> {

                ((androidx.core.content.res.ResourcesCompat.FontCallback) first)
                        .onFontRetrieved((Typeface) second);
            }
            case 1 -> {

                // first is the picker's JSON result and second is the activity to finish.
                String json = (String) first;
                MkMediaPickerActivity activity = (MkMediaPickerActivity) second;

                // Without a registered callback nothing happens and the activity stays open.
                if (MkMediaPickerActivity.resultCallback != null) {

                    MkMediaResult[] mediaItems = null;

                    // mediaItems stays null when json is null or blank.
                    if (!(json == null || kotlin.text.StringsKt.isBlank(json))) {

                        // The anonymous TypeToken subclass keeps the generic List<MkMediaItem>
                        // type for Gson.
                        com.google.gson.reflect.TypeToken<List<MkMediaItem>> typeToken = new com.google.gson.reflect.TypeToken<List<MkMediaItem>>() {};
                        List<MkMediaItem> list = new com.google.gson.Gson().fromJson(
                                json,
                                typeToken
                        );

                        List<MkMediaResult> rList = new ArrayList<>(list.size());
                        for (MkMediaItem item: list) { rList.add(item.toResultItem()); }
                        mediaItems = rList.toArray(new MkMediaResult[0]);
                    }

                    // Compression is used only when a compression config exists and items were
                    // parsed; null or blank JSON goes straight to the callback as null.
                    if (MkMediaPickerActivity.config != null &&
                            MkMediaPickerActivity.config.getCompreConfig() != null &&
                            mediaItems != null) {

                        activity.compressAndFinish(mediaItems);

                    } else {

                        MkMediaPickerActivity.resultCallback.invoke(mediaItems);
                        // The static callback is cleared after one call so a later task does not
                        // invoke it again.
                        MkMediaPickerActivity.resultCallback = null;
                        activity.finish();
                    }
                }
            }
            case 2 -> {

                KeyboardAwarePopup popup = (KeyboardAwarePopup) first;
                View view = (View) second;

                // Shown at the window origin with no gravity and offset 0, 0.
                popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }

            case 3 -> {

                ConfirmDialog dialog = (ConfirmDialog) first;
                String url = (String) second;

                // The callback receives the URL before the dialog is dismissed.
                dialog.getOnConfirmed().invoke(url);
                dialog.dismiss();
            }

            case 4 -> {

                ThemedActivity context = (ThemedActivity) first;
                String dataQuery = (String) second;
                PopupWindow popupWindow;

                View popupView = LayoutInflater.from(
                        context.getApp()
                )
                        .inflate(R.layout.page_gift, null, false);
                popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setElevation(20);
                popupWindow.setClippingEnabled(false);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);

                MkWebview content = popupView.findViewById(R.id.pageGift);

                // dataQuery is appended unchanged after the question mark.
                String url = context.getPageBase() + "/app_gift.html?" + dataQuery;

                content.loadUrl(url);
                // The bridge is exposed to page script as mkapp and is given the activity, the web
                // view and the popup.
                content.addJavascriptInterface(new PopupHolder.GiftBridge(
                        context, content, popupWindow
                ), "mkapp");

                popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

                //noinspection Convert2Lambda
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() { content.destroy(); }
                });
            }

            default -> {

                // Expects a PopupWindow and the activity; that popup is closed before the confetti
                // one is built.
                final PopupWindow popupWindow = (PopupWindow) first;
                final ThemedActivity context = (ThemedActivity) second;

                popupWindow.dismiss();
                View rootView = context.getWindow().getDecorView();

                // Any earlier confetti popup is dismissed and cleared, so PopupHolder.popup holds
                // at most one shown popup.
                if (PopupHolder.popup != null) { PopupHolder.popup.dismiss(); }
                PopupHolder.popup = null;

                View page = LayoutInflater.from(context.getApp())
                        .inflate(R.layout.page_confetti, null, false);

                /*
                 * Setup confetti popup
                 * */

                PopupHolder.popup = new PopupWindow(
                        page,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                PopupHolder.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (PopupHolder.popup != null) {

                    PopupHolder.popup.setElevation(20);
                    // Not touchable or focusable, so the confetti overlay does not take input from
                    // the activity beneath it.
                    PopupHolder.popup.setTouchable(false);
                    PopupHolder.popup.setClippingEnabled(false);
                    PopupHolder.popup.setFocusable(false);
                    PopupHolder.popup.setOutsideTouchable(false);
                }

                final SimpleWebview content = page.findViewById(R.id.content);
                content.loadUrl(context.getPageBase() + "/app_confetti.html");
                content.addJavascriptInterface(new ConfettiBridge(context, content), "mkapp");

                if (PopupHolder.popup != null) { PopupHolder.popup.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0); }
            }
        }

    }
}
