/*
 * Robolectric tests of the start flow, plus the helpers that the other tests share. agree passes
 * the terms gate by clicking Agree, and start builds a screen through setup. next pops the next
 * started screen's class name. The tests cover the terms gate and refusal, the main screen's
 * database and buttons, and the banner and menu of each screen that extends IdentityActivity_ver1.
 */
package identity.android.RaiseTheFlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.cyberagent.applipromotion.AppliPromotionWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Passes the terms gate as a user does: Agree on the terms screen. */
    static void agree() {
        // Clicking Agree stores false under the flag that the base onCreate reads, so later
        // screens open without the terms.
        Robolectric.buildActivity(TermOfUseActivity.class).setup().get()
                .findViewById(R.id.btnAgreement).performClick();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Each call consumes one started intent, so successive calls see successive starts, and null
     * means none is left.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Reads the base activity's file and key, but with default false, so an unwritten key reads as
     * not shown.
     */
    private static boolean termsShown(Activity activity) {
        return activity.getSharedPreferences("identity.android.IdentityActivity", Context.MODE_PRIVATE)
                .getBoolean("show_dialog_permission", false);
    }

    @Test
    public void firstStartOpensTheTermsUntilAgreed() {
        // Fresh preferences have no key, and the base default of true opens the terms.
        MainActivity main = start(MainActivity.class);
        assertEquals(TermOfUseActivity.class.getName(), next(main));

        TermOfUseActivity terms = start(TermOfUseActivity.class);
        terms.findViewById(R.id.btnAgreement).performClick();
        assertFalse(termsShown(terms));
        assertTrue(terms.isFinishing());
        assertNull(next(start(MainActivity.class)));
    }

    @Test
    public void refusingAsksToUninstallAndTheTermsComeBack() {
        agree();
        TermOfUseActivity terms = start(TermOfUseActivity.class);
        // Refusal starts ACTION_DELETE for the app's package and stores true, so the next
        // MainActivity opens the terms again.
        terms.findViewById(R.id.btnRrefusal).performClick();
        Intent delete = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:identity.android.RaiseTheFlag", delete.getDataString());
        assertTrue(termsShown(terms));
        assertEquals(TermOfUseActivity.class.getName(), next(start(MainActivity.class)));
    }

    @Test
    public void startCreatesTheDatabaseAndOpensGameAndRanking() {
        agree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Setup alone creates the database file named RaiseTheFlag.
        assertTrue(main.getDatabasePath("RaiseTheFlag").exists());

        Button start = main.findViewById(R.id.BtnStart);
        Button ranking = main.findViewById(R.id.BtnRanking);
        assertEquals("スタート", start.getText().toString());
        assertEquals("ランキング", ranking.getText().toString());
        start.performClick();
        assertEquals(MainGame.class.getName(), next(main));
        ranking.performClick();
        assertEquals(Ranking.class.getName(), next(main));
        controller.pause().stop().destroy();
    }

    @Test
    public void eachScreenHasTheBannerAndTheBaseMenuBeforeItsOwnItem() {
        agree();
        // MainActivity is started first, so the database exists before MainGame and Ranking open.
        start(MainActivity.class);
        for (Class<? extends IdentityActivity_ver1> screen : List.of(MainActivity.class, MainGame.class, Ranking.class)) {
            IdentityActivity_ver1 activity = start(screen);
            LinearLayout adView = activity.findViewById(R.id.adView);
            assertEquals("広告", ((TextView) adView.getChildAt(0)).getText().toString());

            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            // Three items come from the base with ids 0 to 2 and orders 1 to 3; each screen adds a
            // fourth with id 3 and order 4.
            assertEquals(4, menu.size());
            String[] titles = {"ヘルプ", "開発者情報", "利用規約", "おすすめアプリ"};
            String[] opens = {null, DeveloperInfoActivity.class.getName(), TermOfUseActivity.class.getName(),
                    AppliPromotionWallActivity.class.getName()};
            for (int i = 0; i < 4; i++) {
                MenuItem item = menu.getItem(i);
                assertEquals(i, item.getItemId());
                assertEquals(i + 1, item.getOrder());
                assertEquals(titles[i], item.getTitle().toString());
                activity.onOptionsItemSelected(item);
                // Help starts nothing, so next returns null; each other item starts its screen.
                assertEquals(screen + " item " + i, opens[i], next(activity));
            }
            // Later items start screens and show no dialog, so the latest alert is the help
            // dialog.
            AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(help.isShowing());
            assertEquals("遊び方", shadowOf(help).getTitle().toString());
        }
    }
}
