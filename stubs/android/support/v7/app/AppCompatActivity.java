// Small working replacement for android.support.v7.app.AppCompatActivity (not served by any registry).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * This has no AppCompat delegate, so it gives no support action bar, unlike the library.
 */
public class AppCompatActivity extends FragmentActivity {
}
