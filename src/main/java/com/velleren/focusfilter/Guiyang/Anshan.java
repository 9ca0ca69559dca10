/*
 * A Lanzhou variant that only swaps in the fonts_array_guj font list.
 */
package com.velleren.focusfilter.Guiyang;

import com.velleren.focusfilter.R;

public class Anshan extends Lanzhou {

    public Anshan() {
        fontsArray = R.array.fonts_array_guj;
    }
}
