/*
 * Represents one board cell's gem and applies what clearing it does to the shared board. Deletion
 * reads the gem's Color and its cell in Av.virtualMatrix. Depending on the case, it blanks the
 * cell, cracks ice, launches treasure or projectiles, or moves a sunflower or drop stage on;
 * CheckForIceAndStone and BurstIceStone also damage the four neighbours of a cleared gem. Plain
 * gems stay in Canvasplay.gemsToBeDeleted with canAnimate set, so Draw renders them shrinking and
 * Animate removes them after the last frame; every other case removes itself at once. A cell maps
 * to screen pixels as x = extra + borderH + col * block and y = addinheight + topgap / 2 + (row -
 * 8) * block.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

public class Gems {

	public Vector2 currentPosition = new Vector2(0, 0);
	public Vector2 finalPosition = new Vector2(0, 0);
	public int Color;
	public int rowIndex;
	public int colIndex;
	public int gemType;
	public boolean canDelete;
	public float scaling;
	public boolean canGrow;
	public int delay = 0;

	/**
	 * Shrink frame, from 0 to 6. Animate advances it and Draw uses it to inset the gem's square.
	 */
	public int Index;
	public int numberOfIndex;
	public boolean canAnimate;
	public boolean canSpecial;
	float yForText = 0;
	Random ran =new Random();
	
	/**
	 * A single Canvasplay shared by all gems, so the static BurstIceStone can call createDropGem.
	 */
	static Canvasplay cpo=new Canvasplay();
	
	public Gems(Vector2 inCurrent, int inRowIndex, int inColIndex, int inColor,
			int inGemType, boolean inCanDelete, boolean inCanshrink,
			boolean inCanGrow, float inScale, boolean canAnimate,
			boolean canSpecial) {
		currentPosition = inCurrent;
		Color = inColor;
		rowIndex = inRowIndex;
		colIndex = inColIndex;
		gemType = inGemType;
		canDelete = inCanDelete;
		canGrow = inCanGrow;
		scaling = inScale;
		this.canAnimate = canAnimate;
		this.canSpecial = canSpecial;
	}

	/**
	 * Moves scaling by 0.05 per call and reverses once a call finds it at or past the ±0.2 bound,
	 * so it can overshoot that bound by up to one step.
	 */
	public void GrowShrink() {
		if (canGrow) {
			if (scaling < 0.2)
				scaling += 0.05f;
			else
				canGrow = false;
		} else {
			if (scaling > -0.2)
				scaling -= 0.05f;
			else
				canGrow = true;
		}
	}

	/**
	 * Each call adds one to Index, taking it from 0 to 6. The call after 6 sets it back to 0 and
	 * removes the gem from the deletion list, which ends its shrink animation.
	 */
	public void Animate() {
		if (Index < 6) {
			Index++;
		} else {
			Index = 0;
			Canvasplay.gemsToBeDeleted.remove(this);
		}
	}

	/**
	 * Only the first two tests look at the gem's own Color; every later test looks at the current
	 * value of its board cell.
	 */
	public void Deletion() {

		// Destruction of Gems and its collateral damage starts

		if (Color >= Canvasplay.Gems1 && Color <= Canvasplay.Gems5) {
			// The cell is blanked before the neighbour check runs, so the check sees this cell as
			// empty.
			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.Blank;
			CheckForIceAndStone(rowIndex, colIndex);
		
			Av.gemsTypeMatrix[rowIndex][colIndex] = 0;
			// The gem is left in gemsToBeDeleted: canAnimate hands it to Draw and Animate, and
			// Animate removes it after the last frame.
			canDelete = false;
			canAnimate = true;

		}

		// Destruction of Ice starts
		else if (Color / 10 == 3) {

			if (Av.soundoff == false) {
				Sound.stopSound(5);
				Sound.playSound(5);
			}

			// Five iceburst projectiles start at the cell's screen position, using the same column
			// and row-minus-8 mapping.
			for (int i = 0; i < 5; i++) {
				Canvasplay.listOfProjectileStone
						.add(new ProjectileMotion(
								LoadBitmap.iceburst,
								(int) (Av.extra + Av.borderH + colIndex
										* LoadBitmap.matblockheight), (int) (Av.addinheight
										+ Av.topgap / 2.0F + ((rowIndex - 8) * LoadBitmap.matblockheight))));

			}
			// Keeps only the ones digit, which removes the ice layer; for example, 32 becomes 2.
			Av.virtualMatrix[rowIndex][colIndex] = Av.virtualMatrix[rowIndex][colIndex] % 10;

			Canvasplay.gemsToBeDeleted.remove(this);

		}
		// Destruction of Ice Ends

		// Destruction of treasure starts

		else if (Color == Canvasplay.Coin) {

			// The coin path starts at the cell, passes two points each one block further up and to
			// the left, and ends at a target worked out from the screen size and the cointextback
			// and header1 heights.
			Canvasplay.listOfMovingTreasure
					.add(new TreasureMove(new Vector2(Av.extra
							+ Av.borderH + colIndex
							* LoadBitmap.matblockheight, Av.addinheight
							+ Av.topgap / 2.0F + (rowIndex - 8)
							* LoadBitmap.matblockheight),
							new Vector2(Av.extra + Av.borderH
									+ (colIndex - 1)
									* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2.0F
											+ (rowIndex - 8 - 1)
											* LoadBitmap.matblockheight),
							new Vector2(Av.extra + Av.borderH
									+ (colIndex - 2)
									* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2.0F
											+ (rowIndex - 8 - 2)
											* LoadBitmap.matblockheight),
							new Vector2(
									(int) (Av.screenW * 0.0100
											- (int) (LoadBitmap.cointextback.getHeight() * 0.9 / 2.0)),
									(int) (Av.screenH
											- (int) (LoadBitmap.cointextback.getHeight()* 0.9 / 2.0)
											- (LoadBitmap.header1.getHeight() / 2)- LoadBitmap.cointextback.getHeight() * 0.45)),

							Canvasplay.Coin, (0), rowIndex, colIndex));
			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.Blank;
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		// Destruction of treasure Ends

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.FullSunFlower) {
			if (Av.soundoff == false) {
				Sound.stopSound(18);
				Sound.playSound(18);
			}

			// Clearing a full sunflower directly turns it into a half one. A half one that is
			// cleared directly stays as it is; only BurstIceStone moves it on.
			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.HalfSunFlower;
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.HalfSunFlower) {
			if (Av.soundoff == false) {
				Sound.stopSound(18);
				Sound.playSound(18);
			}
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.SunFlower) {
			if (Av.soundoff == false) {
				Sound.stopSound(18);
				Sound.playSound(18);
			}
			// A SunFlower cleared directly just becomes Blank and launches no treasure, unlike the
			// same stage in BurstIceStone.
			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.Blank;
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.droplow) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}
			// A direct clear moves a drop up from low to mid to full. A full drop stays full here,
			// because only BurstIceStone wraps it back to low and spawns a drop gem.
			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.dropmid;
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.dropmid) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}

			Av.virtualMatrix[rowIndex][colIndex] = Canvasplay.dropfull;
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else if (Av.virtualMatrix[rowIndex][colIndex] == Canvasplay.dropfull) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}
			Canvasplay.gemsToBeDeleted.remove(this);

		}

		else {

			// Any other value just leaves the deletion list, and its cell is not changed.
			Canvasplay.gemsToBeDeleted.remove(this);
		}

	}

	/**
	 * Checks the up, down, left and right neighbours, within the Av.rows and Av.cols bounds, and
	 * bursts any that hold one of the six sunflower or drop values. Diagonal cells are never
	 * touched, and each neighbour moves on at most one stage per call.
	 */
	public static void CheckForIceAndStone(int indexRow, int indexCol) {
		if (indexRow + 1 < Av.rows) {
			if (Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.FullSunFlower
					|| Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.HalfSunFlower
					|| Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.SunFlower
					|| Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.droplow
					|| Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.dropmid
					|| Av.virtualMatrix[indexRow + 1][indexCol] == Canvasplay.dropfull)
				BurstIceStone(indexRow + 1, indexCol);
		}

		if (indexRow - 1 >= 0) {
			if (Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.FullSunFlower
					|| Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.HalfSunFlower
					|| Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.SunFlower
					|| Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.droplow
					|| Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.dropmid
					|| Av.virtualMatrix[indexRow - 1][indexCol] == Canvasplay.dropfull)
				BurstIceStone(indexRow - 1, indexCol);
		}

		if (indexCol + 1 < Av.cols) {
			if (Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.FullSunFlower
					|| Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.HalfSunFlower
					|| Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.SunFlower
					|| Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.droplow
					|| Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.dropmid
					|| Av.virtualMatrix[indexRow][indexCol + 1] == Canvasplay.dropfull)
				BurstIceStone(indexRow, indexCol + 1);
		}

		if (indexCol - 1 >= 0) {
			if (Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.FullSunFlower
					|| Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.HalfSunFlower
					|| Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.SunFlower
					|| Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.droplow
					|| Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.dropmid
					|| Av.virtualMatrix[indexRow][indexCol - 1] == Canvasplay.dropfull)
				BurstIceStone(indexRow, indexCol - 1);
		}

	}

	/**
	 * Moves a damaged cell on by one stage: drops go low to mid to full and back to low, and
	 * sunflowers go full (minus 10) to half to SunFlower and then to Blank with a treasure.
	 */
	public static void BurstIceStone(int indexRow, int indexCol) {

		if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.droplow) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}
			Av.virtualMatrix[indexRow][indexCol] = Canvasplay.dropmid;
		}

		else if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.dropmid) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}
			Av.virtualMatrix[indexRow][indexCol] = Canvasplay.dropfull;
		}

		else if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.dropfull) {
			if (Av.soundoff == false) {
				Sound.stopSound(13);
				Sound.playSound(13);
			}
			// A full drop wraps back to low and spawns a drop gem with argument 4 at the cell's
			// pixel position.
			Av.virtualMatrix[indexRow][indexCol] = Canvasplay.droplow;

			cpo.createDropGem(4, Av.extra + Av.borderH
					+ indexCol * LoadBitmap.matblockheight,
					Av.addinheight + Av.topgap / 2.0F + ((indexRow - 8)
							* LoadBitmap.matblockheight));

		}

		else if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.HalfSunFlower) {
			if (Av.soundoff == false) {
				Sound.stopSound(18);
				Sound.playSound(18);
			}
			Av.virtualMatrix[indexRow][indexCol] = Canvasplay.SunFlower;

		}

		else if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.SunFlower) {
			if (Av.soundoff == false) {
				Sound.stopSound(18);
				Sound.playSound(18);
			}

			// The path steps two blocks up and to the left like a coin. Its target x is the
			// SunFlower position from getLeftFinalPosition, shifted by the block size less 7.291%
			// of the screen width, and its target y is 1.351% of the screen height; after that the
			// cell is blanked.
			Canvasplay.listOfMovingTreasure
					.add(new TreasureMove(new Vector2(Av.extra
							+ Av.borderH + indexCol
							* LoadBitmap.matblockheight, Av.addinheight
							+ Av.topgap / 2.0F + (indexRow - 8)
							* LoadBitmap.matblockheight),
							new Vector2(Av.extra + Av.borderH
									+ (indexCol - 1)
									* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2.0F
											+ (indexRow - 8 - 1)
											* LoadBitmap.matblockheight),
							new Vector2(Av.extra + Av.borderH
									+ (indexCol - 2)
									* LoadBitmap.matblockheight,
									Av.addinheight
											+ Av.topgap
											/ 2.0F
											+ (indexRow - 8 - 2)
											* LoadBitmap.matblockheight),
							new Vector2(Canvasplay
									.getLeftFinalPosition(Canvasplay.SunFlower)
									- (int) (LoadBitmap.matblockheight - (int) (Av.screenW * 0.07291)),

									(int) (Av.screenH * 0.01351)),

							Canvasplay.SunFlower, 1, indexRow, indexCol));
			Av.virtualMatrix[indexRow][indexCol] = Canvasplay.Blank;

		}

		else {
			// Of the six values CheckForIceAndStone passes in, FullSunFlower is the one not
			// matched above, so it ends up here and gets its sound.
			if (Av.virtualMatrix[indexRow][indexCol] == Canvasplay.FullSunFlower) {
				if (Av.soundoff == false) {
					Sound.stopSound(18);
					Sound.playSound(18);
				}
			}
			// Lowers the tens digit by one; for example, a cell holding 34 becomes 24.
			Av.virtualMatrix[indexRow][indexCol] = Av.virtualMatrix[indexRow][indexCol] - 10;
		}

	}

	public void Draw(Canvas c) {
		if (canAnimate) {

			// Only gems whose Color has a ones digit from 1 to 5 are drawn. The source is the
			// top-left height × height square of the gem bitmap. With a block of 60 the step is
			// 10, so Index 0 draws the full 60-pixel square, and Index 2 draws a 20-pixel square
			// inset by 20 on each side.
			if (Color % 10 >= 1 && Color % 10 <= 5) {
				
				// color of gem is being checked and drawn, shrinking with Index
				c.drawBitmap(LoadBitmap.gemarray[Canvasplay.gemsIndex[Color%10-1]], new Rect(0,0,LoadBitmap.gemarray[Canvasplay.gemsIndex[Color%10-1]].getHeight(),LoadBitmap.gemarray[Canvasplay.gemsIndex[Color%10-1]].getHeight()),new Rect(	((int) currentPosition.x + ((int) (LoadBitmap.matblockheight/6) * Index)),(int) (currentPosition.y + (LoadBitmap.matblockheight/6) * Index),
						(int) ((int) currentPosition.x + ((int) (LoadBitmap.matblockheight/6) * Index)+ ((LoadBitmap.matblockheight/6 * -2) * Index + (LoadBitmap.matblockheight))),(int) ((int) (currentPosition.y + (LoadBitmap.matblockheight/6) * Index)+ ((LoadBitmap.matblockheight/6 * -2) * Index + (LoadBitmap.matblockheight)))),MainActivity.clear);

			}

			if (Color == Canvasplay.Blank) {

			}

			else if (Color == Canvasplay.Nothing) {

			}

			else if (Color == Canvasplay.FullSunFlower) {

			}

			else if (Color == Canvasplay.HalfSunFlower) {

			}

			else if (Color == Canvasplay.droplow) {

			}

			else if (Color == Canvasplay.dropmid) {

			}

			else {

			}

		} else {
			// cant animate
			if (canSpecial) {
			}
		}

	}

}
