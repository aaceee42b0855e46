/*
 * Launches the Start activity under Robolectric and prints its title with the address its WebView
 * last loaded, without asserting anything.
 */
package weer.nl;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints its title and the page it loads. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // setup() runs create, start and resume, so the activity has already loaded its first
        // page.
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        WebView webView = start.findViewById(R.id.webview);
        System.out.println(start.getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
    }
}
