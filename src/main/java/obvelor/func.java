/*
 * Runs a tile-based zoo game on one shared object: the terrain and ownership grids, the visitor
 * arrays, money, food stocks, prices and menu flags are all fields that every method reads and
 * writes. DriveProgram takes each key press, stores it in LKey and sets DirectAllowed or a mode
 * flag. DrawingProgram runs once per frame and picks one of: the pause screen, the level-complete
 * check, a full repaint, the loading bar, or play. In play it draws any open window, lets
 * DirectProgram act on LKey, then moves visitors, runs the HUD and admission cycle and feeds
 * animals. Drawing is incremental: DrawAtFirst paints everything and clears FirstDraw, later steps
 * repaint single cells through DrawArea, and setting FirstDraw true is how any step asks for a
 * full repaint. Map edits go through MakeOperation, which charges Money and keeps the food totals
 * and attraction counters in step with the cells it changes.
 */
package obvelor;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game state and per-frame logic. Menu and mode flags are plain booleans; DirectProgram and
 * DrawingProgram give them priority by the order of their if/else chains.
 * Map, HUD and cursor drawing for the board; map cells are 1-based (1..MapX, 1..MapY), so Teren
 * and Owner carry a one-cell margin on every side.
 */
public class func 
{
	/**
	 * Canvas this game draws on. It supplies the screen size rw and rh, the key tests applied to
	 * LKey, the ReDrawAllowed flag set by EnableDraw and DisableDraw, and the save and top-menu
	 * hooks used from the pause screen.
	 */
	MyCanvas cnv;
	/**
	 * Created in the constructor with this object; PrepaireNewGame hands level setup to its
	 * NewGame method.
	 */
	maps map;
	Databaze databaze; 
    /**
     * LoadImage keeps the most recently loaded image here, and ImgPath names it. Any draw of Img
     * must therefore follow its own LoadImage call, because every later LoadImage with another
     * path replaces the picture.
     */
    Image Img;			//nacitanie grafik
	// IGrL,IGrR,IGrU,IGrD: Trawa z zacieniona krawedzia; IWb*: Cienie na boarach od mostow; IBn*: Granice walkowe;
	// IFnV,IFnH: Granice areali; IMMeat,IMVeget,IMCorn: Ikony produktow
	Image IGrass,IGrL,IGrR,IGrU,IGrD,IPath,IWater,IWbL,IWbR,IWbU,IWbD,IWbV,IWbH,ITree1,ITree2,ITree3,IFlowers,IBnL,IBnR,IBnU,IBnD,IFnV,IFnH,
		IGateHO,IGateHC,IGateVO,IGateVC,IStallWC,IStallBA,IStallIN,IStallFO,IStallDR,IMMeat,IMVeget,IMCorn,IDeadW,IDeadG,
		IMan0,IMan1,IMan2,IMan3,IMan4,IMan5,IMan6,IMan7,IMan8,IMan9; 
	/**
	 * Maximum number of animals in the system; image count for IA. The per-animal tables use AnimTypes+1 so they can be indexed from 1.
	 */
	int AnimTypes=48;
	/**
	 * Animal sprites indexed by type minus one: type t is stored in Teren as 30+t and drawn from
	 * IA[t-1]. The constructor's load order therefore fixes which picture belongs to which type.
	 */
	Image[] IA=new Image[AnimTypes];
	// PauseMenu: zmienna pauzy, wywoywanie okna; FirstDraw: 1 draw (krotki), potrzebne do poczatkowego DrawBoard
	// i DrawAllAreas, reszta Refreshow; FirstWindow: 1 draw (okno); DirectAllowed: bezpieczna zmienna do informacji;
	// GamePaused: czy zatrzymana gra; TimerOff: czy wyczono timer - RESCUE; MapOn: czy wczono tryb mapy;
	// AnimalsMenu: czy wczono tryb zarzdzania; CostMenu: czy wczono tryb kosztw; BuyMenu: czy wczono tryb sklepu;
	// ReDrawWindowAllowed: pozwolenie na narysowanie okna; BigSelect: zaznaczenie duego kwadratu
	boolean PauseMenu=false,FirstDraw=true,FirstWindow=true,DirectAllowed=false,GamePaused=true,TimerOff=false,MapOn=false,AnimalsMenu=false,CostMenu=false,BuyMenu=false,ReDrawWindowAllowed=false,
	BigSelect=false,ConditionsOK=false;

	/**
	 * Shared loop counter used by the constructor's loops. YourLevel rises by one when the goals
	 * of the level being played are met while that level equals YourLevel, and it never goes past
	 * 10.
	 */
	int i,YourLevel=1; // w systemie LEVELI
	/**
	 * Source for Rand, through which every random choice in this class is made.
	 */
	Random rand;
	/**
	 * Path of the image currently in Img. LoadImage compares it with the requested path by
	 * reference, so passing the same string constant again reuses Img, while an equal string built
	 * at run time loads the file again.
	 */
	String ImgPath="";
	// PathRefreshNow: czekam na odwieenie cieki; Special: special operation chosen
	// = 0 chodzenie luuuz,
	// = 9 budowa plotu,
	// = 40 spacer z cz. prost
	// = 41 "aby sie zatrzyma" - asphalt
	// = 62 wdkowanie balonika(restauracja, aula...)
	// = 63 sadzenie drzew
	// = 65 str.woda
	int PathRefreshNow=0,PathRefreshEnd=15,Special=0;
	// Obliba: liczba popularnoci; PauseID: id pauzy; LKey: zmienna steruca kl.; PauseSel: aktualne zaznaczenie; ThisLevel: con level(one)
	int MapX=50,Obliba=30,MapY=50,PolS=22,PauseID=0,LKey=0,GateX=0,GateY=0,GateSm=0,GateASm=0,PauseSel=1,BoardY=0,ThisLevel=1,Money=10000,Meat=200,Veget=200,Corn=200,RefreshNow=0,RefreshEnd=30,MenPotencial=0;	
	/**
	 * Side result of IsAttraction: the Teren code of the anchor cell of the last attraction it
	 * found. SetManProperties reads it right after IsAttractionNear, so no other IsAttraction call
	 * may come between those two.
	 */
	short SeeType=0;
	/**
	 * Grid arrays have one extra cell on each side of MapX by MapY, which allows neighbour lookups
	 * at indices 0 and MapX+1 without going out of bounds.
	 * Teren: what is on the map; Owner: who owns the tile, informacja czy naleny przez gracza (1), gocia (2).
	 */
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
	short[][] Teren=new short[MapX+2][MapY+2],Owner=new short[MapX+2][MapY+2];
	/**
	 * Capacity of the visitor arrays. PathNum sets the starting visitor count in the constructor.
	 */
	int MenMax=300,PathNum=0;    //Maximalny pocet ludi
	/**
	 * Visitors occupy slots 1..Men of the Man arrays; slot 0 is never used. EnterNewMan grows Men
	 * by one at a time, and DeleteVisitor shrinks it by shifting the later slots down.
	 */
	int Men=2;//aktivna velkost pola ludi, liczba dorosych ludzi w ZOO
	/**
	 * Man arrays are sized MenMax+1 so that indices 1..MenMax are usable.
	 * Visitor slots are indexed up to MenMax, so DeleteVisitor can read index i+1 while shifting.
	 */
	int[] ManX=new int[MenMax+1],ManY=new int[MenMax+1],ManXX=new int[MenMax+1],ManYY=new int[MenMax+1];
	/**
	 * Per-visitor movement state. ManX and ManY are the map cell; ManXX and ManYY are the pixel
	 * offset inside it, about -11..11 around the cell middle. ManSm is the heading (1 right, 2
	 * left, 3 down, 4 up), and ManMP is the offset on that axis where the next turn is chosen.
	 * ManTyp is the sprite 1..10, ManSpN the counter that makes each visitor step every second
	 * frame, and ManObl the scenery score of the last cell entered.
	 */
	short[] ManSm=new short[MenMax+1],ManTyp=new short[MenMax+1],ManMP=new short[MenMax+1],ManSpN=new short[MenMax+1],ManObl=new short[MenMax+1];
	/**
	 * Per-visitor needs, roughly 0..100. A stall visit sets a need to 100 and each cell entered
	 * lowers it by one, so higher values mean a more satisfied visitor; MoveVisitors averages them
	 * into Obliba.
	 */
	int[] ManHun=new int[MenMax+1],ManThr=new int[MenMax+1],ManToi=new int[MenMax+1],ManFun=new int[MenMax+1],ManTir=new int[MenMax+1];
	/**
	 * Code of the attraction this visitor last looked at. ManSeN counts how many cells in a row it
	 * has seen that same attraction, and SetManProperties gives less fun for each repeat.
	 */
	short[] ManSee=new short[MenMax+1];
	int[] ManSeN=new int[MenMax+1];//id objektu
	// FeedTimeNow: aktualnie; FeedTimeEnd: wyznaczone; MeatMinus: podzwierzta do usunicia; VegetMinus: ponierz.; CornMinus: zboz.
	int FeedTimeNow=0,FeedTimeEnd=220,MeatMinus=0,VegetMinus=0,CornMinus=0;
	// MenuNum: liczba wszystkich; MenuSel: zaznaczenie aktualne; MenuI: 00- wrzecie, 1-5 - o.gld, 6-9 o.przys, 10-19 o.zwierzt,
	// 20-29 o.personel, 30-39 o.fundusze, 40-45 o.ustawienia, 49-...
	// zaznaczanie
	// BuyMNum: liczba wszystkich wsk.; BuyMSel: wsk.wybrany; AnimMNum: lista zwierzt; AnimMSel: zwierzt. aktualnie wybrane
	int MenuNumMax=20,MenuNum=0,MenuSel=0,MenuI=0,BuyMNum=3,BuyMSel=1,AnimMenuNumMax=25,AnimMNum=0,AnimMSel=0,AttractionTypes=0,AttractionNum=0,EnterX=0,EnterY=0;
	short EnterSm=0;
	/**
	 * Icon paths for the bottom menu and for the animal window, both used from index 1. MakeMenu
	 * and DrawAnimalsMenuWindow fill them, and the drawing code loads them by index through
	 * LoadImage.
	 */
	String[] MenuImg=new String[MenuNumMax+1],AnimMImg=new String[AnimMenuNumMax+1];
	/**
	 * Names are stored by position in the current animal list (1..AnimMNum), not by animal type,
	 * so this array is rewritten whenever a category window opens.
	 */
	String[] AnimName=new String[AnimTypes+1];
	/**
	 * AnimFood is indexed 1..AnimTypes, matching terrain codes 31..78 minus 30; slot 0 is unused. The tens digit
	 * picks the food and the units digit is the amount, so 7 means 7 meat and 14 means 4 vegetables.
	 * Values of 10 and 20 match no food range.
	 */
	int[] AnimTyp=new int[AnimMenuNumMax+1],AnimCost=new int[AnimTypes+1],AnimFood=new int[AnimTypes+1];
	/*AnimFoo[k]{10-grass, 11-vegetab,  12-corn, 13-meat, 2-fish, 3-insects, 21-leaf,  1-nectar}   k=1..48
	0=nic
	*/
	// OsaX, OsaY: co aktualnie pokazuje mi.mapa; SelX, SelY: zaznaczenie
	int rw,rh,FX,FY,tmpx,tmpy,OsaX=0,OsaY=0,SelX=1,SelY=1,SelW=3,MMapP=1; //MMapP: dis mapa xy pixel
	/**
	 * MovEnd is derived from MovWait when the object is created. Changing MovWait later does not
	 * update it.
	 */
	// MovWait: wartoc opoznienia; MovNow: czekanie do kolejnego ruchu; DisX: wskotno wartoci OsaX; DisY: wysokoc OsaY
	int MovWait=30,MovNow=0,MovEnd=MovWait+3,DisX,DisY;
	// Loading: LoadEnd+? - naturalne; LoadEnd: 12, najczciej 0!; ReDrawCode: zmienna do przerysowywania pola mapy
	int Loading=0,LoadEnd=0,ReDrawCode=0;	
	// ---leveowe (dodatkowe)-------------------------------------------
	int FoodCost=3,DrinkCost=2,ToiletCost=1,InfoCost=3,BaloonCost=1,EnterCost=10;
	// instrukcje pl i pomoc
	int InsMoney=0,InsVisitors=0,InsPopularity=0;
	/**
	 * When false, MoveVisitor stops visitors from stepping onto the gate cell while heading
	 * GateSm, and DrawArea and DrawGate show the closed gate image. DriveProgram toggles it with
	 * the NumX key.
	 */
	boolean ZooOpened=true;
	
	/**
	 * Terrain codes stored in Teren. 98 and 99 sit outside ITS's -10..100 range only if passed
	 * through ITS, since both are under 100.
	 * Dead markers occupy the same 2x2 footprint as animals and share the 101/102/103 part codes.
	 */
    // terrain codes stored in Teren; 31.. are animal attractions,
    // 101/102/103 mark the right, lower and lower-right tiles of a 2x2 attraction
	short i_Grass=0,i_Path=1,i_Water=2,i_Bridge=3,i_Tree1=4,i_Tree2=5,i_Tree3=6,i_Flowers=7,i_PathB=8,i_Gate=9,i_StallWC=10,i_StallIN=11,i_StallBA=12,i_StallFO=13,
		i_StallDR=14,i_DeadG=98,i_DeadW=99;
	
