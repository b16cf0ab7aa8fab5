package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import java.util.ArrayList;

    public class Canvasplay
	{		
		public static boolean canDetectTouch,noMoreMatchText,showFinalTryText;
		public static ArrayList<Point> listForTruck;
		public static ArrayList<Vector2> listOfDogMovement;
		
		private int upX,upY;
		private int downX,downY;
		
		public static Gems clickedGem,replaceGem;
		public static Star movingStar;
		
		public static int currentRow=0, currentCol=0, previousRow=0,previousCol=0,moves,goalScreenX,dialogmovecounter=0;
		public static boolean isTargetFound = false,canShowBorder = false,isPreviousMouseClick = false,isCurrentMouseClick = false,isFruitAnimation = false;
		private int powerind;
		private int alpha;
		
		private boolean plussound,eggsound,trucksound,canMovePowerImage,canChangeFinal;
		/**
		 * These gaps are the same offsets the touch code subtracts when it turns pixels into
		 * cells, so a cell's drawn position is the inverse of its index calculation.
		 */
		private float leftGap = Av.borderH,upperGap = Av.topgap/2.0F;
		
		private Vector2 truckCurrent = new Vector2(0,0) , dogStart= new Vector2(0,0) ;
		private Vector2 powerInitial = new Vector2(0,0), powerFinal = new Vector2(0,0);
		public static int [] starImage;
		public static float  stepSize;
		public static Animation fruiteAnimation;
		public static ArrayList<Animation> fruitesToAnimate;
		private boolean dogsound,shovelsound;
		LevelComplete lc = new LevelComplete();
		private LevelFailed lf = new LevelFailed() ;			
		private FontAnimation fnt = new FontAnimation();
		public static boolean stepSizeIncrease;
		public static boolean goalScreenCanMove,isLevelCompleteScreen,isLevelFailedScreen;
		public static boolean isTouchEnable = true,canFinalTry,noMoreMatch;
		
		void ShowScreen()
		{
			// Each cycle counts alpha from 201 down to 0 in steps of 3, which takes 67 calls. Then
			// the pending text flag turns into its follow-up state, and the final-try text takes
			// precedence over the no-more-match text.
			if(alpha > 0)
					alpha -= 3;
				else
				{
					alpha = 201;
					if(showFinalTryText)
					{
						showFinalTryText = false;
						canFinalTry = true;
					}
					else if(noMoreMatchText)
					{
						noMoreMatchText = false;
						noMoreMatch = true;
					}
				}
		}
						
	
			
		void DrawTextDialogue(Canvas c)
		{
			if(showFinalTryText)
				fnt.draw_Anim(c, 1);
			else if(noMoreMatchText)
				fnt.draw_Anim(c, 2);
		}
		
					
		public void InterSectWithBar(float score)
		{
			for(int i=0;i<3;i++)
			{
				// Star i unlocks when the score, measured in pixels from the bar's left edge,
				// reaches (i+1) thirds of (0.6*screenW - (int)(0.02083*screenW)), less half the
				// bar height. For screenW 480 that span is 288 - 9 = 279, so the thirds fall at
				// 93, 186 and 279. starImage[i] == 1 means the star is still unclaimed; setting it
				// to 0 makes each star fire once.
				if((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+score >= (int)((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+((i+1)*((double)((Av.screenW)*0.6-(int)((Av.screenW)*0.02083))/3))-LoadBitmap.loadback.getHeight()/2) && starImage[i] == 1)
				{					
					movingStar = new Star(new Vector2((int)((Av.screenW-LoadBitmap.loadback.getWidth())/2.0F+((i+1)*((double)((Av.screenW)*0.6-(int)((Av.screenW)*0.02083))/3))-LoadBitmap.loadback.getHeight()/2),(int)((LoadBitmap.header.getHeight())*0.6603F)), 100);
					starImage[i] = 0;
				}
			}
			// Once the first star is claimed, stepSize doubles, and only once, because
			// stepSizeIncrease guards it.
			if(starImage[0] == 0 && !stepSizeIncrease)
			{
				stepSize *= 2;
				stepSizeIncrease = true;
			}
		}
					
		
		public void canvasTouch(MotionEvent event) 
		{		
				if(isTouchEnable)
				{		
					// Any touch while the goal screen sits at x 0 starts it moving. Sound 6 plays
					// only on the first counted touch, because the counter keeps rising.
					if(goalScreenX == 0 && !canFinalTry && !isLevelCompleteScreen && !isLevelFailedScreen)
					{
						goalScreenCanMove = true;
						 dialogmovecounter++;
							if(dialogmovecounter == 1)
							{
								if(!Av.soundoff)
								{
									Sound.stopSound(6);	
									Sound.playSound(6);	
								}
							}
					}
					switch (event.getAction())
						{	
							
						case MotionEvent.ACTION_DOWN:
							
							downX = (int) event.getX();
							downY = (int) event.getY();
							
							// A power can be picked up only while play is ongoing and moves
							// remain. No power may be held, released or flying back to its slot,
							// and no no-more-match state may be pending.
							if(!Av.islevelCompleted  && !Av.isLevelFailed && !canFinalTry && moves > 0 && !Av.isshovelRealeased && !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased && !Av.iseggRealeased && !canMovePowerImage && !noMoreMatch && !noMoreMatchText)
							{
						
									// isPowerActive indices follow the same order as powerind
									// below: 0 shovel, 1 truck, 2 plus, 3 dog, 4 egg. Picking a
									// power stops any fruit animation.
									if(Av.egg_rect.contains(downX, downY))
						  			{
										if(Av.isPowerActive[4])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.moveeggpower = true;
										}
									}			   
									
					 				else if(Av.shovel_rect.contains(downX, downY))
										{
						  					if(Av.isPowerActive[0])
											{
						  						fruitesToAnimate.clear();
												isFruitAnimation = false;
												fruiteAnimation = null;
						  						Av.moveshovelpower = true;
											}
										}
									
									else if(Av.truck_rect.contains(downX, downY))
									{
										if(Av.isPowerActive[1])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.movetruckpower = true;
										}
						  			}
									else if(Av.plus_rect.contains(downX, downY))
									{
						  				if(Av.isPowerActive[2])
										{
						  					fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
						  					Av.movepluspower = true;
										}
						  			}
									else if(Av.dog_rect.contains(downX, downY))
									{
										if(Av.isPowerActive[3])
										{
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
											Av.movedogpower = true;
										}
									}
							}
							break;
							
						// On release, a held power fires if it is dropped on a valid cell.
						// Otherwise its icon is sent from the drop point back to its slot in the
						// bottom bar.
						case MotionEvent.ACTION_UP:
							
							upX = (int) event.getX();
							upY = (int) event.getY();
							
							if(Av.moveeggpower)
							{
						  		if(Av.board_rect.contains(Av.moveeggx,Av.moveeggy))
						  		{
						  		
						  			// Pixel to cell: (x - (borderH + extra)) / matblockheight.
						  			// With borderH + extra = 20, a block of 60 and x = 150, that
						  			// gives column 2.
						  			Av.ineggmucol = (int)((Av.moveeggx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.ineggmurow = (int)((Av.moveeggy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			// virtualMatrix keeps 8 rows above the visible board, so
						  			// screen row r is matrix row r + 8. Drawing subtracts the 8
						  			// again.
						  			Av.ineggmurow += 8;
						  			// The egg only fires on a cell holding exactly 6.
						  			if(Av.virtualMatrix[Av.ineggmurow][Av.ineggmucol] ==  6)
						  			{
						  				Av.iseggRealeased = true;
											eggsound = true;
				   							canShowBorder = false;
				   							canDetectTouch = false;
											fruitesToAnimate.clear();
											isFruitAnimation = false;
											fruiteAnimation = null;
												
						  			}
						  			
						  			if(Av.iseggRealeased)
						  			{
						  				Av.moveeggpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 4;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	
								  		canMovePowerImage = true;
								  		Av.moveeggpower = false;
						  			}
						  			
					  			}
						  		else
						  		{
						  		  	powerind = 4;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.moveeggpower = false;
						  		}
						    }
						  	else if(Av.moveshovelpower)
					  		{
						  		
						  		if(Av.board_rect.contains(Av.moveshovelx,Av.moveshovely))
						  		{
						  		
						  			Av.inshovelmucol = (int)((Av.moveshovelx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.inshovelmurow = (int)((Av.moveshovely - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			Av.inshovelmurow += 8;
						  			// The shovel accepts a unit digit of 1 to 5, 9 or 6, or a tens
						  			// digit of 3. 99 is excluded explicitly because 99 % 10 is 9
						  			// and would otherwise match.
						  			if(((CheckFruite(Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10)) || ((Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10)==9) || ((Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] / 10)==3) || Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] % 10 == 6)  &&( Av.virtualMatrix[Av.inshovelmurow][Av.inshovelmucol] != 99))
						  			{
						  				Av.isshovelRealeased = true;
						  				shovelsound = true;
						  				canShowBorder = false;
				   						canDetectTouch = false;
				   						fruitesToAnimate.clear();
				   						isFruitAnimation = false;
				   						fruiteAnimation = null;
						  			}
						  			
						  			if(Av.isshovelRealeased)
						  			{
						  				Av.moveshovelpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 0;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	
								  		canMovePowerImage = true;
								  		Av.moveshovelpower = false;
						  			}
					  			
					  		}
						  		else
						  		{
						  			powerind = 0;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.moveshovelpower = false;
						  		}
						  }
						  else if(Av.movetruckpower)
						  {
							  	
						  		if(Av.board_rect.contains(Av.movetruckx,Av.movetrucky))
						  		{
						  		
						  			Av.intruckmucol = (int)((Av.movetruckx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  			Av.intruckmurow = (int)((Av.movetrucky - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  			Av.intruckmurow += 8;
						  			
						  			// This appends to listForTruck without clearing it, so the
						  			// size check below counts whatever the list already held.
						  			HorizontalGemRowBlastForTruck(Av.intruckmurow);
						  			if(listForTruck.size() > 0)
						  			{
						  				truckCurrent = new Vector2(-60, (Av.addinheight+upperGap+ (Av.intruckmurow* LoadBitmap.matblockheight)));
						  				Av.istruckRealeased = true;
						  				trucksound = true;
						  				canShowBorder = false;
				   						canDetectTouch = false;
				   						fruitesToAnimate.clear();
				   						isFruitAnimation = false;
				   						fruiteAnimation = null;
						  			}
						  			
						  			if(Av.istruckRealeased)
						  			{
						  				Av.movetruckpower = false;
						  			}
						  			else
						  			{						  		
						  				powerind = 1;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								  		powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    
								  		canMovePowerImage = true;
								  		Av.movetruckpower = false;
						  			}
					  			}
						  		else
						  		{
						  			powerind = 1;
						  			powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
							    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
							    	
							    	canMovePowerImage = true;
							    	Av.movetruckpower = false;
						  		}
						  }
						  		else if(Av.movepluspower)
						  		{
						  			
						  			if(Av.board_rect.contains(Av.moveplusx,Av.moveplusy))
						  			{
						  		
						  				Av.inplusmucol = (int)((Av.moveplusx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  				Av.inplusmurow = (int)((Av.moveplusy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  				Av.inplusmurow += 8;
						  				if(FruitesToCollect(Av.virtualMatrix[Av.inplusmurow][Av.inplusmucol]) )
						  				{
						  					Av.isplusRealeased = true;
						  					plussound = true;
						  					canShowBorder = false;
				   							canDetectTouch = false;
				   							fruitesToAnimate.clear();
				   							isFruitAnimation = false;
				   							fruiteAnimation = null;				   					
						  				}
						  				
						  				if(Av.isplusRealeased)
						  				{
						  					Av.movepluspower = false;
						  				}
						  				else
						  				{						  		
						  					powerind = 2;
						  					powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  					powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    	canMovePowerImage = true;
								  	    	Av.movepluspower = false;
						  				}
					  			}
						  			else
						  			{
						  				powerind = 2;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  				powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
						  				canMovePowerImage = true;
						  				Av.movepluspower = false;
						  			}
						  		}
						  		else if(Av.movedogpower)
						  		{
						  			if(Av.board_rect.contains(Av.movedogx,Av.movedogy))
						  			{
						  		
						  				Av.indogmucol = (int)((Av.movedogx - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
						  				Av.indogmurow = (int)((Av.movedogy - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
						  		
						  				Av.indogmurow += 8;
						  				// The dog matches the raw cell value, 1 to 5 or 9, not its
						  				// unit digit as the shovel and truck do.
						  				if((CheckFruite(Av.virtualMatrix[Av.indogmurow][Av.indogmucol]) || ((Av.virtualMatrix[Av.indogmurow][Av.indogmucol]) == 9)))
						  				{
						  					addindogList(Av.virtualMatrix[Av.indogmurow][Av.indogmucol]);
						  					dogsound = true;
						  					canShowBorder = false;
					   						canDetectTouch = false;
					   						fruitesToAnimate.clear();
					   						isFruitAnimation = false;
					   						Av.isdogRealeased = true;
					   						canChangeFinal = true;
					   						fruiteAnimation = null;
						  				}
						  				
						  				if(Av.isdogRealeased)
						  				{
						  					Av.movedogpower = false;
						  				}
						  				else
						  				{						  		
						  					powerind = 3;
						  					powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
						  					powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								  	    	canMovePowerImage = true;
								  	    	Av.movedogpower = false;
						  				}
					  			}
						  			else
						  			{
						  				powerind = 3;
						  				powerInitial = new Vector2(upX - LoadBitmap.symbol[powerind].getHeight(),upY - LoadBitmap.symbol[powerind].getHeight());
								    	powerFinal = new Vector2(Canvasplay.getLeftFinalPositionofpower(powerind),Av.screenH - (LoadBitmap.header1.getHeight() + LoadBitmap.symbol[powerind].getHeight())/2);
								    	
								    	canMovePowerImage = true;
								    	Av.movedogpower = false;
						  			}
						  		}
						    	
						    	if(Av.ispauseButton && !Av.islevelCompleted && !Av.isLevelFailed)
					            {
						    		if(Av.pauserect.contains(upX, upY))
						    		{
						    			if(!Av.soundoff)
						    			{
							    			Sound.stopSound(6);	
							    			Sound.playSound(6);	
						    			}
						    			Av.backbuttonpress = true;
						    		}
					            }
								
								// A release is passed to the level-complete or level-failed
								// dialog, whichever is showing.
								if(Av.islevelCompleted)
								lc.onTouchDown(upX, upY);
								else if(Av.isLevelFailed)
								lf.onTouchDown(upX, upY);
						
								// Drag coordinates are parked at -100, off the board, so a stale
								// position cannot fire a power on the next release. The return
								// keeps a release out of the gem selection below.
								reset1();
				  			return;
				  			
						 	case MotionEvent.ACTION_MOVE:
						 	break;
						 	
						 	default:
						 	return;
				  	}
				  	
				  	// reached after ACTION_DOWN and ACTION_MOVE
		  			if(canDetectTouch)
		  			{
		  				
		  				// This tail runs for both ACTION_DOWN and ACTION_MOVE, so a swap works by
		  				// two taps or by one drag across two cells.
		  				downX = (int) event.getX();
						downY = (int) event.getY();
		  			
		  				if(!Av.islevelCompleted  && !Av.isLevelFailed && moves > 0)
		  				{
		  						if(Av.moveeggpower)
								{
				  					Av.moveeggx = (int) event.getX();
				  					Av.moveeggy = (int) event.getY();
								}
							    else if(Av.moveshovelpower)
								{
				  					Av.moveshovelx = (int) event.getX();
				  					Av.moveshovely = (int) event.getY();
								}
							    else if(Av.movetruckpower)
								{
				  					Av.movetruckx = (int) event.getX();
				  					Av.movetrucky = (int) event.getY();
								}
							    else if(Av.movepluspower)
						    	{
				  					Av.moveplusx = (int) event.getX();
				  					Av.moveplusy = (int) event.getY();
						    	}
							    else if(Av.movedogpower)
						    	{
				  					Av.movedogx = (int) event.getX();
				  					Av.movedogy = (int) event.getY();
						    	}
						  	}
							
						
							// Gem selection runs only when no power is held, being released or
							// flying back.
							if(!Av.moveeggpower && !Av.moveshovelpower && !Av.movetruckpower && !Av.movepluspower && !Av.movedogpower && !Av.isshovelRealeased && !Av.istruckRealeased && !Av.isplusRealeased && !Av.isdogRealeased && !Av.iseggRealeased && !canMovePowerImage)
							{
								if(!canShowBorder)
								{
									if(Av.board_rect.contains(downX,downY))
				   					{
										previousCol = (int)(((downX - (Av.borderH + Av.extra))/LoadBitmap.matblockheight));		
										previousRow = (int)(((downY - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight));
										previousRow += 8;
										if(CheckIndex(previousRow, previousCol))
										{
										// Cells whose tens digit is 3 cannot be selected.
										if(Av.virtualMatrix[previousRow][previousCol] / 10 != 3)
										{
										// The gem is drawn at matrix row - 8, undoing the
										// hidden-row offset.
										clickedGem = new Gems(new Vector2(Av.extra + leftGap + (previousCol * LoadBitmap.matblockheight),Av.addinheight + upperGap + ((previousRow - 8 ) *LoadBitmap.matblockheight)),previousRow,previousCol,Av.virtualMatrix[previousRow][previousCol],Av.gemsTypeMatrix[previousRow][previousCol],false,false,false,0,false,false);
   										isPreviousMouseClick = true;
   										canShowBorder = true;
										}
										}
										
									}
								}
								else if(canShowBorder && !isCurrentMouseClick && isPreviousMouseClick)
				   				{											
									if(Av.board_rect.contains(downX,downY))
									{
										currentCol = (int) ((downX - (Av.borderH + Av.extra))/LoadBitmap.matblockheight);
				   						currentRow = (int) ((downY - (Av.topgap/2.0F + Av.addinheight))/LoadBitmap.matblockheight);
				   						currentRow += 8;
				   						// The second cell must differ from the first; touching the
				   						// same cell keeps the first selection.
				   						if((currentRow != previousRow  || currentCol != previousCol) )
				   						{
				   							if(CheckIndex(currentRow, currentCol))
				   							{
				   								if(Av.virtualMatrix[currentRow][currentCol] / 10 != 3)
				   								{	
				   									replaceGem = new Gems(new Vector2(Av.extra + leftGap + (currentCol * LoadBitmap.matblockheight),Av.addinheight + upperGap + ((currentRow - 8) *LoadBitmap.matblockheight)),currentRow,currentCol,Av.virtualMatrix[currentRow][currentCol],Av.gemsTypeMatrix[currentRow][currentCol],false,false,false,0,false,false);
				   									isCurrentMouseClick = true;
				   								}
				   							}
				   						
				   						
				   						}
				   					}
								}
								else if(isCurrentMouseClick && !isTargetFound)
								{
									FindTarget();
									isPreviousMouseClick = false;
									canShowBorder = false;
									isCurrentMouseClick = false;
								}
							}
		  			}
		  						
						// downX and downY are zeroed after every handled DOWN or MOVE.
						reset();
				}
		}
			
			private void addindogList(int color)
			{
		  			// Vector2 here holds (row, column), so y is the column when positions are
		  			// computed.
		  			for(int i=Av.lowerRow;i<Av.rows;i++)
		  			{
		  				for(int j=0;j<Av.cols;j++)
		  				{
		  					if(Av.virtualMatrix[i][j] == color)
		  						listOfDogMovement.add(new Vector2(i, j));
		  						
		  				}
		  			}
		  			// The first matching cell becomes the dog's start and is used at once. The
		  			// rest of the list is the dog's remaining path.
		  			dogStart = new Vector2(leftGap + Av.extra + listOfDogMovement.get(0).y * LoadBitmap.matblockheight, upperGap + Av.addinheight +  listOfDogMovement.get(0).x * LoadBitmap.matblockheight);
		  			PowerUseTypeCheck((int)listOfDogMovement.get(0).x,(int)listOfDogMovement.get(0).y);
		  			listOfDogMovement.remove(0);
		  			
			}

				
		
		/**
		 * Collects every cell in the matrix row that the truck clears, as Point(row, column).
		 */
		public void HorizontalGemRowBlastForTruck(int row) 
		{
			
			for(int j=0;j<Av.cols;j++)
			{				
				// Same targets as the shovel, plus raw 37 and 8. 99 stays excluded because its
				// unit digit is 9.
				if(((CheckFruite(Av.virtualMatrix[row][j] % 10)) || (Av.virtualMatrix[row][j] % 10 ==9) || (Av.virtualMatrix[row][j] % 10 == 6) || (Av.virtualMatrix[row][j] ==37) || (Av.virtualMatrix[row][j] ==8))  && (Av.virtualMatrix[row][j] != 99))
				{
					listForTruck.add(new Point(row, j));
				}
			}

		}
		
		public boolean CheckFruite(int n)
		{
			// Codes 1 to 5 are the fruit values.
			if (n == 1 || n == 2 || n == 3 || n==4 || n == 5)
			{
				return true;
			}	
			return false;
		}
		
			private void reset()
			{
				downX = 0;
				downY = 0;
			}
			
			private void reset1()
			{
				upX = 0;
				upY = 0;
				Av.moveeggx = -100;
				Av.moveeggy = -100;
				Av.moveshovelx = -100;
				Av.moveshovely = -100;
				Av.movetruckx = -100;
				Av.movetrucky = -100;
				Av.moveplusx = -100;
				Av.moveplusy = -100;
				Av.movedogx = -100;
				Av.movedogy = -100;
			}
		
	}
