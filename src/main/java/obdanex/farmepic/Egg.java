/*
 * Flies an egg or angry gem from currentPosition to finalPosition and applies its board effect on
 * arrival. eggUpdate runs each frame and steps both axes toward the target until it is reached.
 * Once there, the egg removes itself from Canvasplay.eggList, and only the egg that leaves the
 * list empty applies the effect for its color. eggDraw picks the sprite from the same color.
 */
package obdanex.farmepic;

import android.graphics.Canvas;

public class Egg {
	
		public Vector2 currentPosition=new Vector2(0,0);
		public Vector2 finalPosition=new Vector2(0,0);
		public Vector2 diff=new Vector2(0,0);
		public int speed=10;
		public int color;
		public int row;
		public int col;
		public Egg(Vector2 currentPosition,Vector2 finalPosition,int color,int row,int col)
		{
			this.currentPosition=currentPosition;
			this.finalPosition=finalPosition;
			this.color=color;
			this.row=row;
			this.col=col;
		}
		public void eggUpdate() {
			if(Vector2.isTargetReached(currentPosition, finalPosition))
			{
				Canvasplay.eggList.remove(this);
				// the last egg to arrive resolves the effect
				if(Canvasplay.eggList.size()==0)
				{
					if(color==Canvasplay.egg)
					{
						if (!Av.soundoff) {
							Sound.stopSound(14);
							Sound.playSound(14);
						}
						// Maps a board cell to the screen as x = Av.extra + Av.borderH +
						// col*matblockheight and y = Av.addinheight + topgap/2 + (row -
						// 8)*matblockheight. For example, row 10, col 3 with 60 px blocks lies 180
						// px right of and 120 px below the spot where row 8, col 0 lands.
						for(int i=0;i<5;i++)
						{
							Canvasplay.listOfProjectileStone.add(new ProjectileMotion(LoadBitmap.eggburst,(int)(Av.extra + Av.borderH
									+ (col * LoadBitmap.matblockheight)),(int)(Av.addinheight + (Av.topgap / 2) + ((row - 8) * LoadBitmap.matblockheight))));
						}
						// A full egg leaves HalfEgg in its cell instead of clearing it. Only the
						// HalfEgg branch clears the cell.
						Av.virtualMatrix[row][col] = Canvasplay.HalfEgg;
						Gems.CheckForIceAndStone(row, col);
					}
					else if(color==Canvasplay.HalfEgg)
					{
						if (!Av.soundoff) {
							Sound.stopSound(14);
							Sound.playSound(14);
						}
						for(int i=0;i<5;i++)
						{
							Canvasplay.listOfProjectileStone.add(new ProjectileMotion(LoadBitmap.eggburst,(int)(Av.extra + Av.borderH
									+ (col * LoadBitmap.matblockheight)),(int)(Av.addinheight + (Av.topgap / 2) + ((row - 8) * LoadBitmap.matblockheight))));
						}
						// The chicken's path runs from the cell to one cell up-left, then two
						// cells up-left, then to a point near the top of the screen taken from the
						// Chicken's left final position.
						Canvasplay.listOfMovingTreasure.add(new TreasureMove(
								new Vector2(Av.extra + Av.borderH + (col * LoadBitmap.matblockheight),Av.addinheight + (Av.topgap / 2) + ((row - 8) * LoadBitmap.matblockheight)),
								new Vector2(Av.extra + Av.borderH + ((col-1) * LoadBitmap.matblockheight),Av.addinheight + (Av.topgap / 2) + ((row - 8-1) * LoadBitmap.matblockheight)),
								new Vector2(Av.extra + Av.borderH + ((col-2) * LoadBitmap.matblockheight),Av.addinheight + (Av.topgap / 2) + ((row - 8-2) * LoadBitmap.matblockheight)),
								new Vector2(Canvasplay.getLeftFinalPosition(Canvasplay.Chicken)-(int)(LoadBitmap.matblockheight-(int)(Av.screenW * 0.07291)),(int) (Av.screenH * .01351))
								,Canvasplay.Chicken,1,row,col));
						Gems.CheckForIceAndStone(row, col);
						Av.virtualMatrix[row][col] = Canvasplay.Blank;
					}
					else if((color>=Canvasplay.AngerGems1)&&(color<=Canvasplay.AngerGems5))
					{
						{
if (!Av.soundoff) {
	Sound.stopSound(19);
	Sound.playSound(19);
}


Av.virtualMatrix[row][col] = Canvasplay.Blank;

}
					}
				}
				
			}
			else{
				// Both axes move by the scaled normalised difference and snap to the target when
				// closer than one step.
				diff.ReturnDiff(currentPosition, finalPosition);
				diff.Normalize();
				// The step is speed px per axis.
				diff.x = diff.x * speed;
				diff.y = diff.y * speed;
				if(Math.abs(finalPosition.x-currentPosition.x)>Math.abs(diff.x))
					currentPosition.x += diff.x;
				else
					currentPosition.x = finalPosition.x;
				
				if(Math.abs(finalPosition.y-currentPosition.y)>Math.abs(diff.y))
					currentPosition.y+=diff.y;
				else
					currentPosition.y = finalPosition.y;
			}
		}
		public void eggDraw(Canvas c)
		{
			if(color==Canvasplay.egg)
			{
				Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.chicken, 0, (int) currentPosition.x,
						(int) currentPosition.y, (int) LoadBitmap.matblockheight);
			}
			else if(color==Canvasplay.HalfEgg)
			{
				Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.chicken, 1, (int) currentPosition.x,
						(int) currentPosition.y, (int) LoadBitmap.matblockheight);
			}
			else if((color>=Canvasplay.AngerGems1)&&(color<=Canvasplay.AngerGems5))
			{
				// color%10 - 1 turns the last digit of the color code into a gemsIndex slot. For
				// example, a code ending in 3 reads gemsIndex[2].
				Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.angrygemarray[Canvasplay.gemsIndex[color%10-1]], 0, (int) currentPosition.x,
						(int) currentPosition.y, (int) LoadBitmap.matblockheight);
			}
		}
	}
