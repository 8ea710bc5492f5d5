/*
 * Base activity for the app's screens. On every creation it opens the terms-of-use screen unless
 * the stored agreement flag is false. It builds a three-item options menu that shows a help
 * dialog, the developer info screen, or the terms again. makeAdvertising lets a subclass put a
 * text banner into its adView container.
 */
package identity.android.RaiseTheFlag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 各画面の基底Activity（利用規約の確認、共通メニュー、広告）
 */
public class IdentityActivity_ver1 extends Activity {

	/**
	 * These IDs are both the menu item IDs and the switch cases, so they must stay distinct.
	 */
	private static final int MENU_HELP = 0;
	private static final int MENU_INFO = 1;
	private static final int MENU_POLICY = 2;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 同意していなければ（未回答を含む）利用規約を表示
		if (getSharedPreferences(TermOfUseActivity.IDENTITY_ACTIVITY_PREF_KEY, Context.MODE_PRIVATE)
				.getBoolean(TermOfUseActivity.KEY_SHOW_DIALOG_USER_PERMISSION, true)) {
			// A missing flag counts as true, so this also runs on every recreation until the flag
			// is set false.
			startActivity(new Intent(this, TermOfUseActivity.class));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The order arguments 1 to 3 fix the display order.
		menu.add(Menu.NONE, MENU_HELP, 1, R.string.menu_help);
		menu.add(Menu.NONE, MENU_INFO, 2, R.string.menu_info);
		menu.add(Menu.NONE, MENU_POLICY, 3, R.string.menu_policy);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_HELP:
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(R.string.HelpDialog_Title);
			adb.setMessage(R.string.HelpDialog_Message);
			// A null listener makes OK simply dismiss the dialog.
			adb.setPositiveButton(R.string.dialog_btnOK, null);
			adb.show();
			break;
		case MENU_INFO:
			startActivity(new Intent(this, DeveloperInfoActivity.class));
			break;
		case MENU_POLICY:
			startActivity(new Intent(this, TermOfUseActivity.class));
			break;
		}
		// True is returned even for unmatched IDs, so the superclass never handles any item.
		return true;
	}

	/**
	 * 広告の作成。広告ネットワークは再現しないため、adViewに代わりのバナー（文字だけ）を置く。
	 */
	protected void makeAdvertising() {
		// Call only after setContentView with a layout whose adView is a LinearLayout; each call
		// adds another banner.
		TextView banner = new TextView(this);
		banner.setText(R.string.AdView_Text);
		((LinearLayout) findViewById(R.id.adView)).addView(banner);
	}
}
