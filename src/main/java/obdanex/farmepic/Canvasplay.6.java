package obdanex.farmepic;

import android.graphics.Canvas;
import java.util.ArrayList;
import java.util.Random;

public class Canvasplay {

static Random ran;
public static int moves;
public static float levelScore;

public static ArrayList<Bullet> colorPointPosition;
public static ArrayList<Bullet> colorGemsPosition;
public static ArrayList<TempTwoVector> listOfTwoVectors;
public static ArrayList<TreasureMove> listOfMovingTreasure;
public static ArrayList<Gems> gemsToBeDeleted;
public static boolean canJump = false;
public static boolean numberJump = false;

public static ArrayList<Vector2> bonusGemsList;
Bullet tempBullet;

public static  ArrayList<TreasureMove> levelcompletecoin;

public static int[] starImage;
public static int  countStar=0;
public static Star movingStar;


public static boolean isLevelCompleteScreen,isLevelFailedScreen;
public static boolean canGoFurther ;
public static int goalScreenX;
public static int delay,delay1;
public static boolean goalScreenCanMove;
public static boolean canDetectTouch;
public static int leftGap1;
public static boolean isGameSummaryPage;
public static boolean isTouchEnable=true;


public static int failedscounter=0;
public static int comscounter=0;



 /**
  * Runs every frame. It decides the level result only once the board is idle: no moves left and
  * every gem, point and treasure animation finished. After that it drives the result overlay.
  */
 private void GameStatus(Canvas canvas)
{

		if(!isLevelCompleteScreen && !isLevelFailedScreen && moves == 0 && canGoFurther
				 && gemsToBeDeleted.size() == 0 && canJump == false && numberJump==false	 && colorPointPosition.size()==0
				 && listOfMovingTreasure.size() == 0
				 && colorGemsPosition.size()==0	&& listOfTwoVectors.size()==0)
		{

				// Setting goalScreenX to screenW when the overlay leaves keeps this branch from
				// firing again.
				if(levelScore >= 100 && CheckTarget() && isLevelCompleteScreen == false
						&& goalScreenX!=Av.screenW)
				{

					countStar = 0;
					// countStar is the number of starImage entries equal to 0.
					for (int i = 0; i < starImage.length; i++) {
						if (starImage[i] == 0)
							countStar += 1;
					}

					comscounter+=1;
					// the completion state is only reset once, and only while sound is on
					if(comscounter==1 && !Av.soundoff){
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

					// Coins are created only while the list is empty, so repeated frames do not
					// add more.
					if(levelcompletecoin.size()== 0)
					{
						// Example: 3 stars and a stored score of 100 give (150 - 100) / 5 = 10
						// coins. If the stored score is at or above countStar*50, the result is
						// zero or negative and the loop adds nothing. levelno is 1-based.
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
					// Once this flag is set, the outer idle check fails, so the result is decided
					// only once.
					isLevelCompleteScreen = true;
					canDetectTouch = false;

				}
				else
				{
					if(!isLevelFailedScreen)
					{
						failedscounter+=1;
						if(failedscounter==1 && !Av.soundoff){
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
			// The overlay waits until the colour animations are done.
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

				// Sequence: slide in 20px per frame and snap to 0 within the last 20px (-50, -30,
				// -10, 0), hold for 50 frames, slide out to screenW, then advance leftGap1 before
				// opening the summary.
				if (goalScreenX < 0){
					int temp = 0 - goalScreenX;
					if(temp > 20)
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
						// Clamping to exactly screenW also matches the guard that blocks re-entry.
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
						// The matrix is changed only for cells not already queued for deletion.
						if(CheckGemInDeletionList(colorPointPosition.get(i).rowIndex,colorPointPosition.get(i).colIndex) == false)
						{
							// Only values up to 7 are raised, so this step never takes a value
							// past 9.
							if(Av.gemsTypeMatrix[colorPointPosition.get(i).rowIndex][colorPointPosition.get(i).colIndex] <= 7)
							{
								Av.gemsTypeMatrix[colorPointPosition.get(i).rowIndex][colorPointPosition.get(i).colIndex] += 2;
							}

						}
						colorPointPosition.remove(i);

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
			// The flag clears only when every point has landed, which the idle check in GameStatus
			// needs.
			if(colorPointPosition.size() == 0)
				numberJump = false;
		}


}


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
						// The matrix is written only for cells not queued for deletion.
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
			// If no match was found, an off-screen (-100, -100) entry is added so the list is not
			// empty after a drop.
			if(gemsToBeDeleted.size() <= 0)
			{
				gemsToBeDeleted.add(new Gems(new Vector2(-100, -100),0,0, 98,0,true,false,false,1.0f, false,false));
			}
		}
	}

	}

 public void createDropGem(int noOfBullet , float startx, float starty) {
	 CreateList(noOfBullet);

	 // The list is checked before each add, so the loop stops once 5 drops are in flight. Unused
	 // picks are discarded by the clear below.
	 for (int i = 0; i < bonusGemsList.size() && colorGemsPosition.size() <= 4; i++) {
		 Vector2 vector = new Vector2(startx, starty);
		 // The screen x comes from the column (y) and the screen y from the row (x), offset by 8
		 // rows.
		 Vector2 vector1 = new Vector2
				 ((Av.extra + Av.borderH + (bonusGemsList.get(i).y) * LoadBitmap.matblockheight),
						 ((Av.addinheight + Av.topgap / 2.0F)
								 + ((bonusGemsList.get(i).x - 8.0F) * LoadBitmap.matblockheight)));

		 tempBullet = new Bullet(vector, vector1, (int) bonusGemsList.get(i).x, (int) bonusGemsList.get(i).y, 8);
		 colorGemsPosition.add(tempBullet);
	 }
	 canJump = true;
	 bonusGemsList.clear();
 }

	/**
	 * Rows are drawn from lowerRow to 2*lowerRow-1 and columns from 0 to cols-1. A rejected cell
	 * recurses with the same count, so only accepted cells reduce it.
	 */
	void CreateList(int moves) {

		if(moves > 0) {
            int x = ran.nextInt(Av.lowerRow) + Av.lowerRow;
			int y = ran.nextInt(Av.cols);
			if(CheckGemOnly(x,y) && AlreadyInBonusList(x,y) == false){
				bonusGemsList.add( new Vector2(x, y));
				CreateList(moves - 1);
			}else
				CreateList(moves);
		}
	}

	/**
	 * This prevents the same cell from being picked twice for one drop.
	 */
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

}
