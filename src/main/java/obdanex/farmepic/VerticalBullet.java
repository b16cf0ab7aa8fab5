/*
 * Moves a leaf projectile along one axis toward a target and resolves its hits on queued gems.
 * Each frame Shooting calls NewMovement to step current toward finals by speed; direction 0 and 1
 * move y, and 2 and 3 move x. On arrival the projectile is removed from
 * Canvasplay.HorizontalBullet or Canvasplay.VerticalBullet; before that it is tested against each
 * entry in Canvasplay.gemsToBeDeleted. A gem hit in the same row or column is either launched as a
 * TreasureMove or has its type code advanced, and is flagged canDelete so later hits skip it.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Rect;

public class VerticalBullet {
	
	int delay=0;
	int index=5;
	int rowIndex,colIndex;
	Vector2 current=new Vector2(0,0);
	Vector2 finals=new Vector2(0,0);
	Vector2 diff=new Vector2(0,0);
	/**
	 * Set once the projectile reaches finals; Shooting then removes it from its list.
	 */
	boolean canDelete;
	float speed;
	/**
	 * Only used for FruitesToCollect, when a hit gem may become a flying treasure.
	 */
	Canvasplay instance=new Canvasplay();
	public boolean verticalShoot;
	public boolean horizontalShoot;
	public int direction;

	public  VerticalBullet(Vector2 inCurrent,Vector2 inFinal,int row,int col,float  Speed,int Direction){
		
		
		current=inCurrent;
		finals=inFinal;
		rowIndex=row;
		colIndex=col;
		speed=Speed;
		direction = Direction;
	}
	

/**
 * index runs from 5 to 9 and wraps back to 5, stepping on every sixth call: delay climbs from 1 to
 * 5 over five calls, and the sixth call resets it and steps index.
 */
public void Update(){
	
	if(delay<5){
		delay=delay+1;
		
	}else{
		delay=0;
		if(index<9)index=index+1;
		else index=5;
	}
	
	
}


public void NewMovement(){
	// The step is re-aimed at finals on every call and then scaled to length speed. If current
	// already equals finals, the zero vector normalizes to NaN, so each comparison below is false
	// and the projectile snaps to finals and is flagged.
	diff.ReturnDiff(current, finals);
	
	diff.Normalize();
	
	diff.x=diff.x*speed;
	diff.y=diff.y*speed;

	if((direction == 3)||(direction == 2)) {
		// Snaps to finals and flags removal once the remaining distance is no more than the step
		// |diff.x|; a step of 12 with 8 px left snaps.
		if (Math.abs(finals.x-current.x)>Math.abs(diff.x)) 
		{
			current.x = current.x+(diff.x);
		} else {

			current.x = finals.x;
			canDelete = true;
		}
	}
	
	// Same rule on y, compared against |diff.y|.
	if((direction == 0)||(direction == 1)){
		if (Math.abs(finals.y-current.y)>Math.abs(diff.y)) {
			current.y = current.y+(diff.y);
		} else {
			current.y = finals.y;
			canDelete = true;
		}
	}
}
/**
 * Each direction draws its own leafArray image in a box anchored at current. Directions 0 and 1
 * shift the box up by a fraction of screen height and use a fixed fraction of screen width as its
 * width. Directions 2 and 3 shift it left by a fraction of screen width and use a fixed height.
 * The remaining side comes from the bitmap size, and any other direction draws nothing.
 */
public void Draw(Canvas canvas){
	if(direction == 0){
		canvas.drawBitmap(LoadBitmap.leafArray[2], new Rect(0,0,LoadBitmap.leafArray[2].getWidth(),LoadBitmap.leafArray[2].getHeight()), new Rect((int)current.x, (int)(current.y-(Av.screenH*(0.1756))),(int)(current.x+(Av.screenW*0.133)),(int)(current.y-(Av.screenH*(0.1756)))+LoadBitmap.leafArray[2].getHeight()), MainActivity.clear);
	}else if(direction == 1){
		canvas.drawBitmap(LoadBitmap.leafArray[0], new Rect(0,0,LoadBitmap.leafArray[0].getWidth(),LoadBitmap.leafArray[0].getHeight()), new Rect((int)current.x, (int)(current.y-(Av.screenH*(0.054))),(int)(current.x+(Av.screenW*0.133)),(int)(current.y-(Av.screenH*(0.054)))+LoadBitmap.leafArray[0].getHeight()), MainActivity.clear);
	}else if(direction == 2){
		canvas.drawBitmap(LoadBitmap.leafArray[1], new Rect(0,0,LoadBitmap.leafArray[1].getWidth(),LoadBitmap.leafArray[1].getHeight()), new Rect((int)(current.x-(Av.screenW*0.2708)), (int)current.y,((int)(current.x-(Av.screenW*0.2708))+LoadBitmap.leafArray[1].getWidth()),(int)(current.y+(Av.screenH*0.0864))), MainActivity.clear);
	}else if(direction == 3){
		canvas.drawBitmap(LoadBitmap.leafArray[3], new Rect(0,0,LoadBitmap.leafArray[3].getWidth(),LoadBitmap.leafArray[3].getHeight()), new Rect((int)(current.x-(Av.screenW*0.083)), (int)current.y,((int)(current.x-(Av.screenW*0.083))+LoadBitmap.leafArray[3].getWidth()),(int)(current.y+(Av.screenH*0.0864))), MainActivity.clear);
	}
	
}

