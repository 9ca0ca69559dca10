/*
 * Applies a colour filter by turning the filter's four stored tone curves into 256-entry lookup
 * tables and mapping every pixel through them. apply reads the curves from the raw resource each
 * time it is called, and readCurves decodes them. spline turns each curve's control points into a
 * lookup table. NORMAL skips all this and returns the bitmap it was given.
 */
package com.velleren.focusfilter;

import android.content.Context;
import android.graphics.Bitmap;

import com.velleren.focusfilter.Tangshan.Nantong;

import java.io.DataInputStream;
import java.io.IOException;

// The photo filters: each ACV filter maps the pixels through the tone curves of its res/raw Photoshop .acv file.
public class Huangshiaalli {

    /**
     * Only NORMAL changes the code path. The curve file used for every other value comes from
     * Nantong.getFilterfileRaw, not from this enum.
     */
    public enum FilterType {
        NORMAL, ACV_afterglow, ACV_alice_in_wonderland, ACV_ambers, ACV_august_march, ACV_aurora, ACV_blood_orange,
        ACV_blue_poppies, ACV_carousel, ACV_cold_desert, ACV_cold_heart, ACV_digital_film, ACV_documentary, ACV_electric,
        ACV_ghosts_in_your_head, ACV_good_luck_charm, ACV_green_envy, ACV_humming_bees, ACV_hummingbirds, ACV_kiss_kiss,
        ACV_left_hand_blues, ACV_light_parades, ACV_lullabye, ACV_midnight_hour, ACV_moth_wings, ACV_old_postcards,
        ACV_old_postcards_ii, ACV_peacock_feathers, ACV_pistol, ACV_ragdoll, ACV_rivers_and_rain, ACV_rose_thorns_one,
        ACV_rose_thorns_two, ACV_set_you_free, ACV_snow_white, ACV_sparks, ACV_toes_in_the_ocean, ACV_twin_lungs,
        ACV_tz_curves_s, ACV_wild_at_heart, ACV_window_warmth, ACV_daisyspell, ACV_goldvase, ACV_lemonpell,
        ACV_oldpoppy, ACV_ivorybow
    }

    public static Bitmap apply(Context context, Bitmap src, Nantong filter) {
        if (filter.getType() == FilterType.NORMAL) {
            // The same instance comes back, not a copy.
            return src;
        }
        int[][] curves = readCurves(context, filter.getFilterfileRaw());
        int w = src.getWidth();
        int h = src.getHeight();
        // Holds one int per pixel; a 1000x1000 image needs 4 MB here, plus the output bitmap.
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The channel's own curve is applied first and the composite curve second. A red value
            // of 200 becomes curves[0][curves[1][200]].
            int r = curves[0][curves[1][(p >> 16) & 0xff]];
            int g = curves[0][curves[2][(p >> 8) & 0xff]];
            int b = curves[0][curves[3][p & 0xff]];
            // Alpha is kept from the source. The tables are clamped to 0..255, so the shifted
            // channels never overlap.
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // curve 0 composite RGB, 1 red, 2 green, 3 blue; a curve the file lacks stays the identity
    private static int[][] readCurves(Context context, int raw) {
        // The default points (0,0) and (255,255) give a straight line, so table[v] = v until the
        // file replaces that curve.
        int[][] curves = new int[4][];
        for (int c = 0; c < 4; c++) {
            curves[c] = spline(new int[]{0, 255}, new int[]{0, 255});
        }
        try {
            DataInputStream in = new DataInputStream(context.getResources().openRawResource(raw));
            // An .acv file starts with a version short and then a curve count. Each curve is a
            // point count followed by points stored output first, then input.
            in.readShort();
            int count = in.readShort();
            // Curves past the fourth are not read. A curve is stored only after all its points are
            // read, so if the stream ends early, the earlier curves are kept and the rest stay
            // identity.
            for (int c = 0; c < count && c < 4; c++) {
                int n = in.readShort();
                int[] x = new int[n];
                int[] y = new int[n];
                for (int i = 0; i < n; i++) {
                    y[i] = in.readShort();
                    x[i] = in.readShort();
                }
                curves[c] = spline(x, y);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return curves;
    }

    // natural cubic spline through the points, flat outside them, clamped to 0..255
    private static int[] spline(int[] x, int[] y) {
        // Needs at least one point and strictly increasing x; equal neighbouring x would divide by
        // zero. The end second derivatives stay 0, which makes this a natural spline.
        int n = x.length;
        double[] d2 = new double[n];
        double[] u = new double[n];
        // Forward pass of the tridiagonal solve for the second derivatives, with u holding the
        // reduced right-hand side.
        for (int i = 1; i < n - 1; i++) {
            double sig = (double) (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / p;
            u[i] = (double) (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (double) (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        // Back substitution fills d2 from the end towards the start.
        for (int i = n - 2; i > 0; i--) {
            d2[i] = d2[i] * d2[i + 1] + u[i];
        }
        int[] table = new int[256];
        int k = 0;
        for (int v = 0; v < 256; v++) {
            double out;
            if (v <= x[0]) {
                out = y[0];
            } else if (v >= x[n - 1]) {
                out = y[n - 1];
            } else {
                // v only increases, so k only moves forward and one pass covers every segment.
                while (v > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - v) / h;
                double b = (v - x[k]) / h;
                // With the identity points, d2 is 0, and v = 100 gives a = 155/255 and b =
                // 100/255, so out = 100.
                out = a * y[k] + b * y[k + 1] + ((a * a * a - a) * d2[k] + (b * b * b - b) * d2[k + 1]) * h * h / 6;
            }
            // Overshoot outside 0..255 between steep points is clipped after rounding.
            table[v] = Math.max(0, Math.min(255, (int) Math.round(out)));
        }
        return table;
    }
}
