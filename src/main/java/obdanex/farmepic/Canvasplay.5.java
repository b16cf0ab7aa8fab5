package obdanex.farmepic;
import java.util.ArrayList;

/**
 * Drives falling, refilling and blasting on Av.virtualMatrix and Av.gemsTypeMatrix. In
 * virtualMatrix, 98 is blank, and a value with %10 == 9 or /10 == 3 stops a vertical fall.
 */
public class Canvasplay {
    public static boolean HorizontalShoot =false;
    public static boolean VerticalShoot =false;
    /**
     * Per-cell move codes: 0 means no move, -2 marks a blank already counted in a gap, 10 + gap
     * means fall straight down by gap, 31 means slide down-right and 21 means slide down-left.
     */
    public static int[][] moveIndexMatrix;
    public static boolean isMoveIndexMatrixSet = false;
    public static int countGap =0;
    public static int numberOfElementFalls=0;

    public static ArrayList<Gems> gemsToBeDeleted;
    public static Gems tempGem;
    private float leftGap = Av.borderH;
    private float upperGap = Av.topgap / 2.0F;
    public static ArrayList<TreasureMove> listOfMovingTreasure;
    public static ArrayList<VerticalBullet> HorizontalBullet;
    public static ArrayList<VerticalBullet> VerticalBullet;

    public static boolean canFinalTry = false;

