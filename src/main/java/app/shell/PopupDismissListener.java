package app.shell;

import android.widget.PopupWindow;
import app.actions.ClearPopupCallback;
import app.callbacks.ActionCallback;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final ActionCallback callback;

   public PopupDismissListener(ClearPopupCallback clearPopupCallback) {
      callback = clearPopupCallback;
   }

   @Override
   public final void onDismiss() {
      ActionCallback actionCallback = callback;
      // The constructor does not reject null, so dismissing without a callback does nothing.
      if (actionCallback != null) {
         actionCallback.run();
      }
   }
}
