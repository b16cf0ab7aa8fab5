package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.Random;

public class Canvasplay {




	public static int leftGap1;						// leftGap for matrix
	public static int[][] moveIndexMatrix;				// move matrix
	public static boolean isMoveIndexMatrixSet=false;
	public static float levelScore;						//score for progressbar
	public static ArrayList<Gems> gemsToBeDeleted;		//gems to be deleted
	public static boolean canDetectTouch;
	public static ArrayList<Point> bonusPointList;
	public static boolean[] tickSprite;			//to show condition for gems collection
	public static ArrayList<Integer> gemsToBeCollected;
	public static int[] levelFruite;						//collected count shown in the header box
	public static int[] noOfFruite;						//required count shown in the header box
	public static ArrayList<Integer> RandomIndexes;		//indexes new gems are picked from
	public static int[] starImage;						//star image shown on the progressbar
	public static int[] quakeIndex;						// screen shake offset
	static Random ran;
	public static boolean noMoreMatch;					//to shuffle fruits
	public static boolean isCreateList;
	public static int[] gemsIndex;		//maps a gem type to its natural and angry fruit image
	public static ArrayList<TempTwoVector> listOfTwoVectors;
	private Bitmap tempbitmap;
	private boolean seconddrop;
	private Bitmap tempbitmap1;
	private int gaptime;
	private float incy1;
	private int incy;
	private int indexforleaf;
	private float leftGap = Av.borderH;
	private float upperGap = (float)Av.topgap/2;					// upperGap for matrix
	private Vector2 diff=new Vector2(0,0);			//movement step of a shuffled fruit



