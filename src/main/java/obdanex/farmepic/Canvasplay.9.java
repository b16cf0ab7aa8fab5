package obdanex.farmepic;

import android.graphics.Point;
import java.util.ArrayList;
import java.util.Random;

public class Canvasplay {

    public static boolean canDetectTouch;

    public static boolean isTargetFound = false;

    public static boolean canShowBorder = false;

    public static boolean isFruitAnimation = false;

    private boolean grassIncrease;

    private int timer;

    private Vector2 diff = new Vector2(0, 0);

    /**
     * The previously and currently selected board cells. FindTarget compares them to decide
     * whether the two cells are neighbours.
     */
    public static int previousRow = 0;
    public static int previousCol = 0;
    public static int currentRow = 0;
    public static int currentCol = 0;

    /**
     * Filled with a move's three cells and emptied within the same ShowGemsMethod call. This class
     * never creates it, so it must be assigned before isMatchAvailable runs.
     */
    public static ArrayList<Point> fruitPointList;

    /**
     * Values a cell may be re-rolled to. CheckInRandomIndexes also uses it to decide which cells
     * may be re-rolled at all.
     */
    public static ArrayList<Integer> RandomIndexes;

    /**
     * Multipliers applied to the normalized swap direction in FindTarget. For example, a direction
     * of (1, 0) becomes (20, 0).
     */
    private int speedyf = 20, speedxf = 20;

    public static Gems clickedGem, replaceGem;

    public static int scaleBorder;

    public static boolean isChangeMatrix;

    public static boolean noMoreMatchText;

    public static boolean canFinalTry;

    public static Animation fruiteAnimation;

    public static ArrayList<Animation> fruitesToAnimate;

    /**
     * Indexed by cell value minus one in GetIndexForAnimation.
     */
    public static int[] gemsIndex;

    /**
     * Never created in this class, and must be set before any random pick.
     */
    static Random ran;

