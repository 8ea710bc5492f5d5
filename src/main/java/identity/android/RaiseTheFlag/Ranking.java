/*
 * Shows the ten highest stored scores as a text list, with buttons to replay, close the screen or
 * open a promotion wall. onCreate wires the buttons, binds an ArrayAdapter to ALRanking, and then
 * fills that list through SelectDB. SelectDB goes through the static database handle of
 * RaiseTheFlagDB, so an instance of that class must already have been constructed in this process.
 */
package identity.android.RaiseTheFlag;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import jp.co.cyberagent.applipromotion.AppliPromotionWallActivity;

/*
 * 結果ランキング画面
 */
public class Ranking extends IdentityActivity_ver1 implements View.OnClickListener {

	private static final int MENU_APPLI = 3;

	ArrayAdapter<String> AARanking;
	ArrayList<String> ALRanking;
	ListView LvRanking;
	Button BtnTop;
	Button BtnRetry;
	private Button BtnApp;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ranking);
		LvRanking = (ListView) findViewById(R.id.LvRanking);

		BtnTop = (Button) findViewById(R.id.BtnTop);
		BtnTop.setOnClickListener(this);
		BtnRetry = (Button) findViewById(R.id.BtnRetry);
		BtnRetry.setOnClickListener(this);

		BtnApp = (Button) findViewById(R.id.BtnApp);
		BtnApp.setOnClickListener(this);

		ALRanking = new ArrayList<String>();
		AARanking = new ArrayAdapter<String>(this, R.layout.listview,
				ALRanking);
		LvRanking.setAdapter(AARanking);

		// Runs after setAdapter but still inside onCreate, so the rows are in the adapter's list
		// before the screen is first drawn.
		SelectDB();

		super.makeAdvertising();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, MENU_APPLI, 4, "おすすめアプリ");

		return true;
	}

	/**
	 * Lets the parent handle the item first, then returns true for any item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		// メニューアイテムを選択したときのアクションを記述
		switch (item.getItemId()) {

		case MENU_APPLI:

			// おすすめアプリ画面を表示する
			Intent intentAppli = new Intent(this,
					AppliPromotionWallActivity.class);
			startActivity(intentAppli);
			overridePendingTransition(
					R.anim.applipromotion_wall_animation_zoom_in_with_fade_in,
					R.anim.applipromotion_wall_animation_open_exit);
			break;
		}
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.BtnRetry: // リトライ
			// The ranking screen finishes after starting a new game, so Back from that game does
			// not come back here.
			Intent intent = new Intent(Ranking.this, MainGame.class);
			startActivity(intent);
			finish();
			break;

		case R.id.BtnTop: // トップ
			// Only closes this screen, returning to whichever activity lies beneath it.
			finish();
			break;

		case R.id.BtnApp:

			Intent intentAppli = new Intent(Ranking.this,
					AppliPromotionWallActivity.class);
			startActivity(intentAppli);
			overridePendingTransition(
					R.anim.applipromotion_wall_animation_zoom_in_with_fade_in,
					R.anim.applipromotion_wall_animation_open_exit);
			break;
		}
	}

	/**
	 * Reads rows in descending score order, and IntRank counts them as they are added. The
	 * do-while stops once IntRank reaches 10 or the cursor runs out. So 15 stored scores give
	 * ranks 1 to 10, and 3 scores give ranks 1 to 3. An empty table leaves the list empty, because
	 * moveToFirst returns false.
	 */
	private void SelectDB() {
		int IntRank = 0;

		String StrSQL = "SELECT score,date FROM raisetheflag ORDER BY score Desc";
		Cursor c = RaiseTheFlagDB.SQLrawQuery(StrSQL);
		if (c.moveToFirst()) {
			do {
				IntRank++;
				// Each row joins Const.setZeroPad of the rank, the rank label, a full-width colon,
				// Const.setZeroPad of the score, the point label, another colon and the stored
				// date text.
				ALRanking.add(Const.setZeroPad(IntRank)
						+ getResources().getString(R.string.Ranking_Rank)
						+ "："
						+ Const.setZeroPad(c.getInt(c
								.getColumnIndex(RaiseTheFlagDB.DataColumns.SCORE)))
						+ getResources().getString(R.string.Main_Point)
						+ "："
						+ c.getString(c.getColumnIndex(RaiseTheFlagDB.DataColumns.DATE)));

			} while ((IntRank != 10 && c.moveToNext()));
		}
		// Closed here because nothing else holds this cursor.
		c.close();

	}



}
