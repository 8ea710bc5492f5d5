/*
 * Custom view that decodes the body drawable once, in its constructor. It draws that bitmap on
 * every onDraw at a spot scaled from the default display size. The spot is held in the inner
 * DrumKits holder, which keeps a position, a bitmap and a target flag and offers a rectangle hit
 * test.
 */
package identity.android.RaiseTheFlag;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class BodyView extends View{

	/**
	 * Field initializers run after super(context), so getContext() is already set here and the
	 * constructor can decode from res.
	 */
	Resources res = this.getContext().getResources();
	int width,height;
	private DrumKits DrumOne ;

	public BodyView(Context context){
		super(context);

	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    width = display.getWidth();
	    height = display.getHeight();

		setFocusable(true);

		// Position is a fraction of the display: on a 1080x1920 display, x = (int)(1080*0.42) =
		// 453 and y = (int)(1920*0.075) = 144.
		DrumOne = new DrumKits((int)(width * 0.42), (int)(height * 0.075)
                        , BitmapFactory.decodeResource(res, R.drawable.body));

	}

    @Override
    protected void onDraw(Canvas canvas) {
        // A null paint draws the bitmap unscaled, with its top-left corner at the stored position.
        canvas.drawBitmap(DrumOne.getBitmap(), DrumOne.getPositonX(),DrumOne.getPositonY(), null);
    }

	public class DrumKits {
		private int positonX;
		private int positonY;
		private boolean isTerget = false;
		private Bitmap bitmap ;

		public  DrumKits (int positonX, int positonY, Bitmap bitmap) {
			this.positonX = positonX;
			this.positonY = positonY;
			this.bitmap = bitmap;
		}

        public boolean onTouch(int x, int y) {
            boolean ret = false;
            // Strict comparisons exclude the edges: a 100-pixel-wide bitmap at x 453 hits only for
            // x from 454 to 552.
            if(positonX < x && x < positonX + bitmap.getWidth() &&
                positonY < y && y < positonY + bitmap.getHeight())
                ret = true;
            return ret;
        }

		public int getPositonX() {
			return positonX;
		}
		public void setPositonX(int positonX) {
			this.positonX = positonX;
		}
		public int getPositonY() {
			return positonY;
		}
		public void setPositonY(int positonY) {
			this.positonY = positonY;
		}
        public Bitmap getBitmap() {
            return bitmap;
        }
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
		public boolean isTerget() {
			return isTerget;
		}
		public void setTerget(boolean isTerget) {
			this.isTerget = isTerget;
		}
	}
}
