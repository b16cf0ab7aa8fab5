/*
 * Runs one frame of a match-three grid and handles its touch input. canvasPlay is called once per
 * frame and paints the header, power slots, progress bar and cells from Av.virtualMatrix, with
 * counter badges from Av.gemsTypeMatrix. It then steps the swap animation, the deletion queue,
 * falls planned in moveIndexMatrix and applied by ReArrangeMatrix, bullets, powers, hero-mode
 * shots and end-of-level banners. canvasTouch records a first and a second cell, and FindTarget
 * starts the swap when they are neighbours. Nearly all state is static, so the frame loop and
 * touch code coordinate only through flags such as canDetectTouch, isTargetFound, isReplaced and
 * isMoveIndexMatrixSet. Board row r is drawn (r - 8) cell heights below the top gap, and touch
 * code adds 8 back when it turns pixels into rows.
 */
package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most fields are static, so every instance reads and writes the same board flags and lists. Only
 * frame counters, mover positions and the helper objects belong to one instance.
 */
public class Canvasplay {
	/**
	 * When true, the next drawDog call either picks the dog's next cell from listOfDogMovement or,
	 * if that list is empty, ends the power. It is set on arrival at a cell and by the touch that
	 * releases the dog.
	 */
	private boolean canChangeFinal;
	/**
	 * Counts idle frames before isMatchAvailable may run. After 10 idle frames the scan runs on
	 * every idle frame, until FindTarget sets this back to 0 for the next swap.
	 */
	private int timer;
	/**
	 * True while a dropped power symbol glides back to its slot. While true it blocks the idle
	 * match scan, cell selection and new power drags.
	 */
	private boolean canMovePowerImage;
	/**
	 * Call counter for leafcounter(). indexforleaf advances on every second call.
	 */
	private int leafcounter;
	/**
	 * Shovel sprite frame, 0 to 2. It advances every second drawShovel call, counted by
	 * powerAniFramecounter.
	 */
	private int powerAniFrame;
	private int powerAniFramecounter;
	/**
	 * One-shot sound flags, set when the matching power is released by a touch. canvasPlay clears
	 * each one after restarting its sound, so a release plays the sound once.
	 */
	private boolean dogsound;
	private boolean shovelsound;
	private boolean trucksound;
	private boolean eggsound;
	private boolean plussound;
	/**
	 * Becomes true once gaptime reaches 10. From then on drawAnshuDrop also animates the second
	 * drop, which therefore starts 10 calls after the first.
	 */
	private boolean seconddrop;
	/**
	 * Sprite counters. indexForDog cycles 0 to 7, indexForTruck 0 to 24 and indexForleaf 1 to 10
	 * while a leaf burst plays.
	 */
	private int indexForDog;
	private int indexForTruck;
	private int indexForleaf;
	/**
	 * Bitmaps of the two falling drops. Each stays null until its drop first finishes a fall, and
	 * is then re-picked at random from droparray[0..3] after every fall.
	 */
	private Bitmap tempbitmap,tempbitmap1;
	/**
	 * Counts drawAnshuDrop calls and is only compared with 10.
	 */
	private int gaptime;
	/**
	 * Compared pairwise by AllTreasureFound.
	 */
	public static int levelTreasure1;
	public static int noOfTreasure1;
	public static int levelTreasure2;
	public static int noOfTreasure2;
	/**
	 * Set by ColorGemCode to play one leaf-sprite burst at leafPosition.
	 */
	private boolean ShowLeafAnimation;
	/**
	 * Makes the grass bonus run at most once per move. FindTarget clears it, and the settle step
	 * sets it when it calls IncreaseCountForGrass.
	 */
	private boolean grassIncrease;
	/**
	 * Slot index 0 to 4 of the power symbol being sent back, used both for its bitmap and for its
	 * target slot.
	 */
	private int powerind;
	/**
	 * indexcounter paces indexforcoin, the coin sprite frame 0 to 7 shared by every coin cell
	 * drawn this frame. indexforleaf is the badge leaf frame 0 to 7, advanced by leafcounter.
	 */
	private int indexcounter;
	private int indexforcoin;
	private int indexforleaf;
	/**
	 * Vertical offsets of the two drops inside a full pot cell. They grow by one pixel per
	 * drawAnshuDrop call.
	 */
	private int incy;
	private float incy1;
	/**
	 * Angle in degrees of the hero-mode shot, from atan2 of its step vector.
	 */
	private float heroModeRotation;
	LevelComplete lco = new LevelComplete();
	public static int levelcoin;
	public static float levelScore;
	/**
	 * Used only for the translucent black layer drawn under the back-press buttons.
	 */
	Paint paint = new Paint();
	Paint sim = new Paint();
	BackPress bpo = new BackPress();
	Drawtext dt = new Drawtext();
	Gameanim gao = new Gameanim();
	private LevelFailed lf = new LevelFailed();
	private FontAnimation fnt = new FontAnimation();
	public float left;
	/**
	 * Scratch positions of the current cell in the background tile pass of canvasPlay.
	 */
	public float lefts;
	public float top;
	public float tops;
	/**
	 * Copied from Av once, when the object is built. A later change to Av.borderH or Av.topgap
	 * does not reach this instance. These gaps are the same offsets the touch code subtracts when it
	 * turns pixels into cells, so a cell's drawn position is the inverse of its index calculation.
	 */
	private float leftGap = Av.borderH;
	/**
	 * Half of Av.topgap. It is the y offset added before (row - 8) cell heights, and canvasPlay
	 * reassigns it together with leftGap at the start of each frame.
	 */
	private float upperGap = Av.topgap / 2.0F;
	/**
	 * Step vector shared by every mover. The swap reads the value FindTarget left in it on each
	 * later frame, while the power return, hero shot, dog and reshuffle recompute it before each
	 * step.
	 */
	private Vector2 diff = new Vector2(0,0);
	/**
	 * Truck position, with y in whole-row units (row times cell height, no -8). drawTruck
	 * subtracts 8 rows when it paints.
	 */
	private Vector2 truckCurrent = new Vector2(0,0);
	/**
	 * Dog position and current target, also in whole-row units like truckCurrent.
	 */
	private Vector2 dogStart = new Vector2(0,0);
	private Vector2 dogFinal = new Vector2(0,0);
	/**
	 * Start and end of the glide that returns a power symbol to its slot.
	 */
	private Vector2 powerInitial = new Vector2(0,0);
	private Vector2 powerFinal = new Vector2(0,0);
	/**
	 * Swap step in pixels per frame, and the distance at which an axis snaps to its target.
	 */
	private int speedyf = 20;
	private int speedxf = 20;
	/**
	 * Hero-mode shot position and target. The target is the centre of the chosen cell, and
	 * heroModeShooting is true while the shot is in flight.
	 */
	private Vector2 heroModeCurrent = new Vector2(0, 0);
	private Vector2 heroModeFinal = new Vector2(0, 0);
	private boolean heroModeShooting = false;
	/**
	 * Centre-cell position of the leaf burst, with y in whole-row units (no -8 applied).
	 */
	private Vector2 leafPosition = new Vector2(0, 0);
	/**
	 * Set when the board has settled after a move with nothing left to delete. ReArrangeMentDone
	 * reads it to start the final try, launch hero shots or end the level.
	 */
	public static boolean isRearrangementDone;
	/**
	 * No-match handling runs in two steps. noMoreMatchText shows the message first, then
	 * ShowScreen turns it into noMoreMatch, which makes canvasPlay build a shuffle plan and run
	 * Reshuffle.
	 */
	public static boolean noMoreMatch;
	public static boolean noMoreMatchText;
	public static int myGameMode = 0;
	/**
	 * Swap scratch. tempRow also carries a cell's counter while two counters are exchanged.
	 */
	private int tempRow, tempCol;
	/**
	 * The one idle hint animation, chosen at random by GetIndexForAnimation.
	 */
	public static Animation fruiteAnimation;
	/**
	 * Scratch gem built to run GemsMatching from a single cell.
	 */
	public static Gems tempGem;
	/**
	 * isLevelCompleteScreen and isLevelFailedScreen are set by GameStatus to show the end banner.
	 * isGameSummaryPage is set once that banner and the board have slid away.
	 */
	public static boolean isGameSummaryPage,isLevelCompleteScreen,isLevelFailedScreen;
	/**
	 * Set by BombGemDeletion. While true, canvasPlay cycles quakeIndex every updating frame, and
	 * the settle step clears it.
	 */
	public static boolean isEarthQuake;
	public static float targetScore;
	/**
	 * Fixed at 18 by 7. An index of 18 or more in the first dimension, or 7 or more in the second,
	 * throws ArrayIndexOutOfBoundsException. Per-cell move codes: 0 means no move, -2 marks a blank
	 * already counted in a gap, 10 + gap means fall straight down by gap, 31 means slide down-right
	 * and 21 means slide down-left.
	 */
	public static int[][] moveIndexMatrix = new int[18][7];
	/**
	 * Star flying from the progress bar after a threshold is passed, created by InterSectWithBar.
	 */
	public static Star movingStar,movingTick;
	/**
	 * colorPattern and colorPattern1 hold the run lengths inside GemsMatching and must be 1
	 * between calls. failedscounter and comscounter make the end-of-level reset block run once,
	 * and dialogmovecounter plays the goal-dismiss sound only on the first touch.
	 */
	public static int colorPattern,colorPattern1,failedscounter = 0,comscounter = 0,dialogmovecounter = 0, leftmov = 0;
	public static boolean isGoalScreen = false, isTargetFound = false,canShowTwoGems = false,isChangeMatrix;
	/**
	 * True while the bullets of a row or column blast are in flight.
	 */
	public static boolean HorizontalShoot = false, VerticalShoot = false,canCheckForMatching = false,
			isMoveIndexMatrixSet = false;
	/**
	 * Selection state. canShowBorder and isPreviousMouseClick mean the first cell is chosen, and
	 * isCurrentMouseClick means the second one is. isReplaced marks the second phase of a swap,
	 * after the cell values have been exchanged.
	 */
	public static boolean canCreateNewGems = false, canShowBorder = false, isPreviousMouseClick = false, isCurrentMouseClick = false, isReplaced = false;
	/**
	 * True while drop bullets from createDropGem are in flight. The fall phase and the end checks
	 * wait for it to clear.
	 */
	public static boolean canJump = false;
	/**
	 * True while the bullets from ColorGemCode are in flight. The fall phase in canvasPlay is
	 * skipped until NumberJump clears it.
	 */
	public static boolean numberJump = false;
	/**
	 * Set by ShowScreen after the final-try text. Line and column clears then take any fruit or
	 * coin, and ReArrangeMentDone fires hero shots while moves remain.
	 */
	public static boolean canFinalTry;
	/**
	 * Gate between hero shots and the end of the level. The settle step clears it during the final
	 * try, ReArrangeMentDone sets it when it fires a shot or finds no moves left, and GameStatus
	 * ends the level only while it is true.
	 */
	public static boolean canGoFurther;
	/**
	 * Set by a touch while the goal alert is fully shown. It drives the alert's slide out, then
	 * the board's slide in.
	 */
	public static boolean goalScreenCanMove;
	/**
	 * Makes CreateMoveList run once per reshuffle. Reshuffle clears it when all moves have landed.
	 */
	public static boolean isCreateList;
	public static boolean treasureAvailable;
	/**
	 * Selected cells as board rows, with the +8 row offset already applied.
	 */
	public static int previousRow = 0, previousCol = 0;
	public static int currentRow = 0, currentCol = 0;
	/**
	 * countStar is the number of earned stars (starImage entries equal to 0). countGap is the
	 * running fall distance in SetMoveIndexMatrix.
	 */
	public static int countStar = 0, countGap = 0;
	public static int countForColorGem = 0;
	public static int blockReArranged;
	public static int numberOfBackStones;
	/**
	 * Horizontal offset added to board drawing so the board can slide in after the goal alert and
	 * slide out after the end banner.
	 */
	public static int leftGap1;
	/**
	 * Extra width passed to GemsTypeDraw while noMoreMatch is set.
	 */
	public static int scaleBorder;
	/**
	 * Frame counter cycling 0 to 23 on updating frames.
	 */
	public static int index;
	/**
	 * delay cycles 0 to 3 while no reshuffle is pending. delay1 counts the 50 frames the end
	 * banner stays centred.
	 */
	public static int delay,delay1;
	/**
	 * Fall offsets in pixels. moveX and moveY grow by 10 per frame until ReArrangeMatrix commits
	 * the fall, and GemsTypeDraw multiplies them by each cell's gap.
	 */
	public static int moveX, moveY, moveXNew, moveYNew;
	/**
	 * Master touch switch. GameStatus clears it when a level ends.
	 */
	public static boolean isTouchEnable = true;
	/**
	 * Used by SetMoveIndexMatrix for the number of gems that may still fall across a Nothing cell.
	 */
	public static int numberOfElementFalls = 0;
	public static int levelBackStone = 0;
	/**
	 * The two gems of the current swap, created by canvasTouch and cleared when the swap is
	 * committed or undone.
	 */
	public static Gems replaceGem, clickedGem;
	public static Gems showGem1, showGem2;
	/**
	 * x offset of the goal alert and of the end banner. It runs from minus the alert width up to
	 * Av.screenW.
	 */
	public static int goalScreenX;
	/**
	 * Cell codes stored in Av.virtualMatrix. Much of the code tests digits instead of these names.
	 * value % 10 gives the fruit kind 1..5, or 6 and 7 for the egg forms. value / 10 == 3 marks
	 * the ice family 31..37, and 11..15 are the angry forms. A last digit of 9 covers SunFlower,
	 * its half and full forms and the drop codes. Blank 98 has the same last digit as Coin 8, so
	 * matching code excludes Blank by value.
	 */
	public static final int Gems1 = 1, Gems2 = 2, Gems3 = 3, Gems4 = 4, Gems5 = 5, Nothing = 99, Blank = 98,
			egg = 6,  HalfEgg = 7, sc = 8, Coin = 8, SunFlower = 9,
			AngerGems1 = 11, AngerGems2 = 12, AngerGems3 = 13, AngerGems4 = 14,
			AngerGems5 = 15, Chicken = 17, HalfSunFlower = 19, FullSunFlower = 29,
			Gem1Ice = 31, Gem2Ice = 32, Gem3Ice = 33, Gem4Ice = 34,Gem5Ice = 35,eggIce = 36,HalfEggIce = 37,
			dropfull = 49, dropmid = 59, droplow = 69;
	/**
	 * Collected and required counts for each target slot, in gemsToBeCollected order, compared by
	 * CheckTarget. Both arrays, like tickSprite, hold four entries, so a fifth target slot would
	 * index past them.
	 */
	public static int[] levelFruite = new int[4];
	public static int[] noOfFruite = new int[4];
	/**
	 * ShowScreen counter, counting down from 201 by 3.
	 */
	private int alpha;
	
	/**
	 * Last down or move point, cleared by reset after each event.
	 */
	private int downX;
	private int downY;
	/**
	 * Remaining moves. Each successful swap and each hero shot that lands takes one, never going
	 * below 0.
	 */
	public static int moves;
	/**
	 * True while the final-try text plays. ShowScreen turns it into canFinalTry.
	 */
	public static boolean showFinalTryText;
	/**
	 * Bullets in flight. colorGemsPosition holds drop bullets (see DropJump) and
	 * colorPointPosition holds counter bullets (see NumberJump).
	 */
	public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
	public static ArrayList<Bullet> colorPointPosition = new ArrayList<Bullet>();
	/**
	 * Cells queued for removal. canvasPlay runs the fall-and-refill cycle when this list empties.
	 * Several paths add an off-screen Blank entry only to make that cycle run once more.
	 */
	public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
	/**
	 * Burst particles, drawn and stepped every frame.
	 */
	public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
	/**
	 * Bullets of row and column blasts, stepped while HorizontalShoot or VerticalShoot is true.
	 */
	public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<VerticalBullet> VerticalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
	/**
	 * Target fruit flying to its header slot. While any is in flight, end-of-level and final-try
	 * checks wait.
	 */
	public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
	/**
	 * Cells picked by CreateList for drop bullets, as Vector2 with x = row and y = col.
	 */
	public static ArrayList<Vector2> bonusGemsList = new ArrayList<Vector2>();
	/**
	 * Shuffle targets for CreateMoveList, as Point with x = row and y = col. Each one is used
	 * once.
	 */
	public static ArrayList<Point> bonusPointList = new ArrayList<Point>();
	/**
	 * Three cells of a possible move, gathered by isMatchAvailable and handed to ShowGemsMethod.
	 */
	public static ArrayList<Point> fruitPointList = new ArrayList<Point>();
	/**
	 * Eggs moving toward a match origin. The deletion block in canvasPlay waits until this list is
	 * empty.
	 */
	public static ArrayList<Egg> eggList = new ArrayList<Egg>();
	/**
	 * Grass cells as Point with x = row and y = col. They are drawn under the cells and raise
	 * target counters once per move.
	 */
	public static ArrayList<Point> listOfGrass = new ArrayList<Point>();
	/**
	 * Values that new cells are drawn from. CheckInRandomIndexes also uses it to decide which
	 * cells take part in a shuffle.
	 */
	public static ArrayList<Integer> RandomIndexes = new ArrayList<Integer>();
	/**
	 * Cells the dog still has to visit, as Vector2 with x = row and y = col.
	 */
	public static ArrayList<Vector2> listOfDogMovement=new ArrayList<Vector2>();
	/**
	 * Cells the truck will hit in its row, as Point with x = row and y = col.
	 */
	public static ArrayList<Point> listForTruck=new ArrayList<Point>();
	/**
	 * Hint animations on the three cells of a possible move. DrawGems skips those cells.
	 */
	public static ArrayList<Animation> fruitesToAnimate = new ArrayList<Animation>();
	/**
	 * Planned reshuffle moves, each holding a target cell, a value, a counter and screen start and
	 * end points.
	 */
	public static ArrayList<TempTwoVector> listOfTwoVectors = new ArrayList<TempTwoVector>();
	/**
	 * Coins shown for the level-complete reward, filled once by GameStatus.
	 */
	public static ArrayList<TreasureMove> levelcompletecoin=new ArrayList<TreasureMove>();
	public static boolean isFruitAnimation=false;
	/**
	 * Per target slot: when true, drawProgressBar draws a tick on the slot's box.
	 */
	public static boolean[] tickSprite = new boolean[4];
	/**
	 * Shared random source for spawning, hint choice, hero targets, quake jitter and shuffle
	 * targets.
	 */
	static Random ran = new Random();
	/**
	 * Quake jitter offsets in pixels. quakeIndex[0] alternates 0 and 1, and quakeIndex[1] cycles 0
	 * to 3. Most cell draws pick one of the two at random for each coordinate, so cells shake out
	 * of step with each other.
	 */
	public static int[] quakeIndex = new int[2];
	/**
	 * Doubled once, when the first star is earned (see InterSectWithBar).
	 */
	public static float stepSize;
	public static boolean stepSizeIncrease;
	/**
	 * Board-input gate. Cell selection and the idle match scan run only while it is true, and
	 * every animation path sets it false and restores it when done.
	 */
	public static boolean canDetectTouch;
	private int upX;
	private int upY;
	public static int[] treasureIndex=new int[2];
	public static int[] gemsIndex=new int[5];		//maps a gem type to its natural and angry fruit image
	/**
	 * One entry per star: 1 means not yet earned, 0 means earned. The value also indexes
	 * LoadBitmap.starBitmap when the bar is drawn.
	 */
	public static int[] starImage=new int[3]; 
	public static int[] powerUse=new int[5];
	/**
	 * Target values in slot order. Its size sets the number of header slots, and each slot's x
	 * comes from getLeftFinalPosition.
	 */
	public  static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();