    /**
     * Applies the current move codes, refills the board, then either waits for matches to be
     * deleted or computes the next fall.
     */
    void ReArrangeMatrix() {
        // Rows run bottom-up so that lower targets are emptied before the elements above move into
        // them.
        for (int row = Av.rows-1; row >=0 ; row--) {
            for (int col = 0; col < Av.cols; col++) {
                if (moveIndexMatrix[row][col] != 0 && moveIndexMatrix[row][col] != -2) {
                    // Moving the element down by its gap value and updating the matrices
                    if (Av.virtualMatrix[row][col] % 10 == 1 || Av.virtualMatrix[row][col] % 10 == 2 || Av.virtualMatrix[row][col] % 10 == 3 || Av.virtualMatrix[row][col] % 10 == 4
                            || Av.virtualMatrix[row][col] % 10 == 5 || Av.virtualMatrix[row][col] % 10 == 6 || Av.virtualMatrix[row][col] % 10 == 7
                            || Av.virtualMatrix[row][col] == 8) {
                        // A diagonal move lands only if the target is still blank.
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
                            // Code 20 is the gap of ten (10 + 10), whose %10 would give 0, so it
                            // is decoded separately.
                            if (Av.virtualMatrix[row + 10][col] == 98) {
                                Av.virtualMatrix[row + 10][col] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[row + 10][col] = Av.gemsTypeMatrix[row][col];
                            }
                        } else {
                            // Straight fall, where %10 gives the distance; for example, 13 moves
                            // the element from row r to row r + 3.
                            if (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] == 98) {
                                Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] = Av.virtualMatrix[row][col];
                                Av.gemsTypeMatrix[(moveIndexMatrix[row][col] % 10) + row][col] = Av.gemsTypeMatrix[row][col];
                            } else
                            if (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] != 1 && (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] != 2) && (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] != 3) && (Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col] != 4)) {
                                int targetValue = Av.virtualMatrix[(moveIndexMatrix[row][col] % 10) + row][col];
                            }
                        }
                        // The source cell is cleared whichever branch ran.
                        Av.gemsTypeMatrix[row][col] = 0;
                        Av.virtualMatrix[row][col] = 98; // Setting to Blank
                    }
                }
                // Every code is reset, so one call consumes the whole matrix.
                moveIndexMatrix[row][col] = 0;
            }
        }
        // Matching runs after refilling, so newly created gems take part.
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
     * For each uncounted blank, scans upward and gives each movable element the number of blanks
     * below it in that column.
     */
    void SetMoveIndexMatrix() {
        for (int row = Av.rows - 1; row >= 0; row--) {
            for (int col = 0; col < Av.cols; col++) {
                if (Av.virtualMatrix[row][col] == 98)  {
                    if (moveIndexMatrix[row][col] != -2) {
                        countGap = 1;
                        for (int i = row - 1; i >= 0; i--) {
                            if (Av.virtualMatrix[i][col] != 99) {
                                // Cells already coded by a lower blank are left as they are, so a
                                // gap is never counted twice.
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
                                // Past a 99 cell, only as many elements may drop as the gap found
                                // below it. The 99 cell adds to the distance, so elements step
                                // over it. For example, with a blank at row 5, a 99 at row 4 and a
                                // gem at row 3, the gem gets 12 and lands on row 5.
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
                                            // The quota is used up, so the gap restarts for the
                                            // cells further up.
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
     * Top-down pass that lets gems left without a straight fall slide into a blank cell diagonally
     * below them. Right is tried before left.
     */
    void SetMoveIndexMatrixForDiagonal() {
        for (int row = Av.lowerRow; row < Av.rows ; row++) {
            for (int col = 0; col < Av.cols; col++) {
                // Only movable elements that are not yet set to move
                if (moveIndexMatrix[row][col] == 0 && (Av.virtualMatrix[row][col] % 10 == 2 || Av.virtualMatrix[row][col] % 10 == 3 || Av.virtualMatrix[row][col] % 10 == 4 || Av.virtualMatrix[row][col] % 10 == 1 || Av.virtualMatrix[row][col] % 10 == 5 || Av.virtualMatrix[row][col] % 10 == 6 || Av.virtualMatrix[row][col] % 10 == 7 || Av.virtualMatrix[row][col] == 8) && Av.virtualMatrix[row][col] / 10 != 3) {
                    // Right slide: the right neighbour is a blocker, blank or 99, and the cell
                    // below-right is blank.
                    if (col + 1 < Av.cols && row + 1 < Av.rows && ((Av.virtualMatrix[row][col + 1] / 10) == 3 || Av.virtualMatrix[row][col + 1] == 9 || Av.virtualMatrix[row][col + 1] == 29 || Av.virtualMatrix[row][col + 1] == 19 || Av.virtualMatrix[row][col + 1] == 69 || Av.virtualMatrix[row][col + 1] == 59 || Av.virtualMatrix[row][col + 1] == 49 || (Av.virtualMatrix[row][col + 1]) == 98||Av.virtualMatrix[row][col + 1]==99) && (Av.virtualMatrix[row + 1][col + 1]) == 98) {
                        {
                            // That column must have a blocker above, so no straight fall will fill
                            // the target. Nothing above in it may already be moving, and no other
                            // diagonal may already be set above in this column.
                            if(IsStoneInCOl(row+1,col+1) && !IsSetMoveInNextCOl(row,col+1) && !IsDiagonalInCOl(row,col))
                                moveIndexMatrix[row][col] = 31;
                        }
                    } else if (col - 1 >= 0 && row + 1 < Av.rows&& ((Av.virtualMatrix[row][col - 1] / 10) == 3 || Av.virtualMatrix[row][(col - 1)] == 9 || Av.virtualMatrix[row][(col - 1)] == 29 || Av.virtualMatrix[row][(col - 1)] == 19 || Av.virtualMatrix[row][(col - 1)] == 69 || Av.virtualMatrix[row][(col - 1)] == 59 || Av.virtualMatrix[row][(col - 1)] == 49 || (Av.virtualMatrix[row][col - 1]) == 98||Av.virtualMatrix[row][col - 1]==99) && (Av.virtualMatrix[row + 1][col - 1]) == 98 && (col - 2 < 0|| moveIndexMatrix[row][col-2]!=31) ) {
                        // The col - 2 check in the condition stops a gem there sliding right and
                        // this one sliding left from both targeting the same cell.
                        if(IsStoneInCOl(row+1,col-1) && !IsDiagonalInCOl(row,col) && !IsSetMoveInNextCOl(row,col-1))
                            moveIndexMatrix[row][col] = 21;
                    }
                }
            }
        }
    }

    /**
     * Builds a probe gem for every cell from Av.lowerRow down and matches it. Blockers and cells
     * already queued for deletion are skipped.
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
     * True if any cell above row in col, down to Av.lowerRow, has a real move code (not 0 or -2).
     */
    boolean IsSetMoveInNextCOl(int row, int col) {
        boolean isTrue;
        for (int i = row - 1; i >= Av.lowerRow; i--) {
            if (moveIndexMatrix[i][col] != 0 && moveIndexMatrix[i][col] != -2) {
                isTrue = true;
                return isTrue;
            }
        }
        isTrue = false;
        return isTrue;
    }

    /**
     * True if a diagonal code (31 or 21) sits above row in col.
     */
    boolean IsDiagonalInCOl(int row, int col) {
        boolean isTrue;
        for (int i = row - 1; i >= Av.lowerRow; i--) {
            if (moveIndexMatrix[i][col] == 31 || moveIndexMatrix[i][col] == 21) {
                isTrue = true;
                return isTrue;
            }
        }
        isTrue = false;
        return isTrue;
    }

    /**
     * True if a blocker value sits above row in col, searching up to row 0.
     */
    boolean IsStoneInCOl(int row, int col) {
        boolean isTrue;
        for (int i = row - 1; i >= 0; i--) {
            if (Av.virtualMatrix[i][col] / 10 == 3 || Av.virtualMatrix[i][col] == 9 || Av.virtualMatrix[i][col] == 19 || Av.virtualMatrix[i][col] == 29 || Av.virtualMatrix[i][col] == 69 || Av.virtualMatrix[i][col] == 59 || Av.virtualMatrix[i][col] == 49) {
                isTrue = true;
                return isTrue;
            }
        }
        isTrue = false;
        return isTrue;
    }

    /**
     * Returns -1 when absent. Callers only use it after CheckGemInDeletionList returned true.
     */
    private int ReturnIndexOfGem(int row, int col) {
        for (int i = 0; i < gemsToBeDeleted.size(); i++) {
            if (row == gemsToBeDeleted.get(i).rowIndex && col == gemsToBeDeleted.get(i).colIndex)
                return i;
        }
        return -1;
    }

    /**
     * Queues every collectable element in the column, skipping blockers and cells a treasure is
     * moving through.
     */
    void VerticalGemColumnDeletion(int col) {
        // On the final try, every CheckFruite value and 8 are taken. Otherwise, only
        // FruitesToCollect values are taken.
        if (canFinalTry) {
            for (int row = Av.lowerRow; row < Av.rows; row++) {

                if (CheckFruite(Av.virtualMatrix[row][col])||Av.virtualMatrix[row][col]==8) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col)) {
                        // Screen y uses row - 8, so row 8 sits at the top offset and row 10 sits
                        // two block heights lower.
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        } else {
            for (int row = Av.lowerRow; row < Av.rows; row++) {
                if (FruitesToCollect(Av.virtualMatrix[row][col])) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        }
    }

    /**
     * Blasts the column through (row, col). The centre gem is queued with canDelete true, or
     * flagged if it is already queued.
     */
    public void VerticalGemColumnBlast(int row, int col) {
        //Condition is Checked For Deleting the Gems only once or crashing
        if (!CheckGemInDeletionList(row, col)) {
            gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], true, false, false, 0f, false, false));
        } else {
            gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true;
        }

        // Two bullets at speed 15: direction 1 heads two rows above Av.lowerRow, and direction 0
        // heads two rows past the last row.
        VerticalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (Av.lowerRow - 8 - 2) * LoadBitmap.matblockheight), row, col, 15f, 1));
        VerticalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (Av.rows + 2 - 8) * LoadBitmap.matblockheight), row, col, 15f, 0));
        VerticalGemColumnDeletion(col);
        VerticalShoot=true;
    }


    /**
     * Row counterpart of VerticalGemColumnBlast.
     */
    public void HorizontalGemRowBlast(int row, int col) {
       // Condition is Checked For Deleting the Gems only once or crashing
        if (!CheckGemInDeletionList(row, col)) {
            gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], true, false, false, 0f, false, false));
        } else {
            gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true;
        }
        // Bullets end one block beyond each side of the board: direction 3 goes left of column 0,
        // and direction 2 goes to column cols + 1.
        HorizontalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(-1.0F * LoadBitmap.matblockheight + Av.extra + leftGap, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, 15f, 3));
        HorizontalBullet.add(new VerticalBullet(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + (Av.cols + 1) * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, 15f,2));
        HorizontalGemRowDeletion(row);
        HorizontalShoot=true;
    }

    /**
     * Same selection rules as VerticalGemColumnDeletion, applied along a row.
     */
    void HorizontalGemRowDeletion(int row) {
        if (canFinalTry) {
            for (int col = 0; col < Av.cols; col++) {
                if ((CheckFruite(Av.virtualMatrix[row][col]))||(Av.virtualMatrix[row][col]==8)) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        } else {
            for (int col = 0; col < Av.cols; col++) {
                if (FruitesToCollect(Av.virtualMatrix[row][col])) {
                    if (Av.virtualMatrix[row][col] / 10 != 3 && !CheckGemInTreasureList(row, col)) {
                        gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + col * LoadBitmap.matblockheight, Av.addinheight + upperGap + (row - 8) * LoadBitmap.matblockheight), row, col, Av.virtualMatrix[row][col], Av.gemsTypeMatrix[row][col], false, false, false, 0f, false, false));
                    }
                }
            }
        }
    }

    /**
     * True if a moving treasure currently occupies (row, col). Such cells are never queued for
     * deletion.
     */
    public boolean CheckGemInTreasureList(int row, int col) {
        for (int i = 0; i < listOfMovingTreasure.size(); i++) {
            if (col == listOfMovingTreasure.get(i).col && row == listOfMovingTreasure.get(i).row)
                return true;
        }
        return false;
    }

    /**
     * Duplicate guard for gemsToBeDeleted, matching on row and column only.
     */
    boolean CheckGemInDeletionList(int row, int col) {
            for (int i = 0; i < gemsToBeDeleted.size(); i++) {
                if (col == gemsToBeDeleted.get(i).colIndex && row == gemsToBeDeleted.get(i).rowIndex)
                    return true;
            }
        return false;
    }
    }
