/*
 * Robolectric tests of the game screen, driven by taps on view ids and checked through texts,
 * images and started screens. Before each test the terms are agreed and MainActivity is started,
 * so MainGame opens with no terms screen and with the database it writes at game over. A test that
 * needs fixed questions swaps MainGame's Randamizer for a scripted Random. It then advances the
 * main looper in 100 ms steps, so posted judgements and new questions run on their timings. The
 * last two tests call the private judge method by reflection and draw BodyView on a Canvas that
 * only records positions.
 */
package identity.android.RaiseTheFlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Kept so that a test can pause, stop, restart and resume the same activity.
     */
    private ActivityController<MainGame> controller;
    private MainGame game;

    @Before
    public void startGame() {
        // Agreeing first stops the base onCreate from opening the terms screen over the game.
        StartTest.agree();
        StartTest.start(MainActivity.class);
        controller = Robolectric.buildActivity(MainGame.class).setup();
        game = controller.get();
    }

    /** Asks the given statuses in turn, each with its first phrase. */
    private static Random asking(int... statuses) {
        return new Random() {
            int asked;

            @Override
            public int nextInt(int bound) {
                // Only the status draw, whose bound is Const.ArrMax, takes the next listed status;
                // every other bound returns 0, which selects the first phrase. For example,
                // asking(LeftUp, LeftDown) yields LeftUp, LeftDown, LeftUp, because the index
                // wraps by modulo.
                return bound == Const.ArrMax ? statuses[asked++ % statuses.length] : 0;
            }
        };
    }

    private void tap(int id) {
        game.findViewById(id).performClick();
    }

    /** Lets time pass in steps, so that a step's own posts are timed from when it ran. */
    private void after(long millis) {
        // Each step is 100 ms, so a time that is not a multiple rounds up: after(150) runs two
        // steps, 200 ms.
        for (long passed = 0; passed < millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        ImageView view = game.findViewById(id);
        // Returns 0 when the view has no drawable, so a flag whose image was cleared reads as 0.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startAsksAQuestionAndTappingAFlagRaisesOrLowersIt() {
        assertEquals(R.drawable.left_down, image(R.id.IvLeftFlagDown));
        tap(R.id.BtnStart);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.BtnStart).getVisibility());
        assertTrue(text(R.id.TvQuestion), List.of("赤上げて", "赤下げて", "赤だけ上げて", "白上げて", "白下げて",
                "白だけ上げて", "両方上げて", "両方下げて").contains(text(R.id.TvQuestion)));

        // Tapping an up target shows that flag's up image and clears its down image; the down
        // target reverses this.
        tap(R.id.IvLeftFlagUp);
        tap(R.id.IvRightFlagUp);
        assertEquals(R.drawable.left_up, image(R.id.IvLeftFlagUp));
        assertEquals(0, image(R.id.IvLeftFlagDown));
        assertEquals(R.drawable.right_up, image(R.id.IvRightFlagUp));
        assertEquals(0, image(R.id.IvRightFlagDown));
        tap(R.id.IvRightFlagDown);
        assertEquals(R.drawable.right_down, image(R.id.IvRightFlagDown));
        assertEquals(0, image(R.id.IvRightFlagUp));
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneCostsALife() {
        game.Randamizer = asking(Const.LeftUp, Const.LeftDown);
        tap(R.id.BtnStart);
        tap(R.id.IvLeftFlagUp);
        // Judged about 2 s after the question: LeftUp with the left flag raised scores 1.
        after(2000);
        assertEquals("得点：1点", text(R.id.TvScore));
        assertEquals(R.drawable.ok, image(R.id.IvJudge));
        assertEquals(View.VISIBLE, game.findViewById(R.id.IvJudge).getVisibility());

        after(1000);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.IvJudge).getVisibility());
        assertEquals("赤下げて", text(R.id.TvQuestion));
        // The left flag is still up from the first round, so LeftDown is judged wrong with no tap,
        // costing one life and a 500 ms vibration.
        after(2000);
        assertEquals("得点：1点", text(R.id.TvScore));
        assertEquals("ライフ：2", text(R.id.TvLife));
        assertEquals(R.drawable.ng, image(R.id.IvJudge));
        assertEquals(500, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void theThirdWrongAnswerStoresTheScoreAndOpensTheRanking() {
        game.Randamizer = asking(Const.RightUp);
        tap(R.id.BtnStart);
        tap(R.id.IvRightFlagUp);
        // Round 1 is right. Lowering the right flag then makes each RightUp round wrong.
        after(3000);
        tap(R.id.IvRightFlagDown);
        // With a 2 s judgement and the next question 1 s later, the wrong rounds are judged at 5,
        // 8 and 11 s. At 10.9 s one life is left, and at 11 s none.
        after(7900);
        assertEquals("ライフ：1", text(R.id.TvLife));
        after(100);
        assertEquals("ライフ：0", text(R.id.TvLife));
        assertTrue(game.isFinishing());
        assertEquals(Ranking.class.getName(), StartTest.next(game));
        Cursor stored = RaiseTheFlagDB.SQLrawQuery("SELECT score,date FROM raisetheflag");
        assertEquals(1, stored.getCount());
        stored.moveToFirst();
        assertEquals(1, stored.getInt(0));
        // The stored row holds the score, 1, and a date in yyyy/MM/dd HH:mm:ss form.
        assertTrue(stored.getString(1), stored.getString(1).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void noRoundIsJudgedWhileTheGameIsHidden() {
        game.Randamizer = asking(Const.RightUp);
        tap(R.id.BtnStart);
        // While the game is stopped, 10 s pass with no life lost and no screen started. After
        // resuming, the unanswered RightUp round costs a life within 2.1 s.
        controller.pause().stop();
        after(10000);
        assertEquals("ライフ：3", text(R.id.TvLife));
        assertEquals(null, StartTest.next(game));

        controller.restart().resume();
        after(2100);
        assertEquals("ライフ：2", text(R.id.TvLife));
    }

    @Test
    public void judgeRulesForEveryStatus() throws Exception {
        Method judge = MainGame.class.getDeclaredMethod("judge", int.class);
        judge.setAccessible(true);
        // Columns: both down, red up, white up, both up.
        boolean[][] correct = {
                {false, true, false, true},   // LeftUp
                {true, false, true, false},   // LeftDown
                {false, true, false, false},  // LeftUpOnly
                {false, false, true, true},   // RightUp
                {true, true, false, false},   // RightDown
                {false, false, true, false},  // RightUpOnly
                {false, false, false, true},  // BothUp
                {true, false, false, false},  // BothDown
        };
        for (int flags = 0; flags < 4; flags++) {
            // Bit 0 sets the left (red) flag and bit 1 the right (white) flag. For example, flags
            // 2 leaves left down and right up, which is the "white up" column.
            tap((flags & 1) != 0 ? R.id.IvLeftFlagUp : R.id.IvLeftFlagDown);
            tap((flags & 2) != 0 ? R.id.IvRightFlagUp : R.id.IvRightFlagDown);
            for (int status = 0; status < Const.ArrMax; status++) {
                assertEquals("status " + status + ", flags " + flags, correct[status][flags], judge.invoke(game, status));
            }
        }
        // A status outside the eight is judged false even with both flags up, their state after
        // the loop.
        assertEquals(false, judge.invoke(game, Const.ArrMax));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void theBodyIsDrawnAtItsShareOfTheDisplayAndHitOnlyStrictlyInside() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // BodyView is the last child added to the content view.
        BodyView body = (BodyView) content.getChildAt(content.getChildCount() - 1);
        float[] at = new float[2];
        // The override records the last drawBitmap position instead of painting; the expected
        // values hold for the 480x800 dp qualifiers set above.
        body.onDraw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                at[0] = left;
                at[1] = top;
            }
        });
        assertEquals(201f, at[0], 0f);
        assertEquals(60f, at[1], 0f);

        BodyView.DrumKits drum = body.new DrumKits(10, 20, Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        // A 30x40 bitmap at (10,20) spans x 10 to 40 and y 20 to 60, and only points strictly
        // inside hit. (11,21) and (39,59) hit, while each point on an edge misses.
        assertTrue(drum.onTouch(11, 21) && drum.onTouch(39, 59));
        for (int[] edge : new int[][] {{10, 30}, {40, 30}, {20, 20}, {20, 60}}) {
            assertEquals(false, drum.onTouch(edge[0], edge[1]));
        }
    }
}
