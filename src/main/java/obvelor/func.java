package obvelor;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Image;

public class func 
{
	MyCanvas cnv;
	maps map;
	Databaze databaze; 
    Image Img;			//nacitanie grafik
	Image IGrass,IGrL,IGrR,IGrU,IGrD,IPath,IWater,IWbL,IWbR,IWbU,IWbD,IWbV,IWbH,ITree1,ITree2,ITree3,IFlowers,IBnL,IBnR,IBnU,IBnD,IFnV,IFnH,
		IGateHO,IGateHC,IGateVO,IGateVC,IStallWC,IStallBA,IStallIN,IStallFO,IStallDR,IMMeat,IMVeget,IMCorn,IDeadW,IDeadG,
		IMan0,IMan1,IMan2,IMan3,IMan4,IMan5,IMan6,IMan7,IMan8,IMan9; 
	/**
	 * Image count for IA. The per-animal tables use AnimTypes+1 so they can be indexed from 1.
	 */
	int AnimTypes=48;
	Image[] IA=new Image[AnimTypes];
	boolean PauseMenu=false,FirstDraw=true,FirstWindow=true,DirectAllowed=false,GamePaused=true,TimerOff=false,MapOn=false,AnimalsMenu=false,CostMenu=false,BuyMenu=false,ReDrawWindowAllowed=false,
	BigSelect=false,ConditionsOK=false;

	int i,YourLevel=1;
	Random rand;
	String ImgPath="";
	int PathRefreshNow=0,PathRefreshEnd=15,Special=0;
	int MapX=50,Obliba=30,MapY=50,PolS=22,PauseID=0,LKey=0,GateX=0,GateY=0,GateSm=0,GateASm=0,PauseSel=1,BoardY=0,ThisLevel=1,Money=10000,Meat=200,Veget=200,Corn=200,RefreshNow=0,RefreshEnd=30,MenPotencial=0;	
	short SeeType=0;
	/**
	 * Grid arrays have one extra cell on each side of MapX by MapY, which allows neighbour lookups
	 * at indices 0 and MapX+1 without going out of bounds.
	 */
	short[][] Teren=new short[MapX+2][MapY+2],Owner=new short[MapX+2][MapY+2];
	int MenMax=300,PathNum=0;    //Maximalny pocet ludi
	int Men=2;//aktivna velkost pola ludi
	/**
	 * Man arrays are sized MenMax+1 so that indices 1..MenMax are usable.
	 */
	int[] ManX=new int[MenMax+1],ManY=new int[MenMax+1],ManXX=new int[MenMax+1],ManYY=new int[MenMax+1];
	short[] ManSm=new short[MenMax+1],ManTyp=new short[MenMax+1],ManMP=new short[MenMax+1],ManSpN=new short[MenMax+1],ManObl=new short[MenMax+1];
	int[] ManHun=new int[MenMax+1],ManThr=new int[MenMax+1],ManToi=new int[MenMax+1],ManFun=new int[MenMax+1],ManTir=new int[MenMax+1];
	short[] ManSee=new short[MenMax+1];
	int[] ManSeN=new int[MenMax+1];//id objektu
	int FeedTimeNow=0,FeedTimeEnd=220,MeatMinus=0,VegetMinus=0,CornMinus=0;
	int MenuNumMax=20,MenuNum=0,MenuSel=0,MenuI=0,BuyMNum=3,BuyMSel=1,AnimMenuNumMax=25,AnimMNum=0,AnimMSel=0,AttractionTypes=0,AttractionNum=0,EnterX=0,EnterY=0;
	short EnterSm=0;
	String[] MenuImg=new String[MenuNumMax+1],AnimMImg=new String[AnimMenuNumMax+1];
	String[] AnimName=new String[AnimTypes+1];
	int[] AnimTyp=new int[AnimMenuNumMax+1],AnimCost=new int[AnimTypes+1],AnimFood=new int[AnimTypes+1];
	/*AnimFoo[k]{10-grass, 11-vegetab,  12-corn, 13-meat, 2-fish, 3-insects, 21-leaf,  1-nectar}   k=1..48
	0=nic
	*/
	int rw,rh,FX,FY,tmpx,tmpy,OsaX=0,OsaY=0,SelX=1,SelY=1,SelW=3,MMapP=1; //MMapP: dis mapa xy pixel
	/**
	 * MovEnd is derived from MovWait when the object is created. Changing MovWait later does not
	 * update it.
	 */
	int MovWait=30,MovNow=0,MovEnd=MovWait+3,DisX,DisY;
	int Loading=0,LoadEnd=0,ReDrawCode=0;	
	int FoodCost=3,DrinkCost=2,ToiletCost=1,InfoCost=3,BaloonCost=1,EnterCost=10;
	int InsMoney=0,InsVisitors=0,InsPopularity=0;
	boolean ZooOpened=true;
	
