package com.valvavan.blockme;

import android.graphics.Canvas;

/**
 * A block of kind 0 to 4 that moves from start toward end by speed each frame. The last step
 * lands exactly on end, and the frame after that sets delete.
 */
public class Vecterarrange {

	public boolean delete = false;
	Myvector position, end;
	Myvector step = new Myvector(0, 0);
	int kind, speed;

	public Vecterarrange(Myvector start, Myvector end, int kind, int speed) {
		this.position = start;
		this.end = end;
		this.kind = kind;
		this.speed = speed;
	}

	public void Draw(Canvas canvas) {
		if (Myvector.isTargetReached(position, end)) {
			delete = true;
		} else if (Myvector.getDistance(position, end) <= speed) {
			position.X = end.X;
			position.Y = end.Y;
		} else {
			step.Normalize(position, end, speed);
			position.X += step.X;
			position.Y += step.Y;
		}
		canvas.drawBitmap(ImageView.blocks[kind], position.X, position.Y,
				MainActivity.clear);
	}
}
