package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most state here is static, so it is shared by every instance and survives making a new
 * Canvasplay. Anything that must start fresh has to be reset explicitly.
 */
public class Canvasplay {
	private boolean canChangeFinal;
	private int timer;
	private boolean canMovePowerImage;
	private int leafcounter;
	private int powerAniFrame;
	private int powerAniFramecounter;
	private boolean dogsound;
	private boolean shovelsound;
	private boolean trucksound;
	private boolean eggsound;
	private boolean plussound;
	private boolean seconddrop;
	private int indexForDog;
	private int indexForShovel;
	private int indexForleaf;
	private Bitmap tempbitmap,tempbitmap1;
	private int gaptime;
	public static int levelTreasure1;
	public static int noOfTreasure1;
	public static int levelTreasure2;
	public static int noOfTreasure2;
	private boolean ShowLeafAnimation;
	private boolean grassIncrease;
	private int powerind;
	private int indexcounter;
	private int indexforcoin;
	private int indexforleaf;
	private int incy;
	private float incy1;
	private float heroModeRotation;
	LevelComplete lco = new LevelComplete();
	public static int levelcoin;
	public static float levelScore;
	Paint paint = new Paint();
	Paint sim = new Paint();
	BackPress bpo = new BackPress();
	Drawtext dt = new Drawtext();
	LevelComplete lc = new LevelComplete();
	Gameanim gao = new Gameanim();
	private LevelFailed lf = new LevelFailed();
	private FontAnimation fnt = new FontAnimation();
	public float left;
	public float lefts;
	public float top;
	public float tops;
	/**
	 * Copied from Av once, when the object is built. A later change to Av.borderH or Av.topgap
	 * does not reach this instance.
	 */
	private float leftGap = Av.borderH;
	/**
	 * Half of Av.topgap, taken at construction. For example, a topgap of 80 gives 40.
	 */
	private float upperGap = Av.topgap / 2.0F;
	private Vector2 diff = new Vector2(0,0);
	private Vector2 truckCurrent = new Vector2(0,0);
	private Vector2 dogStart = new Vector2(0,0);
	private Vector2 dogFinal = new Vector2(0,0);
	private Vector2 powerInitial = new Vector2(0,0);
	private Vector2 powerFinal = new Vector2(0,0);
	private int speedyf = 20;
	private int speedxf = 20;
	private Vector2 heroModeCurrent = new Vector2(0, 0);
	private Vector2 heroModeFinal = new Vector2(0, 0);
	private boolean heroModeShooting = false;
	private Vector2 leafPosition = new Vector2(0, 0);
	public static boolean isRearrangementDone;
	public static boolean noMoreMatch;
	public static boolean noMoreMatchText;
	public static int myGameMode = 0;
	private int tempRow, tempCol;
	public static Animation fruiteAnimation;
	public static Gems tempGem;
	public static boolean isGameSummaryPage,isLevelCompleteScreen,isLevelFailedScreen;
	public static boolean isEarthQuake;
	public static float targetScore;
	/**
	 * Fixed at 18 by 7. An index of 18 or more in the first dimension, or 7 or more in the second,
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static int[][] moveIndexMatrix = new int[18][7];
	public static Star movingStar,movingTick;
	public static int colorPattern,colorPattern1,failedscounter = 0,comscounter = 0,dialogmovecounter = 0, leftmov = 0;
	public static boolean isGoalScreen = false, isTargetFound = false,canShowTwoGems = false,isChangeMatrix;
	public static boolean HorizontalShoot = false, VerticalShoot = false,canCheckForMatching = false,
			isMoveIndexMatrixSet = false;
	public static boolean canCreateNewGems = false, canShowBorder = false, isPreviousMouseClick = false, isCurrentMouseClick = false, isReplaced = false;
	public static boolean canJump = false;
	public static boolean numberJump = false;
	public static boolean canFinalTry;
	public static boolean canGoFurther;
	public static boolean goalScreenCanMove;
	public static boolean isCreateList;
	public static boolean treasureAvailable;
	public static int previousRow = 0, previousCol = 0;
	public static int currentRow = 0, currentCol = 0;
	public static int countStar = 0, countGap = 0;
	public static int countForColorGem = 0;
	public static int blockReArranged;
	public static int numberOfBackStones;
	public static int leftGap1;
	public static int scaleBorder;
	public static int index;
	public static int delay,delay1;
	public static int moveX, moveY, moveXNew, moveYNew;
	public static boolean isTouchEnable = true;
	public static int numberOfElementFalls = 0;
	public static int levelBackStone = 0;
	public static Gems replaceGem, clickedGem;
	public static Gems showGem1, showGem2;
	public static int goalScreenX;
	/**
	 * Codes are grouped by offset. Anger gems are the plain gem plus 10 (Gems3 = 3 gives
	 * AngerGems3 = 13). Ice tiles are the plain tile plus 30 (egg = 6 gives eggIce = 36). sc and
	 * Coin are both 8, so a cell holding 8 matches either name.
	 */
	public static final int Gems1 = 1, Gems2 = 2, Gems3 = 3, Gems4 = 4, Gems5 = 5, Nothing = 99, Blank = 98,
			egg = 6,  HalfEgg = 7, sc = 8, Coin = 8, SunFlower = 9,
			AngerGems1 = 11, AngerGems2 = 12, AngerGems3 = 13, AngerGems4 = 14,
			AngerGems5 = 15, Chicken = 17, HalfSunFlower = 19, FullSunFlower = 29,
			Gem1Ice = 31, Gem2Ice = 32, Gem3Ice = 33, Gem4Ice = 34,Gem5Ice = 35,eggIce = 36,HalfEggIce = 37,
			dropfull = 49, dropmid = 59, droplow = 69;
	/**
	 * levelFruite and noOfFruite both hold exactly 4 entries, so a fifth entry has no slot in
	 * either.
	 */
	public static int[] levelFruite = new int[4];
	public static int[] noOfFruite = new int[4];
	private int alpha;
	
