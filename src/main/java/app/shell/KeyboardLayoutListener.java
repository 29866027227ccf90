/*
 * On each layout change, works out how much of the screen the soft keyboard covers and passes five
 * derived heights to a callback as a ScreenData. Each call first writes the display-metrics height
 * and the visible display frame into the popup's shared fields lastHeight and visibleFrame, which
 * the later steps read back. The full window height comes from WindowMetrics on Android R and
 * later, and from the real display metrics on older versions.
 */
package app.shell;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import kotlin.jvm.functions.Function1;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {
   public final KeyboardAwarePopup popupWindow;
   public final Activity activity;
   /**
    * Reused buffer that getRealMetrics fills, only on versions before R.
    */
   public final DisplayMetrics outMetrics;
   public final Function1 listener;

   public KeyboardLayoutListener(
         KeyboardAwarePopup popupWindow,
         Activity activity,
         DisplayMetrics outMetrics,
         Function1 listener) {
      this.popupWindow = popupWindow;
      this.activity = activity;
      this.outMetrics = outMetrics;
      this.listener = listener;
   }

   @Override
   public final void onLayoutChange(
         View v,
         int left,
         int top,
         int right,
         int bottom,
         int oldLeft,
         int oldTop,
         int oldRight,
         int oldBottom) {
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      int newLastHeight = metrics.heightPixels;
      popupWindow.lastHeight = newLastHeight;

      // Fills the popup's Rect in place, so visibleFrame is overwritten on every layout change.
      popupWindow.getContentView().getWindowVisibleDisplayFrame(popupWindow.visibleFrame);
      int displayHeight;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowMetrics windowMetrics =
               activity.getWindow().getWindowManager().getCurrentWindowMetrics();
         Rect bounds = windowMetrics.getBounds();
         displayHeight = bounds.height();
      } else {
         activity.getWindow().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
         displayHeight = outMetrics.heightPixels;
      }

      // The visible frame ending above the screen height means the keyboard covers part of it.
      int keyboardHeight;
      // For example, a metrics height of 2000 and a frame bottom of 1200 give a keyboard of 800; a
      // frame that reaches or passes that height counts as no keyboard.
      if (newLastHeight - popupWindow.visibleFrame.bottom > 0) {
         // Keyboard height is how far the visible frame ends above the screen height.
         keyboardHeight = newLastHeight - popupWindow.visibleFrame.bottom;
      } else {
         keyboardHeight = 0;
      }

      // With a keyboard gap this adds back up to the metrics height (1200 + 800 = 2000); otherwise
      // it is just the frame bottom.
      int effectiveHeight = popupWindow.visibleFrame.bottom + keyboardHeight;

      // The part of the full window height that the effective height leaves out; for example, 2200
      // - 2000 = 200.
      int occlusion = displayHeight - effectiveHeight;

      listener.invoke(new ScreenData(
            keyboardHeight, displayHeight, effectiveHeight, popupWindow.visibleFrame.height(), occlusion));
   }
}