	/**
	 * Paints and advances one frame. While the goal alert is up, only the alert slides. Otherwise
	 * the board is drawn back to front: background tiles, grass, cells, deletions, overlays, a
	 * second background and header pass, holes and borders. Then the swap, fall, hint, bullet,
	 * hero, power and end-of-level logic runs. Most state changes happen only while Av.isUpdate is
	 * true, so a back-press pause freezes the board but still draws it.
	 */
	public void canvasPlay(Canvas c) {

		c.drawBitmap(LoadBitmap.gamebg, 0, 0, MainActivity.clear); // main background
		// Centre strip of the header: the header bitmap scaled to 60 percent of its width and
		// centred. It runs from (header height - Av.borderH) down to Av.topgap / 2 +
		// Av.addinheight.
		c.drawBitmap(LoadBitmap.header, new Rect(0, 0, LoadBitmap.header.getWidth(), LoadBitmap.header.getHeight()),
				new Rect((int) ((Av.screenW - (LoadBitmap.header.getWidth() * 0.6)) / 2),
						(int) (LoadBitmap.header.getHeight() - Av.borderH),
						(int) ((Av.screenW - (LoadBitmap.header.getWidth() * 0.6)) / 2
								+ (LoadBitmap.header.getWidth() * 0.6)),
						(int) (LoadBitmap.header.getHeight() - Av.borderH + (Av.topgap / 2.0F
								+ Av.addinheight - LoadBitmap.header.getHeight()))),
				MainActivity.clear);
		// main header background
		c.drawBitmap(LoadBitmap.header, 0, 0, MainActivity.clear); // main header symbol background
		// Power bar in the bottom-right corner. The coin text plate is centred in the space to its
		// left.
		c.drawBitmap(LoadBitmap.header1, Av.screenW - LoadBitmap.header1.getWidth(),
				Av.screenH - LoadBitmap.header1.getHeight(), MainActivity.clear); // main button background
		c.drawBitmap(LoadBitmap.cointextback,
				(Av.screenW - LoadBitmap.header1.getWidth()) / 2.0F - LoadBitmap.cointextback.getWidth() / 2,
				Av.screenH - LoadBitmap.header1.getHeight() / 2 - LoadBitmap.cointextback.getHeight() / 2,
				MainActivity.clear); // coin text background

		// Coin icon, frame 0 of the coin sheet, drawn as a square 90 percent of the plate's height
		// at 1 percent of the screen width.
		drawImageFromLinearSheet(c, LoadBitmap.coins, 0, (int) ((Av.screenW * 0.01)),
				(int) (Av.screenH - LoadBitmap.header1.getHeight() / 2 - LoadBitmap.cointextback.getHeight()
						* 0.45),
				(int) (LoadBitmap.cointextback.getHeight() * 0.9)); // coin image from sprite sheet

		// Five power slots, each a fifth of header1 wide. Slot i's symbol is centred in its fifth
		// at x = screenW - header1W + header1W/10 - symbolW/2 + i * header1W/5. An active slot
		// first gets gao.powerselect drawn at the same spot.
		for (int i = 0; i <= 4; i++) {
			if (Av.isPowerActive[i]) {
				gao.powerselect(c, Av.screenW - LoadBitmap.header1.getWidth()
						+ ((LoadBitmap.header1.getWidth() / 10) - LoadBitmap.symbol[0].getWidth() / 2)
						+ LoadBitmap.header1.getWidth() / 5 * i,
						Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[0].getHeight()) / 2);
				c.drawBitmap(LoadBitmap.symbol[i],
						Av.screenW - LoadBitmap.header1.getWidth() + (LoadBitmap.header1.getWidth() / 10
								- LoadBitmap.symbol[0].getWidth() / 2) + LoadBitmap.header1.getWidth() / 5 * i,
						Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[0].getHeight()) / 2,
						MainActivity.clear);
			} else {
				c.drawBitmap(LoadBitmap.symbol[i],
						Av.screenW - LoadBitmap.header1.getWidth() + (LoadBitmap.header1.getWidth() / 10
								- LoadBitmap.symbol[0].getWidth() / 2) + LoadBitmap.header1.getWidth() / 5 * i,
						Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[0].getHeight()) / 2,
						MainActivity.clear);
			}
		}

		// Progress bar first, then the level and move text on top of it.
		drawProgressBar(c);
		dt.drawlevelandmovetext(c);

		// Refreshes both gaps from Av each frame, so positions computed below follow the current
		// values. leftGap is truncated to a whole pixel.
		leftGap = (int) Av.borderH;
		upperGap = Av.topgap / 2.0F;

		// The idle hint scan runs only when the board takes input and nothing else is active: no
		// final try, no shuffle, no power being dragged, released or returned, and no dog walk.
		if (canDetectTouch && Av.isUpdate && !canFinalTry && !canShowTwoGems && !noMoreMatch
				&& !Av.moveshovelpower && !Av.movetruckpower && !Av.movepluspower
				&& !Av.movedogpower && !Av.moveeggpower && !Av.isshovelRealeased
				&& !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased
				&& !Av.iseggRealeased && !canMovePowerImage && listOfDogMovement.size() == 0) {
			if (timer < 10)
				timer++;
			else {
				isMatchAvailable();
			}
		}

		if (!isGoalScreen) {
			// Slides the board in after the goal alert leaves. leftGap1 starts at minus the alert
			// width and rises by 20 per frame to goalScreenX. Then the alert is parked off-screen
			// left, touch and the pause button are enabled, and sliding stops.
			if (goalScreenCanMove && !isLevelCompleteScreen && !isLevelFailedScreen) {
				if (leftGap1 < goalScreenX) {
					leftGap1 += 20;
				} else {
					leftGap1 = 0;
					goalScreenX = -LoadBitmap.goalalert.getWidth();
					canDetectTouch = true;
					Av.ispauseButton = true;
					goalScreenCanMove = false;
				}
			}

			// Background tiles for board rows. GameMatrix.border is indexed with a one-cell
			// margin, so board cell (i, j) reads border[i - lowerRow + 1][j + 1]. A border value
			// of 8 draws b2 and 9 draws b1.
			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					lefts = (j * LoadBitmap.matblockheight) + Av.borderH + leftGap1;
					tops = (Av.topgap / 2.0F) + (i - 8) * LoadBitmap.matblockheight;
					if (Av.virtualMatrix[i][j] != 99) {
						if (GameMatrix.border[i - Av.lowerRow + 1][j + 1] == 8) {
							c.drawBitmap(LoadBitmap.b2, Av.extra + lefts + quakeIndex[1],
									Av.addinheight + tops + quakeIndex[1], MainActivity.clear);

						}
						if (GameMatrix.border[i - Av.lowerRow + 1][j + 1] == 9) {
							c.drawBitmap(LoadBitmap.b1, Av.extra + lefts + quakeIndex[1],
									Av.addinheight + tops + quakeIndex[1], MainActivity.clear);
						}

					}
				}
			}

			// Grass under the board cells. Each Point stores the row in x and the column in y,
			// hence the swapped use here.
			for (int i = 0; i < listOfGrass.size(); i++) {
				c.drawBitmap(LoadBitmap.grass,
						Av.extra + quakeIndex[1] + (listOfGrass.get(i).y * LoadBitmap.matblockheight + Av.borderH
								+ leftGap1),
						(listOfGrass.get(i).x - 8) * LoadBitmap.matblockheight + Av.topgap / 2.0F
								+ (quakeIndex[1] + Av.addinheight),
						MainActivity.clear);
			}

			// animation drawing
			indexcounter();
			leafcounter();
			// Leaf burst after a five-in-line: frames 1 to 10 play, then on the frame it switches
			// itself off it draws frame 0 once more.
			if (ShowLeafAnimation) {
				if (indexForleaf < 10) {
					indexForleaf++;
				} else {
					ShowLeafAnimation = false;
					indexForleaf = 0;
				}
				// The burst square is the cell plus h on every side, with h being 6.7 percent of
				// the screen height, so it is centred on the cell. leafPosition.y is in whole-row
				// units, hence the 8-row subtraction.
				int h = (int) (Av.screenH * 0.067);
				drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexForleaf,
						(int) (leafPosition.x - h), (int) (leafPosition.y - 8 * LoadBitmap.matblockheight - h),
						(int) (LoadBitmap.matblockheight + (int) (2.0 * (Av.screenH * 0.067))));

			}

			// Cell pass over every row, including the spawn rows above Av.lowerRow, so gems
			// falling in from there are drawn as they enter. Only values that DrawGems can paint
			// are listed. Ice values are painted here as their fruit and get the ice overlay in
			// the next pass.
			for (int i = 0; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					if (Av.virtualMatrix[i][j] != 99) {
						switch (Av.virtualMatrix[i][j]) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 11:
						case 12:
						case 13:
						case 14:
						case 15:
						case 31:
						case 32:
						case 33:
						case 34:
						case 35:
						case 36:
						case 37:
							DrawGems(c, i, j);
							break;

						}
					}

				}
			}

			// gem destruction
			if (gemsToBeDeleted.size() > 0 && eggList.size() == 0) {
				for (int i = 0; i < gemsToBeDeleted.size(); i++) {
					// Entries marked for deletion are removed while the game is updating. The rest
					// play their animation. The empty-list test below can pass only if these calls
					// took entries out of the list.
					if (gemsToBeDeleted.get(i).canDelete && Av.isUpdate) {
						gemsToBeDeleted.get(i).Deletion();
					} else if (gemsToBeDeleted.get(i).canAnimate || gemsToBeDeleted.get(i).canSpecial) {
						gemsToBeDeleted.get(i).Draw(c);
						if (Av.isUpdate) {
							gemsToBeDeleted.get(i).Animate();
						}
					}
				}
				// While deletions run, the swap is finished and the board must be checked again
				// after the next fall.
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				isReplaced = false;
				canCheckForMatching = true;
				// When the last entry has gone, plan the next fall, straight drops first and then
				// diagonal slides into cells still empty. The plan waits while drop bullets are in
				// flight.
				if (gemsToBeDeleted.size() == 0 && Av.isUpdate && !canJump) {
					SetMoveIndexMatrix();
					SetMoveIndexMatrixForDiagonal();
					isMoveIndexMatrixSet = true;
				}

			}

			// Overlay pass for blockers and ice. Sunflower codes 19, 9 and 29 use sheet frames 3,
			// 5 and 0. Pot codes 49, 59 and 69 use frames 2, 1 and 0, and a full pot also shows
			// falling drops.
			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					if (Av.virtualMatrix[i][j] != 99) {
						switch (Av.virtualMatrix[i][j]) {
						case 19:
							drawImageFromLinearSheet(c, LoadBitmap.sunflower, 3,
									(int) (Av.extra + quakeIndex[ran.nextInt(2)] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[ran.nextInt(2)] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							break;
						case 9:
							drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5,
									(int) (Av.extra + quakeIndex[ran.nextInt(2)] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[ran.nextInt(2)] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							break;
						case 29:
							drawImageFromLinearSheet(c, LoadBitmap.sunflower, 0,
									(int) (Av.extra + quakeIndex[ran.nextInt(2)] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[ran.nextInt(2)] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							break;
						case 49:
							drawImageFromLinearSheet(c, LoadBitmap.potwater, 2,
									(int) (Av.extra + quakeIndex[1] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[1] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							drawAnshuDrop(c, i, j);
							break;
						case 59:
							drawImageFromLinearSheet(c, LoadBitmap.potwater, 1,
									(int) (Av.extra + quakeIndex[1] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[1] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							break;
						case 69:
							drawImageFromLinearSheet(c, LoadBitmap.potwater, 0,
									(int) (Av.extra + quakeIndex[1] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight),
									(int) (Av.addinheight + quakeIndex[1] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight),
									(int) LoadBitmap.matblockheight);
							break;
						case 31:
						case 32:
						case 33:
						case 34:
						case 35:
						case 36:
						case 37:
							c.drawBitmap(LoadBitmap.ice1,
									Av.extra + quakeIndex[ran.nextInt(2)] + leftGap1 + Av.borderH
											+ j * LoadBitmap.matblockheight,
									Av.addinheight + quakeIndex[ran.nextInt(2)] + Av.topgap / 2.0F
											+ (i - 8) * LoadBitmap.matblockheight,
									MainActivity.clear);
							break;
						}
					}
				}
			}

			// Redraws the background region Av.src to Av.des, then the header and progress bar, so
			// these sit above the gems and effects painted so far.
			c.drawBitmap(LoadBitmap.gamebg, Av.src, Av.des, MainActivity.clear);

			c.drawBitmap(LoadBitmap.header, new Rect(0, 0, LoadBitmap.header.getWidth(), LoadBitmap.header.getHeight()),
					new Rect((int) ((Av.screenW - (LoadBitmap.header.getWidth() * 0.6)) / 2),
							(int) (LoadBitmap.header.getHeight() - Av.borderH),
							(int) ((Av.screenW - (LoadBitmap.header.getWidth() * 0.6)) / 2
									+ (LoadBitmap.header.getWidth() * 0.6)),
							(int) (LoadBitmap.header.getHeight() - Av.borderH
									+ (Av.topgap / 2.0F + Av.addinheight - LoadBitmap.header.getHeight()))),
					MainActivity.clear);
			// main header background
			c.drawBitmap(LoadBitmap.header, 0, 0, MainActivity.clear); // main header symbol background

			drawProgressBar(c);
			dt.drawlevelandmovetext(c);

			// Holes in the grid: a Nothing cell gets its own patch of gamebg copied onto itself,
			// hiding anything drawn there. Source and destination rectangles are the same.
			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					if (Av.virtualMatrix[i][j] == 99) {
						c.drawBitmap(LoadBitmap.gamebg,
								new Rect(
										(int) (Av.extra + leftGap + leftGap1 + j * LoadBitmap.matblockheight),
										(int) (Av.addinheight + upperGap + (i - 8) * LoadBitmap.matblockheight),
										(int) (Av.extra + leftGap + leftGap1
												+ (j + 1) * LoadBitmap.matblockheight),
										(int) (Av.addinheight + upperGap
												+ (i - 7) * LoadBitmap.matblockheight)),
								new Rect((int) (Av.extra + leftGap + leftGap1 + j * LoadBitmap.matblockheight),
										(int) (Av.addinheight + upperGap + (i - 8) * LoadBitmap.matblockheight),
										(int) (Av.extra + leftGap + leftGap1
												+ (j + 1) * LoadBitmap.matblockheight),
										(int) (Av.addinheight + upperGap
												+ (i - 7) * LoadBitmap.matblockheight)),
								MainActivity.clear);
					}

				}
			}

			// Border pieces for every board cell, shifted by the slide offset and the quake
			// jitter.
			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					DrawBorder(c, i, j, leftGap + leftGap1 + Av.extra + quakeIndex[1],
							Av.addinheight + upperGap + quakeIndex[1]);
				}
			}

			if (Av.isUpdate) {
				// Swap phase one: the two gems travel toward each other's cells. It starts once
				// FindTarget has set isTargetFound and both gems.
				if (isTargetFound && clickedGem != null && replaceGem != null) {
					if (!isReplaced) {

						// animation clearing
						fruitesToAnimate.clear();
						isFruitAnimation = false;
						fruiteAnimation = null;
						// animation clearing ends

						if (!Vector2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
							// clickedGem adds diff and replaceGem subtracts it, because they move
							// along the same line in opposite directions. Each axis snaps once it
							// is within one step. For neighbours 100 px apart at 20 px per step,
							// four steps leave 20 px, which is not more than 20, so the fifth
							// frame snaps.
							if (Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf) {
								clickedGem.currentPosition.x += diff.x;
							} else if (!(Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf)) {
								clickedGem.currentPosition.x = clickedGem.finalPosition.x;
							}

							if (Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf) {
								clickedGem.currentPosition.y += diff.y;
							} else if (!(Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf)) {
								clickedGem.currentPosition.y = clickedGem.finalPosition.y;
							}
						}

						if (!Vector2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {
							if (Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf) {
								replaceGem.currentPosition.x -= diff.x;
							} else if (!(Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf)) {
								replaceGem.currentPosition.x = replaceGem.finalPosition.x;
							}

							if (Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf) {
								replaceGem.currentPosition.y -= diff.y;
							} else if (!(Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf)) {
								replaceGem.currentPosition.y = replaceGem.finalPosition.y;
							}
						} else {
							tempRow = clickedGem.rowIndex;
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;

							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							Av.virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color;
							Av.virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color;

							// tempRow holds the replaced gem's type
							tempRow = Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];

							Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

							isReplaced = true;

						}
					} else {
						// Swap phase two: each moved gem is matched at its new cell. A match
						// queues cells in gemsToBeDeleted.
						if (clickedGem != null)
							GemsMatching(clickedGem);
						if (replaceGem != null)
							GemsMatching(replaceGem);
						if (gemsToBeDeleted.size() > 0) { // the swap produced a match
							// reset all gems type
							for (int i = 0; i < Av.rows; i++) {
								for (int j = 0; j < Av.cols; j++) {
									Av.gemsTypeMatrix[i][j] = 0;
								}
							}

							for (int i = 0; i < gemsToBeDeleted.size(); i++) {
								// will find all connection points
								checkForGemToBeCollected(gemsToBeDeleted.get(i).rowIndex,
										gemsToBeDeleted.get(i).colIndex);
							}

							isTargetFound = false;
							clickedGem = null;
							replaceGem = null;
							isRearrangementDone = false;
							// One move is spent only when the swap produced a match.
							if (moves > 0) {
								moves--;
							}

						} else {

							// No match, so the swap plays backwards. TypeDisplay draws phase-two
							// gems at finalPosition, so moving each finalPosition toward the other
							// gem's cell carries both gems home.
							if (!Vector2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {
								if (Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf) {
									clickedGem.finalPosition.x -= diff.x;
								} else if (!(Math.abs(
										replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf)) {
									clickedGem.finalPosition.x = replaceGem.currentPosition.x;
								}

								if (Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf) {
									clickedGem.finalPosition.y -= diff.y;
								} else if (!(Math.abs(
										replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf)) {
									clickedGem.finalPosition.y = replaceGem.currentPosition.y;
								}
							}

							if (!Vector2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {
								if (Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf) {
									replaceGem.finalPosition.x += diff.x;
								} else if (!(Math.abs(
										clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf)) {
									replaceGem.finalPosition.x = clickedGem.currentPosition.x;
								}

								if (Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf) {
									replaceGem.finalPosition.y += diff.y;
								} else if (!(Math.abs(
										clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf)) {
									replaceGem.finalPosition.y = clickedGem.currentPosition.y;
								}
							} else {
								// Both have returned. The cell values and counters are written
								// back to their original cells, and input is enabled again.
								if (!Av.soundoff) {
									Sound.stopSound(9);
									Sound.playSound(9);
								}

								isTargetFound = false;
								canDetectTouch = true;
								isReplaced = false;

								Av.virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = replaceGem.Color;
								Av.virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = clickedGem.Color;

								tempRow = Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
								Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

								clickedGem = null;
								replaceGem = null;

							}
						}

					}
				}

				// Fall phase. It is skipped while counter bullets are in flight, so they land on
				// the cells they aimed at.
				if (!numberJump) {

					// Gems fall by raising moveX and moveY 10 px per frame. GemsTypeDraw
					// multiplies the offset by each cell's gap, so all falling gems reach their
					// cells on the same frame. With a 75 px cell, moveY goes 0, 10, ... 70, and at
					// 70 the 5 px left triggers ReArrangeMatrix.
					if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {
						if (LoadBitmap.matblockheight - moveX > 10)
							moveX += 10;
						if (LoadBitmap.matblockheight - moveY > 10)
							moveY += 10;
						else {
							if (!Av.soundoff) {
								Sound.stopSound(4);
								Sound.playSound(4);
							}
							ReArrangeMatrix();

							moveY = 0;
							moveX = 0;
							moveYNew = 0;
						}
					} else if (canCheckForMatching && gemsToBeDeleted.size() == 0) {
						// Nothing is falling or being deleted, so the board has settled. Touch
						// comes back only if the targets are not already met and no blast or drop
						// bullets are flying.
						canCheckForMatching = false;
						if (CheckTarget() && levelScore >= 100) {
							canDetectTouch = false;
						} else if (!VerticalShoot && !HorizontalShoot && !canJump) {
							canDetectTouch = true;
							canCheckForMatching = false;
						}
						// First settle after a move: grass cells add 2 to the counters of the
						// targets on them, and an off-screen Blank entry makes the delete-and-fall
						// cycle run once more. On the next settle grassIncrease is true, so the
						// else branch marks the board done.
						if (!grassIncrease && listOfGrass.size() > 0) {
							grassIncrease = true;
							IncreaseCountForGrass();
							gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1,
									false, false));
						} else {
							// Board done: stop the quake and report to ReArrangeMentDone. During
							// the final try, clearing canGoFurther lets ReArrangeMentDone fire the
							// next hero shot.
							isMoveIndexMatrixSet = false;
							isEarthQuake = false;
							quakeIndex[0] = 0;
							quakeIndex[1] = 0;
							isRearrangementDone = true;
							if (canFinalTry) {
								canGoFurther = false;
							}
						}
					}

				}

			}

			// Hint animations. Finished entries are removed, the others are drawn and stepped, and
			// the flag clears when the list is empty.
			if (isFruitAnimation) {
				for (int i = 0; i < fruitesToAnimate.size(); i++) {
					if (fruitesToAnimate.get(i).candelete) {
						fruitesToAnimate.remove(i);
					} else {
						fruitesToAnimate.get(i).Draw(c);
						if (Av.isUpdate)
							fruitesToAnimate.get(i).Update();
					}
					if (fruitesToAnimate.size() == 0) {
						isFruitAnimation = false;
					}
				}
			}

			// The single idle hint animation, stepped only while updating.
			if (fruiteAnimation != null) {
				fruiteAnimation.Draw(c);
				if (Av.isUpdate)
					fruiteAnimation.Update();
			}

			TreasureMoveDraw(c);

			// Eggs flying to match origins are drawn and stepped on every frame, even while
			// Av.isUpdate is false.
			if (eggList.size() > 0) {
				for (int i = 0; i < eggList.size(); i++) {
					eggList.get(i).eggDraw(c);
					eggList.get(i).eggUpdate();
				}
			}

			// While no back press is shown: on the first no-match frame, build the shuffle plan,
			// then run Reshuffle until every planned move has landed.
			if (!Av.backbuttonpress) {
				if (noMoreMatch || noMoreMatchText) {

					if (noMoreMatch) {
						if (!isCreateList) {
							CreateMoveList();
							isCreateList = true;
						}
						Reshuffle(c);
					}
				} else {
					if (delay < 3) {
						delay++;
					} else {
						delay = 0;
					}
				}
			}

			// Column blast bullets. When the list is empty the blast ends, and an off-screen Blank
			// entry makes the board refill.
			if (VerticalShoot) {
				for (int i = 0; i < VerticalBullet.size(); i++) {
					if (VerticalBullet.get(i) != null) {
						VerticalBullet.get(i).Draw(c);
						if (Av.isUpdate) {
							VerticalBullet.get(i).Update();
							VerticalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
						}
					}
				}
				if (VerticalBullet.size() == 0) {
					VerticalShoot = false;
					gemsToBeDeleted.add(
							new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1, false, false));
				}
			}
			// Row blast bullets, handled the same way as the column bullets above.
			if (HorizontalShoot) {
				for (int i = 0; i < HorizontalBullet.size(); i++) {
					if (HorizontalBullet.get(i) != null) {
						HorizontalBullet.get(i).Draw(c);
						if (Av.isUpdate) {
							HorizontalBullet.get(i).Update();
							HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
						}
					}
				}
				if (HorizontalBullet.size() == 0) {
					HorizontalShoot = false;
					gemsToBeDeleted.add(
							new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1, false, false));
				}
			}

			// Drawing the swapping sequence of Two Gems.
			if (isTargetFound && clickedGem != null && replaceGem != null) {
				// The two swap gems are drawn again here so they sit above the board and its
				// borders.
				if (!isReplaced) {
					TypeDisplay(c, clickedGem, clickedGem.currentPosition);
					TypeDisplay(c, replaceGem, replaceGem.currentPosition);
				} else {
					TypeDisplay(c, replaceGem, replaceGem.finalPosition);
					TypeDisplay(c, clickedGem, clickedGem.finalPosition);
				}
			}

			// End-of-move checks first, then level end detection and the banners.
			ReArrangeMentDone();
			GameStatus(c);
			if (Av.isUpdate) {

				if (index < 23)
					index += 1;
				else
					index = 0;

			}

			// Selector frame on the first chosen cell. It does not follow leftGap1.
			if (canShowBorder) {
				c.drawBitmap(LoadBitmap.selector, previousCol * LoadBitmap.matblockheight + leftGap + Av.extra,
						Av.addinheight + upperGap + (previousRow - 8) * LoadBitmap.matblockheight,
						MainActivity.clear);
			}

			for (int i = 0; i < listOfProjectileStone.size(); i++) {
				listOfProjectileStone.get(i).Draw(c);
				if (Av.isUpdate) {
					listOfProjectileStone.get(i).Update();
				}
			}

			// The earned star is drawn as a square of side 2 * scaling + 15, with its top-left
			// corner at current minus scaling on both axes.
			if (movingStar != null && !isGameSummaryPage) {
				c.drawBitmap(LoadBitmap.starBitmap[0],
						new Rect(0, 0, LoadBitmap.starBitmap[0].getWidth(), LoadBitmap.starBitmap[0].getHeight()),
						new Rect((int) (movingStar.current.x) - (int) (movingStar.scaling),
								(int) (movingStar.current.y - movingStar.scaling),
								(int) (movingStar.current.x) - (int) (movingStar.scaling)
										+ (int) (2 * movingStar.scaling + 15),
								(int) (movingStar.current.y - movingStar.scaling)
										+ (int) (2 * movingStar.scaling + 15)),
						MainActivity.clear);

				if (Av.isUpdate) {

					movingStar.Movement();
				}

			}

			NumberJump(c);
			DropJump(c);
			heromodeDraw(c);

			// Quake jitter: one index alternates 0 and 1, the other cycles 0 to 3, only while
			// updating.
			if (isEarthQuake && Av.isUpdate) {
				if (quakeIndex[0] < 1)
					quakeIndex[0]++;
				else
					quakeIndex[0] = 0;
				if (quakeIndex[1] < 3)
					quakeIndex[1]++;
				else
					quakeIndex[1] = 0;
			}

			// A power being dragged is drawn with its bottom-right corner at the finger, so the
			// finger does not cover it.
			if (Av.moveeggpower) {
				c.drawBitmap(LoadBitmap.symbol[4], Av.moveeggx - LoadBitmap.symbol[4].getWidth(),
						Av.moveeggy - LoadBitmap.symbol[4].getHeight(), MainActivity.clear);
			} else if (Av.moveshovelpower) {
				c.drawBitmap(LoadBitmap.symbol[0], Av.moveshovelx - LoadBitmap.symbol[0].getWidth(),
						Av.moveshovely - LoadBitmap.symbol[0].getHeight(), MainActivity.clear);
			} else if (Av.movetruckpower) {
				c.drawBitmap(LoadBitmap.symbol[1], Av.movetruckx - LoadBitmap.symbol[1].getWidth(),
						Av.movetrucky - LoadBitmap.symbol[1].getHeight(), MainActivity.clear);
			} else if (Av.movepluspower) {
				c.drawBitmap(LoadBitmap.symbol[2], Av.moveplusx - LoadBitmap.symbol[2].getWidth(),
						Av.moveplusy - LoadBitmap.symbol[2].getHeight(), MainActivity.clear);
			} else if (Av.movedogpower) {
				c.drawBitmap(LoadBitmap.symbol[3], Av.movedogx - LoadBitmap.symbol[3].getWidth(),
						Av.movedogy - LoadBitmap.symbol[3].getHeight(), MainActivity.clear);
			}

			// Released power effects. At most one runs per frame, and its sound plays once per
			// release through the one-shot flags.
			if (Av.iseggRealeased) {
				drawEgg(c);
				if (!Av.soundoff) {
					if (eggsound) {
						Sound.stopSound(14);
						Sound.playSound(14);
						eggsound = false;
					}
				}
			} else if (Av.isshovelRealeased) {
				drawShovel(c);
				if (!Av.soundoff) {
					if (shovelsound) {
						Sound.stopSound(17);
						Sound.playSound(17);
						shovelsound = false;
					}
				}
			} else if (Av.istruckRealeased) {
				drawTruck(c);
				if (!Av.soundoff) {
					if (trucksound) {
						Sound.stopSound(11);
						Sound.playSound(11);
						trucksound = false;
					}
				}
			} else if (Av.isplusRealeased) {
				drawPlus(c);
				if (!Av.soundoff) {
					if (plussound) {
						Sound.stopSound(8);
						Sound.playSound(8);
						plussound = false;
					}
				}
			} else if (Av.isdogRealeased) {
				drawDog(c);
				if (!Av.soundoff) {
					if (dogsound) {
						Sound.stopSound(12);
						Sound.playSound(12);
						dogsound = false;
					}
				}
			}
			// Returning power symbol. It moves 35 px per frame along the normalised direction,
			// each axis snapping when nearer than one step. On arrival input is enabled again.
			if (canMovePowerImage) {
				c.drawBitmap(LoadBitmap.symbol[powerind], new Rect(0, 0,
						LoadBitmap.symbol[powerind].getWidth(), LoadBitmap.symbol[powerind].getHeight()),
						new Rect((int) powerInitial.x, (int) powerInitial.y,
								(int) powerInitial.x + LoadBitmap.symbol[powerind].getWidth(),
								(int) powerInitial.y + LoadBitmap.symbol[powerind].getHeight()),
						MainActivity.clear);
				if (Vector2.isTargetReached(powerInitial, powerFinal)) {
					canMovePowerImage = false;
					canDetectTouch = true;
					powerind = 0;
				} else {
					diff.ReturnDiff(powerInitial, powerFinal);
					diff.Normalize();
					diff.x *= 35;
					diff.y *= 35;
					if (Math.abs(powerFinal.x - powerInitial.x) > Math.abs(diff.x)) {
						powerInitial.x += diff.x;
					} else {
						powerInitial.x = powerFinal.x;
					}
					if (Math.abs(powerFinal.y - powerInitial.y) > Math.abs(diff.y)) {
						powerInitial.y += diff.y;
					} else {
						powerInitial.y = powerFinal.y;
					}

				}

			}

		} else {// GOAL Screen
			// Goal alert. It slides in from the left by 30 px per frame until goalScreenX reaches
			// 0, then waits for the touch that sets goalScreenCanMove.
			DrawGoalAlertScreen(c);
			if (goalScreenX < 0) { // it is from -goalalertwidth to left outside the screen

				if (0 - goalScreenX > 30) {
					goalScreenX += 30;
				} else {
					goalScreenX = 0;
				}
			} else {
				// After the touch it slides right by 30 px per frame until it passes Av.screenW.
				// Then the board is placed one alert width to the left, and the non-alert branch
				// slides it in up to the old leftGap1 value kept in goalScreenX.
				if (goalScreenCanMove) {
					if (goalScreenX < Av.screenW) {
						goalScreenX += 30;
					} else {
						goalScreenX = leftGap1;
						leftGap1 = -LoadBitmap.goalalert.getWidth();
						isGoalScreen = false;
					}
				}

			}
		}

		// Summary screens, shown once GameStatus has finished the end banner. The earned stars are
		// counted again on every frame.
		if (Av.islevelCompleted) {

			lco.onlevelcompleted(c);
			countStar = 0;
			for (int i = 0; i < starImage.length; i++) {
				if (starImage[i] == 0)
					countStar++;
			}
		} else if (Av.isLevelFailed) {
			lf.onlevelFailed(c);
		}

		DrawTextDialogue(c);
		// Back press: updates are switched off on every frame while it is shown, the screen is
		// dimmed with alpha 150 black, and the back-press buttons are drawn on top.
		if (Av.backbuttonpress) {
			Av.isUpdate = false;
			paint.setColor(Color.BLACK);
			paint.setAlpha(150);
			c.drawRect(0, 0, Av.screenW, Av.screenH, paint);
			bpo.drawbutton(c);
		}

	}


	/**
	 * Advances the shared coin frame on every second call. The counter is reset when the frame
	 * wraps from 7 to 0, so each frame shows for two calls.
	 */
	public void indexcounter()
	{
		indexcounter++;
		if(indexcounter%2==0)
		{
		indexforcoin++;
		if(indexforcoin>=8)
		{
			indexforcoin=0;	
			indexcounter=0;
		}
		}
	}

	/**
	 * Same two-call pacing for the badge leaf frame indexforleaf, 0 to 7.
	 */
	public void leafcounter()
	{
		leafcounter++;
		if(leafcounter%2==0)
		{
		indexforleaf++;
		if(indexforleaf>=8)
		{
			indexforleaf=0;	
			leafcounter=0;
		}
		}
	}

	
	/**
	 * Flies the hero shot 15 px per frame from the move counter toward its cell, rotated to face
	 * its path. On arrival it spends a move and applies one of four random effects: a row clear, a
	 * column clear, both, or a 3 by 3 bomb.
	 */
	private void heromodeDraw(Canvas c) {
		if (heroModeShooting) {
			diff.ReturnDiff(heroModeCurrent, heroModeFinal);
			diff.Normalize();
			diff.x *= 15;
			diff.y *= 15;

			heroModeRotation = (float) ((Math.atan2(diff.y, diff.x) * 180) / Math.PI);
			// rotateMe turns the bitmap about its own centre and then offsets it by
			// heroModeCurrent, so heroModeCurrent is where the unrotated top-left corner sits.
			c.drawBitmap(LoadBitmap.hmb, rotateMe(
					LoadBitmap.hmb, heroModeCurrent.x,
					heroModeCurrent.y, heroModeRotation), MainActivity.clear);
			if (Vector2.isTargetReached(heroModeCurrent, heroModeFinal)) {
				if (moves > 0) {
					moves--;
				}
				heroModeCurrent.y = heroModeFinal.y;
				int ranShoot = ran.nextInt(4);
				// Pixel to cell. The target is a cell centre, so left margin + col * cell + cell /
				// 2 divided by the cell size gives col + 0.5, which truncates to col. The row gets
				// +8 for the hidden spawn rows.
				int col = (int) ((heroModeCurrent.x - (Av.borderH + Av.extra)) / LoadBitmap.matblockheight);
				int row = (int) ((heroModeCurrent.y - (Av.topgap / 2 + Av.addinheight)) / LoadBitmap.matblockheight);
				row += 8;
				switch (ranShoot) {
				case 0:
					HorizontalGemRowBlast(row, col);
					if (!Av.soundoff) {
						Sound.stopSound(15);
						Sound.playSound(15);
					}
					heroModeShooting = false;
					break;
				case 1:
					VerticalGemColumnBlast(row, col);
					if (!Av.soundoff) {
						Sound.stopSound(15);
						Sound.playSound(15);
					}
					heroModeShooting = false;
					break;
				case 2:
					HorizontalGemRowBlast(row, col);
					VerticalGemColumnBlast(row, col);
					if (!Av.soundoff) {
						Sound.stopSound(15);
						Sound.playSound(15);
					}
					heroModeShooting = false;
					break;
				case 3:
					BombGemDeletion(row, col);
					heroModeShooting = false;
					break;
				}
			} else {
				// Each axis steps toward the target and snaps when within one step, so the shot
				// stops exactly on the target.
				if (Math.abs(heroModeFinal.x - heroModeCurrent.x) > Math.abs(diff.x)) {
					heroModeCurrent.x += diff.x;
				} else {
					heroModeCurrent.x = heroModeFinal.x;
				}
				if (Math.abs(heroModeFinal.y - heroModeCurrent.y) > Math.abs(diff.y)) {
					heroModeCurrent.y += diff.y;
				} else {
					heroModeCurrent.y = heroModeFinal.y;
				}
			}

		}

	}


	/**
	 * Bomb: applies PowerUseTypeCheck to each of the 3 by 3 cells around (row, col). Cells outside
	 * the board rows and columns, holes and blanks are skipped, and the board shakes until it
	 * settles.
	 */
	public void BombGemDeletion(int row, int col) {
		if (!Av.soundoff)
		{
			Sound.stopSound(1);
			 Sound.playSound(1);
		}
		isEarthQuake = true;
		for (int i = row - 1; i <= row + 1; i++) {
			for (int j = col - 1; j <= col + 1; j++) {
				if (i >= Av.lowerRow && i < Av.rows && j >= 0
						&& j < Av.cols
						&& Av.virtualMatrix[i][j] != 99
						&& Av.virtualMatrix[i][j] != 98)
					PowerUseTypeCheck(i, j);
			}
		}

	}


	/**
	 * True only when index is both one of the targets and a plain fruit 1 to 5. A target value of
	 * 9 or 17 therefore never counts here, while isInGemToBeCollected accepts it.
	 */
	public boolean FruitesToCollect(int index) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (index == gemsToBeCollected.get(i)) {
				if(index>=1 && index<=5)
				return true;
			}
		}
		return false;
	}


	/**
	 * Runs on every frame once the board has settled after a move, and picks one of three
	 * outcomes: start the final try, fire the next hero shot, or, with no moves left and nothing
	 * in flight, let GameStatus end the level.
	 */
	private void ReArrangeMentDone() {
		if (isRearrangementDone) {
			
			// Targets met with moves to spare: show the final-try text, lock input and clear the
			// selection.
			if (!showFinalTryText && !canFinalTry && moves > 0
					&& levelScore>=100 && CheckTarget() && !noMoreMatchText
					&& !noMoreMatch&& colorGemsPosition.size() == 0
					&& listOfTwoVectors.size() == 0
					&& listOfMovingTreasure.size() == 0) {
				showFinalTryText = true;
				FontAnimation.startRequested=true;
				isFruitAnimation = false;
				fruitesToAnimate.clear();
				fruiteAnimation = null;
				canDetectTouch = false;
				canShowBorder = false;
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				// Coins (8) are added to the spawn values for the rest of the level, and the spawn
				// rows are refilled at once.
				if (!CheckInRandomIndexes(8)) {
					RandomIndexes.add(8);
				}
				NewGemsCreationForRearrange();
			} else if (canFinalTry && !canGoFurther && moves > 0) {
				canGoFurther = true;
				HeroModeAnimation();
				isRearrangementDone = false;
			} else if (moves == 0 && !noMoreMatchText && !canJump
					&& !numberJump && colorPointPosition.size() == 0
					&& !noMoreMatch && colorGemsPosition.size() == 0
					&& listOfTwoVectors.size() == 0
					&& listOfMovingTreasure.size() == 0
					&& gemsToBeDeleted.size() == 0) {
				// Out of moves and nothing in flight: canGoFurther lets GameStatus decide complete
				// or failed. Input and hints are shut off.
				canGoFurther = true;
				canDetectTouch = false;
				isFruitAnimation = false;
				fruitesToAnimate.clear();
				fruiteAnimation = null;
				canDetectTouch = false;
				canShowBorder = false;
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
			}
		}
	}


	/**
	 * Starts a hero shot at a random cell in rows lowerRow to 2 * lowerRow - 1 whose value ends in
	 * 1 to 5. Other picks retry by recursion until such a cell turns up, so the board must hold
	 * one.
	 */
	private void HeroModeAnimation() {
		if (!heroModeShooting) {
			int row = ran.nextInt(Av.lowerRow) + Av.lowerRow;
			int col = ran.nextInt(Av.cols);
			if (CheckFruite(Av.virtualMatrix[row][col] % 10)) {
				// The shot starts at the move counter text, centred on the text width of the
				// current move count.
				heroModeCurrent = new Vector2(
						(int) (Av.screenW * .12 - Drawtext.lp
								.measureText("" + moves) * 0.5),
						(int) ((LoadBitmap.header.getHeight() / 2) + Av.screenH * .04325));

				// The target is the centre of the chosen cell on screen.
				heroModeFinal = new Vector2(
						Av.extra + leftGap + col
								* LoadBitmap.matblockheight
								+ LoadBitmap.matblockheight / 2, Av.addinheight + upperGap + (row - 8)
										* LoadBitmap.matblockheight
										+ LoadBitmap.matblockheight / 2);

				heroModeShooting = true;
			} else {
				HeroModeAnimation();
			}
		}
	}


	/**
	 * Refills every spawn-row cell. nextInt(6) + 1 gives 1 to 6; 1 to 5 are kept as fruit and 6
	 * becomes a coin, so one cell in six is a coin.
	 */
	private void NewGemsCreationForRearrange() {
		for (int i = 0; i < Av.lowerRow; i++) {
			for (int j = 0; j < Av.cols; j++) {
				int ranN = ran.nextInt(6) + 1;
				if (1 <= ranN && ranN <= 5)
					Av.virtualMatrix[i][j] = ranN;
				else
					Av.virtualMatrix[i][j] = 8;
			}
		}
	}


	/**
	 * True when every slot's collected count has reached its requirement. Slots with a requirement
	 * of 0 always pass, so unused slots set to 0 of 0 do not block it.
	 */
	private boolean CheckTarget() {
		for (int i = 0; i < noOfFruite.length; i++) {
			if (levelFruite[i] < noOfFruite[i]) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Applies a power hit to one cell, taking the first matching case. A target fruit flies to its
	 * header slot, a cell ending in 9 bursts, an egg cracks and matches, ice melts, an angry fruit
	 * calms, and anything else is deleted. Callers keep Nothing (99) away, since it also ends in
	 * 9.
	 */
	private void PowerUseTypeCheck(int previousRow, int previousCol) {
		if (FruitesToCollect(Av.virtualMatrix[previousRow][previousCol])) {
			if (!Av.soundoff)
			{
				Sound.stopSound(2);
				Sound.playSound(2);
			}
			// The treasure's path runs from the cell through points one and two cells up and to
			// the left. It ends at the slot's x, less (cell size - fruit icon width), at 1.351
			// percent of the screen height, carrying the value and the counter plus one.
			listOfMovingTreasure
					.add(new TreasureMove(
							new Vector2(
									Av.extra
											+ Av.borderH
											+ previousCol
											* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2
											+ (previousRow - 8)
											* LoadBitmap.matblockheight),
							new Vector2(
									Av.extra
											+ Av.borderH
											+ (previousCol - 1)
											* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2
											+ (previousRow - 8 - 1)
											* LoadBitmap.matblockheight),
							new Vector2(
									Av.extra
									+ Av.borderH
									+ (previousCol-2) 
									* LoadBitmap.matblockheight,
							Av.addinheight
									+Av.topgap
									/2 
									+ (previousRow - 8 -2)
									* LoadBitmap.matblockheight),
							new Vector2(
									getLeftFinalPosition((Av.virtualMatrix[previousRow][previousCol]))-(int)(LoadBitmap.matblockheight-(int)(Av.screenW*.07291)),
									(int) (Av.screenH*.01351)),
							Av.virtualMatrix[previousRow][previousCol],
							Av.gemsTypeMatrix[previousRow][previousCol] + 1,
							previousRow, previousCol));
			// The cell becomes Blank, and an off-screen Blank entry makes the board refill.
			Av.virtualMatrix[previousRow][previousCol] = 98;
			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
					Av.virtualMatrix[previousRow][previousCol], 0, true,
					false, false, 1f, false, false));

		} else if (Av.virtualMatrix[previousRow][previousCol] % 10 == 9) {
			// Every cell ending in 9 (sunflower and pot codes) is handed to Gems.BurstIceStone,
			// then the board refills.
			Gems.BurstIceStone(previousRow, previousCol);
			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
					98, 0, true,
					false, false, 1f, false, false));

		} else if (Av.virtualMatrix[previousRow][previousCol] == 6) {
			if (!Av.soundoff) {
				Sound.stopSound(14);
				Sound.playSound(14);
			}
			// An egg cracks to a half egg with five shell particles. A match check runs from that
			// cell, so the half egg can complete a line.
			Av.virtualMatrix[previousRow][previousCol] = 7;

			for (int i = 0; i < 5; i++) {
				listOfProjectileStone.add(new ProjectileMotion(
						LoadBitmap.eggburst, (int) (Av.extra
								+ Av.borderH + previousCol
								* LoadBitmap.matblockheight),
						(int) (Av.addinheight + Av.topgap / 2 + (previousRow - 8)
								* LoadBitmap.matblockheight)));
			}
			tempGem = new Gems(new Vector2(Av.extra + leftGap
					+ previousCol * LoadBitmap.matblockheight,
					Av.addinheight + upperGap + previousRow
							* LoadBitmap.matblockheight),
					previousRow,
					previousCol,
					Av.virtualMatrix[previousRow][previousCol] % 10,
					Av.gemsTypeMatrix[previousRow][previousCol], false,
					false, false, 0f, false, false);
			GemsMatching(tempGem);

			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
					98, 0, true,
					false, false, 1f, false, false));

		} else if ((Av.virtualMatrix[previousRow][previousCol] / 10) == 3) {
			if (!Av.soundoff) {
				Sound.stopSound(5);
				Sound.playSound(5);
			}
			// Ice melts to its base value by dropping the tens digit; for example 33 becomes 3.
			// The fruit stays on the board.
			Av.virtualMatrix[previousRow][previousCol] = Av.virtualMatrix[previousRow][previousCol] % 10;
			for (int i = 0; i < 5; i++) {
				listOfProjectileStone.add(new ProjectileMotion(
						LoadBitmap.iceburst, (int) (Av.extra
								+ Av.borderH + previousCol
								* LoadBitmap.matblockheight),
						(int) (Av.addinheight + Av.topgap / 2 + (previousRow - 8)
								* LoadBitmap.matblockheight)));
			}
			canDetectTouch = true;
		} else if (Av.virtualMatrix[previousRow][previousCol] >= 11
				&& Av.virtualMatrix[previousRow][previousCol] <= 15) {
			if (!Av.soundoff) 
			{
				Sound.stopSound(19);
				Sound.playSound(19);
			}
			// Angry 11 to 15 calm to 1 to 5, and the cell stays.
			Av.virtualMatrix[previousRow][previousCol] = Av.virtualMatrix[previousRow][previousCol] % 10;
			canDetectTouch =true;
		
		}else {
			if (!Av.soundoff) {
				Sound.stopSound(7);
				Sound.playSound(7);
			}
			gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap
					+ previousCol * LoadBitmap.matblockheight,
					Av.addinheight + upperGap + (previousRow - 8)
							* LoadBitmap.matblockheight), previousRow,
					previousCol, Av.virtualMatrix[previousRow][previousCol],
					Av.gemsTypeMatrix[previousRow][previousCol], true,
					false, false, 0f, false, false));

		}
	}


	/**
	 * Walks the dog 10 px per frame from cell to cell through listOfDogMovement and hits each cell
	 * on arrival. When the list is empty it charges 400 coins, recomputes the slots and ends the
	 * power.
	 */
	private void drawDog(Canvas c) {
		if (indexForDog < 7) {
			indexForDog++;
		} else {
			indexForDog = 0;
		}
		drawImageFromLinearSheet(c, LoadBitmap.dog, indexForDog,
				(int) dogStart.x, (int) (dogStart.y - 8*LoadBitmap.matblockheight),
				(int) LoadBitmap.matblockheight);
		if (canChangeFinal) {

			if (listOfDogMovement.size() == 0) {
				canChangeFinal = false;
				levelcoin -= 400;
				ActivatePower();
				Av.isdogRealeased = false;
				// Cleared after ActivatePower, so the dog slot stays off until ActivatePower next
				// runs, even with coins to spare.
				Av.isPowerActive[3] = false;
				Av.indogmurow = -100;
				Av.indogmucol = -100;
				canDetectTouch = true;
			} else {
				// The next cell's position in whole-row units: x from the column (y) and y from
				// the row (x).
				dogFinal = new Vector2(
						Av.extra
								+ leftGap
								+ listOfDogMovement.get(0).y
								* LoadBitmap.matblockheight,
						Av.addinheight + upperGap + listOfDogMovement.get(0).x
								* LoadBitmap.matblockheight);
				canChangeFinal = false;
			}
		} else {
			// On arrival the current cell is hit and dropped from the list. The next call picks
			// the following cell.
			if (Vector2.isTargetReached(dogStart, dogFinal)) {
				canChangeFinal = true;
				PowerUseTypeCheck((int) listOfDogMovement.get(0).x,
						(int) listOfDogMovement.get(0).y);
				listOfDogMovement.remove(0);
			} else {
				diff.ReturnDiff(dogStart, dogFinal);
				diff.Normalize();

				diff.x *= 10;
				diff.y *= 10;
				if (Math.abs(dogFinal.x - dogStart.x) > Math.abs(diff.x)) {
					dogStart.x += diff.x;
				} else {
					dogStart.x = dogFinal.x;
				}
				if (Math.abs(dogFinal.y - dogStart.y) > Math.abs(diff.y)) {
					dogStart.y += diff.y;
				} else {
					dogStart.y = dogFinal.y;
				}
			}
		}
	}


	/**
	 * Runs for one frame. Every board cell with the same value as the chosen cell gets +1 on its
	 * counter, wrapping 9 to 0, which hides the badge. Costs 300 coins.
	 */
	private void drawPlus(Canvas c) {
		for (int i = Av.lowerRow; i < Av.rows; i++) {
			for (int j = 0; j < Av.cols; j++) {
				if (Av.virtualMatrix[Av.inplusmurow][Av.inplusmucol] == Av.virtualMatrix[i][j]) {
					Av.gemsTypeMatrix[i][j] = (Av.gemsTypeMatrix[i][j] + 1) % 10;
				}
			}
		}
		Av.isplusRealeased = false;
		Av.isPowerActive[2] = false;
		levelcoin -= 300;
		ActivatePower();

		Av.inplusmurow = -100;
		Av.inplusmucol = -100;

		canDetectTouch = true;
	}


	/**
	 * Drives the truck 10 px per frame across its row from x = -60. It hits each listed cell its
	 * probe overlaps, and once off the right edge it triggers a refill and charges 200 coins.
	 */
	private void drawTruck(Canvas c) {
		if (indexForTruck < 24) {
			indexForTruck++;
		} else {
			indexForTruck = 0;
		}
		// The frame is indexForTruck / 7, so 0..3 over the 25 counter values, with frame 3 shown
		// only for counts 21..24. Each source frame is a square tile as wide as the sheet is high.
		c.drawBitmap(
				LoadBitmap.truck,
				new Rect(
						indexForTruck / 7 * LoadBitmap.truck.getHeight(),
						0,
						indexForTruck / 7 * LoadBitmap.truck.getHeight()
								+ LoadBitmap.truck.getHeight(), LoadBitmap.truck
								.getHeight()), new Rect(
						(int) (truckCurrent.x - 20),
						(int) (truckCurrent.y - 8*LoadBitmap.matblockheight-10),
						(int) (truckCurrent.x + LoadBitmap.matblockheight),
						(int) (LoadBitmap.matblockheight + 10 + truckCurrent.y
								- 8*LoadBitmap.matblockheight)),
				MainActivity.clear);
		truckCurrent.x += 10;
		// A 10 by 10 probe at the truck's top-left is tested against each listed cell's rectangle.
		// Both use whole-row y, so the probe meets every cell in its row as it passes.
		for (int j = 0; j < listForTruck.size(); j++) {
			if (Rect.intersects(
					new Rect((int) truckCurrent.x, (int) truckCurrent.y,
							(int) truckCurrent.x + 10,
							(int) truckCurrent.y + 10),
					new Rect((int) (Av.extra + leftGap + listForTruck
							.get(j).y * LoadBitmap.matblockheight),
							(int) (Av.addinheight + upperGap + listForTruck
									.get(j).x * LoadBitmap.matblockheight),
							(int) (Av.extra + leftGap + listForTruck
									.get(j).y * LoadBitmap.matblockheight + LoadBitmap.matblockheight),
							(int) (Av.addinheight + upperGap + listForTruck
									.get(j).x * LoadBitmap.matblockheight + LoadBitmap.matblockheight)))) {
				PowerUseTypeCheck(listForTruck.get(j).x, listForTruck.get(j).y);
				listForTruck.remove(j);
			}
		}
		if (truckCurrent.x > Av.screenW) {
			Av.istruckRealeased = false;
			Av.isPowerActive[1] = false;

			Av.intruckmurow = -100;
			Av.intruckmucol = -100;

			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98,
					0,true,false, false, 1f, false, false));
			levelcoin -= 200;
			ActivatePower();
		}
	}


	/**
	 * Plays the shovel over the chosen cell for three frames, each held two calls. On the sixth
	 * call it hits the cell, charges 100 coins and ends the power.
	 */
	private void drawShovel(Canvas c) {
		drawImageFromLinearSheet(c, LoadBitmap.shovel, powerAniFrame,
				(int) (Av.extra + Av.inshovelmucol
						* LoadBitmap.matblockheight + Av.borderH + leftGap1),
				(int) (Av.addinheight + Av.topgap / 2 + (Av.inshovelmurow - 8)
						* LoadBitmap.matblockheight),
				(int) LoadBitmap.matblockheight);
		powerAniFramecounter++;
		if (powerAniFramecounter % 2 == 0) {
			powerAniFrame++;
			if (powerAniFrame >= 3) {
				Av.isshovelRealeased = false;
				PowerUseTypeCheck(Av.inshovelmurow, Av.inshovelmucol);
				powerAniFrame = 0;
				Av.isPowerActive[0] = false;
				levelcoin -= 100;
				ActivatePower();

				Av.inshovelmurow = -100;
				Av.inshovelmucol = -100;
			}
		}
	}


	/**
	 * Recomputes every slot from levelcoin. The power effects call it right after deducting their
	 * cost, so slots the remaining coins can no longer pay for turn off.
	 */
	static void ActivatePower() {
		// power j (shovel, truck, plus, dog, egg) needs (j + 1) * 100 coins
		for (int j = 0; j < 5; j++) {
			// Example: with 250 coins, powers 0 and 1 are enabled and 2..4 are disabled. The sound
			// restarts once for each power that turns on.
			if (levelcoin >= (100 + j * 100)) {
				if (Av.isPowerActive[j] == false) {
					Av.isPowerActive[j] = true;
					Sound.stopSound(9);
					Sound.playSound(9);
				}
			} else {
				Av.isPowerActive[j] = false;
			}
		}
	}


	/**
	 * Cracks every egg (6) on the board into a half egg (7) with five particles each, then checks
	 * the whole board for matches. Costs 500 coins. Touch comes back only if nothing matched;
	 * otherwise the deletion cycle runs first.
	 */
	private void drawEgg(Canvas c) {
		for (int k = Av.lowerRow; k < Av.rows; k++) {
			for (int j = 0; j < Av.cols; j++) {
				if (Av.virtualMatrix[k][j] == 6) {
					Av.virtualMatrix[k][j] = 7;
					for (int i = 0; i < 5; i++) {
						listOfProjectileStone.add(new ProjectileMotion(
								LoadBitmap.eggburst,
								(int) (Av.extra + Av.borderH + j
										* LoadBitmap.matblockheight),
								(int) (Av.addinheight + Av.topgap / 2 + (k - 8)
										* LoadBitmap.matblockheight)));
					}
				}
			}
		}
		CheckMatchForAllGems();
		Av.iseggRealeased = false;
		levelcoin -= 500;
		ActivatePower();
		Av.isPowerActive[4] = false;

		Av.ineggmurow = -100;
		Av.ineggmucol = -100;
		if (gemsToBeDeleted.size() <= 0) {
			canDetectTouch = true;
		}

	}

	
	/**
	 * Builds the shuffle plan. Pass one collects every board cell whose value is a spawn value or
	 * 5 as a target. Pass two gives each such cell a random unused target. Source and target sets
	 * are equal in size, so every target is filled exactly once.
	 */
	private void CreateMoveList() {
		for (int i = Av.lowerRow; i < Av.rows; i++) {
			for (int j = 0; j < Av.cols; j++) {
				if (CheckInRandomIndexes(Av.virtualMatrix[i][j])
						|| Av.virtualMatrix[i][j] == 5)
					bonusPointList.add(new Point(i, j));
			}
		}
		for (int i = Av.lowerRow; i < Av.rows; i++) {
			for (int j = 0; j < Av.cols; j++) {
				if (CheckInRandomIndexes(Av.virtualMatrix[i][j])
						|| Av.virtualMatrix[i][j] == 5) {
					FindTargetForFruite(i, j);
				}
			}
		}
	}



	/**
	 * Chooses a random remaining target for (i, j), drawing again while it picks the cell itself
	 * and more than one target is left. The source cell is blanked and its counter cleared until
	 * the move lands.
	 */
	private void FindTargetForFruite(int i,int j)
	{
		int ranNext=ran.nextInt(bonusPointList.size());
		if(i==bonusPointList.get(ranNext).x && j==bonusPointList.get(ranNext).y && bonusPointList.size()>1)
		{
			FindTargetForFruite(i,j);
		}
		else
		{
			listOfTwoVectors.add(new TempTwoVector(bonusPointList.get(ranNext).x,bonusPointList.get(ranNext).y,Av.virtualMatrix[i][j],Av.gemsTypeMatrix[i][j],new Vector2(Av.extra+leftGap +j*LoadBitmap.matblockheight,Av.addinheight+upperGap+ (i-8)*LoadBitmap.matblockheight),new Vector2(Av.extra+leftGap +bonusPointList.get(ranNext).y*LoadBitmap.matblockheight,Av.addinheight+upperGap+ (bonusPointList.get(ranNext).x-8)*LoadBitmap.matblockheight),getBitmapForIndex(Av.virtualMatrix[i][j]),getFrameOnSheet(Av.virtualMatrix[i][j])));
			Av.virtualMatrix[i][j]=98;
			Av.gemsTypeMatrix[i][j]=0;
			bonusPointList.remove(ranNext);
		}
	}

	/**
	 * Sprite frame inside a value's sheet: the half egg (7) uses frame 1 of the chicken sheet, and
	 * everything else uses frame 0.
	 */
	private int getFrameOnSheet(int index)
	{
		switch(index)
		{

		case 7:
			return 1;
		}
		return 0;
	}

	/**
	 * Sheet for a value: plain fruit via gemsIndex, both egg forms share the chicken sheet, coin
	 * has its own sheet, and any other value uses the angry sheet for its last digit.
	 */
	private Bitmap getBitmapForIndex(int index)
	{

		if(index>=1 && index<=5)
			return LoadBitmap.gemarray[gemsIndex[index-1]];
		else if(index==6 || index==7)
			return LoadBitmap.chicken;
		else if(index==8)
			return LoadBitmap.coins;
		else
			return LoadBitmap.angrygemarray[gemsIndex[(index%10)-1]];

	}

	/**
	 * Animates all planned shuffle moves at once. Each tile is drawn from its sheet frame with its
	 * counter badge and stepped at its own speed. On arrival the value and counter are written
	 * into the target cell.
	 */
	private void Reshuffle(Canvas c)
	{
		if(Canvasplay.noMoreMatch)
		{

			for(int i=0;i<listOfTwoVectors.size();i++)
			{
				c.drawBitmap(listOfTwoVectors.get(i).texture,new Rect(listOfTwoVectors.get(i).frameX*listOfTwoVectors.get(i).texture.getHeight(),0,(listOfTwoVectors.get(i).frameX+1)*listOfTwoVectors.get(i).texture.getHeight(),listOfTwoVectors.get(i).texture.getHeight()),new Rect((int)listOfTwoVectors.get(i).current.x,(int)listOfTwoVectors.get(i).current.y,(int)(listOfTwoVectors.get(i).current.x+LoadBitmap.matblockheight),(int)(listOfTwoVectors.get(i).current.y+LoadBitmap.matblockheight)),MainActivity.clear);
				if(listOfTwoVectors.get(i).score>0)
				{

					drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf, (int)(listOfTwoVectors.get(i).current.x-(Av.screenH*0.00675)),(int)(listOfTwoVectors.get(i).current.y-(Av.screenH*0.00675)),(int)(2*(Av.screenH*0.0202)));
					c.drawBitmap(LoadBitmap.numarray[listOfTwoVectors.get(i).score-1],new Rect(0,0,LoadBitmap.numarray[0].getWidth(),LoadBitmap.numarray[0].getHeight()),new Rect((int)listOfTwoVectors.get(i).current.x,(int)listOfTwoVectors.get(i).current.y,(int)(listOfTwoVectors.get(i).current.x+LoadBitmap.matblockheight*0.3077),(int)(listOfTwoVectors.get(i).current.y+LoadBitmap.matblockheight*0.3077)),MainActivity.clear);

				}
				diff.ReturnDiff(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp);
					diff.Normalize();
				diff.x*=listOfTwoVectors.get(i).speed;
				diff.y*=listOfTwoVectors.get(i).speed;;
				if(Vector2.isTargetReached(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp)==true)
				{
					Av.virtualMatrix[listOfTwoVectors.get(i).row][listOfTwoVectors.get(i).col]=listOfTwoVectors.get(i).Index;
					Av.gemsTypeMatrix[listOfTwoVectors.get(i).row][listOfTwoVectors.get(i).col]=listOfTwoVectors.get(i).score;
					// Removing an entry shifts the rest down, so i is stepped back to visit the
					// entry that moved into this index.
					listOfTwoVectors.remove(i);
					i--;
				}
				else
				{
					if(Math.abs(listOfTwoVectors.get(i).finalp.x-listOfTwoVectors.get(i).current.x)>Math.abs(diff.x))
						listOfTwoVectors.get(i).current.x+=diff.x;
					else
						listOfTwoVectors.get(i).current.x=listOfTwoVectors.get(i).finalp.x;
					if(Math.abs(listOfTwoVectors.get(i).finalp.y-listOfTwoVectors.get(i).current.y)>Math.abs(diff.y))
						listOfTwoVectors.get(i).current.y+=diff.y;
					else
						listOfTwoVectors.get(i).current.y=listOfTwoVectors.get(i).finalp.y;
				}


			}



			// All moves landed: updates resume and the whole board is checked for matches. If
			// something matched, input stays off and the deletion cycle refills the board.
			// Otherwise the player can move again.
			if(listOfTwoVectors.size()==0)
			{
				Av.isUpdate=true;
				Canvasplay.noMoreMatch=false;
				Canvasplay.isCreateList=false;
				CheckMatchForAllGems();
				if(Canvasplay.gemsToBeDeleted.size()>0)
				{
					Canvasplay.isMoveIndexMatrixSet=false;
					return;
				}
				Canvasplay.canDetectTouch =true;

			}
		}
	}




	/**
	 * Rotates theta degrees about the bitmap's centre, then translates by (xcenter, ycenter). The
	 * bitmap's centre ends at (xcenter + width/2, ycenter + height/2).
	 */
	public Matrix rotateMe(Bitmap bm,float xcenter,float ycenter,float theta)
	{
		Matrix mtx = new Matrix();
		mtx.postRotate(theta,bm.getWidth()/2,bm.getHeight()/2);
		mtx.postTranslate(xcenter,ycenter);
		return mtx;

	}

	/**
	 * True while any cell still has a fall or slide planned, over every row including the spawn
	 * rows.
	 */
	boolean isChangeInMoveIndexMatrix()
	{
		for(int i=0;i<Av.rows;i++)	
			for(int j=0;j<Av.cols;j++)
				if(moveIndexMatrix[i][j]!=0 && moveIndexMatrix[i][j]!=-2)	//any value other than 0 or -2 counts as a change
					return true;

		return false;
	}


	/**
	 * Two drops fall inside a full pot cell, a third of a cell wide, at a quarter and half of the
	 * cell's width. The counters are per instance, not per cell, so with several full pots each
	 * call advances them again and every pot shows the same drop height.
	 */
	private void drawAnshuDrop(Canvas c, int i, int j)
	{
		gaptime++;

		if(gaptime==10)
			seconddrop=true;

		if(tempbitmap!=null)
			c.drawBitmap(tempbitmap, new Rect(0,0,LoadBitmap.droparray[0].getWidth(),LoadBitmap.droparray[0].getHeight()), new Rect((int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy), (int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+LoadBitmap.matblockheight/3.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy+LoadBitmap.matblockheight/3.0f)),MainActivity.clear);
		// A drop falls one pixel per call until it would pass the cell bottom by its own height,
		// then restarts at the top with a new random drop bitmap.
		if(incy<LoadBitmap.matblockheight-LoadBitmap.droparray[0].getHeight())
			incy++;
		else
		{
			incy=0;
			tempbitmap=LoadBitmap.droparray[ran.nextInt(4)];
		}
		if(seconddrop==true)
		{
			if(tempbitmap1!=null)
				c.drawBitmap(tempbitmap1, new Rect(0,0,LoadBitmap.droparray[0].getWidth(),LoadBitmap.droparray[0].getHeight()), new Rect((int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+2.0f*LoadBitmap.matblockheight/4.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy1), (int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+2.0f*LoadBitmap.matblockheight/4.0f+LoadBitmap.matblockheight/3.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy1+LoadBitmap.matblockheight/3.0f)),MainActivity.clear);
			
			if(incy1<LoadBitmap.matblockheight-LoadBitmap.droparray[0].getHeight())
				incy1++;
			else
				{
				incy1=0;
					tempbitmap1=LoadBitmap.droparray[ran.nextInt(4)];
				}
		}
	}

	/**
	 * Total width of the target strip. Each slot is a headbox, a fruit icon 7.291 percent of the
	 * screen wide and a dotted line. With a 1000 px screen, a 50 px headbox and a 20 px line, each
	 * slot is 72 + 50 + 20 = 142 px, so three slots take 426 px. An empty target list gives 0.
	 */
	public static int ReturnYellowBoxWidth()
	{
		int width=0;
		int fruitwidth=(int)(Av.screenW*0.07291);
		for(int i=0;i<gemsToBeCollected.size();i++)
		{
			width+=LoadBitmap.headbox.getWidth()+fruitwidth+LoadBitmap.dottedline.getWidth();
		}
		return width;
	}

	/**
	 * Header content: a target slot strip centred by ReturnYellowBoxWidth, the score bar and three
	 * star markers.
	 */
	private void drawProgressBar(Canvas c)
	{
		c.drawBitmap(LoadBitmap.headerup,(Av.screenW-LoadBitmap.headerup.getWidth())/2.0f, 0, MainActivity.clear);
		int xplace=(((int)Av.screenW-ReturnYellowBoxWidth())/2)+(int)(Av.screenW*0.0104);
		int fruitwidth=(int)(Av.screenW*0.07291);
		// Per slot: fruit icon, count box, a tick once the slot is done, a dotted separator
		// between slots (none after the last), and collected/required text. Target 17 uses chicken
		// frame 2 and 9 uses sunflower frame 5.
		for(int i=0;i<gemsToBeCollected.size();i++)
		{
			if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<= 5)
			{
				c.drawBitmap(LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]],new Rect(0,0,LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getWidth()/getframecount(gemsIndex[gemsToBeCollected.get(i)-1]),LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getHeight()),new Rect(xplace,(int)(Av.screenH*0.01351),xplace+fruitwidth,(int)(Av.screenH*0.01351)+fruitwidth),MainActivity.clear);
			}
			else if(gemsToBeCollected.get(i)==17)
			{
				drawImageFromLinearSheet(c, LoadBitmap.chicken, 2, xplace, (int)(Av.screenH*0.01351), fruitwidth);
			}
			else if(gemsToBeCollected.get(i)==9)
			{
				drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5, xplace, (int)(Av.screenH*0.01351), fruitwidth);
			}
			c.drawBitmap(LoadBitmap.headbox, new Rect(0,0,LoadBitmap.headbox.getWidth(),LoadBitmap.headbox.getHeight()),new Rect(xplace+fruitwidth,(int)(Av.screenH*0.01756),xplace+fruitwidth+LoadBitmap.headbox.getWidth(),(int)(Av.screenH*0.01756)+LoadBitmap.headbox.getHeight()),MainActivity.clear);

			if(tickSprite[i]==true)
				c.drawBitmap(LoadBitmap.right, new Rect(0,0,LoadBitmap.right.getWidth(),LoadBitmap.right.getHeight()), new Rect(xplace+fruitwidth+((LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2),(int)(Av.screenH*0.02432),(xplace+fruitwidth)+((LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2)+LoadBitmap.right.getWidth(),(int)(Av.screenH*0.02432)+LoadBitmap.right.getHeight()),MainActivity.clear);

			if(i<gemsToBeCollected.size()-1)
				c.drawBitmap(LoadBitmap.dottedline, new Rect(0,0,LoadBitmap.dottedline.getWidth(),LoadBitmap.dottedline.getHeight()), new Rect(xplace+fruitwidth+LoadBitmap.headbox.getWidth() , (int)(Av.screenH*0.01351),xplace+fruitwidth+LoadBitmap.headbox.getWidth()+LoadBitmap.dottedline.getWidth(),(int)(Av.screenH*0.01351)+LoadBitmap.dottedline.getHeight()),MainActivity.clear);
			// The count text is drawn twice, once with each paint, at screen height / 35. Both
			// paints are then set back to height / 25, the size other text on the frame expects.
			Drawtext.lp.setTextSize(Av.screenH/35.0f);
			Drawtext.wslp.setTextSize(Av.screenH/35.0f);
			c.drawText(levelFruite[i]+"/"+noOfFruite[i],(int)(xplace-(Drawtext.lp.measureText(levelFruite[i]+"/"+noOfFruite[i])*0.5)+(fruitwidth/2)) , (int)((LoadBitmap.header.getHeight()*0.55)+(Av.screenH*0.00945)), Drawtext.lp);
			c.drawText(levelFruite[i]+"/"+noOfFruite[i],(int)(xplace-(Drawtext.wslp.measureText(levelFruite[i]+"/"+noOfFruite[i])*0.5)+(fruitwidth/2)) , (int)((LoadBitmap.header.getHeight()*0.55)+(Av.screenH*0.00945)), Drawtext.wslp);
			Drawtext.lp.setTextSize(Av.screenH/25.0f);
			Drawtext.wslp.setTextSize(Av.screenH/25.0f);
			xplace+=LoadBitmap.headbox.getWidth()+fruitwidth+LoadBitmap.dottedline.getWidth();
		}
		c.drawBitmap(LoadBitmap.loadback,(Av.screenW-LoadBitmap.loadback.getWidth())/2f, (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.2238f), MainActivity.clear);
		// The score fill is levelScore pixels wide, starting about 2 percent of the screen width
		// in from the bar's left, and capped at 0.6 * screenW - 4.166 percent of screenW. With
		// 1000 px that cap is 600 - 41 = 559.
		if(levelScore<Av.screenW*0.6-(int)(Av.screenW*0.04166))
		{
			Rect r=new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f)+(int)(Av.screenW*0.04166/2),(int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f), (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(int)(Av.screenW*0.04166/2)+levelScore), (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f+(int)(LoadBitmap.header.getHeight()*0.16f)));
			c.drawRect(r,TreasureMove.getPaint(1));
		}
		else
		if(levelScore>=Av.screenW*0.6-(int)(Av.screenW*0.04166))
		{
			Rect r=new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f)+(int)(Av.screenW*0.04166/2),(int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f), (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(int)(Av.screenW*0.04166/2)+(Av.screenW*0.6-(int)(Av.screenW*0.04166))), (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f+(int)(LoadBitmap.header.getHeight()*0.16f)));
			c.drawRect(r,TreasureMove.getPaint(1));
		}
		// Star i sits at (i + 1) thirds of (0.6 * screenW - 2.083 percent of screenW) from the
		// bar's left, centred by half the bar height. InterSectWithBar uses the same positions.
		for(int i=0;i<3;i++)
		{
			c.drawBitmap(LoadBitmap.starBitmap[starImage[i]],new Rect(0,0,LoadBitmap.starBitmap[0].getWidth(),LoadBitmap.starBitmap[0].getHeight()),new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(i+1)*((Av.screenW*0.6-(int)(Av.screenW*0.02083))/3)-LoadBitmap.loadback.getHeight()/2),(int)(LoadBitmap.header.getHeight()*0.6603f),(int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(i+1)*((Av.screenW*0.6-(int)(Av.screenW*0.02083))/3)-LoadBitmap.loadback.getHeight()/2)+LoadBitmap.loadback.getHeight(),(int)(LoadBitmap.header.getHeight()*0.6603f)+LoadBitmap.loadback.getHeight()),MainActivity.clear);
		}
	}

	/**
	 * Sheets hold square frames side by side, each as wide as the sheet is high. Frame n starts at
	 * n * height; for a 500 by 100 sheet, frame 2 covers x 200 to 300. The frame is drawn as a
	 * square of side destinationheight.
	 */
	public static void drawImageFromLinearSheet(Canvas c, Bitmap SpriteSheet,int initialframe,int left, int top,int destinationheight)
	{
		c.drawBitmap(SpriteSheet, new Rect(SpriteSheet.getHeight()*initialframe,0,SpriteSheet.getHeight()*(initialframe+1),SpriteSheet.getHeight()),new Rect(left, top, left+destinationheight, top+destinationheight),MainActivity.clear);
	}



	/**
	 * Fills each Blank in the spawn rows with a random spawn value. At most one angry value from
	 * 11 to 14 is kept per call, and later ones are stored calm by dropping the tens digit.
	 * RandomIndexes must not be empty when a Blank exists, because nextInt(0) throws.
	 */
	public static void NewGemsCreation()
	{
		int maxnumber=0;
		for(int i=0;i<Av.lowerRow;i++)
		{

			for(int j=0;j<Av.cols;j++)
			{
				if(Av.virtualMatrix[i][j]==98)
				{
					int ranN=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
					// The check is ranN < 15, so a drawn 15 is stored unchanged and not counted.
					if(ranN>=11 && ranN<15)
					{
						if(maxnumber<1)
						{
							maxnumber++;
							Av.virtualMatrix[i][j] = ranN;
						}
						else
						{
							Av.virtualMatrix[i][j] = ranN%10;
						}
					}
					else
					{
						Av.virtualMatrix[i][j] =ranN;
					}

					Av.gemsTypeMatrix[i][j]=0;
				}
			}
		}
	}


    /**
     * Applies the planned fall, then refills the spawn rows and checks the whole board. With no
     * match, the next fall is planned at once, for example a slide that only opens after a
     * straight drop.
     */
    void ReArrangeMatrix() {
        // Bottom-up order matters: a lower gem leaves its cell, which becomes Blank, before a
        // higher gem lands there.
        for (int row = Av.rows-1; row >=0 ; row--) {
            for (int col = 0; col < Av.cols; col++) {
                // Only cells whose value ends in 1 to 7, or exactly 8, are moved. Every code is
                // reset to 0 after its cell is processed.
                if (moveIndexMatrix[row][col] != 0 && moveIndexMatrix[row][col] != -2) {
                    // Moving the element down by its gap value and updating the matrices
                    if (Av.virtualMatrix[row][col] % 10 == 1 || Av.virtualMatrix[row][col] % 10 == 2 || Av.virtualMatrix[row][col] % 10 == 3 || Av.virtualMatrix[row][col] % 10 == 4
                            || Av.virtualMatrix[row][col] % 10 == 5 || Av.virtualMatrix[row][col] % 10 == 6 || Av.virtualMatrix[row][col] % 10 == 7
                            || Av.virtualMatrix[row][col] == 8) {
                        // 31 lands one cell down-right and 21 one cell down-left, each only if
                        // that cell is Blank.
                        if (moveIndexMatrix[row][col] == 31) {
                            if (Av.virtualMatrix[row + 1][col + 1] == 98) {
                                Av.virtualMatrix[row + 1][col + 1] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[row + 1][col + 1] = Av.gemsTypeMatrix[row][col];
                            }
                        } else if (moveIndexMatrix[row][col] == 21) {
                            if (Av.virtualMatrix[row + 1][col - 1] == 98) {
                                Av.virtualMatrix[row + 1][col - 1] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[row + 1][col - 1] = Av.gemsTypeMatrix[row][col];
                            }
                        } else if (moveIndexMatrix[row][col] == 20) {
                            // A 10-cell drop is coded 20, whose last digit is 0, so it has its own
                            // branch.
                            if (Av.virtualMatrix[row + 10][col] == 98) {
                                Av.virtualMatrix[row + 10][col] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[row + 10][col] = Av.gemsTypeMatrix[row][col];
                            }
                        } else {
                            // Straight drop by the last digit of the code: code 13 at row 9 moves
                            // the gem to row 12.
                            if (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] == 98) {
                                Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[(moveIndexMatrix[row][col] % 10) + row][col] = Av.gemsTypeMatrix[row][col];
                            }
                        }
                        Av.gemsTypeMatrix[row][col] = 0;
                        Av.virtualMatrix[row][col] = 98; // Setting to Blank
                    }
                }
                moveIndexMatrix[row][col] = 0;
            }
        }
        NewGemsCreation();
        CheckMatchForAllGems();//Checking Matching just after the falling of element

        if (gemsToBeDeleted.size() > 0) { // if gems are there for deletion then do not set the moveIndexmatrix
            isMoveIndexMatrixSet = false;
        } else { // else set the moveIndexmatrix for new falling operation
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
        }
    }


    /**
     * Plans straight drops for every column from the bottom up. For each Blank not yet counted, it
     * walks upward, adding further Blanks to the gap and giving each gem above the code 10 + gap,
     * until a blocker (last digit 9 or an ice value) stops the walk. Cells that already have a
     * code are skipped.
     */
    void SetMoveIndexMatrix() {
        for (int row = Av.rows - 1; row >= 0; row--) {
            for (int col = 0; col < Av.cols; col++) {
                if (Av.virtualMatrix[row][col] == 98)  {
                    if (moveIndexMatrix[row][col] != -2) {
                        // Example: rows 10 A, 11 Blank, 12 Blank. From row 12, row 11 is marked -2
                        // and the gap becomes 2, so A gets 12 and falls two cells. Row 11 is
                        // skipped later because it is marked -2.
                        countGap = 1;
                        for (int i = row - 1; i >= 0; i--) {
                            if (Av.virtualMatrix[i][col] != 99) {
                                if (moveIndexMatrix[i][col] == 0) {
                                    if (Av.virtualMatrix[i][col] == 98) {
                                        moveIndexMatrix[i][col] = -2;
                                        countGap++;
                                    }
                                    else if ((Av.virtualMatrix[i][col] % 10) == 9 || ((Av.virtualMatrix[i][col]) / 10) == 3)
                                        break;
                                    else
                                        moveIndexMatrix[i][col] = 10 + countGap;
                                }
                            } else if (moveIndexMatrix[i][col] != -2) {
                                // Crossing a hole (Nothing): only as many gems as the gaps counted
                                // so far get a jump, and that jump also counts the hole and any
                                // further holes or Blanks above it. The walk then starts a fresh
                                // count.
                                numberOfElementFalls = countGap;
                                countGap++;
                                for (int j = i - 1; j >= 0; j--) {
                                    if (Av.virtualMatrix[j][col] == 99 || (Av.virtualMatrix[j][col] == 98)) {
                                        moveIndexMatrix[j][col] = -2;
                                        countGap++;
                                    }
                                     else if (((Av.virtualMatrix[j][col] % 10) == 9) || ((Av.virtualMatrix[j][col] / 10) == 3)) break;
                                    else
                                        {
                                            moveIndexMatrix[j][col] = 10 + countGap;
                                            numberOfElementFalls--;
                                            if(numberOfElementFalls==0) {
                                                countGap=1;
                                                break;
                                            }
                                        }

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Plans diagonal slides for board gems that have no code yet. A gem slides down-right (31), or
     * failing that down-left (21), into a Blank whose straight refill is blocked. The rules stop
     * two gems from targeting the same cell.
     */
    void SetMoveIndexMatrixForDiagonal() {
        for (int row = Av.lowerRow; row < Av.rows ; row++) {
            for (int col = 0; col < Av.cols; col++) {
                // Only movable elements that are not yet set to move
                if (moveIndexMatrix[row][col] == 0 && (Av.virtualMatrix[row][col] % 10 == 2 || Av.virtualMatrix[row][col] % 10 == 3 || Av.virtualMatrix[row][col] % 10 == 4 || Av.virtualMatrix[row][col] % 10 == 1 || Av.virtualMatrix[row][col] % 10 == 5 || Av.virtualMatrix[row][col] % 10 == 6 || Av.virtualMatrix[row][col] % 10 == 7 || Av.virtualMatrix[row][col] == 8) && Av.virtualMatrix[row][col] / 10 != 3) {
                    // Right slide: the side neighbour must be a blocker, Blank or hole, and the
                    // cell below it Blank. IsStoneInCOl then requires a blocker at or above that
                    // neighbour, so a straight fall cannot fill the cell.
                    if (col + 1 < Av.cols && row + 1 < Av.rows && ((Av.virtualMatrix[row][col + 1] / 10) == 3 || Av.virtualMatrix[row][col + 1] == 9 || Av.virtualMatrix[row][col + 1] == 29 || Av.virtualMatrix[row][col + 1] == 19 || Av.virtualMatrix[row][col + 1] == 69 || Av.virtualMatrix[row][col + 1] == 59 || Av.virtualMatrix[row][col + 1] == 49 || (Av.virtualMatrix[row][col + 1]) == 98||Av.virtualMatrix[row][col + 1]==99) && (Av.virtualMatrix[row + 1][col + 1]) == 98) {
                        {
                            // It also requires that no straight fall is planned above in the
                            // target column and no slide above in this column.
                            if(IsStoneInCOl(row+1,col+1) && !IsSetMoveInNextCOl(row,col+1) && !IsDiagonalInCOl(row,col))
                                moveIndexMatrix[row][col] = 31;
                        }
                    } else if (col - 1 >= 0 && row + 1 < Av.rows&& ((Av.virtualMatrix[row][col - 1] / 10) == 3 || Av.virtualMatrix[row][(col - 1)] == 9 || Av.virtualMatrix[row][(col - 1)] == 29 || Av.virtualMatrix[row][(col - 1)] == 19 || Av.virtualMatrix[row][(col - 1)] == 69 || Av.virtualMatrix[row][(col - 1)] == 59 || Av.virtualMatrix[row][(col - 1)] == 49 || (Av.virtualMatrix[row][col - 1]) == 98||Av.virtualMatrix[row][col - 1]==99) && (Av.virtualMatrix[row + 1][col - 1]) == 98 && (col - 2 < 0|| moveIndexMatrix[row][col-2]!=31) ) {
                        // Left slide: the same checks to the left. The gem two columns left must
                        // not already slide right, because that slide lands in the same cell.
                        if(IsStoneInCOl(row+1,col-1) && !IsDiagonalInCOl(row,col) && !IsSetMoveInNextCOl(row,col-1))
                            moveIndexMatrix[row][col] = 21;
                    }
                }
            }
        }
    }


    /**
     * Runs GemsMatching from every board cell that can match and is not already queued. The
     * scratch gem carries the last digit, so angry forms match their calm fruit.
     */
    void CheckMatchForAllGems() {
            for (int row = Av.lowerRow; row < Av.rows; row++) {
                for (int col = 0; col < Av.cols; col++) {
                    if (CheckIndex(row, col)) {

                        if (Av.virtualMatrix[row][col] / 10 != 3 && !(CheckGemInDeletionList(row, col))) {
                            tempGem = new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + row * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col] % 10, Av.gemsTypeMatrix[row][col], false, false, false, 0f, false,  false);
                            //Starting the Checking Of Gems Row and column wise
                            GemsMatching(tempGem);
                        }
                    }
                }
            }
    }


    /**
     * True when any straight or diagonal move is planned above row in col, over board rows only.
     */
    boolean IsSetMoveInNextCOl(int row, int col) {
        for (int i = row - 1; i >= Av.lowerRow; i--) {
            if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
                return true;
            }
        }
        return false;
    }


    /**
     * True when a diagonal slide is planned above row in col.
     */
    boolean IsDiagonalInCOl(int row, int col) {
        for (int i = row - 1; i >= Av.lowerRow; i--) {
            if (moveIndexMatrix[i][col] == 31 || moveIndexMatrix[i][col] == 21) {
                return true;
            }
        }
        return false;
    }


    /**
     * True when any cell from row - 1 up to row 0 holds a blocker: ice, a sunflower or a pot.
     */
    boolean IsStoneInCOl(int row, int col) {
        for (int i = row - 1; i >= 0; i--) {
            if (Av.virtualMatrix[i][col] / 10 == 3 || Av.virtualMatrix[i][col] == 9 || Av.virtualMatrix[i][col] == 19 || Av.virtualMatrix[i][col] == 29 || Av.virtualMatrix[i][col] == 69 || Av.virtualMatrix[i][col] == 59 || Av.virtualMatrix[i][col] == 49) {
                return true;
            }
        }
        return false;
    }


    /**
     * Position of the queued deletion at (row, col), or -1 when absent. The blast methods call it
     * only after CheckGemInDeletionList found the cell.
     */
    private int ReturnIndexOfGem(int row, int col) {
        for (int i = 0; i < gemsToBeDeleted.size(); i++) {
            if (row == gemsToBeDeleted.get(i).rowIndex && col == gemsToBeDeleted.get(i).colIndex)
                return i;
        }
        return -1;
    }


    /**
     * Queues every collectable element in the column, skipping blockers, cells a treasure is
     * moving through and cells already queued.
     */
    void VerticalGemColumnDeletion(int col) {
        if (canFinalTry) {
            for (int row = Av.lowerRow; row < Av.rows; row++) {

                if (CheckFruite(Av.virtualMatrix[row][col])||Av.virtualMatrix[row][col]==8) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col) && !CheckGemInDeletionList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        } else {
            for (int row = Av.lowerRow; row < Av.rows; row++) {
                if (FruitesToCollect(Av.virtualMatrix[row][col])) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col) && !CheckGemInDeletionList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        }
    }


    /**
     * Column clear: marks the origin cell for deletion, fires two bullets, and queues the column's
     * collectables. One bullet goes up to two rows above the top board row and one down to two
     * rows below the last row.
     */
    public void VerticalGemColumnBlast(int row, int col) {
        //Condition is Checked For Deleting the Gems only once or crashing
        if (!CheckGemInDeletionList(row, col)) {
            gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], true, false, false, 0f, false, false));
        } else {
            gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true;
        }

        VerticalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (Av.lowerRow - 8 - 2) * LoadBitmap.matblockheight), row, col, 15f, 1));
        VerticalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (Av.rows + 2 - 8) * LoadBitmap.matblockheight), row, col, 15f, 0));
        VerticalGemColumnDeletion(col);
        VerticalShoot=true;
    }



    /**
     * Row clear: marks the origin, fires bullets toward one column left of the board and one past
     * its right edge, then queues the row's collectables.
     */
    public void HorizontalGemRowBlast(int row, int col) {
       // Condition is Checked For Deleting the Gems only once or crashing
        if (!CheckGemInDeletionList(row, col)) {
            gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], true, false, false, 0f, false, false));
        } else {
            gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true;
        }
        HorizontalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(-1.0F * LoadBitmap.matblockheight + Av.extra + leftGap, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, 15f, 3));
        HorizontalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + (Av.cols + 1) * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, 15f,2));
        HorizontalGemRowDeletion(row);
        HorizontalShoot=true;
    }


    /**
     * Row version of VerticalGemColumnDeletion. In the final try it takes any plain fruit or coin,
     * otherwise only target fruit, and skips cells already queued or flying to the header.
     */
    void HorizontalGemRowDeletion(int row) {
        if (canFinalTry) {
            for (int col = 0; col < Av.cols; col++) {
                if ((CheckFruite(Av.virtualMatrix[row][col]))||(Av.virtualMatrix[row][col]==8)) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col) && !CheckGemInDeletionList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        } else {
            for (int col = 0; col < Av.cols; col++) {
                if (FruitesToCollect(Av.virtualMatrix[row][col])) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col) && !CheckGemInDeletionList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        }
    }


    /**
     * Linear scans. These keep a cell from being queued twice or deleted while its treasure is
     * still in flight.
     */
    public boolean CheckGemInTreasureList(int row, int col) {
        for (int i = 0; i < listOfMovingTreasure.size(); i++) {
            if (col == listOfMovingTreasure.get(i).col && row == listOfMovingTreasure.get(i).row)
                return true;
        }
        return false;
    }


    boolean CheckGemInDeletionList(int row, int col) {
            for (int i = 0; i < gemsToBeDeleted.size(); i++) {
                if (col == gemsToBeDeleted.get(i).colIndex && row == gemsToBeDeleted.get(i).rowIndex)
                    return true;
            }
        return false;
    }




 /**
  * Decides the level outcome and plays the end banner. It waits for moves 0, canGoFurther and
  * every animation list empty. Completion needs levelScore of at least 100 and all targets met,
  * and anything else fails.
  */
 private void GameStatus(Canvas canvas)
{

		if(!isLevelCompleteScreen && !isLevelFailedScreen && moves == 0 && canGoFurther
				 && gemsToBeDeleted.size() == 0 && canJump == false && numberJump==false	 && colorPointPosition.size()==0
				 && listOfMovingTreasure.size() == 0
				 && colorGemsPosition.size()==0	&& listOfTwoVectors.size()==0)
		{

				if(levelScore >= 100 && CheckTarget() && isLevelCompleteScreen == false
						&& goalScreenX!=Av.screenW)
				{

					countStar = 0;
					for (int i = 0; i < starImage.length; i++) {
						if (starImage[i] == 0)
							countStar += 1;
					}

					// The counter only reaches 1 once, because isLevelCompleteScreen blocks this
					// branch afterwards. So the reset and the sound happen one time.
					comscounter+=1;
					// the completion state is only reset once
					if(comscounter==1){
						movingStar=null;

						LevelComplete.leftGap=(int)-(LevelComplete.startx-LoadBitmap.homedialog.getWidth());
						LevelComplete.starNumber=1;
						LevelComplete.StarShowTime[0]=false;
						LevelComplete.StarShowTime[1]=false;
						LevelComplete.StarShowTime[2]=false;
						LevelComplete.StarCounter=0;

                        isTouchEnable=false;

						Sound.stopSound(3);
						Sound.playSound(3);
					}

					if(levelcompletecoin.size()== 0)
					{
						// Reward coins are (stars * 50 - stored high score) / 5. With 3 stars and
						// a stored 50 that gives (150 - 50) / 5 = 20 coins. A stored value of
						// stars * 50 or more gives none.
						int requiredCoin = ((countStar*50)-MainActivity.highscoreArray[Av.levelno-1])/5;

						for(int i=0;i < requiredCoin;i++)
						{
							levelcompletecoin.add(new TreasureMove(new Vector2((int) (Av.screenW * 0.4), (int) (Av.screenH * 0.55)),
									new Vector2((int) (Av.screenW * 0.4), (int) (Av.screenH * 0.55)),
									new Vector2((int) (Av.screenW * 0.01), (int) (Av.screenH  - LoadBitmap.header1.getHeight() - (LoadBitmap.cointextback.getHeight() * 0.45))),
									new Vector2((int) (Av.screenW * 0.01), (int) (Av.screenH  - LoadBitmap.header1.getHeight() - (LoadBitmap.cointextback.getHeight() * 0.45))),
							8,0,0,0));
						}
					}
					isLevelCompleteScreen = true;
					canDetectTouch = false;

				}
				else
				{
					if(!isLevelFailedScreen)
					{
						failedscounter+=1;
						if(failedscounter==1){
							movingStar=null;
							LevelComplete.leftGap=(int)-(LevelComplete.startx-LoadBitmap.homedialog.getWidth());
							LevelComplete.starNumber=1;
							LevelComplete.StarShowTime[0]=false;
							LevelComplete.StarShowTime[1]=false;
							LevelComplete.StarShowTime[2]=false;

							isTouchEnable=false;
							Sound.stopSound(0);
							Sound.playSound(0);
						}

						isLevelFailedScreen = true;
						canDetectTouch = false;
					}
				}
			}

		if(isLevelCompleteScreen || isLevelFailedScreen)
		{
			// The banner waits for bullets to land. It slides in from off-screen left by 20 px per
			// frame to goalScreenX 0, holds for 50 frames, slides out to Av.screenW, then the
			// board slides right by 20 px per frame, and finally the summary flags are set.
			if(colorGemsPosition.size() == 0 &&	colorPointPosition.size() == 0)
			{
				if(isLevelCompleteScreen)
				{
						canvas.drawBitmap(LoadBitmap.levelcomplete,
								(float) ((goalScreenX + Av.screenW * 0.5) - (LoadBitmap.levelcomplete.getWidth() * 0.5)),
								(float) ((Av.screenH * 0.5) - (LoadBitmap.levelcomplete.getHeight() * 0.5)),
								MainActivity.clear);

					canvas.drawText(Av.ctx.getString(R.string.LevelComplted),
							(int)((goalScreenX + Av.screenW * 0.5) - (Drawtext.lp.measureText(Av.ctx.getString(R.string.LevelComplted))* 0.5)),
							(int)(Av.screenH * 0.5) ,
							Drawtext.lp);
					canvas.drawText(Av.ctx.getString(R.string.LevelComplted),
							(int)((goalScreenX + Av.screenW * 0.5) - (Drawtext.wslp.measureText(Av.ctx.getString(R.string.LevelComplted)) * 0.5)),
							(int)(Av.screenH * 0.5) ,
							Drawtext.wslp);
				}
				else if(isLevelFailedScreen)
				{
					canvas.drawBitmap(LoadBitmap.levelfailed,
							(float) ((goalScreenX + Av.screenW * 0.5) - (LoadBitmap.levelfailed.getWidth() * 0.5)),
							(float) ((Av.screenH * 0.5) - (LoadBitmap.levelfailed.getHeight() * 0.5)),
							MainActivity.clear);

					canvas.drawText(Av.ctx.getString(R.string.LevelFailed),
							(int)((goalScreenX + Av.screenW * 0.5) - (Drawtext.lp.measureText(Av.ctx.getString(R.string.LevelFailed))* 0.5)),
							(int)(Av.screenH * 0.5) ,
							Drawtext.lp);
					canvas.drawText(Av.ctx.getString(R.string.LevelFailed),
							(int)((goalScreenX + Av.screenW * 0.5) - (Drawtext.wslp.measureText(Av.ctx.getString(R.string.LevelFailed)) * 0.5)),
							(int)(Av.screenH * 0.5) ,
							Drawtext.wslp);
				}

				if (goalScreenX < 0){
					if(-goalScreenX > 20)
						goalScreenX += 20;
					else
						goalScreenX = 0;
				}else if(delay1 < 50){
					delay1++;
				}else if(goalScreenCanMove == false){
					if(goalScreenX < Av.screenW)
					{
						goalScreenX += 20;
					}
					else
					{
						// Reaching Av.screenW plays the slide sound once and switches to sliding
						// the board out.
						goalScreenX = (int)Av.screenW ;
						goalScreenCanMove = true;
						delay = 0;
						if (!Av.soundoff) {
							Sound.stopSound(6);
							Sound.playSound(6);
						}
					}
				}
				else if(leftGap1 < Av.screenW + 10)
					leftGap1 += 20;
				else
				{
					isGameSummaryPage = true;
					if(isLevelCompleteScreen)
						Av.islevelCompleted = true;
					else
						Av.isLevelFailed = true;
				}
			}
		}
	}





 /**
  * Counter bullets from ColorGemCode. When a bullet lands on a cell not queued for deletion, that
  * cell's counter gains 2 if it is 7 or less, so 7 becomes 9 and 8 or 9 stay. When all have
  * landed, numberJump clears and the fall phase may run.
  */
 void NumberJump(Canvas canvas)
{
		if(Av.isUpdate && numberJump)
		{

			for(int i=0;i<colorPointPosition.size();i++)
			{
				if(colorPointPosition.get(i) != null)
				{
					if(colorPointPosition.get(i).canDelete == true)
					{
						if(CheckGemInDeletionList(colorPointPosition.get(i).rowIndex,colorPointPosition.get(i).colIndex) == false)
						{
							if(Av.gemsTypeMatrix[colorPointPosition.get(i).rowIndex][colorPointPosition.get(i).colIndex] <= 7)
							{
								Av.gemsTypeMatrix[colorPointPosition.get(i).rowIndex][colorPointPosition.get(i).colIndex] += 2;
							}

						}
						// Stepping i back keeps the loop from skipping the entry that shifts into
						// this index.
						colorPointPosition.remove(i);
						i--;

					}
					else
					{
						colorPointPosition.get(i).Draw(canvas);
						if(Av.isUpdate)
						{
							colorPointPosition.get(i).Movement();
						}
					}
				}
			}
			if(colorPointPosition.size() == 0)
				numberJump = false;
		}


}



 /**
  * Drop bullets from createDropGem. Each landing cell not being deleted becomes fruit 5. When all
  * have landed, the board is checked, and an off-screen Blank entry forces a refill pass if
  * nothing matched.
  */
 void DropJump(Canvas canvas)
{

	if(Av.isUpdate && canJump)
	{
		for(int i = 0;i < colorGemsPosition.size();i++)
		{
			if(colorGemsPosition.get(i)!=null)
			{
				if(colorGemsPosition.get(i).canDelete == true)
				{
					if(CheckGemInDeletionList(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex) == false)
					{
						Av.virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] = 5;
					}
					colorGemsPosition.remove(i);
				}
				else
				{
					colorGemsPosition.get(i).Draw(canvas);
					if(Av.isUpdate)
						colorGemsPosition.get(i).Movement();
				}
			}
		}

		if(colorGemsPosition.size() == 0)
		{
			canJump = false;
			CheckMatchForAllGems();
			if(gemsToBeDeleted.size() <= 0)
			{
				gemsToBeDeleted.add(new Gems(new Vector2(-100, -100),0,0, 98,0,true,false,false,1.0f, false,false));
			}
		}
	}

	}


 /**
  * Launches drop bullets from (startx, starty) to noOfBullet random plain gem cells. No new bullet
  * is added once five are in flight, counting ones already there, and the unused picks are
  * discarded.
  */
 public void createDropGem(int noOfBullet , float startx, float starty) {
	 CreateList(noOfBullet);

	 for (int i = 0; i < bonusGemsList.size() && colorGemsPosition.size() <= 4; i++) {
		 Vector2 vector = new Vector2(startx, starty);
		 Vector2 vector1 = new Vector2
				 ((Av.extra + Av.borderH + (bonusGemsList.get(i).y) * LoadBitmap.matblockheight),
						 ((Av.addinheight + Av.topgap / 2.0F)
								 + ((bonusGemsList.get(i).x - 8.0F) * LoadBitmap.matblockheight)));

		 colorGemsPosition.add(new Bullet(vector, vector1, (int) bonusGemsList.get(i).x, (int) bonusGemsList.get(i).y, 8));
	 }
	 canJump = true;
	 bonusGemsList.clear();
 }


	/**
	 * Picks count distinct cells holding exactly 1 to 5 in rows lowerRow to 2 * lowerRow - 1. Each
	 * miss recurses again, so the rows must hold at least count such cells.
	 */
	void CreateList(int count) {

		if(count > 0) {
            int x = ran.nextInt(Av.lowerRow) + Av.lowerRow;
			int y = ran.nextInt(Av.cols);
			if(CheckGemOnly(x,y) && AlreadyInBonusList(x,y) == false){
				bonusGemsList.add( new Vector2(x, y));
				CreateList(count - 1);
			}else
				CreateList(count);
		}
	}


	boolean AlreadyInBonusList(int x,int y)
	{
		boolean truth = false;
		for(int i = 0;i < bonusGemsList.size();i++)
		{
			if(x == bonusGemsList.get(i).x && y == bonusGemsList.get(i).y )
			{
				truth = true;
				break;
			}
		}
		return truth;
	}



    /**
     * Finds the vertical and horizontal runs through inGem by last digit and queues them for
     * deletion. Runs of three or more are handled, along with side effects: iced eggs thaw, angry
     * fruit spreads and eggs fly. Both runs together trigger a row and column clear, and five in a
     * line fires counter bullets.
     */
    void GemsMatching(Gems inGem) {
        int top = inGem.rowIndex, left, right, bottom, tempRowIndex = inGem.rowIndex, tempColumnIndex = inGem.colIndex;

        // Counting up from the gem. The method leaves both counters at 1 for the next call and
        // resets them to 1 between its passes, so a count of n means the gem plus n - 1 equal
        // neighbours.
        while (tempRowIndex - 1 >= Av.lowerRow) {
            if (CheckGem(tempRowIndex - 1, tempColumnIndex)) {
                if (inGem.Color % 10 == (Av.virtualMatrix[tempRowIndex - 1][tempColumnIndex] % 10)) {
                    colorPattern++;
                } else {
                    break;
                }
            } else {
                break;
            }
            tempRowIndex--;
        }
        if (colorPattern >= 3) {
            top = inGem.rowIndex - colorPattern + 1;
        }
        tempRowIndex = inGem.rowIndex;
        tempColumnIndex = inGem.colIndex;

        while (tempRowIndex + 1 < Av.rows) {
            if (CheckGem(tempRowIndex + 1, tempColumnIndex)) {
                if (inGem.Color % 10 == (Av.virtualMatrix[tempRowIndex + 1][tempColumnIndex] % 10)) {
                    colorPattern1++;
                } else {
                    break;
                }
            } else {
                break;
            }
            tempRowIndex++;
        }
        bottom = inGem.rowIndex;
        if (colorPattern1 >= 3) {
            bottom = colorPattern1 + inGem.rowIndex - 1;
        }
        // A gem with one equal neighbour on each side (2 and 2) sits in the middle of a three, so
        // the run is row - 1 to row + 1. When only one side reached 3, the other side's single
        // neighbour is added too.
        if (colorPattern == 2 && colorPattern1 == 2) {
            top = inGem.rowIndex - 1;
            bottom = inGem.rowIndex + 1;
        } else if (colorPattern >= 3 && colorPattern1 == 2) {
            bottom = colorPattern1 + inGem.rowIndex - 1;
        } else if (colorPattern == 2 && colorPattern1 >= 3) {
            top = inGem.rowIndex - colorPattern + 1;
        }
        colorPattern = 1;
        colorPattern1 = 1;
        tempRowIndex = inGem.rowIndex;
        tempColumnIndex = inGem.colIndex;
        right = left = inGem.colIndex;
        while (tempColumnIndex - 1 >= 0) {
            if (CheckGem(tempRowIndex, tempColumnIndex - 1)) {
                if (inGem.Color % 10 == (Av.virtualMatrix[tempRowIndex][tempColumnIndex - 1] % 10)) {
                    colorPattern++;
                } else {
                    break;
                }
            } else {
                break;
            }
            tempColumnIndex--;
        }
        if (colorPattern >= 3) {
            left = inGem.colIndex - colorPattern + 1;
        }
        tempRowIndex = inGem.rowIndex;
        tempColumnIndex = inGem.colIndex;
        while (tempColumnIndex + 1 < Av.cols) {
            if (CheckGem(tempRowIndex, tempColumnIndex + 1)) {
                if (inGem.Color % 10 == (Av.virtualMatrix[tempRowIndex][tempColumnIndex + 1] % 10)) {
                    colorPattern1++;
                } else {
                    break;
                }
            } else {
                break;
            }
            tempColumnIndex++;
        }
        if (colorPattern1 >= 3) {
            right = inGem.colIndex + colorPattern1 - 1;
        }
        if (colorPattern == 2 && colorPattern1 == 2) {
            left = inGem.colIndex - 1;
            right = inGem.colIndex + 1;
        } else if (colorPattern >= 3 && colorPattern1 == 2) {
            right = colorPattern1 + inGem.colIndex - 1;
        } else if (colorPattern == 2 && colorPattern1 >= 3) {
            left = inGem.colIndex - colorPattern + 1;
        }
        int tempIndex;
        if (right - left + 1 >= 3) {
            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                // Iced eggs 36 and 37 in the run thaw to 6 and 7 with five ice particles. Other
                // ice in the run is left to the deletion queue.
                if ((Av.virtualMatrix[inGem.rowIndex][tempIndex] / 10) == 3) {
                    if ((Av.virtualMatrix[inGem.rowIndex][tempIndex] == 36) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] == 37)) {
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10;
                        if (!Av.soundoff) {
                            Sound.stopSound(5);
                            Sound.playSound(5);
                        }
                        for (int i = 0; i < 5; i++) {
                            listOfProjectileStone.add(new ProjectileMotion(LoadBitmap.iceburst, (int) (Av.extra + leftGap1 + Av.borderH + (tempIndex * LoadBitmap.matblockheight)), (int) (Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8) * LoadBitmap.matblockheight)));
                        }
                    }
                }
            }

            // One angry fruit makes every plain fruit in the run angry (+10) before the cells are
            // handled.
            boolean ispresent = false;
            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                if (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 11
                        && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 15) {
                    ispresent = true;
                    break;
                }
            }

            if (ispresent) {
                for (tempIndex = left; tempIndex <= right; tempIndex++) {
                    if (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 1
                            && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 5) {
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = Av.virtualMatrix[inGem.rowIndex][tempIndex] + 10;
                    }

                }
            }

            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                if (!CheckGemInDeletionList(inGem.rowIndex, tempIndex)) {


                    // Target values fly to their header slot, and the cell goes Blank before it is
                    // queued.
                    if (isInGemToBeCollected(Av.virtualMatrix[inGem.rowIndex][tempIndex])) {
                        listOfMovingTreasure.add(new TreasureMove(new Vector2(Av.extra + Av.borderH + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((tempIndex - 1) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8 - 1) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((tempIndex - 2) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8 - 2) * LoadBitmap.matblockheight), new Vector2(getLeftFinalPosition(Av.virtualMatrix[inGem.rowIndex][tempIndex]) - (int) (LoadBitmap.matblockheight - (int) (Av.screenW * 0.07291)), (int) (Av.screenH * 0.01351)), Av.virtualMatrix[inGem.rowIndex][tempIndex], Av.gemsTypeMatrix[inGem.rowIndex][tempIndex] + 1, inGem.rowIndex, tempIndex));
                        Gems.CheckForIceAndStone(inGem.rowIndex, tempIndex);
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = 98;
                    }
                    // Egg and angry cells other than the origin become an Egg flying to the origin
                    // and leave a Blank. Plain fruit made angry above is included, so in a run
                    // with an angry fruit every non-target cell flies to the origin.
                    if (((Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10 == 6) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10 == 7) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 11
                            && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 15)) && (inGem.rowIndex != inGem.rowIndex || tempIndex != inGem.colIndex)) {
                        eggList.add(new Egg(new Vector2(Av.extra + leftGap + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), Av.virtualMatrix[inGem.rowIndex][tempIndex], inGem.rowIndex, inGem.colIndex));
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = 98;
                    }
                    gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), inGem.rowIndex, tempIndex, Av.virtualMatrix[inGem.rowIndex][tempIndex], Av.gemsTypeMatrix[inGem.rowIndex][tempIndex], true, false, false, 0f, false, false));
                }
            }

            // Each run cell raises the counters of its target-valued neighbours by one.
            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                checkForGemToBeCollected(inGem.rowIndex, tempIndex);
            }
        }

        // Vertical run, handled exactly like the horizontal one, with tempIndex as the row.
        if (bottom - top + 1 >= 3) {
            for (tempIndex = top; tempIndex <= bottom; tempIndex++) {
                if ((Av.virtualMatrix[tempIndex][inGem.colIndex] / 10) == 3) {
                    if ((Av.virtualMatrix[tempIndex][inGem.colIndex] == 36) || (Av.virtualMatrix[tempIndex][inGem.colIndex] == 37)) {
                        Av.virtualMatrix[tempIndex][inGem.colIndex] = Av.virtualMatrix[tempIndex][inGem.colIndex] % 10;
                        if (!Av.soundoff) {
                            Sound.stopSound(5);
                            Sound.playSound(5);
                        }
                        for (int i = 0; i < 5; i++) {
                            listOfProjectileStone.add(new ProjectileMotion(LoadBitmap.iceburst, (int) (Av.extra + Av.borderH + (inGem.colIndex * LoadBitmap.matblockheight)), (int) (Av.addinheight + Av.topgap / 2.0f + (tempIndex - 8) * LoadBitmap.matblockheight)));
                        }

                    }
                }
            }
            boolean ispresent = false;
            for (tempIndex = top; tempIndex <= bottom; tempIndex++) {
                if (Av.virtualMatrix[tempIndex][inGem.colIndex] >= 11
                        && Av.virtualMatrix[tempIndex][inGem.colIndex] <= 15) {
                    ispresent = true;
                    break;
                }
            }
            if (ispresent) {
                for (tempIndex = top; tempIndex <= bottom; tempIndex++) { // Here tempIndex means TempRow!!
                    if (Av.virtualMatrix[tempIndex][inGem.colIndex] >= 1
                            && Av.virtualMatrix[tempIndex][inGem.colIndex] <= 5) {
                        Av.virtualMatrix[tempIndex][inGem.colIndex] = Av.virtualMatrix[tempIndex][inGem.colIndex] + 10;
                    }
                }
            }

            for (tempIndex = top; tempIndex <= bottom; tempIndex++) { // Here tempIndex means TempRow!!

                if (!CheckGemInDeletionList(tempIndex, inGem.colIndex)) {
                    if (isInGemToBeCollected(Av.virtualMatrix[tempIndex][inGem.colIndex])) {

                        listOfMovingTreasure.add(new TreasureMove(new Vector2(Av.extra + Av.borderH + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (tempIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((inGem.colIndex - 1) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (tempIndex - 8 - 1) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((inGem.colIndex - 2) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (tempIndex - 8 - 2) * LoadBitmap.matblockheight), new Vector2(getLeftFinalPosition(Av.virtualMatrix[tempIndex][inGem.colIndex]) - (int) (LoadBitmap.matblockheight - (int) (Av.screenW * 0.07291)), (int) (Av.screenH * 0.01351)), Av.virtualMatrix[tempIndex][inGem.colIndex], Av.gemsTypeMatrix[tempIndex][inGem.colIndex] + 1, tempIndex, inGem.colIndex));
                        Gems.CheckForIceAndStone(tempIndex, inGem.colIndex);
                        Av.virtualMatrix[tempIndex][inGem.colIndex] = 98;
                    }


                    if (((Av.virtualMatrix[tempIndex][inGem.colIndex] % 10 == 6) || (Av.virtualMatrix[tempIndex][inGem.colIndex] % 10 == 7) || (Av.virtualMatrix[tempIndex][inGem.colIndex] >= 11
                            && Av.virtualMatrix[tempIndex][inGem.colIndex] <= 15))
                            && (tempIndex != inGem.rowIndex || inGem.colIndex != inGem.colIndex)) {
                        eggList.add(new Egg(new Vector2(Av.extra + leftGap + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (tempIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), Av.virtualMatrix[tempIndex][inGem.colIndex], inGem.rowIndex, inGem.colIndex));
                        Av.virtualMatrix[tempIndex][inGem.colIndex] = 98;
                    }

                    gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (tempIndex - 8) * LoadBitmap.matblockheight), tempIndex, inGem.colIndex, Av.virtualMatrix[tempIndex][inGem.colIndex], Av.gemsTypeMatrix[tempIndex][inGem.colIndex], true, false, false, 0f, false, false));


                }
            }

            for (tempIndex = top; tempIndex <= bottom; tempIndex++) { // Here tempIndex means TempRow!!

                checkForGemToBeCollected(tempIndex, inGem.colIndex);
            }
        }

        // An L or T shape (both runs of three or more) clears the origin's whole row and column.
        // Otherwise a line of five or more fires counter bullets from the origin.
        if ((right - left + 1 >= 3) && (bottom - top + 1 >= 3)) {

            HorizontalGemRowBlast(inGem.rowIndex, inGem.colIndex);
            VerticalGemColumnBlast(inGem.rowIndex, inGem.colIndex);

            if (!Av.soundoff) {
                Sound.stopSound(15);
                Sound.playSound(15);
            }
        } else if (right - left + 1 >= 5) {
            ColorGemCode(inGem.rowIndex, inGem.colIndex, inGem.Color, false);
            numberJump = true;

            if (!Av.soundoff) {
                Sound.stopSound(20);
                Sound.playSound(20);
            }


        } else if (bottom - top + 1 >= 5) {
            ColorGemCode(inGem.rowIndex, inGem.colIndex, inGem.Color, true);
            numberJump = true;

            if (!Av.soundoff) {
                Sound.stopSound(20);
                Sound.playSound(20);
            }

        }

        colorPattern = 1;
        colorPattern1 = 1;
        // Louder feedback for large matches: three or more treasures in flight or three or more
        // cells queued.
        if (listOfMovingTreasure.size() >= 3) {
            if (!Av.soundoff) {
                Sound.stopSound(2);
                Sound.playSound(2);
            }
        } else if (gemsToBeDeleted.size() >= 3) {
            if (!Av.soundoff) {
                Sound.stopSound(7);
                Sound.playSound(7);
            }
        }

    }
