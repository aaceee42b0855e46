/*
 * Drives the Start activity under Robolectric and checks what the user sees: the start page and
 * ad, the one-time welcome dialog, the ten-item menu and the page, refresh, share and support
 * actions behind it, back navigation, the loading bar and rotation. Results are read back through
 * Robolectric shadows: the WebView's last loaded address, its reload and goBack counts, and the
 * intents the activity started. Tests that click several items reuse one WebView, so each check
 * also proves that a click overrides whatever an earlier click left behind.
 */
package weer.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import com.google.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new test instance per method, so every test starts from a freshly launched
     * activity, with the welcome dialog already shown.
     */
    private final ActivityController<Start> controller = Robolectric.buildActivity(Start.class).setup();
    private final Start start = controller.get();
    private final WebView webView = start.findViewById(R.id.webview);
    private final ShadowWebView shadowWebView = shadowOf(webView);

    @Test
    public void launchLoadsRadarPageWithAdBelow() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getLoadWithOverviewMode());
        assertTrue(webView.getSettings().getUseWideViewPort());
        // The launch address has no www, unlike the buienradar1 item's address, so later tests can
        // tell the launch page from a menu load.
        assertEquals("http://buienradar.mobi/", shadowWebView.getLastLoadedUrl());
        LinearLayout mainLayout = start.findViewById(R.id.mainLayout);
        assertSame(start.findViewById(R.id.webviewlayout2), webView.getParent());
        // The ad must be the last child of mainLayout; a non-null request shows that loadAd was
        // called on it.
        assertNotNull(((AdView) mainLayout.getChildAt(mainLayout.getChildCount() - 1)).getRequest());
    }

    @Test
    public void welcomeShowsOnFirstLaunchOnly() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Welkom bij Weer NL", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("één maal"));
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The flag is already false while the dialog is still open, so it is written when the
        // dialog is shown, not when it is closed.
        assertFalse(start.getSharedPreferences("weer", Context.MODE_PRIVATE).getBoolean("firstrun", true));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper and only takes effect once that looper runs.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // A second launch in the same test sees firstrun false, so no new dialog appears and the
        // latest dialog is still the first one.
        Robolectric.buildActivity(Start.class).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuHasTenItemsWithTitlesAndIcons() {
        // PopupMenu only supplies an empty Menu that the activity can inflate into.
        Menu menu = new PopupMenu(start, webView).getMenu();
        assertTrue(start.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        // ids and icons are parallel arrays in menu order, so item i must have ids[i] and
        // icons[i].
        int[] ids = {R.id.buienradar1, R.id.waarschuwingen1, R.id.vandaagmorgen1, R.id.week1, R.id.hetweernu1,
                R.id.wind1, R.id.zicht1, R.id.refresh1, R.id.share1, R.id.support1};
        int[] icons = {R.drawable.buienradar, R.drawable.waarschuwingen, R.drawable.vandaagmorgen, R.drawable.week,
                R.drawable.hetweernu, R.drawable.wind, R.drawable.zicht, R.drawable.refresh1, R.drawable.share,
                R.drawable.support};
        assertEquals(ids.length, menu.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            assertFalse(menu.getItem(i).getTitle().toString().isEmpty());
            assertEquals(icons[i], shadowOf(menu.getItem(i).getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void pageItemsLoadTheirAddressAndViewport() {
        // Each row holds an item id, the address it must load and the value expected for both
        // viewport settings. Rows alternate true and false, so an item that left a setting
        // unchanged would fail.
        Object[][] pages = {
            {R.id.buienradar1, "http://www.buienradar.mobi/", true},
            {R.id.waarschuwingen1, "http://www.knmi.nl/waarschuwingen_en_verwachtingen/whichchartonhomepagen.php?show=land/", false},
            {R.id.week1, "http://buienradar.mobi/weer.aspx", true},
            {R.id.vandaagmorgen1, "http://www.knmi.nl/short_term_vandaag2_radar.html", false},
            {R.id.hetweernu1, "http://weerplaza.nl/mobiel/data/nl_10min.jpg", true},
            {R.id.wind1, "http://weerplaza.nl/data/gmt/GMT_FFFF_latest.png", true},
            {R.id.zicht1, "http://weerplaza.nl/data/gmt/GMT_VVVV_latest.png", true},
        };
        for (Object[] page : pages) {
            // clickMenuItem returns true only when the activity reports that it handled the item.
            assertTrue(shadowOf(start).clickMenuItem((Integer) page[0]));
            assertEquals(page[1], shadowWebView.getLastLoadedUrl());
            assertEquals(page[2], webView.getSettings().getLoadWithOverviewMode());
            assertEquals(page[2], webView.getSettings().getUseWideViewPort());
        }
    }

    @Test
    public void otherMenuItemsAreLeftToTheActivity() {
        // An unknown id must return false and must load nothing, so the launch address remains.
        assertFalse(start.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
        assertEquals("http://buienradar.mobi/", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsThePage() {
        shadowOf(start).clickMenuItem(R.id.refresh1);
        // Exactly one reload is expected for a single click.
        assertEquals(1, shadowWebView.getReloadInvocations());
    }

    /**
     * Clicks the item and unwraps the chooser it starts. The chooser must carry the given title
     * and wrap an ACTION_SEND intent, which is returned. If nothing was started,
     * getNextStartedActivity gives null and the test fails.
     */
    private Intent chosen(int item, String title) {
        shadowOf(start).clickMenuItem(item);
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareSendsTheAddressShown() {
        // The week page is loaded first, so the shared text proves the current address is sent,
        // not the launch one.
        shadowOf(start).clickMenuItem(R.id.week1);
        Intent send = chosen(R.id.share1, "Delen");
        assertEquals("text/plain", send.getType());
        assertEquals("http://buienradar.mobi/weer.aspx", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportOpensMailChooser() {
        Intent mail = chosen(R.id.support1, "E-Mail verzenden met..");
        assertEquals("support@voorbeeldapps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Weer NL tips", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body must be an empty string, not a missing extra.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        // Two history entries make canGoBack true for exactly one step.
        shadowWebView.pushEntryToHistory("http://buienradar.mobi/");
        shadowWebView.pushEntryToHistory("http://buienradar.mobi/weer.aspx");
        pressBack();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(start.isFinishing());
        // After one goBack only the first entry is left, so this press must finish the activity
        // instead of calling goBack again.
        pressBack();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertTrue(start.isFinishing());
    }

    /**
     * Both key halves are sent, so the test passes whether the activity acts on key down or on the
     * back press that the up event starts.
     */
    private void pressBack() {
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadingBarShowsWhileAPageLoads() {
        View bar = start.findViewById(R.id.laadbalk2);
        View page = start.findViewById(R.id.webviewlayout2);
        WebViewClient client = shadowWebView.getWebViewClient();
        // Finishing a page first puts the views into a known state: bar hidden, page shown.
        client.onPageFinished(webView, "http://buienradar.mobi/");
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        // Starting a new page shows the bar again but leaves the page visible.
        client.onPageStarted(webView, "http://buienradar.mobi/weer.aspx", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void linksOpenInTheSameView() {
        // Returning true means the client loads the link itself in this WebView.
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://buienradar.mobi/link"));
        assertEquals("http://buienradar.mobi/link", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void rotationKeepsTheActivityAndPage() {
        shadowOf(start).clickMenuItem(R.id.week1);
        Configuration turned = new Configuration(start.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The width and height are swapped to mimic turning the device. The old width must come
        // from the activity's configuration, because turned.screenWidthDp was overwritten on the
        // previous line.
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = start.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(turned);
        // Robolectric keeps the same instance only when the activity handles the change itself;
        // the page must also stay on the week address rather than reloading the start page.
        assertSame(start, controller.get());
        assertEquals("http://buienradar.mobi/weer.aspx", shadowOf((WebView) controller.get().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
