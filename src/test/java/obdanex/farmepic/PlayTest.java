/*
 * Plays levels through the game view as GameHarness does, checking the board and each level's
 * outcome through the Canvasplay and Av statics. It covers loading a level's board and goals, the
 * level page's locks, a swap and its refill, and the idle hint. It also covers the reshuffle of a
 * board with no move, winning, failing, coin powers and the pause panel. Waits go through until
 * with frame limits, and some tests set moves, goal counts or coins directly to reach an end
 * quickly.
 */
package obdanex.farmepic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The level page, the levels, playing one, its end and what can happen on the way. */
public class PlayTest extends GameHarness {

	/**
	 * Lists every non-Blank cell of the playing rows, row by row. Tests use it to count the board
	 * or to compare its gems as a sorted multiset.
	 */
	private static List<Integer> board() {
		List<Integer> cells = new ArrayList<Integer>();
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++)
				if (Av.virtualMatrix[r][c] != Canvasplay.Blank)
					cells.add(Av.virtualMatrix[r][c]);
		return cells;
	}

	/**
	 * The board counts as at rest only when touches are taken again and no deletion, moving-gem
	 * pass or coin flight is pending.
	 */
	private static boolean settled() {
		return Canvasplay.canDetectTouch && Canvasplay.gemsToBeDeleted.isEmpty() && !Canvasplay.isMoveIndexMatrixSet
				&& Canvasplay.listOfMovingTreasure.isEmpty();
	}

	@Test
	public void levelOneLoadsAFullBoardWithoutReadyMatches() {
		openLevel(1);
		assertTrue(Av.isPlayingMode);
		assertEquals(1, Av.levelno);
		List<Integer> cells = board();
		assertEquals(56, cells.size());
		for (int cell : cells)
			assertTrue(Canvasplay.RandomIndexes.contains(cell));
		assertFalse(GameHarness.anyRun(Av.virtualMatrix));
		assertEquals(1, Canvasplay.gemsToBeCollected.size());
		assertTrue(Canvasplay.RandomIndexes.containsAll(Canvasplay.gemsToBeCollected));
		assertEquals(10, Canvasplay.noOfFruite[0]);
		assertTrue(Canvasplay.isGoalScreen);
	}

	@Test
	public void everyLevelLoadsWithinBoundsWithGoalsItsBoardCanMeet() {
		// Loads every level straight through Av.gameLevel and CreateRandomMatrix, skipping the
		// level page.
		for (int level = 1; level <= Av.TOTAL_NO_OF_LEVEL; level++) {
			Av.levelno = level;
			Av.gameLevel();
			Canvasplay.CreateRandomMatrix();
			String at = "level " + level;
			assertTrue(at, Canvasplay.moves > 0);
			int goals = Canvasplay.gemsToBeCollected.size();
			assertTrue(at, goals >= 1 && goals <= 4);
			long colours = Canvasplay.RandomIndexes.stream().filter(c -> c >= 1 && c <= 5).count();
			assertTrue(at, colours >= 2);
			int sunflowers = 0, cells = 0;
			for (int r = 0; r < Av.rows; r++)
				for (int c = 0; c < Av.cols; c++) {
					int cell = Av.virtualMatrix[r][c];
					if (r < Av.lowerRow) {
						assertEquals(at, Canvasplay.Blank, cell);
						continue;
					}
					assertTrue(at, cell >= 1 && cell <= 15 || cell >= 29 && cell <= 37 || cell % 10 == 9);
					if (cell == Canvasplay.FullSunFlower)
						sunflowers++;
					if (cell != Canvasplay.Nothing)
						cells++;
					// GameMatrix.border has a frame of one cell around the playing rows, so board
					// cell (lowerRow, 0) reads border[1][1]. A cell is Nothing exactly when its
					// border entry is 0.
					assertEquals(at, cell == Canvasplay.Nothing ? 0 : 1, Math.min(1, GameMatrix.border[r - Av.lowerRow + 1][c + 1]));
				}
			assertTrue(at, cells >= 40);
			for (int i = 0; i < goals; i++) {
				int item = Canvasplay.gemsToBeCollected.get(i);
				assertTrue(at, Canvasplay.noOfFruite[i] > 0 && Canvasplay.levelFruite[i] == 0);
				// A plain colour goal needs that colour in the level's set, and goal 9 asks for no
				// more than the sunflowers placed. Any other goal must be 17, with HalfEgg among
				// the level's items.
				if (item <= 5)
					assertTrue(at, Canvasplay.RandomIndexes.contains(item));
				else if (item == 9)
					assertTrue(at, Canvasplay.noOfFruite[i] <= sunflowers);
				else
					assertTrue(at, item == 17 && Canvasplay.RandomIndexes.contains(Canvasplay.HalfEgg));
			}
		}
	}

	@Test
	public void levelPageStartsOnlyUnlockedLevels() {
		MainActivity.gameLevel = 2;
		tap(Av.screenW / 2, Av.screenH * 0.35f);
		frames(1);
		// a finger held on tile 1 keeps its number (black) on it; let go between the tiles
		touch(MotionEvent.ACTION_DOWN, Av.screenW * 0.125f + 10, Av.screenH * 0.2175f + 10);
		frames(1);
		// While the finger is held on tile 1, its number is drawn in black, so black pixels inside
		// the tile show the press.
		int black = 0;
		for (int x = (int) (Av.screenW * 0.125f); x < Av.screenW * 0.125f + LoadBitmap.unlock_level.getWidth(); x++)
			for (int y = (int) (Av.screenH * 0.2175f); y < Av.screenH * 0.2175f + LoadBitmap.unlock_level.getHeight(); y++)
				black += screen.getPixel(x, y) == Color.BLACK ? 1 : 0;
		assertTrue(black > 0);
		// Letting go between the tiles must start nothing.
		touch(MotionEvent.ACTION_UP, Av.screenW / 2, Av.screenH * 0.2175f + 10);
		frames(1);
		// Tiles sit at 0.125W, plus 0.4375W for the second column, and at 0.2175H, plus 0.1875H
		// for each row down. Level 3 is column 0, row 1, at (0.125W, 0.405H), and it stays locked
		// with gameLevel 2.
		tap(Av.screenW * 0.125f + 10, Av.screenH * (0.1875f + 0.2175f) + 10);
		frames(1);
		assertTrue(Av.isPageLevel);
		assertFalse(Av.isPlayingMode);
		tap(Av.screenW * (0.125f + 0.4375f) + 10, Av.screenH * 0.2175f + 10);
		frames(1);
		assertTrue(Av.isPlayingMode);
		assertEquals(2, Av.levelno);
	}

	@Test
	public void aSwapThatLinesUpThreeClearsRefillsAndSpendsAMove() {
		openLevel(1);
		dismissGoals();
		int moves = Canvasplay.moves;
		int[] swap = findSwap();
		assertNotNull(swap);
		swap(swap);
		// The drag marks the move as found at once, before any frame is drawn.
		assertTrue(Canvasplay.isTargetFound);
		// Clearing, falling and refilling take frames. Afterwards one move is spent, all 56 cells
		// are filled again and no line is left.
		assertTrue(until(PlayTest::settled, 400));
		assertEquals(moves - 1, Canvasplay.moves);
		assertEquals(56, board().size());
		assertFalse(GameHarness.anyRun(Av.virtualMatrix));
	}

	@Test
	public void anIdleBoardHintsAMove() {
		openLevel(1);
		dismissGoals();
		assertTrue(until(() -> Canvasplay.isFruitAnimation, 30));
		List<Animation> hint = Canvasplay.fruitesToAnimate;
		assertTrue(hint.size() >= 3);
		int colour = Av.virtualMatrix[hint.get(0).row][hint.get(0).col];
		boolean completes = false;
		for (Animation cell : hint) {
			assertEquals(colour, Av.virtualMatrix[cell.row][cell.col]);
			int[][] m = Av.virtualMatrix;
			for (int[] d : new int[][] { { 0, 1 }, { 0, -1 }, { 1, 0 }, { -1, 0 } }) {
				int r = cell.row + d[0], c = cell.col + d[1];
				if (r < Av.lowerRow || r >= Av.rows || c < 0 || c >= Av.cols)
					continue;
				int a = m[cell.row][cell.col];
				m[cell.row][cell.col] = m[r][c];
				m[r][c] = a;
				// After the swap the hinted gem sits at (r, c), so the run is looked for there.
				// The board is swapped back before the next try.
				completes |= GameHarness.inRun(m, r, c);
				m[r][c] = m[cell.row][cell.col];
				m[cell.row][cell.col] = a;
			}
		}
		assertTrue(completes);
	}

	@Test
	public void aBoardWithoutMovesIsReshuffledWithTheSameGems() {
		openLevel(1);
		dismissGoals();
		// Columns alternate between two colours and rows cycle through four, so no two
		// neighbouring cells share a colour.
		int[][] pattern = { { 1, 2, 3, 4 }, { 3, 4, 1, 2 } };
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++)
				Av.virtualMatrix[r][c] = pattern[r % 2][c % 4];
		assertEquals(null, findSwap());
		List<Integer> before = board();
		Collections.sort(before);
		assertTrue(until(() -> Canvasplay.noMoreMatch, 200));
		// One more frame moves the gems into listOfTwoVectors. The gems in flight are off the
		// board, so the board plus the flights must hold the same gems as before.
		frames(1);
		List<Integer> moving = board();
		for (TempTwoVector fruit : Canvasplay.listOfTwoVectors)
			moving.add(fruit.Index);
		Collections.sort(moving);
		assertEquals(before, moving);
		assertTrue(until(() -> !Canvasplay.noMoreMatch, 200));
		// The reshuffle must end with a board at rest that hints a move, so a swap must exist.
		assertTrue(until(() -> settled() && Canvasplay.isFruitAnimation, 600));
		assertNotNull(findSwap());
	}

	/** Meets level 1's goals and spends one move, as if the level had been played to its goal. */
	private void winLevelOne() {
		openLevel(1);
		dismissGoals();
		// With the goal count set to met, the single swap ends the level.
		Canvasplay.levelFruite[0] = Canvasplay.noOfFruite[0];
		Canvasplay.levelScore = 100;
		swap(findSwap());
		assertTrue(until(() -> Canvasplay.isLevelCompleteScreen, 1500));
		assertFalse(Canvasplay.isTouchEnable);
		assertTrue(until(() -> Av.islevelCompleted, 1500));
		// The moves left are expected to be used up by the time the win is shown.
		assertEquals(0, Canvasplay.moves);
		frames(20);
	}

	private float buttonY() {
		// The end screens' buttons share one row, at 65% of the height plus half a button. Next or
		// retry sits at 67% of the width and home at 29%.
		return Av.screenH * 0.65f + LoadBitmap.sella[0].getHeight() / 2;
	}

	@Test
	public void aWonLevelSavesAndNextOpensTheFollowingLevel() {
		winLevelOne();
		int stars = Canvasplay.countStar;
		assertTrue(stars >= 1);
		assertTrue(Canvasplay.isLevelCompleteScreen);
		tap(Av.screenW * 0.67f, buttonY());
		assertTrue(until(() -> Av.levelno == 2, 100));
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(stars, MainActivity.starArray[0]);
		// The saved high score is 50 per star. Stars go under the key "0" and coins under "180".
		assertEquals(stars * 50, MainActivity.highscoreArray[0]);
		assertEquals(String.valueOf(stars), activity.getPreferences(Context.MODE_PRIVATE).getString("0", null));
		assertEquals(String.valueOf(Canvasplay.levelcoin), activity.getPreferences(Context.MODE_PRIVATE).getString("180", null));
		frames(1);
		assertTrue(Av.isPlayingMode);
		assertTrue(Canvasplay.isGoalScreen);
	}

	@Test
	public void homeFromAWonLevelUnlocksTheNextAndGoesHome() {
		Av.soundoff = true;
		winLevelOne();
		int coins = Canvasplay.levelcoin;
		tap(Av.screenW * 0.29f, buttonY());
		assertTrue(until(() -> Av.ishomepage, 100));
		assertFalse(Av.isPlayingMode);
		assertEquals(2, MainActivity.gameLevel);
		assertEquals("2", activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
		// the bonus coins have flown in and are saved with the rest
		assertTrue(Canvasplay.levelcoin > coins);
		assertEquals(String.valueOf(Canvasplay.levelcoin), activity.getPreferences(Context.MODE_PRIVATE).getString("180", null));
	}

	@Test
	public void runningOutOfMovesFailsTheLevelWithRetryAndHome() {
		Av.soundoff = true;
		openLevel(1);
		dismissGoals();
		// One move left makes the next swap the last one.
		Canvasplay.moves = 1;
		swap(findSwap());
		assertTrue(until(() -> Canvasplay.isLevelFailedScreen, 1000));
		assertFalse(Canvasplay.isTouchEnable);
		assertTrue(until(() -> Av.isLevelFailed, 1000));
		assertFalse(Av.islevelCompleted);
		frames(20);
		tap(Av.screenW * 0.67f, buttonY());
		assertTrue(until(() -> !Av.isLevelFailed, 100));
		frames(1);
		// Retry gives level 1 its 20 moves back and shows the goals again.
		assertEquals(20, Canvasplay.moves);
		assertTrue(Canvasplay.isGoalScreen);

		dismissGoals();
		Canvasplay.moves = 1;
		swap(findSwap());
		assertTrue(until(() -> Av.isLevelFailed, 1000));
		frames(20);
		tap(Av.screenW * 0.29f, buttonY());
		assertTrue(until(() -> Av.ishomepage, 100));
		assertFalse(Av.isPlayingMode);
	}

	@Test
	public void coinsActivateThePowersAndTheShovelDigsUpACell() {
		Canvasplay.levelcoin = 250;
		openLevel(1);
		dismissGoals();
		// a power takes 100 coins more than the one before it
		assertArrayEquals(new boolean[] { true, true, false, false, false }, Av.isPowerActive);
		Av.getRequiredRectangle();
		// Dropping the shovel on cell (12, 3) blanks the cell or queues its gem for deletion. It
		// costs 100 coins: 250 falls to 150, which keeps only the first power on.
		touch(MotionEvent.ACTION_DOWN, Av.shovel_rect.centerX(), Av.shovel_rect.centerY());
		touch(MotionEvent.ACTION_MOVE, cellX(3), cellY(12));
		touch(MotionEvent.ACTION_UP, cellX(3), cellY(12));
		assertTrue(Av.isshovelRealeased);
		assertTrue(until(() -> !Av.isshovelRealeased, 20));
		boolean dug = Av.virtualMatrix[12][3] == Canvasplay.Blank;
		for (Gems gem : Canvasplay.gemsToBeDeleted)
			dug |= gem.rowIndex == 12 && gem.colIndex == 3;
		assertTrue(dug);
		assertEquals(150, Canvasplay.levelcoin);
		assertArrayEquals(new boolean[] { true, false, false, false, false }, Av.isPowerActive);
		assertTrue(until(PlayTest::settled, 400));

		// a coin sounds the power sound only when it turns a power on
		for (int coins : new int[] { 150, 199 }) {
			// At 199, the coin's arrival turns the second power on and plays effect 9. At 150 it
			// turns nothing on, so nothing sounds.
			Canvasplay.levelcoin = coins;
			shadowOf(Sound.soundPool).clearPlayed();
			// A hand-built coin flight, put straight into the list the game updates.
			TreasureMove coin = new TreasureMove(new Vector2(50, 200), new Vector2(40, 150), new Vector2(30, 100),
					new Vector2(20, 10), 8, 0, 0, 0);
			Canvasplay.listOfMovingTreasure.add(coin);
			assertTrue(until(() -> !Canvasplay.listOfMovingTreasure.contains(coin), 40));
			assertEquals(coins == 199, shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound9));
		}
		assertTrue(Av.isPowerActive[1]);
	}

	@Test
	public void backDuringPlayPausesWithResumeAndHome() {
		openLevel(1);
		dismissGoals();
		// On the pause panel, rows of selr1 height start at 28% of the height and are a fifteenth
		// of the height apart.
		float left = Av.screenW / 2, top = Av.screenH * 0.28f, h = LoadBitmap.selr1.getHeight(), gap = (int) (Av.screenH / 15);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Av.backbuttonpress);
		frames(30);
		assertFalse(Av.isUpdate);
		// The panel slides in, so edge is the left of its buttons, worked out from
		// BackPress.startx. The tap lands on the second row, which resumes.
		float edge = BackPress.startx - LoadBitmap.box.getWidth() + (int) (Av.screenW * 0.48 - LoadBitmap.selr1.getWidth() * 0.5);
		tap(edge + 1, top + h + gap + h / 2);
		assertTrue(until(() -> !Av.backbuttonpress, 100));
		assertTrue(Av.isPlayingMode);
		assertTrue(Av.isUpdate);

		// Pausing the activity during play opens the panel as well.
		controller.pause();
		assertTrue(Av.backbuttonpress);
		controller.resume();
		frames(30);
		// The first row takes the game home.
		tap(left, top + h / 2);
		assertTrue(until(() -> Av.ishomepage, 100));
		assertFalse(Av.isPlayingMode);
	}
}
