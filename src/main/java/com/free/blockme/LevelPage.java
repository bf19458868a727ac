/*
 * Draws a paged level-select screen and turns taps on it into a chosen level. Level_Canvas first
 * calls getLevelNo, which raises the stored unlock count for each active mode, and then lays out
 * twelve tiles per page, each either a numbered unlocked tile or a lock. onTouchEvent checks a
 * press against the arrow boxes built by rectangle. On release it calls Get_Level, which repeats
 * the tile geometry to find the tapped level, and then turns the page. The tile size and the paint
 * are set by a draw pass, so a draw must happen before taps are tested; page is static and shared
 * by every instance.
 */
package com.free.blockme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.valvavan.blockme.ImageView;
import com.valvavan.blockme.MainGameView;
import com.valvavan.blockme.Rotation;
import com.valvavan.blockme.Sound;

public class LevelPage {
	/**
	 * Paint for the tile numbers and the page number; getLevelNo sets it up again on every draw.
	 */
	Paint withoutStroke=new Paint();
	/**
	 * width and height hold the unlocked tile bitmap size, refreshed on each draw and reused by
	 * Get_Level for hit testing.
	 */
	float topgap,height,width;
	/**
	 * Zero-based index of the next level to label while drawing; Level_Canvas resets it to
	 * page*12.
	 */
	int lcounter=0;
	/**
	 * Page index from 0 to 7; the arrow handling wraps it at both ends.
	 */
	public static int page=0;
	Rotation backRotation=new Rotation();
	Rotation iconRotation=new Rotation();
	/**
	 * Set on ACTION_DOWN over an arrow and cleared on ACTION_UP once the page has turned.
	 */
	boolean leftclick=false,rightclick=false;
	 float lastX,lastY;
	 Rect left,right;
	private int degree;
	float screenW,screenH;
	 /**
	  * For each active mode, copies the mode's current level number into MainActivity's unlock
	  * count when it is at least as high, so the count only grows.
	  */
	 public void getLevelNo(){
		 if(MainGameView.movesmode){
			 if(MainGameView.levelno1>=MainActivity.gamelevel1)
				 MainActivity.gamelevel1=MainGameView.levelno1;
			 }
		 if(MainGameView.timemode){
			 if(MainGameView.levelno2>=MainActivity.gamelevel2)
				 MainActivity.gamelevel2=MainGameView.levelno2;
			 }
			if(MainGameView.normalmode){
				if(MainGameView.levelno>=MainActivity.gameLevel)
					MainActivity.gameLevel=MainGameView.levelno;
				
			}
			//Properties For Text Inside Levels 
			withoutStroke.setTextSize(MainGameView.screenH/20);
			withoutStroke.setAntiAlias(true);
			withoutStroke.setSubpixelText(true);
			withoutStroke.setTypeface(MainActivity.levelCompletetext);
			withoutStroke.setColor(Color.WHITE);
	 }
	 public void Level_Canvas(Canvas canvas){
		  
		 getLevelNo();
		 topgap=(float) (screenH*0.13375); 
		 // Page 2, for example, starts at index 24, so its first tile is labelled 25.
		 lcounter=page*12;
		 canvas.drawBitmap(ImageView.gamebg, 0, 0,null);
		 // Both values come from the unlocked tile bitmap, and every tile and lock is placed on
		 // that grid.
		 width=ImageView.unlock_level.getWidth();
		 height=ImageView.unlock_level.getHeight();
		 //Levels For Moves Mode
		 if(MainGameView.movesmode){
			 // Only cells with an odd row and an odd column get a tile: rows 1, 3, 5 and 7 and
			 // columns 1, 3 and 5 give 4 x 3 = 12 tiles, and the even cells act as spacing.
			 for(int a=0;a<8;a++){ 
				 for(int b=0;b<7;b++){
			 if(a%2!=0&&b%2!=0){
				 // Pages 0 to 6 show all twelve tiles. lcounter grows only on unlocked tiles, but
				 // once it reaches the unlock count every later tile on the page is drawn locked,
				 // so the numbers stay in order.
				 if(page<=6){
			 if(lcounter<MainActivity.gamelevel1){
				 if(lcounter==MainActivity.gamelevel1-1){
					
				 }
			// With width 100 and height 100, column 1 sits at x 64.5 and row 1 at y 50 + 66 = 116;
			// column 3 sits at x 193.5.
			canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	
			// Centres the label on the tile by adding half the tile width and subtracting half the
			// measured text width.
			canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);
			lcounter++;
			 }else  canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	
				 }
				 // On the last page only rows 1 and 3 qualify, so it shows six tiles, levels 85 to
				 // 90.
				 if(page==7){
					 if(a<=4){
						 if(lcounter<MainActivity.gamelevel1 ){
							 if(lcounter==MainActivity.gamelevel1-1){
								 
							 }
							 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
						 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
						 lcounter++;	
						 }
						 else
							 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
					 }}
				 if(page==7){
					 if(a==4){ 
						 if(b<=4){
							 if(lcounter<MainActivity.gamelevel1 ){
								 if(lcounter==MainActivity.gamelevel1-1){
									 
								 }
								 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
								 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
								 lcounter++;	
							 }
							 else
								 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
						 }}}}}}
		 
		//Levels for time mode 
			 
		 }else if(MainGameView.timemode){
			 // Time mode uses the same layout but checks gamelevel2.
			 for(int a=0;a<8;a++){ 
				 for(int b=0;b<7;b++){
			 if(a%2!=0&&b%2!=0){
				 if(page<=6){
			 if(lcounter<MainActivity.gamelevel2){
				 if(lcounter==MainActivity.gamelevel2-1){
					
				 }
				 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	    
				 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);
				 lcounter++;     }else canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
			}
				 if(page==7){
					 if(a<=4){
						 if(lcounter<MainActivity.gamelevel2 ){
							 if(lcounter==MainActivity.gamelevel2-1){
								
							 }
							 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
						 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
						 lcounter++;	 }
						 else
							 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
					 }	}
				 if(page==7){
					 if(a==4){ 
						 if(b<=4){
							 if(lcounter<MainActivity.gamelevel2 ){
								 if(lcounter==MainActivity.gamelevel2-1){
									
								 }
								 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
								 if(lcounter<MainActivity.gamelevel2-1);
								 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
								 lcounter++;    }
							 else
								 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
					   }}}}}}
		 }
		 
		 //Levels for normal mode 
		 if(MainGameView.normalmode){
			 // Normal mode is tested on its own rather than as part of the moves/time else chain,
			 // and it checks gameLevel.
			 for(int a=0;a<8;a++){ 
				 for(int b=0;b<7;b++){
			 if(a%2!=0&&b%2!=0){
				 if(page<=6){
			if(lcounter<MainActivity.gameLevel){
				 if(lcounter==MainActivity.gameLevel-1){
					
				 }
			canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
			if(lcounter<MainActivity.gameLevel-1);
			canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
			lcounter++;
			 }else  canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	
				 }
				 if(page==7){
					 if(a<=4){
						 if(lcounter<MainActivity.gameLevel){
							 if(lcounter==MainActivity.gameLevel-1){
								 
							 }
						 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
						 if(lcounter<MainActivity.gameLevel-1);
						 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
						 lcounter++;	 }
						 else
							 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
					 }	}
				 if(page==7){
					 if(a==4){ 
						 if(b<=4){
							 if(lcounter<MainActivity.gameLevel){
								 if(lcounter==MainActivity.gameLevel-1){
									 
								 }
								 canvas.drawBitmap(ImageView.unlock_level, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);
								 if(lcounter<MainActivity.gameLevel-1);
								 canvas.drawText(String.valueOf(lcounter+1), (int)(width/2)+(float)((b*(width/1.55)))-withoutStroke.measureText(String.valueOf(lcounter+1))/2, (int)(height*1.1)+(int)(a*(height/1.5)), withoutStroke);	 
								 lcounter++;    }
							 else
								 canvas.drawBitmap(ImageView.levellock, (float)(b*(width/1.55)),(int)((height/2))+(int)(a*(height/1.5)), MainActivity.clear);	  
					   }}}}}}
		 }
		     // Shows the page one-based, centred horizontally at 86% of the screen height.
		     canvas.drawText(String.valueOf(page+1),(float)((MainGameView.screenW/2)-withoutStroke.measureText(String.valueOf(page+1))/2),(float)((MainGameView.screenH)*0.86), withoutStroke);
			 if(leftclick){
				 // The arrows are drawn at the same 5% and 80% width and 81% height offsets that
				 // rectangle uses for their touch boxes.
				 canvas.drawBitmap(iconRotation.getOrientedPhoto(ImageView.left,0), (int)(0.05*MainGameView.screenW),(int)(0.81*MainGameView.screenH), MainActivity.clear);
			 }
			 else canvas.drawBitmap(iconRotation.getOrientedPhoto(ImageView.left,0), (int)(0.05*MainGameView.screenW),(int)(0.81*MainGameView.screenH), MainActivity.clear);
			if(rightclick){
				 canvas.drawBitmap(iconRotation.getOrientedPhoto(ImageView.right,0), (int)(0.8*MainGameView.screenW),(int)(0.81*MainGameView.screenH), MainActivity.clear);
			 }
			 else canvas.drawBitmap(iconRotation.getOrientedPhoto(ImageView.right,0), (int)(0.8*MainGameView.screenW),(int)(0.81*MainGameView.screenH), MainActivity.clear);
			 }
	 public boolean onTouchEvent(MotionEvent event){
			
			
			switch(event.getAction()){
			
			// A press records the point and marks which arrow, if any, it landed on.
			case MotionEvent.ACTION_DOWN:
				lastX = (int)event.getX();
				lastY = (int)event.getY();
				rectangle();
				// The left box is tested first, so a point inside both boxes counts as left.
				if(left.contains((int)lastX, (int)lastY)) {
					leftclick=true;
				}else
				if(right.contains((int)lastX, (int)lastY)){
				rightclick=true;	
				
			}
			break;
			// A release first tests the tiles at the release point and then turns the page if an
			// arrow was pressed, so the release need not land on the arrow.
			case MotionEvent.ACTION_UP:
				lastX = (int)event.getX();
				lastY = (int)event.getY();
				// Get the levels 
				Get_Level(); 
				if(leftclick){
					// Pages wrap: left from page 0 goes to page 7, and right from page 7 goes back
					// to page 0.
					if(page==0)
						page=7;
					else
						page--;
					leftclick=false;
				
				if(!MainGameView.soundoff){
		        	// Stopping sound 52 before playing it restarts the clip instead of overlapping
		        	// it.
		        	Sound.stopSound(52);
		        	Sound.playSound(52);
		        }}else
				if(rightclick){
					if(page==7)
						page=0;
					else
						page++;
					rightclick=false;
					
					if(!MainGameView.soundoff){
			        	Sound.stopSound(52);
			        	Sound.playSound(52);
			        }
			}
			break;}
			// Returns true for every event, including actions that neither case handles.
			return true;}
	 /**
	  * Rebuilds both arrow boxes on each press from the current screen size, so they follow size
	  * changes.
	  */
	 public void rectangle(){
		 left   = new Rect((int) (MainGameView.screenW * 0.05),
					(int) (MainGameView.screenH * 0.81),
					(int) (MainGameView.screenW * 0.05)
							+ ImageView.left.getWidth(),
					(int) (MainGameView.screenH * 0.81)
							+ ImageView.left.getHeight());
		 right = new Rect((int) (MainGameView.screenW * 0.8),
					(int) (MainGameView.screenH * 0.81),
					(int) (MainGameView.screenW * 0.8)
							+ ImageView.left.getWidth(), (int)(MainGameView.screenH * 0.81)	
							+ ImageView.left.getHeight());
	 }
	/**
	 * Walks the same twelve cells in the same order as Level_Canvas and starts a level when the
	 * release point falls on an unlocked tile.
	 */
	private void Get_Level() {
		// ......................................LEVELS FOR MOVES MODE.....................................................................
		if(MainGameView.movesmode){
			// One-based level number that advances over every tile, locked or not, so it matches
			// the drawn label. For example, on page 1 the tile at row 1, column 5 is level 13 + 2
			// = 15.
			int levelcount=page*12+1;
			
			 for(int a=0;a<8;a++){ //Check  For 8 rows
				 for(int b=0;b<7;b++){//Check for 7 columns
			 if(a%2!=0&&b%2!=0){//if not then don't check 					 
				 // The tap must fall inside the tile bitmap bounds and the level must be no higher
				 // than the moves-mode unlock count.
				 if(lastX>=(b*(width/1.55))&&lastX<=(b*(width/1.55))+ImageView.unlock_level.getWidth()&&lastY>=((int)((height/2))+(int)(a*(height/1.5)))&&this.lastY<=((int)(height/2))+(int)(a*(height/1.5)+ImageView.unlock_level.getHeight())&&levelcount<=MainActivity.gamelevel1 )
				 {
					 // Storing the level and switching the flags hands control from the level page
					 // to play, with a level reset requested.
					 MainGameView.levelno1=levelcount;
					 MainGameView.isPageLevel=false;
					MainGameView.isPlayingMode=true;
					MainGameView.resetGameLevel=true;
					if(!MainGameView.soundoff){
			        	Sound.stopSound(52);
			        	Sound.playSound(52);
			        }
					// Zeroing lastX and lastY stops any later cell in the loop from matching,
					// because every tile starts at x of at least width/1.55. lcounter is cleared
					// as well.
					lastX=0;lastY=0;levelcount=0;lcounter=0;
							 
				 }else levelcount++;}}}
		 
		 // ......................................LEVELS FOR TIME MODE.....................................................................
		}else if(MainGameView.timemode){
			// Time mode runs the same search against gamelevel2 and sets levelno2.
			int levelcount=page*12+1;
			 for(int a=0;a<8;a++){ //Check  For 8 rows
				 for(int b=0;b<7;b++){//Check for 7 columns
			 if(a%2!=0&&b%2!=0){//if not then don't check 					
				 if(lastX>=(b*(width/1.55))&&lastX<=(b*(width/1.55))+ImageView.unlock_level.getWidth()&&lastY>=((int)(height/2)+(int)(a*(height/1.5)))&&lastY<=((int)(height/2)+(int)(a*(height/1.5)+ImageView.unlock_level.getHeight()))&&levelcount<=MainActivity.gamelevel2 )
				 {
					 MainGameView.levelno2=levelcount;
					 MainGameView.isPageLevel=false;
					MainGameView.isPlayingMode=true;
					MainGameView.resetGameLevel=true;
					if(!MainGameView.soundoff){
			        	Sound.stopSound(52);
			        	Sound.playSound(52);
			        }
					lastX=0;lastY=0;levelcount=0;lcounter=0;
				 }else levelcount++;}}}
			//______________________________NORMAL MODE_________________________________________
		}else if(MainGameView.normalmode){
			// Normal mode runs the same search against gameLevel and sets levelno; unlike drawing,
			// it is reached only when neither moves mode nor time mode is set.
			int levelcount=page*12+1;
			 for(int a=0;a<8;a++){ //Check  For 8 rows
				 for(int b=0;b<7;b++){//Check for 7 columns
			 if(a%2!=0&&b%2!=0){//if not then don't check 					
				 if(lastX>=(b*(width/1.55))&&lastX<=(b*(width/1.55))+ImageView.unlock_level.getWidth()&&lastY>=((int)(height/2)+(int)(a*(height/1.5)))&&lastY<=((int)(height/2)+(int)(a*(height/1.5)+ImageView.unlock_level.getHeight()))&&levelcount<=MainActivity.gameLevel )
				 {
					 MainGameView.levelno=levelcount;
					 MainGameView.isPageLevel=false;
					MainGameView.isPlayingMode=true;
					MainGameView.resetGameLevel=true;
					if(!MainGameView.soundoff){
			        	Sound.stopSound(52);
			        	Sound.playSound(52);
			        }
					lastX=0;lastY=0;levelcount=0;lcounter=0;
							 
				 }else levelcount++;}}}
		  }
	}}
