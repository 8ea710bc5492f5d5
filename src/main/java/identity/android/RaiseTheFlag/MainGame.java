/*
 * Runs the flag game: each round shows a random instruction and waits two seconds. It then judges
 * the two flag states the player set by tapping the flag images, shows an ok or ng mark for one
 * second and starts the next round. RepeatByPost, RunJudge and RunReset hand control to each other
 * through one main-thread Handler, sharing the flag booleans, score and life fields. A wrong
 * answer vibrates and costs a life; at zero lives the score is saved with a timestamp and the
 * ranking screen replaces this one.
 */
package identity.android.RaiseTheFlag;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Random;

import jp.co.cyberagent.applipromotion.AppliPromotionWallActivity;

public class MainGame extends IdentityActivity_ver1 implements View.OnClickListener {

    private static final int MENU_APPLI = 3;

	/**
	 * Delay in ms from showing a question to judging it; ANSWER_INTERVAL is how long the mark
	 * stays up before the next question.
	 */
	private final int QUESTION_INTERVAL = 2000;
	private final int ANSWER_INTERVAL = 1000;

	TextView TvQuestion;
	TextView TvLife;
	TextView TvScore;

	ImageView IvLeftFlagUp;
	ImageView IvLeftFlagDown;
	ImageView IvRightFlagUp;
	ImageView IvRightFlagDown;
	ImageView IvBody;
	ImageView IvJudge;

	Button BtnStart;

	/**
	 * Left (red) flag state, while BoolWhiteFlag holds the right flag; Const.Up is true and
	 * Const.Down is false.
	 */
	private  boolean BoolRedFlag;
	private  boolean BoolWhiteFlag;

	/**
	 * Indexed by question kind 0-7 from Const; each row holds the alternative texts for that kind.
	 */
	private String[][] StrArrQuestion;

	private Handler handler;
	private Runnable RunReset, RunJudge;

