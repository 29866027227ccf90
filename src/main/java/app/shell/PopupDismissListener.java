/*
 * Forwards a popup window's dismissal to a no-argument callback supplied as a ClearPopupCallback;
 * when that callback is null, dismissal does nothing.
 */
package app.shell;

import android.widget.PopupWindow;
import app.actions.MainJsBridge.ClearPopupCallback;
import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final Function0 callback;

   public PopupDismissListener(ClearPopupCallback clearPopupCallback) {
      callback = clearPopupCallback;
   }

   @Override
   public final void onDismiss() {
      if (callback != null) {
         callback.invoke();
      }
   }
}
