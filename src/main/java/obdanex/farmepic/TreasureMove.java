/*
 * Flies a collected item (gem, coin, sunflower, chicken or a score number) along a cubic Bezier
 * curve and credits it when it lands. Each frame Draw runs one of three phases: a hold at progress
 * 0 until the shared static Delay counter releases it, a flight where progress grows by 0.1 while
 * scale shrinks the sprite, and an arrival that updates Canvasplay's fruit tallies, score or
 * coins. On arrival, gems, sunflowers, chickens and coins also remove themselves from
 * Canvasplay.listOfMovingTreasure. GetPoint turns progress into a screen position.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class TreasureMove {
	Vector2 startPoint ;
	Vector2 controlPoint1 ;
	Vector2 controlPoint2 ;
	Vector2 endPoint ;
	float progress=0;
    /**
     * Shared by every instance: whichever waiting item finds it at 1 resets it and is released, so
     * items holding at the same time take turns on one two-step counter.
     */
    static int Delay;
	/**
	 * flycount is added to the fruit tally and multiplies stepSize for the score on arrival; index
	 * selects what is drawn and credited.
	 */
	int flycount,row,col,index;
	private int indexforcoin;
	boolean canMove;
	/**
	 * Starts at 0 and is applied as an inset on each side, so the drawn size is matblockheight -
	 * 2*scale.
	 */
	private int scale;//used as a margin

	/**
	 * Only used to call getindexofgemforlevelfruite and InterSectWithBar on arrival.
	 */
	Canvasplay cpo = new Canvasplay();
	public TreasureMove(Vector2 point1,Vector2 contPoint1,Vector2 contPoint2,Vector2 point2,int i,int Flycount,int inRow,int inCol){
		startPoint =point1;
		controlPoint1=contPoint1;
		controlPoint2=contPoint2;
		endPoint=point2;
		index=i;
		canMove=false;
		flycount=Flycount;
		row=inRow;
		col=inCol;
	}
	
	public void Draw(Canvas canvas){
		// Hold phase: progress is still 0 here, so the item is drawn at its start point.
		if(!canMove){
		Vector2 PlotPoint=GetPoint(progress, startPoint, controlPoint1, controlPoint2, endPoint);
		if(index>=Canvasplay.Gems1 && index<=Canvasplay.Gems5){
			Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.gemarray[Canvasplay.gemsIndex[index-1]], 0, (int)PlotPoint.x+scale, (int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));
		} else if(index==Canvasplay.Coin){

			// The coin frame advances once per Draw call, through 1 to 8 and then 0, so nine
			// frames in all.
			if(indexforcoin<8){indexforcoin++;}else{indexforcoin=0;}
			Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.coins, indexforcoin, (int)PlotPoint.x+scale, (int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));

		}else if(index==Canvasplay.SunFlower){
			Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.sunflower, 5, (int)PlotPoint.x+scale,(int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));
		}else if(index==Canvasplay.Chicken){
			Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.chicken, 2, (int)PlotPoint.x, (int)PlotPoint.y, ((int)LoadBitmap.matblockheight));
		}else{
			// An index outside the listed kinds is dropped here, but the Delay step below still
			// runs for it.
			Canvasplay.listOfMovingTreasure.remove(this);

		}
		
		
		
		if(Delay<1){Delay++;}else{Delay=0;canMove=true;}
		} else if(progress<1){
			// Progress and shrinking advance only on update ticks while numberJump is clear;
			// otherwise the item is redrawn in place. After ten 0.1 steps progress is no longer
			// below 1.
			if(Av.isUpdate&&!Canvasplay.numberJump){
			progress+=0.1f;
			if(index==Canvasplay.Coin){
				if(scale<(int)(LoadBitmap.cointextback.getHeight()*0.9)){scale+=1;}
			}else{
				// Non-coin sprites shrink until the drawn size reaches the screen-width term: with
				// a block of 100 and that term 70, scale stops at 15 and the drawn size is 70.
				if(scale<(((((int)LoadBitmap.matblockheight)-((int)(Av.screenW*0.07291)))))/2.0f){scale++;}
			}
			}
			Vector2 PlotPoint=GetPoint(progress, startPoint, controlPoint1, controlPoint2, endPoint);
			if(index>=Canvasplay.Gems1 && index<=Canvasplay.Gems5){
				Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.gemarray[Canvasplay.gemsIndex[index-1]], 0, (int)PlotPoint.x+scale, (int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));
			}else if(index==Canvasplay.Coin){

				Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.coins, 0, (int)PlotPoint.x+scale, (int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));

			}else if(index==Canvasplay.SunFlower){
				Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.sunflower, 5, (int)PlotPoint.x+scale,(int)PlotPoint.y+scale, ((int)LoadBitmap.matblockheight-(2*scale)));
			}else if(index==Canvasplay.Chicken){
				Canvasplay.drawImageFromLinearSheet(canvas, LoadBitmap.chicken, 2, (int)PlotPoint.x, (int)PlotPoint.y, ((int)LoadBitmap.matblockheight));
			}else{
				// Other indices are score numbers: the tens part is shown and the units digit
				// picks the colour, so 47 draws "40" in light grey. It is drawn twice, offset by
				// half the Goals string width as measured by lp and then by wslp.
				canvas.drawText(""+((index/10)*10),(int)(PlotPoint.x-(Drawtext.lp.measureText(Av.ctx.getString(R.string.Goals))*0.5)) ,(int)PlotPoint.y, getPaint(index%10));
				canvas.drawText(""+((index/10)*10), (int)(PlotPoint.x-(Drawtext.wslp.measureText(Av.ctx.getString(R.string.Goals))*0.5)),(int)PlotPoint.y, getPaint(index%10));
			}
			
		} else {
			if(Av.isUpdate){
			if((index>=Canvasplay.Gems1 && index<=Canvasplay.Gems5) || index==Canvasplay.SunFlower || index==Canvasplay.Chicken){
			// Adds flycount to the fruit slot mapped from index. The first time the tally reaches
			// its target, the tick is set and sound 12 is stopped and replayed so it restarts.
			Canvasplay.levelFruite[cpo.getindexofgemforlevelfruite(index)]=Canvasplay.levelFruite[cpo.getindexofgemforlevelfruite(index)]+flycount;

		if(Canvasplay.levelFruite[cpo.getindexofgemforlevelfruite(index)]>=Canvasplay.noOfFruite[cpo.getindexofgemforlevelfruite(index)] && Canvasplay.tickSprite[cpo.getindexofgemforlevelfruite(index)]==false){
			Canvasplay.tickSprite[cpo.getindexofgemforlevelfruite(index)]=true;
			if(Av.soundoff==false){
			Sound.stopSound(12);
			Sound.playSound(12);
			}
		}	
			// Score grows by stepSize per unit: stepSize 50 and flycount 3 add 150. The bar is
			// then updated for the new score.
			Canvasplay.levelScore=(Canvasplay.levelScore)+(Canvasplay.stepSize*flycount);
		cpo.InterSectWithBar(Canvasplay.levelScore);
		Canvasplay.listOfMovingTreasure.remove(this);
		Canvasplay.treasureAvailable=false;
			}else{
				// Coins add 5 after the level is completed and 1 before it, trigger ActivatePower,
				// and leave both coin lists. The return ends Draw at once.
				if(index==Canvasplay.Coin){
					
					if(Av.islevelCompleted){
						Canvasplay.levelcoin+=5;
					}else{
						Canvasplay.levelcoin+=1;
					}
					
					
					Canvasplay.ActivatePower();
					
					if(Av.soundoff==false){
					Sound.stopSound(16);
					Sound.playSound(16);
					}
					Canvasplay.levelcompletecoin.remove(this);
					Canvasplay.listOfMovingTreasure.remove(this);
					return;
				}
			}
			
		} 

		}
		
	}
	
	/**
	 * Builds a new Paint on each call with text size a 34th of screen height. Digits 1 to 9 pick a
	 * colour; 0 or any other value keeps the Paint's default colour.
	 */
	public static Paint getPaint(int color){
		Paint p=new Paint();
		p.setStrokeWidth(2);
		p.setTypeface(MainActivity.levelCompletetext);
		p.setTextSize(Av.screenH/34.0f);
		switch (color) {
		case 1:
			p.setColor(Color.GREEN);
			break;
		case 2:
			p.setColor(Color.RED);
			break;
		case 3:
			p.setColor(Color.BLUE);
			break;
		case 4:
			p.setColor(Color.YELLOW);
			break;
		case 5:
			p.setColor(Color.MAGENTA);
			break;
		case 6:
			p.setColor(Color.WHITE);
			break;
		case 7:
			p.setColor(Color.LTGRAY);
			break;
		case 8:
			p.setColor(Color.DKGRAY);
			break;
		case 9:
			p.setColor(Color.GRAY);
			break;
		default:
			break;
		}
		
		
		return p;
	}
	
	// point on the cubic Bezier curve at the given progress (0..1)
	private Vector2 GetPoint(float progress, Vector2 startPoint, Vector2 controlPoint1, Vector2 controlPoint2, Vector2 endPoint)
    {    	
		 // Power-form coefficients of a t³ + b t² + c t + P0. For example, start (0,0), controls
		 // (0,0) and (0,0), and end (1,0) give cx=0, bx=0 and ax=1, so progress 0.5 gives x =
		 // 0.125.
		 float cx = 3 * (controlPoint1.x - startPoint.x);
        float cy = 3 * (controlPoint1.y - startPoint.y);
        float bx = 3 * (controlPoint2.x - controlPoint1.x) - cx;
        float by = 3 * (controlPoint2.y - controlPoint1.y) - cy;
        float ax = endPoint.x - startPoint.x - cx - bx;
        float ay = endPoint.y - startPoint.y - cy - by;   
        
        float Cube = progress * progress * progress;
        float Square = progress * progress;
        
        float resX = (ax * (Cube) + bx * (Square) + cx * progress + startPoint.x);
        float resY = (ay *Cube + by * (Square) + cy * progress + startPoint.y);
        
        return new Vector2(resX, resY);
       
    }

}
