/*
 * Mutable float 2D point or offset. Normalize rescales it in place, so a zero vector gets NaN
 * components. getDistance is Euclidean, and isTargetReached needs both coordinates exactly equal.
 */
package obdanex.farmepic;

import android.util.FloatMath;

public class Vector2 {
public float x,y,distance;



public Vector2(float in_x,float in_y){
	this.x=in_x;
	this.y=in_y;
	
	
	}

public void Normalize(){
	  float length=FloatMath.sqrt((x*x)+(y*y));
	  x=x/length;
	  y=y/length;	  
}
public void ReturnDiff(Vector2 curr,Vector2 fin){
	 this.x=fin.x-curr.x;
	 this.y=fin.y-curr.y;
}

public static float getDistance(Vector2 curr,Vector2 fin)
{
return FloatMath.sqrt(((fin.x-curr.x)*(fin.x-curr.x)+(fin.y-curr.y)*(fin.y-curr.y)));
}
public static boolean  isTargetReached(Vector2 current,Vector2 fin)
{
	return (current.x==fin.x && current.y==fin.y);
}

}
