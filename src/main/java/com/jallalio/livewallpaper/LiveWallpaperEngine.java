/*
 * Renders an animated wallpaper for the LiveWallpaper service. drawFrame decodes the chosen
 * background and six sprite bitmaps, draws the background stretched to the screen size, then draws
 * six layers of items whose positions live in lists on the service; the updateLayer methods seed
 * those lists or move each item down and wrap it to the top. A Handler reposts frameRunnable 10 ms
 * after each frame while the wallpaper is visible, and hiding, surface loss or onDestroy cancel
 * it. Preferences in a private file pick the sprite set and turn touch on or off, and when touch
 * is on a tap moves to the next background.
 */
package com.jallalio.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

import java.util.Random;

public class LiveWallpaperEngine extends WallpaperService.Engine implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private Runnable frameRunnable;
	/**
	 * Holds the last onVisibilityChanged value and is cleared when the surface is destroyed;
	 * drawFrame reposts the next frame only while it is true.
	 */
	private boolean visible;
	/**
	 * Created with no Looper, so it posts to the looper of the thread that builds the engine.
	 */
	private final Handler handler = new Handler();
	private Bitmap background;
	private Bitmap sprite1;
	private Bitmap sprite2;
	private Bitmap sprite3;
	private Bitmap sprite4;
	private Bitmap sprite5;
	private Bitmap sprite6;
	private int surfaceWidth;
	private int surfaceHeight;
	SharedPreferences preferences;
	final LiveWallpaper wallpaper;

	/**
	 * Decodes every bitmap from resources again on each frame, so a new backgroundIndex or
	 * styleType shows on the next frame with no extra step. For sprites, styleType 1 uses flower1
	 * to flower6, 2 uses bubble2 to bubble7, and any other value uses s1 to s6.
	 */
	final void drawFrame(){
		
		SurfaceHolder surfaceHolder = getSurfaceHolder();
		Canvas canvas = surfaceHolder.lockCanvas();
		// lockCanvas returns null while the surface is not valid; that frame then draws nothing.
		if (canvas != null) {
			// The unlock sits in finally so the locked canvas is released and posted even if a
			// decode or draw throws.
			try {
				background = BitmapFactory.decodeResource(wallpaper.getResources(), wallpaper.backgrounds[wallpaper.backgroundIndex]);
				if(wallpaper.styleType==1)
				{
					sprite1 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower1);
					sprite2 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower2);
					sprite3 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower3);
					sprite4 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower4);
					sprite5 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower5);
					sprite6 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.flower6);
				}else if(wallpaper.styleType==2)
				{
					sprite1 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble2);
					sprite2 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble3);
					sprite3 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble4);
					sprite4 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble5);
					sprite5 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble6);
					sprite6 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.bubble7);
				}else
				{
					sprite1 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s1);
					sprite2 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s2);
					sprite3 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3);
					sprite4 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s4);
					sprite5 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s5);
					sprite6 = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s6);
				}
				// Stretched to the display size read in the constructor, not the surface size,
				// with filtering turned off.
				Bitmap scaledBackground = Bitmap.createScaledBitmap(background, LiveWallpaper.screenWidth, LiveWallpaper.screenHeight, false);
				canvas.drawBitmap(scaledBackground, 0.0F, 0.0F, null);
				drawLayer1(canvas);
				drawLayer2(canvas);
				drawLayer3(canvas);
				drawLayer4(canvas);
				drawLayer5(canvas);
				drawLayer6(canvas);
			} finally {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
		// Removing before posting keeps at most one frame queued, so a drawFrame from
		// onVisibilityChanged while a frame is pending does not start a second loop.
		handler.removeCallbacks(frameRunnable);
	if (visible)
		handler.postDelayed(frameRunnable, 10);
  }
	

	/**
	 * Moves each of the first count1 items in petals1 down one unit, and drawing multiplies y by
	 * 3, so that is 3 pixels per call. Once y*3 passes screenHeight the item goes back to y 0 at a
	 * fresh random x. With screenHeight 1920, y 640 gives 1920, which is not greater, so it stays;
	 * the next call gives 641, or 1923, and it wraps. The list must hold at least count1 entries.
	 */
	public void updateLayer1() {
		if (wallpaper.petals1.size() > 0) {
			for (int i = 0; i <wallpaper.count1; i++) {
				Petal petal = wallpaper.petals1.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals1.set(i, petal);
			}
		} else {
			// An empty list, at start or after a preference change clears it, is seeded with
			// count1 items at a random x from 0 up to screenWidth and y 0 to 199, which draws at 0
			// to 597 pixels.
			for (int i = 0; i < wallpaper.count1; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals1.add(petal);
			}
		}
	}

	/**
	 * Draws sprite1 with its top-left corner at (x, y*3) for each of the first count1 items. An
	 * empty list draws nothing, so the layer appears only after updateLayer1 has seeded it.
	 */
	public void drawLayer1(Canvas canvas) {
		if (wallpaper.petals1.size() > 0) {
			for (int i = 0; i < wallpaper.count1; i++) {
				Petal petal = wallpaper.petals1.get(i);
				canvas.drawBitmap(sprite1, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	/**
	 * Layers 2 to 6 repeat updateLayer1 and drawLayer1, each with its own list, count and sprite.
	 */
	public void updateLayer2() {
		if (wallpaper.petals2.size() > 0) {
			for (int i = 0; i < wallpaper.count2; i++) {
				Petal petal = wallpaper.petals2.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals2.set(i, petal);
			}
		} else {
			for (int i = 0; i < wallpaper.count2; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals2.add(petal);
			}
		}
	}

	public void drawLayer2(Canvas canvas) {
		if (wallpaper.petals2.size() > 0) {
			for (int i = 0; i < wallpaper.count2; i++) {
				Petal petal = wallpaper.petals2.get(i);
				canvas.drawBitmap(sprite2, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	public void updateLayer3() {
		if (wallpaper.petals3.size() > 0) {

			for (int i = 0; i < wallpaper.count3; i++) {
				Petal petal = wallpaper.petals3.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals3.set(i, petal);
			}
		} else {
			for (int i = 0; i < wallpaper.count3; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals3.add(petal);
			}
		}
	}

	public void drawLayer3(Canvas canvas) {
		if (wallpaper.petals3.size() > 0) {
			for (int i = 0; i < wallpaper.count3; i++) {
				Petal petal = wallpaper.petals3.get(i);
				canvas.drawBitmap(sprite3, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	public void updateLayer4() {
		if (wallpaper.petals4.size() > 0) {
			for (int i = 0; i < wallpaper.count4; i++) {
				Petal petal = wallpaper.petals4.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals4.set(i, petal);
			}
		} else {
			for (int i = 0; i < wallpaper.count4; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals4.add(petal);
			}
		}
	}

	public void drawLayer4(Canvas canvas) {
		if (wallpaper.petals4.size() > 0) {
			for (int i = 0; i < wallpaper.count4; i++) {
				Petal petal = wallpaper.petals4.get(i);
				canvas.drawBitmap(sprite4, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	public void updateLayer5() {
		if (wallpaper.petals5.size() > 0) {
			for (int i = 0; i < wallpaper.count5; i++) {
				Petal petal = wallpaper.petals5.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals5.set(i, petal);
			}
		} else {
			for (int i = 0; i < wallpaper.count5; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals5.add(petal);
			}
		}
	}

	public void drawLayer5(Canvas canvas) {
		if (wallpaper.petals5.size() > 0) {
			for (int i = 0; i < wallpaper.count5; i++) {
				Petal petal = wallpaper.petals5.get(i);
				canvas.drawBitmap(sprite5, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	public void updateLayer6() {
		if (wallpaper.petals6.size() > 0) {
			for (int i = 0; i < wallpaper.count6; i++) {
				Petal petal = wallpaper.petals6.get(i);
				petal.setY(petal.getY() + 1);
				if (petal.getY() * 3 > LiveWallpaper.screenHeight) {
					petal.setY(0);
					petal.setX(new Random().nextFloat() * LiveWallpaper.screenWidth);
				}
				wallpaper.petals6.set(i, petal);
			}
		} else {
			for (int i = 0; i < wallpaper.count6; i++) {
				Petal petal = new Petal(new Random().nextFloat()
						* LiveWallpaper.screenWidth, new Random().nextInt(200));
				wallpaper.petals6.add(petal);
			}
		}
	}

	public void drawLayer6(Canvas canvas) {
		if (wallpaper.petals6.size() > 0) {
			for (int i = 0; i < wallpaper.count6; i++) {
				Petal petal = wallpaper.petals6.get(i);
				canvas.drawBitmap(sprite6, petal.getX(), petal.getY() * 3,
						null);
			}
		}
	}

	public LiveWallpaperEngine(LiveWallpaper liveWallpaper,Resources resources) {

	        // Engine is an inner class of WallpaperService, so its constructor needs the outer
	        // service instance passed this way.
	        liveWallpaper.super();  
	        frameRunnable = new FrameRunnable(this);
	        wallpaper = liveWallpaper;
	        preferences = wallpaper.getSharedPreferences("com.jallalio.livewallpaper", Context.MODE_PRIVATE);  
	        preferences.registerOnSharedPreferenceChangeListener(this);  
	        // A null key matches no branch in onSharedPreferenceChanged, so this call leaves
	        // styleType and touchEnabled as they are.
	        onSharedPreferenceChanged(preferences, null);  
	        WindowManager wm = (WindowManager) wallpaper.getSystemService(Context.WINDOW_SERVICE);  
	        wallpaper.displayMetrics = new DisplayMetrics();  
	        wm.getDefaultDisplay().getMetrics(wallpaper.displayMetrics);  
	        // Stored in static fields on LiveWallpaper, which drawFrame and the layer methods read
	        // for scaling and wrapping.
	        LiveWallpaper.screenWidth = wallpaper.displayMetrics.widthPixels;  
	        LiveWallpaper.screenHeight = wallpaper.displayMetrics.heightPixels;
	}

	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		// Without this, onTouchEvent receives no touches and the background never changes.
		setTouchEventsEnabled(true);
	}

	/**
	 * Cancels any queued frame and undoes the listener registration made in the constructor.
	 */
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(frameRunnable);
		preferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	/**
	 * Only the keys leixing, touch and reset act. leixing is stored as a string and parsed to int
	 * with default "1", so a non-numeric value throws NumberFormatException. Both leixing and
	 * reset clear all six lists, so the layer update methods reseed them on their next call. reset
	 * sets style 1 and touch on in memory only and leaves the stored preferences unchanged.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {  
	     if (key != null) { 
	    	if (key.equals("leixing")) {  
	    		wallpaper.styleType = Integer.parseInt(preferences.getString("leixing", "1")); 
	    		wallpaper.petals1.clear();
	    		wallpaper.petals2.clear();
	    		wallpaper.petals3.clear();
	    		wallpaper.petals4.clear();
	    		wallpaper.petals5.clear();
	    		wallpaper.petals6.clear();     
	    	} 
	         if (key.equals("touch")) {  
	        	 wallpaper.touchEnabled=preferences.getBoolean("touch", true);
	         }  
	         if (key.equals("reset")) {  
	        	 wallpaper.styleType = 1;  
	        	 wallpaper.touchEnabled=true;
	        	 wallpaper.petals1.clear();
	 	    	 wallpaper.petals2.clear();
	 	    	 wallpaper.petals3.clear();
	 	    	 wallpaper.petals4.clear();
	 	    	 wallpaper.petals5.clear();
	 	    	 wallpaper.petals6.clear();  
	         }  
       }  
	}


	public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		super.onSurfaceChanged(surfaceHolder, format, width, height);
		surfaceWidth = width;
		surfaceHeight = height;
	}

	public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
		super.onSurfaceCreated(surfaceHolder);
	}

	/**
	 * With no surface left to lock, the frame loop stops and visible stays false until
	 * onVisibilityChanged sets it again.
	 */
	public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
		super.onSurfaceDestroyed(surfaceHolder);
		visible = false;
		handler.removeCallbacks(frameRunnable);
	}

	/**
	 * Only ACTION_UP counts, and getAction is not masked, so lifting a secondary pointer does not
	 * match. Each counted lift steps backgroundIndex and wraps at the end: with 3 backgrounds it
	 * goes 0, 1, 2, 0. Every touch is still passed to super.
	 */
	public void onTouchEvent(MotionEvent motionEvent) {
		if(wallpaper.touchEnabled){
		switch(motionEvent.getAction()){
			case MotionEvent.ACTION_UP:
				if(wallpaper.backgroundIndex<wallpaper.backgrounds.length-1){
					wallpaper.backgroundIndex++;
				}else{
					wallpaper.backgroundIndex=0;
				}
				break;
			default:
				break;
		}
		}
		super.onTouchEvent(motionEvent);
	}

	/**
	 * Becoming visible draws a frame at once, which restarts the 10 ms repost loop; hiding drops
	 * the pending frame so nothing draws off screen.
	 */
	public void onVisibilityChanged(boolean isVisible) {
		visible = isVisible;
		if (visible) {
			drawFrame();
		} else {
			handler.removeCallbacks(frameRunnable);
		}
	}
	
}
