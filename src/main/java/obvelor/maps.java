package obvelor;

/**
 * The ten maps. Each map is a handful of filled rectangles, nine digits each: what to fill, then
 * x1, y1, x2, y2 with two digits. Land fills Teren with a terrain code (0 grass, 2 water, 4-6
 * trees, 7 flowers), Area fills Owner (1 the zoo, 2 land the flag may buy). The road starts on the
 * map's edge at Enter and runs straight in EnterSm to the gate, the first tile of the zoo, and on
 * into the zoo.
 */
public class maps
{
	func f;
	String[] Land={
		"226124438230084011224182532",	// 1:DEEP LAKE
		"405084508505424542605080542445084542717162018730303432536124016610301334",	// 2:GREEN GARDENS
		"201015050014143636003031216038044818004381648038384747",	// 3:LARGE ISLANDS
		"401012050501011450601100840430053208540404344",	// 4:FOREST FRONTIER
		"210011150201345035240014133224012433",	// 5:SMALL RIVERS
		"412121438536123838720202420726203020620233023720293029715353536",	// 6:BOTANY GARDENS
		"201015050020203131005050909040064510008381243038364341022402744006221026042224627",	// 7:SMALL ISLANDS
		"232103816410301440734343838",	// 8:SIX FLAGS ZOO
		"224013550440054409503400846",	// 9:HUGE RIVER
		"232204430404041046512044007714401844640364646220012118",	// 10:MILLENIUM ZOO
	};
	String[] Area={
		"208123034110162530",
		"210103634115123026",
		"214143636117183333",
		"212123838116163232",
		"212123833114143030",
		"212123838118183232",
		"220203131238364341222402744121213030",
		"208084242121212828",
		"206063744108122136",
		"212103939119193030",
	};
	// Enter: x, y and heading (1 right, 2 left, 3 down, 4 up), two digits each
	String[] Enter={"012301","220103","255004","502502","012201","255004","250103","012401","502802","255004"};

