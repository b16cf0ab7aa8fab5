package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.Random;

/**
 * Draws one frame of the play screen and advances its state machine. Most state is static and
 * shared with the other game classes.
 */
public class Canvasplay {
	static Random ran;

	private int indexcounter, indexForleaf;
	private int leafcounter;
	private int speedyf = 20, speedxf = 20;
	private int tempRow, tempCol;
	private float leftGap = Av.borderH;
	private float upperGap = Av.topgap / 2.0F;
	private Vector2 leafPosition = new Vector2(0, 0);
	private int timer;
	private boolean ShowLeafAnimation;
	private boolean grassIncrease;

	public static boolean isCreateList, noMoreMatchText, noMoreMatch, isEarthQuake;

	public static boolean isGoalScreen = false;
	public static boolean canDetectTouch, isRearrangementDone;
	public static boolean isTargetFound = false;
	public static boolean isGameSummaryPage;
	private Vector2 diff = new Vector2(0, 0);;
	public static boolean canShowTwoGems = false;
	public static boolean HorizontalShoot = false;
	public static boolean VerticalShoot = false;
	public static boolean canCheckForMatching = false;
	public static boolean isMoveIndexMatrixSet = false;

	public static int leftGap1;
	public static int goalScreenX;
	public static boolean goalScreenCanMove;
	public static Gems clickedGem, replaceGem;
	public static Star movingStar;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<ProjectileMotion> listOfProjectileStone;
	public static ArrayList<VerticalBullet> HorizontalBullet;
	public static ArrayList<VerticalBullet> VerticalBullet;
	public static ArrayList<Egg> eggList;

	public static ArrayList<Point> listOfGrass;
	public static ArrayList<Vector2> listOfDogMovement;
	public static ArrayList<Animation> fruitesToAnimate;
	public static Animation fruiteAnimation;
	public static int[] quakeIndex;
	public static boolean isReplaced = false;
	public static boolean isLevelCompleteScreen, isLevelFailedScreen, canFinalTry, canGoFurther;
	public static boolean canShowBorder = false;
	public static int previousRow = 0;
	public static int previousCol = 0;
	public static int index, moves;
	public static float levelScore;
	public static int[] starImage;
	public static int countStar = 0;
	public static boolean canJump = false;
	public static boolean numberJump = false;
	public static boolean isFruitAnimation = false;

	public float lefts, tops;

	// move blocks
	public static int moveX, moveY, moveYNew;
	public static int delay = 0;

	LevelComplete lco = new LevelComplete();
	Paint paint = new Paint();
	BackPress bpo = new BackPress();
	Drawtext dt = new Drawtext();
	Gameanim gao = new Gameanim();

	private LevelFailed lf = new LevelFailed();

	private boolean plussound, trucksound, dogsound, eggsound, shovelsound;

	private boolean canMovePowerImage;
	private Vector2 powerInitial = new Vector2(0, 0), powerFinal = new Vector2(0, 0);
	private int powerind;

