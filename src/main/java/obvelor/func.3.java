package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Map, HUD and cursor drawing for the board; map cells are 1-based (1..MapX, 1..MapY), so Teren
 * and Owner carry a one-cell margin on every side.
 */
public class func {

	Image Img;
	Image IGrL,IGrR,IGrU,IGrD; // Trawa z zacieniona krawedzia
	Image IWbL,IWbR,IWbU,IWbD,IWbV,IWbH;	// Cienie na boarach od mostow
	Image IBnL,IBnR,IBnU,IBnD; // Granice walkowe
	Image IFnV,IFnH; // Granice areali
	Image IMMeat,IMVeget,IMCorn; // Ikony produktow

	boolean FirstDraw=true;	// Potrzebne do poczatkowego DrawBoard i DrawAllAreas, reszta Refreshow
	boolean BigSelect=false;
	int Special=0;
	int MapX=50,Obliba=30;
	int MapY=50;
	int PolS=22,BoardY=0;
	int Money=10000;
	int Meat=200,Veget=200,Corn=200;
	/**
	 * Sized MapX+2 by MapY+2 so that neighbour lookups at x-1, x+1, y-1, y+1 on an edge cell stay
	 * inside the array.
	 */
	short[][] Teren=new short[MapX+2][MapY+2];	int Men=2;
	short[][] Owner=new short[MapX+2][MapY+2];	int MeatMinus=0,VegetMinus=0,CornMinus=0;

	int rw,rh,FX,FY,OsaX=0,OsaY=0,SelW=3;
	int DisX,DisY;
	
	short i_Grass=0,i_Path=1,i_Water=2,i_Bridge=3,i_Tree1=4,i_Tree2=5,i_Tree3=6,i_Flowers=7,i_PathB=8;
	
