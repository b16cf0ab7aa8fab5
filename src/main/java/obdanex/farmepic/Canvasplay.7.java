package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.ArrayList;

public class Canvasplay {
    public static ArrayList<Point> listOfGrass;
    private float upperGap = Av.topgap / 2.0f;
    private float leftGap = Av.borderH;
    public static ArrayList<Egg> eggList;
    private int indexforleaf;
    private Vector2 leafPosition = new Vector2(0.0f, 0.0f);
    public static int[] gemsIndex;
    private boolean ShowLeafAnimation;
    public static int colorPattern, colorPattern1, leftGap1;
    public static boolean numberJump = false;
    public static ArrayList<Integer> gemsToBeCollected;
    public static ArrayList<TreasureMove> listOfMovingTreasure;
    private int indexforcoin;
    public static ArrayList<Bullet> colorPointPosition;
    Bullet tempBullet1;
    public static ArrayList<ProjectileMotion> listOfProjectileStone;
    public static ArrayList<Gems> gemsToBeDeleted;


    public static boolean canDetectTouch;


    /**
     * Finds the horizontal and vertical runs through inGem, queues their cells for removal and
     * triggers the special effects. colorPattern and colorPattern1 are shared statics that must
     * both be 1 on entry because each one counts inGem itself. They are reset to 1 between the two
     * axes and again before returning.
     */
    void GemsMatching(Gems inGem) {
        int top = inGem.rowIndex, left, right, bottom, tempRowIndex = inGem.rowIndex, tempColumnIndex = inGem.colIndex;

        // Rows are scanned upward only as far as Av.lowerRow, while the column scan below goes
        // down to 0.
        while (tempRowIndex - 1 >= Av.lowerRow) {
            if (CheckGem(tempRowIndex - 1, tempColumnIndex)) {
                // Colours are compared on the ones digit only, so a value matches the same value
                // plus 10 or plus 30.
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
        // Both counters include inGem, so a run covering both sides is colorPattern +
        // colorPattern1 - 1 long. For example, 2 matches above and 1 below gives 3 and 2, so top =
        // row - 2 and bottom = row + 1, which is four cells. When no case reaches three cells, top
        // and bottom both stay at inGem's row.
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
                // Values 36 and 37 are cut to their ones digit here, and each fires five ice-burst
                // projectiles and sound 5. This step comes before queuing, so these cells are
                // queued with the reduced value and a 6 or 7 becomes an egg.
                if ((Av.virtualMatrix[inGem.rowIndex][tempIndex] / 10) == 3) {
                    if ((Av.virtualMatrix[inGem.rowIndex][tempIndex] == 36) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] == 37)) {
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10;
                        if (!Av.soundoff) {
                            Sound.stopSound(5);
                            Sound.playSound(5);
                        }
                        for (int i = 0; i < 5; i++) {
                            // Screen y is offset by 8 rows, so row 8 is drawn at addinheight +
                            // topgap / 2.
                            listOfProjectileStone.add(new ProjectileMotion(LoadBitmap.iceburst, (int) (Av.extra + leftGap1 + Av.borderH + (tempIndex * LoadBitmap.matblockheight)), (int) (Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8) * LoadBitmap.matblockheight)));
                        }
                    }
                }
            }

            boolean ispresent = false;
            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                if (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 11
                        && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 15) {
                    ispresent = true;
                    break;
                }
            }

            // If the run holds any value from 11 to 15, every plain 1-5 cell in it is raised by 10
            // first. Those cells then take the egg path below.
            if (ispresent) {
                for (tempIndex = left; tempIndex <= right; tempIndex++) {
                    if (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 1
                            && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 5) {
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = Av.virtualMatrix[inGem.rowIndex][tempIndex] + 10;
                    }

                }
            }

            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                // Skips cells that are already queued. This keeps the cell where a horizontal and
                // a vertical run cross from being queued twice.
                if (!CheckGemInDeletionList(inGem.rowIndex, tempIndex)) {


                    if (isInGemToBeCollected(Av.virtualMatrix[inGem.rowIndex][tempIndex])) {
                        // The treasure path runs from the cell through one and then two cells
                        // up-left, ending at its header slot at 1.351% of screen height. It
                        // carries the cell's counter plus one.
                        listOfMovingTreasure.add(new TreasureMove(new Vector2(Av.extra + Av.borderH + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((tempIndex - 1) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8 - 1) * LoadBitmap.matblockheight), new Vector2(Av.extra + Av.borderH + ((tempIndex - 2) * LoadBitmap.matblockheight), Av.addinheight + Av.topgap / 2.0f + (inGem.rowIndex - 8 - 2) * LoadBitmap.matblockheight), new Vector2(getLeftFinalPosition(Av.virtualMatrix[inGem.rowIndex][tempIndex]) - (int) (LoadBitmap.matblockheight - (int) (Av.screenW * 0.07291)), (int) (Av.screenH * 0.01351)), Av.virtualMatrix[inGem.rowIndex][tempIndex], Av.gemsTypeMatrix[inGem.rowIndex][tempIndex] + 1, inGem.rowIndex, tempIndex));
                        Gems.CheckForIceAndStone(inGem.rowIndex, tempIndex);
                        // After a treasure is queued the cell is overwritten with 98, so the Gems
                        // added below records 98 instead of the collected value, and the egg test
                        // that follows no longer matches this cell.
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = 98;
                    }
                    // Only cells other than inGem's own become eggs, because the row part of this
                    // test always compares a value with itself. Each egg flies from its cell to
                    // inGem's position.
                    if (((Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10 == 6) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] % 10 == 7) || (Av.virtualMatrix[inGem.rowIndex][tempIndex] >= 11
                            && Av.virtualMatrix[inGem.rowIndex][tempIndex] <= 15)) && (inGem.rowIndex != inGem.rowIndex || tempIndex != inGem.colIndex)) {
                        eggList.add(new Egg(new Vector2(Av.extra + leftGap + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), new Vector2(Av.extra + leftGap + (inGem.colIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), Av.virtualMatrix[inGem.rowIndex][tempIndex], inGem.rowIndex, inGem.colIndex));
                        Av.virtualMatrix[inGem.rowIndex][tempIndex] = 98;
                    }
                    gemsToBeDeleted.add(new Gems(new Vector2(Av.extra + leftGap + (tempIndex * LoadBitmap.matblockheight), Av.addinheight + upperGap + (inGem.rowIndex - 8) * LoadBitmap.matblockheight), inGem.rowIndex, tempIndex, Av.virtualMatrix[inGem.rowIndex][tempIndex], Av.gemsTypeMatrix[inGem.rowIndex][tempIndex], true, false, false, 0f, false, false));
                }
            }

            // This runs after every run cell is queued. A collectible neighbour gets its counter
            // raised once per adjacent run cell, so a cell touching two run cells is raised twice.
            for (tempIndex = left; tempIndex <= right; tempIndex++) {
                checkForGemToBeCollected(inGem.rowIndex, tempIndex);
            }
        }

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

        // A cross, where both spans are at least 3, takes precedence over five in a line. The
        // single-axis checks apply only when there is no cross.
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
        // These sizes count everything in the shared static lists, not only what this call added.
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

    }// end of gemsMatching function

    /**
     * True while any queued deletion still holds a colour from gemsToBeCollected.
     */
    boolean IsAllMoving() {
        for (int index = 0; index < gemsToBeDeleted.size(); index++) {
            if (isInGemToBeCollected(gemsToBeDeleted.get(index).Color)) {
                return true;
            }
        }
        return false;
    }


    private void ColorGemCode(int startRow, int startColumn, int Color, boolean isVertical) {
        // Clears canDetectTouch, and this method never sets it back.
        canDetectTouch = false;
        int collectingratio = 5;
        int counter = 0;

        for (int tempRow = Av.lowerRow; tempRow < Av.rows; tempRow++) {

            for (int tempcol = 0; tempcol < Av.cols; tempcol++) {

                // Leaves out the line that triggered the effect. A horizontal match skips every
                // cell in startRow, and a vertical match skips every cell in startColumn.
                if ((tempRow != startRow || isVertical) && (tempcol != startColumn || !isVertical)) {
                    if (FruitesToCollect(Av.virtualMatrix[tempRow][tempcol])) {
                        if (!CheckGemInDeletionList(tempRow, tempcol)) {
                            if (!AlreadyInColorGem(tempRow, tempcol)) {
                                if (!CheckGemInTreasureList(tempRow,
                                        tempcol)) {
                                    // At most five targets get a bullet. collectingratio must stay
                                    // equal to this limit, or the outer loop keeps scanning rows
                                    // after the inner loop has stopped adding.
                                    if (counter < 5) {

                                        tempBullet1 = new Bullet(new Vector2(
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
                                                tempcol, 2);


                                        colorPointPosition.add(tempBullet1);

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
            if (counter == collectingratio) {

                break;
            }
        }
        ShowLeafAnimation = true;

        leafPosition = new Vector2(Av.extra + leftGap + (startColumn * LoadBitmap.matblockheight), Av.addinheight + upperGap + (startRow * LoadBitmap.matblockheight));

    }// end of ColorGemCode method

    /**
     * Compares by row and column only, whatever the bullet's colour or target.
     */
    boolean AlreadyInColorGem(int tmp, int tempcol) {
        for (int temp = 0; temp < colorPointPosition.size(); temp++) {
            if (tmp == colorPointPosition.get(temp).rowIndex
                    && tempcol == colorPointPosition.get(temp).colIndex) {
                return true;
            }
        }
        return false;
    }

    public static int getindexofgemforlevelfruite(int color) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (color == gemsToBeCollected.get(i)) {
                return i;
            }
        }
        // Returns 0 both for the first slot and for a colour that is not in the list, so callers
        // cannot tell these apart.
        return 0;
    }


    public static float getLeftFinalPosition(int color) {

        float leftposition = 0;
        // Slot 0 starts at the left edge of the centred yellow box plus 1.04% of screen width.
        // Each later slot adds 7.291% of width plus the headbox and dottedline widths. For
        // example, screenW 960 with a box 400 wide gives 280 + 9 = 289. Returns 0 for a colour
        // that is not in gemsToBeCollected.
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

    public static float getLeftFinalPositionofpower(int color) {

        float leftposition = 0;
        // Centres the symbol in fifth i of header1, which sits flush with the right edge. For
        // example, screenW 1000, header1 500 and symbol 40 give 500 + 50 - 20 = 530 for slot 0 and
        // 630 for slot 1. Returns 0 when color is outside the symbol array.
        int xGap = (int) (Av.screenW - LoadBitmap.header1.getWidth()) + (LoadBitmap.header1.getWidth() / 10 - LoadBitmap.symbol[0].getWidth() / 2);
        for (int i = 0; i < LoadBitmap.symbol.length; i++) {

            if (i == color) {
                leftposition = xGap;
                break;
            } else {
                xGap = xGap + LoadBitmap.header1.getWidth() / 5;

            }

        }

        return leftposition;
    }

    private static boolean isInGemToBeCollected(int color) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (color == gemsToBeCollected.get(i))
                return true;
        }
        return false;
    }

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

    private void IncreaseCount(int row, int col) {
        // The counter wraps, so 9 becomes 0, and at 0 TypeDisplay shows no leaf or number.
        Av.gemsTypeMatrix[row][col] = (Av.gemsTypeMatrix[row][col] + 1) % 10;

    }

    public static void IncreaseCountForGrass() {

        for (int i = 0; i < listOfGrass.size(); i++) {
            if (isInGemToBeCollected(Av.virtualMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y])) {
                // Adds 2 per call and wraps mod 10, so 8 becomes 0 and 9 becomes 1. Point.x is
                // used as the row and Point.y as the column.
                Av.gemsTypeMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y] = (Av.gemsTypeMatrix[listOfGrass.get(i).x][listOfGrass.get(i).y] + 2) % 10;


            }
        }
    }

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
            // Values 11 to 15 map through their ones digit to the same gemsIndex slot as 1 to 5.
            drawImageFromLinearSheet(c, LoadBitmap.angrygemarray[gemsIndex[g.Color % 10 - 1]], 0,
                    (int) (relativePos.x), (int) relativePos.y, (int) (LoadBitmap.matblockheight));

        } else {
            // Draws only the first frame of the sheet. Color must lie within 1..gemsIndex.length
            // here because it indexes gemsIndex[Color - 1].
            c.drawBitmap(LoadBitmap.gemarray[gemsIndex[g.Color - 1]], new Rect(0, 0, (LoadBitmap.gemarray[gemsIndex[g.Color - 1]].getWidth() / getframecount(gemsIndex[g.Color - 1])), LoadBitmap.gemarray[gemsIndex[g.Color - 1]].getHeight()), new Rect((int) relativePos.x, (int) relativePos.y, (int) (relativePos.x + LoadBitmap.matblockheight), (int) (relativePos.y + LoadBitmap.matblockheight)), MainActivity.clear);
        }
        // A counter from 1 to 9 draws the leaf and numarray[counter - 1] over the top-left 30.77%
        // of the cell. For example, screenH 740 puts the leaf 4.995 px up and left, 29 px square.
        if (Av.gemsTypeMatrix[g.rowIndex][g.colIndex] > 0) {

            drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf,
                    (int) (relativePos.x - Av.screenH * 0.00675), (int) (relativePos.y - Av.screenH * 0.00675), (int) (2.0 * ((Av.screenH * 0.0202))));


            c.drawBitmap(LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1], new Rect(0, 0, (LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1].getWidth()), LoadBitmap.numarray[Av.gemsTypeMatrix[g.rowIndex][g.colIndex] - 1].getHeight()), new Rect((int) relativePos.x, (int) relativePos.y, (int) (relativePos.x + 0.3077 * LoadBitmap.matblockheight), (int) (relativePos.y + 0.3077 * LoadBitmap.matblockheight)), MainActivity.clear);
        }
    }


}