	/**
	 * Sends the fruit at cell (i,j) to a random free bonus cell. It redraws while the pick is its
	 * own cell and other cells remain. The used target is removed, so no two fruits share a
	 * target.
	 */
	private void FindTargetForFruite(int i,int j)
	{
		int ranNext=ran.nextInt(bonusPointList.size());
		if(i==bonusPointList.get(ranNext).x && j==bonusPointList.get(ranNext).y && bonusPointList.size()>1)
		{
			FindTargetForFruite(i,j);
		}
		else
		{
			// Screen position of a cell is leftGap + col*block and upperGap + (row-8)*block, so
			// row 8 sits at the top gap. With a block of 60, row 10 is 120 px below it.
			listOfTwoVectors.add(new TempTwoVector(bonusPointList.get(ranNext).x,bonusPointList.get(ranNext).y,Av.virtualMatrix[i][j],Av.gemsTypeMatrix[i][j],new Vector2(Av.extra+leftGap +j*LoadBitmap.matblockheight,Av.addinheight+upperGap+ (i-8)*LoadBitmap.matblockheight),new Vector2(Av.extra+leftGap +bonusPointList.get(ranNext).y*LoadBitmap.matblockheight,Av.addinheight+upperGap+ (bonusPointList.get(ranNext).x-8)*LoadBitmap.matblockheight),getBitmapForIndex(Av.virtualMatrix[i][j]),getframecountOnsheet(Av.virtualMatrix[i][j])));
			// 98 marks the cell as empty; NewGemsCreation refills every cell holding 98.
			Av.virtualMatrix[i][j]=98;
			Av.gemsTypeMatrix[i][j]=0;
			bonusPointList.remove(ranNext);
		}
	}
	/**
	 * Only index 7 uses the second frame of its sheet; all others use the first.
	 */
	private int getframecountOnsheet(int index)
	{
		switch(index)
		{

		case 7:
			return 1;
		}
		return 0;
	}
	private Bitmap getBitmapForIndex(int index)
	{

		if(index>=1 && index<=5)
			return LoadBitmap.gemarray[gemsIndex[index-1]];
		else if(index==6 || index==7)
			return LoadBitmap.chicken;
		else if(index==8)
			return LoadBitmap.coins;
		else
			return LoadBitmap.angrygemarray[gemsIndex[(index%10)-1]];

	}
	private void Resuffle(Canvas c)
	{
		if(Canvasplay.noMoreMatch)
		{

			for(int i=0;i<listOfTwoVectors.size();i++)
			{
				// The sheet is a row of square frames, so frame n starts at x = n*height.
				c.drawBitmap(listOfTwoVectors.get(i).texture,new Rect(listOfTwoVectors.get(i).frameX*listOfTwoVectors.get(i).texture.getHeight(),0,(listOfTwoVectors.get(i).frameX+1)*listOfTwoVectors.get(i).texture.getHeight(),listOfTwoVectors.get(i).texture.getHeight()),new Rect((int)listOfTwoVectors.get(i).current.x,(int)listOfTwoVectors.get(i).current.y,(int)(listOfTwoVectors.get(i).current.x+LoadBitmap.matblockheight),(int)(listOfTwoVectors.get(i).current.y+LoadBitmap.matblockheight)),MainActivity.clear);
				if(listOfTwoVectors.get(i).score>0)
				{

					drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf, (int)(listOfTwoVectors.get(i).current.x-(Av.screenH*0.00675)),(int)(listOfTwoVectors.get(i).current.y-(Av.screenH*0.00675)),(int)(2*(Av.screenH*0.0202)));
					c.drawBitmap(LoadBitmap.numarray[listOfTwoVectors.get(i).score-1],new Rect(0,0,LoadBitmap.numarray[0].getWidth(),LoadBitmap.numarray[0].getHeight()),new Rect((int)listOfTwoVectors.get(i).current.x,(int)listOfTwoVectors.get(i).current.y,(int)(listOfTwoVectors.get(i).current.x+LoadBitmap.matblockheight*0.3077),(int)(listOfTwoVectors.get(i).current.y+LoadBitmap.matblockheight*0.3077)),MainActivity.clear);

				}
				// diff is shared by all moving fruits and is rebuilt for each one every frame: a
				// unit direction scaled by that fruit's speed.
				diff.ReturnDiff(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp);
					diff.Normalize();
				diff.x*=listOfTwoVectors.get(i).speed;
				diff.y*=listOfTwoVectors.get(i).speed;;
				// On arrival the fruit's index and type are written into its target cell.
				if(Vector2.isTargetReached(listOfTwoVectors.get(i).current, listOfTwoVectors.get(i).finalp)==true)
				{
					Av.virtualMatrix[listOfTwoVectors.get(i).row][listOfTwoVectors.get(i).col]=listOfTwoVectors.get(i).Index;
					Av.gemsTypeMatrix[listOfTwoVectors.get(i).row][listOfTwoVectors.get(i).col]=listOfTwoVectors.get(i).score;
					listOfTwoVectors.remove(i);
				}
				else
				{
					if(Math.abs(listOfTwoVectors.get(i).finalp.x-listOfTwoVectors.get(i).current.x)>diff.x)
						listOfTwoVectors.get(i).current.x+=diff.x;
					else
						listOfTwoVectors.get(i).current.x=listOfTwoVectors.get(i).finalp.x;
					if(Math.abs(listOfTwoVectors.get(i).finalp.y-listOfTwoVectors.get(i).current.y)>diff.y)
						listOfTwoVectors.get(i).current.y+=diff.y;
					else
						listOfTwoVectors.get(i).current.y=listOfTwoVectors.get(i).finalp.y;
				}


			}



			// Runs only once every fruit has landed. If the new layout already has matches, touch
			// stays off so the clearing pass runs first.
			if(listOfTwoVectors.size()==0)
			{
				Av.isUpdate=true;
				Canvasplay.noMoreMatch=false;
				Canvasplay.isCreateList=false;
				CheckMatchForAllGems();
				if(Canvasplay.gemsToBeDeleted.size()>0)
				{
					Canvasplay.isMoveIndexMatrixSet=false;
					return;
				}
				Canvasplay.canDetectTouch =true;

			}
		}
	}



	/**
	 * The translation is applied after rotating about the bitmap's middle, so xcenter and ycenter
	 * shift the bitmap's own origin.
	 */
	public Matrix rotateMe(Bitmap bm,float xcenter,float ycenter,float theta)
	{
		Matrix mtx = new Matrix();
		mtx.postRotate(theta,bm.getWidth()/2,bm.getHeight()/2);
		mtx.postTranslate(xcenter,ycenter);
		return mtx;

	}
	/**
	 * True when any cell holds a value other than 0 or -2.
	 */
	boolean isChangeInMoveIndexMatrix()
	{
		for(int i=0;i<Av.rows;i++)	
			for(int j=0;j<Av.cols;j++)
				if(moveIndexMatrix[i][j]!=0 && moveIndexMatrix[i][j]!=-2)	//any value other than 0 or -2 counts as a change
					return true;

		return false;
	}

	/**
	 * Animates two drops inside cell (i,j). The second starts once gaptime reaches 10. Each slides
	 * down 1 px per call until block height minus drop height, then restarts with a random one of
	 * the first four drop images. Nothing is drawn before a drop's first wrap, because its bitmap
	 * starts null.
	 */
	private void drawAnshuDrop(Canvas c, int i, int j)
	{
		gaptime++;

		if(gaptime==10)
			seconddrop=true;

		if(tempbitmap!=null)
			c.drawBitmap(tempbitmap, new Rect(0,0,LoadBitmap.droparray[0].getWidth(),LoadBitmap.droparray[0].getHeight()), new Rect((int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy), (int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+LoadBitmap.matblockheight/3.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy+LoadBitmap.matblockheight/3.0f)),MainActivity.clear);
		if(incy<LoadBitmap.matblockheight-LoadBitmap.droparray[0].getHeight())
			incy++;
		else
		{
			incy=0;
			tempbitmap=LoadBitmap.droparray[ran.nextInt(4)];
		}
		if(seconddrop==true)
		{
			if(tempbitmap1!=null)
				c.drawBitmap(tempbitmap1, new Rect(0,0,LoadBitmap.droparray[0].getWidth(),LoadBitmap.droparray[0].getHeight()), new Rect((int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+2.0f*LoadBitmap.matblockheight/4.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy1), (int)(Av.extra+Canvasplay.quakeIndex[1]+leftGap1 +Av.borderH+ j*LoadBitmap.matblockheight+2.0f*LoadBitmap.matblockheight/4.0f+LoadBitmap.matblockheight/3.0f), (int)(Av.addinheight+Canvasplay.quakeIndex[1]+Av.topgap/2.0f+(i-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight/4.0f+incy1+LoadBitmap.matblockheight/3.0f)),MainActivity.clear);
			
			if(incy1<LoadBitmap.matblockheight-LoadBitmap.droparray[0].getHeight())
				incy1++;
			else
				{
				incy1=0;
					tempbitmap1=LoadBitmap.droparray[ran.nextInt(4)];
				}
		}
	}
	/**
	 * Each target takes header box + fruit icon + dotted line. With screenW 960 the icon is 69 px;
	 * a 50 px box and a 10 px line give 129 px per target, so three give 387. The last target
	 * still counts a line it never draws.
	 */
	public static int ReturnYellowBoxWidth()
	{
		int width=0;
		int fruitwidth=(int)(Av.screenW*0.07291);
		for(int i=0;i<gemsToBeCollected.size();i++)
		{
			width+=LoadBitmap.headbox.getWidth()+fruitwidth+LoadBitmap.dottedline.getWidth();
		}
		return width;
	}
	private void darwprogressbar(Canvas c)
	{
		c.drawBitmap(LoadBitmap.headerup,(Av.screenW-LoadBitmap.headerup.getWidth())/2.0f, 0, MainActivity.clear);
		// Centres the row of targets, then nudges it right by about 1% of the screen width.
		int xplace=(((int)Av.screenW-ReturnYellowBoxWidth())/2)+(int)(Av.screenW*0.0104);
		int fruitwidth=(int)(Av.screenW*0.07291);
		for(int i=0;i<gemsToBeCollected.size();i++)
		{
			if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<= 5)
			{
				c.drawBitmap(LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]],new Rect(0,0,LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getWidth()/getframecount(gemsIndex[gemsToBeCollected.get(i)-1]),LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getHeight()),new Rect(xplace,(int)(Av.screenH*0.01351),xplace+fruitwidth,(int)(Av.screenH*0.01351)+fruitwidth),MainActivity.clear);
			}
			else if(gemsToBeCollected.get(i)==17)
			{
				// Targets 17 and 9 take fixed frames 2 and 5 of their sheets.
				drawImageFromLinearSheet(c, LoadBitmap.chicken, 2, xplace, (int)(Av.screenH*0.01351), fruitwidth);
			}
			else if(gemsToBeCollected.get(i)==9)
			{
				drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5, xplace, (int)(Av.screenH*0.01351), fruitwidth);
			}
			c.drawBitmap(LoadBitmap.headbox, new Rect(0,0,LoadBitmap.headbox.getWidth(),LoadBitmap.headbox.getHeight()),new Rect(xplace+fruitwidth,(int)(Av.screenH*0.01756),xplace+fruitwidth+LoadBitmap.headbox.getWidth(),(int)(Av.screenH*0.01756)+LoadBitmap.headbox.getHeight()),MainActivity.clear);

			if(tickSprite[i]==true)
				c.drawBitmap(LoadBitmap.right, new Rect(0,0,LoadBitmap.right.getWidth(),LoadBitmap.right.getHeight()), new Rect(xplace+fruitwidth+((LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2),(int)(Av.screenH*0.02432),(xplace+fruitwidth)+((LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2)+LoadBitmap.right.getWidth(),(int)(Av.screenH*0.02432)+LoadBitmap.right.getHeight()),MainActivity.clear);

			if(i<gemsToBeCollected.size()-1)
				c.drawBitmap(LoadBitmap.dottedline, new Rect(0,0,LoadBitmap.dottedline.getWidth(),LoadBitmap.dottedline.getHeight()), new Rect(xplace+fruitwidth+LoadBitmap.headbox.getWidth() , (int)(Av.screenH*0.01351),xplace+fruitwidth+LoadBitmap.headbox.getWidth()+LoadBitmap.dottedline.getWidth(),(int)(Av.screenH*0.01351)+LoadBitmap.dottedline.getHeight()),MainActivity.clear);
			Drawtext.lp.setTextSize(Av.screenH/35.0f);
			Drawtext.wslp.setTextSize(Av.screenH/35.0f);
			c.drawText(levelFruite[i]+"/"+noOfFruite[i],(int)(xplace-(Drawtext.lp.measureText(levelFruite[i]+"/"+noOfFruite[i])*0.5)+(fruitwidth/2)) , (int)((LoadBitmap.header.getHeight()*0.55)+(Av.screenH*0.00945)), Drawtext.lp);
			c.drawText(levelFruite[i]+"/"+noOfFruite[i],(int)(xplace-(Drawtext.wslp.measureText(levelFruite[i]+"/"+noOfFruite[i])*0.5)+(fruitwidth/2)) , (int)((LoadBitmap.header.getHeight()*0.55)+(Av.screenH*0.00945)), Drawtext.wslp);
			// Restores the larger text size after the smaller counter text.
			Drawtext.lp.setTextSize(Av.screenH/25.0f);
			Drawtext.wslp.setTextSize(Av.screenH/25.0f);
			xplace+=LoadBitmap.headbox.getWidth()+fruitwidth+LoadBitmap.dottedline.getWidth();
		}
		c.drawBitmap(LoadBitmap.loadback,(Av.screenW-LoadBitmap.loadback.getWidth())/2f, (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.2238f), MainActivity.clear);
		// The fill grows with levelScore but is capped at the bar length, 60% of screen width less
		// a margin. At 960 px that is 576 - 39 = 537.
		if(levelScore<Av.screenW*0.6-(int)(Av.screenW*0.04166))
		{
			Rect r=new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f)+(int)(Av.screenW*0.04166/2),(int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f), (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(int)(Av.screenW*0.04166/2)+levelScore), (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f+(int)(LoadBitmap.header.getHeight()*0.16f)));
			c.drawRect(r,TreasureMove.getPaint(1));
		}
		else
		if(levelScore>=Av.screenW*0.6-(int)(Av.screenW*0.04166))
		{
			Rect r=new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f)+(int)(Av.screenW*0.04166/2),(int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f), (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(int)(Av.screenW*0.04166/2)+(Av.screenW*0.6-(int)(Av.screenW*0.04166))), (int)(LoadBitmap.header.getHeight()*0.4365f)+(int)(LoadBitmap.header.getHeight()*0.24f+(int)(LoadBitmap.header.getHeight()*0.16f)));
			c.drawRect(r,TreasureMove.getPaint(1));
		}
		for(int i=0;i<3;i++)
		{
			// Stars sit at each third of the bar.
			c.drawBitmap(LoadBitmap.starBitmap[starImage[i]],new Rect(0,0,LoadBitmap.starBitmap[0].getWidth(),LoadBitmap.starBitmap[0].getHeight()),new Rect((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(i+1)*((Av.screenW*0.6-(int)(Av.screenW*0.02083))/3)-LoadBitmap.loadback.getHeight()/2),(int)(LoadBitmap.header.getHeight()*0.6603f),(int)((Av.screenW-LoadBitmap.loadback.getWidth())/2f+(i+1)*((Av.screenW*0.6-(int)(Av.screenW*0.02083))/3)-LoadBitmap.loadback.getHeight()/2)+LoadBitmap.loadback.getHeight(),(int)(LoadBitmap.header.getHeight()*0.6603f)+LoadBitmap.loadback.getHeight()),MainActivity.clear);
		}
	}
	/**
	 * Frames are square and laid out side by side. With a 64 px high sheet, frame 2 is read from x
	 * 128 to 192 and drawn as a destinationheight square.
	 */
	public static void drawImageFromLinearSheet(Canvas c, Bitmap SpriteSheet,int initialframe,int left, int top,int destinationheight)
	{
		c.drawBitmap(SpriteSheet, new Rect(SpriteSheet.getHeight()*initialframe,0,SpriteSheet.getHeight()*(initialframe+1),SpriteSheet.getHeight()),new Rect(left, top, left+destinationheight, top+destinationheight),MainActivity.clear);
	}


	/**
	 * Fills each empty (98) cell in rows 0 to Av.lowerRow-1 from RandomIndexes, which must not be
	 * empty or nextInt throws.
	 */
	public static void NewGemsCreation()
	{
		int maxnumber=0;
		for(int i=0;i<Av.lowerRow;i++)
		{

			for(int j=0;j<Av.cols;j++)
			{
				if(Av.virtualMatrix[i][j]==98)
				{
					int ranN=RandomIndexes.get(ran.nextInt(RandomIndexes.size()));
					// Values 11 to 14 are let through once per call; later ones drop to their
					// plain gem, so 13 becomes 3.
					if(ranN>=11 && ranN<15)
					{
						if(maxnumber<1)
						{
							maxnumber++;
							Av.virtualMatrix[i][j] = ranN;
						}
						else
						{
							Av.virtualMatrix[i][j] = ranN%10;
						}
					}
					else
					{
						Av.virtualMatrix[i][j] =ranN;
					}

					Av.gemsTypeMatrix[i][j]=0;
				}
			}
		}
	}


}
