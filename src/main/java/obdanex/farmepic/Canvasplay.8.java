package obdanex.farmepic;
import android.graphics.Canvas;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.Random;

public class Canvasplay {
	
	public static int scaleBorder;
	public static int goalScreenX;
	public static boolean isTargetFound = false;
	public static boolean noMoreMatch;
	public static int leftGap1;

	public static int previousRow=0;
	public static int previousCol=0;
	public static int currentRow = 0;
	public static int currentCol = 0;
	public static int[][] moveIndexMatrix;

	public static Gems clickedGem;
	public static Gems replaceGem;
	public static int moveY;
	public static int moveX;
	public static int moveYNew;

	public static Animation fruiteAnimation;
	public static boolean isReplaced =false;
	public static boolean isFruitAnimation=false;

	public static int moves;

	private int indexforcoin;
	public static int[] quakeIndex;
	private int indexforleaf;
	public static ArrayList<TreasureMove>listOfMovingTreasure;
	public static ArrayList<Animation> fruitesToAnimate;
	public static int[] noOfFruite;
	public static ArrayList<Integer>gemsToBeCollected;
	static Random ran ;
	public static int levelTreasure1,levelTreasure2,noOfTreasure1,noOfTreasure2;
	public static int[] gemsIndex;

	public void DrawBorder(Canvas c,int l,int m,float leftGap,float upperGap)
	{
		float w = LoadBitmap.matblockheight;
		float h = (int) Av.borderH;

		// 99 marks a cell outside the board. Outlines are drawn on its sides that touch a board
		// cell. Rows are drawn shifted up by 8, so row 8 sits at upperGap.
		if(Av.virtualMatrix[l][m]==99)
		{
			if(m+1<Av.cols && Av.virtualMatrix[l][m+1]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[1], (m+1)*w+leftGap-h, (l-8)*w+upperGap, MainActivity.clear);
			}
			if(m-1>=0 && Av.virtualMatrix[l][m-1]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[1], m*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);	
			}
			if(l+1<Av.rows && Av.virtualMatrix[l+1][m]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8+1)*w+upperGap-h, MainActivity.clear);
			}
			// The upward check stops at Av.lowerRow, not 0, so rows above lowerRow are never read.
			if(l-1>=Av.lowerRow && Av.virtualMatrix[l-1][m]!=99)
			{
				c.drawBitmap(LoadBitmap.outlineArray[0],m*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);	
			}	 
		}

		if(Av.virtualMatrix[l][m] != 99 && m==Av.cols-1)
		{
			c.drawBitmap(LoadBitmap.outlineArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[1],(m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[2],(m+1)*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
		}

		else if(Av.virtualMatrix[l][m] != 99 && m==0)
		{	
			c.drawBitmap(LoadBitmap.outlineArray[1], m*w+leftGap-h, (l-8)*w+upperGap, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);	 
			c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
		}

		if(Av.virtualMatrix[l][m] !=99 && l==Av.rows-1)
		{	
			c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
			if(m-1>=0 && Av.virtualMatrix[l][m-1]==99)
			{
				c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
			}
			if(m+1<Av.cols && Av.virtualMatrix[l][m+1]== 99)
			{
				c.drawBitmap(LoadBitmap.cornerArray[2], (m+1)*w+leftGap, (l-8+1)*w+upperGap, MainActivity.clear);
			}
		}
		else if(Av.virtualMatrix[l][m] !=99 && l==Av.lowerRow)
		{
			c.drawBitmap(LoadBitmap.outlineArray[0], m*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);
			c.drawBitmap(LoadBitmap.cornerArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
		}
		
		// The bounds tests come first, so short-circuit evaluation keeps l-1, m-1, m+1 and l+1
		// inside the matrix.
		if(l>Av.lowerRow && (m>0)&& Av.virtualMatrix[l][m] !=99
				&& Av.virtualMatrix[l-1][m] ==99 && Av.virtualMatrix[l][m-1] ==99 )
		{
			c.drawBitmap(LoadBitmap.cornerArray[0], m*w+leftGap-h, (l-8)*w+upperGap-h, MainActivity.clear);

		}
		if(l>Av.lowerRow && (m<Av.cols-1)&& Av.virtualMatrix[l][m] !=99
				&& Av.virtualMatrix[l-1][m] ==99 && Av.virtualMatrix[l][m+1] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[1], (m+1)*w+leftGap, (l-8)*w+upperGap-h, MainActivity.clear);
		}
		if(l<Av.rows-1 && (m>0) && Av.virtualMatrix[l][m] != 99
				&& Av.virtualMatrix[l][m-1] ==99  && Av.virtualMatrix[l+1][m] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[3], m*w+leftGap-h, (l-8+1)*w+upperGap, MainActivity.clear);
		}
		if(l<Av.rows-1 && (m<Av.cols-1)&& Av.virtualMatrix[l][m]!=99
				&& Av.virtualMatrix[l][m+1]==99 && Av.virtualMatrix[l+1][m] ==99)
		{
			c.drawBitmap(LoadBitmap.cornerArray[2], (m+1)*w+leftGap,(l-8+1)*w+upperGap, MainActivity.clear);
		}
	}
	void DrawGems(Canvas c,int l,int m)
	{	
		if(!noMoreMatch)
		{
			// && binds tighter than ||, so isTargetFound only gates the two swap cells. A cell in
			// a fruit animation, or at fruiteAnimation's row and column, takes this branch
			// whatever isTargetFound is. In that branch nothing is drawn at the cell itself.
			if(isTargetFound && (( previousRow == l && previousCol == m)||( currentRow == l && currentCol == m)) || inFruiteAnimation(l, m) ||(fruiteAnimation!=null && (l==fruiteAnimation.row && m== fruiteAnimation.col)))
			{	
				if(!isFruitAnimation && fruiteAnimation==null)
				{ 	
					// Before the swap both gems draw at currentPosition with replaceGem on top.
					// After it they draw at finalPosition with clickedGem drawn last, so
					// clickedGem is on top.
					if(!isReplaced)
					{
						TypeDisplay(c, clickedGem,clickedGem.currentPosition);
						TypeDisplay(c, replaceGem,replaceGem.currentPosition);
					}
					else 
					{ 
						TypeDisplay(c, replaceGem,replaceGem.finalPosition);
						TypeDisplay(c, clickedGem,clickedGem.finalPosition);
					}
				}
			}
			else 
			{
				// A value of exactly 20 also matches the tens-digit-2 branch below, whose ones
				// digit is 0. Such a cell is drawn twice: once offset down by 30*moveY and once in
				// place.
				if(moveIndexMatrix[l][m]==20)
				{
					GemsTypeDraw(c, l, m,0,moveY,30,0);
				}
				// The tens digit picks the direction and the ones digit scales the offset. Tens 0
				// or 1 moves vertically by moveY+moveYNew, tens 2 by -moveX, tens 3 by +moveX. For
				// example, 23 shifts the gem left by 3*moveX and down by 3*moveY.
				if( moveIndexMatrix[l][m]/10==1||moveIndexMatrix[l][m]==0)
				{
					GemsTypeDraw(c,l,m,0,moveY+moveYNew,moveIndexMatrix[l][m]%10, 0);
				}
				else if(moveIndexMatrix[l][m]/10==2)
				{
					GemsTypeDraw(c,l,m,-moveX,moveY,moveIndexMatrix[l][m]%10,0);
				}
				else if(moveIndexMatrix[l][m]/10==3)
				{
					GemsTypeDraw(c,l,m,moveX,moveY,moveIndexMatrix[l][m]%10,0);
				}
			}		
		}
		else
		{
			// When no match is left, every cell is drawn in place and widened by scaleBorder. The
			// left edge moves out by scaleBorder and the right edge by twice that, so the width
			// grows by 3*scaleBorder.
			GemsTypeDraw(c, l, m,0,0,0,scaleBorder);
		}
	}
	void GemsObjectDisplay(Canvas c,Gems obj1,Gems obj2)
	{	
		TypeDisplay(c, obj1,obj1.currentPosition);
		TypeDisplay(c, obj2,obj2.currentPosition);
	}

	boolean AllTreasureFound()
	{
		// Counts must match exactly, so collecting more than the level asks returns false.
		if(noOfTreasure1==Canvasplay.levelTreasure1 && noOfTreasure2==Canvasplay.levelTreasure2)
		{
			return true;
		}
		return false;		
	}

	boolean inFruiteAnimation(int r,int c)
	{	 
		// An empty list returns false.
		for(int i=0;i<fruitesToAnimate.size();i++)
		{
			if(( fruitesToAnimate.get(i).row == r && fruitesToAnimate.get(i).col == c))
			{
				return true;
			}
		}
		return false;
	}
	 
	void TreasureMoveDraw(Canvas c)
	{
		// Treasures are drawn in list order, so later entries cover earlier ones.
		for(int i=0;i<listOfMovingTreasure.size();i++) 
		{		
			listOfMovingTreasure.get(i).Draw(c);
		}
	}	 
	public static int getframecount(int index)
	{
		// The starting 3 is always overwritten. Indexes 8, 4, 3 and 1 give 5 frames, 2 and 7 give
		// 4, 6 gives 3, and any other index, 0 and 5 included, gives 2.
		int fcnt = 3;  
		if(index == 8 || index ==4 || index == 3 || index == 1)
		{
			fcnt = 5;
		}
		else if(index == 2 || index == 7)
		{
			fcnt = 4;
		}
		else if(index == 6)
		{
			fcnt = 3;
		}
		else
		{
			fcnt = 2;
		}
		return fcnt;
	}
	private void GemsTypeDraw(Canvas c, int l, int m,int moveX,int moveY,int moveMent,int newScale)
	{
		// Testing only the ones digit means 16 and 17 also draw chicken frames 0 and 1. Coins need
		// exactly 8.
		if(Av.virtualMatrix[l][m]%10==6)
		{
		
			// Every coordinate draws its own quakeIndex[ran.nextInt(2)], so each edge jitters
			// separately on every frame. This needs ran to be set and quakeIndex to hold at least
			// two entries.
			drawImageFromLinearSheet(c, LoadBitmap.chicken,0,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
			
		}
		else if(Av.virtualMatrix[l][m]%10==7)
		{
			drawImageFromLinearSheet(c, LoadBitmap.chicken,1,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
		}
		else if(Av.virtualMatrix[l][m] ==8)
		{
			drawImageFromLinearSheet(c, LoadBitmap.coins,indexforcoin,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
			
		}
		// values 11 to 15 are drawn with the angry gem sheets
		else if((Av.virtualMatrix[l][m]) >=11 &&(Av.virtualMatrix[l][m]) <=15)
		{
			drawImageFromLinearSheet(c, LoadBitmap.angrygemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]],0,(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)LoadBitmap.matblockheight);
			
		}
		else 
		{
			// The ones digit minus one indexes gemsIndex, so a value of 4 reads gemsIndex[3]; the
			// ones digit must be at least 1. Only the first frame is cut from the sheet: a 500 px
			// wide sheet with 5 frames gives a 100 px source width.
			c.drawBitmap(LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]], new Rect(0,0,LoadBitmap.gemarray[gemsIndex[Av.virtualMatrix[l][m]%10-1]].getWidth()/getframecount(gemsIndex[Av.virtualMatrix[l][m]%10-1]),LoadBitmap.gemarray[(gemsIndex[Av.virtualMatrix[l][m]%10-1])].getHeight()),
					new Rect((int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),
							(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+LoadBitmap.matblockheight+moveMent*moveX+newScale*2),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight+moveMent*moveY)), MainActivity.clear);
		}
		
		// A positive count draws a leaf and numarray[count-1], 0.3077 of a cell square, at the
		// cell's top-left.
		if(Av.gemsTypeMatrix[l][m]>0)
		{
			drawImageFromLinearSheet(c, LoadBitmap.leafsprite, indexforleaf,(int)(Av.extra-Av.screenH*0.00675+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
					(int)(Av.addinheight-Av.screenH*0.00675+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),(int)(2.0*(Av.screenH*0.0202)));
				
			c.drawBitmap(LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1],  
					new Rect(0,0,LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1].getWidth(),LoadBitmap.numarray[Av.gemsTypeMatrix[l][m]-1].getHeight()),
					new Rect((int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+moveMent*moveX-newScale),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+moveMent*moveY),
							(int)(Av.extra+quakeIndex[ran.nextInt(2)]+leftGap1+Av.borderH+m*LoadBitmap.matblockheight+LoadBitmap.matblockheight*0.3077+moveMent*moveX+newScale*2),
							(int)(Av.addinheight+quakeIndex[ran.nextInt(2)]+Av.topgap/2.0f+(l-8)*LoadBitmap.matblockheight+LoadBitmap.matblockheight*0.3077+moveMent*moveY)), MainActivity.clear);
		}
	
	}

	void DrawGoalAlertScreen(Canvas c)
	{
		c.drawBitmap(LoadBitmap.goalalert,goalScreenX+Av.screenW*0.02f,(int)((Av.screenH-LoadBitmap.goalalert.getHeight())*0.5), MainActivity.clear);

		if(Av.ctx.getString(R.string.Goals).length()>5)
		{
			Drawtext.lp.setTextSize(Av.screenH / 35.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 35.0f);
		}
		else
		{
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);
		}
		// Each line is drawn twice at the same spot, first with lp and then with wslp on top.
		// goalScreenX slides the whole screen sideways.
		c.drawText(Av.ctx.getString(R.string.Goals), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText(Av.ctx.getString(R.string.Goals))*0.5)), (int)(Av.screenH*0.24),Drawtext.lp);
		c.drawText(Av.ctx.getString(R.string.Goals), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText(Av.ctx.getString(R.string.Goals))*0.5)), (int)(Av.screenH*0.24),Drawtext.wslp);

		if(Av.ctx.getString(R.string.Target).length()>20 || Av.ctx.getString(R.string.collrr).length()>26 ||
				Av.ctx.getString(R.string.CompleteGoal).length()+Av.ctx.getString(R.string.moves).length()+4>23)
		{
			Drawtext.lp.setTextSize(Av.screenH / 30.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 30.0f);
		}
		else
		{
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);
		}
		c.drawText("1."+Av.ctx.getString(R.string.Target), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText("1."+Av.ctx.getString(R.string.Target))*0.5)), (int)(Av.screenH*0.38),Drawtext.lp);
		c.drawText("1."+Av.ctx.getString(R.string.Target), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText("1."+Av.ctx.getString(R.string.Target))*0.5)),(int)(Av.screenH*0.38),Drawtext.wslp);  
		c.drawText("2."+Av.ctx.getString(R.string.collrr), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText("2."+Av.ctx.getString(R.string.collrr))*0.5)), (int)(Av.screenH*0.46),Drawtext.lp);
		c.drawText("2."+Av.ctx.getString(R.string.collrr), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText("2."+Av.ctx.getString(R.string.collrr))*0.5)),(int)(Av.screenH*0.46),Drawtext.wslp);
		c.drawText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.lp.measureText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves))*0.5)), (int)(Av.screenH*0.70),Drawtext.lp);
		c.drawText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves), (int) (goalScreenX+(Av.screenW*0.5-Drawtext.wslp.measureText(Av.ctx.getString(R.string.CompleteGoal)+" "+moves+" "+Av.ctx.getString(R.string.moves))*0.5)),(int)(Av.screenH*0.70),Drawtext.wslp);
		c.drawBitmap(LoadBitmap.headerup,  goalScreenX+(Av.screenW-LoadBitmap.headerup.getWidth())/2.0f, (Av.screenH-LoadBitmap.headerup.getHeight()/2)*0.56f,MainActivity.clear);		

		int widthBoard = (int) (Av.screenW-ReturnYellowBoxWidth())/2 + (int) (Av.screenW*0.0104) + goalScreenX;
		int fruitH = (int) (Av.screenW*0.07291);
		// noOfFruite is read by the same index, so it must be at least as long as
		// gemsToBeCollected. Values 1 to 5 draw a gem, 17 chicken frame 2 and 9 sunflower frame 5.
		// Any other value draws only its count.
		for(int i=0;i<gemsToBeCollected.size();i++)
		{ 
			if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<=5)
			{
				c.drawBitmap(LoadBitmap.gemarray[ gemsIndex[gemsToBeCollected.get(i)-1] ], new Rect(0,0,LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getWidth()/getframecount(gemsIndex[gemsToBeCollected.get(i)-1]),LoadBitmap.gemarray[gemsIndex[gemsToBeCollected.get(i)-1]].getHeight()),
						new Rect(widthBoard,(int)(Av.screenH*0.55),widthBoard+fruitH,(int)(Av.screenH*0.55)+fruitH), MainActivity.clear);
			}
			else if(gemsToBeCollected.get(i) == 17)
			{
				drawImageFromLinearSheet(c, LoadBitmap.chicken, 2, widthBoard, (int)(Av.screenH*0.55), fruitH);
			}
			else if(gemsToBeCollected.get(i) == 9)
			{
				drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5, widthBoard, (int)(Av.screenH*0.55), fruitH);	
			}

			Drawtext.lp.setTextSize(Av.screenH / 30.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 30.0f);
			c.drawText(noOfFruite[i]+"", (int)(widthBoard+Av.screenW*0.062+fruitH/2-Drawtext.lp.measureText(noOfFruite[i]+"")*0.5), (int)(LoadBitmap.header.getHeight()*0.6+Av.screenH*0.50945), Drawtext.lp);
			c.drawText(noOfFruite[i]+"", (int)(widthBoard+Av.screenW*0.062+fruitH/2-Drawtext.wslp.measureText(noOfFruite[i]+"")*0.5), (int)(LoadBitmap.header.getHeight()*0.6+Av.screenH*0.50945), Drawtext.wslp);
			// The size is reset after every count, so the paints leave this method at screenH/25.
			Drawtext.lp.setTextSize(Av.screenH / 25.0f); 
			Drawtext.wslp.setTextSize(Av.screenH / 25.0f);

			// Each goal slot moves right by a headbox, one icon and a dotted line.
			widthBoard = widthBoard + LoadBitmap.headbox.getWidth() + fruitH + LoadBitmap.dottedline.getWidth();
			
		}
	}

}