    /**
     * Must run after the canvas knows its size, because the layout fields below are computed once
     * from cnv.rw and cnv.rh and never recomputed.
     */
    public func(MyCanvas c) 
	{
    	cnv=c;
    	// Hands this object to maps before any image or layout field is set.
    	map=new maps(this);
    	// All images load inside one try block. An IOException therefore stops at the failing file
    	// and leaves that image and every later image field null, with nothing reported.
    	try 
    	{						
			IGrass=Image.createImage("/grass.png"); 
			IGrL=Image.createImage("/grl.png"); 
			IGrR=Image.createImage("/grr.png"); 
			IGrU=Image.createImage("/gru.png"); 
			IGrD=Image.createImage("/grd.png"); 
			IPath=Image.createImage("/path.png"); 
			IWater=Image.createImage("/water.png"); 
			IWbL=Image.createImage("/wbl.png"); 
			IWbR=Image.createImage("/wbr.png"); 
			IWbU=Image.createImage("/wbu.png"); 
			IWbD=Image.createImage("/wbd.png"); 
			IWbV=Image.createImage("/wbv.png"); 
			IWbH=Image.createImage("/wbh.png"); 
			ITree1=Image.createImage("/tree1.png"); 
			ITree2=Image.createImage("/tree2.png"); 
			ITree3=Image.createImage("/tree3.png"); 
			IFlowers=Image.createImage("/flowers.png"); 
			IBnL=Image.createImage("/bnl.png"); 
			IBnR=Image.createImage("/bnr.png"); 
			IBnU=Image.createImage("/bnu.png"); 
			IBnD=Image.createImage("/bnd.png"); 
			IFnV=Image.createImage("/fnv.png"); 
			IFnH=Image.createImage("/fnh.png"); 
			IGateHO=Image.createImage("/gateho.png"); 
			IGateHC=Image.createImage("/gatehc.png"); 
			IGateVO=Image.createImage("/gatevo.png"); 
			IGateVC=Image.createImage("/gatevc.png"); 
			IMan1=Image.createImage("/man1.png"); 
			IMan2=Image.createImage("/man2.png"); 
			IMan3=Image.createImage("/man3.png"); 
			IMan4=Image.createImage("/man4.png"); 
			IMan5=Image.createImage("/man5.png"); 
			IMan6=Image.createImage("/man6.png"); 
			IMan7=Image.createImage("/man7.png"); 
			IMan8=Image.createImage("/man8.png"); 
			IMan9=Image.createImage("/man9.png"); 
			IMan0=Image.createImage("/man10.png"); 
			IStallWC=Image.createImage("/stallwc.png"); 
			IStallIN=Image.createImage("/stallinfo.png"); 
			IStallBA=Image.createImage("/stallbaloon.png"); 
			IStallFO=Image.createImage("/stallfood.png"); 
			IStallDR=Image.createImage("/stalldrink.png"); 
			IMMeat=Image.createImage("/meatm.png"); 
			IMVeget=Image.createImage("/vegetm.png"); 
			IMCorn=Image.createImage("/cornm.png");
    		IA[0]=Image.createImage("/zveri/savci/gorila.png");
    		IA[1]=Image.createImage("/zveri/savci/hroch.png");
    		IA[2]=Image.createImage("/zveri/savci/jaguar.png");
    		IA[3]=Image.createImage("/zveri/savci/jelen.png");
    		IA[4]=Image.createImage("/zveri/savci/jezek.png");
    		IA[5]=Image.createImage("/zveri/savci/jezevec.png");
    		IA[6]=Image.createImage("/zveri/savci/klokan.png");
    		IA[7]=Image.createImage("/zveri/savci/kozel.png");
    		IA[8]=Image.createImage("/zveri/savci/kun.png");
    		IA[9]=Image.createImage("/zveri/savci/lev.png");
    		IA[10]=Image.createImage("/zveri/savci/liska.png");
    		IA[11]=Image.createImage("/zveri/savci/medved.png");
    		IA[12]=Image.createImage("/zveri/savci/medvedled.png");
    		IA[13]=Image.createImage("/zveri/savci/nosorozec.png");
    		IA[14]=Image.createImage("/zveri/savci/orangutan.png");
    		IA[15]=Image.createImage("/zveri/savci/osel.png");
    		IA[16]=Image.createImage("/zveri/savci/panda.png");
    		IA[17]=Image.createImage("/zveri/savci/slon.png");
    		IA[18]=Image.createImage("/zveri/savci/tygr.png");
    		IA[19]=Image.createImage("/zveri/savci/zebra.png");
    		IA[20]=Image.createImage("/zveri/savci/zirafa.png");
    		IA[21]=Image.createImage("/zveri/savci/kozoroh.png");
    		IA[22]=Image.createImage("/zveri/savci/kralik.png");
    		IA[23]=Image.createImage("/zveri/savci/velbloud.png");
    		IA[24]=Image.createImage("/zveri/savci/vlk.png");
    		IA[25]=Image.createImage("/zveri/ptaci/cap.png");
    		IA[26]=Image.createImage("/zveri/ptaci/labut.png");
    		IA[27]=Image.createImage("/zveri/ptaci/pstros.png");
    		IA[28]=Image.createImage("/zveri/ptaci/tucnak.png");
    		IA[29]=Image.createImage("/zveri/ptaci/krocan.png");
    		IA[30]=Image.createImage("/zveri/ptaci/sova.png");
    		IA[31]=Image.createImage("/zveri/ptaci/papousek.png");
    		IA[32]=Image.createImage("/zveri/ptaci/plamenak.png");
    		IA[33]=Image.createImage("/zveri/plazi/krokodyl.png");
    		IA[34]=Image.createImage("/zveri/plazi/had.png");
    		IA[35]=Image.createImage("/zveri/plazi/pavouk.png");
    		IA[36]=Image.createImage("/zveri/plazi/zelva.png");
    		IA[37]=Image.createImage("/zveri/plazi/motyl.png");
    		IA[38]=Image.createImage("/zveri/plazi/anakonda.png");
    		IA[39]=Image.createImage("/zveri/ryby/delfin.png");
    		IA[40]=Image.createImage("/zveri/ryby/zralok.png");
    		IA[41]=Image.createImage("/zveri/ryby/rybky.png");
    		IA[42]=Image.createImage("/zveri/ryby/chobotnice.png");
    		IA[43]=Image.createImage("/zveri/ryby/velryba.png");
    		IA[44]=Image.createImage("/zveri/kostry/dinosaur.png");
    		IA[45]=Image.createImage("/zveri/kostry/plaz.png");
    		IA[46]=Image.createImage("/zveri/kostry/ptak.png");
    		IA[47]=Image.createImage("/zveri/kostry/velryba.png");
    		IDeadW=Image.createImage("/zveri/deadw.png"); 
    		IDeadG=Image.createImage("/zveri/deadg.png");
    	} catch (IOException e) {} 
    	rw=cnv.rw;
    	rh=cnv.rh;
    	rand=new Random();
    	// Visible board size in whole cells: DisX columns and DisY rows, with two cell rows kept
    	// below the board for the HUD strip and the menu. With rw=176, rh=208 and PolS=22 this
    	// gives DisX=8 and DisY=208/22-2=7.
    	DisX=rw/PolS;
    	DisY=rh/PolS-2;
    	// FX and FY centre the board plus the two rows beneath it. For the same 176x208 screen,
    	// FX=(176-176)/2=0 and FY=(208-9*22)/2=5.
    	FX=(rw-DisX*PolS)/2;
    	FY=(rh-(DisY+2)*PolS)/2;
    	// Top of the HUD strip, one pixel below the board; for that screen it is 5+7*22+1=160.
    	BoardY=FY+DisY*PolS+1;
    	// tmpx and tmpy briefly hold the largest whole number of pixels per cell that lets the
    	// minimap fit inside a 10-pixel margin, and the smaller one becomes MMapP. For 176x208 and
    	// a 50x50 map both are 3, so MMapP=3. DrawMapWindow later reuses tmpx and tmpy as the
    	// minimap origin.
    	tmpx=(rw-2*(FX+10))/MapX;
    	tmpy=(rh-2*(FY+10))/MapY;
    	if (tmpx<tmpy) MMapP=tmpx;
    	else MMapP=tmpy;
    	// The starting visitor count is half of PathNum, clamped to the array capacity. With
    	// PathNum still zero here it is 0, so neither loop below runs.
    	Men=PathNum/2;
    	if (Men>MenMax) Men=MenMax;
    	for (i=1;i<=Men;i++)
    	{
    		// Rand(10)+1 gives a sprite number 1..10. MoveVisitor draws 1..9 with IMan1..IMan9 and
    		// 10 with IMan0.
    		ManTyp[i]=ITS(Rand(10)+1);
    		ManSpN[i]=0;
    		ManObl[i]=0;
    		ManHun[i]=0;
    		ManThr[i]=0;
    		ManToi[i]=0;
    		ManFun[i]=0;
    		ManTir[i]=0;
    		ManSee[i]=0;
    		ManSeN[i]=0;
    	}
    	// Food code and price for each animal type 1..48, read when an animal is placed, removed
    	// or fed. DrawAnimalsMenuWindow writes these entries again for each type it lists.
    	AnimFood[1]=11;AnimCost[1]=150;
    	AnimFood[2]=12;AnimCost[2]=180;
    	AnimFood[3]=2;AnimCost[3]=150;
    	AnimFood[4]=12;AnimCost[4]=150;
    	AnimFood[5]=11;AnimCost[5]=100;
    	AnimFood[6]=11;AnimCost[6]=120;
    	AnimFood[7]=12;AnimCost[7]=180;
    	AnimFood[8]=11;AnimCost[8]=150;
    	AnimFood[9]=12;AnimCost[9]=100;
    	AnimFood[10]=2;AnimCost[10]=160;
    	AnimFood[11]=11;AnimCost[11]=120;
    	AnimFood[12]=12;AnimCost[12]=180;
    	AnimFood[13]=2;AnimCost[13]=180;
    	AnimFood[14]=12;AnimCost[14]=160;
    	AnimFood[15]=11;AnimCost[15]=150;
    	AnimFood[16]=12;AnimCost[16]=120;
    	AnimFood[17]=11;AnimCost[17]=150;
    	AnimFood[18]=13;AnimCost[18]=180;
    	AnimFood[19]=2;AnimCost[19]=160;
    	AnimFood[20]=12;AnimCost[20]=160;
    	AnimFood[21]=13;AnimCost[21]=180;
    	AnimFood[22]=12;AnimCost[22]=150;
    	AnimFood[23]=11;AnimCost[23]=100;
    	AnimFood[24]=12;AnimCost[24]=180;
    	AnimFood[25]=2;AnimCost[25]=150;
    	AnimFood[26]=21;AnimCost[26]=120;
    	AnimFood[27]=21;AnimCost[27]=100;
    	AnimFood[28]=21;AnimCost[28]=140;
    	AnimFood[29]=1;AnimCost[29]=160;
    	AnimFood[30]=21;AnimCost[30]=100;
    	AnimFood[31]=1;AnimCost[31]=120;
    	AnimFood[32]=1;AnimCost[32]=150;
    	AnimFood[33]=1;AnimCost[33]=130;
    	AnimFood[34]=3;AnimCost[34]=180;
    	AnimFood[35]=1;AnimCost[35]=100;
    	AnimFood[36]=1;AnimCost[36]=100;
    	AnimFood[37]=1;AnimCost[37]=120;
    	AnimFood[38]=11;AnimCost[38]=140;
    	AnimFood[39]=2;AnimCost[39]=160;
    	AnimFood[40]=2;AnimCost[40]=180;
    	AnimFood[41]=3;AnimCost[41]=180;
    	AnimFood[42]=1;AnimCost[42]=150;
    	AnimFood[43]=2;AnimCost[43]=180;
    	AnimFood[44]=3;AnimCost[44]=200;
    	AnimFood[45]=0;AnimCost[45]=230;
    	AnimFood[46]=0;AnimCost[46]=200;
    	AnimFood[47]=0;AnimCost[47]=180;
    	AnimFood[48]=0;AnimCost[48]=160;
    	for (i=1;i<=Men;i++)
    	{
    		ManTyp[i]=ITS(Rand(10)+1);
    		ManSpN[i]=0;
    		ManObl[i]=0;
    		ManHun[i]=0;
    		ManThr[i]=0;
    		ManToi[i]=0;
    		ManFun[i]=0;
    		ManTir[i]=0;
    		ManSee[i]=0;
    		ManSeN[i]=0;
    	}
    }
	/**
	 * Loads an image into Img only when the path differs from ImgPath, so drawing the same icon
	 * several times in a row loads it once. If loading fails, Img keeps the previous picture but
	 * ImgPath still takes the new path, so later calls with that path draw the old image without
	 * retrying.
	 */
	public void LoadImage(String n)
	{
		if (ImgPath!=n)
		{
			try 
			{						
    			Img=Image.createImage(n);
			} catch (IOException e) {} 
			ImgPath=n;
		}
	}
	int Rand(int r) //vrati random cislo v rozsahu 0 az r-1
	{
		// nextInt can be negative, and Java's % keeps the sign of the dividend, so a negative
		// remainder is shifted up by r: for r=5, a remainder of -2 becomes 3. r must be positive;
		// r=0 makes the modulo throw ArithmeticException.
		int rd=rand.nextInt()%r;
		if (rd<0) rd=rd+r;
		return rd;
	}
	/**
	 * Converts an int in -10..100 to the same short value; any other input returns 0. Every value
	 * this class passes in is in range: sprites 1..10, animal codes 31..78 and turn offsets -2..2.
	 */
	short ITS(int num)
	{
		int rn=0;
		if (num==0) rn=0;
		else if (num==1) rn=1;
		else if (num==2) rn=2;
		else if (num==3) rn=3;
		else if (num==4) rn=4;
		else if (num==5) rn=5;
		else if (num==6) rn=6;
		else if (num==7) rn=7;
		else if (num==8) rn=8;
		else if (num==9) rn=9;
		else if (num==10) rn=10;
		else if (num==11) rn=11;
		else if (num==12) rn=12;
		else if (num==13) rn=13;
		else if (num==14) rn=14;
		else if (num==15) rn=15;
		else if (num==16) rn=16;
		else if (num==17) rn=17;
		else if (num==18) rn=18;
		else if (num==19) rn=19;
		else if (num==20) rn=20;
		else if (num==21) rn=21;
		else if (num==22) rn=22;
		else if (num==23) rn=23;
		else if (num==24) rn=24;
		else if (num==25) rn=25;
		else if (num==26) rn=26;
		else if (num==27) rn=27;
		else if (num==28) rn=28;
		else if (num==29) rn=29;
		else if (num==30) rn=30;
		else if (num==31) rn=31;
		else if (num==32) rn=32;
		else if (num==33) rn=33;
		else if (num==34) rn=34;
		else if (num==35) rn=35;
		else if (num==36) rn=36;
		else if (num==37) rn=37;
		else if (num==38) rn=38;
		else if (num==39) rn=39;
		else if (num==40) rn=40;
		else if (num==41) rn=41;
		else if (num==42) rn=42;
		else if (num==43) rn=43;
		else if (num==44) rn=44;
		else if (num==45) rn=45;
		else if (num==46) rn=46;
		else if (num==47) rn=47;
		else if (num==48) rn=48;
		else if (num==49) rn=49;
		else if (num==50) rn=50;
		else if (num==51) rn=51;
		else if (num==52) rn=52;
		else if (num==53) rn=53;
		else if (num==54) rn=54;
		else if (num==55) rn=55;
		else if (num==56) rn=56;
		else if (num==57) rn=57;
		else if (num==58) rn=58;
		else if (num==59) rn=59;
		else if (num==60) rn=60;
		else if (num==61) rn=61;
		else if (num==62) rn=62;
		else if (num==63) rn=63;
		else if (num==64) rn=64;
		else if (num==65) rn=65;
		else if (num==66) rn=66;
		else if (num==67) rn=67;
		else if (num==68) rn=68;
		else if (num==69) rn=69;
		else if (num==70) rn=70;
		else if (num==71) rn=71;
		else if (num==72) rn=72;
		else if (num==73) rn=73;
		else if (num==74) rn=74;
		else if (num==75) rn=75;
		else if (num==76) rn=76;
		else if (num==77) rn=77;
		else if (num==78) rn=78;
		else if (num==79) rn=79;
		else if (num==80) rn=80;
		else if (num==81) rn=81;
		else if (num==82) rn=82;
		else if (num==83) rn=83;
		else if (num==84) rn=84;
		else if (num==85) rn=85;
		else if (num==86) rn=86;
		else if (num==87) rn=87;
		else if (num==88) rn=88;
		else if (num==89) rn=89;
		else if (num==90) rn=90;
		else if (num==91) rn=91;
		else if (num==92) rn=92;
		else if (num==93) rn=93;
		else if (num==94) rn=94;
		else if (num==95) rn=95;
		else if (num==96) rn=96;
		else if (num==97) rn=97;
		else if (num==98) rn=98;
		else if (num==99) rn=99;
		else if (num==100) rn=100;
		
		else if (num==-1) rn=-1;
		else if (num==-2) rn=-2;
		else if (num==-3) rn=-3;
		else if (num==-4) rn=-4;
		else if (num==-5) rn=-5;
		else if (num==-6) rn=-6;
		else if (num==-7) rn=-7;
		else if (num==-8) rn=-8;
		else if (num==-9) rn=-9;
		else if (num==-10) rn=-10;
		return (short) rn;
	}



