/*
 * Moves one thrown stone: it starts at a given point with a random angle from 0 to 179°, a fixed
 * speed of power 10, and a random frame from a six-frame sprite sheet. Each Update moves the stone
 * by its velocity and takes 1.5 off the vertical part. After 200 updates the stone removes itself
 * from Canvasplay.listOfProjectileStone.
 */
package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.FloatMath;

public class ProjectileMotion
{

	float x, y;
	private int power;
	int vel;
	float angle, time;
	final double g = 50;
	Bitmap tex;
	Vector2 position;
	private float Scale_x;
	private float Scale_y;
	public float  currX;
	public float  currY;
	int counter = 0;
	int frame;

	private float theta1;
	private float velocity_x, velocity_y;

	public ProjectileMotion(Bitmap inTexture, float initialX, float initialY)
	{

		tex = inTexture;
		x = initialX;
		y = initialY;
		power = 10;
		valuesformation((int) initialX, (int) initialY);
		position = new Vector2(initialX, initialY);
	}

	public void Update()
	{
		projectile_loop();

	}

	/**
	 * Angle 90° gives velocity_x ≈ 0 and velocity_y = 10. After 7 updates velocity_y is 10 − 10.5
	 * = −0.5, and the stone starts falling.
	 */
	public void valuesformation(int px, int py)
	{

		currX = px;
		currY = py;
		frame= Canvasplay.ran.nextInt(6);
		angle = Canvasplay.ran.nextInt(180);
		vel = 30 + Canvasplay.ran.nextInt(20);

		theta1 = (float) ((angle * Math.PI) / 180);
		Scale_x = FloatMath.cos(theta1);
		Scale_y = FloatMath.sin(theta1);

		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;

	}

	public void projectile_loop()
	{
		counter++;

		// The position is cut to whole pixels each step, and that cut value feeds the next step.
		position.x = (int) (currX + velocity_x);
		position.y = (int) (currY - velocity_y);
		currX = position.x;
		currY = position.y;
		velocity_y = (float) (velocity_y - 1.5);
		
		//these condition removes the stones
		
		if(counter>=200)
		{
			Canvasplay.listOfProjectileStone.remove(this);
		}

	}

	public void Draw(Canvas c)
	{
		Canvasplay.drawImageFromLinearSheet(c, tex,frame, (int)position.x,(int) position.y, (int) LoadBitmap.matblockheight);
	}

}
