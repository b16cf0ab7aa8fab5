package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.Random;

public class Canvasplay {
	private Vector2 heroModeCurrent = new Vector2(0, 0);
	private float heroModeRotation;

	public static float levelScore;
	public static int leftGap1;
	private float leftGap = Av.borderH;
	private float upperGap = Av.topgap / 2;
	private Vector2 diff = new Vector2(0, 0);
	private boolean canChangeFinal;
	private Vector2 truckCurrent = new Vector2(0, 0);
	private Vector2 dogStart = new Vector2(0, 0);
	private Vector2 dogFinal = new Vector2(0, 0);
	private Vector2 heroModeFinal = new Vector2(0, 0);

	public static boolean showFinalTryText, canFinalTry, canGoFurther,
			isRearrangementDone, isEarthQuake;

	public static boolean canDetectTouch;
	private boolean heroModeShooting = false;

	private int indexForDog, powerAniFramecounter, powerAniFrame,indexforleaf=0;
	private int indexcounter=0,indexforcoin=0,leafcounter=0;
	private int indexForShovel;

	public static int moves, levelcoin;

	static Random ran;

	public static ArrayList<Bullet> colorGemsPosition;
	public static ArrayList<Bullet> colorPointPosition;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<ProjectileMotion> listOfProjectileStone;
	public static ArrayList<TreasureMove> listOfMovingTreasure;
	public static ArrayList<Point> bonusPointList;

	public static ArrayList<Integer> RandomIndexes;
	public static ArrayList<Vector2> listOfDogMovement;

	public static ArrayList<Point> listForTruck;

	public static ArrayList<Animation> fruitesToAnimate;
	public static ArrayList<TempTwoVector> listOfTwoVectors;
	
	public static int[] levelFruite, noOfFruite;

	public static ArrayList<Integer> gemsToBeCollected;

	public static boolean isTargetFound = false, canShowBorder = false,
			canJump = false, noMoreMatch, noMoreMatchText,
			numberJump = false;

	public static Gems clickedGem, replaceGem, tempGem;

	public static Animation fruiteAnimation;

	public static boolean isFruitAnimation = false;

