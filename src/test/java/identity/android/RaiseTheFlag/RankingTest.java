/*
 * Robolectric tests of the ranking screen against the real database. Before each test the terms
 * are agreed and MainActivity is started, so the database exists and the screens open without the
 * terms screen. Rows are written straight through RaiseTheFlagDB.insert, then Ranking is opened
 * and its list or buttons are checked. The list keeps the ten highest scores, highest first, as
 * "rank位：score点：date" with the rank and score padded to two digits. Retry and Top finish the
 * screen, and only Retry starts another.
 */
package identity.android.RaiseTheFlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.ListView;

import jp.co.cyberagent.applipromotion.AppliPromotionWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void createDatabase() {
        StartTest.agree();
        StartTest.start(MainActivity.class);
    }

    private static ListView list(Ranking ranking) {
        return ranking.findViewById(R.id.LvRanking);
    }

    @Test
    public void showsTheTopTenHighestFirst() {
        // There are eleven scores, 1 to 11, out of order, so score 1 must fall off the ten. The
        // seconds in each date equal the score, so a row's date shows which score it belongs to.
        for (int score : new int[] {3, 11, 5, 2, 9, 1, 7, 4, 10, 6, 8}) {
            ContentValues values = new ContentValues();
            values.put("score", score);
            values.put("date", "2026/12/18 10:00:" + Const.setZeroPad(score));
            RaiseTheFlagDB.insert(values);
        }
        ListView list = list(StartTest.start(Ranking.class));
        assertEquals(10, list.getCount());
        assertEquals("01位：11点：2026/12/18 10:00:11", list.getItemAtPosition(0));
        assertEquals("02位：10点：2026/12/18 10:00:10", list.getItemAtPosition(1));
        // The tenth row holds score 2, padded to "02", as is rank 10.
        assertEquals("10位：02点：2026/12/18 10:00:02", list.getItemAtPosition(9));
    }

    @Test
    public void anEmptyTableShowsAnEmptyList() {
        // With no rows inserted, the list is empty.
        assertEquals(0, list(StartTest.start(Ranking.class)).getCount());
    }

    @Test
    public void retryOpensANewGameTopClosesAndAppOpensTheWall() {
        Ranking ranking = StartTest.start(Ranking.class);
        // App starts the promotion wall without finishing, so the same ranking then serves Retry.
        ranking.findViewById(R.id.BtnApp).performClick();
        assertEquals(AppliPromotionWallActivity.class.getName(), StartTest.next(ranking));
        ranking.findViewById(R.id.BtnRetry).performClick();
        assertEquals(MainGame.class.getName(), StartTest.next(ranking));
        assertTrue(ranking.isFinishing());

        Ranking top = StartTest.start(Ranking.class);
        top.findViewById(R.id.BtnTop).performClick();
        // Top starts no screen and only finishes.
        assertEquals(null, StartTest.next(top));
        assertTrue(top.isFinishing());
    }
}
