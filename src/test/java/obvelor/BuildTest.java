package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 7: the build tools, and the rules they rest on. */
public class BuildTest
{
	/** A new game on DEEP LAKE with the zoo closed, so that no entry fee changes the money. */
	static Phone closedZoo()
	{
		Phone p=new Phone();
		p.newGame(1);
		// The NX key toggles the gate; a new game starts with it open.
		p.press(p.cnv.key_NX);
		assertFalse(p.fnc.ZooOpened);
		return p;
	}
	/** Fires the tool at (x,y) and checks the terrain, the owner and the price. */
	static void build(Phone p,int x,int y,int teren,int owner,int price)
	{
		// The price is what the money falls by, and 0 means nothing may be charged.
		int money=p.fnc.Money;
		p.fire(x,y);
		assertEquals(teren,p.fnc.Teren[x][y]);
		assertEquals(owner,p.fnc.Owner[x][y]);
		assertEquals(money-price,p.fnc.Money);
	}

	@Test
	public void eachToolBuildsOnTheZoosLandForItsPrice()
	{
		Phone p=closedZoo();
		func f=p.fnc;
		// Icon 1 is the bulldozer; on the road at (12,23) it leaves owned grass for 5.
		p.pick(1);
		assertEquals(1,f.Special);
		build(p,12,23,f.i_Grass,1,5);
		p.press(p.cnv.key_N5);
		p.pick(2);
		// A path costs 7 on grass, while a bridge on the lake's water at (24,23) costs 9.
		build(p,12,23,f.i_Path,1,7);
		build(p,24,23,f.i_Bridge,1,9);
		p.press(p.cnv.key_N5);
		// trees, flowers and the stalls: strip icon, submenu icon, what is built, its price
		int[][] items={{4,1,f.i_Tree1,10},{4,2,f.i_Tree2,10},{4,3,f.i_Tree3,10},{4,4,f.i_Flowers,15},{6,1,f.i_StallWC,150},
			{6,2,f.i_StallIN,180},{6,3,f.i_StallBA,150},{6,4,f.i_StallFO,200},{6,5,f.i_StallDR,200}};
		for (int i=0;i<items.length;i++)
		{
			p.pick(items[i][0]);
			p.pick(items[i][1]);
			build(p,12+i,20,items[i][2],1,items[i][3]);
			p.press(p.cnv.key_N5);
		}
		p.pick(4);
		p.pick(5);
		// Icon 4, item 5, builds a different path on the road for 2.
		build(p,12,23,f.i_PathB,1,2);
		p.press(p.cnv.key_N5);
		// Icon 7 is the flag: it buys land the map marks for sale, making it the zoo's.
		p.pick(7);
		assertEquals(9,f.Special);
		build(p,9,20,f.i_Grass,1,25);
		// 5 leaves the tool and clears Special.
		p.press(p.cnv.key_N5);
		assertEquals(0,f.Special);
	}

	@Test
	public void noToolBuildsOffTheZoosLandOrWithoutEnoughMoney()
	{
		Phone p=closedZoo();
		func f=p.fnc;
		// tool (strip icon, submenu icon), a tile it may build on, its price
		int[][] tools={{1,0,11,23,5},{2,0,12,22,8},{2,0,24,22,10},{4,1,12,22,10},{4,4,12,22,15},{4,5,11,23,2},
			{6,1,12,22,150},{6,2,12,22,180},{6,5,12,22,200},{7,0,9,20,25}};
		// The last number is the least money that builds; with one less, nothing may change.
		for (int t=0;t<tools.length;t++)
		{
			p.pick(tools[t][0]);
			if (tools[t][1]>0) p.pick(tools[t][1]);
			int x=tools[t][2],y=tools[t][3];
			short teren=f.Teren[x][y],owner=f.Owner[x][y];
			// land that is not the zoo's (for the flag: land that is not for sale)
			build(p,5,23,f.Teren[5][23],f.Owner[5][23],0);
			// (5,5) belongs to nobody, so no tool may build there or charge for it.
			build(p,5,5,f.Teren[5][5],0,0);
			f.Money=tools[t][4]-1;
			build(p,x,y,teren,owner,0);
			f.Money=10000;
			p.press(p.cnv.key_N5);
		}
	}
}