	public void RefreshObliba(Graphics g)
	{
		g.setColor(0, 192, 0);
		// Bar split by Obliba as a percentage: with inner width 200 and Obliba=30 the green part
		// is 60 px and the red part 140 px. Integer division can leave a one-pixel gap when both
		// parts round down.
		g.fillRect(FX+2,BoardY+4,(rw-2*FX-4)*Obliba/100,2);
		g.setColor(192, 0, 0);
		g.fillRect(FX+2+(rw-2*FX-4)*Obliba/100,BoardY+4,(rw-2*FX-4)*(100-Obliba)/100,2);
	}
	public void RefreshMoneyAndVisitors(Graphics g)
	{
// Usuniecie obecnego
		g.setColor(240, 220, 180);
		// Clears the strip under the counters first, because text and icons are drawn over it
		// without erasing.
		g.fillRect(FX+1,BoardY+7,rw-2*FX-2,13);
// Rysowanie obecnego
		LoadImage("/man.png");
		// The man icon is drawn before LoadImage replaces Img with the money icon, which is drawn
		// further down at the left edge.
		g.drawImage(Img,rw-FX-2-36,BoardY+7,24);
		g.setColor(0, 0, 0);		// Liczba odwiedzajacych
		g.drawString(""+Men,rw-FX-2-48,BoardY+5,24);
		
		LoadImage("/money.png");
		// Stock is red when it covers at most two rounds of the last consumption and yellow at
		// most four; e.g. MeatMinus=60 gives red up to 120 and yellow up to 240. With MeatMinus=0
		// and Meat=0 it is still red.
		if (Meat<=MeatMinus*2)			// Obliczanie zielono-zolto-czerwonego kolorku
			g.setColor(255, 0, 0);		// Ile ostatnio zjedli i czy mamy to na stanie
		else
		if (Meat<=MeatMinus*4)
			g.setColor(255, 255, 0);
		else
			g.setColor(0, 255, 0);
		g.fillRect(rw-FX-2-12,BoardY+7,12,13);
		g.drawImage(IMMeat,rw-FX-2,BoardY+7,24);
		
		if (Veget<=VegetMinus*2)
			g.setColor(255, 0, 0);
		else
		if (Veget<=VegetMinus*4)
			g.setColor(255, 255, 0);
		else
			g.setColor(0, 255, 0);
		g.fillRect(rw-FX-2-24,BoardY+7,12,13);
		g.drawImage(IMVeget,rw-FX-2-12,BoardY+7,24);
		
		if (Corn<=CornMinus*2)
			g.setColor(255, 0, 0);
		else
		if (Corn<=CornMinus*4)
			g.setColor(255, 255, 0);
		else
			g.setColor(0, 255, 0);
		g.fillRect(rw-FX-2-36,BoardY+7,12,13);
		g.drawImage(IMCorn,rw-FX-2-24,BoardY+7,24);
		
		g.drawImage(Img,FX+2,BoardY+7,20);
		if (Money>0)
			g.setColor(0, 128, 0);
		else
			g.setColor(128, 0, 0);
		g.drawString(""+Money,FX+12,BoardY+5,20);		
	}
	public void RefreshBoard(Graphics g)
	{
		RefreshMoneyAndVisitors(g);
		RefreshObliba(g);
	}
	/**
	 * Full redraw; clears FirstDraw so that later frames only refresh the changed parts.
	 */
	public void DrawAtFirst(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0,0,rw,rh);
		DrawBoard(g);
		DrawAllAreas(g);
		FirstDraw=false;
	}
	/**
	 * Valid cells run from 1 to MapX and 1 to MapY; index 0 and MapX+1 are the margin.
	 */
	public boolean InMap(int x,int y)
	{
		if (x>=1 && x<=MapX && y>=1 && y<=MapY) return true;
		return false;
	}
	public boolean InDisplay(int x,int y)
	{
		// Screen columns are likewise 1-based, so the cell at OsaX+1 lands in the first screen
		// column.
		if (x-OsaX>=1 && x-OsaX<=DisX && y-OsaY>=1 && y-OsaY<=DisY) return true;
		return false;
	}
	public boolean ObjectDrawedOnGrass(int x,int y)
	{
		if (Teren[x][y]==i_Grass || Teren[x][y]==i_Tree1 || Teren[x][y]==i_Tree2 || Teren[x][y]==i_Tree3 || Teren[x][y]==i_Flowers) return true;
		return false;
	}
	public boolean IsNotMyArea(int x,int y)
	{
		boolean no=false;
		// Off-map cells count as not mine, so border fences get drawn along the map edge too.
		if (!InMap(x,y) || (InMap(x,y) && Owner[x][y]!=1)) no=true;
		return no;
	}
	public boolean IsMyArea(int x,int y)
	{
		return !IsNotMyArea(x,y);
	}
	public void DrawBorders(Graphics g,int x,int y)
	{
		// Screen cell (sx,sy) has its top-left corner at FX+(sx-1)*PolS, FY+(sy-1)*PolS.
		int sx=x-OsaX,sy=y-OsaY;		// X u Y na ekranie
		// Edge pieces overlap the neighbour side of the tile: 2 px strips are offset by -2 and 5
		// px strips by -5 from the far edge.
		if (Teren[x][y]==i_Path || Teren[x][y]==i_Water || Teren[x][y]==i_PathB)
		{
			if (InMap(x-1,y) && ObjectDrawedOnGrass(x-1,y)) g.drawImage(IGrR,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x+1,y) && ObjectDrawedOnGrass(x+1,y)) g.drawImage(IGrL,FX+(sx)*PolS-2,FY+(sy-1)*PolS,20);
			if (InMap(x,y-1) && ObjectDrawedOnGrass(x,y-1)) g.drawImage(IGrD,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x,y+1) && ObjectDrawedOnGrass(x,y+1)) g.drawImage(IGrU,FX+(sx-1)*PolS,FY+(sy)*PolS-2,20);
			if (Teren[x][y]==i_PathB)
			{
				// The four checks on a PathB tile draw a border on each side where the neighbour
				// is neither walkable nor enterable.
				if (InMap(x-1,y) && !IsAreaForMove(x-1,y) && !IsObjectForEnter(x-1,y)) g.drawImage(IBnL,FX+(sx-1)*PolS+1,FY+(sy-1)*PolS+3,20);
				if (InMap(x+1,y) && !IsAreaForMove(x+1,y) && !IsObjectForEnter(x+1,y)) g.drawImage(IBnR,FX+(sx)*PolS-5,FY+(sy-1)*PolS+3,20);
				if (InMap(x,y-1) && !IsAreaForMove(x,y-1) && !IsObjectForEnter(x,y-1)) g.drawImage(IBnU,FX+(sx-1)*PolS+4,FY+(sy-1)*PolS,20);
				if (InMap(x,y+1) && !IsAreaForMove(x,y+1) && !IsObjectForEnter(x,y+1)) g.drawImage(IBnD,FX+(sx-1)*PolS+4,FY+(sy)*PolS-6,20);
			}
		}
		else if (Teren[x][y]==i_Bridge)
		{
			// Shadows face only walkable non-bridge neighbours; the IWb L/R/U/D edges go on any
			// side that is not bridge or path.
			if (InMap(x-1,y) && Teren[x-1][y]!=i_Bridge && IsAreaForMove(x-1,y)) g.drawImage(IWbV,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x+1,y) && Teren[x+1][y]!=i_Bridge && IsAreaForMove(x+1,y)) g.drawImage(IWbV,FX+(sx)*PolS-5,FY+(sy-1)*PolS,20);
			if (InMap(x,y-1) && Teren[x][y-1]!=i_Bridge && IsAreaForMove(x,y-1)) g.drawImage(IWbH,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x,y+1) && Teren[x][y+1]!=i_Bridge && IsAreaForMove(x,y+1)) g.drawImage(IWbH,FX+(sx-1)*PolS,FY+(sy)*PolS-5,20);
			if (InMap(x-1,y) && (Teren[x-1][y]!=i_Bridge && Teren[x-1][y]!=i_Path && Teren[x-1][y]!=i_PathB))
				g.drawImage(IWbL,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x+1,y) && (Teren[x+1][y]!=i_Bridge && Teren[x+1][y]!=i_Path && Teren[x+1][y]!=i_PathB))
				g.drawImage(IWbR,FX+(sx)*PolS-2,FY+(sy-1)*PolS,20);
			if (InMap(x,y-1) && (Teren[x][y-1]!=i_Bridge && Teren[x][y-1]!=i_Path && Teren[x][y-1]!=i_PathB))
				g.drawImage(IWbU,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x,y+1) && (Teren[x][y+1]!=i_Bridge && Teren[x][y+1]!=i_Path && Teren[x][y+1]!=i_PathB))
				g.drawImage(IWbD,FX+(sx-1)*PolS,FY+(sy)*PolS-2,20);
		}