	//char to integer, 0 to 9
	public int CTI(char ch)
	{
		// Maps a character '0'..'9' to its digit; any other character gives 0, the same result as
		// '0'.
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
		// Loading is raised before the bar is drawn, so the first call already shows progress. The
		// red fill width is (rw-41)*Loading/LoadEnd, e.g. 135*6/12=67 pixels at step 6 of 12 on a
		// 176-pixel screen. DrawingProgram calls this only while Loading<LoadEnd, so LoadEnd is at
		// least 1 here.
		Loading++;
		g.setColor(255,255,255);
		g.drawRect(20, (rh-20)/2, rw-40, 20);
		g.setColor(255,0,0);
		g.fillRect(21, (rh-20)/2+1, (rw-41)*Loading/LoadEnd, 19);
		g.setColor(255,255,255);
		g.drawString("LOADING...", rw/2, rh/2-7, Graphics.TOP|Graphics.HCENTER);
	}


	
	//make the menu
	public void MakeMenu()
	{
		// The top level has seven tools, which SelectThisMenu maps to actions by MenuSel. Each
		// branch resets MenuSel to 1. A MenuI with no branch, such as 3 for the buy window, leaves
		// MenuNum and MenuImg as they were.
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
				// Modes that act on the map show only a back icon. Because MenuNum is 1,
				// SelectThisMenu sees MenuSel==MenuNum and returns to the top menu when that icon
				// is chosen.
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
						// The last entry is back in every submenu. SelectThisMenu relies on this
						// by treating MenuSel==MenuNum as back whenever MenuI is above 0.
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
		// Draws three strokes, one pixel apart, whose lengths grow or shrink by two pixels each,
		// so the tip is a single pixel. For rotation 1 the strokes are 5, 3 and 1 pixels long at
		// x, x+1 and x+2. A rotation outside 1..4 draws nothing.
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
		// Clears the menu row, one cell below BoardY, before the arrows and icons are drawn over
		// it.
		g.fillRect(FX+1, BoardY+PolS-2, rw-2*FX-2, PolS);
		
		//draw arrows
		DrawArrow(g, FX+5, BoardY+PolS+8, 2);
		DrawArrow(g, rw-FX-8, BoardY+PolS+8, 1);
		
		//check max number of icons
		int Icons = (rw-2*FX-10-10)/PolS;
		if(Icons>MenuNum) Icons=MenuNum;
		// Icons are drawn PolS pixels apart and centred on the screen. The 10-pixel margins on each
		// side leave room for the arrows.
		int Marg = (rw-Icons*PolS)/2;
		
		//draw icons
		int i;
		// m is the slot of the selected icon within the visible strip, which keeps the selection
		// in the middle. For 7 icons m=4, and the loop covers MenuSel-3..MenuSel+3.
		int m = (Icons/2)+1;
		for(i=MenuSel-m+1; i<=MenuSel-m+Icons; i++)
		{
			// Indices past either end wrap around once, so the strip scrolls cyclically: with
			// MenuNum=7 and MenuSel=1, i=-2, -1 and 0 show entries 5, 6 and 7. A single wrap is
			// enough because Icons never exceeds MenuNum.
			int j=0;
			if(i<1)
				j = MenuNum+i;
			else 
				if(i>MenuNum) 
					j = i-MenuNum; 
				else 
					j = i;
			LoadImage(MenuImg[j]);
			g.drawImage(Img, Marg+(i-MenuSel+m-1)*PolS, BoardY+PolS, Graphics.TOP|Graphics.LEFT);
			g.setColor(240,220,180);
			// Paints over each icon's right and bottom four pixels, leaving a gap between icons
			// placed PolS apart.
			g.fillRect(Marg+(i-MenuSel+m-1)*PolS+PolS-4, BoardY+PolS, 4, PolS);
			g.fillRect(Marg+(i-MenuSel+m-1)*PolS, BoardY+PolS+PolS-4, PolS, 4);
		}
		g.setColor(0,128,0);
		// The green frame marks slot m, where the selected icon always lands.
		g.drawRect(Marg+(m-1)*PolS-2, BoardY+PolS-2, 21, 21);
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


	
	//checks if there is not this attraction (animal type 1..48, kept in Teren as 30+type)
	public boolean ThereIsNotThisAttraction(int Anim)
	{
		// Starts true and becomes false at the first cell holding 30+Anim. The break ends the
		// inner loop, and setting i past MapY ends the outer one. Callers use this before placing
		// an animal (the first of a type raises AttractionTypes) and after removing one (the last
		// of a type lowers it).
		boolean HaveOne = true;
		for(int i=1; i<=MapY; i++)
		{
			for(int j=1; j<=MapX; j++)
			{
				if(Teren[j][i]==30+Anim)
				{
					HaveOne = false;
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
			// Demolition costs 5 and needs Money of at least 5. Single-cell objects turn to grass
			// and a bridge turns back into water; any cell of a 2x2 animal block or dead marker
			// clears the whole block.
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
							// Animal anchors are 31..78, below 90, while dead markers 98/99 and
							// part codes 101..103 are at or above it, so this test separates an
							// animal anchor from every other case.
							if(Teren[SelX][SelY] < 90)
							{
								Kill = Teren[SelX][SelY]-30;	//remember the animal type
								Teren[SelX][SelY] = i_Grass;		//delete animal
								// The other three cells are cleared only when the right neighbour
								// is the 101 part, as in a block placed by Special 40.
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
									// For a part cell the anchor lies to the left, above, or
									// diagonally up-left. If that anchor is a dead marker, Kill
									// becomes 68 or 69.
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
												// Dead markers give Kill=69 for code 99 and 68 for
												// 98, both above AnimTypes, so the food step below
												// is skipped. Their food was already removed from
												// the totals when FeedingAllAnimals turned the
												// animal into a marker.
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
							// Only five cells are repainted below, which misses part of a 2x2
							// block, so a full repaint is requested for the next frame.
							FirstDraw = true;
							//delete food needed and attraction
							if(Kill <= AnimTypes)
							{
								// Undoes the consumption added when the animal was placed. A code
								// below 10 is meat, below 20 is vegetables minus 10, and below 30
								// is corn minus 20; type 2, coded 12, lowers VegetMinus by 2. Code
								// 0 subtracts nothing.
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
							// For a dead marker Kill is 68 or 69, so this searches for other 98 or
							// 99 cells, and AttractionTypes drops once the last dead marker of
							// that kind is gone.
							if(ThereIsNotThisAttraction(Kill))
								AttractionTypes = AttractionTypes-1;
						}
				// Repaints the HUD for the new Money, then the cell and its four neighbours, whose
				// edge strips and fences in DrawBorders depend on this cell's code, and finally
				// the cursor.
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
				// Asphalt needs strictly more than its price: Money of exactly 7 cannot pave
				// grass, and exactly 9 cannot bridge water. Other terrain is left unchanged, but
				// the repaint below still runs.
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
					// Buying land works only on unowned cells (Owner 2). The neighbours are
					// repainted because their ownership fences change.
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
								// The price has already passed the check for the chosen item: 2
								// for code 45, 15 for flowers (44) and 10 for each tree (41..43).
								// Trees and flowers need grass; 45 needs path and turns it into
								// i_PathB. The repaint below runs whenever the item is affordable,
								// even if the cell did not change.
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
									// Stalls need owned grass and cost 150 (61), 180 (62), 150
									// (63), 200 (64) or 200 (65). The neighbours are repainted
									// even when money is short; DrawBorders on an i_PathB
									// neighbour checks IsObjectForEnter, so its strips change when
									// a stall appears.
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
		// Handles the select key on the bottom menu. At the top level, MenuSel 1..7 open the
		// bulldozer mode, asphalt mode, buy window, plant submenu, animal categories, stall
		// submenu and land mode. Entry 7 becomes MenuI 9 so that MenuI and Special share the value
		// 9.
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
										MenuI = 9;
										MakeMenu();
										DrawMenu(g);
										DoFunction(g, 9);
									}
		}
		else
			if(MenuI>0)
			{
				// In every submenu the last entry is back: return to the top menu and leave the
				// mode.
				if(MenuSel==MenuNum)
				{
					MenuI = 0;
					Special = 0;
					// Leaving the 2x2 cursor needs a full repaint, because the single-cell repaint
					// in DoFunction(0) would leave the brackets drawn on the other three cells.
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
						// Plant entries 1..5 map to Special 41..45 with a back-only menu (MenuI
						// 40), so the tool stays active on the map until back is chosen.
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
							// Category n opens the animal window with Special 50+n. MenuI stays 5
							// while the window is open; cancelling resets MenuI to 0, and
							// confirming switches to MenuI 49.
							if(MenuSel == 1)
							{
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
								// Stall entries 1..5 map to Special 61..65 with a back-only menu
								// (MenuI 60).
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


	
	/**
	 * Draws everything below the board: a three-line brown shade starting at BoardY, the menu
	 * background two cells high, the icon strip and the HUD. DrawArea also calls it when an animal
	 * image on the bottom visible row spills over this area.
	 */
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
		g.fillRect(FX, FY+DisY*PolS+4, rw-2*FX, 2*PolS-3);
		
		MakeMenu();
		DrawMenu(g);
	
		//draw the board
		RefreshBoard(g);
	}

	
	/**
	 * Splits the HUD bar into green and red at Obliba percent. With a 172-pixel bar and Obliba 30,
	 * green is 172*30/100=51 pixels and red is 172*70/100=120 pixels, starting right after the
	 * green. Obliba is expected to be in 0..100.
	 */
	public void RefreshObliba(Graphics g)
	{
		g.setColor(0, 192, 0);
		g.fillRect(FX+2,BoardY+4,(rw-2*FX-4)*Obliba/100,2);
		g.setColor(192, 0, 0);
		g.fillRect(FX+2+(rw-2*FX-4)*Obliba/100,BoardY+4,(rw-2*FX-4)*(100-Obliba)/100,2);
	}

	public void RefreshMoneyAndVisitors(Graphics g)
	{
// Usuniecie obecnego
		g.setColor(240, 220, 180);
		// Clears the HUD text row before redrawing, so old digits do not show through.
		g.fillRect(FX+1,BoardY+7,rw-2*FX-2,13);
// Rysowanie obecnego
		LoadImage("/man.png");
		// Anchor 24 is Graphics.TOP|RIGHT, so the visitor icon and count are right-aligned toward
		// the screen edge; the 20 used for Money is TOP|LEFT.
		g.drawImage(Img,rw-FX-2-36,BoardY+7,24);
		g.setColor(0, 0, 0);		// Liczba odwiedzajacych
		g.drawString(""+Men,rw-FX-2-48,BoardY+5,24);
		
		// money.png stays in Img while the food icons are drawn, because those use preloaded
		// fields; it is drawn at the left end below.
		LoadImage("/money.png");
		// Stock colour is red when the stock covers two feedings or fewer, yellow up to four, and
		// green above that. With Meat 200 and MeatMinus 60: 200>120 but 200<=240, so yellow. A
		// stock of 0 with no consumption shows red, since 0<=0.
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
		// Money above zero is shown in green; zero or below in dark red.
		if (Money>0)
			g.setColor(0, 128, 0);
		else
			g.setColor(128, 0, 0);
		g.drawString(""+Money,FX+12,BoardY+5,20);		
	}

	/**
	 * HUD text first, then the popularity bar; MakeOperation calls this after every change to
	 * Money.
	 */
	public void RefreshBoard(Graphics g)
	{
		RefreshMoneyAndVisitors(g);
		RefreshObliba(g);
	}

	/**
	 * Full repaint: a black screen, then the area below the board, then every visible cell.
	 * Clearing FirstDraw makes the following frames incremental.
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
	 * True only for real map cells 1..MapX by 1..MapY; the margin rows and columns at 0 and MapX+1
	 * are excluded.
	 */
	public boolean InMap(int x,int y)
	{
		if (x>=1 && x<=MapX && y>=1 && y<=MapY) return true;
		return false;
	}

	/**
	 * True when the cell lies in the visible window, meaning its screen column x-OsaX is 1..DisX
	 * and its row y-OsaY is 1..DisY.
	 */
	public boolean InDisplay(int x,int y)
	{
		if (x-OsaX>=1 && x-OsaX<=DisX && y-OsaY>=1 && y-OsaY<=DisY) return true;
		return false;
	}

	/**
	 * Codes whose images sit on a grass background; DrawBorders shades path and water edges only
	 * against these.
	 */
	public boolean ObjectDrawedOnGrass(int x,int y)
	{
		if (Teren[x][y]==i_Grass || Teren[x][y]==i_Tree1 || Teren[x][y]==i_Tree2 || Teren[x][y]==i_Tree3 || Teren[x][y]==i_Flowers) return true;
		return false;
	}

	/**
	 * Off-map cells count as not owned, so fences appear along the map edge. InMap is tested
	 * before Owner is read.
	 */
	public boolean IsNotMyArea(int x,int y)
	{
		boolean no=false;
		if (!InMap(x,y) || (InMap(x,y) && Owner[x][y]!=1)) no=true;
		return no;
	}

	public boolean IsMyArea(int x,int y)
	{
		return !IsNotMyArea(x,y);
	}

	/**
	 * Draws overlays on cell (x,y) after its tile image. Path or water cells get grass-edge strips
	 * toward grass-like neighbours. i_PathB cells also get IBn strips on edges facing neither
	 * walkable cells nor stalls. Bridges get their own edge strips, and owned cells get fences
	 * toward unowned ones. Strips on the right or bottom side are offset PolS-2, PolS-5 or PolS-6
	 * from the cell corner so they end at its edge.
	 */
	public void DrawBorders(Graphics g,int x,int y)
	{
		int sx=x-OsaX,sy=y-OsaY;		// X u Y na ekranie
		if (Teren[x][y]==i_Path || Teren[x][y]==i_Water || Teren[x][y]==i_PathB)
		{
			if (InMap(x-1,y) && ObjectDrawedOnGrass(x-1,y)) g.drawImage(IGrR,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x+1,y) && ObjectDrawedOnGrass(x+1,y)) g.drawImage(IGrL,FX+(sx)*PolS-2,FY+(sy-1)*PolS,20);
			if (InMap(x,y-1) && ObjectDrawedOnGrass(x,y-1)) g.drawImage(IGrD,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (InMap(x,y+1) && ObjectDrawedOnGrass(x,y+1)) g.drawImage(IGrU,FX+(sx-1)*PolS,FY+(sy)*PolS-2,20);
			if (Teren[x][y]==i_PathB)
			{
				if (InMap(x-1,y) && !IsAreaForMove(x-1,y) && !IsObjectForEnter(x-1,y)) g.drawImage(IBnL,FX+(sx-1)*PolS+1,FY+(sy-1)*PolS+3,20);
				if (InMap(x+1,y) && !IsAreaForMove(x+1,y) && !IsObjectForEnter(x+1,y)) g.drawImage(IBnR,FX+(sx)*PolS-5,FY+(sy-1)*PolS+3,20);
				if (InMap(x,y-1) && !IsAreaForMove(x,y-1) && !IsObjectForEnter(x,y-1)) g.drawImage(IBnU,FX+(sx-1)*PolS+4,FY+(sy-1)*PolS,20);
				if (InMap(x,y+1) && !IsAreaForMove(x,y+1) && !IsObjectForEnter(x,y+1)) g.drawImage(IBnD,FX+(sx-1)*PolS+4,FY+(sy)*PolS-6,20);
			}
		}
		else if (Teren[x][y]==i_Bridge)
		{
			// A bridge gets a side strip (IWbV/IWbH) toward a walkable non-bridge neighbour, and a
			// water-side strip (IWbL/R/U/D) toward any neighbour that is neither bridge nor path,
			// so a gate neighbour receives both.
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
			// Fences are drawn only on the player's own cells, on each side whose neighbour
			// IsNotMyArea, including the map edge.
			if (IsNotMyArea(x-1,y)) g.drawImage(IFnV,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x+1,y)) g.drawImage(IFnV,FX+(sx)*PolS-2,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x,y-1)) g.drawImage(IFnH,FX+(sx-1)*PolS,FY+(sy-1)*PolS,20);
			if (IsNotMyArea(x,y+1)) g.drawImage(IFnH,FX+(sx-1)*PolS,FY+(sy)*PolS-2,20);
		}
	}

	/**
	 * Draws the white corner brackets for the cursor at (x,y) when that cell is on screen. It then
	 * draws the active mode's icon when the cell meets that mode's ownership rule.
	 */
	public void DrawSelection(Graphics g,int x,int y)		// Rysunek kursora
	{
		int sx=x-OsaX,sy=y-OsaY;		// X u Y na ekranie
		if (InDisplay(x,y))		// Tylko jezeli pole jest na ekranie
		{
			g.setColor(255, 255, 255);
			if (BigSelect)
			{
				// The big cursor spans the 2x2 block from (x,y) to (x+1,y+1). Each corner gets two
				// lines of SelW pixels, with the far edges at (sx+1)*PolS-1 instead of sx*PolS-1.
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
					// The animal icon shows only where all four cells are owned, the same
					// ownership test MakeOperation applies for Special 40, which also needs grass
					// and money.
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
				// Each mode's icon appears only on cells that pass that mode's ownership rule in
				// MakeOperation: owned cells for building and unowned (2) cells for the flag.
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


    /**
     * Repaints one map cell and its overlays, and does nothing for cells off the map or outside
     * the window; p and q are the 1-based screen column and row. A 2x2 animal or dead marker is
     * drawn whole from whichever of its four cells is given, with borders for all four. Parts of
     * its image that would fall outside the board are covered with black or, below the board, by
     * calling DrawBoard. The cursor is drawn last when this is the selected cell.
     */
    public void DrawArea(Graphics g, int x, int y) {
        int p = x - OsaX;
        int q = y - OsaY;
        if (InMap(x, y))
            if (InDisplay(x, y)) {
                if (Teren[x][y] == i_Grass) {
                    g.drawImage(IGrass, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Path) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Water) {
                    g.drawImage(IWater, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Bridge) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree1) {
                    g.drawImage(ITree1, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree2) {
                    g.drawImage(ITree2, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Tree3) {
                    g.drawImage(ITree3, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Flowers) {
                    g.drawImage(IFlowers, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_PathB) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallWC) {
                    g.drawImage(IStallWC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallIN) {
                    g.drawImage(IStallIN, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallBA) {
                    g.drawImage(IStallBA, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallFO) {
                    g.drawImage(IStallFO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_StallDR) {
                    g.drawImage(IStallDR, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                } else if (Teren[x][y] == i_Gate) {
                    g.drawImage(IPath, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    if ((IsNotMyArea(x - 1, y) && IsMyArea(x + 1, y)) || (IsNotMyArea(x + 1, y) && IsMyArea(x - 1, y)))
                        if (ZooOpened)
                            g.drawImage(IGateHO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                        else
                            g.drawImage(IGateHC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    else if (ZooOpened)
                        g.drawImage(IGateVO, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    else
                        g.drawImage(IGateVC, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                } else if (Teren[x][y] >= 31 && Teren[x][y] <= 31 + AnimTypes - 1) {
                    // Code 31 is type 1 and uses IA[0]. The image is drawn at the anchor, and
                    // borders are drawn for all four cells of the block.
                    g.drawImage(IA[(Teren[x][y] - 31)], FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    // When the anchor is in the last visible column, the block's right half lies
                    // outside the board, so that column slot is filled black on both rows.
                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                    }
                    // When the anchor is in the last visible row, the lower half overlaps the area
                    // below the board, which DrawBoard then repaints over it.
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == i_DeadW) {
                    g.drawImage(IDeadW, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                    }
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == i_DeadG) {
                    g.drawImage(IDeadG, FX + (p - 1) * PolS, FY + (q - 1) * PolS, 20);
                    DrawBorders(g, x, y);
                    DrawBorders(g, x + 1, y);
                    DrawBorders(g, x, y + 1);
                    DrawBorders(g, x + 1, y + 1);

                    if (x - OsaX == DisX) {
                        g.setColor(0, 0, 0);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                        g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                    }
                    if (y - OsaY == DisY)
                        DrawBoard(g);
                } else if (Teren[x][y] == 101) {
                    // A 101 cell is the block's right half. The anchor to its left supplies the
                    // image, drawn one column to the left.
                    if (Teren[x - 1][y] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        // Here the anchor lies left of the window, so the column left of the board
                        // is blacked out on both rows.
                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    } else if (Teren[x - 1][y] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    } else {
                        g.drawImage(IA[(Teren[x - 1][y] - 31)], FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x - 1, y + 1);
                        DrawBorders(g, x, y + 1);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 + 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == DisY)
                            DrawBoard(g);
                    }
                } else if (Teren[x][y] == 102) {
                    // A 102 cell is the lower-left part, and the anchor above it supplies the
                    // image. Black fills cover the column right of the board when this cell is in
                    // the last visible column, and the row above the board when it is in the first
                    // visible row.
                    if (Teren[x][y - 1] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    } else if (Teren[x][y - 1] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    } else {
                        g.drawImage(IA[(Teren[x][y - 1] - 31)], FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x + 1, y - 1);
                        DrawBorders(g, x, y);
                        DrawBorders(g, x + 1, y);

                        if (x - OsaX == DisX) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 + 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    }
                } else if (Teren[x][y] == 103) {
                    // A 103 cell is the lower-right part, with its anchor up and to the left.
                    // Black fills hide whatever falls left of or above the board.
                    if (Teren[x - 1][y - 1] == i_DeadW) {
                        g.drawImage(IDeadW, FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    } else if (Teren[x - 1][y - 1] == i_DeadG) {
                        g.drawImage(IDeadG, FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    } else {
                        g.drawImage(IA[(Teren[x - 1][y - 1] - 31)], FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, 20);
                        DrawBorders(g, x - 1, y - 1);
                        DrawBorders(g, x, y - 1);
                        DrawBorders(g, x - 1, y);
                        DrawBorders(g, x, y);

                        if (x - OsaX == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                        if (y - OsaY == 1) {
                            g.setColor(0, 0, 0);
                            g.fillRect(FX + (p - 1 - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                            g.fillRect(FX + (p - 1) * PolS, FY + (q - 1 - 1) * PolS, PolS, PolS);
                        }
                    }
                }
                // The tile image covered the cursor, so the cursor is redrawn on its own cell.
                if (x == SelX && y == SelY)
                    DrawSelection(g, x, y);
            }

    }


    /**
     * Repaints every visible cell row by row, left to right, using DrawArea and the temporary part
     * markers set below.
     */
    public void DrawAllAreas(Graphics g) {


        for (int j = 1; j <= DisY; j++)
            for (int i = 1; i <= DisX; i++) {
                DrawArea(g, i + OsaX, j + OsaY);

                // temporarily mark the already drawn parts of a 2x2 attraction so they are not drawn again
                if (Teren[i + OsaX][j + OsaY] >= 31 && Teren[i + OsaX][j + OsaY] <= 31 + AnimTypes - 1
                        || Teren[i + OsaX][j + OsaY] == i_DeadW || Teren[i + OsaX][j + OsaY] == i_DeadG) {
                    // A 2x2 attraction or dead marker is drawn whole from whichever of its four
                    // tiles is reached first, so the other three are recoded to 111/112/113, which
                    // match no branch in DrawArea and are skipped for the rest of this pass;
                    // without this the image and its borders would be drawn again from each part
                    // tile.
                    Teren[i + OsaX + 1][j + OsaY] = 111;
                    Teren[i + OsaX][j + OsaY + 1] = 112;
                    Teren[i + OsaX + 1][j + OsaY + 1] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 101) {
                    // A 101 cell reached first means its anchor is left of the window, so only the
                    // two cells below it remain to mark. A 102 or 103 cell reached first likewise
                    // marks only the cells to its right or above it.
                    Teren[i + OsaX - 1][j + OsaY + 1] = 112;
                    Teren[i + OsaX][j + OsaY + 1] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 102) {
                    Teren[i + OsaX + 1][j + OsaY - 1] = 111;
                    Teren[i + OsaX + 1][j + OsaY] = 113;
                } else if (Teren[i + OsaX][j + OsaY] == 103) {
                    Teren[i + OsaX][j + OsaY - 1] = 111;
                    Teren[i + OsaX - 1][j + OsaY] = 112;
                }
            }

        // restore the temporary marks
        for (int j = 0; j <= DisY + 1; j++)
            for (int i = 0; i <= DisX + 1; i++) {
                // The first pass can put marks in column DisX+1 or row DisY+1, when an anchor is
                // in the last column or row. It can also put them in column or row 0, when a part
                // cell is reached before its off-screen anchor. This pass therefore scans
                // 0..DisX+1 by 0..DisY+1 to turn every 111/112/113 back into 101/102/103.
                if (Teren[i + OsaX][j + OsaY] == 111)
                    Teren[i + OsaX][j + OsaY] = 101;
                else if (Teren[i + OsaX][j + OsaY] == 112)
                    Teren[i + OsaX][j + OsaY] = 102;
                else if (Teren[i + OsaX][j + OsaY] == 113)
                    Teren[i + OsaX][j + OsaY] = 103;
            }

    }


    /**
     * Frames the rectangle x,y,w,h with three lines outside it, darker going outward: i=1 gets
     * colour (149,74,0), i=2 gets (74,37,0) and i=3 black. The inside is then filled with the
     * panel colour the menus use.
     */
    public void DrawWindow(Graphics g, int x, int y, int w, int h) {
        int v = 3;
        for (int i = 1; i <= v; i++) {
            g.setColor(224 * (v - i) / v, 112 * (v - i) / v, 0);
            g.drawLine(x - i, y - i, x + w + i - 1, y - i);
            g.drawLine(x - i, y + h + i - 1, x + w + i - 1, y + h + i - 1);
            g.drawLine(x - i, y - i, x - i, y + h + i - 1);
            g.drawLine(x + w + i - 1, y - i, x + w + i - 1, y + h + i - 1);
        }
        g.setColor(240, 220, 180);
        g.fillRect(x, y, w, h);

    }


    /**
     * Reports whether the cell belongs to an animal block or dead marker, and as a side effect
     * stores the anchor's code in SeeType. For a part cell the anchor is looked up to the left,
     * above or diagonally, so SeeType may be 31..78, 98 or 99.
     */
    public boolean IsAttraction(int x, int y) {
        if (Teren[x][y] >= 31 && Teren[x][y] <= 31 + AnimTypes - 1) {
            SeeType = Teren[x][y];
            return true;
        } else if (Teren[x][y] == i_DeadW || Teren[x][y] == i_DeadG) {
            SeeType = Teren[x][y];
            return true;
        } else if (Teren[x][y] == 101) {
            SeeType = Teren[x - 1][y];
            return true;
        } else if (Teren[x][y] == 102) {
            SeeType = Teren[x][y - 1];
            return true;
        } else if (Teren[x][y] == 103) {
            SeeType = Teren[x - 1][y - 1];
            return true;
        }

        return false;
    }


    /**
     * Fills one minimap square of MMapP pixels for the cell, at the origin tmpx,tmpy set by
     * DrawMapWindow. Walkable codes are grey, trees dark green and animal blocks dark red. The
     * call to IsAttraction here also overwrites SeeType.
     */
    public void DrawMiniMapPixel (Graphics g, int x1, int y1) {
        if (Teren[x1][y1] == i_Grass) {
            g.setColor(0, 128, 0);
        }
        else if (Teren[x1][y1] == i_Path) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Bridge) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Water) {
            g.setColor(80, 64, 200);
        }
        else if (Teren[x1][y1] == i_Tree1) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Tree2) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Tree3) {
            g.setColor(0, 64, 0);
        }
        else if (Teren[x1][y1] == i_Flowers) {
            g.setColor(200, 140, 150);
        }
        else if (Teren[x1][y1] == i_PathB) {
            g.setColor(128, 128, 128);
        }
        else if (Teren[x1][y1] == i_Gate) {
            g.setColor(128, 128, 128);
        }
        else if (IsAttraction(x1, y1)) {
            g.setColor(128, 0, 0);
        }
        g.fillRect(tmpx + (x1 - 1) * MMapP, tmpy + (y1 - 1) * MMapP, MMapP, MMapP);
    }


    /**
     * Marks the visible window on the minimap with white corner ticks, two MMapP-long lines at
     * each corner of cells OsaX+1..OsaX+DisX by OsaY+1..OsaY+DisY. DirectProgram repaints those
     * four corner squares with DrawMiniMapPixel before scrolling, which erases the old ticks.
     */
    public void DrawMapPosition (Graphics g) {
        int tmpx2;
        int tmpy2;

        tmpx2 = OsaX + 1;
        tmpy2 = OsaY + 1;

        g.setColor(255, 255, 255);

        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 - 1) * MMapP + MMapP - 1, tmpy + (tmpy2 - 1) * MMapP);
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 - 1) * MMapP + MMapP - 1);
        
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1 - MMapP + 1, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP);
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 - 1) * MMapP + MMapP - 1);
        
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1, tmpx + (tmpx2 - 1) * MMapP + MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        g.drawLine(tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1 - MMapP + 1, tmpx + (tmpx2 - 1) * MMapP, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1 - MMapP + 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
        g.drawLine(tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1 - MMapP + 1, tmpx + (tmpx2 + DisX - 1) * MMapP - 1, tmpy + (tmpy2 + DisY - 1) * MMapP - 1);
    }


    /**
     * Centres the minimap: for a 176x208 screen with MMapP 3 and a 50x50 map, tmpx=(176-150)/2=13
     * and tmpy=(208-150)/2=29. The whole map is painted only on the first frame after opening;
     * later frames redraw just the position ticks.
     */
    public void DrawMapWindow (Graphics g) {
        tmpx = (rw - MMapP * MapX) / 2;
        tmpy = (rh - MMapP * MapY) / 2;

        if (FirstWindow == true) {
            DrawWindow(g, tmpx, tmpy, MMapP * MapX, MMapP * MapY);

            for (int y1 = 1; y1 <= MapY; y1++) {
                for (int x1 = 1; x1 <= MapX; x1++) {
                    DrawMiniMapPixel(g, x1, y1);
                }
            }
            
            FirstWindow = false;
        }

        DrawMapPosition(g);

        ReDrawWindowAllowed = false;
    }


    /**
     * Fills the animal list for the category in Special (51..55) on the first frame after opening.
     * On every redraw it clears the detail band and shows the selected entry's name, price, image
     * and food icons. AnimMImg, AnimName and AnimTyp are indexed by list position 1..AnimMNum;
     * AnimFood and AnimCost are indexed by type.
     */
    public void DrawAnimalsMenuWindow(Graphics g) {
        int index = 0;

        if (FirstWindow == true) {
            DrawWindow(g, FX + 10, FY + 10, rw - 2 * FX - 20, rh - 2 * FY - 20);

            if (Special == 51) {
                // AnimMNum must match the number of entries filled below: 25 here, then 8, 6, 5
                // and 4 for the other categories. 25 is also AnimMenuNumMax, the largest list
                // these arrays hold.
                AnimMNum = 25;
                AnimMSel = 1;
                
                AnimMImg[1] = "/zveri/savci/gorila.png";
                index++;  AnimName[index] = "GORILLA";      AnimTyp[index] = 1;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[2] = "/zveri/savci/hroch.png";
                index++;  AnimName[index] = "HIPPOPOTAMUS";AnimTyp[index] = 2;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[3] = "/zveri/savci/jaguar.png";
                index++;  AnimName[index] = "JAGUAR";      AnimTyp[index] = 3;   AnimFood[AnimTyp[index]] = 2;   AnimCost[AnimTyp[index]] = 150;
                AnimMImg[4] = "/zveri/savci/jelen.png";
                index++;  AnimName[index] = "DEER";      AnimTyp[index] = 4;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[5] = "/zveri/savci/jezek.png";
                index++;  AnimName[index] = "HEDGEHOG";  AnimTyp[index] = 5;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 100;
                AnimMImg[6] = "/zveri/savci/jezevec.png";
                index++;  AnimName[index] = "BADGER";  AnimTyp[index] = 6;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[7] = "/zveri/savci/klokan.png";
                index++;  AnimName[index] = "KANGAROO";  AnimTyp[index] = 7;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[8] = "/zveri/savci/kozel.png";
                index++;  AnimName[index] = "GOAT";      AnimTyp[index] = 8;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[9] = "/zveri/savci/kun.png";
                index++;  AnimName[index] = "HORSE";      AnimTyp[index] = 9;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 100;
                AnimMImg[10] = "/zveri/savci/lev.png";
                index++;  AnimName[index] = "LION";      AnimTyp[index] = 10;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[11] = "/zveri/savci/liska.png";
                index++;  AnimName[index] = "FOX";      AnimTyp[index] = 11;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[12] = "/zveri/savci/medved.png";
                index++;  AnimName[index] = "BEAR";      AnimTyp[index] = 12;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[13] = "/zveri/savci/medvedled.png";
                index++;  AnimName[index] = "POLAR BEAR";      AnimTyp[index] = 13;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[14] = "/zveri/savci/nosorozec.png";
                index++;  AnimName[index] = "RHINOCEROS";      AnimTyp[index] = 14;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[15] = "/zveri/savci/orangutan.png";
                index++;  AnimName[index] = "ORANGUTANG";      AnimTyp[index] = 15;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[16] = "/zveri/savci/osel.png";
                index++;  AnimName[index] = "DONKEY";      AnimTyp[index] = 16;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 120;
                AnimMImg[17] = "/zveri/savci/panda.png";
                index++;  AnimName[index] = "PANDA";      AnimTyp[index] = 17;   AnimFood[AnimTyp[index]] = 11;  AnimCost[AnimTyp[index]] = 150;
                AnimMImg[18] = "/zveri/savci/slon.png";
                index++;  AnimName[index] = "ELEPHANT";      AnimTyp[index] = 18;   AnimFood[AnimTyp[index]] = 13;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[19] = "/zveri/savci/tygr.png";
                index++;  AnimName[index] = "TIGER";      AnimTyp[index] = 19;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[20] = "/zveri/savci/zebra.png";
                index++;  AnimName[index] = "ZEBRA";      AnimTyp[index] = 20;   AnimFood[AnimTyp[index]] = 12;  AnimCost[AnimTyp[index]] = 160;
                AnimMImg[21] = "/zveri/savci/zirafa.png";
                index++;  AnimName[index] = "GIRAFFE";      AnimTyp[index] = 21;   AnimFood[AnimTyp[index]] = 13;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[22] = "/zveri/savci/kozoroh.png";
                index++;  AnimName[index] = "CAPRICORN";      AnimTyp[index] = 22;   AnimFood[AnimTyp[index]] = 12;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[23] = "/zveri/savci/kralik.png";
                index++;  AnimName[index] = "RABBIT";       AnimTyp[index] = 23;   AnimFood[AnimTyp[index]] = 11;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[24] = "/zveri/savci/velbloud.png";
                index++;  AnimName[index] = "CAMEL";        AnimTyp[index] = 24;   AnimFood[AnimTyp[index]] = 12;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[25] = "/zveri/savci/vlk.png";
                index++;  AnimName[index] = "WOLF";         AnimTyp[index] = 25;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 150;
            }
            else if (Special == 52) {
                AnimMNum = 8;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/ptaci/cap.png";
                index++;  AnimName[index] = "STORK"; AnimTyp[index] = 26;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[2] = "/zveri/ptaci/labut.png";
                index++;  AnimName[index] = "SWAN"; AnimTyp[index] = 27;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[3] = "/zveri/ptaci/pstros.png";
                index++;  AnimName[index] = "OSTRICH"; AnimTyp[index] = 28;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 140;
                AnimMImg[4] = "/zveri/ptaci/tucnak.png";   
                index++;  AnimName[index] = "PENGUIN"; AnimTyp[index] = 29;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 160;
                AnimMImg[5] = "/zveri/ptaci/krocan.png";
                index++;  AnimName[index] = "TURKEY"; AnimTyp[index] = 30;   AnimFood[AnimTyp[index]] = 21;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[6] = "/zveri/ptaci/sova.png";
                index++;  AnimName[index] = "OWL"; AnimTyp[index] = 31;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[7] = "/zveri/ptaci/papousek.png";
                index++;  AnimName[index] = "PARROT"; AnimTyp[index] = 32;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[8] = "/zveri/ptaci/plamenak.png";
                index++;  AnimName[index] = "FLAMINGO"; AnimTyp[index] = 33;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 130;
            }
            else if (Special == 53) {
                AnimMNum = 6;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/plazi/krokodyl.png";
                index++;  AnimName[index] = "CROCODILE"; AnimTyp[index] = 34;   AnimFood[AnimTyp[index]] = 3;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[2] = "/zveri/plazi/had.png";
                index++;  AnimName[index] = "SNAKE"; AnimTyp[index] = 35;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[3] = "/zveri/plazi/pavouk.png";
                index++;  AnimName[index] = "SPIDER"; AnimTyp[index] = 36;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 100;
                AnimMImg[4] = "/zveri/plazi/zelva.png";   
                index++;  AnimName[index] = "TURTLE"; AnimTyp[index] = 37;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 120;
                AnimMImg[5] = "/zveri/plazi/motyl.png";
                index++;  AnimName[index] = "BUTTERFLY"; AnimTyp[index] = 38;   AnimFood[AnimTyp[index]] = 11;     AnimCost[AnimTyp[index]] = 140;
                AnimMImg[6] = "/zveri/plazi/anakonda.png";
                index++;  AnimName[index] = "ANACONDA"; AnimTyp[index] = 39;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 160;
            }
            else if (Special == 54) {
                AnimMNum = 5;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/ryby/delfin.png";
                index++;  AnimName[index] = "DOLPHIN"; AnimTyp[index] = 40;   AnimFood[AnimTyp[index]] = 2;  AnimCost[AnimTyp[index]] = 180;
                AnimMImg[2] = "/zveri/ryby/zralok.png";
                index++;  AnimName[index] = "SHARK"; AnimTyp[index] = 41;   AnimFood[AnimTyp[index]] = 3;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[3] = "/zveri/ryby/rybky.png";
                index++;  AnimName[index] = "FISHES"; AnimTyp[index] = 42;   AnimFood[AnimTyp[index]] = 1;     AnimCost[AnimTyp[index]] = 150;
                AnimMImg[4] = "/zveri/ryby/chobotnice.png";   
                index++;  AnimName[index] = "OCTOPUS"; AnimTyp[index] = 43;   AnimFood[AnimTyp[index]] = 2;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[5] = "/zveri/ryby/velryba.png";
                index++;  AnimName[index] = "WHALE"; AnimTyp[index] = 44;   AnimFood[AnimTyp[index]] = 3;     AnimCost[AnimTyp[index]] = 200;
            }
            else if (Special == 55) {
                AnimMNum = 4;
                AnimMSel = 1;
                AnimMImg[1] = "/zveri/kostry/dinosaur.png";
                index++;  AnimName[index] = "DINOSAUR"; AnimTyp[index] = 45;   AnimFood[AnimTyp[index]] = 0;  AnimCost[AnimTyp[index]] = 230;
                AnimMImg[2] = "/zveri/kostry/plaz.png";
                index++;  AnimName[index] = "REPTILE"; AnimTyp[index] = 46;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 200;
                AnimMImg[3] = "/zveri/kostry/ptak.png";
                index++;  AnimName[index] = "BIRD"; AnimTyp[index] = 47;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 180;
                AnimMImg[4] = "/zveri/kostry/velryba.png";   
                index++;  AnimName[index] = "WHALE"; AnimTyp[index] = 48;   AnimFood[AnimTyp[index]] = 0;     AnimCost[AnimTyp[index]] = 160;
            }

            g.setColor(0, 0, 0);
            // Money is printed only on the first frame; the band cleared on each redraw starts at
            // FY+29 and does not touch this line.
            g.drawString("MONEY: " + Money, rw -FX -15,FY +11,
                         g.RIGHT | g.TOP);

            // The up and down arrows frame the detail band, whose entry the up/down keys and
            // Num2/Num8 cycle.
            DrawArrow(g, FX +20,FY +20, 4);
            DrawArrow(g, FX +20,FY +94, 3);

            FirstWindow = false;
        }
        
        LoadImage(AnimMImg[AnimMSel]);
        g.setColor(240, 220, 180);
        // Clears only the detail band between the arrows before drawing the selected entry.
        g.fillRect(FX +10, FY +29, rw -2 * FX -20, 59);
        g.setColor(0, 0, 0);
        g.drawString(AnimName[AnimMSel], rw -FX -15,FY +26,
                     g.RIGHT | g.TOP);
        g.drawString("$ " + AnimCost[AnimTyp[AnimMSel]], rw -FX -15,FY +41,
                     g.RIGHT | g.TOP);
        g.drawImage(Img, FX +15,FY +44, g.LEFT|g.TOP);

        // Food code: tens digit picks the food kind, units digit the number of icons
        if (AnimFood[AnimTyp[AnimMSel]] < 10) {
            LoadImage("/meat.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]]; n2++) {
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        else if (AnimFood[AnimTyp[AnimMSel]] < 20) {
            LoadImage("/veget.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]] -10; n2++) {
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        else if (AnimFood[AnimTyp[AnimMSel]] < 30) {
            LoadImage("/corn.png");
            for (int n2 = 1; n2 <= AnimFood[AnimTyp[AnimMSel]] -20; n2++) {
                g.drawImage(Img, rw -FX -15 -18 * (n2 -1), FY +59, g.RIGHT|g.TOP);
            }
        }
        
        ReDrawWindowAllowed = false;
    }

	/**
	 * Buy window with three rows for meat, vegetables and corn: stock on the left, consumption per
	 * feeding on the right. The price shown for each BuyMSel (50, 35, 15) matches what BuyIt
	 * charges. BuyMNum is reset to 3 on opening because the cost window shares BuyMNum and BuyMSel
	 * and sets BuyMNum to 6.
	 */
	public void DrawBuyMenuWindow(Graphics g)
	{
		int Cost;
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
		
		// The arrow sits beside the selected row; rows 1..3 are 20 pixels apart.
		DrawArrow(g,FX+15,FY+53+(BuyMSel-1)*20,1);

		ReDrawWindowAllowed=false;	
	}

	
	/**
	 * Cost window with six rows 15 pixels apart. Their order (enter, info, WC, balloon, food,
	 * drink) matches the BuyMSel cases in CostIt.
	 */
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
		DrawArrow(g,FX+15,FY+17+(BuyMSel-1)*15,1);
		ReDrawWindowAllowed=false;
	}


	/**
	 * Cells visitors may walk on: path, i_PathB, bridge and gate. It indexes Teren directly, so
	 * callers must pass cells within the margin, 0..MapX+1 by 0..MapY+1.
	 */
	public boolean IsAreaForMove(int X,int Y)
	{
		if (Teren[X][Y]==i_Path || Teren[X][Y]==i_PathB || Teren[X][Y]==i_Bridge || 
			Teren[X][Y]==i_Gate) return true;
		else return false;
	}

	
	/**
	 * Stall codes 10..14. DrawBorders uses this so i_PathB strips are not drawn on an edge facing
	 * a stall.
	 */
	public boolean IsObjectForEnter(int X,int Y)
	{
		if (Teren[X][Y]==i_StallWC || Teren[X][Y]==i_StallIN || 
			Teren[X][Y]==i_StallBA || Teren[X][Y]==i_StallFO || 
			Teren[X][Y]==i_StallDR) return true;
		else return false;
	}

	
	/**
	 * Checks the four side neighbours, not the diagonals, for the stall code; off-map neighbours
	 * are skipped.
	 */
	public boolean IsNearThisStall(short Stall,int X,int Y)
	{
		boolean IsIt=false;
		if ( (InMap(X-1,Y) && Teren[X-1][Y]==Stall) || ((InMap(X+1,Y) && Teren[X+1][Y]==Stall)) ||
			( (InMap(X,Y-1) && Teren[X][Y-1]==Stall) || ((InMap(X,Y+1) && Teren[X][Y+1]==Stall)) ) ) IsIt=true;
		return IsIt;
	}

	
	/**
	 * Takes an animal type (Teren code minus 30), not a terrain code. FeedingAllAnimals uses it to
	 * choose the water or grass dead marker.
	 */
	public boolean IsWaterAttraction(int Att)
	{
			if (Att==	23 || Att==	28 || Att==	32 || Att==	33 || Att==	34) return true;
			else return false;
	}

	
	/**
	 * Scans the eight neighbours. The break ends only the current row, so later rows are still
	 * scanned and each hit there calls IsAttraction again. SeeType therefore ends up as the first
	 * hit in the last of the three rows that has one.
	 */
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


	
	/**
	 * Runs when a visitor enters a new cell. It sets the scenery score, lets the visitor buy at
	 * neighbouring stalls, adds fun from nearby animals, and then lowers every need by one.
	 */
	public void SetManProperties(int n)
	{
		ManObl[n]=OblibaFromArea(ManX[n],ManY[n]);
		
		// If visitor is hungry (less then 60) and he is near Food Stall, than depend on cost
		if (ManHun[n]<60 && IsNearThisStall(i_StallFO,ManX[n],ManY[n]) && FoodCost<=5-ManHun[n]/25) { ManHun[n]=100;Money+=FoodCost;}
		// A visitor below 60 pays only if the price is at most a limit that rises as the need
		// grows. Food allows up to 5-ManHun/25, so hunger 40 accepts a price of 4 and hunger 10 a
		// price of 5; for drink the limit starts at 4 and for the WC at 3. Paying sets the need to
		// 100 and adds the price to Money.
		if (ManThr[n]<60 && IsNearThisStall(i_StallDR,ManX[n],ManY[n]) && DrinkCost<=4-ManThr[n]/25) {ManThr[n]=100;Money+=DrinkCost;}
		if (ManToi[n]<60 && IsNearThisStall(i_StallWC,ManX[n],ManY[n]) && ToiletCost<=3-ManToi[n]/25) {ManToi[n]=100;Money+=ToiletCost;}
		// Chance in percent is 30/InfoCost with integer division, so price 3 gives 10%, price 30
		// gives 1%, and above 30 gives 0. CostIt keeps InfoCost at 1 or more.
		if (Rand(100)<30/InfoCost && IsNearThisStall(i_StallIN,ManX[n],ManY[n])) {Money+=InfoCost;}
		// Fun from watching: the nth cell in a row spent near the same attraction adds 6/n, which
		// is 6, 3, 2, 1, 1, 1 and then 0, so lingering pays off less and less. Seeing a dead
		// marker sets fun to 0 and records i_DeadG.
		if (IsAttractionNear(ManX[n],ManY[n]))
		{
			if (SeeType!=i_DeadW && SeeType!=i_DeadG)
			{
				if (ManSee[n]!=SeeType)	{ManSee[n]=SeeType;ManSeN[n]=0;}
				ManSeN[n]++;
				ManFun[n]+=6/ManSeN[n];
			}
			else {ManSee[n]=i_DeadG;ManSeN[n]=1;ManFun[n]=0;}
		}
		// The chance is 15/BaloonCost percent, so price 1 gives 15% and any price above 15 gives
		// 0. CostIt keeps BaloonCost at 1 or more.
		if (ManFun[n]<60 && Rand(100)<15/BaloonCost && IsNearThisStall(i_StallBA,ManX[n],ManY[n])) {ManFun[n]+=10;Money+=BaloonCost;}
		
		// Fun is capped at 100 before the decrement below, so it ends each cell at 99 at most.
		if (ManFun[n]>100) ManFun[n]=100;
		
		// Walking on i_PathB adds 2 to ManTir while it is under 100; anywhere else ManTir falls by
		// 1.
		if (Teren[ManX[n]][ManY[n]]==i_PathB) {if (ManTir[n]<100) ManTir[n]+=2;}
		else if (ManTir[n]>0) ManTir[n]--;
		if (ManHun[n]>0) ManHun[n]--;
		if (ManThr[n]>0) ManThr[n]--;
		if (ManToi[n]>0) ManToi[n]--;
		if (ManFun[n]>0) ManFun[n]--;
	}

	
	/**
	 * Scenery value of one cell: grass 1, water 3, any tree 7, flowers 9; every other code and
	 * off-map cells score 0.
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
	 * Sums the values of the eight neighbours, at most 8*9=72 for a cell ringed by flowers.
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

	
	/**
	 * True on the outermost ring of real cells; MoveVisitor removes a visitor who steps onto an
	 * unowned cell there.
	 */
	public boolean OnEndOfMap(int X,int Y)
	{
		if (X==1 || Y==1 || X==MapX || Y==MapY) return true;
		else return false;
	}

	
	/**
	 * Removes slot n by copying slots n+1..Men down one place, which keeps the visitor order; the
	 * last slot read is Men, and Men never exceeds MenMax. It then repaints the cell the visitor
	 * stood on, plus the inward neighbour on a map edge, where the sprite's pixel offset can
	 * reach.
	 */
	public void DeleteVisitor(Graphics g,int n)
	{
		if (Men>=1)
		{
			int X,Y;
			X=ManX[n];
			Y=ManY[n];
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
			if (X==1) DrawArea(g,X+1,Y);
			else if (X==MapX) DrawArea(g,X-1,Y);
			else if (Y==1) DrawArea(g,X,Y+1);
			else if (Y==MapY) DrawArea(g,X,Y-1);
		}
	}

    /**
     * Advances visitor m by one pixel along its heading. When the offset on the heading's axis
     * equals ManMP, it picks at random among walkable neighbours ahead and to the sides, never
     * straight back; with none, the visitor reverses. Past ±11 it enters the next cell:
     * SetManProperties runs, a visitor on an unowned edge cell is removed, and otherwise the
     * offset restarts at the opposite side with a new ManMP. Finally the sprite is drawn unless it
     * is about to leave the board.
     */
    public void MoveVisitor(Graphics g, int m) {
        // candidate directions: 1 right, 2 left, 3 down, 4 up
        byte[] k = new byte[4];
        int l = 0;
        int ml = 0;
        if (ManSm[m] == 1) {
            if (ManXX[m] < ManMP[m]) {
                ManXX[m]++;
            } else if (ManXX[m] == ManMP[m]) {
                // A gate neighbour is refused only when the zoo is closed and the visitor would
                // step onto it while heading GateSm.
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    // Candidates fill k[1..l], at most three entries of the four-slot array, and
                    // Rand(l)+1 picks one of them uniformly.
                    l++;
                    k[l] = 1;
                }
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                // Dead end: the visitor turns around without moving this step, and the next call
                // moves it the other way.
                if (l == 0) {
                    ManSm[m] = 2;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 1) {
                        ManXX[m]++;
                    } else if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 4) {
                        ManYY[m]--;
                    }
                }
            } else if (ManXX[m] > ManMP[m]) {
                // Once past the turning point, the visitor simply keeps going until it leaves the
                // cell.
                ManXX[m]++;
            }
        } else if (ManSm[m] == 2) {
            if (ManXX[m] > ManMP[m]) {
                ManXX[m]--;
            } else if (ManXX[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                if (l == 0) {
                    ManSm[m] = 1;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 4) {
                        ManYY[m]--;
                    }
                }
            } else if (ManXX[m] < ManMP[m]) {
                ManXX[m]--;
            }
        } else if (ManSm[m] == 3) {
            if (ManYY[m] < ManMP[m]) {
                ManYY[m]++;
            } else if (ManYY[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m], ManY[m] + 1)
                        && ! (Teren[ManX[m]][ManY[m] + 1] == i_Gate
                && !ZooOpened && GateSm == 3)) {
                    l++;
                    k[l] = 3;
                }
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    l++;
                    k[l] = 1;
                }
                if (l == 0) {
                    ManSm[m] = 4;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 3) {
                        ManYY[m]++;
                    } else if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 1) {
                        ManXX[m]++;
                    }
                }
            } else if (ManYY[m] > ManMP[m]) {
                ManYY[m]++;
            }
        } else if (ManSm[m] == 4) {
            if (ManYY[m] > ManMP[m]) {
                ManYY[m]--;
            } else if (ManYY[m] == ManMP[m]) {
                if (IsAreaForMove(ManX[m], ManY[m] - 1)
                        && ! (Teren[ManX[m]][ManY[m] - 1] == i_Gate
                && !ZooOpened && GateSm == 4)) {
                    l++;
                    k[l] = 4;
                }
                if (IsAreaForMove(ManX[m] - 1, ManY[m])
                        && ! (Teren[ManX[m] - 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 2)) {
                    l++;
                    k[l] = 2;
                }
                if (IsAreaForMove(ManX[m] + 1, ManY[m])
                        && ! (Teren[ManX[m] + 1][ManY[m]] == i_Gate
                && !ZooOpened && GateSm == 1)) {
                    l++;
                    k[l] = 1;
                }
                if (l == 0) {
                    ManSm[m] = 3;
                } else {
                    ml = Rand(l) + 1;
                    ManSm[m] = k[ml];
                    DeleteOldMove(g, m);
                    if (k[ml] == 4) {
                        ManYY[m]--;
                    } else if (k[ml] == 2) {
                        ManXX[m]--;
                    } else if (k[ml] == 1) {
                        ManXX[m]++;
                    }
                }
            } else if (ManYY[m] < ManMP[m]) {
                ManYY[m]--;
            }
        }
        // An offset below -11 moves the visitor one cell left, provided that cell is on the map.
        if (ManXX[m] < -11 && InMap(ManX[m] - 1, ManY[m])) {
            ManX[m]--;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManXX[m] = 11;
                // ITS(2-Rand(5)) gives a turning point in -2..2, so each cell's turn happens
                // slightly off centre.
                ManMP[m] = ITS(2 - Rand(5));
            }
            // Crossing onto the gate while heading GateSm counts as entering the zoo and earns
            // EnterCost.
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManXX[m] > 11 && InMap(ManX[m] + 1, ManY[m])) {
            ManX[m]++;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManXX[m] = -11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManYY[m] < -11 && InMap(ManX[m], ManY[m] - 1)) {
            ManY[m]--;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManYY[m] = 11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        if (ManYY[m] > 11 && InMap(ManX[m], ManY[m] + 1)) {
            ManY[m]++;
            SetManProperties(m);
            if (! (IsMyArea(ManX[m], ManY[m]))
                    && OnEndOfMap(ManX[m], ManY[m])) {
                DeleteVisitor(g, m);
            } else {
                ManYY[m] = -11;
                ManMP[m] = ITS(2 - Rand(5));
            }
            if (Teren[ManX[m]][ManY[m]] == i_Gate
                    && ManSm[m] == GateSm) {
                Money += EnterCost;
            }
        }
        // Near the board edge (first or last visible column or row, with the offset 9 or more
        // outward) the sprite would cross the board's border, so only its trail is erased.
        if (InDisplay(ManX[m], ManY[m])) {
            if ( (ManX[m] - OsaX == 1 && ManXX[m] <= -9)
                    || (ManX[m] - OsaX == DisX && ManXX[m] >= 9)
                    || (ManY[m] - OsaY == 1 && ManYY[m] <= -9)
                    || (ManY[m] - OsaY == DisY && ManYY[m] >= 9)) {
                DeleteOldMove(g, m);
            } else {
                if (ManTyp[m] == 1) {
                    // The sprite is drawn at the cell's corner plus 8 plus the offset, so offset 0
                    // is near the middle of the cell.
                    g.drawImage(IMan1, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 2) {
                    g.drawImage(IMan2, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 3) {
                    g.drawImage(IMan3, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 4) {
                    g.drawImage(IMan4, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 5) {
                    g.drawImage(IMan5, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 6) {
                    g.drawImage(IMan6, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 7) {
                    g.drawImage(IMan7, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 8) {
                    g.drawImage(IMan8, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 9) {
                    g.drawImage(IMan9, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                } else if (ManTyp[m] == 10) {
                    g.drawImage(IMan0, FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                                ManXX[m], FY + (ManY[m] - OsaY - 1) * PolS + 8 +
                                ManYY[m], 20);
                }
            }
        }
    }


    /**
     * Redraws the strips where a visible bridge meets path or i_PathB. MoveVisitors runs it on
     * every 16th call: PathRefreshNow counts 0..15 and resets after the draw.
     */
    public void DrawAllBridgesWhenMove(Graphics g) {
        for (int row = 1; row <= DisY; row++) {
            for (int col = 1; col <= DisX; col++) {
                int x = col + OsaX;
                int y = row + OsaY;
                if (Teren[x][y] == i_Bridge) {
                    if (InMap(x - 1, y) && Teren[x - 1][y] != i_Bridge &&
                        (Teren[x - 1][y] == i_Path || Teren[x - 1][y] == i_PathB)) {
                        g.drawImage(IWbV, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x + 1, y) && Teren[x + 1][y] != i_Bridge &&
                        (Teren[x + 1][y] == i_Path || Teren[x + 1][y] == i_PathB)) {
                        g.drawImage(IWbV, FX + col * PolS - 5, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x, y - 1) && Teren[x][y - 1] != i_Bridge &&
                        (Teren[x][y - 1] == i_Path || Teren[x][y - 1] == i_PathB)) {
                        g.drawImage(IWbH, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                    }
                    if (InMap(x, y + 1) && Teren[x][y + 1] != i_Bridge &&
                        (Teren[x][y + 1] == i_Path || Teren[x][y + 1] == i_PathB)) {
                        g.drawImage(IWbH, FX + (col - 1) * PolS, FY + row * PolS - 5, 20);
                    }
                }
            }
        }
    }


    /**
     * Erases a four-pixel line on the trailing edge of the visitor's sprite box, in whatever
     * colour the caller has set; MoveVisitors sets grey before its loop. Heading 1 erases the left
     * edge, 2 the right edge (offset +4), 3 the top and 4 the bottom. Each line is skipped if it
     * would fall outside the board on that side.
     */
    public void DeleteOldMove(Graphics g, int m) {
        if (InDisplay(ManX[m], ManY[m])) {
            if (ManSm[m] == 1) {
                if (FX + (ManX[m] - OsaX - 1) * PolS + 8 + ManXX[m] > FX - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            } else if (ManSm[m] == 2) {
                if (FX + (ManX[m] - OsaX - 1) * PolS + 8 + ManXX[m] + 4 <
                    rw - FX) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            } else if (ManSm[m] == 3) {
                if (FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] > FY - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m],
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m]);
                }
            } else if (ManSm[m] == 4) {
                if (FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] + 4 <
                    rh - FY - 2 * PolS - 1) {
                    g.drawLine(FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m],
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4,
                               FX + (ManX[m] - OsaX - 1) * PolS + 8 +
                               ManXX[m] + 4,
                               FY + (ManY[m] - OsaY - 1) * PolS + 8 + ManYY[m] +
                               4);
                }
            }
        }
    }


    /**
     * Redraws the gate over cell GateX,GateY each time visitors move. It uses the same orientation
     * test as DrawArea and picks the open or closed image from ZooOpened.
     */
    public void DrawGate(Graphics g) {
        int x = GateX;
        int y = GateY;
        int col = x - OsaX;
        int row = y - OsaY;
        if (InDisplay(x, y)) {
            if ( (IsNotMyArea(x - 1, y) && IsMyArea(x + 1, y)) ||
                (IsNotMyArea(x + 1, y) && IsMyArea(x - 1, y))) {
                if (ZooOpened) {
                    g.drawImage(IGateHO, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                } else {
                    g.drawImage(IGateHC, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                }
            } else {
                if (ZooOpened) {
                    g.drawImage(IGateVO, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                } else {
                    g.drawImage(IGateVC, FX + (col - 1) * PolS, FY + (row - 1) * PolS, 20);
                }
            }
        }
    }


    /**
     * On every 16th call it first repaints the bridge edges. Then it sums every visitor's needs
     * and moves those whose ManSpN is already 1, so each visitor moves every second call. A
     * visitor standing on grass or water, as after its path was removed, is first moved to the
     * gate with heading GateASm. Finally Obliba is updated from the sums and the gate is redrawn.
     */
    public void MoveVisitors(Graphics g) {
        int obl = 0;
        int hun = 0;
        int thr = 0;
        int toi = 0;
        int tir = 0;
        int fun = 0;
        int avg = 0;
        if (PathRefreshNow >= PathRefreshEnd) {
            DrawAllBridgesWhenMove(g);
            PathRefreshNow = 0;
        } else {
            PathRefreshNow++;
        }
        g.setColor(128, 128, 128);
        for (int m = 1; m <= Men; m++) {
            obl += ManObl[m];
            hun += ManHun[m];
            thr += ManThr[m];
            toi += ManToi[m];
            tir += ManTir[m];
            fun += ManFun[m];
            if (ManSpN[m] >= 1) {
                if (Teren[ManX[m]][ManY[m]] == i_Grass
                        || Teren[ManX[m]][ManY[m]] == i_Water) {
                    DrawArea(g, ManX[m], ManY[m]);
                    ManX[m] = GateX;
                    ManY[m] = GateY;
                    ManSm[m] = ITS(GateASm);
                }
                DeleteOldMove(g, m);
                MoveVisitor(g, m);
                ManSpN[m] = 0;
            } else {
                ManSpN[m]++;
            }
        }
        if (Men > 0) {
            // Per-visitor average: scenery plus 5/7 of the needs, with fun counted three times,
            // divided over 8 parts. One visitor with scenery 8, four needs at 100 and fun at 100
            // gives (8+700*5/7)/8=63. Scaled, 63*25/18=87, and an Obliba of 30 then becomes
            // (30+87)/2=58.
            avg = (obl + (hun + thr + toi + tir + 3 * fun) * 5 / 7) / (8 * Men);
        } else {
            // With no visitors avg is 0, so Obliba halves on each call: 30, 15, 7, 3, 1, 0.
            avg = 0;
        }
        avg = 25 * avg / 18;
        Obliba = (Obliba + avg) / 2;
        DrawGate(g);
    }


    /**
     * Runs one full repaint of the visible window after DirectProgram has scrolled it, then clears
     * the request.
     */
    public void ReDrawIt(Graphics g) {
        if (ReDrawCode == 1) {
            DrawAllAreas(g);
        }
        ReDrawCode = 0;
    }


    /**
     * Scans the whole map on each call to count walkable cells; a fifth of them, capped at MenMax,
     * is the most visitors the paths hold. Demand is
     * AttractionTypes*AttractionNum*Obliba/(50*EnterCost)+1: 3 types, 4 animals, Obliba 50 and an
     * entry price of 10 give 600/500+1=2. At most one visitor is added per call, at EnterX,EnterY
     * with heading EnterSm.
     */
    public void EnterNewMan(Graphics g) {
        int x;
        int y;
        int wanted = 0;
        int cnt = 0;
        for (y = 1; y <= MapY; y++) {
            for (x = 1; x <= MapX; x++) {
                if (IsAreaForMove(x, y)) {
                    cnt++;
                }
            }
        }
        MenPotencial = cnt / 5;
        if (MenPotencial > MenMax) {
            MenPotencial = MenMax;
        }
        // A free entry (EnterCost 0, which CostIt allows) uses the same formula without the price,
        // avoiding a division by zero.
        if (EnterCost > 0) {
            cnt = (AttractionTypes * AttractionNum * Obliba / (50 * EnterCost)) +
                1;
        } else {
            cnt = (AttractionTypes * AttractionNum * Obliba / 50) + 1;
        }
        if (cnt > MenPotencial) {
            wanted = MenPotencial;
        } else {
            wanted = cnt;
        }
        // Men grows only up to wanted, which is at most MenMax, so the new slot fits the arrays.
        if (Men < wanted) {
            Men++;
            ManX[Men] = EnterX;
            ManY[Men] = EnterY;
            ManXX[Men] = 0;
            ManYY[Men] = 0;
            ManSm[Men] = EnterSm;
            ManTyp[Men] = ITS(Rand(10) + 1);
            ManMP[Men] = 0;
            ManSpN[Men] = 0;
            ManObl[Men] = 0;
            ManHun[Men] = 0;
            ManThr[Men] = 0;
            ManToi[Men] = 0;
            ManFun[Men] = 0;
            ManTir[Men] = 0;
            ManSee[Men] = 0;
            ManSeN[Men] = 0;
        }
    }


    /**
     * Spreads work over a cycle of 30 calls: RefreshNow 1 redraws the bar, 10 the HUD, and 20
     * admits a visitor. At 30 the counter wraps, so the next call sees 1 again.
     */
    public void RefreshIt(Graphics g) {
        if (RefreshNow == 1) {
            RefreshObliba(g);
        } else if (RefreshNow == 10) {
            RefreshMoneyAndVisitors(g);
        } else if (RefreshNow == 20) {
            EnterNewMan(g);
        } else if (RefreshNow >= RefreshEnd) {
            RefreshNow = 0;
        }
        RefreshNow++;
    }


  /**
   * Each call scans for animal anchors whose food stock is empty. It turns each one into a dead
   * marker, water or grass according to IsWaterAttraction, and removes its consumption from the
   * totals. Only the anchor changes; the 101..103 parts stay, so the block remains 2x2. Every
   * 221st call, the totals are subtracted from the stocks, clamped at 0.
   */
  public void FeedingAllAnimals(Graphics g) {
    for (int y = 1; y <= MapY; y++) {
      for (int x = 1; x <= MapX; x++) {
        if (Teren[x][y] >= 31 && Teren[x][y] <= 31 + AnimTypes - 1) {
          int anim = Teren[x][y] - 30;

          // The lower bounds mean an animal with food code 0, as for the skeleton types, never
          // dies.
          if (AnimFood[anim] < 10 && AnimFood[anim] > 0 && Meat <= 0) {
            if (IsWaterAttraction(anim)) {
              Teren[x][y] = i_DeadW;
            } else {
              Teren[x][y] = i_DeadG;
            }
            MeatMinus -= AnimFood[anim];
            DrawArea(g, x, y);
          } else if (AnimFood[anim] < 20 && AnimFood[anim] > 10 && Veget <= 0) {
            if (IsWaterAttraction(anim)) {
              Teren[x][y] = i_DeadW;
            } else {
              Teren[x][y] = i_DeadG;
            }
            VegetMinus -= AnimFood[anim] - 10;
            DrawArea(g, x, y);
          } else if (AnimFood[anim] < 30 && AnimFood[anim] > 20 && Corn <= 0) {
            if (IsWaterAttraction(anim)) {
              Teren[x][y] = i_DeadW;
            } else {
              Teren[x][y] = i_DeadG;
            }
            CornMinus -= AnimFood[anim] - 20;
            DrawArea(g, x, y);
          }
        }
      }
    }

    // FeedTimeNow counts 0..220, and the deduction happens on the call that finds 220, so once
    // every 221 calls.
    if (FeedTimeNow >= FeedTimeEnd) {
      FeedTimeNow = 0;
      Meat -= MeatMinus;
      if (Meat < 0) {
        Meat = 0;
      }
      Veget -= VegetMinus;
      if (Veget < 0) {
        Veget = 0;
      }
      Corn -= CornMinus;
      if (Corn < 0) {
        Corn = 0;
      }

    } else {
      FeedTimeNow++;
    }

  }


  /**
   * Per-frame dispatcher. The order is pause menu, then the level-goal check, then the first draw,
   * then loading, then normal play. Every branch but the pause menu, the first draw too, ends by
   * re-enabling redraw, because visitors, refreshes and feeding run inside these frames.
   */
  public void DrawingProgram(Graphics g) {
    // --------------------------------------------------------------------
    if (PauseMenu) {
      DrawPauseMenu(g);
    }
    // --------------------------------------------------------------------
    else if (Money >= InsMoney && Men >= InsVisitors
        && Obliba >= InsPopularity && !ConditionsOK) {
      // Shown once: ConditionsOK stays set after the first time the goals are met, and any goal
      // left at zero counts as met.
      PauseMenu = true;
      PauseID = 2;
      PauseSel = 1;
      ConditionsOK = true;

      // Unlocks the next level only when the finished level is the highest one unlocked, up to
      // level 10.
      if (YourLevel == ThisLevel && YourLevel < 10) {
        YourLevel = ThisLevel + 1;
      }

      EnableDraw();

    }
    // --------------------------------------------------------------------
    else {
      // --------------------------------------------------------------------
      if (FirstDraw) {
        DrawAtFirst(g);
        // The full draw clears FirstDraw, so later frames draw only what changed.
        DisableDraw();
      }
      // --------------------------------------------------------------------
      else if (Loading <= LoadEnd) {
        // With LoadEnd 0 no bar is drawn, and the next branch starts play at once.
        if (Loading < LoadEnd) {
          DrawLoading(g);
          EnableDraw();
        }
        if (Loading == LoadEnd) {
          // Setting Loading to LoadEnd+1 ends this phase for good, and play begins with a full
          // repaint.
          Loading = LoadEnd + 1;
          GamePaused = false;
          DirectAllowed = true;
          FirstDraw = true;
          EnableDraw();
        }
      }
      // --------------------------------------------------------------------
      else if (!GamePaused) {
        // --------------------------------------------------------------------
        if (FirstWindow) {
          // A freshly opened window must be drawn at least once, so FirstWindow forces the redraw.
          ReDrawWindowAllowed = true;
        }
        if (ReDrawWindowAllowed) {

          // If several window flags are set, only one window is drawn, chosen by this priority.
          if (MapOn) {
            DrawMapWindow(g);
          } else if (AnimalsMenu) {
            DrawAnimalsMenuWindow(g);
          } else if (BuyMenu) {
            DrawBuyMenuWindow(g);
          } else if (CostMenu) {
            DrawCostMenuWindow(g);
          }

          ReDrawWindowAllowed = false;
        }
        // --------------------------------------------------------------------
        if (DirectAllowed) {
          DirectProgram(g);
        }
        // --------------------------------------------------------------------
        if (ReDrawCode > 0) {
          // DirectProgram may have scrolled the view, and the full repaint happens in the same
          // frame.
          ReDrawIt(g);
        }
        // --------------------------------------------------------------------
        if (!TimerOff) {
          // Visitors, the refresh cycle and feeding advance only while no window has stopped the
          // timer.
          MoveVisitors(g);
          RefreshIt(g); // refresh
         FeedingAllAnimals(g);

          // && binds tighter than ||, so this reads: (a build mode on an owned cell, or flag mode
          // on an unowned cell) and the refresh counter. MoveVisitors has just run, so
          // PathRefreshNow equals PathRefreshEnd only on the call before the bridge repaint resets
          // it. The cursor and its mode icon are therefore redrawn once every 16 calls.
          if (((Special == 1 || Special == 2 || Special == 40 || Special == 41
              || Special == 42 || Special == 43 || Special == 44
              || Special == 45 || Special == 61 || Special == 62
              || Special == 63 || Special == 64 || Special == 65)
              && Owner[SelX][SelY] == 1 || Special == 9
              && Owner[SelX][SelY] == 2)
              && PathRefreshNow >= PathRefreshEnd) {
            DrawSelection(g, SelX, SelY);
          }
        }
      }
      // --------------------------------------------------------------------
      EnableDraw();
    }
  }


  /**
   * Sets the canvas's redraw flag; DrawingProgram sets it again at the end of almost every frame.
   */
  public void EnableDraw() {
    cnv.ReDrawAllowed = true;
  }


  public void DisableDraw() {
    cnv.ReDrawAllowed = false;
  }


  /**
   * Paces cursor moves while an arrow is held. DriveProgram sets MovNow to 0 on each arrow press,
   * so the first call moves at once and calls 2..32 wait. At 33 (MovEnd) it moves and drops back
   * to MovWait, 30, after which every third call moves.
   */
  public boolean PrepairedForMove() {
    boolean ok = false;
    MovNow++;
    if (MovNow == 1) {
      ok = true;
    } else if (MovNow >= MovEnd) {
      ok = true;
      MovNow = MovWait;
    }
    return ok;
  }


  /**
   * Each purchase adds 500 units for 50, 35 or 15. A purchase is refused only when the stock is
   * already 30000; from 29999 it still costs the full price, and the stock is clamped to 30000.
   */
  public void BuyIt() {
    if (BuyMenu) {
      if (BuyMSel == 1) {
        if (Money >= 50 && Meat < 30000) {
          Money -= 50;
          Meat += 500;
          if (Meat > 30000) {
            Meat = 30000;
          }
        }
      } else if (BuyMSel == 2) {
        if (Money >= 35 && Veget < 30000) {
          Money -= 35;
          Veget += 500;
          if (Veget > 30000) {
            Veget = 30000;
          }
        }
      } else if (BuyMSel == 3) {
        if (Money >= 15 && Corn < 30000) {
          Money -= 15;
          Corn += 500;
          if (Corn > 30000) {
            Corn = 30000;
          }
        }
      }
    }
  }


  /**
   * Changes the price picked by BuyMSel (1..6) by fun, which is +1 or -1, and keeps every price at
   * or above zero, and the info and balloon prices, which SetManProperties divides by, at or above
   * one.
   */
  public void CostIt(int fun) {
    if (CostMenu) {
      if (BuyMSel == 1) {
        EnterCost += fun;
      } else if (BuyMSel == 2) {
        InfoCost += fun;
      } else if (BuyMSel == 3) {
        ToiletCost += fun;
      } else if (BuyMSel == 4) {
        BaloonCost += fun;
      } else if (BuyMSel == 5) {
        FoodCost += fun;
      } else if (BuyMSel == 6) {
        DrinkCost += fun;
      }

      // A zero entry price is accepted because EnterNewMan has a separate branch for that case.
      if (EnterCost < 0) {
        EnterCost = 0;
      }
      if (InfoCost < 1) {
        InfoCost = 1;
      }
      if (ToiletCost < 0) {
        ToiletCost = 0;
      }
      if (BaloonCost < 1) {
        BaloonCost = 1;
      }
      if (FoodCost < 0) {
        FoodCost = 0;
      }
      if (DrinkCost < 0) {
        DrinkCost = 0;
      }
    }
  }


  /**
   * Repaints the cell or, with the big cursor, the 2x2 block it starts, so moving the big cursor
   * clears every bracket of its old position.
   */
  public void DrawSelectedArea(Graphics g, int x, int y) {
    if (BigSelect) {
      DrawArea(g, x, y);
      DrawArea(g, x + 1, y);
      DrawArea(g, x, y + 1);
      DrawArea(g, x + 1, y + 1);
    } else {
      DrawArea(g, x, y);
    }
  }


   /**
    * Acts on LKey once per frame while DirectAllowed is set. Branches that finish an action clear
    * DirectAllowed so the stored key is not repeated. Plain cursor movement does not clear it, so
    * a held arrow keeps moving at the pace set by PrepairedForMove. The order is: arrows,
    * bottom-menu keys, window keys (only if nothing has cleared DirectAllowed), Cancel for
    * windows, then the window redraw request.
    */
   public void DirectProgram(Graphics g) {
    // --------------------------------------------------------------------
    // strzaki
    // --------------------------------------------------------------------
    if (cnv.key_ORight(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        // In the map view the arrows jump one screen, clamped so the window stays on the map: with
        // MapX 50 and DisX 8, OsaX stops at 42. The cursor moves to the window's first column, and
        // the next frame redraws the position ticks.
        OsaX += DisX;
        if (OsaX > MapX - DisX) {
          OsaX = MapX - DisX;
        }
        SelX = OsaX + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // w menu zwierzat strzalki w bok nic nie robia
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        // In the cost window, right raises the selected price; in the buy window it buys the
        // selected item.
        CostIt(1);
        DirectAllowed = false;
      } else if (BuyMenu) {
        BuyIt();
        DirectAllowed = false;
      } else if (InMap(SelX + 1, SelY) && PrepairedForMove()) {
        if (BigSelect) {
          // The big cursor needs SelX+2 on the map so that its right column stays inside.
          if (InMap(SelX + 2, SelY)) {
            SelX++;
            // If the block's right column leaves the window, scroll one column and let ReDrawIt
            // repaint the view in this same frame. Otherwise repaint the old and new blocks and
            // the cursor.
            if (InDisplay(SelX + 1, SelY)) {
              DrawSelectedArea(g, SelX - 1, SelY);
              DrawSelectedArea(g, SelX, SelY);
              DrawSelection(g, SelX, SelY);
            } else {
              OsaX++;
              ReDrawCode = 1;
            }
          }
        } else {
          SelX++;
          if (InDisplay(SelX, SelY)) {
            // Repaints the old cell to erase the cursor there before drawing it on the new cell.
            DrawArea(g, SelX - 1, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX++;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_OLeft(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaX -= DisX;
        if (OsaX < 0) {
          OsaX = 0;
        }
        SelX = OsaX + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // w menu zwierzat strzalki w bok nic nie robia
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        CostIt(-1);
        DirectAllowed = false;
      } else if (BuyMenu) {
        BuyIt();
        DirectAllowed = false;
      } else if (InMap(SelX - 1, SelY) && PrepairedForMove()) {
        if (BigSelect) {
          // Moving left, the big cursor checks only its own left column, since the right column
          // follows it inside the map.
          SelX--;
          if (InDisplay(SelX, SelY)) {
            DrawSelectedArea(g, SelX + 1, SelY);
            DrawSelectedArea(g, SelX, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX--;
            ReDrawCode = 1;
          }
        } else {
          SelX--;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX + 1, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaX--;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_ODown(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaY += DisY;
        if (OsaY > MapY - DisY) {
          OsaY = MapY - DisY;
        }
        SelY = OsaY + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        // Down moves through the list and wraps from the last entry to the first.
        if (AnimMSel < AnimMNum) {
          AnimMSel++;
        } else {
          AnimMSel = 1;
        }
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        if (BuyMSel < BuyMNum) {
          BuyMSel++;
        } else {
          BuyMSel = 1;
        }
        DirectAllowed = false;
      } else if (BuyMenu) {
        if (BuyMSel < BuyMNum) {
          BuyMSel++;
        } else {
          BuyMSel = 1;
        }
        DirectAllowed = false;
      } else if (InMap(SelX, SelY + 1) && PrepairedForMove()) {
        if (BigSelect) {
          if (InMap(SelX, SelY + 2)) {
            SelY++;
            if (InDisplay(SelX, SelY + 1)) {
              DrawSelectedArea(g, SelX, SelY - 1);
              DrawSelectedArea(g, SelX, SelY);
              DrawSelection(g, SelX, SelY);
            } else {
              OsaY++;
              ReDrawCode = 1;
            }
          }
        } else {
          SelY++;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX, SelY - 1);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY++;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    else if (cnv.key_OUp(LKey)) {
      if (MapOn) {
        DrawMiniMapPixel(g, OsaX + 1, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + 1);
        DrawMiniMapPixel(g, OsaX + 1, OsaY + DisY);
        DrawMiniMapPixel(g, OsaX + DisX, OsaY + DisY);
        OsaY -= DisY;
        if (OsaY < 0) {
          OsaY = 0;
        }
        SelY = OsaY + 1;
        GamePaused = false;
        EnableDraw();
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (AnimalsMenu) {
        if (AnimMSel > 1) {
          AnimMSel--;
        } else {
          AnimMSel = AnimMNum;
        }
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (CostMenu) {
        if (BuyMSel > 1) {
          BuyMSel--;
        } else {
          BuyMSel = BuyMNum;
        }
        DirectAllowed = false;

      } else if (BuyMenu) {
        if (BuyMSel > 1) {
          BuyMSel--;
        } else {
          BuyMSel = BuyMNum;
        }
        DirectAllowed = false;

      } else if (InMap(SelX, SelY - 1) && PrepairedForMove()) {
        if (BigSelect) {
          SelY--;
          if (InDisplay(SelX, SelY)) {
            DrawSelectedArea(g, SelX, SelY + 1);
            DrawSelectedArea(g, SelX, SelY);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY--;
            ReDrawCode = 1;
          }
        } else {
          SelY--;
          if (InDisplay(SelX, SelY)) {
            DrawArea(g, SelX, SelY + 1);
            DrawSelection(g, SelX, SelY);
          } else {
            OsaY--;
            ReDrawCode = 1;
          }
        }
      }
    }
    // --------------------------------------------------------------------
    if (!MapOn && !AnimalsMenu && !BuyMenu && !CostMenu) {
      // Bottom-menu keys work only when no window is open: 4 and 6 cycle MenuSel with wrap, 5
      // selects, and the enter key applies the current mode at the cursor.
      if (cnv.key_Num4(LKey)) {
        if (MenuSel > 1) {
          MenuSel--;
        } else {
          MenuSel = MenuNum;
        }
        DirectAllowed = false;
        DrawMenu(g);
      }
      // --------------------------------------------------------------------
      else if (cnv.key_Num6(LKey)) {
        if (MenuSel < MenuNum) {
          MenuSel++;
        } else {
          MenuSel = 1;
        }
        DirectAllowed = false;
        DrawMenu(g);
      }
      // --------------------------------------------------------------------
      else if (cnv.key_Num5(LKey)) {
        SelectThisMenu(g);
        DirectAllowed = false;
      }
      // --------------------------------------------------------------------
      else if (cnv.key_OEnter(LKey)) {
        MakeOperation(g);
        DirectAllowed = false;
      }
    }
    // --------------------------------------------------------------------
    // bezpieczne
    // --------------------------------------------------------------------
    if (DirectAllowed) {
      // Window keys run only if no branch above has used the key in this call.
      if (AnimalsMenu) {
        if (cnv.key_Num8(LKey)) {
          if (AnimMSel < AnimMNum) {
            AnimMSel++;
          } else {
            AnimMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (AnimMSel > 1) {
            AnimMSel--;
          } else {
            AnimMSel = AnimMNum;
          }
          DirectAllowed = false;
        } else if (cnv.key_Enter(LKey)) {
          // USTAW zwierzta WYBRANE
          BigSelect = true;
          // Confirming an animal starts placement mode. The big cursor goes to the window's
          // top-left cell, the menu becomes back-only (MenuI 49) and Special becomes 40. The timer
          // runs again and a full repaint is requested.
          SelX = OsaX + 1;
          SelY = OsaY + 1;
          AnimalsMenu = false;
          MenuI = 49;
          Special = 40;
          TimerOff = false;
          GamePaused = false;
          DirectAllowed = false;
          FirstDraw = true;
          EnableDraw();
        }
      }
      // --------------------------------------------------------------------
      if (BuyMenu) {
        if (cnv.key_Num8(LKey)) {
          if (BuyMSel < BuyMNum) {
            BuyMSel++;
          } else {
            BuyMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (BuyMSel > 1) {
            BuyMSel--;
          } else {
            BuyMSel = BuyMNum;
          }
          DirectAllowed = false;

        } else if (cnv.key_Num4(LKey)) {
          // In the buy window, keys 4, 5 and 6 all buy the selected item.
          BuyIt();
          DirectAllowed = false;
        } else if (cnv.key_Num5(LKey)) {
          BuyIt();
          DirectAllowed = false;
        } else if (cnv.key_Num6(LKey)) {
          BuyIt();
          DirectAllowed = false;
        }
      }
      // --------------------------------------------------------------------
      if (CostMenu) {
        if (cnv.key_Num8(LKey)) {
          if (BuyMSel < BuyMNum) {
            BuyMSel++;
          } else {
            BuyMSel = 1;
          }
          DirectAllowed = false;
        } else if (cnv.key_Num2(LKey)) {
          if (BuyMSel > 1) {
            BuyMSel--;
          } else {
            BuyMSel = BuyMNum;
          }
          DirectAllowed = false;

        } else if (cnv.key_Num4(LKey)) {
          CostIt(-1);
          DirectAllowed = false;
        } else if (cnv.key_Num6(LKey)) {
          CostIt(1);
          DirectAllowed = false;
        }

      }
    }
    // --------------------------------------------------------------------
    if (AnimalsMenu || MapOn || BuyMenu || CostMenu) {
      // Cancel closes whichever window is open and returns to the top menu with a full repaint.
      if (cnv.key_Cancel(LKey)) {
        MenuI = 0;
        Special = 0;
        TimerOff = false;
        MapOn = false;
        AnimalsMenu = false;
        GamePaused = false;
        BuyMenu = false;
        CostMenu = false;
        DirectAllowed = false;
        FirstDraw = true;
        EnableDraw();

      }
    }
    // --------------------------------------------------------------------
    ReDrawWindowAllowed = true;
  }  

  // --------------------------------------------------------------------
  // menu
  // --------------------------------------------------------------------

  public void PauseMenu() {

    // Opens the pause screen on its chooser page (PauseID 0) with PLAY selected; this method has
    // the same name as the field it sets.
    PauseMenu = true;
    PauseSel = 1;
    PauseID = 0;
  }

  public void DrawPauseMenu(Graphics g)
  {
    int x=0;

    // The pause branch of DrawingProgram does not re-enable drawing, so this page is repainted
    // after DriveProgram calls EnableDraw for a key.
    DrawWindow(g,FX+10,FY+10,(rw-2*FX)-20,(rh-2*FY)-20);
    g.setColor(240, 220, 180);
    g.fillRect(FX+15,FY+10,(rw-2*FX)-30,(rh-2*FY)-25);
    
    if(PauseID==0)
    {
      // CHOOSE MENU
      g.setColor(200, 160, 130);
      // Highlight for row PauseSel. Rows are 15 pixels apart starting at (rw-2*FY-60)/2, matching
      // the four labels below.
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
        // Any page other than the chooser shows the completion text once ConditionsOK is set, and
        // the goal list before that; both highlight the BACK row.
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
      if(InsMoney>0)
      {
          // x moves down 15 pixels for each goal shown, so goals left at zero leave no gap.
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

  /**
   * Handles one key press. While paused it navigates the pause pages. Otherwise it opens the pause
   * screen, toggles the map, the cost window and the gate, and sets DirectAllowed so DirectProgram
   * acts on the key in the next frame.
   */
  public void DriveProgram(int key)
  {
    if(PauseMenu)
      {
	  // Cancel and PLAY both leave pause and ask for a full repaint, since the pause window
	  // covered the board.
	  if(cnv.key_Cancel(key)) {PauseMenu=false; FirstDraw=true; }
	  if(cnv.key_Enter(key))
	    {
		if(PauseID==0)
		  {
		      if(PauseSel==1) {PauseMenu=false; FirstDraw=true;}
		      else if(PauseSel==2) {PauseID=2; PauseSel=1;}
		      else if(PauseSel==3) 
		      {
			  // SAVE stores values through the canvas and resumes play; QUIT switches the canvas
			  // to menu 100.
			  cnv.SaveValues();
			  PauseMenu=false; 
			  FirstDraw=true;
		      }
		      else if(PauseSel==4) {PauseMenu=false; FirstDraw=true; cnv.MenuID=100; cnv.SetNewMenu(); cnv.MenuSel=1;}
		  } // PauseID==0
                          
                else if(PauseID==2)
                {
                    // INSTRUCTIONS
                    if(PauseSel==1)
                    {
                        // BACK
                        PauseID=0;
                        // Returning from the instructions selects INSTRUCTIONS (row 2), the entry
                        // that led there.
                        PauseSel=2;
                    }
                }
	    } // Enter pressed
	  
	  // PAUSE MENU
	  if(PauseID==0)
	    {
		if(cnv.key_Up(key))
		  {
		      // Up and down cycle through the four entries with wrap.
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
       // Cancel opens the pause screen only when no window is open. With a window open it just
       // enables DirectProgram, which closes the window.
       if(cnv.key_Cancel(key) &&  !(MapOn || AnimalsMenu || BuyMenu || CostMenu)) PauseMenu(); 
	  
          // CANCEL WHILE A MENU IS OPEN
	  if(cnv.key_Cancel(key) && (MapOn || AnimalsMenu || BuyMenu || CostMenu)){ DirectAllowed=true;}
	  
	  
	  // STOP MOVEMENT
	  if(cnv.key_ORight(key)) { MovNow=0; DirectAllowed=true;}
	  // Each arrow press resets MovNow, so PrepairedForMove moves the cursor on the very next
	  // frame.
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
		// The outer test already rules out the other windows, so this toggles on CostMenu alone.
		// Closing restarts the timer with a full repaint; opening stops the timer and draws the
		// window fresh.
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
		// Same toggle for the map view: closing resumes with a full repaint, and opening stops the
		// timer and paints the whole minimap once.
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
		// Toggling the gate requests a full repaint, so the gate images change everywhere.
		ZooOpened=!ZooOpened;
		FirstDraw=true;
		EnableDraw();
	    }

	  // Stored for DirectProgram, which keeps reading LKey on later frames until DirectAllowed is
	  // cleared.
	  LKey=key;
      }
  }

  public void PrepaireNewGame(int CurrentLevel)
  {
      // Level setup is handled entirely by maps.
      map.NewGame(CurrentLevel);
  }
}
