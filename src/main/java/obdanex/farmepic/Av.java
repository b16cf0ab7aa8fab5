/*
 * A SurfaceView that drives every screen of a tile game, mostly through static state shared with
 * Canvasplay and the page classes. The constructor measures the display once into static layout
 * values: the board height, the gap above it and a bottom strip for an ad. surfaceCreated starts a
 * GameThread and surfaceDestroyed joins it. onDraw picks the home, level or play screen by static
 * flags, then draws settings, the exit dialog and the ad on top. Touches go to at most one page
 * handler by flag priority, then are tested against the ad's rectangle; resetGameLevel
 * reinitialises play state when the resetGameLevel flag is seen in onDraw.
 */
package obdanex.farmepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Av extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Placeholder thread; surfaceCreated and startup replace it with one bound to this view's
	 * holder, and surfaceDestroyed stops whichever is current.
	 */
	GameThread thread = new GameThread();
	Canvas can = new Canvas();
	/**
	 * gameLevel asks this object for the current level, then copies mainGameMatrix into
	 * virtualMatrix.
	 */
	static GameMatrix gm = new GameMatrix();
	
	/**
	 * Bitmap drawn in the ad strip on the last full frame; onTouchEvent tests taps against it, so
	 * it stays null until bitmaps finish loading.
	 */
	Bitmap ad;

	static Context ctx;
	static int timeLeft = 0;
	public static float xspeed;
	static int newx = 0;
	static int newy;
	public static float topgap;
	public static float borderH;
	public static float screenW, screenH;
	static Rect src, des;
	static int levelno = 1;
	public static final int TOTAL_NO_OF_LEVEL = 90;
	/**
	 * With rows 16 and lowerRow 8, board_rect spans from block row lowerRow-8 to rows-8, that is 0
	 * to 8, and mat_height covers lowerRow rows.
	 */
	static int rows = 16;
	static int lowerRow=8;
	public static float addinheight;
	public static float advHeight;
	static int cols = 7;
	static int downX = 0, downY = 0, upX = 0, upY = 0;

	public static int score = 0;

	public static boolean isBoxClicked=false;
	static boolean isResetButton = false;
	static boolean isexitpage = false;
	static boolean backbuttonpress = false;

	static boolean isReset = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean isPageLevel = false;
	static boolean islevelCompleted = false;
	static boolean isLevelFailed = false;
	static boolean isNextBtnPressed = false;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;
	/**
	 * These matrices are sized from rows and cols when the class loads, so changing rows or cols
	 * later does not resize them.
	 */
	public static int[][] virtualMatrix=new int[rows][cols];
	public static int[][] mainGameMatrix=new int[rows][cols];
	public static int[][] gemsTypeMatrix=new int[rows][cols];
	public static float sfy;
	public static float mat_height; 


	public static boolean moveshovelpower=false;
	public static boolean isshovelRealeased = false;
	public static int moveshovelx = -100;
	public static int moveshovely= -100;

	public static boolean movetruckpower=false;
	public static boolean istruckRealeased = false;
	public static int movetruckx = -100;
	public static int movetrucky= -100;

	public static boolean movepluspower=false;
	public static boolean isplusRealeased = false;
	public static int moveplusx = -100;
	public static int moveplusy= -100;

	public static boolean movedogpower=false;
	public static boolean isdogRealeased = false;
	public static int movedogx = -100;
	public static int movedogy= -100;

	public static boolean moveeggpower=false;
	public static boolean iseggRealeased = false;
	public static int moveeggx = -100;
	public static int moveeggy= -100;

	public static int birdcount = 0;

	static Rect board_rect;
	public static Rect shovel_rect,truck_rect;
	public static Rect plus_rect,dog_rect;
	public static Rect egg_rect;
	static Rect pauserect;
	public static SurfaceHolder mSurfaceHolder;
	
	/**
	 * One flag per power-up slot (shovel, truck, plus, dog, egg), set from coin thresholds in
	 * resetGameLevel.
	 */
	public static boolean[] isPowerActive=new boolean[5];			// For Power Ups
	public static boolean soundoff;									// Mute of Sound
	public static boolean settingpage=false;						// Is Setting Page on Screen
	public static boolean ispauseButton=false;						// Boolean is Pause Button Clicked
	public static int indogmurow,indogmucol;						// Position of Dog On Screen						
	public static int ineggmurow,ineggmucol;						// Position of Egg On Screen

	public static boolean isTimeGap = true;							// For Delay On Screen
	public static boolean isUpdate = true;							// For Update On Screen
	public static int inplusmurow,inplusmucol;						// Position of Plus on Screen
	public static int intruckmurow,intruckmucol;					// Position of Truck on Screen
	public static int inshovelmurow,inshovelmucol;					// Position of Shovel on Screen
	
	/**
	 * Worked case: a 480x800 screen at density 1.5 gives advHeight 60, addinheight 30, screenH
	 * 740, borderH 12, xspeed 30, sfy 1, mat_height (456/7)*8 ≈ 521.1 and topgap ≈ 218.9.
	 */
	public Av(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx=context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
		screenW = displaymetrics.widthPixels;
		screenH = displaymetrics.heightPixels;
		Sound.getInstance();
		Sound.initSounds(context);
		Sound.loadSounds();
		sound_ini();

		// 40dp converted to pixels and truncated to a whole number before being stored as a float.
		advHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,
				getResources().getDisplayMetrics());	

		addinheight = advHeight/2;
		ishomepage = true;
		// screenH is reduced only after the raw height has been read; from here on it marks the
		// top of the ad strip, which getDestRectangle fills from screenH to screenH+advHeight.
		screenH = screenH-advHeight;

		borderH = screenW/40;
		xspeed = screenW/16;

		// Widths of exactly 320 or 240 shrink the rows to 80% and add a horizontal offset, extra,
		// that board_rect uses; every other width keeps full scale and no offset.
		if(screenW ==320) {
			sfy = 0.80f;
			extra = 32;
		}else if(screenW ==240) {
			sfy = 0.80f;
			extra =24;
		}else {
			sfy = 1.0f;
			extra =0;
		}

		// Block size is the width inside both borders divided by cols and scaled by sfy; lowerRow
		// such blocks give the board height, and what is left of screenH becomes topgap.
		mat_height = ((screenW-2*borderH)/cols*sfy)*lowerRow;
		topgap = (screenH-mat_height);
		new AnimateLogo(context);

		// Both rectangles cover the full width from the top down to half the gap plus half the ad
		// height (about 139 px in the 480x800 case).
		src = new Rect(0,0,(int)screenW,(int)(topgap/2+addinheight));
		des = new Rect(0,0,(int)screenW,(int)(topgap/2+addinheight));
	}

	HomePage hp = new HomePage();
	Canvasplay cpo = new Canvasplay();
	LevelPage lp = new LevelPage();
	dialogexit deo = new dialogexit();
	BackPress bp = new BackPress();
	SettingPage sp = new SettingPage();

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A fresh thread is made on every surface creation because a Java Thread cannot be started
		// a second time.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();

	}
	@Override
	protected void onDraw(Canvas c) {

		super.onDraw(c);
		try{
			// Until the bitmaps are loaded only the logo animation is drawn, and onTouchEvent
			// ignores input.
			if(AnimateLogo.Bmp_Load_Complete){
				if(ishomepage){
					hp.homepagedraw(c);
				}else if(isPageLevel){
					lp.Level_Canvas(c);
				}else if(isPlayingMode){
					// The flag is cleared before the reset, so the reset runs once, on the drawing
					// path, just before the first play frame is drawn.
					if(resetGameLevel){
						resetGameLevel=false;
						resetGameLevel();
					}
					cpo.canvasPlay(c);
				}

				// Settings and the exit dialog are drawn after the base screen so they appear over
				// it.
				if(settingpage){
					sp.settingpageDraw(c);
				}
				if(isexitpage)
					deo.dialog_Canvas(c);

				// A downloaded bottom image wins; otherwise the locally bundled ad is shown.
				if(Ads.bottomImage!=null){
					ad = Ads.bottomImage;
				}else{
					ad = LoadBitmap.localAd;
				}
				
				c.drawBitmap(ad, getSourceRectangle(ad), getDestRectangle(ad), MainActivity.clear);
			}else{
				AnimateLogo.VLogoShow(c);
			}

		}
		catch(Exception e){
			// Any exception while drawing is logged and the rest of that frame is skipped; the
			// next frame tries again.
			Log.e("Av", "frame failed", e);
		}
	}

	/**
	 * An ad wider than the screen is squeezed to full width; a narrower one keeps its width and is
	 * centred, e.g. 320 px on a 480 px screen spans 80 to 400. The height is always advHeight.
	 */
	private Rect getDestRectangle(Bitmap img) {
		
		if(img.getWidth() > screenW)
		return new Rect(0, (int) screenH, (int) screenW, (int) (screenH+advHeight));
		else
		return new Rect((int) ((screenW-img.getWidth())/2), (int) screenH, (int) ((screenW-img.getWidth())/2+img.getWidth()), (int) (screenH+advHeight));
		
	}

	private Rect getSourceRectangle(Bitmap img) {
		return new Rect(0, 0, img.getWidth(), img.getHeight());

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(AnimateLogo.Bmp_Load_Complete){
			// Hit rectangles are rebuilt from the current bitmap sizes on every touch, before the
			// event is dispatched.
			getRequiredRectangle();
			// Priority is exit dialog, settings, home, level page, back-press dialog, then play;
			// only the first matching handler gets the event.
			if(isexitpage){
				deo.onTouchEvent(event);
			}else if(settingpage){
				sp.settingtouch(event);
			}else if(ishomepage){
				hp.hometouch(event);
			}else if(isPageLevel){
				lp.onTouchEvent(event);
			}else if(backbuttonpress){
				bp.backtouch(event);
			} else if(isPlayingMode){
				cpo.canvasTouch(event);
			}			
			// The ad tap is checked after dispatch whatever screen is shown, only on ACTION_DOWN,
			// and against the ad from the last drawn frame.
			int action = event.getAction();
			if(action == MotionEvent.ACTION_DOWN){
				int x = (int)event.getX();
				int y = (int)event.getY();
				if(ad !=null && getDestRectangle(ad).contains(x, y)){
					Load_Add.BottomAdsClick();
				}
			}
		}
		// Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}
	
public static int extra;	
	public static void getRequiredRectangle() {
		// Horizontally the board runs from borderH+extra for cols blocks; vertically it starts
		// half the top gap plus half the ad height down. Block size comes from
		// LoadBitmap.matblockheight.
		board_rect = new Rect(	(int)(0*LoadBitmap.matblockheight+borderH+extra),	(int)(addinheight+topgap/2+(lowerRow-8)*LoadBitmap.matblockheight),	
				(int)(cols*LoadBitmap.matblockheight+borderH+extra),(int)(addinheight+topgap/2+(rows-8)*LoadBitmap.matblockheight));

		/* Pause Button */
		pauserect = new Rect((int)(screenW*0.875-LoadBitmap.pause.getWidth()/2),(LoadBitmap.header.getHeight() - LoadBitmap.pause.getHeight())/2,(int)(screenW*0.875-LoadBitmap.pause.getWidth()/2+LoadBitmap.pause.getWidth()),(LoadBitmap.header.getHeight() - LoadBitmap.pause.getHeight())/2+LoadBitmap.pause.getHeight());

		// The five power-up icons share header1, which sits at the bottom right ending at screenH:
		// its width is split into five slots of width/5, each icon is centred in its slot and the
		// slot index runs 0 to 4. For header1 400 px wide, a 40 px icon and screenW 480, the
		// shovel starts at x 100 and the truck at 180. Vertically the icon is centred in a
		// header1-height band ending at screenH, and the icon height is used as its width, so the
		// rectangles are square.
		shovel_rect = new Rect((int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*0)),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2),(int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*0))+LoadBitmap.symbol[0].getHeight(),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2+LoadBitmap.symbol[0].getHeight()));
		truck_rect = new Rect((int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*1)),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2),(int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*1))+LoadBitmap.symbol[0].getHeight(),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2+LoadBitmap.symbol[0].getHeight()));
		plus_rect = new Rect((int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*2)),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2),(int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*2))+LoadBitmap.symbol[0].getHeight(),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2+LoadBitmap.symbol[0].getHeight()));
		dog_rect = new Rect((int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*3)),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2),(int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*3))+LoadBitmap.symbol[0].getHeight(),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2+LoadBitmap.symbol[0].getHeight()));
		egg_rect = new Rect((int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*4)),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2),(int)(screenW-LoadBitmap.header1.getWidth()+(LoadBitmap.header1.getWidth()/10-LoadBitmap.symbol[0].getWidth()/2)+((LoadBitmap.header1.getWidth()/5)*4))+LoadBitmap.symbol[0].getHeight(),(int)(screenH-(LoadBitmap.header1.getHeight()+LoadBitmap.symbol[0].getHeight())/2+LoadBitmap.symbol[0].getHeight()));

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Interrupts are ignored and the join is retried, so this callback does not return while
		// the thread may still be drawing on the surface.
		boolean retry = true;
		thread.setRunning(false);
		while(retry){
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	public static void gameLevel(){
	 	// Level 91, one past TOTAL_NO_OF_LEVEL, wraps back to level 1.
	 	if(levelno == 91)
			levelno = 1;     
		gm.levelMatrix(levelno);
		for(int i=0;i<rows;i++){
			for(int j=0;j<cols;j++){
				virtualMatrix[i][j]=mainGameMatrix[i][j];
			}
		}
	}
	public static void nextLevel(){ 
		levelno++;
		// The stored highest level is raised by one only when play moves past it, so replaying an
		// earlier level unlocks nothing.
		if(levelno > MainActivity.gameLevel){
			MainActivity.gameLevel++;
		}
		gameLevel();
	}
	//	to reset all static
	private void resetGameLevel() {
		// gemsTypeMatrix is cleared before the level is loaded and the random board is built; the
		// flags, counters and lists are reset after that.
		for(int i=0;i<rows;i++){
			for(int j=0;j<cols;j++){
				gemsTypeMatrix[i][j]=0;
			}
		}
		gameLevel();
		Canvasplay.CreateRandomMatrix();
		Canvasplay.IncreaseCountForGrass();
		islevelCompleted=false;
		isLevelFailed=false;
		isBoxClicked=false;
		for(int i=0;i<rows;i++){
			for(int j=0;j<cols;j++){
				Canvasplay.moveIndexMatrix[i][j]=0;
			}
		}
		for(int i=0;i<3;i++){
		Canvasplay.starImage[i]=1;
		}
		Canvasplay.canGoFurther=false;
		Canvasplay.failedscounter=0;
		Canvasplay.dialogmovecounter=0;
		Canvasplay.comscounter = 0;
		Canvasplay.leftmov=0;
		
		Canvasplay.previousRow=0;
		Canvasplay.previousCol=0;
		Canvasplay.currentRow=0;
		Canvasplay.currentCol=0;

		Canvasplay.countStar=0;
		Canvasplay.countGap=0;
		Canvasplay.countForColorGem=0;

		Canvasplay.numberOfElementFalls=0;
		Canvasplay.levelScore=0;
		Canvasplay.levelBackStone=0;

		Canvasplay.isGoalScreen=true;

		Canvasplay.isTargetFound=false;
		Canvasplay.canShowTwoGems=false;
		Canvasplay.HorizontalShoot=false;
		Canvasplay.VerticalShoot=false;
		Canvasplay.canCheckForMatching=false;
		Canvasplay.isMoveIndexMatrixSet=false;
		Canvasplay.canCreateNewGems=false;
		Canvasplay.canShowBorder=false;
		Canvasplay.isPreviousMouseClick=false;
		Canvasplay.isCurrentMouseClick=false;
		Canvasplay.isFruitAnimation=false;
		Canvasplay.isReplaced=false;
		Canvasplay.canJump=false;
		Canvasplay.numberJump=false;

		Canvasplay.NewGemsCreation();
		Canvasplay.replaceGem=null;
		Canvasplay.clickedGem=null;
		Canvasplay.showGem1=null;
		Canvasplay.showGem2=null;
		Canvasplay.tempGem=null;

		Canvasplay.gemsToBeDeleted.clear();
		Canvasplay.listOfProjectileStone.clear();
		Canvasplay.HorizontalBullet.clear();
		Canvasplay.VerticalBullet.clear();
		Canvasplay.fruiteAnimation=null;
		Canvasplay.fruitesToAnimate.clear();
		Canvasplay.fruitPointList.clear();
		Canvasplay.listOfDogMovement.clear();
		Canvasplay.colorGemsPosition.clear();
		Canvasplay.colorPointPosition.clear();
		Canvasplay.listOfMovingTreasure.clear();
		Canvasplay.levelcompletecoin.clear();
		Canvasplay.eggList.clear();
		Canvasplay.colorGemSphere.clear();
		Canvasplay.bonusGemsList.clear();

		Canvasplay.starImage[0]=1;
		Canvasplay.starImage[1]=1;
		Canvasplay.starImage[2]=1;

		Canvasplay.colorPattern=1;
		Canvasplay.colorPattern1=1;
		Canvasplay.blockReArranged=0;

		Canvasplay.levelTreasure1=0;
		Canvasplay.levelTreasure2=0;

		Canvasplay.listForTruck.clear();

		Canvasplay.canFinalTry=false;
		Canvasplay.stepSizeIncrease=false;
		Canvasplay.targetScore=0;

		// The target is the sum of all fruit counts plus 20%; for example, counts 10, 10 and 5
		// give 25 + 5 = 30, and stepSize is 100 divided by that target.
		for(int i=0;i<Canvasplay.noOfFruite.length;i++){
			Canvasplay.targetScore+=Canvasplay.noOfFruite[i];
		}
		Canvasplay.targetScore+=(Canvasplay.targetScore*0.2F);
		Canvasplay.stepSize=100/Canvasplay.targetScore;
		Canvasplay.isGameSummaryPage = false;
		Canvasplay.goalScreenX = -LoadBitmap.goalalert.getWidth();;
		Canvasplay.goalScreenCanMove = false;
		
		Canvasplay.leftGap1=(int)borderH;
		Canvasplay.isChangeMatrix = false;
		Canvasplay.showFinalTryText = false;
		Canvasplay.noMoreMatchText = false;
		Canvasplay.scaleBorder = -2;
		Canvasplay.noMoreMatch = false;
		Canvasplay.isRearrangementDone = false;
		Canvasplay.isCreateList = false;	
		Canvasplay.listOfTwoVectors.clear();
		Canvasplay.index=0;

		Canvasplay.moveX = 0;	
		Canvasplay.moveY = 0;	
		Canvasplay.moveXNew = 0;	
		Canvasplay.moveYNew = 1;
		Canvasplay.delay = 0;
		Canvasplay.delay1 = 0;

		Canvasplay.isLevelCompleteScreen =false;
		Canvasplay.isLevelFailedScreen = false;
		Canvasplay.isEarthQuake =false;
		Canvasplay.quakeIndex[0] = 0;
		Canvasplay.quakeIndex[1] = 0;

		ispauseButton=false;
		isUpdate=true;
		Drawtext.ispaused = false;
		isTimeGap=true;
		Canvasplay.canDetectTouch=false;
		Canvasplay.isTouchEnable = true;
		backbuttonpress = false;
		score =0;
		// Slot i is enabled when levelcoin reaches 100*(i+1): 250 coins enables slots 0 and 1 and
		// disables slots 2 to 4. Sound 9 is restarted once for each enabled slot.
		for(int i=0;i<5;i++){
			if(Canvasplay.levelcoin>=(i*100)+100){
				if(isPowerActive[i] != true){
					isPowerActive[i]=true;
				}
				Sound.stopSound(9);
				Sound.playSound(9);
			}else{
				isPowerActive[i]=false;
			}
		}	
	}

	public void cleanUp() { 
		// The switch back to the home page happens while holding the lock on the shared
		// mSurfaceHolder.
		synchronized (mSurfaceHolder) {
			isPlayingMode=false;
			ishomepage=true;
		} 
	}
	
	/**
	 * Only clears the running flag; unlike surfaceDestroyed it does not wait for the thread to
	 * end.
	 */
	public void shutdown(){
		thread.setRunning(false);
	}
	public void startup(){
		// Creates the thread without starting it; surfaceCreated makes its own and starts that
		// one.
		thread = new GameThread(getHolder(),this);
	}
	/**
	 * Silent and vibrate modes mute the sound, normal mode unmutes it, and any other ringer mode
	 * leaves soundoff as it was.
	 */
	private void sound_ini() {
		if(MainActivity.audio.getRingerMode() == MainActivity.audio.RINGER_MODE_SILENT){
			soundoff = true;
		}
		if(MainActivity.audio.getRingerMode()==MainActivity.audio.RINGER_MODE_VIBRATE){
			soundoff = true;
		}
		if(MainActivity.audio.getRingerMode()==MainActivity.audio.RINGER_MODE_NORMAL){
			soundoff = false;
		}
	} 
}
