// Small working replacement for android.support.v4.content.ContextCompat (not served by any registry).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Unlike the support library, this always calls Context.getColor, which needs API 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
