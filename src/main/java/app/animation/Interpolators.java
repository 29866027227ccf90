/*
 * Shares interpolator and easing instances so callers reuse them instead of allocating new ones,
 * and provides a lerp that runs only inside a sub-window of the animation fraction.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import app.easing.AccelerateEasing;
import app.easing.DecelerateEasing;
import app.easing.StandardEasing;
import app.math.Interpolation;

public final class Interpolators {
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final StandardEasing standardEasing = new StandardEasing();
   public static final AccelerateEasing accelerateEasing = new AccelerateEasing();
   public static final DecelerateEasing decelerateEasing = new DecelerateEasing();
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

   /**
    * Fractions outside the window pin to the end values, and inside it they are rescaled to 0..1;
    * for example, min 0.2, max 0.6 and fraction 0.4 give (0.4 - 0.2) / 0.4 = 0.5. Equal bounds
    * never divide by zero, because every fraction then takes one of the early returns.
    */
   public static float clampedLerp(
           float startValue, float endValue, float minFraction, float maxFraction, float fraction) {
      if (fraction <= minFraction) {
         return startValue;
      }
      if (fraction >= maxFraction) {
         return endValue;
      } else {
         return Interpolation.interpolate(
                 endValue, startValue, (fraction - minFraction) / (maxFraction - minFraction), startValue);
      }
   }
}
