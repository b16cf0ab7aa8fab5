/*
 * Checks the match-three rules on level 1 by calling the play object's matching, blast, gravity,
 * bar and save methods directly, then reading the static board and queues they leave in Av,
 * Canvasplay and MainActivity. Each test opens the level through the harness and overwrites the
 * visible rows with a known layout. Because the state is static and shared, tests clear the lists
 * and flags they read before each step. Steps that finish through animation are polled with
 * until(), up to a given number of ticks.
 */
package obdanex.farmepic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.junit.Test;

/** The rules the play rests on, on level 1 with a board laid out by the test. */
public class RulesTest extends GameHarness {

	/** Level 1 on screen, its board a chequer of colours 1 and 4, which has no line anywhere. */
	private Canvasplay level() {
		openLevel(1);
		dismissGoals();
		// Only rows from Av.lowerRow down are overwritten; the rows above keep what the level
		// dealt.
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++) {
				// The colour follows the parity of r + c, so (10,2) gets 1 and (10,3) gets 4; no
				// two side-by-side cells share a colour.
				Av.virtualMatrix[r][c] = (r + c) % 2 == 0 ? 1 : 4;
				Av.gemsTypeMatrix[r][c] = 0;
			}
		// Fruit animation state is reset so no animation from opening the level is in flight when
		// a test starts.
		Canvasplay.fruitesToAnimate.clear();
		Canvasplay.isFruitAnimation = false;
		Canvasplay.fruiteAnimation = null;
		return view.cpo;
	}

	/**
	 * The colour is the cell's matrix value mod 10, so a cell holding 2 gives colour 2; every
	 * other argument is fixed.
	 */
	private static Gems gem(int row, int col) {
		return new Gems(new Vector2(0, 0), row, col, Av.virtualMatrix[row][col] % 10, 0, false, false, false, 0, false, false);
	}

	/**
	 * Matches by row and column only, so any Gems object for that cell counts.
	 */
	private static boolean queued(int row, int col) {
		for (Gems gem : Canvasplay.gemsToBeDeleted)
			if (gem.rowIndex == row && gem.colIndex == col)
				return true;
		return false;
	}

	@Test
	public void matchingQueuesALineBlastsACrossAndSendsLeavesFromFive() {
		Canvasplay play = level();
		// Cells (10,0) and (10,4) hold 1, so this line of 2s is exactly three long.
		Av.virtualMatrix[10][1] = Av.virtualMatrix[10][2] = Av.virtualMatrix[10][3] = 2;
		play.GemsMatching(gem(10, 2));
		assertEquals(3, Canvasplay.gemsToBeDeleted.size());
		assertTrue(queued(10, 1) && queued(10, 2) && queued(10, 3));
		assertFalse(Canvasplay.HorizontalShoot || Canvasplay.VerticalShoot || Canvasplay.numberJump);

		Canvasplay.gemsToBeDeleted.clear();
		// Column 2 now also has 2s from rows 10 to 12, crossing the row line at (10,2), and both
		// shoot flags are expected.
		Av.virtualMatrix[11][2] = Av.virtualMatrix[12][2] = 2;
		play.GemsMatching(gem(10, 2));
		assertTrue(Canvasplay.HorizontalShoot && Canvasplay.VerticalShoot);
		assertTrue(queued(12, 2) && queued(10, 1));

		// Flags and bullet lists are reset by hand so the five-gem match below starts clean.
		Canvasplay.HorizontalShoot = Canvasplay.VerticalShoot = false;
		Canvasplay.HorizontalBullet.clear();
		Canvasplay.VerticalBullet.clear();
		Canvasplay.gemsToBeDeleted.clear();
		// Cell (14,5) holds 4, so the line of 3s is exactly five long.
		for (int c = 0; c < 5; c++)
			Av.virtualMatrix[14][c] = 3;
		play.GemsMatching(gem(14, 2));
		assertEquals(5, Canvasplay.gemsToBeDeleted.size());
		assertTrue(Canvasplay.numberJump);
		// leaves fly to goal fruits (colour 1) outside the line
		assertFalse(Canvasplay.colorPointPosition.isEmpty());
		for (Bullet leaf : Canvasplay.colorPointPosition) {
			assertEquals(1, Av.virtualMatrix[leaf.rowIndex][leaf.colIndex]);
			assertTrue(leaf.rowIndex != 14);
		}
		// a leaf flying up and left stops on its target, never past it
		Bullet leaf = new Bullet(new Vector2(100, 300), new Vector2(20, 40), 9, 1, 8);
		// The 40-step cap makes a leaf that never arrives fail the canDelete check instead of
		// looping forever.
		for (int step = 0; step < 40 && !leaf.canDelete; step++) {
			leaf.Movement();
			assertTrue(leaf.current.x >= 20 && leaf.current.y >= 40);
		}
		assertTrue(leaf.canDelete);

		// a shot that blasts the row and the column of a goal fruit takes each of their goal fruits once
		Canvasplay.gemsToBeDeleted.clear();
		// Cells (13,1), (13,3) and (9,1) hold colour 1, while (13,2) holds 4. The assertion shows
		// that only colour-1 cells in the row and column are taken.
		play.HorizontalGemRowBlast(13, 1);
		play.VerticalGemColumnBlast(13, 1);
		assertTrue(queued(13, 1) && queued(13, 3) && queued(9, 1) && !queued(13, 2));
		// (13,1) lies in both the row and the column, yet it must be queued only once.
		for (Gems gem : Canvasplay.gemsToBeDeleted)
			assertEquals(1, Canvasplay.gemsToBeDeleted.stream().filter(g -> g.rowIndex == gem.rowIndex && g.colIndex == gem.colIndex).count());
	}

	@Test
	public void specialCellsGiveWayToMatchesBesideThem() {
		Canvasplay play = level();
		// ice breaks when its gem is matched
		Av.virtualMatrix[9][1] = Av.virtualMatrix[9][2] = 2;
		// Cell (9,0) holds 4, so only three cells can line up, with Gem2Ice as the third. After
		// deletion, that cell must read as a plain 2.
		Av.virtualMatrix[9][3] = Canvasplay.Gem2Ice;
		play.GemsMatching(gem(9, 2));
		// The loop runs over a copy, so it is unaffected if Deletion changes gemsToBeDeleted.
		for (Gems gem : new ArrayList<Gems>(Canvasplay.gemsToBeDeleted))
			gem.Deletion();
		assertEquals(2, Av.virtualMatrix[9][3]);

		// a sunflower opens over three hits beside it, then flies to its goal
		Av.virtualMatrix[15][3] = Canvasplay.FullSunFlower;
		// The three hits come from above, left and right of the sunflower at (15,3), and each one
		// moves it one stage on.
		Gems.CheckForIceAndStone(14, 3);
		assertEquals(Canvasplay.HalfSunFlower, Av.virtualMatrix[15][3]);
		Gems.CheckForIceAndStone(15, 2);
		assertEquals(Canvasplay.SunFlower, Av.virtualMatrix[15][3]);
		Canvasplay.listOfMovingTreasure.clear();
		Gems.CheckForIceAndStone(15, 4);
		assertEquals(Canvasplay.Blank, Av.virtualMatrix[15][3]);
		assertEquals(9, Canvasplay.listOfMovingTreasure.get(0).index);

		// a water pot empties over three hits and then waters four gems
		Av.virtualMatrix[12][0] = Canvasplay.droplow;
		// The pot at (12,0) is hit three times from (11,0). It ends as droplow again, with four
		// gems queued for watering.
		for (int hit = 0; hit < 3; hit++)
			Gems.CheckForIceAndStone(11, 0);
		assertEquals(Canvasplay.droplow, Av.virtualMatrix[12][0]);
		assertEquals(4, Canvasplay.colorGemsPosition.size());
		assertTrue(Canvasplay.canJump);
		Canvasplay.colorGemsPosition.clear();
		Canvasplay.canJump = false;

		// three eggs in a line hatch into one half egg where the line was made
		Canvasplay.gemsToBeDeleted.clear();
		// Cells (13,3) and (13,7) hold 1, so the egg line is exactly three long and centred on
		// (13,5).
		Av.virtualMatrix[13][4] = Av.virtualMatrix[13][5] = Av.virtualMatrix[13][6] = Canvasplay.egg;
		play.GemsMatching(gem(13, 5));
		assertEquals(2, Canvasplay.eggList.size());
		assertTrue(until(() -> Canvasplay.eggList.isEmpty(), 60));
		assertEquals(Canvasplay.HalfEgg, Av.virtualMatrix[13][5]);
	}

	@Test
	public void gemsFallIntoTheGapAndTheHiddenRowsRefill() {
		Canvasplay play = level();
		// Column 3 is snapshotted so the shift can be checked after the rearrangement.
		int[] column = new int[Av.rows];
		for (int r = 0; r < Av.rows; r++)
			column[r] = Av.virtualMatrix[r][3];
		Av.virtualMatrix[15][3] = Av.virtualMatrix[14][3] = Canvasplay.Blank;
		play.SetMoveIndexMatrix();
		assertEquals(12, Canvasplay.moveIndexMatrix[13][3]);
		assertEquals(12, Canvasplay.moveIndexMatrix[8][3]);
		assertEquals(0, Canvasplay.moveIndexMatrix[13][2]);
		// After two blanks at the bottom, each cell from row 10 down must hold the value from two
		// rows above it.
		play.ReArrangeMatrix();
		for (int r = 10; r < Av.rows; r++)
			assertEquals(column[r - 2], Av.virtualMatrix[r][3]);
		for (int r = 0; r < Av.lowerRow; r++)
			for (int c = 0; c < Av.cols; c++)
				assertTrue(Canvasplay.RandomIndexes.contains(Av.virtualMatrix[r][c]));
	}

	@Test
	public void collectedGoalItemsCountTowardTheGoalAndTickItWhenMet() {
		level();
		// Starting from 8, the treasure's arrival must add 3, giving 11, and raise the score by 3
		// times stepSize.
		Canvasplay.levelFruite[0] = 8;
		float score = Canvasplay.levelScore;
		TreasureMove fruit = new TreasureMove(new Vector2(50, 200), new Vector2(40, 150), new Vector2(30, 100),
				new Vector2(20, 10), 1, 3, 12, 3);
		Canvasplay.listOfMovingTreasure.add(fruit);
		assertTrue(until(() -> !Canvasplay.listOfMovingTreasure.contains(fruit), 40));
		assertEquals(11, Canvasplay.levelFruite[0]);
		assertEquals(score + 3 * Canvasplay.stepSize, Canvasplay.levelScore, 0.01);
		assertTrue(Canvasplay.tickSprite[0]);
	}

	@Test
	public void aSwapThatLinesUpNothingGoesBackAndSpendsNoMove() {
		level();
		// no swap on this board lines up three
		int[][] pattern = { { 1, 2, 3, 4 }, { 3, 4, 1, 2 } };
		// Rows alternate between 1 2 3 4 and 3 4 1 2, repeating every four columns.
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++)
				Av.virtualMatrix[r][c] = pattern[r % 2][c % 4];
		int[][] before = new int[Av.rows][];
		for (int r = 0; r < Av.rows; r++)
			before[r] = Av.virtualMatrix[r].clone();
		int moves = Canvasplay.moves;
		// Row 12 uses the first pattern, so this swaps the 4 at column 3 with the 1 at column 4.
		swap(new int[] { 12, 3, 12, 4 });
		assertTrue(Canvasplay.isTargetFound);
		// Success means the swapped gem is released and touch is accepted again, with moves and
		// board unchanged.
		assertTrue(until(() -> Canvasplay.clickedGem == null && Canvasplay.canDetectTouch, 100));
		assertEquals(moves, Canvasplay.moves);
		for (int r = Av.lowerRow; r < Av.rows; r++)
			assertArrayEquals(before[r], Av.virtualMatrix[r]);
	}

	@Test
	public void starsLightAtEachThirdOfTheGrowthBar() {
		Canvasplay play = level();
		// These lines rebuild the bar geometry: base is where the centred loadback bitmap starts,
		// and first is a third of span less half the bitmap height, measured from base.
		float base = (Av.screenW - LoadBitmap.loadback.getWidth()) / 2.0F;
		double span = Av.screenW * 0.6 - (int) (Av.screenW * 0.02083);
		float first = (int) (base + span / 3 - LoadBitmap.loadback.getHeight() / 2) - base;
		float step = Canvasplay.stepSize;
		// One pixel short of the first third, every star stays lit at 1 and no star is moving.
		play.InterSectWithBar(first - 1);
		assertArrayEquals(new int[] { 1, 1, 1 }, Canvasplay.starImage);
		assertNull(Canvasplay.movingStar);
		play.InterSectWithBar(first);
		assertArrayEquals(new int[] { 0, 1, 1 }, Canvasplay.starImage);
		assertEquals(2 * step, Canvasplay.stepSize, 0.001);
		// Reaching two thirds clears the second star, but stepSize was already doubled at the
		// first.
		play.InterSectWithBar((float) (2 * span / 3));
		assertArrayEquals(new int[] { 0, 0, 1 }, Canvasplay.starImage);
		// the step doubles once only
		assertEquals(2 * step, Canvasplay.stepSize, 0.001);
		// the star drops onto the bar and is gone
		assertTrue(until(() -> Canvasplay.movingStar == null, 30));
	}

	@Test
	public void savingTheNewestLevelStoresItsStarsButAReplayStoresAllLevelsUpToIt() {
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		MainActivity.gameLevel = 3;
		Av.levelno = 3;
		Canvasplay.countStar = 2;
		Canvasplay.levelcoin = 40;
		// Here gameLevel equals levelno, so countStar goes under key "2", levelcoin under "180",
		// and nothing under "92".
		activity.saveState();
		assertEquals("3", saved.getString("currentLevel", null));
		assertEquals("2", saved.getString("2", null));
		assertEquals("40", saved.getString("180", null));
		assertFalse(saved.contains("92"));

		MainActivity.gameLevel = 5;
		Av.levelno = 1;
		MainActivity.starArray[0] = 3;
		MainActivity.starArray[2] = 1;
		MainActivity.highscoreArray[2] = 50;
		// Now gameLevel 5 is above levelno 1, so this save is a replay: starArray[0] is stored
		// under "0" and highscoreArray[2] under "92".
		activity.saveState();
		assertEquals("5", saved.getString("currentLevel", null));
		assertEquals("3", saved.getString("0", null));
		// stars are written only up to the level replayed, high scores for all
		assertEquals("2", saved.getString("2", null));
		assertEquals("50", saved.getString("92", null));
	}
}
