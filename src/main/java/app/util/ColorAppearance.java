/*
 * Computes, once at class load, a single set of appearance parameters from the white point,
 * luminance value and 3x3 matrix read from q1.b_2, and stores them in the immutable DEFAULT
 * instance. The static block first transforms the white point through the matrix, then derives the
 * discount, luminance adaptation, induction and achromatic white values in order, since later
 * terms read earlier ones. The public constructor only copies its arguments and keeps the given
 * rgbD array reference, so other instances can carry any values.
 */
package app.util;

/**
 * Default viewing conditions for the color appearance model.
 */
public final class ColorAppearance {
        // Appearance environment parameters
        public final float n;    /* Background Induction factor = yb / yw */
        public final float nbb;  /* = 0.725 / n^0.2 */
        public final float ncb;  /* Same value as nbb */
        public final float c;    /* Surround factor */
        public final float nc;   /* Fixed at 1.0 */
        public final float[] rgbD; /* Illuminant discount */
        public final float fl;   /* Luminance level adaptation factor */
        public final float flRoot;
        public final float aw;
        public final float z;

        public static final ColorAppearance DEFAULT;

        static {

            float[] whitePoint = q1.b_2.c_3;
            float adaptingLuminance = (float) (q1.b_2.U() * 63.66197723675813 / 100.0);
            float[][] matrix = q1.b_2.a;
            // Each of rX, rY and rZ is one row of the matrix dotted with the white point.
            float rX = matrix[0][0] * whitePoint[0] + matrix[0][1]
                    * whitePoint[1] + matrix[0][2] * whitePoint[2];
            float rY = matrix[1][0] * whitePoint[0] + matrix[1][1]
                    * whitePoint[1] + matrix[1][2] * whitePoint[2];
            float rZ = matrix[2][0] * whitePoint[0] + matrix[2][1]
                    * whitePoint[1] + matrix[2][2] * whitePoint[2];
            float f = 1.0f;
            // f is fixed at 1.0, so the f >= 0.9 branch always applies.
            float c =
                    (f >= 0.9) ? 0.100000046f + 0.59f : 0.12999998f + 0.525f;
            float d = 1.0f;

            float dRgb =
                    d * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
            float[] rgbD;
            // Clamping keeps dRgb within 0..1, so each rgbD entry blends between 100 / channel (at
            // dRgb = 1) and 1 (at dRgb = 0).
            if (dRgb > 1.0) {
                dRgb = 1.0f;
            } else if (dRgb < 0.0) {
                dRgb = 0.0f;
            }
            rgbD =
                    new float[]{
                            100.0f / rX * dRgb + 1.0f - dRgb,
                            100.0f / rY * dRgb + 1.0f - dRgb,
                            100.0f / rZ * dRgb + 1.0f - dRgb};

            float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
            float k4 = k * k * k * k;
            float k4F = 1.0f - k4;
            // Example: with adaptingLuminance 0, k is 1, k4 is 1, k4F is 0, and fl comes out 0.
            float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F
                    * (float) Math.cbrt(adaptingLuminance * 5.0));
            // n is the q1.b_2.U() value over the white point's Y; for n = 1, z is 2.48 and nbb is
            // 0.725.
            float n = q1.b_2.U() / whitePoint[1];
            float z = 1.48f + (float) Math.sqrt(n);
            float nbb = 0.725f / (float) Math.pow(n, 0.2);

            float[] rgbAF =
                    new float[]{
                            (float) Math.pow(fl * rgbD[0] * rX / 100.0, 0.42),
                            (float) Math.pow(fl * rgbD[1] * rY / 100.0, 0.42),
                            (float) Math.pow(fl * rgbD[2] * rZ / 100.0, 0.42)
                    };

            // These locals are channel weights, not the field: the value passed as the
            // constructor's aw argument sums the compressed responses rgbAF[i] * 400 / (rgbAF[i] +
            // 27.13) with weights 2, 1 and 0.05, then scales the sum by nbb.
            final float aw = 0.05F;
            final float p2 = 2.0F;
            DEFAULT = new ColorAppearance(
                    n, (rgbAF[0] * 400.0f / (rgbAF[0] + 27.13f) * p2 + rgbAF[1] * 400.0f
                    / (rgbAF[1] + 27.13f) + rgbAF[2] * 400.0f / (rgbAF[2] + 27.13f) * aw) * nbb, nbb, nbb, c, 1.0f, rgbD, fl,
                    (float) Math.pow(fl, 0.25), z);
        }
        public ColorAppearance(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD,
                      float fl, float flRoot, float z) {
            this.n = n;
            this.aw = aw;
            this.nbb = nbb;
            this.ncb = ncb;
            this.c = c;
            this.nc = nc;
            this.rgbD = rgbD;
            this.fl = fl;
            this.flRoot = flRoot;
            this.z = z;
        }
    }
