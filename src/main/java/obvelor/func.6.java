package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class func
{
	Image Img;

	boolean FirstWindow=true,ReDrawWindowAllowed=false;
	public void DrawBuyMenuWindow(Graphics g)
	{
		int Cost;
		// The frame is drawn and the selection reset only on the first call. Later calls repaint
		// only the inner area, keeping the border.
		if (FirstWindow)
		{
			DrawWindow(g,FX+10,FY+10,rw-2*FX-20,rh-2*FY-20);
			BuyMNum=3;BuyMSel=1;
			FirstWindow=false;
		}
		if (BuyMSel==1) Cost=50;
		else if (BuyMSel==2) Cost=35;
		else Cost=15;
		g.setColor(240,220,180);
		g.fillRect(FX+15,FY+10,rw-2*FX-30,rh-2*FY-25);
		g.setColor(0,0,0);
		g.drawString("MONEY: "+Money,rw-FX-15,FY+11,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+Cost,rw-FX-15,FY+26,Graphics.RIGHT|Graphics.TOP);
		
		LoadImage("/meat.png");
		g.drawImage(Img,FX+21,FY+45,Graphics.LEFT|Graphics.TOP);
		LoadImage("/veget.png");
		g.drawImage(Img,FX+21,FY+65,Graphics.LEFT|Graphics.TOP);
		LoadImage("/corn.png");
		g.drawImage(Img,FX+21,FY+85,Graphics.LEFT|Graphics.TOP);
		g.drawString(""+Meat,FX+41,FY+47,Graphics.LEFT|Graphics.TOP);
		g.drawString(""+Veget,FX+41,FY+67,Graphics.LEFT|Graphics.TOP);
		g.drawString(""+Corn,FX+41,FY+87,Graphics.LEFT|Graphics.TOP);
		
		g.setColor(0,128,0);
		g.drawString("-"+MeatMinus,rw-FX-15,FY+47,Graphics.RIGHT|Graphics.TOP);
		g.drawString("-"+VegetMinus,rw-FX-15,FY+67,Graphics.RIGHT|Graphics.TOP);
		g.drawString("-"+CornMinus,rw-FX-15,FY+87,Graphics.RIGHT|Graphics.TOP);
		
		// Item rows are 20 px apart starting at FY+45. The arrow is offset by +8 so it lines up
		// with row BuyMSel.
		DrawArrow(g,FX+15,FY+53+(BuyMSel-1)*20,1);

		ReDrawWindowAllowed=false;	
	}
	
	public void DrawCostMenuWindow(Graphics g)
	{
		if (FirstWindow)
		{
			DrawWindow(g,FX+10,FY+10,rw-2*FX-20,rh-2*FY-20);
			BuyMNum=6;BuyMSel=1;
			FirstWindow=false;
		}
		g.setColor(240,220,180);
		g.fillRect(FX+15,FY+10,rw-2*FX-30,rh-2*FY-25);
		g.setColor(0,0,0);
		g.drawString("Enter Cost",FX+21,FY+11,Graphics.LEFT|Graphics.TOP);
		g.drawString("Info Cost",FX+21,FY+26,Graphics.LEFT|Graphics.TOP);
		g.drawString("WC Cost",FX+21,FY+41,Graphics.LEFT|Graphics.TOP);
		g.drawString("Baloon Cost",FX+21,FY+56,Graphics.LEFT|Graphics.TOP);
		g.drawString("Food Cost",FX+21,FY+71,Graphics.LEFT|Graphics.TOP);
		g.drawString("Drink Cost",FX+21,FY+86,Graphics.LEFT|Graphics.TOP);
		g.setColor(0,128,0);
		g.drawString("$ "+EnterCost,rw-FX-15,FY+11,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+InfoCost,rw-FX-15,FY+26,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+ToiletCost,rw-FX-15,FY+41,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+BaloonCost,rw-FX-15,FY+56,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+FoodCost,rw-FX-15,FY+71,Graphics.RIGHT|Graphics.TOP);
		g.drawString("$ "+DrinkCost,rw-FX-15,FY+86,Graphics.RIGHT|Graphics.TOP);
		// Cost rows are 15 px apart starting at FY+11. The arrow is offset by +6 to line up with
		// row BuyMSel.
		DrawArrow(g,FX+15,FY+17+(BuyMSel-1)*15,1);
		ReDrawWindowAllowed=false;
	}
	
	int MapX=50,MapY=50,Money=10000,Meat=200,Veget=200,Corn=200;	
	short SeeType=0;
	/**
	 * The map keeps a one-cell border on each side, so playable coordinates run 1..MapX and
	 * 1..MapY.
	 */
	short Teren[][]=new short[MapX+2][MapY+2];

	int Men=2;
	/**
	 * Visitor slots are indexed up to MenMax, so DeleteVisitor can read index i+1 while shifting.
	 */
	int ManX[]=new int[MenMax+1];
	int ManY[]=new int[MenMax+1];
	int ManXX[]=new int[MenMax+1];
	int ManYY[]=new int[MenMax+1];
	short ManSm[]=new short[MenMax+1];
	short ManTyp[]=new short[MenMax+1];
	short ManMP[]=new short[MenMax+1];
	short ManSpN[]=new short[MenMax+1];
	short ManObl[]=new short[MenMax+1];
	int ManHun[]=new int[MenMax+1];
	int ManThr[]=new int[MenMax+1];
	int ManToi[]=new int[MenMax+1];
	int ManFun[]=new int[MenMax+1];
	int ManTir[]=new int[MenMax+1];
	short ManSee[]=new short[MenMax+1];
	int ManSeN[]=new int[MenMax+1];
	int MeatMinus=0,VegetMinus=0,CornMinus=0;
	
	int BuyMNum=3,BuyMSel=1;
	int rw,rh,FX,FY;
	int FoodCost=3,DrinkCost=2,ToiletCost=1,InfoCost=3,BaloonCost=1,EnterCost=10;


	short i_Grass=0;
	short i_Path=1;
	short i_Water=2;
	short i_Bridge=3;
	short i_Tree1=4;
	short i_Tree2=5;
	short i_Tree3=6;
	short i_Flowers=7;
	short i_PathB=8;
	short i_Gate=9;
	short i_StallWC=10;
	short i_StallIN=11;
	short i_StallBA=12;
	short i_StallFO=13;
	short i_StallDR=14;
	
	short i_DeadG=98;
	short i_DeadW=99;

	public boolean IsAreaForMove(int X,int Y)
	{
		if (Teren[X][Y]==i_Path || Teren[X][Y]==i_PathB || Teren[X][Y]==i_Bridge || 
			Teren[X][Y]==i_Gate) return true;
		else return false;
	}
	
	public boolean IsObjectForEnter(int X,int Y)
	{
		if (Teren[X][Y]==i_StallWC || Teren[X][Y]==i_StallIN || 
			Teren[X][Y]==i_StallBA || Teren[X][Y]==i_StallFO || 
			Teren[X][Y]==i_StallDR) return true;
		else return false;
	}
	
	public boolean IsNearThisStall(short Stall,int X,int Y)
	{
		boolean IsIt=false;
		// Only the four orthogonal neighbours count. Diagonal stalls are not "near".
		if ( (InMap(X-1,Y) && Teren[X-1][Y]==Stall) || ((InMap(X+1,Y) && Teren[X+1][Y]==Stall)) ||
			( (InMap(X,Y-1) && Teren[X][Y-1]==Stall) || ((InMap(X,Y+1) && Teren[X][Y+1]==Stall)) ) ) IsIt=true;
		return IsIt;
	}
	
	public boolean IsWaterAttraction(int Att)
	{
			if (Att==	23 || Att==	28 || Att==	32 || Att==	33 || Att==	34) return true;
			else return false;
	}
	
	public boolean IsAttractionNear(int X,int Y)
	{
		boolean IsIt=false;
		for (int y=Y-1;y<=Y+1;y++)
			for (int x=X-1;x<=X+1;x++)
			{
				if (!(x==X && y==Y))
					if (InMap(x,y) && IsAttraction(x,y)) {IsIt=true;break;}
			}
		return IsIt;
	}

	
	public void SetManProperties(int n)
	{
		ManObl[n]=OblibaFromArea(ManX[n],ManY[n]);
		
		// If visitor is hungry (less then 60) and he is near Food Stall, than depend on cost
		if (ManHun[n]<60 && IsNearThisStall(i_StallFO,ManX[n],ManY[n]) && FoodCost<=5-ManHun[n]/25) { ManHun[n]=100;Money+=FoodCost;}
		// Same rule as food with a base of 4: need 0-24 allows 4, 25-49 allows 3, 50-59 allows 2.
		if (ManThr[n]<60 && IsNearThisStall(i_StallDR,ManX[n],ManY[n]) && DrinkCost<=4-ManThr[n]/25) {ManThr[n]=100;Money+=DrinkCost;}
		// Toilet base is 3: need 0-24 allows 3, 25-49 allows 2, 50-59 allows 1. A ToiletCost of 4
		// or more is never paid.
		if (ManToi[n]<60 && IsNearThisStall(i_StallWC,ManX[n],ManY[n]) && ToiletCost<=3-ManToi[n]/25) {ManToi[n]=100;Money+=ToiletCost;}
		// Chance in percent is 30/InfoCost with integer division, so price 3 gives 10%, price 30
		// gives 1%, and above 30 gives 0. An InfoCost of 0 throws ArithmeticException.
		if (Rand(100)<30/InfoCost && IsNearThisStall(i_StallIN,ManX[n],ManY[n])) {Money+=InfoCost;}
		if (IsAttractionNear(ManX[n],ManY[n]))
		{
			if (SeeType!=i_DeadW && SeeType!=i_DeadG)
			{
				if (ManSee[n]!=SeeType)	{ManSee[n]=SeeType;ManSeN[n]=0;if (ManSeN[n]<0) ManSeN[n]=0;}
				ManSeN[n]++;
				// Fun gained from one attraction falls as ManSeN grows: 6, 3, 2, 1, 1, 1, then 0
				// from the seventh visit on. ManSeN is incremented first, so it is at least 1
				// here.
				ManFun[n]+=6/ManSeN[n];
			}
			else {ManSee[n]=i_DeadG;ManSee[n]=1;ManFun[n]=0;}
		}
		// The chance is 15/BaloonCost percent, so price 1 gives 15% and any price above 15 gives
		// 0. Zero cost throws.
		if (ManFun[n]<60 && Rand(100)<15/BaloonCost && IsNearThisStall(i_StallBA,ManX[n],ManY[n])) {ManFun[n]+=10;Money+=BaloonCost;}
		
		// Clamp after every gain so fun stays within 0-100 before the decay below.
		if (ManFun[n]>100) ManFun[n]=100;
		
		// Tiredness rises by 2 on PathB tiles and falls by 1 elsewhere. It can reach 101 because
		// the check happens before the add.
		if (Teren[ManX[n]][ManY[n]]==i_PathB) {if (ManTir[n]<100) ManTir[n]+=2;}
		else if (ManTir[n]>0) ManTir[n]--;
		if (ManHun[n]>0) ManHun[n]--;
		if (ManThr[n]>0) ManThr[n]--;
		if (ManToi[n]>0) ManToi[n]--;
		if (ManFun[n]>0) ManFun[n]--;
	}
	
	/**
	 * Tile attractiveness is grass 1, water 3, tree 7, flowers 9, and 0 for any other tile or
	 * anything off the map.
	 */
	public short OblibaOfArea(int X,int Y)
	{
		short Oblib=0;
		if (InMap(X,Y))
		{
			if (Teren[X][Y]==i_Grass) Oblib=1;
			else if (Teren[X][Y]==i_Water) Oblib=3;
			else if (Teren[X][Y]==i_Tree1 || Teren[X][Y]==i_Tree2 || Teren[X][Y]==i_Tree3) Oblib=7;
			else if (Teren[X][Y]==i_Flowers) Oblib=9;
		}
		return Oblib;
	}
	
	/**
	 * This sums the eight neighbours, excluding the centre. The maximum is 8*9=72 when every
	 * neighbour is flowers.
	 */
	public short OblibaFromArea(int X,int Y)
	{
		short Oblib=0;
		for (int y=Y-1;y<=Y+1;y++)
			for (int x=X-1;x<=X+1;x++)
			{
				if (!(x==X && y==Y))
				{
					Oblib+=OblibaOfArea(x,y);
				}
			}
		return Oblib;
	}
	
	public boolean OnEndOfMap(int X,int Y)
	{
		if (X==1 || Y==1 || X==MapX || Y==MapY) return true;
		else return false;
	}
	
	public void DeleteVisitor(Graphics g,int n)
	{
		if (Men>=1)
		{
			int X,Y;
			X=ManX[n];
			Y=ManY[n];
			// Every later visitor shifts down one slot in all parallel arrays, so the indices of
			// visitors after n change.
			for (int i=n;i<Men;i++)
			{
				ManX[i]=ManX[i+1];
				ManY[i]=ManY[i+1];
				ManXX[i]=ManXX[i+1];
				ManYY[i]=ManYY[i+1];
				ManSm[i]=ManSm[i+1];
				ManTyp[i]=ManTyp[i+1];
				ManMP[i]=ManMP[i+1];
				ManSpN[i]=ManSpN[i+1];
				
				ManObl[i]=ManObl[i+1];
				ManHun[i]=ManHun[i+1];
				ManThr[i]=ManThr[i+1];
				ManToi[i]=ManToi[i+1];
				ManFun[i]=ManFun[i+1];
				ManTir[i]=ManTir[i+1];
				
				ManSee[i]=ManSee[i+1];
				ManSeN[i]=ManSeN[i+1];
			}
			Men--;

			DrawArea(g,X,Y);
			// A visitor on the edge also redraws the inward neighbour. Only one neighbour is
			// redrawn, even at a corner.
			if (X==1) DrawArea(g,X+1,Y);
			else if (X==MapX) DrawArea(g,X-1,Y);
			else if (Y==1) DrawArea(g,X,Y+1);
			else if (Y==MapY) DrawArea(g,X,Y-1);
		}
	}

}