	/**
	 * Terrain codes stored in Teren. 98 and 99 sit outside ITS's -10..100 range only if passed
	 * through ITS, since both are under 100.
	 */
	short i_Grass=0,i_Path=1,i_Water=2,i_Bridge=3,i_Tree1=4,i_Tree2=5,i_Tree3=6,i_Flowers=7,i_PathB=8,i_Gate=9,i_StallWC=10,i_StallIN=11,i_StallBA=12,i_StallFO=13,
		i_StallDR=14,i_DeadG=98,i_DeadW=99;
	
    public func(MyCanvas c) 
	{
    	cnv=c;
    	// maps gets this object before any field below is set up, so it must not read images or
    	// tables during its own construction.
    	map=new maps(this);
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
			// IMan0 uses the file man10.png.
			IMan0=Image.createImage("/man10.png"); 
			IStallWC=Image.createImage("/stallwc.png"); 
			IStallIN=Image.createImage("/stallinfo.png"); 
			IStallBA=Image.createImage("/stallbaloon.png"); 
			IStallFO=Image.createImage("/stallfood.png"); 
			IStallDR=Image.createImage("/stalldrink.png"); 
			IMMeat=Image.createImage("/meatm.png"); 
			IMVeget=Image.createImage("/vegetm.png"); 
			IMCorn=Image.createImage("/cornm.png");
    		// IA order fixes the animal type numbers, so inserting or reordering an entry shifts
    		// every AnimFood and AnimCost index by one.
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
    	// rw and rh are copied from the canvas here, so cnv must already know its size before this
    	// constructor runs.
    	rw=cnv.rw;
    	rh=cnv.rh;
    	rand=new Random();
    	// Tile layout example: with rw=176, rh=208 and PolS=22, DisX=8 tiles and DisY=208/22-2=7
    	// tiles. The "-2" reserves two tile rows below the map for the board.
    	DisX=rw/PolS;
    	DisY=rh/PolS-2;
    	// Centers the tile grid horizontally. FX=(176-8*22)/2=0 in the example above.
    	FX=(rw-DisX*PolS)/2;
    	// Centers the grid plus the two board rows vertically: FY=(208-9*22)/2=5.
    	FY=(rh-(DisY+2)*PolS)/2;
    	// The board starts one pixel below the last map row: 5+7*22+1=160.
    	BoardY=FY+DisY*PolS+1;
    	// Minimap pixel size keeps a 10 px margin inside FX/FY on both sides. In the example,
    	// tmpx=(176-30)/50=2 and tmpy=(208-30)/50=3, so MMapP=2, the smaller value, so the whole
    	// map fits both ways. If the screen is too small this becomes 0 or less.
    	tmpx=(rw-2*(FX+10))/MapX;
    	tmpy=(rh-2*(FY+10))/MapY;
    	if (tmpx<tmpy) MMapP=tmpx;
    	else MMapP=tmpy;
    	// PathNum is still 0 at this point, so Men becomes 0 and both visitor init loops below do
    	// nothing. The cap keeps Men within the MenMax+1 sized Man arrays.
    	Men=PathNum/2;
    	if (Men>MenMax) Men=MenMax;
    	// Visitor slots are used from index 1 to Men. Index 0 of every Man array is left at its
    	// default.
    	for (i=1;i<=Men;i++)
    	{
    		// Rand(10)+1 gives visitor types 1..10, which are all inside ITS's mapped range.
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
    	// The AnimFood/AnimCost tables are indexed 1..48, while the IA images are indexed 0..47.
    	// Animal k therefore uses image IA[k-1], and AnimFood[0] and AnimCost[0] stay 0.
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
    	// Food code 0 means the animal needs no feeding, per the code list above. It is used for
    	// the last four entries.
    	AnimFood[45]=0;AnimCost[45]=230;
    	AnimFood[46]=0;AnimCost[46]=200;
    	AnimFood[47]=0;AnimCost[47]=180;
    	AnimFood[48]=0;AnimCost[48]=160;
    	// This repeats the visitor setup after the animal tables are filled, so the types drawn
    	// here are the ones that remain.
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
	public void LoadImage(String n)
	{
		// The path check compares String references, not contents, so a reload is skipped only
		// when the very same String object is passed again. An equal string built elsewhere loads
		// the image anew.
		if (ImgPath!=n)
		{
			try 
			{						
    			Img=Image.createImage(n);
			} catch (IOException e) {} 
			ImgPath=n;
		}
	}
	/**
	 * Returns a value from 0 to r-1. The remainder of nextInt() keeps the sign of the dividend, so
	 * a negative remainder is shifted up by r. For example, with r=5 a raw -7 gives -7%5=-2, which
	 * becomes 3. r must be positive, because r=0 throws ArithmeticException.
	 */
	int Rand(int r) //vrati random cislo v rozsahu 0 az r-1
	{
		int rd=rand.nextInt()%r;
		if (rd<0) rd=rd+r;
		return rd;
	}
	/**
	 * Narrows an int to short only for -10..100; every other input, including values that would
	 * fit in a short, returns 0.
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
		// The cast cannot overflow, because rn only ever holds -10..100 or 0.
		return (short) rn;
	}
}