	private int downX;
	private int downY;
	public static int moves;
	public static boolean showFinalTryText;
	/**
	 * These static lists are never cleared here. Entries stay until some code removes them.
	 */
	public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
	public static ArrayList<Bullet> colorPointPosition = new ArrayList<Bullet>();
	public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
	public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
	public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<VerticalBullet> VerticalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
	public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
	public static ArrayList<Vector2> bonusGemsList = new ArrayList<Vector2>();
	public static ArrayList<Point> bonusPointList = new ArrayList<Point>();
	public static ArrayList<Point> fruitPointList = new ArrayList<Point>();
	public static ArrayList<Egg> eggList = new ArrayList<Egg>();
	public static ArrayList<Point> listOfGrass = new ArrayList<Point>();
	public static ArrayList<Integer> RandomIndexes = new ArrayList<Integer>();
	public static ArrayList<Vector2> listOfDogMovement=new ArrayList<Vector2>();
	public static ArrayList<Point> listForTruck=new ArrayList<Point>();
	public static ArrayList<Animation> fruitesToAnimate = new ArrayList<Animation>();
	public static ArrayList<TempTwoVector> listOfTwoVectors = new ArrayList<TempTwoVector>();
	public static ArrayList<TreasureMove> levelcompletecoin=new ArrayList<TreasureMove>();
	public static boolean isFruitAnimation=false;
	public static boolean[] tickSprite = new boolean[4];
	Bullet tempBullet, tempBullet1;
	/**
	 * One unseeded Random is shared by all instances, so results differ from run to run.
	 */
	static Random ran = new Random();
	public static int[] quakeIndex = new int[2];
	public static float stepSize;
	public static boolean stepSizeIncrease;
	public static boolean canDetectTouch;
	private int upX;
	private int upY;
	/**
	 * The fixed lengths here (2, 5, 3, 5) bound every index used on these arrays.
	 */
	public static int[] treasureIndex=new int[2];
	public static int[] gemsIndex=new int[5];
	public static int[] starImage=new int[3]; 
	public static int[] powerUse=new int[5];
	public  static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();
}