	public maps(func fn)
	{
		f=fn;
	}
	/**
	 * Reads two characters from position at as one two-digit number, tens first: CTI values 2 and
	 * 3 give 23.
	 */
	int Num(String s,int at)
	{
		return f.CTI(s.charAt(at))*10+f.CTI(s.charAt(at+1));
	}
	/**
	 * Records are nine characters each, and any shorter tail is ignored. Bounds are inclusive, so
	 * a record with x1 greater than x2 fills nothing. Later records overwrite earlier ones, so a
	 * rectangle can be cut out of a bigger one.
	 */
	void Fill(String s,short[][] t)
	{
		for (int r=0;r+9<=s.length();r+=9)
			for (int x=Num(s,r+1);x<=Num(s,r+5);x++)
				for (int y=Num(s,r+3);y<=Num(s,r+7);y++) t[x][y]=(short)f.CTI(s.charAt(r));
	}
	/**
	 * CurrentLevel runs from 1 to 10 and indexes the tables at CurrentLevel-1; any other value
	 * throws.
	 */
	public void NewGame(int CurrentLevel)
	{
		int x,y,n;
		f.ThisLevel=CurrentLevel;
		// The reset includes row and column 0 and MapX+1, MapY+1, a ring around the playable
		// 1..MapX by 1..MapY.
		for (x=0;x<=f.MapX+1;x++)
			for (y=0;y<=f.MapY+1;y++)
			{
				f.Teren[x][y]=f.i_Grass;
				f.Owner[x][y]=0;
			}
		// Terrain is filled before ownership, and both before the road, so the road overwrites
		// whatever Land put on its tiles.
		Fill(Land[CurrentLevel-1],f.Teren);
		Fill(Area[CurrentLevel-1],f.Owner);
		// the road: path, or bridge on water, from the map's edge to the gate and 5 tiles on
		f.EnterX=Num(Enter[CurrentLevel-1],0);
		f.EnterY=Num(Enter[CurrentLevel-1],2);
		// The gate faces the way the road enters; GateSm and GateASm start equal to EnterSm.
		f.EnterSm=(short)Num(Enter[CurrentLevel-1],4);
		f.GateSm=f.EnterSm;
		f.GateASm=f.EnterSm;
		x=f.EnterX;
		y=f.EnterY;
		n=-1;
		// n stays negative until the gate is reached, so every tile before it is road whoever owns
		// it. After the gate the walk stops at the fifth zoo tile, at the first tile outside the
		// zoo, or at the map's edge.
		while (f.InMap(x,y) && n<5 && (n<0 || f.Owner[x][y]==1))
		{
			// The gate is the first zoo tile on the way, and it takes the gate tile instead of a
			// road tile.
			if (n<0 && f.Owner[x][y]==1)
			{
				f.Teren[x][y]=f.i_Gate;
				f.GateX=x;
				f.GateY=y;
				n=0;
			}
			else
			{
				// Water on the way becomes a bridge so the road never breaks.
				if (f.Teren[x][y]==f.i_Water) f.Teren[x][y]=f.i_Bridge;
				else f.Teren[x][y]=f.i_Path;
				if (n>=0) n++;
			}
			if (f.EnterSm==1) x++;
			else if (f.EnterSm==2) x--;
			else if (f.EnterSm==3) y++;
			else y--;
		}
		// goals rise with the level, starting money falls
		f.Money=10500-500*CurrentLevel;
		// Level 1 starts with 10000 money and asks for 12000, 10 visitors and popularity 34. Level
		// 10 starts with 5500 and asks for 21000, 55 and 70.
		f.InsMoney=11000+1000*CurrentLevel;
		f.InsVisitors=5+5*CurrentLevel;
		f.InsPopularity=30+4*CurrentLevel;
		f.Meat=200;
		f.Veget=200;
		f.Corn=200;
		f.MeatMinus=0;
		f.VegetMinus=0;
		f.CornMinus=0;
		f.AttractionTypes=0;
		f.AttractionNum=0;
		f.Obliba=30;
		f.Men=0;
		// Visitor slots run from 1 to MenMax; every slot is cleared so nothing carries over from
		// the previous game.
		for (n=1;n<=f.MenMax;n++)
		{
			f.ManX[n]=0;f.ManY[n]=0;f.ManXX[n]=0;f.ManYY[n]=0;f.ManSm[n]=0;f.ManTyp[n]=0;f.ManMP[n]=0;f.ManSpN[n]=0;
			f.ManObl[n]=0;f.ManHun[n]=0;f.ManThr[n]=0;f.ManToi[n]=0;f.ManFun[n]=0;f.ManTir[n]=0;f.ManSee[n]=0;f.ManSeN[n]=0;
		}
		f.FoodCost=3;f.DrinkCost=2;f.ToiletCost=1;f.InfoCost=3;f.BaloonCost=1;f.EnterCost=10;
		f.ZooOpened=true;
		// the view and the cursor start on the gate
		f.OsaX=Math.min(Math.max(f.GateX-f.DisX/2,0),f.MapX-f.DisX);
		// The view is centred on the gate but kept inside 0..MapX-DisX: with DisX 10 and the gate
		// at x 3, OsaX is 0, not -2.
		f.OsaY=Math.min(Math.max(f.GateY-f.DisY/2,0),f.MapY-f.DisY);
		f.SelX=f.GateX;
		f.SelY=f.GateY;
		f.FirstDraw=true;
		f.Loading=0;
		f.LoadEnd=0;
		f.GamePaused=true;
		f.PauseMenu=false;
		f.FirstWindow=true;
		f.TimerOff=false;
		f.MapOn=false;
		f.AnimalsMenu=false;
		f.BuyMenu=false;
		f.CostMenu=false;
		f.MenuI=0;
		f.Special=0;
		f.BigSelect=false;
	}
}