	Random Randamizer;
	private int IntLife;
	private int IntScore;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.maingame);


		TvQuestion = (TextView)findViewById(R.id.TvQuestion);
		TvLife = (TextView)findViewById(R.id.TvLife);
		TvScore = (TextView)findViewById(R.id.TvScore);

		//旗のイメージを作成
		IvLeftFlagUp = (ImageView)findViewById(R.id.IvLeftFlagUp);
		IvLeftFlagUp.setOnClickListener(this);
		IvLeftFlagDown = (ImageView)findViewById(R.id.IvLeftFlagDown);
		IvLeftFlagDown.setOnClickListener(this);
		IvRightFlagUp = (ImageView)findViewById(R.id.IvRightFlagUp);
		IvRightFlagUp.setOnClickListener(this);
		IvRightFlagDown = (ImageView)findViewById(R.id.IvRightFlagDown);
		IvRightFlagDown.setOnClickListener(this);
		IvJudge = (ImageView)findViewById(R.id.IvJudge);
		IvJudge.setVisibility(View.INVISIBLE);

		//ボタン作成
		BtnStart = (Button)findViewById(R.id.BtnStart);
		BtnStart.setOnClickListener(this);

		//イメージ画像の設定
		IvLeftFlagDown.setImageResource(R.drawable.left_down);
		// Both flags start down, matching the images, so a BothDown question is answered correctly
		// before any tap.
		this.BoolRedFlag = Const.Down;
        IvRightFlagDown.setImageResource(R.drawable.right_down);
        this.BoolWhiteFlag = Const.Down;

        //旗の問題文を作成
        StrArrQuestion = new String[Const.ArrMax][];
        StrArrQuestion[Const.LeftUp] = getResources().getStringArray(R.array.StrArrLeftUp);
        StrArrQuestion[Const.LeftDown] = getResources().getStringArray(R.array.StrArrLeftDown);
        StrArrQuestion[Const.LeftUpOnly] = getResources().getStringArray(R.array.StrArrLeftUpOnly);
        StrArrQuestion[Const.RightUp] = getResources().getStringArray(R.array.StrArrRightUp);
        StrArrQuestion[Const.RightDown] = getResources().getStringArray(R.array.StrArrRightDown);
        StrArrQuestion[Const.RightUpOnly] = getResources().getStringArray(R.array.StrArrRightUpOnly);
        StrArrQuestion[Const.BothUp] = getResources().getStringArray(R.array.StrArrBothUp);
        StrArrQuestion[Const.BothDown] = getResources().getStringArray(R.array.StrArrBothDown);

		handler = new Handler();
		Randamizer = new Random();
		 IntLife = Const.LifeMax;
	     TvLife.setText(getResources().getString(R.string.Main_Life)+IntLife);
		IntScore = 0;
		TvScore.setText(getResources().getString(R.string.Main_Score)
						+IntScore
						+ getResources().getString(R.string.Main_Point));

        IvBody = (ImageView)findViewById(R.id.IvBody);
        IvBody.setVisibility(View.INVISIBLE);
        // Drawn over the layout by addContentView, while the layout's own IvBody is hidden.
        BodyView Body = new BodyView(this);
        addContentView(Body, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));

        //アドビコンの作成
        super.makeAdvertising();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // 項目追加
        menu.add(Menu.NONE, MENU_APPLI, 4,"おすすめアプリ");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

	public void onClick(View view) {
		switch (view.getId()){
		case R.id.BtnStart:
			//問題処理のループ
			RepeatByPost();
			// Hiding Start keeps a second tap from launching another round loop alongside this
			// one.
			BtnStart.setVisibility(View.INVISIBLE);
            break;
		case R.id.IvLeftFlagUp:
			IvLeftFlagUp.setImageResource(R.drawable.left_up);
			// Resource 0 clears the other image, so each side shows only its up or its down image
			// at a time.
			IvLeftFlagDown.setImageResource(0);
			this.BoolRedFlag = Const.Up;
			break;
		case R.id.IvLeftFlagDown:
			IvLeftFlagDown.setImageResource(R.drawable.left_down);
			IvLeftFlagUp.setImageResource(0);
			this.BoolRedFlag = Const.Down;
            break;
		case R.id.IvRightFlagUp:
			IvRightFlagUp.setImageResource(R.drawable.right_up);
			IvRightFlagDown.setImageResource(0);
			this.BoolWhiteFlag = Const.Up;
            break;
		case R.id.IvRightFlagDown:
			IvRightFlagDown.setImageResource(R.drawable.right_down);
			IvRightFlagUp.setImageResource(0);
			this.BoolWhiteFlag = Const.Down;
            break;
		}
	}

	private void RepeatByPost(){

		final Intent intent = new Intent(this,Ranking.class);
		// Captured as final by RunJudge, so this round is judged against the kind just shown.
		final int IntStatus = ShowQuestion();

		// QUESTION_INTERVALミリ秒後に正誤処理
		RunJudge = new Runnable(){
			public void run() {
				// 正誤判定を実行
				if(judge(IntStatus)){
                    IvJudge.setImageResource(R.drawable.ok);
                    IntScore++;
                    TvScore.setText(getResources().getString(R.string.Main_Score) + IntScore + getResources().getString(R.string.Main_Point));
				}else{
					Vibrator mVibrator;
					mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					mVibrator.vibrate(500);

					IvJudge.setImageResource(R.drawable.ng);
					IntLife--;
			        TvLife.setText(getResources().getString(R.string.Main_Life)+IntLife);
			        // Life drops by one per wrong answer, so from LifeMax 3 this fires on the
			        // third miss.
			        if(IntLife == 0){
			        	InsertDB();
			        	// The reset is still posted below after finish(); the removeCallbacks
			        	// calls in onPause and onDestroy drop it.
			        	startActivity(intent);
			        	finish();
			        }
				}
				IvJudge.setVisibility(View.VISIBLE);

				// ANSWER_INTERVALミリ秒後に判定表示を消去
				handler.postDelayed( RunReset, ANSWER_INTERVAL );
			};
		};
		handler.postDelayed( RunJudge, QUESTION_INTERVAL );

		// 判定表示を消去して次の問題へ
		RunReset = new Runnable(){
			public void run() {
				//掲示している丸が消える
				IvJudge.setVisibility(View.INVISIBLE);
				// Clears any queued copies before RepeatByPost posts the next RunJudge, so only
				// one round is pending.
				handler.removeCallbacks(RunJudge);
				handler.removeCallbacks(RunReset);
				//再帰
				RepeatByPost();
			};
		};
	}

	//********************************
	//旗の問題文
	//0:左手の旗(上)
	//1:左手の旗(下)
	//2:左手の旗のみ(上)
	//3:右手の旗(上)
	//4:右手の旗(下)
	//5:右手の旗のみ(上)
	//6:両手の旗(上)
	//7:両手の旗(下)
	//********************************
	private int ShowQuestion(){
		//読み込む問題のステータス
		final int IntStatus = Randamizer.nextInt(Const.ArrMax);
		//問題文の選出
		final int IntQuestion = Randamizer.nextInt(StrArrQuestion[IntStatus].length);
		// The kind is 0 to 7 because nextInt(Const.ArrMax) excludes 8; the text index is bounded
		// by that row's length, so an empty row would make nextInt throw.
		TvQuestion.setText(StrArrQuestion[IntStatus][IntQuestion]);
		return IntStatus;
	}

	//********************************
	//旗の判定
	//問題のステータス(0-7)に対して旗の状態が正しいかを返す
	//********************************
	private boolean judge(int IntStatus){
		// Starts as Wrong, so a kind outside 0-7 falls through to default and is judged wrong.
		boolean BoolJudge = Const.Wrong;
		//正誤を判定する
		switch (IntStatus) {
		// Single-side kinds check only that flag: with status 0, left up passes whatever the right
		// flag is, while the Only kinds also need the other flag down.
		case Const.LeftUp   :
			if(BoolRedFlag) BoolJudge = Const.Correct;
			break;
		case Const.LeftDown :
			if(!BoolRedFlag) BoolJudge = Const.Correct;
			break;
		case Const.LeftUpOnly :
			if(BoolRedFlag && !BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		case Const.RightUp   :
			if(BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		case Const.RightDown :
			if(!BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		case Const.RightUpOnly :
			if(!BoolRedFlag && BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		case Const.BothUp   :
			if(BoolRedFlag && BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		case Const.BothDown :
			if(!BoolRedFlag && !BoolWhiteFlag) BoolJudge = Const.Correct;
			break;
		default:
			break;
		}
		return BoolJudge;
	}

	public void InsertDB(){
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1; each part below 10 is zero-padded, giving
		// yyyy/MM/dd HH:mm:ss with minute 7 written as 07.
		String StrDate = calendar.get(Calendar.YEAR)+ "/"
						+ Const.setZeroPad(calendar.get(Calendar.MONTH)+1) +"/"
						+ Const.setZeroPad(calendar.get(Calendar.DAY_OF_MONTH)) +" "
						+ Const.setZeroPad(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
						+ Const.setZeroPad(calendar.get(Calendar.MINUTE)) + ":"
						+ Const.setZeroPad(calendar.get(Calendar.SECOND));

		ContentValues values = new ContentValues();
		values.put("score", this.IntScore);
		values.put("date", StrDate);
		// Saved under the keys score and date through the static insert.
		RaiseTheFlagDB.insert(values);

	}

    /**
     * Holds the rounds while the screen is hidden, so no answer is judged without the player.
     */
    public void onPause() {
        super.onPause();
        // Removing both covers whichever step is pending, so the round stops at any point.
        handler.removeCallbacks(RunJudge);
        handler.removeCallbacks(RunReset);
    }

    /**
     * A game that was started goes on with a new round when its screen comes back.
     */
    public void onResume() {
        super.onResume();
        // RunReset is null until Start is first pressed, so a resume before that posts nothing.
        // Later resumes hide the mark and start a new round at once.
        if (RunReset != null) handler.post(RunReset);
    }

    public void onDestroy() {
        super.onDestroy();
        // Drops pending rounds so no runnable touches the views of the finished activity.
        handler.removeCallbacks(RunJudge);
        handler.removeCallbacks(RunReset);
    }
}
