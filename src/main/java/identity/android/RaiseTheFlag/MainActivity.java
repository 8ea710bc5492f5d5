/*
 * Home screen of the app. onCreate shows the layout, creates the RaiseTheFlagDB instance, wires
 * the Start and Ranking buttons to this activity's onClick, and calls the inherited advertising
 * setup. The options menu adds one item that opens a promotion wall with a zoom and fade-in
 * transition. onStart opens a Flurry session and onStop ends it, so each visible period of the
 * screen is reported as one session.
 */
package identity.android.RaiseTheFlag;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

import jp.co.cyberagent.applipromotion.AppliPromotionWallActivity;

public class MainActivity extends IdentityActivity_ver1 implements View.OnClickListener{
		
	/**
	 * The item id given to menu.add and matched in onOptionsItemSelected; the two must stay equal.
	 */
	private static final int MENU_APPLI = 3;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainactivity);

        // Constructing it opens the database that the static RaiseTheFlagDB helpers use in the
        // other screens; the Const field itself is not read.
        Const.mRaiseTheFlagDB = new RaiseTheFlagDB(this);

        Button BtnStart = (Button)findViewById(R.id.BtnStart);
        BtnStart.setOnClickListener(this);
		
		Button BtnRanking = (Button)findViewById(R.id.BtnRanking);
        BtnRanking.setOnClickListener(this);

        //アドビコンの作成
        super.makeAdvertising();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items from the superclass are kept; the added item is placed by its order value 4.
        super.onCreateOptionsMenu(menu);

        // 項目追加
        menu.add(Menu.NONE, MENU_APPLI, 4,"おすすめアプリ");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including unmatched ones, is reported as handled by returning true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
        case MENU_APPLI: {
            // おすすめアプリ
            Intent intentAppli = new Intent(this, AppliPromotionWallActivity.class);
            startActivity(intentAppli);
            // トランジションアニメーション設定　（拡大しながらフェードインして開く）
            overridePendingTransition(R.anim.applipromotion_wall_animation_zoom_in_with_fade_in, R.anim.applipromotion_wall_animation_open_exit);
            break;
        }
        default: {
            break;
        }
    }
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Start session
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    //クリックリスナー
    //ボタンがクリックされた→作問画面の表示
    //ボタンがクリックされた→ランキング画面の表示
    public void onClick(View view) {
        // Only the two button ids start a screen; clicks from any other view do nothing.
        switch (view.getId()) {
		case R.id.BtnStart:
			 Intent intent = new Intent(this,MainGame.class);
	         startActivity(intent);
			break;
		case R.id.BtnRanking:
			Intent intent2 = new Intent(this,Ranking.class);
	        startActivity(intent2);
			break;
		}

    }
}