// Rysowania granic obszarow
		if (Owner[x][y]==1)
		{
			if (IsNotMyArea(x-1,y)) g.drawImage(IFnV,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x+1,y)) g.drawImage(IFnV,FX+(sx)*PolS-2,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x,y-1)) g.drawImage(IFnH,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x,y+1)) g.drawImage(IFnH,FX+(sx-1)*PolS,FY+(sy)*PolS-2,20);
		}
	}
	public void DrawSelection(Graphics g,int x,int y)		// Rysunek kursora
	{
		int sx=x-OsaX,sy=y-OsaY;		// X u Y na ekranie
		if (InDisplay(x,y))		// Tylko jezeli pole jest na ekranie
		{
			g.setColor(255, 255, 255);
			// The big cursor covers a 2x2 block from (x,y) to (x+1,y+1), so its far corners use
			// sx+1 and sy+1.
			if (BigSelect)
			{
				g.drawLine(FX+(sx-1)*PolS,FY+(sy-1)*PolS,FX+(sx-1)*PolS+SelW,FY+(sy-1)*PolS);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy-1)*PolS,FX+(sx-1)*PolS,FY+(sy-1)*PolS+SelW);
				g.drawLine(FX+(sx+1)*PolS-1-SelW,FY+(sy-1)*PolS,FX+(sx+1)*PolS-1,FY+(sy-1)*PolS);
				g.drawLine(FX+(sx+1)*PolS-1,FY+(sy-1)*PolS,FX+(sx+1)*PolS-1,FY+(sy-1)*PolS+SelW);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy+1)*PolS-1,FX+(sx-1)*PolS+SelW,FY+(sy+1)*PolS-1);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy+1)*PolS-1-SelW,FX+(sx-1)*PolS,FY+(sy+1)*PolS-1);
				g.drawLine(FX+(sx+1)*PolS-1-SelW,FY+(sy+1)*PolS-1,FX+(sx+1)*PolS-1,FY+(sy+1)*PolS-1);
				g.drawLine(FX+(sx+1)*PolS-1,FY+(sy+1)*PolS-1-SelW,FX+(sx+1)*PolS-1,FY+(sy+1)*PolS-1);
			
	// Duzy kursor
				if (Special==40 && Owner[x][y]==1 && Owner[x+1][y]==1 && Owner[x][y+1]==1 && Owner[x+1][y+1]==1)
				{
					LoadImage("/icons/animals.png");
					g.drawImage(Img,FX+(sx-1)*PolS+13,FY+(sy-1)*PolS+13,20);
				}
			}
			else
			{
				g.drawLine(FX+(sx-1)*PolS,FY+(sy-1)*PolS,FX+(sx-1)*PolS+SelW,FY+(sy-1)*PolS);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy-1)*PolS,FX+(sx-1)*PolS,FY+(sy-1)*PolS+SelW);
				g.drawLine(FX+(sx)*PolS-1-SelW,FY+(sy-1)*PolS,FX+(sx)*PolS-1,FY+(sy-1)*PolS);
				g.drawLine(FX+(sx)*PolS-1,FY+(sy-1)*PolS,FX+(sx)*PolS-1,FY+(sy-1)*PolS+SelW);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy)*PolS-1,FX+(sx-1)*PolS+SelW,FY+(sy)*PolS-1);
				g.drawLine(FX+(sx-1)*PolS,FY+(sy)*PolS-1-SelW,FX+(sx-1)*PolS,FY+(sy)*PolS-1);
				g.drawLine(FX+(sx)*PolS-1-SelW,FY+(sy)*PolS-1,FX+(sx)*PolS-1,FY+(sy)*PolS-1);
				g.drawLine(FX+(sx)*PolS-1,FY+(sy)*PolS-1-SelW,FX+(sx)*PolS-1,FY+(sy)*PolS-1);
			}
		
	// Gory kursor
			if (Special==1 && Owner[x][y]==1)		// Bulldozer
			{
				LoadImage("/icons/bulldozer.png");
				g.drawImage(Img,FX+(sx-1)*PolS+2,FY+(sy-1)*PolS+2,20);
			}
			else if (Special==2 && Owner[x][y]==1)		// Place Droga
			{
				LoadImage("/icons/asphalt.png");
				g.drawImage(Img,FX+(sx-1)*PolS+2,FY+(sy-1)*PolS+2,20);
			}
			else if (Special==9 && Owner[x][y]==2)		// Flaga, tylko obszar nieczyj
			{
				LoadImage("/icons/flag.png");
				g.drawImage(Img,FX+(sx-1)*PolS+2,FY+(sy-1)*PolS+2,20);
			}
			else if ((Special==41 || Special==42 || Special==43 || Special==44) && Owner[x][y]==1)				// Place Drzewa
			{
				LoadImage("/icons/tree.png");
				g.drawImage(Img,FX+(sx-1)*PolS+2,FY+(sy-1)*PolS+2,20);
			}
			else if ((Special==61 || Special==62 || Special==63 || Special==64 || Special==65) && Owner[x][y]==1)				// Place Stragan
			{
				LoadImage("/icons/stall.png");
				g.drawImage(Img,FX+(sx-1)*PolS+2,FY+(sy-1)*PolS+2,20);
			}
			else if (Special==45 && Owner[x][y]==1)		// Place Ławka
			{
				LoadImage("/bnu.png");
				g.drawImage(Img,FX+(sx-1)*PolS+4,FY+(sy-1)*PolS+8,20);
			}
		}
	}
}
