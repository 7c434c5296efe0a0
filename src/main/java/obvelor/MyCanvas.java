/*
 * Runs the game's screen: a logo splash, a main menu, phone and map selection screens, a scrolling
 * about page, and the game screen, which it hands to a func object. A single integer state,
 * MenuID, picks what paint draws and how keyPressed reacts: 0 is the logo, 100 the main menu, 2
 * options, 3 about, 4 map selection and 1 the game. The run loop counts down the logo, applies
 * scrolling, and calls repaint only while ReDrawAllowed or fnc.DirectAllowed is set. Key events
 * set those flags, and paint clears ReDrawAllowed again. Raw key codes are matched through
 * two-column lookup tables chosen by keybID, so every key test goes through the key_ helpers.
 */
package obvelor;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyCanvas
extends Canvas
implements Runnable
{
	/**
	 * Set to true to end the run loop after its current pass.
	 */
	public boolean stop=false;
	/**
	 * Screen size as read once the canvas is switched to full screen mode.
	 */
	int rw,rh;
	MainCl mid;
	Databaze databaze;
	func fnc;
	maps map;
	/**
	 * The key tables are filled before the constructor returns, so no key event can be matched
	 * against empty arrays.
	 */
	public MyCanvas(MainCl m)
	{
		setFullScreenMode(true);
		// get real resolution
		rw=getWidth();
		rh=getHeight();
		//initialization
		fnc=new func(this);
		databaze=new Databaze(this);
		fnc.Owner[1][1]=0;
		fnc.Teren[1][1]=0;
		try
		{
			// On IOException the catch below swallows the error, and any image not yet loaded
			// keeps its previous value.
			obrazek=Image.createImage("/obvelor/vsi0.dat");
			ImgCOK=Image.createImage("/obvelor/vsi1.dat");
			ImgCCANCEL=Image.createImage("/obvelor/vsi2.dat");
			ImgCBACK=Image.createImage("/obvelor/vsi3.dat");
			ImgCBACK2=Image.createImage("/obvelor/vsi4.dat");
		}catch(IOException e){};
		mid=m;
		DefinePhoneKeyboards();
		SetKeyboard();
	}
	public void SetKeyboard()
	{
		// Column 1 of each key table is used when SIEMENS is true and column 2 otherwise; index 0
		// is never filled.
		if (SIEMENS) keybID=1;
		else keybID=2;
	}
	public void SaveValues()
	{
		databaze.Nastaveni();
	}
	public void LoadObrazek(String obrn)
	{
		// Compares references, not contents, so repeated calls with the same string literal load
		// the image only once.
		if (obrnow!=obrn)
		{
			try{obrazek=Image.createImage(obrn);}catch(IOException e){};
			obrnow=obrn;
}}
	public void DefinePhoneKeyboards()
	{
 key_OK[1]=-1; key_CA[1]=-4; key_UP[1]=-59; key_DO[1]=-60; key_LE[1]=-61; key_RI[1]=-62; key_EN[1]=-26; key_ES[1]=-12; key_N5[1]=53; 
 key_OK[2]=-6; key_CA[2]=-7; key_UP[2]=-1; key_DO[2]=-2; key_LE[2]=-3; key_RI[2]=-4; key_EN[2]=-5; key_ES[2]=-11; key_N5[2]=53;
	key_N2[1]=50; key_N4[1]=52; key_N6[1]=54; key_N8[1]=56;
	key_N2[2]=50; key_N4[2]=52; key_N6[2]=54; key_N8[2]=56;
	key_N0[1]=48; key_NH[1]=42; key_NX[1]=35;
	key_N0[2]=48; key_NH[2]=42; key_NX[2]=35;
	}
	/**
	 * Each key table holds one code per keyboard, indexed by keybID; the arrays have three slots,
	 * but only 1 and 2 are used.
	 */
	int[] key_OK=new int[3];
	int[] key_CA=new int[3];
	int[] key_UP=new int[3];
	int[] key_DO=new int[3];
	int[] key_LE=new int[3];
	int[] key_RI=new int[3];
	int[] key_EN=new int[3];
	int[] key_ES=new int[3];
	int[] key_N2=new int[3];	
	int[] key_N4=new int[3];
	int[] key_N5=new int[3];
	int[] key_N6=new int[3];
	int[] key_N8=new int[3];
	int[] key_N0=new int[3];
	int[] key_NH=new int[3];
	int[] key_NX=new int[3];
	int keybID=1;
	Image obrazek;
	Image ImgCOK;
	Image ImgCCANCEL;
	Image ImgCBACK;
	Image ImgCBACK2;
	/**
	 * Path of the image currently held in obrazek, so LoadObrazek can skip reloading it.
	 */
	String obrnow="";
	/**
	 * Counts run-loop passes up to LogoCasMax; each pass sleeps 5 ms, so 600 passes keep the logo
	 * up for at least 3 seconds.
	 */
	int LogoCas=0;
	int LogoCasMax=600;
	/**
	 * The last pressed key, cleared on release, so auto-repeat of a held key is ignored.
	 */
	int LastKey=0;
	boolean Stisk=false;
	boolean ReDrawAllowed=true;
	// menu variables
	int MenuID=0;
	int MenuSel=1;
	int ScrollMax=0;
	int ScrollY=0;
	/**
	 * Scroll direction for the about page: 1 moves down, 2 moves up and 0 stops.
	 */
	int Posouvat=0;
	int MenuNumMax=10;
	int MenuNum=4;
	String MenuName[]=new String[MenuNumMax];
	int arroww=40;
	int LogoW=96;
	int LogoH=42;
	int MenumY=34;
	// global colors
	int BgR=16;
	int BgG=49;
	int BgB=107;
	// --- globalni nastaveni -----------------------
	boolean SIEMENS=true;
	public void SetNewMenu()
	{
		if (MenuID==100) // main menu
		{
			fnc.ConditionsOK=false;
			// SetNewMenu resets MenuSel to 1 here, so callers that want another item selected must
			// assign MenuSel after this call.
			MenuNum=5;
			MenuSel=1;
			MenuName[0]="START GAME";
			MenuName[1]="LOAD GAME";
			MenuName[2]="OPTIONS";
			MenuName[3]="ABOUT";
			MenuName[4]="EXIT";
		}
		else if (MenuID==2) // options
		{
			MenuNum=2;
			// The preselected entry mirrors the current phone setting: 1 for SIEMENS, 2 for NOKIA.
			if (SIEMENS) MenuSel=1;
			else MenuSel=2;
			MenuName[0]="SIEMENS";
			MenuName[1]="NOKIA";
		}
		else if (MenuID==4) // select to play screen
		{
			// Only the first YourLevel maps can be reached, because ChangeMenuSelection wraps at
			// MenuNum.
			MenuSel=1;MenuNum=fnc.YourLevel;
			MenuName[0]="1:DEEP LAKE";
			MenuName[1]="2:GREEN GARDENS";
			MenuName[2]="3:LARGE ISLANDS";
			MenuName[3]="4:FOREST FRONTIER";
			MenuName[4]="5:SMALL RIVERS";
			MenuName[5]="6:BOTANY GARDENS";
			MenuName[6]="7:SMALL ISLANDS";
			MenuName[7]="8:SIX FLAGS ZOO";
			MenuName[8]="9:HUGE RIVER";
			MenuName[9]="10:MILLENIUM ZOO";
		}
	}
	public void ClearScreen(Graphics g)
	{
		g.setColor(BgR,BgG,BgB);
		g.fillRect(0,0,rw,rh);
	}
	public void DrawLogo(Graphics g)
	{
		ClearScreen(g);
		// Anchor 20 is TOP|LEFT; the drawString calls use 17, which is TOP|HCENTER.
		g.drawImage(obrazek,0,0,20);
	}
	public void DrawMenuArrows(Graphics g)
	{
		// Draws two small triangles pointing outward, 3 px tall at the tip and 7 px at the base;
		// for example, with rw=128 the left tip sits at x=21 and the right tip at x=107.
		g.drawLine(rw/2-arroww,rh-MenumY+3,rw/2-arroww,rh-MenumY+9);
		g.drawLine(rw/2-arroww-1,rh-MenumY+4,rw/2-arroww-1,rh-MenumY+8);
		g.drawLine(rw/2-arroww-2,rh-MenumY+5,rw/2-arroww-2,rh-MenumY+7);
		g.drawLine(rw/2-arroww-3,rh-MenumY+6,rw/2-arroww-3,rh-MenumY+6);
		g.drawLine(rw/2+arroww,rh-MenumY+3,rw/2+arroww,rh-MenumY+9);
		g.drawLine(rw/2+arroww+1,rh-MenumY+4,rw/2+arroww+1,rh-MenumY+8);
		g.drawLine(rw/2+arroww+2,rh-MenumY+5,rw/2+arroww+2,rh-MenumY+7);
		g.drawLine(rw/2+arroww+3,rh-MenumY+6,rw/2+arroww+3,rh-MenumY+6);
	}
	public void DrawMenuArrows2(Graphics g)
	{
		// Moves both arrows 17 px further out to leave room for the longer map names.
		int oo=17;
		g.drawLine(rw/2-arroww-oo,rh-MenumY+3,rw/2-arroww-oo,rh-MenumY+9);
		g.drawLine(rw/2-arroww-1-oo,rh-MenumY+4,rw/2-arroww-1-oo,rh-MenumY+8);
		g.drawLine(rw/2-arroww-2-oo,rh-MenumY+5,rw/2-arroww-2-oo,rh-MenumY+7);
		g.drawLine(rw/2-arroww-3-oo,rh-MenumY+6,rw/2-arroww-3-oo,rh-MenumY+6);
		g.drawLine(rw/2+arroww+oo,rh-MenumY+3,rw/2+arroww+oo,rh-MenumY+9);
		g.drawLine(rw/2+arroww+1+oo,rh-MenumY+4,rw/2+arroww+1+oo,rh-MenumY+8);
		g.drawLine(rw/2+arroww+2+oo,rh-MenumY+5,rw/2+arroww+2+oo,rh-MenumY+7);
		g.drawLine(rw/2+arroww+3+oo,rh-MenumY+6,rw/2+arroww+3+oo,rh-MenumY+6);
	}
	public void WindowAbout(Graphics g)
	{
		ClearScreen(g);
		g.drawImage(ImgCBACK,rw-18,rh-14,20);
		g.setColor(245,190,170);
		g.drawString("ZOO ENTERPRISE",rw/2,6-ScrollY,17);
		g.setColor(255,255,255);
		g.drawString("VERSION 1.00",rw/2,21-ScrollY,17);
		g.drawString("FREEWARE",rw/2,36-ScrollY,17);
		g.setColor(0,0,0);
		g.drawString("- - -",rw/2,51-ScrollY,17);
		g.setColor(245,190,170);
		g.drawString("DEVELOPED BY",rw/2,66-ScrollY,17);
		g.setColor(255,255,255);
		g.drawString("ALEX EXAMPLE",rw/2,81-ScrollY,17);
		g.setColor(0,0,0);
		g.drawString("- - -",rw/2,96-ScrollY,17);
		g.setColor(245,190,170);
		g.drawString("ALL RIGHTS RESERVED",rw/2,111-ScrollY,17);
		g.setColor(255,255,255);
		g.drawString("BY EXAMPLESOFT",rw/2,126-ScrollY,17);
		// maximum scrollovani
		ScrollMax=176;
	}
	public void WindowOptions(Graphics g)
	{
		MenumY=34;
		ClearScreen(g);
		g.drawImage(ImgCOK,2,rh-14,20);
		g.drawImage(ImgCBACK,rw-18,rh-14,20);
		g.setColor(245,190,170);
		g.drawString("SELECT YOUR PHONE",rw/2,21,17);
		g.setColor(255,255,255);
		g.drawString(MenuName[MenuSel-1],rw/2,rh-MenumY,17);
		DrawMenuArrows(g);
	}
	public void WindowNewGame(Graphics g)
	{
		MenumY=34;
		ClearScreen(g);
		g.drawImage(ImgCOK,2,rh-14,20);
		g.drawImage(ImgCBACK,rw-18,rh-14,20);
		g.setColor(245,190,170);
		g.drawString("SELECT MAP",rw/2,21,17);
		g.setColor(255,255,255);
		g.drawString(MenuName[MenuSel-1],rw/2,rh-MenumY,17);
		DrawMenuArrows2(g);
	}
	public void WindowMainMenu(Graphics g)
	{
		MenumY=34;
		ClearScreen(g);
		// Replaces the logo image in obrazek with the title image the first time the main menu is
		// drawn.
		LoadObrazek("/title.png");
		g.drawImage(obrazek,0,0,20);
		g.drawImage(ImgCOK,2,rh-14,20);
		g.drawImage(ImgCCANCEL,rw-18,rh-14,20);
		g.setColor(255,255,255);
		g.drawString(MenuName[MenuSel-1],rw/2,rh-MenumY,17);
		DrawMenuArrows(g);
	}
	public void Scrolling()
	{
		if (Posouvat==1)
		{
			// Moves 2 px per loop pass; with rh=160 the limit is 16, so ScrollY goes 0, 2, … 16,
			// and a screen at least 176 px tall never scrolls.
			if (ScrollY<ScrollMax-rh) ScrollY+=2;
			ReDrawAllowed=true;
		}
		else if (Posouvat==2)
		{
			if (ScrollY>0) ScrollY-=2;
			ReDrawAllowed=true;
	}}
	public void DrawingWin(Graphics g)
	{
		// menus
		if (MenuID==100) WindowMainMenu(g);
		else if (MenuID==2) WindowOptions(g);
		else if (MenuID==3) WindowAbout(g);
		else if (MenuID==4) WindowNewGame(g);
	}
	public void paint(Graphics g)
	{
		// windows
		if (MenuID==0)
		{
			// Cleared before drawing, so run repaints again only after a key event or scrolling
			// sets the flag.
			ReDrawAllowed=false;
			DrawLogo(g);
		}
		else if (MenuID>1)
		{
			ReDrawAllowed=false;
			DrawingWin(g);
		}
		// program
		else if (MenuID==1)
		{
			ReDrawAllowed=false;
			fnc.DrawingProgram(g);
		}
	}
	public void run()
	{	
		while (!stop)
		{
			// LogoCas stops at LogoCasMax, so the counter cannot overflow during a long session.
			if (LogoCas<LogoCasMax)
			{
				LogoCas++;
			}
			if (MenuID==0)
			{
				if (LogoCas>=LogoCasMax)
				{
					// zmena na hlavni menu
					MenuID=100;
					ReDrawAllowed=true;
					SetNewMenu();
			}}
			// scrolling
			Scrolling();
			// vykreslime
			if (ReDrawAllowed || fnc.DirectAllowed)	repaint();
			try
			{Thread.sleep(5);}
			catch(InterruptedException e)
			{}
		}
	}
	public void CloseProgram()
	{
		mid.destroyApp(false);
		mid.notifyDestroyed();
	}
	/**
	 * Left and right wrap around; for example, with MenuNum 5, Left on item 1 selects item 5.
	 */
	public void ChangeMenuSelection(int ik)
	{
		if (key_Left(ik))
		{
			if (MenuSel>1) MenuSel--;
			else MenuSel=MenuNum;
		}
		if (key_Right(ik))
		{
			if (MenuSel<MenuNum) MenuSel++;
			else MenuSel=1;
	}}
	public boolean key_Enter(int ik)
	{
		// Enter also accepts the 5 key, while the key_O helpers match only the dedicated
		// navigation key.
		if (ik==key_OK[keybID] || ik==key_EN[keybID] || ik==key_N5[keybID]) return true;
		return false;
	}
	public boolean key_OEnter(int ik)
	{
		if (ik==key_EN[keybID]) return true;
		return false;
	}
	public boolean key_Cancel(int ik)
	{
		if (ik==key_ES[keybID] || ik==key_CA[keybID]) return true;
		return false;
	}
	public boolean key_Left(int ik)
	{
		if (ik==key_LE[keybID] || ik==key_N4[keybID]) return true;
		return false;
	}
	public boolean key_Right(int ik)
	{
		if (ik==key_RI[keybID] || ik==key_N6[keybID]) return true;
		return false;
	}
	public boolean key_Up(int ik)
	{
		if (ik==key_UP[keybID] || ik==key_N2[keybID]) return true;
		return false;
	}
	public boolean key_Down(int ik)
	{
		if (ik==key_DO[keybID] || ik==key_N8[keybID]) return true;
		return false;
	}
	public boolean key_OLeft(int ik)
	{
		if (ik==key_LE[keybID]) return true;
		return false;
	}
	public boolean key_ORight(int ik)
	{
		if (ik==key_RI[keybID]) return true;
		return false;
	}
	public boolean key_OUp(int ik)
	{
		if (ik==key_UP[keybID]) return true;
		return false;
	}
	public boolean key_ODown(int ik)
	{
		if (ik==key_DO[keybID]) return true;
		return false;
	}
	public boolean key_Num4(int ik)
	{
		if (ik==key_N4[keybID]) return true;
		return false;
	}
	public boolean key_Num6(int ik)
	{
		if (ik==key_N6[keybID]) return true;
		return false;
	}
	public boolean key_Num2(int ik)
	{
		if (ik==key_N2[keybID]) return true;
		return false;
	}
	public boolean key_Num8(int ik)
	{
		if (ik==key_N8[keybID]) return true;
		return false;
	}
	public boolean key_Num5(int ik)
	{
		if (ik==key_N5[keybID]) return true;
		return false;
	}
	public boolean key_Num0(int ik)
	{
		if (ik==key_N0[keybID]) return true;
		return false;
	}
	public boolean key_NumH(int ik)
	{
		if (ik==key_NH[keybID]) return true;
		return false;
	}
	public boolean key_NumX(int ik)
	{
		if (ik==key_NX[keybID]) return true;
		return false;
	}
	// klavesnice ------------------------
	protected void keyPressed(int kk){
		if (kk!=LastKey)
		{
			LastKey=kk;
		// windows
		if (MenuID==0)
		{
			// enter
			if (key_Enter(kk))
			{
				// prepneme na hlavni menu
				MenuID=100;
				ReDrawAllowed=true;
				SetNewMenu();
		}}
		// 100 - main menu
		else if (MenuID==100)
		{
			// escape
			if (key_Cancel(kk)) CloseProgram();
			// change current selection
			ChangeMenuSelection(kk);
			// enter
			if (key_Enter(kk))
			{
				// new game menu
				if (MenuSel==1)
				{
					MenuID=4;
					ScrollY=0;
					SetNewMenu();
				}
				// nacti hru
				else if (MenuSel==2)
				{
					// Builds a fresh Databaze and goes straight into the game state without
					// calling PrepaireNewGame.
					databaze=new Databaze(this);
					MenuID=1;
				}
				// nastaveni
				else if (MenuSel==3)
				{
					MenuID=2;
					ScrollY=0;
					SetNewMenu();
				}
				// about
				else if (MenuSel==4)
				{
					MenuID=3;
					// MenuName is not reset here, so it still holds the main menu labels when
					// About returns with MenuSel=4.
					ScrollY=0;
				}
				// exit
				else if (MenuSel==5)
				{
					CloseProgram();
			}}
			ReDrawAllowed=true;
		}
		// 1 - program
		else if (MenuID==1)
		{
			fnc.DriveProgram(kk);
			ReDrawAllowed=true;
		}
		// 2 - menu O nastaveni
		else if (MenuID==2)
		{
			// escape
			if (key_Cancel(kk))
			{
				MenuID=100;
				SetNewMenu();
				// Highlights OPTIONS again after returning; this must come after SetNewMenu, which
				// sets MenuSel to 1.
				MenuSel=3;
			}
			// menu selection
			ChangeMenuSelection(kk);
			if (key_Enter(kk))
			{
				if (MenuSel==1) SIEMENS=true;
				else SIEMENS=false;
				// Switches keybID at once, so the very next key is matched against the new table.
				SetKeyboard();
				// navrat do hlavniho menu
				MenuID=100;
				SetNewMenu();
				MenuSel=3;
			}
			ReDrawAllowed=true;
		}
		// 3 - about
		else if (MenuID==3)
		{
			// exit
			if (key_Cancel(kk))
			{
				MenuID=100;
				MenuSel=4;
			}
			// scrollovani nahoru
			if (key_Up(kk))
			{
				// Only sets the direction; the run loop performs the actual scrolling until the
				// key is released.
				Posouvat=2;
			}
			else if (key_Down(kk))
			{
				Posouvat=1;
			}
			ReDrawAllowed=true;
		}
		// 4 - vyber mapy
		else if (MenuID==4)
		{
			// escape
			if (key_Cancel(kk))
			{
				MenuID=100;
				SetNewMenu();
				MenuSel=1;
			}
			// menu selection
			ChangeMenuSelection(kk);
			if (key_Enter(kk))
			{
				// Passes the 1-based map number chosen in the list.
				fnc.PrepaireNewGame(MenuSel);
				MenuID=1;
			}
			ReDrawAllowed=true;
		}
	}}
	protected void keyReleased(int kk)
	{
		LastKey=0;
		// Stops about-page scrolling and forced game repaints as soon as any key is released.
		Posouvat=0;
		fnc.DirectAllowed=false;
	}
}
