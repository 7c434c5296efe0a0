package obvelor;

import javax.microedition.lcdui.Graphics;

public class func {
  MyCanvas cnv;
  maps  map;
  boolean PauseMenu =false;
  boolean FirstDraw=true;
  boolean FirstWindow=true;
  boolean DirectAllowed=false;
  boolean GamePaused=true;
  boolean TimerOff=false;
  boolean MapOn=false;
  boolean AnimalsMenu=false;
  boolean CostMenu = false;
  boolean BuyMenu = false;
  boolean ConditionsOK = false;
  int PauseID=0;
  int LKey=0;
  int PauseSel=1;
    int rw,rh;
    int FX,FY;
    
       int MovNow=0;
    int InsMoney=0;
    int InsVisitors=0;
    int InsPopularity=0;
    boolean ZooOpened=true;
  public void DrawPauseMenu(Graphics g)
  {
    int x=0;

    // The window is inset 10 pixels inside the FX/FY margins, and the fill is inset another 5 at
    // the sides so the frame stays visible.
    DrawWindow(g,FX+10,FY+10,(rw-2*FX)-20,(rh-2*FY)-20);
    g.setColor(240, 220, 180);
    g.fillRect(FX+15,FY+10,(rw-2*FX)-30,(rh-2*FY)-25);
    
    if(PauseID==0)
    {
      // CHOOSE MENU
      g.setColor(200, 160, 130);
      // PauseSel runs 1 to 4 and selects one 15-pixel row, so row k is drawn at the base plus
      // 15*(k-1), matching the four labels below.
      g.fillRect(FX+15,(rw-2*FY-60)/2+15*(PauseSel-1),(rw-2*FX)-30,15);
      
      g.setColor(0,0,0);
      g.drawString("PLAY",rw/2,(rw-2*FY-60)/2+0,Graphics.TOP|Graphics.HCENTER);
      g.drawString("INSTRUCTIONS",rw/2,(rw-2*FY-60)/2+15,Graphics.TOP|Graphics.HCENTER);
      g.drawString("SAVE",rw/2,(rw-2*FY-60)/2+30,Graphics.TOP|Graphics.HCENTER);
      g.drawString("QUIT",rw/2,(rw-2*FY-60)/2+45,Graphics.TOP|Graphics.HCENTER);
    }

        else if(ConditionsOK)
    {
        // LEVEL COMPLETED
        g.setColor(200, 160, 130);
        g.fillRect(FX+15,rw-FY-10-20,(rw-2*FX)-30,15);
        g.setColor(0,0,0);
        g.drawString("You have",rw/2,(rw-2*FY-60)/2-15,Graphics.TOP|Graphics.HCENTER);
        g.drawString("successfully",rw/2,(rw-2*FY-60)/2+0,Graphics.TOP|Graphics.HCENTER);
        g.drawString("completed",rw/2,(rw-2*FY-60)/2+15,Graphics.TOP|Graphics.HCENTER);
        g.drawString("this level",rw/2,(rw-2*FY-60)/2+30,Graphics.TOP|Graphics.HCENTER);
        g.drawString("BACK",rw/2,rw-FY-10-20,Graphics.TOP|Graphics.HCENTER);
    }
        else
    {
        // INSTRUCTIONS
        g.setColor(200, 160, 130);
        g.fillRect(FX+15,rw-FY-10-20,(rw-2*FX)-30,15);
      g.setColor(0,0,0);
      g.drawString("Have :",rw/2,(rw-2*FY-60)/2-15,Graphics.TOP|Graphics.HCENTER);
      // Only goals above zero are listed, and x grows by 15 for each one, so the listed lines
      // close up with no gaps. With only money and popularity set, they land at offsets 0 and 15.
      if(InsMoney>0)
      {
          g.drawString("$ "+InsMoney,rw/2,(rw-2*FY-60)/2+x,Graphics.TOP|Graphics.HCENTER);
          x+=15;
      }
      if(InsVisitors>0)
      {
          g.drawString(""+InsVisitors+" visitors",rw/2,(rw-2*FY-60)/2+x,Graphics.TOP|Graphics.HCENTER);
          x+=15;
      }
      if(InsPopularity>0)
      {
          g.drawString(""+InsPopularity+"% popularity",rw/2,(rw-2*FY-60)/2+x,Graphics.TOP|Graphics.HCENTER);
          x+=15;
      }
      g.drawString("BACK",rw/2,rw-FY-10-20,Graphics.TOP|Graphics.HCENTER);
    }
  }
  public void DriveProgram(int key)
  {
    if(PauseMenu)
      {
	  // Cancel leaves the pause menu whatever page is shown; FirstDraw forces a full redraw of the
	  // game screen.
	  if(cnv.key_Cancel(key)) {PauseMenu=false; FirstDraw=true; }
	  if(cnv.key_Enter(key))
	    {
		// PauseID 0 is the main pause list and 2 is the instructions page. Going back from
		// instructions sets PauseSel to 2, so the highlight returns to INSTRUCTIONS.
		if(PauseID==0)
		  {
		      if(PauseSel==1) {PauseMenu=false; FirstDraw=true;}
		      else if(PauseSel==2) {PauseID=2; PauseSel=1;}
		      else if(PauseSel==3) 
		      {
			  cnv.SaveValues();
			  PauseMenu=false; 
			  FirstDraw=true;
		      }
		      else if(PauseSel==4) {PauseMenu=false; FirstDraw=true; FirstDraw=true; cnv.MenuID=100; cnv.SetNewMenu(); cnv.MenuSel=1;}
		  } // PauseID==0
                          
                else if(PauseID==2)
                {
                    // INSTRUCTIONS
                    if(PauseSel==1)
                    {
                        // BACK
                        PauseID=0;
                        PauseSel=2;
                    }
                }
	    } // Enter pressed
	  
	  // PAUSE MENU
	  if(PauseID==0)
	    {
		// Up and Down wrap around: Up from 1 goes to 4, and Down from 4 goes to 1. They are only
		// handled on the main list, where four rows exist.
		if(cnv.key_Up(key))
		  {
		      if(PauseSel>1)
			PauseSel--;
		      else
			PauseSel=4;
		  }
		if(cnv.key_Down(key))
		  {
		      if(PauseSel<4)
			PauseSel++;
		      else
			PauseSel=1;
		  }
	    }
	  
	  EnableDraw();
      } // if paused
    else
      {
       // Cancel opens the pause menu only when no overlay is open; with an overlay open it only
       // sets DirectAllowed.
       if(cnv.key_Cancel(key) &&  !(MapOn || AnimalsMenu || BuyMenu || CostMenu)) PauseMenu(); 
	  
          // CANCEL WHILE A MENU IS OPEN
	  if(cnv.key_Cancel(key) && (MapOn || AnimalsMenu || BuyMenu || CostMenu)){ DirectAllowed=true;}
	  
	  
	  // STOP MOVEMENT
	  if(cnv.key_ORight(key)) { MovNow=0; DirectAllowed=true;}
	  if(cnv.key_OLeft(key)) { MovNow=0; DirectAllowed=true;}
	  if(cnv.key_ODown(key)) { MovNow=0; DirectAllowed=true;}
	  if(cnv.key_OUp(key)) { MovNow=0; DirectAllowed=true;}
	  if(cnv.key_OEnter(key)) { DirectAllowed=true;}
	  
	  if(cnv.key_Num4(key)) { DirectAllowed=true;}
	  if(cnv.key_Num6(key)) { DirectAllowed=true;}
	  if(cnv.key_Num5(key)) { DirectAllowed=true;}
	  if(cnv.key_Num2(key)) { DirectAllowed=true;}
	  if(cnv.key_Num8(key)) { DirectAllowed=true;}

          //Show CostTable
	  if(cnv.key_Num0(key) && !(AnimalsMenu || BuyMenu || MapOn))
	    {
		// The outer test already excludes the other overlays, so this branch only toggles
		// CostMenu: the second press closes it and clears TimerOff and GamePaused.
		if(CostMenu || AnimalsMenu || BuyMenu || MapOn)
		  {
		      TimerOff=false; CostMenu = false; GamePaused=false; DirectAllowed=false; FirstDraw=true;
		  }
		else
		  {
		      FirstWindow=true; TimerOff=true; CostMenu=true; DirectAllowed=false;
		  }
		EnableDraw();
	    }
	  
	  // VIEW MAP
	  if(cnv.key_NumH(key) && !(AnimalsMenu || BuyMenu || CostMenu))
	    {
		// As with the cost table, this toggles MapOn only when the other overlays are closed.
		if(MapOn || AnimalsMenu || BuyMenu || CostMenu)
		  {
		      TimerOff=false; MapOn = false; GamePaused=false; DirectAllowed=false; FirstDraw=true;
		  }
		else
		  {
		      FirstWindow=true; TimerOff=true; MapOn=true; DirectAllowed=false;
		  }
		EnableDraw();
	    }
          
          // CLOSE/OPEN ZOO
	  if(cnv.key_NumX(key) && !GamePaused)
	    {
		ZooOpened=!ZooOpened;
		FirstDraw=true;
		EnableDraw();
	    }

	  // The last key is recorded only outside the pause menu.
	  LKey=key;
      }
  }
  public void PrepaireNewGame(int CurrentLevel)
  {
      map.NewGame(CurrentLevel);
  }
}