	/**
	 * The coin frame advances on every second call and cycles 0..7, so one loop takes 16 calls.
	 * Both counters reset together.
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
	
	private void heromodeDraw(Canvas c) {
		if (heroModeShooting) {
			diff.ReturnDiff(heroModeCurrent, heroModeFinal);
			diff.Normalize();
			// The shot moves 15 px per frame along the normalized direction.
			diff.x *= 15;
			diff.y *= 15;

			// atan2 gives radians, and this converts them to degrees for rotateMe.
			heroModeRotation = (float) ((Math.atan2(diff.y, diff.x) * 180) / Math.PI);
			c.drawBitmap(LoadBitmap.hmb, rotateMe(
					LoadBitmap.hmb, heroModeCurrent.x,
					heroModeCurrent.y, heroModeRotation), MainActivity.clear);
			if (Vector2.isTargetReached(heroModeCurrent, heroModeFinal)) {
				// One move is spent per landed shot, never going below zero.
				if (moves > 0) {
					moves--;
				}
				heroModeCurrent.y = heroModeFinal.y;
				// Each outcome has equal chance: row, column, row plus column, or 3x3 bomb. The
				// bomb plays its own sound.
				int ranShoot = ran.nextInt(4);
				int col = (int) ((heroModeCurrent.x - (Av.borderH + Av.extra)) / LoadBitmap.matblockheight);
				int row = (int) ((heroModeCurrent.y - (Av.topgap / 2 + Av.addinheight)) / LoadBitmap.matblockheight);
				// Visible cells are drawn at (row - 8) block heights, so 8 is added back to get
				// the matrix row. Example: 2.5 blocks below the board top gives row 2, then matrix
				// row 10.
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
				if (Math.abs(heroModeFinal.x - heroModeCurrent.x) > diff.x) {
					heroModeCurrent.x += diff.x;
				} else {
					heroModeCurrent.x = heroModeFinal.x;
				}
				if (Math.abs(heroModeFinal.y - heroModeCurrent.y) > diff.y) {
					heroModeCurrent.y += diff.y;
				} else {
					heroModeCurrent.y = heroModeFinal.y;
				}
			}

		}

	}

	public void BombGemDeletion(int row, int col) {
		if (!Av.soundoff)
		{
			Sound.stopSound(1);
			 Sound.playSound(1);
		}
		isEarthQuake = true;
		// Covers the 3x3 block around the cell, skipping positions off the playable rows or
		// columns and cells holding 99 or 98.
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
	 * True only for values 1..5 that are listed in gemsToBeCollected.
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

	private void ReArrangeMentDone() {
		if (isRearrangementDone) {
			
			// First branch: target met, moves left, score at least 100 and nothing moving. It
			// clears the selection, offers a final try and refills the hidden rows.
			if (!showFinalTryText && !canFinalTry && moves > 0
					&& levelScore>=100 && CheckTarget() && !noMoreMatchText
					&& !noMoreMatch&& colorGemsPosition.size() == 0
					&& listOfTwoVectors.size() == 0
					&& listOfMovingTreasure.size() == 0) {
				showFinalTryText = true;
				FontAnimation.asgn=true;
				isFruitAnimation = false;
				fruitesToAnimate.clear();
				fruiteAnimation = null;
				canDetectTouch = false;
				canShowBorder = false;
				clickedGem = null;
				replaceGem = null;
				isTargetFound = false;
				// This guard stops 8 from being added to RandomIndexes more than once.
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

	private void HeroModeAnimation() {
		if (!heroModeShooting) {
			// Picks a row in [lowerRow, 2 * lowerRow) and retries with another random cell until
			// CheckFruite accepts the cell's last digit.
			int row = ran.nextInt(Av.lowerRow) + Av.lowerRow;
			int col = ran.nextInt(Av.cols);
			if (CheckFruite(Av.virtualMatrix[row][col] % 10)) {
				// Starts beside the moves counter in the header, at 12% of the screen width less
				// half the counter's text width.
				heroModeCurrent = new Vector2(
						(int) (Av.screenW * .12 - Drawtext.lp
								.measureText("" + moves) * 0.5),
						(int) ((LoadBitmap.header.getHeight() / 2) + Av.screenH * .04325));

				// Aims at the cell centre. Example: col 2 with 60 px blocks gives extra + leftGap
				// + 150.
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

	private void NewGemsCreationForRearrange() {
		for (int i = 0; i < Av.lowerRow; i++) {
			for (int j = 0; j < Av.cols; j++) {
				// ranN is 1..6. Values 1..5 are kept and 6 becomes 8, so each hidden cell gets one
				// of six values with equal chance.
				int ranN = ran.nextInt(6) + 1;
				if (1 <= ranN && ranN <= 5)
					Av.virtualMatrix[i][j] = ranN;
				else
					Av.virtualMatrix[i][j] = 8;
			}
		}
	}

	/**
	 * True when every fruit count has reached its target, and also true for an empty array.
	 */
	private boolean CheckTarget() {
		for (int i = 0; i < noOfFruite.length; i++) {
			if (levelFruite[i] < noOfFruite[i]) {
				return false;
			}
		}
		return true;
	}