public void Shooting(boolean verticalShoot,boolean horizontalShoot,boolean horizontal){
	
	// Moving first means that on the arrival frame the projectile is only removed, and no hit test
	// runs at its final position.
	NewMovement();
	
	if(canDelete){
		// horizontal chooses which Canvasplay list holds this projectile.
		if(horizontal)Canvasplay.HorizontalBullet.remove(this);
		else Canvasplay.VerticalBullet.remove(this);
		
	}else{
	for(int j=0;j<Canvasplay.gemsToBeDeleted.size();j++){
		   
		
		// Hit test: a 10 px square at current against a one-block square at the gem's
		// currentPosition. The loop continues after a hit, so one frame can hit several gems, and
		// the projectile stays in play.
		Rect bulletBound=new Rect((int)current.x,(int)current.y,(int)current.x+10,(int)current.y+10);
		Rect gemBound=new Rect((int)Canvasplay.gemsToBeDeleted.get(j).currentPosition.x, (int)Canvasplay.gemsToBeDeleted.get(j).currentPosition.y,(int)Canvasplay.gemsToBeDeleted.get(j).currentPosition.x+(int)LoadBitmap.matblockheight,(int)Canvasplay.gemsToBeDeleted.get(j).currentPosition.y+(int)LoadBitmap.matblockheight);
		if(Rect.intersects(bulletBound, gemBound)){
		
		// The row match is tested before the column match, and gems already flagged canDelete are
		// passed over.
		if(rowIndex==Canvasplay.gemsToBeDeleted.get(j).rowIndex && Canvasplay.gemsToBeDeleted.get(j).canDelete==false){
			// With canFinalTry set, a gem whose colour FruitesToCollect accepts is launched; a gem
			// it rejects is only flagged.
			if(Canvasplay.canFinalTry){
				
				if(instance.FruitesToCollect(Canvasplay.gemsToBeDeleted.get(j).Color)){
				
					// The curve starts at the gem's cell, with x = extra + borderH + col*block and
					// y = addinheight + topgap/2 + (row-8)*block. Its control points sit one and
					// two blocks further left and up, and it ends near the top at
					// getLeftFinalPosition for the cell's code. The cell code becomes index and
					// gemsTypeMatrix + 1 becomes flycount, so type 2 credits 3. For col 3 and
					// block 80, the start x is extra + borderH + 240 and the first control x is
					// extra + borderH + 160.
					Canvasplay.listOfMovingTreasure.add(new TreasureMove(new Vector2((Av.extra+Av.borderH+(Canvasplay.gemsToBeDeleted.get(j).colIndex*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8)*LoadBitmap.matblockheight),  new Vector2((Av.extra+Av.borderH+((Canvasplay.gemsToBeDeleted.get(j).colIndex-1)*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8-1)*LoadBitmap.matblockheight),  new Vector2((Av.extra+Av.borderH+((Canvasplay.gemsToBeDeleted.get(j).colIndex-2)*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8-2)*LoadBitmap.matblockheight),new Vector2((Canvasplay.getLeftFinalPosition(Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex])-(int)(LoadBitmap.matblockheight-((int)(Av.screenW*0.07291)))),(int)(Av.screenH*0.01351)), Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex],Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]+1,Canvasplay.gemsToBeDeleted.get(j).rowIndex,Canvasplay.gemsToBeDeleted.get(j).colIndex));
					// Blank marks both the cell and the gem as taken, so the gem is not collected
					// twice.
					Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]=Canvasplay.Blank;
					Canvasplay.gemsToBeDeleted.get(j).Color=Canvasplay.Blank;
					Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
				}else{
					Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
					
				}
				
			}else{
				// Without canFinalTry the type code rises by two modulo 10, so 3 becomes 5 and 9
				// becomes 1; the gem is then blanked and flagged.
				Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]=(Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]+2)%10;
				Canvasplay.gemsToBeDeleted.get(j).Color=Canvasplay.Blank;
				Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
			}
		}
		else if(colIndex==Canvasplay.gemsToBeDeleted.get(j).colIndex && Canvasplay.gemsToBeDeleted.get(j).canDelete==false){
			// The same handling applies to a gem in this projectile's column that failed the row
			// test.
			if(Canvasplay.canFinalTry){
				
				if(instance.FruitesToCollect(Canvasplay.gemsToBeDeleted.get(j).Color)){
				
					Canvasplay.listOfMovingTreasure.add(new TreasureMove(new Vector2((Av.extra+Av.borderH+(Canvasplay.gemsToBeDeleted.get(j).colIndex*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8)*LoadBitmap.matblockheight), new Vector2((Av.extra+Av.borderH+((Canvasplay.gemsToBeDeleted.get(j).colIndex-1)*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8-1)*LoadBitmap.matblockheight), new Vector2((Av.extra+Av.borderH+((Canvasplay.gemsToBeDeleted.get(j).colIndex-2)*LoadBitmap.matblockheight)), (Av.addinheight+(Av.topgap/2.0f))+(Canvasplay.gemsToBeDeleted.get(j).rowIndex-8-2)*LoadBitmap.matblockheight),new Vector2((Canvasplay.getLeftFinalPosition(Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex])-(int)(LoadBitmap.matblockheight-((int)(Av.screenW*0.07291)))),(int)(Av.screenH*0.01351)), Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex],Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]+1,Canvasplay.gemsToBeDeleted.get(j).rowIndex,Canvasplay.gemsToBeDeleted.get(j).colIndex));
					Av.virtualMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]=Canvasplay.Blank;
					Canvasplay.gemsToBeDeleted.get(j).Color=Canvasplay.Blank;
					Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
				}
				else{
					Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
				}
				
			}else{
				Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]=(Av.gemsTypeMatrix[Canvasplay.gemsToBeDeleted.get(j).rowIndex][Canvasplay.gemsToBeDeleted.get(j).colIndex]+2)%10;
				Canvasplay.gemsToBeDeleted.get(j).Color=Canvasplay.Blank;
				Canvasplay.gemsToBeDeleted.get(j).canDelete=true;
			}
		}
		
		}
	}
}
}
}