// end of gemsMatching function

    boolean IsAllMoving() {
        // True when any queued deletion holds a target value.
        for (int index = 0; index < gemsToBeDeleted.size(); index++) {
            if (isInGemToBeCollected(gemsToBeDeleted.get(index).Color)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Aims up to five counter bullets from the origin at target fruit elsewhere on the board, in
     * row-major order. The scan leaves out the run's own row (horizontal) or column (vertical),
     * and skips cells already queued, targeted or flying. It also starts the leaf burst at the
     * origin.
     */
    private void ColorGemCode(int startRow, int startColumn, int Color, boolean isVertical) {
        canDetectTouch = false;
        int maxTargets = 5;
        int counter = 0;

        for (int tempRow = Av.lowerRow; tempRow < Av.rows; tempRow++) {

            for (int tempcol = 0; tempcol < Av.cols; tempcol++) {

                // Horizontal runs skip the whole start row, and vertical runs skip the whole start
                // column.
                if ((tempRow != startRow || isVertical) && (tempcol != startColumn || !isVertical)) {
                    if (FruitesToCollect(Av.virtualMatrix[tempRow][tempcol])) {
                        if (!CheckGemInDeletionList(tempRow, tempcol)) {
                            if (!AlreadyInColorGem(tempRow, tempcol)) {
                                if (!CheckGemInTreasureList(tempRow,
                                        tempcol)) {
                                    // At most maxTargets targets get a bullet.
                                    if (counter < maxTargets) {

                                        colorPointPosition.add(new Bullet(new Vector2(
                                                Av.extra
                                                        + Av.borderH
                                                        + (startColumn * LoadBitmap.matblockheight),
                                                Av.addinheight
                                                        + Av.topgap / 2.0f
                                                        + (startRow - 8) * LoadBitmap.matblockheight), new Vector2(
                                                Av.extra
                                                        + Av.borderH
                                                        + (tempcol * LoadBitmap.matblockheight),
                                                Av.addinheight
                                                        + Av.topgap / 2.0f
                                                        + (tempRow - 8) * LoadBitmap.matblockheight), tempRow,
                                                tempcol, 2));

                                        counter++;

                                    } else {
                                        break;
                                    }

                                }
                            }
                        }
                    }
                }
            }
            // The inner break only leaves the column loop, so the row loop stops here once five
            // bullets exist.
            if (counter == maxTargets) {

                break;
            }
        }
        ShowLeafAnimation = true;

        leafPosition = new Vector2(Av.extra + leftGap + (startColumn * LoadBitmap.matblockheight), Av.addinheight + upperGap + (startRow * LoadBitmap.matblockheight));

    }
// end of ColorGemCode method

    boolean AlreadyInColorGem(int row, int col) {
        // True when a counter bullet already targets (row, col).
        for (int i = 0; i < colorPointPosition.size(); i++) {
            if (row == colorPointPosition.get(i).rowIndex
                    && col == colorPointPosition.get(i).colIndex) {
                return true;
            }
        }
        return false;
    }


    /**
     * Slot index of color, or 0 when it is not a target, which is the same as the first slot.
     */
    public static int getindexofgemforlevelfruite(int color) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (color == gemsToBeCollected.get(i)) {
                return i;
            }
        }
        return 0;
    }



    /**
     * Left x of color's slot icon, using the same start and slot width as drawProgressBar, or 0
     * when color is not a target. In the 1000 px example with 426 px of slots, slot 0 starts at
     * 287 + 10 = 297 and slot 1 at 439.
     */
    public static float getLeftFinalPosition(int color) {

        float leftposition = 0;
        int xGap = ((int) Av.screenW - Canvasplay.ReturnYellowBoxWidth()) / 2 + (int) (Av.screenW * 0.0104);
        for (int i = 0; i < gemsToBeCollected.size(); i++) {

            if (gemsToBeCollected.get(i) == color) {
                leftposition = xGap;
                break;
            } else {
                xGap = xGap + (int) (Av.screenW * 0.07291) + LoadBitmap.headbox.getWidth() + LoadBitmap.dottedline.getWidth();

            }

        }

        return leftposition;
    }


    public static float getLeftFinalPositionofpower(int powerIndex) {

        float leftposition = 0;
        // Centres the symbol in fifth i of header1, which sits flush with the right edge. For
        // example, screenW 1000, header1 500 and symbol 40 give 500 + 50 - 20 = 530 for slot 0 and
        // 630 for slot 1. Returns 0 when powerIndex is outside the symbol array.
        int xGap = (int) (Av.screenW - LoadBitmap.header1.getWidth()) + (LoadBitmap.header1.getWidth() / 10 - LoadBitmap.symbol[0].getWidth() / 2);
        for (int i = 0; i < LoadBitmap.symbol.length; i++) {

            if (i == powerIndex) {
                leftposition = xGap;
                break;
            } else {
                xGap = xGap + LoadBitmap.header1.getWidth() / 5;

            }

        }

        return leftposition;
    }


    /**
     * Plain membership test on the target list, with no range limit, so 9 and 17 count here too.
     */
    private static boolean isInGemToBeCollected(int color) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (color == gemsToBeCollected.get(i))
                return true;
        }
        return false;
    }


    /**
     * Raises by one the counter of each of the four neighbours holding a target value. Row - 1 is
     * checked against row 0, not lowerRow, so a spawn-row cell next to the top board row can be
     * raised.
     */
    private void checkForGemToBeCollected(int row, int col) {
        if (row + 1 < Av.rows) {
            if (isInGemToBeCollected(Av.virtualMatrix[row + 1][col])) {
                IncreaseCount(row + 1, col);
            }
        }

        if (row - 1 >= 0) {
            if (isInGemToBeCollected(Av.virtualMatrix[row - 1][col])) {
                IncreaseCount(row - 1, col);
            }
        }

        if (col + 1 < Av.cols) {
            if (isInGemToBeCollected(Av.virtualMatrix[row][col + 1])) {
                IncreaseCount(row, col + 1);
            }
        }

        if (col - 1 >= 0) {
            if (isInGemToBeCollected(Av.virtualMatrix[row][col - 1])) {
                IncreaseCount(row, col - 1);
            }
        }
    }


    /**
     * Counters wrap from 9 to 0, which hides the badge.
     */
    private void IncreaseCount(int row, int col) {
        Av.gemsTypeMatrix[row][col] = (Av.gemsTypeMatrix[row][col] + 1) % 10;

    }


    /**
     * Grass cells holding a target value gain 2 on their counter, wrapping mod 10, so 8 becomes 0
     * and 9 becomes 1.
     */
    public static void IncreaseCountForGrass() {

        for (int i = 0; i < listOfGrass.size(); i++) {
            if (isInGemToBeCollected(Av.virtualMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y])) {
                Av.gemsTypeMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y] = (Av.gemsTypeMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y] + 2) % 10;


            }
        }
    }


    /**
     * Draws a selected or swapping gem at relativePos from the value it had when selected. The
     * badge reads the counter at the gem's current indexes; a swap exchanges the indexes and
     * counters together, so the badge follows the gem.
     */
    void TypeDisplay(Canvas c, Gems g, Vector2 relativePos) {

        if (g.Color == 6) {
            drawImageFromLinearSheet(c, LoadBitmap.chicken, 0,
                    (int) (relativePos.x), (int) relativePos.y, (int) (LoadBitmap.matblockheight));

        } else if (g.Color == 7) {
            drawImageFromLinearSheet(c, LoadBitmap.chicken, 1,
                    (int) (relativePos.x), (int) relativePos.y, (int) (LoadBitmap.matblockheight));
        } else if (g.Color == 8) {
            drawImageFromLinearSheet(c, LoadBitmap.coins, indexforcoin,
                    (int) (relativePos.x), (int) relativePos.y, (int) (LoadBitmap.matblockheight));

        } else if (g.Color >= 11 && g.Color <= 15) {
            drawImageFromLinearSheet(c, LoadBitmap.angrygemarray[gemsIndex[g.Color % 10 - 1]], 0,
                    (int) (relativePos.x), (int) relativePos.y, (int) (LoadBitmap.matblockheight));

        } else {
            c.drawBitmap(LoadBitmap.gemarray[gemsIndex[g.Color - 1]], new Rect(0, 0, (LoadBitmap.gemarray[gemsIndex[g.Color - 1]].getWidth() / getframecount(gemsIndex[g.Color - 1])), LoadBitmap.gemarray[gemsIndex[g.Color - 1]].getHeight()), new Rect((int) relativePos.x, (int) relativePos.y, (int) (relativePos.x + LoadBitmap.matblockheight), (int) (relativePos.y + LoadBitmap.matblockheight)), MainActivity.clear);
        }
        // Counter badge: a leaf sprite about 4 percent of screen height, set slightly up and to
        // the left, with numarray[count - 1] drawn over the cell's corner at 30.77 percent of the
        // cell size.
        if (Av.gemsTypeMatrix[g.rowIndex][g.colIndex] > 0) {

            drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf,
                    (int) (relativePos.x - Av.screenH * 0.00675), (int) (relativePos.y - Av.screenH * 0.00675), (int) (2.0 * ((Av.screenH * 0.0202))));


            c.drawBitmap(LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1], new Rect(0, 0, (LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1].getWidth()), LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1].getHeight()), new Rect((int) relativePos.x, (int) relativePos.y, (int) (relativePos.x + 0.3077 * LoadBitmap.matblockheight), (int) (relativePos.y + 0.3077 * LoadBitmap.matblockheight)), MainActivity.clear);
        }
    }


	/**
	 * Border pieces around cell (l, m), where leftGap and upperGap already include slide, margin
	 * and quake offsets. outlineArray[1] pieces go on left and right edges and outlineArray[0] on
	 * top and bottom. From their placement, cornerArray 0 to 3 are top-left, top-right,
	 * bottom-right and bottom-left.
	 */
	public void DrawBorder(Canvas c,int l,int m,float leftGap,float upperGap)
	{
		float w = LoadBitmap.matblockheight;
		// h, the border thickness, shifts pieces that sit left of or above an edge.
		float h = (int) Av.borderH;

		// A hole gets an edge on each side that touches a board cell.
		if(Av.virtualMatrix[l][m]==99)
		{
			if(m+1<Av.cols && Av.virtualMatrix[l][m+1]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[1], (m+1)*w+leftGap-h, (l-8)*w+upperGap, MainActivity.clear);
			}
			if(m-1>=0 && Av.virtualMatrix[l][m-1]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[1], m*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);	
			}
			if(l+1<Av.rows && Av.virtualMatrix[l+1][m]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8+1)*w+upperGap-h, MainActivity.clear);
			}
			if(l-1>=Av.lowerRow && Av.virtualMatrix[l-1][m]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[0],m*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);	
			}	 
		}

		// Outer frame: the last and first columns get side edges and corners, and the last and
		// first rows get bottom and top edges.
		if(Av.virtualMatrix[l][m] != 99 && m==Av.cols-1)
		{
			c.drawBitmap(LoadBitmap.outlineArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[1],(m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[2],(m+1)*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
		}

		else if(Av.virtualMatrix[l][m] != 99 && m==0)
		{	
			c.drawBitmap(LoadBitmap.outlineArray[1], m*w+leftGap-h, (l-8)*w+upperGap, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);	 
			c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
		}

		if(Av.virtualMatrix[l][m] !=99 && l==Av.rows-1)
		{	
			c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
			if(m-1>=0 && Av.virtualMatrix[l][m-1]==99)
			{
				c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
			}
			if(m+1<Av.cols && Av.virtualMatrix[l][m+1]== 99)
			{
				c.drawBitmap(LoadBitmap.cornerArray[2], (m+1)*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
			}
		}
		else if(Av.virtualMatrix[l][m] !=99 && l==Av.lowerRow)
		{
			c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
		}
		
		// Inner corners where a board cell meets holes on two adjacent sides.
		if(l>Av.lowerRow && (m>0)&& Av.virtualMatrix[l][m] !=99
				&& Av.virtualMatrix[l-1][m] ==99 && Av.virtualMatrix[l][m-1] ==99 )
		{
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);

		}
		if(l>Av.lowerRow && (m<Av.cols-1)&& Av.virtualMatrix[l][m] !=99
				&& Av.virtualMatrix[l-1][m] ==99 && Av.virtualMatrix[l][m+1] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
		}
		if(l<Av.rows-1 && (m>0) && Av.virtualMatrix[l][m] != 99
				&& Av.virtualMatrix[l][m-1] ==99  && Av.virtualMatrix[l+1][m] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
		}
		if(l<Av.rows-1 && (m<Av.cols-1)&& Av.virtualMatrix[l][m]!=99
				&& Av.virtualMatrix[l][m+1]==99 && Av.virtualMatrix[l+1][m] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[2], (m+1)*w+leftGap,(l-8+1)*w+upperGap, MainActivity.clear);
		}
	}

	/**
	 * Draws one board cell. The swap cells and any cell under a hint animation are drawn
	 * elsewhere, and the swap pair is drawn here only when no hint is playing. Other cells are
	 * drawn with their fall offset. During a shuffle cells are drawn still, widened by
	 * scaleBorder.
	 */
	void DrawGems(Canvas c,int l,int m)
	{	
		if(!noMoreMatch)
		{
			if(isTargetFound && (( previousRow == l && previousCol == m)||( currentRow == l && currentCol == m)) || inFruiteAnimation(l, m) ||(fruiteAnimation!=null && (l==fruiteAnimation.row && m== fruiteAnimation.col)))
			{	
				if(!isFruitAnimation && fruiteAnimation==null)
				{ 	
					if(!isReplaced)
					{
						TypeDisplay(c, clickedGem,clickedGem.currentPosition);
						TypeDisplay(c, replaceGem,replaceGem.currentPosition);
					}
					else 
					{ 
						TypeDisplay(c, replaceGem,replaceGem.finalPosition);
						TypeDisplay(c, clickedGem,clickedGem.finalPosition);
					}
				}
			}
			else 
			{
				if(moveIndexMatrix[l][m]==20)
				{
					GemsTypeDraw(c, l, m,0,moveY,30,0);
				}
				// Codes 0 and 11 to 19 drop straight by their last digit. Codes in the 20s slide
				// left and 30s slide right, each by one cell (last digit 1). A -2 code matches no
				// branch, since -2 / 10 is 0 and -2 is not 0.
				if( moveIndexMatrix[l][m]/10==1||moveIndexMatrix[l][m]==0)
				{
					GemsTypeDraw(c,l,m,0,moveY+moveYNew,moveIndexMatrix[l][m]%10, 0);
				}
				else if(moveIndexMatrix[l][m]/10==2)
				{
					GemsTypeDraw(c,l,m,-moveX,moveY,moveIndexMatrix[l][m]%10,0);
				}
				else if(moveIndexMatrix[l][m]/10==3)
				{
					GemsTypeDraw(c,l,m,moveX,moveY,moveIndexMatrix[l][m]%10,0);
				}
			}		
		}
		else
		{
			GemsTypeDraw(c, l, m,0,0,0,scaleBorder);
		}
	}

	void GemsObjectDisplay(Canvas c,Gems obj1,Gems obj2)
	{	
		TypeDisplay(c, obj1,obj1.currentPosition);
		TypeDisplay(c, obj2,obj2.currentPosition);
	}


	/**
	 * True when both treasure counts equal their level requirement.
	 */
	boolean AllTreasureFound()
	{
		if(noOfTreasure1==Canvasplay.levelTreasure1 && noOfTreasure2==Canvasplay.levelTreasure2)
		{
			return true;
		}
		return false;		
	}


	/**
	 * True when a hint animation is playing on cell (r, c).
	 */
	boolean inFruiteAnimation(int r,int c)
	{	 
		for(int i=0;i<fruitesToAnimate.size();i++)
		{
			if(( fruitesToAnimate.get(i).row == r && fruitesToAnimate.get(i).col == c))
			{
				return true;
			}
		}
		return false;
	}

	 
	/**
	 * Only draws the flying treasures.
	 */
	void TreasureMoveDraw(Canvas c)
	{
		for(int i=0;i<listOfMovingTreasure.size();i++) 
		{		
			listOfMovingTreasure.get(i).Draw(c);
		}
	}
	 
	/**
	 * Frame count of a fruit sheet. Callers divide the sheet width by it to cut out the first
	 * frame.
	 */
	public static int getframecount(int index)
	{
		// Indexes 8, 4, 3 and 1 give 5 frames, 2 and 7 give 4, 6 gives 3, and any other index, 0
		// and 5 included, gives 2.
		int fcnt;
		if(index == 8 || index ==4 || index == 3 || index == 1)
		{
			fcnt = 5;
		}
		else if(index == 2 || index == 7)
		{
			fcnt = 4;
		}
		else if(index == 6)
		{
			fcnt = 3;
		}
		else
		{
			fcnt = 2;
		}
		return fcnt;
	}

	/**
	 * Draws the value at (l, m) shifted by moveMent times (moveX, moveY): a gem falling 3 cells
	 * with moveY 40 is drawn 120 px lower. newScale moves the left edge out by newScale and the
	 * right edge by 2 * newScale, and only plain fruit rectangles are widened; sheet values only
	 * shift left.
	 */
	private void GemsTypeDraw(Canvas c, int l, int m,int moveX,int moveY,int moveMent,int newScale)
	{
		if(Av.virtualMatrix[l][m]%10==6)
		{
		
			drawImageFromLinearSheet(c, LoadBitmap.chicken,0,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
			
		}
		else if(Av.virtualMatrix[l][m]%10==7)
		{
			drawImageFromLinearSheet(c, LoadBitmap.chicken,1,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
		}
		else if(Av.virtualMatrix[l][m] ==8)
		{
			drawImageFromLinearSheet(c, LoadBitmap.coins,indexforcoin,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
			
		}
		// values 11 to 15 are drawn with the angry gem sheets
		else if((Av.virtualMatrix[l][m]) >=11 &&(Av.virtualMatrix[l][m]) <=15)
		{
			drawImageFromLinearSheet(c, LoadBitmap.angrygemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]],0,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
		}
		else 
		{
			c.drawBitmap(LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]], new Rect(0,0,LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]].getWidth()/getframecount(gemsIndex[Av.virtualMatrix[l][m]%10-1]),LoadBitmap.gemarray[(gemsIndex[Av.virtualMatrix[l][m]%10-1])].getHeight()),
					new Rect((int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),
							(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+LoadBitmap.matblockheight+moveMent*moveX+newScale*2),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight+moveMent*moveY)), MainActivity.clear);
		}
		
		if(Av.gemsTypeMatrix[l][m]>0)
		{
			drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf,(int)(Av.extra-Av.screenH*0.00675+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight-Av.screenH*0.00675+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)(2.0*(Av.screenH*0.0202)));
				
			c.drawBitmap(LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1],  
					new Rect(0,0,LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1].getWidth(),LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1].getHeight()),
					new Rect((int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),
							(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+LoadBitmap.matblockheight*0.3077+moveMent*moveX+newScale*2),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight*0.3077+moveMent*moveY)), MainActivity.clear);
		}
	
	}


	/**
	 * Goal alert offset by goalScreenX. Font sizes shrink when the localised strings exceed fixed
	 * lengths: a Goals title over 5 characters uses height / 35, and long target, collect or move
	 * lines use height / 30. Each line is drawn twice, once with each paint.
	 */
	void DrawGoalAlertScreen(Canvas c)
	{
		c.drawBitmap(LoadBitmap.goalalert,goalScreenX+Av.screenW*0.02f,(int)((Av.screenH-LoadBitmap.goalalert.getHeight())*0.5), MainActivity.clear);

		if(Av.ctx.getString(R.string.Goals).length()>5)
		{
			Drawtext.lp.setTextSize(Av.screenH / 35.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 35.0f);
		}
		else
		{
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);
		}
		c.drawText(Av.ctx.getString(R.string.Goals), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText(Av.ctx.getString(R.string.Goals))*0.5)), (int)(Av.screenH*0.24),Drawtext.lp);
		c.drawText(Av.ctx.getString(R.string.Goals), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText(Av.ctx.getString(R.string.Goals))*0.5)), (int)(Av.screenH*0.24),Drawtext.wslp);

		if(Av.ctx.getString(R.string.Target).length()>20 || Av.ctx.getString(R.string.collrr).length()>26 ||
				Av.ctx.getString(R.string.CompleteGoal).length()+Av.ctx.getString(R.string.moves).length()+4>23)
		{
			Drawtext.lp.setTextSize(Av.screenH / 30.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 30.0f);
		}
		else
		{
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);
		}
		c.drawText("1."+Av.ctx.getString(R.string.Target), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText("1."+Av.ctx.getString(R.string.Target))*0.5)), (int)(Av.screenH*0.38),Drawtext.lp);
		c.drawText("1."+Av.ctx.getString(R.string.Target), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText("1."+Av.ctx.getString(R.string.Target))*0.5)),(int)(Av.screenH*0.38),Drawtext.wslp);  
		c.drawText("2."+Av.ctx.getString(R.string.collrr), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText("2."+Av.ctx.getString(R.string.collrr))*0.5)), (int)(Av.screenH*0.46),Drawtext.lp);
		c.drawText("2."+Av.ctx.getString(R.string.collrr), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText("2."+Av.ctx.getString(R.string.collrr))*0.5)),(int)(Av.screenH*0.46),Drawtext.wslp);
		c.drawText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves))*0.5)), (int)(Av.screenH*0.70),Drawtext.lp);
		c.drawText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves))*0.5)),(int)(Av.screenH*0.70),Drawtext.wslp);
		c.drawBitmap(LoadBitmap.headerup,  goalScreenX+(Av.screenW-LoadBitmap.headerup.getWidth())/2.0f, (Av.screenH-LoadBitmap.headerup.getHeight()/2)*0.56f,MainActivity.clear);		

		// The target icons and their required counts, laid out with the same slot width as the
		// header strip.
		int slotX = (int) (Av.screenW-ReturnYellowBoxWidth())/2 + (int) (Av.screenW*0.0104) + goalScreenX;
		int fruitH = (int) (Av.screenW*0.07291);
		for(int i=0;i<gemsToBeCollected.size();i++)
		{ 
			if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<=5)
			{
				c.drawBitmap(LoadBitmap.gemarray[ gemsIndex[gemsToBeCollected.get(i)-1] ], new Rect(0,0,LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getWidth()/getframecount(gemsIndex[gemsToBeCollected.get(i)-1]),LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getHeight()),
						new Rect(slotX,(int)(Av.screenH*0.55),slotX+fruitH,(int)(Av.screenH*0.55)+fruitH), MainActivity.clear);
			}
			else if(gemsToBeCollected.get(i) == 17)
			{
				drawImageFromLinearSheet(c, LoadBitmap.chicken, 2, slotX, (int)(Av.screenH*0.55), fruitH);
			}
			else if(gemsToBeCollected.get(i) == 9)
			{
				drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5, slotX, (int)(Av.screenH*0.55), fruitH);	
			}

			Drawtext.lp.setTextSize(Av.screenH / 30.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 30.0f);
			c.drawText(noOfFruite[i]+"", (int)(slotX+Av.screenW*0.062+fruitH/2-Drawtext.lp.measureText(noOfFruite[i]+"")*0.5), (int)(LoadBitmap.header.getHeight()*0.6+Av.screenH*0.50945), Drawtext.lp);
			c.drawText(noOfFruite[i]+"", (int)(slotX+Av.screenW*0.062+fruitH/2-Drawtext.wslp.measureText(noOfFruite[i]+"")*0.5), (int)(LoadBitmap.header.getHeight()*0.6+Av.screenH*0.50945), Drawtext.wslp);
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);

			slotX = slotX + LoadBitmap.headbox.getWidth() + fruitH + LoadBitmap.dottedline.getWidth();
			
		}
	}


    /**
     * Starts a swap when the two chosen cells share a row or column and are one apart. Any other
     * pair gives input back without swapping.
     */
    private void FindTarget() {
        // Only neighbouring cells (same row or same column) can be swapped
        if (((currentCol == previousCol + 1) || (currentCol == previousCol - 1)) && (currentRow == previousRow)
                || (((currentRow == previousRow + 1) || (currentRow == previousRow - 1)) && (currentCol == previousCol))) {
            if (Canvasplay.clickedGem != null && Canvasplay.replaceGem != null) {
                // Finds final position
                Canvasplay.clickedGem.finalPosition.x = Canvasplay.replaceGem.currentPosition.x;
                Canvasplay.replaceGem.finalPosition.x = Canvasplay.clickedGem.currentPosition.x;
                Canvasplay.clickedGem.finalPosition.y = Canvasplay.replaceGem.currentPosition.y;
                Canvasplay.replaceGem.finalPosition.y = Canvasplay.clickedGem.currentPosition.y;
                // Find difference between currentPosition and finalPosition of
                // clickedGem
                diff.ReturnDiff(Canvasplay.clickedGem.currentPosition, Canvasplay.clickedGem.finalPosition);
                // Executes normalize
                diff.Normalize();
                // Speed
                diff.x *= speedxf;
                // Both speeds are 20, so after normalising, horizontal neighbours give diff =
                // (±20, 0) and vertical ones (0, ±20).
                diff.y *= speedyf;
                isTargetFound = true;
                Canvasplay.canDetectTouch = false;
                // A new move: the grass bonus may run once again and the idle scan waits another
                // 10 frames.
                grassIncrease = false;
                timer = 0;
            }
        } else {
            Canvasplay.canDetectTouch = true;
        }
    }


    /**
     * Exactly 1 to 5: fruit with no ice or angry form.
     */
    boolean CheckGemOnly(int row1, int col1) {
        return Av.virtualMatrix[row1][col1] == 1 || Av.virtualMatrix[row1][col1] == 2
                || Av.virtualMatrix[row1][col1] == 3 || Av.virtualMatrix[row1][col1] == 4
                || Av.virtualMatrix[row1][col1] == 5;
    }


    /**
     * Matchable by last digit (1 to 7, which covers angry, ice and egg forms) or exactly a coin.
     */
    boolean CheckGem(int row1, int col1) {
        return Av.virtualMatrix[row1][col1] % 10 == 1 || Av.virtualMatrix[row1][col1] % 10 == 2
                || Av.virtualMatrix[row1][col1] % 10 == 3 || Av.virtualMatrix[row1][col1] % 10 == 4
                || Av.virtualMatrix[row1][col1] % 10 == 5 || Av.virtualMatrix[row1][col1] % 10 == 6
                || Av.virtualMatrix[row1][col1] % 10 == 7 || Av.virtualMatrix[row1][col1] == 8;
    }


    /**
     * Searches the board for a gem pair that a single swap can complete to a match of three.
     * The first possible move found is queued for animation; without any, the "no more match" state is entered.
     */
    void isMatchAvailable() {
        if (!isFruitAnimation) {
            for (int i = Av.lowerRow; i < Av.rows; i++) {
                for (int j = 0; j < Av.cols; j++) {
                    // Each pattern looks for two cells of the same last digit that one swap would
                    // line up with (i, j). ShowGemsMethod receives the cell that would trade
                    // places with (i, j). Blank (98) is excluded by value, because its last digit
                    // equals a coin's.
                    if (CheckGem(i, j) && Av.virtualMatrix[i][j] / 10 != 3) {
                        if (i - 1 >= Av.lowerRow && j + 2 < Av.cols
                                && Av.virtualMatrix[i - 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10
                                && Av.virtualMatrix[i - 1][j + 2] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 2] % 10) {
                            // Example: (i-1, j+1) and (i-1, j+2) match (i, j), so swapping (i, j)
                            // with (i-1, j) makes three in row i - 1.
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j + 1));
                            fruitPointList.add(new Point(i - 1, j + 2));
                            ShowGemsMethod(i - 1, j);

                        } else if (i - 1 >= Av.lowerRow && j - 2 >= 0
                                && Av.virtualMatrix[i - 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10
                                && Av.virtualMatrix[i - 1][j - 2] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 2] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j - 1));
                            fruitPointList.add(new Point(i - 1, j - 2));
                            ShowGemsMethod(i - 1, j);
                        } else if (i + 1 < Av.rows && j - 2 >= 0 && Av.virtualMatrix[i + 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10
                                && Av.virtualMatrix[i + 1][j - 2] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 2] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 1, j - 1));
                            fruitPointList.add(new Point(i + 1, j - 2));
                            ShowGemsMethod(i + 1, j);
                        } else if (i + 1 < Av.rows && j + 2 < Av.cols
                                && Av.virtualMatrix[i + 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10
                                && Av.virtualMatrix[i + 1][j + 2] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 2] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 1, j + 1));
                            fruitPointList.add(new Point(i + 1, j + 2));
                            ShowGemsMethod(i + 1, j);
                        } else if (j - 1 >= 0 && i + 2 < Av.rows && Av.virtualMatrix[i + 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10
                                && Av.virtualMatrix[i + 2][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 2][j - 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 1, j - 1));
                            fruitPointList.add(new Point(i + 2, j - 1));
                            ShowGemsMethod(i, j - 1);
                        } else if (i - 2 >= Av.lowerRow && j + 1 < Av.cols
                                && Av.virtualMatrix[i - 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10
                                && Av.virtualMatrix[i - 2][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 2][j + 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j + 1));
                            fruitPointList.add(new Point(i - 2, j + 1));
                            ShowGemsMethod(i, j + 1);
                        } else if (i + 2 < Av.rows && j + 1 < Av.cols
                                && Av.virtualMatrix[i + 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10
                                && Av.virtualMatrix[i + 2][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 2][j + 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 1, j + 1));
                            fruitPointList.add(new Point(i + 2, j + 1));
                            ShowGemsMethod(i, j + 1);
                        } else if (i - 2 >= Av.lowerRow && j - 1 >= 0 && Av.virtualMatrix[i - 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10
                                && Av.virtualMatrix[i - 2][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 2][j - 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j - 1));
                            fruitPointList.add(new Point(i - 2, j - 1));
                            ShowGemsMethod(i, j - 1);
                        } else if (i - 1 >= Av.lowerRow && j - 1 >= 0 && j + 1 < Av.cols
                                && Av.virtualMatrix[i - 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10
                                && Av.virtualMatrix[i - 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j - 1));
                            fruitPointList.add(new Point(i - 1, j + 1));
                            ShowGemsMethod(i - 1, j);
                        } else if (i + 1 < Av.rows && j - 1 >= 0 && j + 1 < Av.cols
                                && Av.virtualMatrix[i + 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10
                                && Av.virtualMatrix[i + 1][j + 1] != 98) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 1, j - 1));
                            fruitPointList.add(new Point(i + 1, j + 1));
                            ShowGemsMethod(i + 1, j);
                        } else if (i - 1 >= Av.lowerRow && j - 1 >= 0 && i + 1 < Av.rows
                                && Av.virtualMatrix[i - 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10
                                && Av.virtualMatrix[i + 1][j - 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j - 1));
                            fruitPointList.add(new Point(i + 1, j - 1));
                            ShowGemsMethod(i, j - 1);
                        } else if (i - 1 >= Av.lowerRow && j + 1 < Av.cols && i + 1 < Av.rows
                                && Av.virtualMatrix[i - 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10
                                && Av.virtualMatrix[i + 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 1, j + 1));
                            fruitPointList.add(new Point(i + 1, j + 1));
                            ShowGemsMethod(i, j + 1);
                        } else if (i + 3 < Av.rows && Av.virtualMatrix[i + 2][j] != 98
                                && Av.virtualMatrix[i + 3][j] != 98 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 2][j] % 10
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 3][j] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i + 3, j));
                            fruitPointList.add(new Point(i + 2, j));
                            ShowGemsMethod(i + 1, j);
                        } else if (i - 3 >= Av.lowerRow && Av.virtualMatrix[i - 2][j] != 98
                                && Av.virtualMatrix[i - 3][j] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 2][j] % 10
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 3][j] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i - 2, j));
                            fruitPointList.add(new Point(i - 3, j));
                            ShowGemsMethod(i - 1, j);
                        } else if (j + 3 < Av.cols && Av.virtualMatrix[i][j + 2] != 98
                                && Av.virtualMatrix[i][j + 3] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i][j + 2] % 10
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i][j + 3] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i, j + 2));
                            fruitPointList.add(new Point(i, j + 3));
                            ShowGemsMethod(i, j + 1);
                        } else if (j - 3 >= 0 && Av.virtualMatrix[i][j - 2] != 98
                                && Av.virtualMatrix[i][j - 3] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i][j - 2] % 10
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i][j - 3] % 10) {
                            fruitPointList.add(new Point(i, j));
                            fruitPointList.add(new Point(i, j - 3));
                            fruitPointList.add(new Point(i, j - 2));
                            ShowGemsMethod(i, j - 1);
                        }
                    }
                    // Stops at the first pattern whose swap partner ShowGemsMethod accepted.
                    if (isFruitAnimation)
                        return;
                }
            }
        }
        // No move anywhere: show the no-match text, lock input and pause updates. ShowScreen and
        // Reshuffle take over from here.
        if (!isFruitAnimation && !canFinalTry) {
            if (!Av.soundoff) {
                Sound.stopSound(8);
                Sound.playSound(8);
            }
            noMoreMatchText = true;
            FontAnimation.startRequested = true;
            Canvasplay.canDetectTouch = false;
            canShowBorder = false;
            scaleBorder = 0;
            clickedGem = null;
            replaceGem = null;
            isTargetFound = false;
            Av.isUpdate = false;
            fruiteAnimation = null;
        }
    }


    /**
     * Accepts the hint only if the swap partner is a movable non-ice fruit. Each of the three
     * cells that is not ice gets an animation from its sheet, with the last frame index (sheet
     * width / height - 1), its start frame and a random value from 3 to 9. The point list is
     * always emptied.
     */
    void ShowGemsMethod(int i, int j) {
        if (CheckGem(i, j) && Av.virtualMatrix[i][j] / 10 != 3) {
            for (int k = 0; k < fruitPointList.size(); k++) {
                if (Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y] / 10 != 3)
                    fruitesToAnimate
                            .add(new Animation(fruitPointList.get(k).x, fruitPointList.get(k).y, getBitmapForIndex(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]), Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y], getBitmapForIndex(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]).getWidth()
                                    / getBitmapForIndex(Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y]).getHeight() - 1, getFrameOnSheet(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]), ran.nextInt(7) + 3, false));
            }
            fruitPointList.clear();
            if (fruitesToAnimate.size() > 0) {
                isFruitAnimation = true;
                if (fruiteAnimation == null)
                    GetIndexForAnimation();
            }
        } else {
            fruitPointList.clear();
        }
    }


    /**
     * Picks a random board cell holding a plain fruit not already hinted, retrying by recursion,
     * so one such cell must exist.
     */
    private void GetIndexForAnimation() {
        int row = ran.nextInt(Av.lowerRow) + Av.lowerRow;
        int col = ran.nextInt(Av.cols);
        if (CheckFruite(Av.virtualMatrix[row][col]) && !inFruiteAnimation(row, col)) {
            fruiteAnimation = new Animation(row, col,
                    getBitmapForIndex(Av.virtualMatrix[row][col]),
                    Av.virtualMatrix[row][col], LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[row][col] - 1]].getWidth()
                    / LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[row][col] - 1]].getHeight() - 1,
                    getFrameOnSheet(Av.virtualMatrix[row][col]), ran.nextInt(7) + 3, true);
        } else
            GetIndexForAnimation();
    }


    /**
     * The same patterns as isMatchAvailable, but only for cells at least two away from every edge,
     * and without the Blank exclusion.
     */
    boolean CheckForExistingMatch(int i, int j) {
        return (CheckIndex(i, j)
                && (i + 2 < Av.rows && j + 2 < Av.cols && i - 2 >= 0 && j - 2 >= 0)
                && (Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 2] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 2] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 2] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 2] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 2][j - 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 2][j + 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 2][j + 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 2][j - 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j - 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j - 1] % 10 ||
                Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10 && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j + 1] % 10));
    }


    // Excludes special cell values (blank, ring, grass, fruit and similar markers) from matching
    private boolean CheckIndex(int i, int j) {
        return (Av.virtualMatrix[i][j] != 99 && Av.virtualMatrix[i][j] != 19 && Av.virtualMatrix[i][j] != 29
                && Av.virtualMatrix[i][j] != 9 && Av.virtualMatrix[i][j] != 69 && Av.virtualMatrix[i][j] != 59
                && Av.virtualMatrix[i][j] != 49 && Av.virtualMatrix[i][j] != 98
                && Av.virtualMatrix[i][j] / 10 != 3);
    }


    /**
     * True for values whose last digit is 1 to 5, except ice.
     */
    boolean CheckIndexNew(int i, int j) {
        return ((Av.virtualMatrix[i][j] % 10 == 1
                || Av.virtualMatrix[i][j] % 10 == 2 || Av.virtualMatrix[i][j] % 10 == 3
                || Av.virtualMatrix[i][j] % 10 == 4 || Av.virtualMatrix[i][j] % 10 == 5)
                && Av.virtualMatrix[i][j] / 10 != 3);
    }


    /**
     * Replaces every board cell that holds a spawn value with a random spawn value, then re-rolls
     * until no straight three remains.
     */
    static void CreateRandomMatrix() {
        for (int i = Av.lowerRow; i < Av.rows; i++)
            for (int j = 0; j < Av.cols; j++) {
                if (CheckInRandomIndexes(Av.virtualMatrix[i][j]))
                    Av.virtualMatrix[i][j] = RandomIndexes.get(ran.nextInt(RandomIndexes.size())).intValue();
            }
        ChangeMatrix();
    }


    // Re-rolls cells until no three equal gems stand in a row or column
    static void ChangeMatrix() {
        for (int i = Av.lowerRow; i < Av.rows; i++) {
            for (int j = 0; j < Av.cols; j++) {
                if (CheckInRandomIndexes(Av.virtualMatrix[i][j])) {
                    if (j + 2 < Av.cols && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i][j + 1] % 10 && Av.virtualMatrix[i][j + 1] % 10 == Av.virtualMatrix[i][j + 2] % 10) {
                        Av.virtualMatrix[i][j] = RandomIndexes.get(ran.nextInt(RandomIndexes.size())).intValue();
                        isChangeMatrix = true;
                    } else if (i + 2 < Av.rows && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i + 1][j] % 10 && Av.virtualMatrix[i + 1][j] % 10 == Av.virtualMatrix[i + 2][j] % 10) {
                        isChangeMatrix = true;
                        Av.virtualMatrix[i][j] = RandomIndexes.get(ran.nextInt(RandomIndexes.size())).intValue();
                    }
                }
            }
        }
        // Any re-roll can form a new run, so passes repeat until one pass changes nothing.
        if (isChangeMatrix) {
            isChangeMatrix = false;
            ChangeMatrix();
        }
    }


    /**
     * True when j is one of the spawn values.
     */
    private static boolean CheckInRandomIndexes(int j) {
        for (int k = 0; k < RandomIndexes.size(); k++) {
            if (j == RandomIndexes.get(k).intValue())
                return true;
        }
        return false;
    }

		
		/**
		 * Fades one step per call. alpha starts at 0, so the first call switches state at once.
		 * After that 201 / 3 = 67 calls reach 0, and the 68th turns the shown text into its state:
		 * final-try text into canFinalTry, or no-match text into noMoreMatch.
		 */
		void ShowScreen()
		{
			if(alpha > 0)
					alpha -= 3;
				else
				{
					alpha = 201;
					if(showFinalTryText)
					{
						showFinalTryText = false;
						canFinalTry = true;
					}
					else if(noMoreMatchText)
					{
						noMoreMatchText = false;
						noMoreMatch = true;
					}
				}
		}

						
	
			
		/**
		 * Final-try text takes precedence over the no-match text.
		 */
		void DrawTextDialogue(Canvas c)
		{
			if(showFinalTryText)
				fnt.draw_Anim(c, 1);
			else if(noMoreMatchText)
				fnt.draw_Anim(c, 2);
		}

		
					
		/**
		 * Earns each star whose marker the score bar has reached and launches it from that marker.
		 * Uses the marker positions of drawProgressBar, compared against the bar's left edge plus
		 * score.
		 */
		public void InterSectWithBar(float score)
		{
			for(int i=0;i<3;i++)
			{
				if((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+score >= (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+((i+1)*(((Av.screenW)*0.6-(int)((Av.screenW)*0.02083))/3))-LoadBitmap.loadback.getHeight()/2) && starImage[i] == 1)
				{					
					movingStar = new Star(new Vector2((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+((i+1)*(((Av.screenW)*0.6-(int)((Av.screenW)*0.02083))/3))-LoadBitmap.loadback.getHeight()/2),(int)((LoadBitmap.header.getHeight())*0.6603F)), 100);
					starImage[i] = 0;
				}
			}
			// The first star doubles stepSize, and only once.
			if(starImage[0] == 0 && !stepSizeIncrease)
			{
				stepSize *= 2;
				stepSizeIncrease = true;
			}
		}

					
		
		/**
		 * Touch entry. Any event first dismisses a fully shown goal alert. ACTION_DOWN may start
		 * dragging a power. ACTION_UP drops it or returns it to its slot, then handles the pause
		 * and summary buttons and returns. DOWN and MOVE continue to cell selection.
		 */
		public void canvasTouch(MotionEvent event) 
		{		
				if(isTouchEnable)
				{		
					if(goalScreenX == 0 && !canFinalTry && !isLevelCompleteScreen && !isLevelFailedScreen)
					{
						goalScreenCanMove = true;
						 dialogmovecounter++;
							if(dialogmovecounter == 1)
							{
								if(!Av.soundoff)
								{
									Sound.stopSound(6);	
									Sound.playSound(6);	
								}
							}
					}
					switch (event.getAction())
						{	
							
						case MotionEvent.ACTION_DOWN:
							
							downX = (int) event.getX();
							downY = (int) event.getY();
							
							// Powers can be picked up only during normal play with moves left and
							// no other power, shuffle or message active. An inactive slot ignores
							// the tap.
							if(!Av.islevelCompleted  && !Av.isLevelFailed && !canFinalTry && moves > 0 && !Av.isshovelRealeased && !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased && !Av.iseggRealeased && !canMovePowerImage && !noMoreMatch && !noMoreMatchText)
							{
						
									if(Av.egg_rect.contains(downX, downY))
						  			{
										if(Av.isPowerActive[4])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.moveeggpower = true;
										}
									}			   
									
					 				else if(Av.shovel_rect.contains(downX, downY))
										{
						  					if(Av.isPowerActive[0])
											{
						  						fruitesToAnimate.clear();
												isFruitAnimation = false;
												fruiteAnimation = null;
						  						Av.moveshovelpower = true;
											}
										}
									
									else if(Av.truck_rect.contains(downX, downY))
									{
										if(Av.isPowerActive[1])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.movetruckpower = true;
										}
						  			}
									else if(Av.plus_rect.contains(downX, downY))
									{
						  				if(Av.isPowerActive[2])
										{
						  					fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
						  					Av.movepluspower = true;
										}
						  			}
									else if(Av.dog_rect.contains(downX, downY))
									{
										if(Av.isPowerActive[3])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.movedogpower = true;
										}
									}
							}
							break;
							
						case MotionEvent.ACTION_UP:
							
							upX = (int) event.getX();
							upY = (int) event.getY();
							
							// Drop point to cell: subtract the left and top margins, divide by the
							// cell size, and add 8 to the row. A drop outside the board, or on a
							// cell the power cannot use, sends the symbol gliding back, offset by
							// its height from the finger.
							if(Av.moveeggpower)
							{
						  		if(Av.board_rect.contains(Av.moveeggx,Av.moveeggy))
						  		{
						  		
						  			Av.ineggmucol = (int)((Av.moveeggx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.ineggmurow = (int)((Av.moveeggy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			Av.ineggmurow += 8;
						  			// The egg power needs a whole egg (6) under the drop point.
						  			if(Av.virtualMatrix[Av.ineggmurow][Av.ineggmucol] ==  6)
						  			{
						  				Av.iseggRealeased = true;
											eggsound = true;
				   							canShowBorder = false;
				   							canDetectTouch = false;
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
												
						  			}
						  			
						  			if(Av.iseggRealeased)
						  			{
						  				Av.moveeggpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 4;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	
								  		canMovePowerImage = true;
								  		Av.moveeggpower = false;
						  			}
						  			
					  			}
						  		else
						  		{
						  		  	powerind = 4;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.moveeggpower = false;
						  		}
						    }
						  	else if(Av.moveshovelpower)
					  		{
						  		
						  		if(Av.board_rect.contains(Av.moveshovelx,Av.moveshovely))
						  		{
						  		
						  			Av.inshovelmucol = (int)((Av.moveshovelx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.inshovelmurow = (int)((Av.moveshovely - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			Av.inshovelmurow += 8;
						  			// The shovel takes fruit by last digit, anything ending in 9,
						  			// ice or an egg, but never a hole.
						  			if(((CheckFruite(Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10)) || ((Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10)==9) || ((Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] / 10)==3) || Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10 == 6)  &&( Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] != 99))
						  			{
						  				Av.isshovelRealeased = true;
						  				shovelsound = true;
						  				canShowBorder = false;
				   						canDetectTouch = false;
				   						fruitesToAnimate.clear();
				   						isFruitAnimation = false;
				   						fruiteAnimation = null;
						  			}
						  			
						  			if(Av.isshovelRealeased)
						  			{
						  				Av.moveshovelpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 0;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	
								  		canMovePowerImage = true;
								  		Av.moveshovelpower = false;
						  			}
					  			
					  		}
						  		else
						  		{
						  			powerind = 0;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.moveshovelpower = false;
						  		}
						  }
						  else if(Av.movetruckpower)
						  {
							  	
						  		if(Av.board_rect.contains(Av.movetruckx,Av.movetrucky))
						  		{
						  		
						  			Av.intruckmucol = (int)((Av.movetruckx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.intruckmurow = (int)((Av.movetrucky - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			Av.intruckmurow += 8;
						  			
						  			// The truck is released only if its row holds something to
						  			// hit. It starts off-screen left at x = -60, with y in
						  			// whole-row units.
						  			HorizontalGemRowBlastForTruck(Av.intruckmurow);
						  			if(listForTruck.size() > 0)
						  			{
						  				truckCurrent = new Vector2(-60, (Av.addinheight+upperGap+ (Av.intruckmurow* LoadBitmap.matblockheight)));
						  				Av.istruckRealeased = true;
						  				trucksound = true;
						  				canShowBorder = false;
				   						canDetectTouch = false;
				   						fruitesToAnimate.clear();
				   						isFruitAnimation = false;
				   						fruiteAnimation = null;
						  			}
						  			
						  			if(Av.istruckRealeased)
						  			{
						  				Av.movetruckpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 1;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    
								  		canMovePowerImage = true;
								  		Av.movetruckpower = false;
						  			}
					  			}
						  		else
						  		{
						  			powerind = 1;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.movetruckpower = false;
						  		}
						  }
						  		else if(Av.movepluspower)
						  		{
						  			
						  			if(Av.board_rect.contains(Av.moveplusx,Av.moveplusy))
						  			{
						  		
						  				Av.inplusmucol = (int)((Av.moveplusx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  				Av.inplusmurow = (int)((Av.moveplusy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  				Av.inplusmurow += 8;
						  				// Plus needs a target fruit.
						  				if(FruitesToCollect(Av.virtualMatrix[Av.inplusmurow][Av.inplusmucol]) )
						  				{
						  					Av.isplusRealeased = true;
						  					plussound = true;
						  					canShowBorder = false;
				   							canDetectTouch = false;
				   							fruitesToAnimate.clear();
				   							isFruitAnimation = false;
				   							fruiteAnimation = null;				   					
						  				}
						  				
						  				if(Av.isplusRealeased)
						  				{
						  					Av.movepluspower = false;
						  				}
						  				else
						  				{						  		
						  					powerind = 2;
						  					powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  					powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    	canMovePowerImage = true;
								  	    	Av.movepluspower = false;
						  				}
					  			}
						  			else
						  			{
						  				powerind = 2;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  				powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
						  				canMovePowerImage = true;
						  				Av.movepluspower = false;
						  			}
						  		}
						  		else if(Av.movedogpower)
						  		{
						  			if(Av.board_rect.contains(Av.movedogx,Av.movedogy))
						  			{
						  		
						  				Av.indogmucol = (int)((Av.movedogx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  				Av.indogmurow = (int)((Av.movedogy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  				Av.indogmurow += 8;
						  				// The dog needs exactly a plain fruit or a sunflower (9),
						  				// and then visits every cell of that value.
						  				if((CheckFruite(Av.virtualMatrix[Av.indogmurow][Av.indogmucol]) || ((Av.virtualMatrix[Av.indogmurow][Av.indogmucol]) == 9)))
						  				{
						  					addindogList(Av.virtualMatrix[Av.indogmurow][Av.indogmucol]);
						  					dogsound = true;
						  					canShowBorder = false;
					   						canDetectTouch = false;
					   						fruitesToAnimate.clear();
					   						isFruitAnimation = false;
					   						Av.isdogRealeased = true;
					   						canChangeFinal = true;
					   						fruiteAnimation = null;
						  				}
						  				
						  				if(Av.isdogRealeased)
						  				{
						  					Av.movedogpower = false;
						  				}
						  				else
						  				{						  		
						  					powerind = 3;
						  					powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  					powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    	canMovePowerImage = true;
								  	    	Av.movedogpower = false;
						  				}
					  			}
						  			else
						  			{
						  				powerind = 3;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								    	
								    	canMovePowerImage = true;
								    	Av.movedogpower = false;
						  			}
						  		}
						    	
						    	// The pause button only works once the goal alert has gone and
						    	// before the level ends.
						    	if(Av.ispauseButton && !Av.islevelCompleted && !Av.isLevelFailed)
					            {
						    		if(Av.pauserect.contains(upX, upY))
						    		{
						    			if(!Av.soundoff)
						    			{
							    			Sound.stopSound(6);	
							    			Sound.playSound(6);	
						    			}
						    			Av.backbuttonpress = true;
						    		}
					            }
								
								if(Av.islevelCompleted)
								lco.onTouchUp(upX, upY);
								else if(Av.isLevelFailed)
								lf.onTouchUp(upX, upY);
						
								// Drag points are parked off-screen, and UP returns here without
								// reaching the selection code.
								reset1();
				  			return;
				  			
						 	case MotionEvent.ACTION_MOVE:
						 	break;
						 	
						 	default:
						 	return;
				  	}
				  	
				  	// reached after ACTION_DOWN and ACTION_MOVE
		  			if(canDetectTouch)
		  			{
		  				
		  				downX = (int) event.getX();
						downY = (int) event.getY();
		  			
		  				// While a power is held, each DOWN or MOVE updates its drag point.
		  				if(!Av.islevelCompleted  && !Av.isLevelFailed && moves > 0)
		  				{
		  						if(Av.moveeggpower)
								{
				  					Av.moveeggx = (int) event.getX();
				  					Av.moveeggy = (int) event.getY();
								}
							    else if(Av.moveshovelpower)
								{
				  					Av.moveshovelx = (int) event.getX();
				  					Av.moveshovely = (int) event.getY();
								}
							    else if(Av.movetruckpower)
								{
				  					Av.movetruckx = (int) event.getX();
				  					Av.movetrucky = (int) event.getY();
								}
							    else if(Av.movepluspower)
						    	{
				  					Av.moveplusx = (int) event.getX();
				  					Av.moveplusy = (int) event.getY();
						    	}
							    else if(Av.movedogpower)
						    	{
				  					Av.movedogx = (int) event.getX();
				  					Av.movedogy = (int) event.getY();
						    	}
						  	}
							
						
							if(!Av.moveeggpower && !Av.moveshovelpower && !Av.movetruckpower && !Av.movepluspower && !Av.movedogpower && !Av.isshovelRealeased && !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased && !Av.iseggRealeased && !canMovePowerImage)
							{
								// Selection runs over successive events. The first touch on a
								// valid non-ice cell makes clickedGem. A later touch on a
								// different valid cell makes replaceGem. The next DOWN or MOVE
								// after that calls FindTarget, so a drag selects a cell, crosses a
								// neighbour and then swaps.
								if(!canShowBorder)
								{
									if(Av.board_rect.contains(downX,downY))
				   					{
										previousCol = (int)(((downX - (Av.borderH + Av.extra))/LoadBitmap.matblockheight));		
										previousRow = (int)(((downY - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight));
										previousRow += 8;
										if(CheckIndex(previousRow, previousCol))
										{
										if(Av.virtualMatrix[previousRow][previousCol] / 10 != 3)
										{
										clickedGem = new Gems(new Vector2(Av.extra + leftGap + (previousCol * LoadBitmap.matblockheight),Av.addinheight + upperGap + ((previousRow - 8 ) *LoadBitmap.matblockheight)),previousRow,previousCol,Av.virtualMatrix[previousRow][previousCol],Av.gemsTypeMatrix[previousRow][previousCol],false,false,false,0,false,false);
   										isPreviousMouseClick = true;
   										canShowBorder = true;
										}
										}
										
									}
								}
								else if(canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
				   				{											
									if(Av.board_rect.contains(downX,downY))
									{
										currentCol = (int) ((downX - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
				   						currentRow = (int) ((downY - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
				   						currentRow += 8;
				   						if((currentRow != previousRow  || currentCol != previousCol) )
				   						{
				   							if(CheckIndex(currentRow, currentCol))
				   							{
				   								if(Av.virtualMatrix[currentRow][currentCol] / 10 != 3)
				   								{	
				   									replaceGem = new Gems(new Vector2(Av.extra + leftGap + (currentCol * LoadBitmap.matblockheight),Av.addinheight + upperGap + ((currentRow - 8) *LoadBitmap.matblockheight)),currentRow,currentCol,Av.virtualMatrix[currentRow][currentCol],Av.gemsTypeMatrix[currentRow][currentCol],false,false,false,0,false,false);
				   									isCurrentMouseClick = true;
				   								}
				   							}
				   						
				   						
				   						}
				   					}
								}
								else if(isCurrentMouseClick && !isTargetFound)
								{
									FindTarget();
									isPreviousMouseClick = false;
									canShowBorder = false;
									isCurrentMouseClick = false;
								}
							}
		  			}
		  						
						reset();
				}
		}

			
			/**
			 * Queues every board cell holding exactly color in row-major order and places the dog
			 * on the first one, which is hit at once. The chosen cell always matches, so the list
			 * is never empty here.
			 */
			private void addindogList(int color)
			{
		  			for(int i=Av.lowerRow;i<Av.rows;i++)
		  			{
		  				for(int j=0;j<Av.cols;j++)
		  				{
		  					if(Av.virtualMatrix[i][j] == color)
		  						listOfDogMovement.add(new Vector2(i, j));
		  						
		  				}
		  			}
		  			dogStart = new Vector2(leftGap + Av.extra + listOfDogMovement.get(0).y * LoadBitmap.matblockheight, upperGap + Av.addinheight +  listOfDogMovement.get(0).x * LoadBitmap.matblockheight);
		  			PowerUseTypeCheck((int)listOfDogMovement.get(0).x,(int)listOfDogMovement.get(0).y);
		  			listOfDogMovement.remove(0);
		  			
			}


				
		
		/**
		 * Queues the row's cells the truck can hit: fruit by last digit, anything ending in 9
		 * except holes, egg forms ending in 6, the iced half egg 37 and coins.
		 */
		public void HorizontalGemRowBlastForTruck(int row) 
		{
			
			for(int j=0;j<Av.cols;j++)
			{				
				if(((CheckFruite(Av.virtualMatrix[row][j] % 10)) || (Av.virtualMatrix[row][j] % 10 ==9) || (Av.virtualMatrix[row][j] % 10 == 6) || (Av.virtualMatrix[row][j] ==37) || (Av.virtualMatrix[row][j] ==8))  && (Av.virtualMatrix[row][j] != 99))
				{
					listForTruck.add(new Point(row, j));
				}
			}

		}

		
		/**
		 * Exactly 1 to 5.
		 */
		public boolean CheckFruite(int n)
		{
			if (n == 1 || n == 2 || n == 3 || n==4 || n == 5)
			{
				return true;
			}	
			return false;
		}

		
			/**
			 * Clears the stored down point after every DOWN or MOVE.
			 */
			private void reset()
			{
				downX = 0;
				downY = 0;
			}

			
			/**
			 * -100 places every drag point left of and above the screen, so a stale point is never
			 * read as a board drop.
			 */
			private void reset1()
			{
				upX = 0;
				upY = 0;
				Av.moveeggx = -100;
				Av.moveeggy = -100;
				Av.moveshovelx = -100;
				Av.moveshovely = -100;
				Av.movetruckx = -100;
				Av.movetrucky = -100;
				Av.moveplusx = -100;
				Av.moveplusy = -100;
				Av.movedogx = -100;
				Av.movedogy = -100;
			}
}