	public void canvasPlay(Canvas c) {

		c.drawBitmap(LoadBitmap.gamebg, 0, 0, MainActivity.clear); // main background
		// The header is drawn at 60% of its width, centred horizontally. For an 800 px screen and
		// a 400 px header, the drawing is 240 px wide and starts at x = 280.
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
		c.drawBitmap(LoadBitmap.header1, Av.screenW - LoadBitmap.header1.getWidth(),
				Av.screenH - LoadBitmap.header1.getHeight(), MainActivity.clear); // main button background
		c.drawBitmap(LoadBitmap.cointextback,
				(Av.screenW - LoadBitmap.header1.getWidth()) / 2.0F - LoadBitmap.cointextback.getWidth() / 2,
				Av.screenH - LoadBitmap.header1.getHeight() / 2 - LoadBitmap.cointextback.getHeight() / 2,
				MainActivity.clear); // coin text background

		drawImageFromLinearSheet(c, LoadBitmap.coins, 0, (int) ((Av.screenW * 0.01)),
				(int) (Av.screenH - LoadBitmap.header1.getHeight() / 2 - LoadBitmap.cointextback.getHeight()
						* 0.45),
				(int) (LoadBitmap.cointextback.getHeight() * 0.9)); // coin image from sprite sheet

		// The button bar is split into five equal slots, and each symbol is centred in its slot.
		// For a 500 px bar, slot 2 is centred at 50 + 200 = 250.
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

		darwprogressbar(c);
		dt.drawlevelandmovetext(c);

		leftGap = (int) Av.borderH;
		upperGap = Av.topgap / 2.0F;

		// The check only runs when no power is being dragged, released or animating, and the dog
		// has finished moving.
		if (canDetectTouch && Av.isUpdate && !canFinalTry && !canShowTwoGems && !noMoreMatch
				&& !Av.moveshovelpower && !Av.movetruckpower && !Av.movepluspower
				&& !Av.movedogpower && !Av.moveeggpower && !Av.isshovelRealeased
				&& !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased
				&& !Av.iseggRealeased && !canMovePowerImage && listOfDogMovement.size() == 0) {
			// Touch must qualify for 10 frames before the first match-available check. timer is
			// never reset in this method, so after that the check runs on every qualifying frame.
			if (timer < 10)
				timer++;
			else {
				isMatchAvailable();
			}
		}

		if (!isGoalScreen) {
			if (goalScreenCanMove && !isLevelCompleteScreen && !isLevelFailedScreen) {
				// The board slides in from the left by 20 px a frame until it reaches goalScreenX,
				// then snaps to 0 and touch is enabled. Starting from -600 with goalScreenX at 0,
				// that takes 30 frames.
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

			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					lefts = (j * LoadBitmap.matblockheight) + Av.borderH + leftGap1;
					// Row 8 of the matrix is the first row drawn at the top of the board. Lower
					// indices land above it, in the strip that is repainted later in this frame.
					tops = (Av.topgap / 2.0F) + (i - 8) * LoadBitmap.matblockheight;
					if (Av.virtualMatrix[i][j] != 99) {
						// border has one cell of padding on every side. Row lowerRow, column 0
						// maps to border[1][1].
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
			if (ShowLeafAnimation) {
				// The leaf plays frames 1 to 10. On the frame after frame 10 it resets to 0 and
				// stops.
				if (indexForleaf < 10) {
					indexForleaf++;
				} else {
					ShowLeafAnimation = false;
					indexForleaf = 0;
				}
				// The leaf sprite gets a margin of 6.7% of the screen height on every side. For a
				// 1280 px screen, h is 85 and the drawn size is the block size plus 171.
				int h = (int) (Av.screenH * 0.067);
				drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexForleaf,
						(int) (leafPosition.x - h), (int) (leafPosition.y - 8 * LoadBitmap.matblockheight - h),
						(int) (LoadBitmap.matblockheight + (int) (2.0 * (Av.screenH * 0.067))));

			}

			// This loop starts at row 0, not lowerRow, so gems still above the board are drawn
			// too. The background repaint that follows hides them.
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
					if (gemsToBeDeleted.get(i).canDelete && Av.isUpdate) {
						gemsToBeDeleted.get(i).Deletion();
					} else if (gemsToBeDeleted.get(i).canAnimate || gemsToBeDeleted.get(i).canSpecial) {
						gemsToBeDeleted.get(i).Draw(c);
						if (Av.isUpdate) {
							gemsToBeDeleted.get(i).Animate();
						}
					}
				}
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				isReplaced = false;
				canCheckForMatching = true;
				// The fall offsets are computed only once every pending deletion has left the
				// list. Until then the block above clears the swap state on every frame.
				if (gemsToBeDeleted.size() == 0 && Av.isUpdate && !canJump) {
					SetMoveIndexMatrix();
					SetMoveIndexMatrixForDiagonal();
					isMoveIndexMatrixSet = true;
				}

			}

			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					if (Av.virtualMatrix[i][j] != 99) {
						switch (Av.virtualMatrix[i][j]) {
						case 19:
							// Sunflower and ice offsets pick one of the two quake offsets at
							// random, so they jitter independently of the rest of the board.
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
						// Codes 31–37 were drawn as gems in the loop above. The ice image is laid
						// over them here.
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

			// Repainting this background region after the board covers anything drawn into Av.des.
			// The header and progress bar are then drawn again so they sit on top.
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

			darwprogressbar(c);
			dt.drawlevelandmovetext(c);

			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					// Cells marked 99 are not part of the board. The source and destination
					// rectangles are the same, so the exact piece of background under the cell is
					// copied back over any gem passing through it.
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

			for (int i = Av.lowerRow; i < Av.rows; i++) {
				for (int j = 0; j < Av.cols; j++) {
					// Borders are drawn after the 99-cell mask so the mask does not hide them.
					DrawBorder(c, i, j, leftGap + leftGap1 + Av.extra + quakeIndex[1],
							Av.addinheight + upperGap + quakeIndex[1]);
				}
			}

			if (Av.isUpdate) {
				if (isTargetFound && clickedGem != null && replaceGem != null) {
					if (!isReplaced) {

						// animation clearing
						fruitesToAnimate.clear();
						isFruitAnimation = false;
						fruiteAnimation = null;
						// animation clearing ends

						if (!Vector2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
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
							// The swap is committed to the matrices on the first frame
							// replaceGem's position matches its target. clickedGem only gets the
							// snap-to-target steps above and is not checked here.
							tempRow = clickedGem.rowIndex;
							clickedGem.rowIndex = replaceGem.rowIndex;
							replaceGem.rowIndex = tempRow;

							tempCol = clickedGem.colIndex;
							clickedGem.colIndex = replaceGem.colIndex;
							replaceGem.colIndex = tempCol;

							tempRow = Av.virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							tempCol = Av.virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];

							Av.virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color;
							Av.virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color;

							// tempRow holds the replaced gem's type
							tempRow = Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];

							Av.gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
							Av.gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;

							isReplaced = true;

						}
					} else {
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
							// Each successful swap uses one move, and the count never goes below
							// zero.
							if (moves > 0) {
								moves--;
							}

						} else {

							// On the way back, finalPosition is the point that moves, stepping
							// toward the other gem's current position; the drawing at the end of
							// the frame uses finalPosition while isReplaced is set.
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
								if (!Av.soundoff) {
									// The sound is stopped before playing so it restarts rather
									// than overlapping.
									Sound.stopSound(9);
									Sound.playSound(9);
								}

								isTargetFound = false;
								canDetectTouch = true;
								isReplaced = false;

								// The gems keep their swapped row and column indices, so writing
								// each gem's colour into the other's cell puts the board back as
								// it was before the swap; both references are then dropped.
								tempRow = Av.virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
								tempCol = Av.virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];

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

				if (!numberJump) {

					if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {
						// The fall steps 10 px a frame until it is within 10 px of a block, then
						// the matrix is rearranged and the offsets are reset. With a 64 px block,
						// moveY goes 0, 10, … 60, and the seventh frame rearranges.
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
						canCheckForMatching = false;
						// With the target met and a score of at least 100, touch stays off.
						if (CheckTarget() && levelScore >= 100) {
							canDetectTouch = false;
						} else if (!VerticalShoot && !HorizontalShoot && !canJump) {
							canDetectTouch = true;
							canCheckForMatching = false;
						}
						if (!grassIncrease && listOfGrass.size() > 0) {
							// The flag is set before the call, so the next settled pass takes the
							// else branch and finishes the settle instead of growing grass again.
							grassIncrease = true;
							IncreaseCountForGrass();
							// This off-screen placeholder (colour 98, at -100,-100) makes
							// gemsToBeDeleted non-empty, so the deletion block runs again and
							// another fall and match pass follows.
							gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1,
									false, false));
						} else {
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

			// Removing an item moves the next one into slot i. That item is skipped and handled on
			// the next frame.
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

			if (fruiteAnimation != null) {
				fruiteAnimation.Draw(c);
				if (Av.isUpdate)
					fruiteAnimation.Update();
			}

			TreasureMoveDraw(c);

			if (eggList.size() > 0) {
				for (int i = 0; i < eggList.size(); i++) {
					eggList.get(i).eggDraw(c);
					eggList.get(i).eggUpdate();
				}
			}

			if (!Av.backbuttonpress) {
				if (noMoreMatch || noMoreMatchText) {

					if (noMoreMatch) {
						// The move list is built once per reshuffle. isCreateList guards it across
						// frames.
						if (!isCreateList) {
							CreateMoveList();
							isCreateList = true;
						}
						Resuffle(c);
					}
				} else {
					// delay cycles 0..3 while no reshuffle is showing.
					if (delay < 3) {
						delay++;
					} else {
						delay = 0;
					}
				}
			}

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
					// The bullets are done once the list is empty. The placeholder gem then starts
					// a fall and match pass over the cleared cells.
					gemsToBeDeleted.add(
							new Gems(new Vector2(-100, -100), 0, 0, 98, 0, true, false, false, 1, false, false));
				}
			}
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
				if (!isReplaced) {
					TypeDisplay(c, clickedGem, clickedGem.currentPosition);
					TypeDisplay(c, replaceGem, replaceGem.currentPosition);
				} else {
					TypeDisplay(c, replaceGem, replaceGem.finalPosition);
					TypeDisplay(c, clickedGem, clickedGem.finalPosition);
				}
			}

			ReArrangeMentDone();
			GameStatus(c);
			if (Av.isUpdate) {

				// index cycles 0..23 and only advances while updates run.
				if (index < 23)
					index += 1;
				else
					index = 0;

			}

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

			if (movingStar != null && !isGameSummaryPage) {
				// The star is drawn as a square 2 × scaling + 15 px wide, starting scaling px up
				// and left of its current position.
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

			// quakeIndex[0] cycles 0,1 and quakeIndex[1] cycles 0..3, giving pixel offsets for the
			// shake. They are zeroed when the board settles.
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

			// At most one released power is drawn per frame, in the order egg, shovel, truck,
			// plus, dog. Each sound flag is cleared after it plays, so the sound plays once.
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
			if (canMovePowerImage) {
				c.drawBitmap(LoadBitmap.symbol[powerind], new Rect(0, 0,
						LoadBitmap.symbol[powerind].getHeight(), LoadBitmap.symbol[powerind].getHeight()),
						new Rect((int) powerInitial.x, (int) powerInitial.y,
								(int) powerInitial.x + LoadBitmap.symbol[powerind].getWidth(),
								(int) powerInitial.y + LoadBitmap.symbol[powerind].getHeight()),
						MainActivity.clear);
				if (Vector2.isTargetReached(powerInitial, powerFinal)) {
					canMovePowerImage = false;
					canDetectTouch = true;
					powerind = 0;
				} else {
					// The step is rescaled to 35 px along the direction toward powerFinal on every
					// frame. Touch comes back only after the image arrives.
					diff.ReturnDiff(powerInitial, powerFinal);
					diff.Normalize();
					diff.x *= 35;
					diff.y *= 35;
					if (Math.abs(powerFinal.x - powerInitial.x) > diff.x) {
						powerInitial.x += diff.x;
					} else {
						powerInitial.x = powerFinal.x;
					}
					if (Math.abs(powerFinal.y - powerInitial.y) > diff.y) {
						powerInitial.y += diff.y;
					} else {
						powerInitial.y = powerFinal.y;
					}

				}

			}

		} else {// GOAL Screen
			DrawGoalAlertScreen(c);
			if (goalScreenX < 0) { // it is from -goalalertwidth to left outside the screen

				// The alert slides in 30 px a frame and snaps to 0 once it is within 30 px. From
				// -100: -70, -40, -10, then 0.
				if (0 - goalScreenX > 30) {
					goalScreenX += 30;
				} else {
					goalScreenX = 0;
				}
			} else {
				if (goalScreenCanMove) {
					if (goalScreenX < Av.screenW) {
						goalScreenX += 30;
					} else {
						// The old board offset becomes the slide-in target, and the board is
						// parked one alert width off the left edge.
						goalScreenX = leftGap1;
						leftGap1 = -LoadBitmap.goalalert.getWidth();
						isGoalScreen = false;
					}
				}

			}
		}

		if (Av.islevelCompleted) {

			lco.onlevelcompleted(c);
			countStar = 0;
			// Stars count the zero entries of starImage.
			for (int i = 0; i < starImage.length; i++) {
				if (starImage[i] == 0)
					countStar++;
			}
		} else if (Av.isLevelFailed) {
			lf.onlevelFailed(c);
		}

		DrawTextDialogue(c);
		// While the back dialog is open, updates are switched off again on every frame, and the
		// screen is dimmed with black at alpha 150 out of 255.
		if (Av.backbuttonpress) {
			Av.isUpdate = false;
			paint.setColor(Color.BLACK);
			paint.setAlpha(150);
			c.drawRect(0, 0, Av.screenW, Av.screenH, paint);
			bpo.drawbutton(c);
		}

	}

}
