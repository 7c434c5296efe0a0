package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class func {

	int AnimTypes = 48;			//maximum number of animals in the system
	
	//variables for pictures
	Image Img;
	boolean FirstDraw = true;
	boolean FirstWindow = true;
	boolean DirectAllowed = false;
	boolean TimerOff = false;
	boolean AnimalsMenu = false;
	boolean BuyMenu = false;
	boolean BigSelect = false;
	
	//variables for zoo
	int Special = 0;				//special operation chosen
	
	//variables for the game
	int MapX = 50;
	int MapY = 50;
	int PolS = 22;
	int BoardY = 0;
	
	int Money = 10000;
	
	//0 - grass
	//1 - path
	//2 - water
	//3 - bridge
	
	//4 - tree1
	//5 - tree2
	//6 - tree3
	//7 - flowers
	
	//10 - WC
	//11 - information
	//12 - little balloons
	//13 - food
	//14 - drinks
	
	//98 - dead grass
	//99 - dead water
	
	short Teren[][] = new short[MapX+2][MapY+2];		//what is on the map
	short Owner[][] = new short[MapX+2][MapY+2];		//who owns the tile
	
	//zoo things
	int MeatMinus = 0;
	int VegetMinus = 0;
	int CornMinus = 0;
	
	//variables for menu
	int MenuNum = 0;
	int MenuSel = 0;
	int MenuI = 0;
	int AnimMSel = 0;
	int AttractionTypes = 0;
	int AttractionNum = 0;
	String MenuImg[] = new String[MenuNumMax+1];
	int AnimTyp[] = new int[AnimMenuNumMax+1];
	int AnimCost[] = new int[AnimTypes+1];
	int AnimFood[] = new int[AnimTypes+1];

	//screen
	int rw;
	int rh;
	int FX;
	int FY;
	
	//selection rectangle
	int SelX = 1;
	int SelY = 1;
	
	//number of visible rows on board
	int DisY;
	
	//loading images
	int Loading = 0;
	int LoadEnd = 0;

	
	//array id's
	short i_Grass = 0; short i_Path = 1; short i_Water = 2; short i_Bridge = 3; 
	short i_Tree1 = 4; short i_Tree2 = 5; short i_Tree3 = 6; short i_Flowers = 7; 
	short i_PathB = 8; 
	short i_StallWC = 10; short i_StallIN = 11; short i_StallBA = 12; 
	short i_StallFO = 13; short i_StallDR = 14;	
	short i_DeadG = 98; short i_DeadW = 99;

	//char to integer, 0 to 9
	public int CTI(char ch)
	{
		int digit = 0;
		if(ch == '0') digit=0;
		if(ch == '1') digit=1;
		if(ch == '2') digit=2;
		if(ch == '3') digit=3;
		if(ch == '4') digit=4;
		if(ch == '5') digit=5;
		if(ch == '6') digit=6;
		if(ch == '7') digit=7;
		if(ch == '8') digit=8;
		if(ch == '9') digit=9;
		return digit;
	}

	
	//loading images
	public void DrawLoading(Graphics g)
	{
		// Each call counts one more loaded item before drawing, so the bar fills after LoadEnd
		// calls.
		Loading++;
		g.setColor(255,255,255);
		g.drawRect(20, (rh-20)/2, rw-40, 20);
		g.setColor(255,0,0);
		// The bar width grows in proportion to Loading/LoadEnd. LoadEnd must be non-zero before
		// the first call, or the division fails.
		g.fillRect(21, (rh-20)/2+1, (rw-41)*Loading/LoadEnd, 19);
		g.setColor(255,255,255);
		g.drawString("LOADING...", rw/2, rh/2-7, Graphics.TOP|Graphics.HCENTER);
	}

	
	//make the menu
	public void MakeMenu()
	{
		if(MenuI==0)
		{
			MenuNum = 7;
			MenuSel = 1;
			MenuImg[1] = "/icons/bulldozer.png";
			MenuImg[2] = "/icons/asphalt.png";
			MenuImg[3] = "/icons/trade.png";
			MenuImg[4] = "/icons/tree.png";
			MenuImg[5] = "/icons/animals.png";
			MenuImg[6] = "/icons/stall.png";
			MenuImg[7] = "/icons/flag.png";
		}
		else
			if(MenuI==1 || MenuI==9 || MenuI==40 || MenuI==60 || MenuI==49)
			{
				MenuNum = 1;
				MenuSel = 1;
				MenuImg[1] = "/icons/back.png";
			}
			else
				if(MenuI==2)
				{
					MenuNum = 1;
					MenuSel = 1;
					MenuImg[1] = "/icons/back.png";
				}
				else
					if(MenuI==4)
					{
						MenuNum = 6;
						MenuSel = 1;
						MenuImg[1] = "/tree1.png";
						MenuImg[2] = "/tree2.png";
						MenuImg[3] = "/tree3.png";
						MenuImg[4] = "/flowers.png";
						MenuImg[5] = "/bnd.png";
						MenuImg[6] = "/icons/back.png";
					}
					else
						if(MenuI==5)
						{
							MenuNum = 6;
							MenuSel = 1;
							MenuImg[1] = "/icons/savci.png";
							MenuImg[2] = "/icons/ptaci.png";
							MenuImg[3] = "/icons/plazi.png";
							MenuImg[4] = "/icons/ryby.png";
							MenuImg[5] = "/icons/kostry.png";
							MenuImg[6] = "/icons/back.png";
						}
						else
							if(MenuI==6)
							{
								MenuNum = 6;
								MenuSel = 1;
								MenuImg[1] = "/stallwc.png";
								MenuImg[2] = "/stallinfo.png";
								MenuImg[3] = "/stallbaloon.png";
								MenuImg[4] = "/stallfood.png";
								MenuImg[5] = "/stalldrink.png";
								MenuImg[6] = "/icons/back.png";
							}
	}

	
	//draws an arrow
	public void DrawArrow(Graphics g, int x, int y, int rotation)
	{
		//rotation 1=right, 2=left, 3=down, 4=up
		g.setColor(0,0,0);
		for(int i=0; i<=2; i++)
		{
			if(rotation==1)
				g.drawLine(x+i, y-2+i, x+i, y+2-i);
			if(rotation==2)
				g.drawLine(x+i, y-i, x+i, y+i);
			if(rotation==3)
				g.drawLine(x-2+i, y+i, x+2-i, y+i);
			if(rotation==4)
				g.drawLine(x-i, y+i, x+i, y+i);
		}
	}

	
	//draws the menu
	public void DrawMenu(Graphics g)
	{
		//draw background
		g.setColor(240,220,180);
		g.fillRect(FX+1, BoardY+PolS-2, rw-2*FX-2, PolS);
		
		//draw arrows
		DrawArrow(g, FX+5, BoardY+PolS+8, 2);
		DrawArrow(g, rw-FX-8, BoardY+PolS+8, 1);
		
		//check max number of icons
		int Icons = (rw-2*FX-10-10)/22;
		if(Icons>MenuNum) Icons=MenuNum;
		// Icons are drawn 22 pixels apart and centred on the screen. The 10-pixel margins on each
		// side leave room for the arrows.
		int Marg = (rw-Icons*22)/2;
		
		//draw icons
		int i;
		// m is the slot of the selected icon in the visible strip, counted from 1. For example,
		// with 5 icons m is 3, so the selection is the middle one.
		int m = (Icons/2)+1;
		for(i=MenuSel-m+1; i<=MenuSel-m+Icons; i++)
		{
			int j=0;
			// Indices outside 1..MenuNum wrap around, so the strip scrolls in a circle. With
			// MenuNum 7, an index of 0 shows icon 7 and an index of 8 shows icon 1.
			if(i<1)
				j = MenuNum+i;
			else 
				if(i>MenuNum) 
					j = i-MenuNum; 
				else 
					j = i;
			LoadImage(MenuImg[j]);
			g.drawImage(Img, Marg+(i-MenuSel+m-1)*22, BoardY+PolS, Graphics.TOP|Graphics.LEFT);
			g.setColor(240,220,180);
			// These strips repaint the right and bottom 4 pixels of each icon cell with the
			// background colour, leaving a gap between icons.
			g.fillRect(Marg+(i-MenuSel+m-1)*22+PolS-4, BoardY+PolS, 4, PolS);
			g.fillRect(Marg+(i-MenuSel+m-1)*22, BoardY+PolS+PolS-4, PolS, 4);
		}
		g.setColor(0,128,0);
		g.drawRect(Marg+(m-1)*22-2, BoardY+PolS-2, 21, 21);
	}

	
	//execute the menu function from Draw phase
	public void DoFunction(Graphics g, int todo)
	{
		if(todo == 0)
		{
			Special = 0;
			DrawArea(g, SelX, SelY);
			DrawSelection(g, SelX, SelY);
		}
		else
			if(todo>0 && ((todo<51) || (todo>55)) && todo!=3)
			{
				Special = todo;
				DrawArea(g, SelX, SelY);
			}
			else
				if(todo<56 && todo>50)
				{
					AnimalsMenu = true;
					FirstWindow = true;
					TimerOff = true;
					DirectAllowed = false;
					Special = todo;
				}
				else				//buy
					if(todo==3)
					{
						BuyMenu = true;
						FirstWindow = true;
						TimerOff = true;
						DirectAllowed = false;
						Special = todo;
					}
	}

	
	//checks if there is not this attraction
	public boolean ThereIsNotThisAttraction(int Anim)
	{
		boolean HaveOne = true;
		for(int i=1; i<=MapY; i++)
		{
			for(int j=1; j<=MapX; j++)
			{
				if(Teren[j][i]==Anim)
				{
					HaveOne = false;
					// Tiles are scanned from index 1 to MapX and MapY, skipping the border row and
					// column at 0 and at MapX+1 and MapY+1.
					i = MapY+1;
					break;
				}
			}
		}
		return HaveOne;
	}
	
	
	//operation
	public void MakeOperation(Graphics g)
	{		
		//do operation
		if(Special==1 && Owner[SelX][SelY] == 1)	//delete it
		{
			if(Money >= 5)
			{
				if(Teren[SelX][SelY] == i_Path 
					|| Teren[SelX][SelY] == i_Tree1 
					|| Teren[SelX][SelY] == i_Tree2 
					|| Teren[SelX][SelY] == i_Tree3 
					|| Teren[SelX][SelY] == i_Flowers 
					|| Teren[SelX][SelY] == i_PathB 
					|| Teren[SelX][SelY] == i_StallWC 
					|| Teren[SelX][SelY] == i_StallIN 
					|| Teren[SelX][SelY] == i_StallBA 
					|| Teren[SelX][SelY] == i_StallFO 
					|| Teren[SelX][SelY] == i_StallDR)
				{
					Money = Money-5;
					Teren[SelX][SelY] = i_Grass;
				}
				else
					if(Teren[SelX][SelY] == i_Bridge)
					{
						Money = Money-5;
						Teren[SelX][SelY] = i_Water;
					}
					else
						if((Teren[SelX][SelY] >= (30+1) && Teren[SelX][SelY] <= 30+AnimTypes) 
								|| Teren[SelX][SelY] == 101 
								|| Teren[SelX][SelY] == 102 
								|| Teren[SelX][SelY] == 103 
								|| Teren[SelX][SelY] == i_DeadW 
								|| Teren[SelX][SelY] == i_DeadG)
						{
							int Kill = 0;
							// Values below 90 here can only be a top-left animal code (31..78),
							// since every other accepted code is 98 or higher.
							if(Teren[SelX][SelY] < 90)
							{
								Kill = Teren[SelX][SelY]-30;	//remember the animal type
								Teren[SelX][SelY] = i_Grass;		//delete animal
								// The animal's 2x2 block is cleared only when the tile to the
								// right still holds 101; otherwise only the selected tile is
								// reset.
								if(Teren[SelX+1][SelY]==101)
								{
									Teren[SelX+1][SelY] = i_Grass;
									Teren[SelX][SelY+1] = i_Grass;
									Teren[SelX+1][SelY+1] = i_Grass;
								}
							}
							else
								if(Teren[SelX][SelY] == 101)
								{
									Kill = Teren[SelX-1][SelY]-30;		//delete animal
									Teren[SelX-1][SelY] = i_Grass;
									Teren[SelX][SelY] = i_Grass;
									Teren[SelX-1][SelY+1] = i_Grass;
									Teren[SelX][SelY+1] = i_Grass;
								}
								else
									if(Teren[SelX][SelY] == 102)
									{
										Kill = Teren[SelX][SelY-1]-30;		//delete animal
										Teren[SelX][SelY-1] = i_Grass;
										Teren[SelX+1][SelY-1] = i_Grass;
										Teren[SelX][SelY] = i_Grass;
										Teren[SelX+1][SelY] = i_Grass;
									}
									else
										if(Teren[SelX][SelY] == 103)
										{
											Kill = Teren[SelX-1][SelY-1]-30;		//delete animal
											Teren[SelX-1][SelY-1] = i_Grass;
											Teren[SelX][SelY-1] = i_Grass;
											Teren[SelX-1][SelY] = i_Grass;
											Teren[SelX][SelY] = i_Grass;
										}
										else
											if(Teren[SelX][SelY] == i_DeadW)
											{
												Kill = Teren[SelX][SelY]-30;		//delete animal
												Teren[SelX][SelY] = i_Grass;
												Teren[SelX+1][SelY] = i_Grass;
												Teren[SelX][SelY+1] = i_Grass;
												Teren[SelX+1][SelY+1] = i_Grass;
											}
											else
												if(Teren[SelX][SelY] == i_DeadG)
												{
													Kill = Teren[SelX][SelY]-30;		//delete animal
													Teren[SelX][SelY] = i_Grass;
													Teren[SelX+1][SelY] = i_Grass;
													Teren[SelX][SelY+1] = i_Grass;
													Teren[SelX+1][SelY+1] = i_Grass;
												}
							Money = Money-5;
							FirstDraw = true;
							//delete food needed and attraction
							if(Kill <= AnimTypes)
							{
								// AnimFood packs the food kind into tens: 0..9 is meat, 10..19 is
								// vegetables and 20..29 is corn, with the amount in the units
								// digit. For example, 14 takes 4 off VegetMinus.
								if(AnimFood[Kill]<10)
									MeatMinus = MeatMinus-AnimFood[Kill];
								else
									if(AnimFood[Kill]<20)
										VegetMinus = VegetMinus-AnimFood[Kill]+10;
									else
										if(AnimFood[Kill]<30)
											CornMinus = CornMinus-AnimFood[Kill]+20;
							}
							//delete attraction
							AttractionNum = AttractionNum-1;
							// This runs after the tiles are reset to grass, so the scan sees the
							// map without the removed animal and counts the type as gone only when
							// no other animal of it remains.
							if(ThereIsNotThisAttraction(Kill))
								AttractionTypes = AttractionTypes-1;
						}
				RefreshBoard(g);
				DrawArea(g, SelX, SelY);
				DrawArea(g, SelX-1, SelY);
				DrawArea(g, SelX+1, SelY);
				DrawArea(g, SelX, SelY-1);
				DrawArea(g, SelX, SelY+1);
				DrawSelection(g, SelX, SelY);
			}
		}
		else
			if(Special==2 && Owner[SelX][SelY] == 1)	//asphalt
			{
				// Path and bridge require strictly more money than the price, while the other
				// purchases in this method accept an exact amount.
				if(Teren[SelX][SelY] == i_Grass && Money > 7)
				{
					Money = Money-7;
					Teren[SelX][SelY] = i_Path;
				}
				else
					if(Teren[SelX][SelY] == i_Water && Money > 9)
					{
						Money = Money-9;
						Teren[SelX][SelY] = i_Bridge;
					}
				RefreshBoard(g);
				DrawArea(g, SelX, SelY);
				DrawArea(g, SelX-1, SelY);
				DrawArea(g, SelX+1, SelY);
				DrawArea(g, SelX, SelY-1);
				DrawArea(g, SelX, SelY+1);
				DrawSelection(g, SelX, SelY);
			}
			else
				if(Special==9 && Owner[SelX][SelY] == 2)	//flag
				{
					if(Money >= 25)
					{
						Money = Money-25;
						Owner[SelX][SelY] = 1;
						RefreshBoard(g);
						DrawArea(g, SelX, SelY);
						DrawArea(g, SelX-1, SelY);
						DrawArea(g, SelX+1, SelY);
						DrawArea(g, SelX, SelY-1);
						DrawArea(g, SelX, SelY+1);
						DrawSelection(g, SelX, SelY);
					}
				}
				else
					if(Special==40)	//build animals
					{
						//check terrain
						if(Owner[SelX][SelY] == 1 && Owner[SelX+1][SelY] == 1 && Owner[SelX][SelY+1] == 1 && Owner[SelX+1][SelY+1] == 1
							 && Teren[SelX][SelY] == i_Grass && Teren[SelX+1][SelY] == i_Grass && Teren[SelX][SelY+1] == i_Grass && Teren[SelX+1][SelY+1] == i_Grass
							 && Money >= AnimCost[AnimTyp[AnimMSel]])
						{
							//buy animal
							Money = Money-AnimCost[AnimTyp[AnimMSel]];
							//add food needed
							if(AnimFood[AnimTyp[AnimMSel]]<10)
								MeatMinus = MeatMinus+AnimFood[AnimTyp[AnimMSel]];
							else
								if(AnimFood[AnimTyp[AnimMSel]]<20)
									VegetMinus = VegetMinus+AnimFood[AnimTyp[AnimMSel]]-10;
								else
									if(AnimFood[AnimTyp[AnimMSel]]<30)
										CornMinus = CornMinus+AnimFood[AnimTyp[AnimMSel]]-20;
							//add attraction
							if(ThereIsNotThisAttraction(AnimTyp[AnimMSel]))
								AttractionTypes = AttractionTypes+1;
							AttractionNum = AttractionNum+1;
							//add to map
							Teren[SelX][SelY] = ITS(30+AnimTyp[AnimMSel]);
							Teren[SelX+1][SelY] = 101;
							Teren[SelX][SelY+1] = 102;
							Teren[SelX+1][SelY+1] = 103;
							RefreshBoard(g);
							DrawArea(g, SelX, SelY);
							DrawArea(g, SelX+1, SelY);
							DrawArea(g, SelX, SelY+1);
							DrawArea(g, SelX+1, SelY+1);
							DrawSelection(g, SelX, SelY);
						}
					}
					else
						if(Special>=41 && Special<=45 && Owner[SelX][SelY] == 1)		//build plants
						{
							//check price and terrain
							if((Special == 45 && Money >= 2) || (Special == 44 && Money >= 15) || (Special <= 43 && Money >= 10))
							{
								if(Teren[SelX][SelY] == i_Grass)
								{
									if(Special == 41)
									{
										Money = Money-10;
										Teren[SelX][SelY] = i_Tree1;
									}
									else
										if(Special == 42)
										{
											Money = Money-10;
											Teren[SelX][SelY] = i_Tree2;
										}
										else
											if(Special == 43)
											{
												Money = Money-10;
												Teren[SelX][SelY] = i_Tree3;
											}
											else
												if(Special == 44)
												{
													Money = Money-15;
													Teren[SelX][SelY] = i_Flowers;
												}
								}
								// This check runs after the grass branch, so the special value 45
								// only changes a path into code 8.
								if(Teren[SelX][SelY] == i_Path && Special == 45)
								{
									Money = Money-2;
									Teren[SelX][SelY] = i_PathB;
								}
								RefreshBoard(g);
								DrawArea(g, SelX, SelY);
								DrawSelection(g, SelX, SelY);
							}
						}
						else
							if(Special>=61 && Special<=65 && Owner[SelX][SelY] == 1 && Teren[SelX][SelY] == i_Grass)		//build stalls
							{
								//check price
								if(Special == 61 && Money >= 150)
								{
									Money = Money-150;
									Teren[SelX][SelY] = i_StallWC;
								}
								else
									if(Special == 62 && Money >= 180)
									{
										Money = Money-180;
										Teren[SelX][SelY] = i_StallIN;
									}
									else
										if(Special == 63 && Money >= 150)
										{
											Money = Money-150;
											Teren[SelX][SelY] = i_StallBA;
										}
										else
											if(Special == 64 && Money >= 200)
											{
												Money = Money-200;
												Teren[SelX][SelY] = i_StallFO;
											}
											else
												if(Special == 65 && Money >= 200)
												{
													Money = Money-200;
													Teren[SelX][SelY] = i_StallDR;
												}
								RefreshBoard(g);
								DrawArea(g, SelX, SelY);
								DrawArea(g, SelX-1, SelY);
								DrawArea(g, SelX+1, SelY);
								DrawArea(g, SelX, SelY-1);
								DrawArea(g, SelX, SelY+1);
								DrawSelection(g, SelX, SelY);
							}
	}

	
	//select menu
	public void SelectThisMenu(Graphics g)
	{
		if(MenuI == 0)
		{
			if(MenuSel==1)
			{
				MenuI = 1;
				MakeMenu();
				DrawMenu(g);
				DoFunction(g, 1);
			}
			else
				if(MenuSel==2)
				{
					MenuI = 2;
					MakeMenu();
					DrawMenu(g);
					DoFunction(g, 2);
				}
				else
					if(MenuSel==3)
					{
						// Buy has no submenu of its own. MenuI is set to 3 and the buy window
						// opens straight away.
						MenuI = 3;
						DoFunction(g, 3);
					}
					else
						if(MenuSel==4)
						{
							MenuI = 4;
							MakeMenu();
							DrawMenu(g);
						}
						else
							if(MenuSel==5)
							{
								MenuI = 5;
								MakeMenu();
								DrawMenu(g);
							}
							else
								if(MenuSel==6)
								{
									MenuI = 6;
									MakeMenu();
									DrawMenu(g);
								}
								else
									if(MenuSel==7)
									{
										// The flag entry uses MenuI 9, and MakeMenu turns that
										// into a back-only menu.
										MenuI = 9;
										MakeMenu();
										DrawMenu(g);
										DoFunction(g, 9);
									}
		}
		else
			if(MenuI>0)
			{
				// The last icon of every submenu is back. It clears Special and returns to the
				// main menu; if BigSelect was set, a full redraw is requested.
				if(MenuSel==MenuNum)
				{
					MenuI = 0;
					Special = 0;
					if(BigSelect)
					{
						BigSelect = false;
						FirstDraw = true;
					}
					MakeMenu();
					DrawMenu(g);
					DoFunction(g, 0);
				}
				else
					if(MenuI==4)		//plant
					{
						if(MenuSel==1)
						{
							MenuI = 40;
							MakeMenu();
							DrawMenu(g);
							DoFunction(g, 41);
						}
						else
							if(MenuSel==2)
							{
								MenuI = 40;
								MakeMenu();
								DrawMenu(g);
								DoFunction(g, 42);
							}
							else
								if(MenuSel==3)
								{
									MenuI = 40;
									MakeMenu();
									DrawMenu(g);
									DoFunction(g, 43);
								}
								else
									if(MenuSel==4)
									{
										MenuI = 40;
										MakeMenu();
										DrawMenu(g);
										DoFunction(g, 44);
									}
									else
										if(MenuSel==5)
										{
											MenuI = 40;
											MakeMenu();
											DrawMenu(g);
											DoFunction(g, 45);
										}
					}
					else
						if(MenuI==5)		//animals
						{
							if(MenuSel == 1)
							{
								// Animal categories stay in MenuI 5 and open the animal window
								// instead of a new icon menu.
								MenuI = 5;
								DoFunction(g, 51);
							}
							else
								if(MenuSel == 2)
								{
									MenuI = 5;
									DoFunction(g, 52);
								}
								else
									if(MenuSel == 3)
									{
										MenuI = 5;
										DoFunction(g, 53);
									}
									else
										if(MenuSel == 4)
										{
											MenuI = 5;
											DoFunction(g, 54);
										}
										else
											if(MenuSel == 5)
											{
												MenuI = 5;
												DoFunction(g, 55);
											}
						}
						else
							if(MenuI==6)	//build
							{
								if(MenuSel==1)
								{
									MenuI = 60;
									MakeMenu();
									DrawMenu(g);
									DoFunction(g, 61);
								}
								else
									if(MenuSel==2)
									{
										MenuI = 60;
										MakeMenu();
										DrawMenu(g);
										DoFunction(g, 62);
									}
									else
										if(MenuSel==3)
										{
											MenuI = 60;
											MakeMenu();
											DrawMenu(g);
											DoFunction(g, 63);
										}
										else
											if(MenuSel==4)
											{
												MenuI = 60;
												MakeMenu();
												DrawMenu(g);
												DoFunction(g, 64);
											}
											else
												if(MenuSel==5)
												{
													MenuI = 60;
													MakeMenu();
													DrawMenu(g);
													DoFunction(g, 65);
												}
							}
			}
	}

	
	public void DrawBoard(Graphics g)
	{
		//draw dark brown objects
		g.setColor(60,30,0);
		g.drawLine(FX, FY+DisY*PolS+1, rw-FX-1, FY+DisY*PolS+1);				//line
		g.setColor(90,45,0);
		g.drawLine(FX, FY+DisY*PolS+2, rw-FX-1, FY+DisY*PolS+2);				//line
		g.setColor(120,60,0);
		g.drawLine(FX, FY+DisY*PolS+3, rw-FX-1, FY+DisY*PolS+3);				//line
		
		//draw menu background
		g.setColor(240,220,180);
		// The menu strip sits below the three shaded lines under the last visible row, DisY*PolS
		// pixels below FY.
		g.fillRect(FX, FY+DisY*PolS+4, rw-2*FX, 2*PolS-3);
		
		MakeMenu();
		DrawMenu(g);
	
		//draw the board
		RefreshBoard(g);
	}

}