	private void PowerUseTypeCheck(int previousRow, int previousCol) {
		if (FruitesToCollect(Av.virtualMatrix[previousRow][previousCol])) {
			if (!Av.soundoff)
			{
				Sound.stopSound(2);
				Sound.playSound(2);
			}
			// The path runs from the cell, to one cell up-left, to two cells up-left, and ends at
			// the header slot for this fruit. The last arguments are the value, type + 1, row and
			// column.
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
			// The TreasureMove above reads the cell's value before it is overwritten with 98. The
			// 98 also marks the cell so BombGemDeletion skips it, and the placeholder gem below
			// picks up that 98.
			Av.virtualMatrix[previousRow][previousCol] = 98;
			// This placeholder is positioned off screen at (-100, -100).
			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
					Av.virtualMatrix[previousRow][previousCol], 0, true,
					false, false, 1f, false, false));

		} else if (Av.virtualMatrix[previousRow][previousCol] % 10 == 9) {
			Gems.BurstIceStone(previousRow, previousCol);
			gemsToBeDeleted.add(new Gems(new Vector2(-100, -100), 0, 0,
					98, 0, true,
					false, false, 1f, false, false));

		} else if (Av.virtualMatrix[previousRow][previousCol] == 6) {
			if (!Av.soundoff) {
				Sound.stopSound(14);
				Sound.playSound(14);
			}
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

	private void drawDog(Canvas c) {
		if (indexForDog < 7) {
			indexForDog++;
		} else {
			indexForDog = 0;
		}
		drawImageFromLinearSheet(c, LoadBitmap.dog, indexForDog,
				(int) dogStart.x, (int) (dogStart.y - 8*LoadBitmap.matblockheight),
				(int) LoadBitmap.matblockheight);
		// canChangeFinal alternates two steps. When true, it takes the next target from the list
		// head, or finishes the power if the list is empty. When false, it walks toward the target
		// and, on arrival, hits that cell and drops the list head.
		if (canChangeFinal) {

			if (listOfDogMovement.size() == 0) {
				canChangeFinal = false;
				// Charges the dog's 400 coins, then ActivatePower recomputes which powers are
				// still affordable.
				levelcoin -= 400;
				ActivatePower();
				Av.isdogRealeased = false;
				Av.isPowerActive[3] = false;
				Av.indogmurow = -100;
				Av.indogmucol = -100;
				canDetectTouch = true;
			} else {
				// Dog path points hold the row in x and the column in y, so the screen x comes
				// from .y and the screen y from .x.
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
				if (Math.abs(dogFinal.x - dogStart.x) > diff.x) {
					dogStart.x += diff.x;
				} else {
					dogStart.x = dogFinal.x;
				}
				if (Math.abs(dogFinal.y - dogStart.y) > diff.y) {
					dogStart.y += diff.y;
				} else {
					dogStart.y = dogFinal.y;
				}
			}
		}
	}

	/**
	 * Bumps the type of every playable cell whose value equals the chosen cell's value, including
	 * the chosen cell, wrapping 9 to 0. It costs 300 coins.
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

	private void drawTruck(Canvas c) {
		if (indexForShovel < 24) {
			indexForShovel++;
		} else {
			indexForShovel = 0;
		}
		// The frame is indexForShovel / 7, so 0..3 over the 25 counter values, with frame 3 shown
		// only for counts 21..24. Each source frame is a square tile as wide as the sheet is high.
		c.drawBitmap(
				LoadBitmap.truck,
				new Rect(
						indexForShovel / 7 * LoadBitmap.truck.getHeight(),
						0,
						indexForShovel / 7 * LoadBitmap.truck.getHeight()
								+ LoadBitmap.truck.getHeight(), LoadBitmap.truck
								.getHeight()), new Rect(
						(int) (truckCurrent.x - 20),
						(int) (truckCurrent.y - 8*LoadBitmap.matblockheight-10),
						(int) (truckCurrent.x + LoadBitmap.matblockheight),
						(int) (LoadBitmap.matblockheight + 10 + truckCurrent.y
								- 8*LoadBitmap.matblockheight)),
				MainActivity.clear);
		// The truck moves 10 px per frame, and its 10x10 hit box is tested against each listed
		// cell.
		truckCurrent.x += 10;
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
		// Once the truck leaves the right edge, the power ends and costs 200 coins.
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

	private void drawShovel(Canvas c) {
		drawImageFromLinearSheet(c, LoadBitmap.shovel, powerAniFrame,
				(int) (Av.extra + Av.inshovelmucol
						* LoadBitmap.matblockheight + Av.borderH + leftGap1),
				(int) (Av.addinheight + Av.topgap / 2 + (Av.inshovelmurow - 8)
						* LoadBitmap.matblockheight),
				(int) LoadBitmap.matblockheight);
		// The frame advances every second call. On reaching frame 3, the shovel hits its cell and
		// costs 100 coins.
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

	private void ActivatePower() {
		// power j (shovel, truck, plus, dog, egg) needs (j + 1) * 100 coins
		for (int j = 0; j < 5; j++) {
			// Example: with 250 coins, powers 0 and 1 are enabled and 2..4 are disabled. The sound
			// restarts once for each affordable power.
			if (levelcoin >= (100 + j * 100)) {
				if (Av.isPowerActive[j] == false) {
					Av.isPowerActive[j] = true;
				}
				Sound.stopSound(9);
				Sound.playSound(9);
			} else {
				Av.isPowerActive[j] = false;
			}
		}
	}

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
		// This runs after ActivatePower, so the egg power stays off even if 500 or more coins
		// remain.
		Av.isPowerActive[4] = false;

		Av.ineggmurow = -100;
		Av.ineggmucol = -100;
		// Touch comes back only if the match check queued nothing for deletion.
		if (gemsToBeDeleted.size() <= 0) {
			canDetectTouch = true;
		}

	}
	
	/**
	 * The full bonus list is built before any target search runs. Value 5 is always included.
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
}
