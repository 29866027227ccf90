/*
 * Forwards an Insets value for a type mask to a WindowInsets.Builder.
 */
package app.shell;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilders {
   public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
      builder.setInsets(type, insets);
   }
}
