package com.valvavan.blockme;

/**
 * A 2D float point or vector. row and col are set only by the four-argument constructor.
 */
public class Myvector {
	public float X,Y;
	int row, col;
	int speed;
	public Myvector(float X,float Y)
	{
		this.X=X;
		this.Y=Y;
	}
	public Myvector(float X,float Y,int row,int col)
	{
		this.X=X;
		this.Y=Y;
		this.row=row;
		this.col=col;
	}
	
	/**
	 * Stores the step of length speed from curr toward fin. For example, (0,0) to (3,4) at speed 2
	 * gives (1.2, 1.6). Equal points divide 0 by 0 and give NaN.
	 */
	public void Normalize(Myvector curr,Myvector fin,int speed)
	{
		//get the unit vector along the given vectors and multiply the unit vector with the required speed
		X=(float)((fin.X-curr.X)/Math.sqrt((fin.X-curr.X)*(fin.X-curr.X)+(fin.Y-curr.Y)*(fin.Y-curr.Y))*(speed));
		Y=(float)((fin.Y-curr.Y)/Math.sqrt((fin.X-curr.X)*(fin.X-curr.X)+(fin.Y-curr.Y)*(fin.Y-curr.Y))*(speed));
	}
	public void Normalize()
	{
		//scale this vector to unit length
		double length = Math.sqrt(X*X+Y*Y);
		X=(float) (X/length);
		Y=(float) (Y/length);
	}
	public void ReturnDiff(Myvector curr, Myvector fin)
	{
		X=fin.X-curr.X;
		Y=fin.Y-curr.Y;
	}
	public static float getDistance(Myvector curr,Myvector fin)
	{
		return (float) Math.sqrt((fin.X-curr.X)*(fin.X-curr.X)+(fin.Y-curr.Y)*(fin.Y-curr.Y));
	}
	/**
	 * Uses exact float equality, so a mover must land precisely on fin to count as arrived.
	 */
	public static boolean isTargetReached(Myvector current,Myvector fin)
	{
		return current.X==fin.X && current.Y==fin.Y;
	}
}
