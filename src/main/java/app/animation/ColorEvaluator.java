/*
 * Blends two packed ARGB colors for animators by mixing each channel in linear light rather than
 * in the gamma-encoded values, so that midpoints are not too dark.
 */
package app.animation;

import android.animation.TypeEvaluator;
import app.math.Interpolation;

public final class ColorEvaluator implements TypeEvaluator {
   public static final ColorEvaluator instance = new ColorEvaluator();

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      int startColor = (Integer) startValue;
      // Alpha is only scaled to 0..1, while R, G and B are also raised to 2.2; for example, a
      // channel of 128 becomes 128/255 ≈ 0.502 and then ≈ 0.220.
      float startA = ((startColor >> 24) & 0xff) / 255.0f;
      float startR = (float) Math.pow(((startColor >> 16) & 0xff) / 255.0f, 2.2);
      float startG = (float) Math.pow(((startColor >> 8) & 0xff) / 255.0f, 2.2);
      float startB = (float) Math.pow(((startColor)&0xff) / 255.0f, 2.2);
      int endColor = (Integer) endValue;
      float endA = ((endColor >> 24) & 0xff) / 255.0f;
      float endR = (float) Math.pow(((endColor >> 16) & 0xff) / 255.0f, 2.2);
      float endG = (float) Math.pow(((endColor >> 8) & 0xff) / 255.0f, 2.2);
      float endB = (float) Math.pow(((endColor)&0xff) / 255.0f, 2.2);

      // Interpolate in linear color space, then convert back to gamma-encoded values.
      float a = Interpolation.interpolate(endA, startA, fraction, startA);
      float r = Interpolation.interpolate(endR, startR, fraction, startR);
      float g = Interpolation.interpolate(endG, startG, fraction, startG);
      float b = Interpolation.interpolate(endB, startB, fraction, startB);

      // The 1/2.2 exponent undoes the decoding, so a channel that was not mixed comes back to its
      // starting byte after rounding.
      a = a * 255.0f;
      r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
      g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
      b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;
      // The rounded channels are shifted back into ARGB order, so an alpha of 255 fills the sign
      // bit and gives a negative int.
      return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
   }
}