    /**
     * Starts the swap of clickedGem and replaceGem when the two selected cells are direct
     * neighbours. A diagonal or distant pair only re-enables touch and leaves both gems and their
     * positions untouched. If the cells are adjacent but either gem is null, nothing changes at
     * all, not even canDetectTouch.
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
                diff.y *= speedyf;
                // Touch stays off from here until code outside this method turns it back on. This
                // keeps a second tap from re-targeting gems that are already moving.
                isTargetFound = true;
                Canvasplay.canDetectTouch = false;
                grassIncrease = false;
                timer = 0;
            }
        } else {
            // Only the neighbour test decides this. clickedGem and replaceGem keep whatever they
            // held.
            Canvasplay.canDetectTouch = true;
        }
    }

    boolean CheckGemOnly(int row1, int col1) {
        // Compares the whole value, so only 1 to 5 pass. For example, 11 fails here but passes
        // CheckGem.
        return Av.virtualMatrix[row1][col1] == 1 || Av.virtualMatrix[row1][col1] == 2
                || Av.virtualMatrix[row1][col1] == 3 || Av.virtualMatrix[row1][col1] == 4
                || Av.virtualMatrix[row1][col1] == 5;
    }

    boolean CheckGem(int row1, int col1) {
        // The ones digit must be 1 to 7, but 8 is compared as the whole value. So 18 fails while
        // 17 and 28 pass.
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
        // While a hint animation is running, both the scan and the no-move branch are skipped. A
        // running hint therefore never shows the no-more-match text.
        if (!isFruitAnimation) {
            for (int i = Av.lowerRow; i < Av.rows; i++) {
                for (int j = 0; j < Av.cols; j++) {
                    // Cells with a tens digit of 3 (30 to 39) never start a hint. Partner cells
                    // are only required to differ from 98 and to share the ones digit.
                    if (CheckGem(i, j) && Av.virtualMatrix[i][j] / 10 != 3) {
                        if (i - 1 >= Av.lowerRow && j + 2 < Av.cols
                                && Av.virtualMatrix[i - 1][j + 1] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 1] % 10
                                && Av.virtualMatrix[i - 1][j + 2] != 98
                                && Av.virtualMatrix[i][j] % 10 == Av.virtualMatrix[i - 1][j + 2] % 10) {
                            // The three points must be listed before ShowGemsMethod runs, because
                            // it animates exactly the listed points and then clears the list. Its
                            // argument is the neighbour the lone gem would swap with.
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
                    // Returns after the first cell whose pattern queued an animation. If
                    // ShowGemsMethod rejected the swap cell, its list was cleared and the scan
                    // goes on.
                    if (isFruitAnimation)
                        return;
                }
            }
        }
        // Reached only when no hint was queued. When canFinalTry is set, the board is left as is
        // and no message is shown.
        if (!isFruitAnimation && !canFinalTry) {
            if (!Av.soundoff) {
                Sound.stopSound(8);
                Sound.playSound(8);
            }
            noMoreMatchText = true;
            FontAnimation.asgn = true;
            // Drops any pending selection, so no half-started swap survives into the no-more-match
            // state.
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
     * Queues an animation for each listed point, but only if the swap cell (i, j) is itself a gem
     * whose tens digit is not 3. Either way the point list ends empty.
     */
    void ShowGemsMethod(int i, int j) {
        if (CheckGem(i, j) && Av.virtualMatrix[i][j] / 10 != 3) {
            for (int k = 0; k < fruitPointList.size(); k++) {
                // Points with a tens digit of 3 are skipped, so fewer than three may be queued.
                if (Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y] / 10 != 3)
                    fruitesToAnimate
                            .add(new Animation(fruitPointList.get(k).x, fruitPointList.get(k).y, getBitmapForIndex(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]), Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y], getBitmapForIndex(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]).getWidth()
                                    / getBitmapForIndex(Av.virtualMatrix[fruitPointList.get(k).x][fruitPointList.get(k).y]).getHeight() - 1, getframecountOnsheet(Av.virtualMatrix[fruitPointList
                                    .get(k).x][fruitPointList.get(k).y]), ran.nextInt(7) + 3, false));
            }
            fruitPointList.clear();
            if (fruitesToAnimate.size() > 0) {
                isFruitAnimation = true;
                // Only one fruiteAnimation exists at a time. Later hints reuse it rather than
                // picking a new cell.
                if (fruiteAnimation == null)
                    GetIndexForAnimation();
            }
        } else {
            fruitPointList.clear();
        }
    }

    private void GetIndexForAnimation() {
        // Picks a row from lowerRow to 2 * lowerRow - 1; for example, lowerRow 3 gives rows 3 to
        // 5. lowerRow must be above 0, because nextInt(0) throws. 2 * lowerRow - 1 must also be
        // below rows.
        int row = ran.nextInt(Av.lowerRow) + Av.lowerRow;
        int col = ran.nextInt(Av.cols);
        // Keeps drawing until the cell passes CheckFruite and is not already queued. Each miss
        // adds a stack frame, so that row band must hold at least one such cell.
        if (CheckFruite(Av.virtualMatrix[row][col]) && !NotInAnimateFruites(row, col)) {
            fruiteAnimation = new Animation(row, col,
                    getBitmapForIndex(Av.virtualMatrix[row][col]),
                    Av.virtualMatrix[row][col], LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[row][col] - 1]].getWidth()
                    / LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[row][col] - 1]].getHeight() - 1,
                    getframecountOnsheet(Av.virtualMatrix[row][col]), ran.nextInt(7) + 3, true);
        } else
            GetIndexForAnimation();
    }

    /**
     * Returns true when the cell is already in fruitesToAnimate, despite the name.
     */
    private boolean NotInAnimateFruites(int row, int col) {
        for (int i = 0; i < fruitesToAnimate.size(); i++) {
            if (fruitesToAnimate.get(i).row == row && fruitesToAnimate.get(i).col == col)
                return true;
        }
        return false;
    }

    boolean CheckForExistingMatch(int i, int j) {
        // Every cell within two of any edge returns false, because all four margins are required.
        // The top margin is checked against 0, not lowerRow. Unlike isMatchAvailable, 98 cells are
        // not excluded here.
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
     * True when the ones digit is 1 to 5 and the tens digit is not 3. For example, 21 passes and
     * 31 does not.
     */
    boolean CheckIndexNew(int i, int j) {
        return ((Av.virtualMatrix[i][j] % 10 == 1
                || Av.virtualMatrix[i][j] % 10 == 2 || Av.virtualMatrix[i][j] % 10 == 3
                || Av.virtualMatrix[i][j] % 10 == 4 || Av.virtualMatrix[i][j] % 10 == 5)
                && Av.virtualMatrix[i][j] / 10 != 3);
    }

    /**
     * Only cells whose current value appears in RandomIndexes are re-rolled. Every other cell
     * keeps its value. With an empty RandomIndexes nothing changes and nextInt is never called.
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
                    // Neighbours are compared by ones digit only and need not be in RandomIndexes.
                    // So a 1 followed by 21 and 31 counts as three equal gems. Only the checked
                    // cell is re-rolled, and the new value may repeat the old one.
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
        if (isChangeMatrix) {
            // The flag is cleared before recursing, so each pass reports only its own changes. The
            // recursion ends on the first pass that re-rolls nothing. RandomIndexes must hold
            // values with at least two different ones digits, or a run can never be broken.
            isChangeMatrix = false;
            ChangeMatrix();
        }
    }

    private static boolean CheckInRandomIndexes(int j) {
        // Linear search by value. An empty list always yields false.
        for (int k = 0; k < RandomIndexes.size(); k++) {
            if (j == RandomIndexes.get(k).intValue())
                return true;
        }
        return false;
    }
}
