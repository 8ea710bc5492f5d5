/*
 * Robolectric tests of the two web screens, terms of use and developer info. With a network, each
 * screen loads its page into its WebView and shows a progress dialog. The dialog closes once the
 * screen's IntCunt counter reaches 3. Without a network, each screen shows an alert, and its OK
 * starts the wireless settings for a result.
 */
package identity.android.RaiseTheFlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    @Test
    public void withANetworkThePageLoadsUnderAProgressDialogUntilTheThirdTick() throws Exception {
        TermOfUseActivity terms = Robolectric.buildActivity(TermOfUseActivity.class).setup().get();
        // Each screen uses its own WebView id and page, and the supplier reads that screen's
        // counter.
        loads(terms, R.id.termofusewebview, "http://terms.example/android/termsofuse.html", () -> terms.IntCunt);
        DeveloperInfoActivity info = Robolectric.buildActivity(DeveloperInfoActivity.class).setup().get();
        loads(info, R.id.webview, "http://appmaker.example/android/developerInfo.html", () -> info.IntCunt);
    }

    private static void loads(Activity activity, int webview, String url, IntSupplier ticks) throws Exception {
        assertEquals(url, shadowOf((WebView) activity.findViewById(webview)).getLastLoadedUrl());
        // The latest dialog right after setup is taken as the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls every 50 ms for up to 10 s: it sleeps in real time, then runs the work queued on
        // the main looper. While the dialog shows, the counter must stay below 3.
        for (int waited = 0; progress.isShowing() && waited < 10000; waited += 50) {
            assertTrue(ticks.getAsInt() < 3);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If 10 s pass with the dialog still showing, this fails. Otherwise the counter must stop
        // at exactly 3.
        assertFalse(progress.isShowing());
        assertEquals(3, ticks.getAsInt());
    }

    @Test
    public void withoutANetworkOkOpensTheWirelessSettings() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network counts as no network for both screens.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(TermOfUseActivity.class, DeveloperInfoActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("ネットワークに接続されていません。設定画面を開きます。", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the work queued by the click run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // The settings screen is started for a result, so only getNextStartedActivityForResult
            // sees it.
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
                    shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }
}
