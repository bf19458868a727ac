/*
 * A 2D float vector used as a point or a direction, with helpers for direction scaled to a speed,
 * unit length, difference, distance and exact arrival.
 */
package com.free.blockme;

public class Myvector {

	public Myvector(float x,float y) {
		X = x; Y = y;
	}
	
	int speed;
	public float X,Y;
	int row;
	int col;
	
	public Myvector(float x, float y, int row, int col) {
		
		X = x;
		Y = y;
		this.row = row;
		this.col = col;
	}

	public void Normalize(Myvector curr,Myvector fin,int speed)
	{
		// This gives the direction from curr to fin with length speed. For example, curr (0,0),
		// fin (3,4) and speed 5 give (3,4). Equal points divide 0 by 0 and give NaN.
		X =	 (float) (((fin.X-curr.X)/ Math.sqrt((fin.X-curr.X)*(fin.X-curr.X)+(fin.Y-curr.Y)*(fin.Y-curr.Y)))*speed);
		Y = (float) (((fin.Y-curr.Y)/ Math.sqrt((fin.X-curr.X)*(fin.X-curr.X)+(fin.Y-curr.Y)*(fin.Y-curr.Y)))*speed);
	}
	
	public void Normalize()
	{
		double length = Math.sqrt(X*X+Y*Y);
		X = (float) (X / length);
		Y = (float) (Y / length);
	}
	
	public void ReturnDiff(Myvector curr, Myvector fin)
	{
		X = fin.X  - curr.X;
		Y = fin.Y  - curr.Y;
	}
	
	public static float getDistance(Myvector curr,Myvector fin)
	{
		float diffx = fin.X - curr.X;
		float diffy = fin.Y - curr.Y;
		return (float) Math.sqrt((diffx)*(diffx)+(diffy)*(diffy));
	}

	public static boolean isTargetReached(Myvector current,Myvector fin)
	{
		// Arrival is tested by exact float equality of both coordinates.
		return (current.X==fin.X) && (current.Y==fin.Y);
	}

}
