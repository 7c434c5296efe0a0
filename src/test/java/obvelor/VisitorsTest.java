package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 14: visitors come in through the gate, pay, judge the zoo and leave at the map's edge. */
public class VisitorsTest
{
	@Test
	public void aVisitorPaysJudgesTheZooAndLeavesAtTheMapsEdge()
	{
		Phone p=BuildTest.closedZoo();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		// flowers on both sides of (12,23), a gorilla above (13,23), a food stall below (14,23)
		p.pick(4);
		// Icon 4, item 4: flowers, placed on both sides of the road.
		p.pick(4);
		p.fire(12,22);
		p.fire(12,24);
		p.press(c.key_N5);
		AnimalsTest.mammal(p,1);
		p.fire(13,21);
		p.press(c.key_N5);
		p.pick(6);
		p.pick(4);
		p.fire(14,24);
		p.press(c.key_N5);
		// the visitors that found the gate closed have left
		while (f.Men>0) p.frames(1);
		// The gate opens only once the area is empty, so slot 1 holds the next visitor.
		p.press(c.key_NX);
		while (f.Men==0) p.frames(1);
		// The visitor appears on the road's edge tile.
		assertEquals(f.EnterX,f.ManX[1]);
		assertEquals(f.EnterY,f.ManY[1]);
		int money=f.Money,obl=0,x=0,sm=0;
		boolean in=false,fed=false;
		// until it is removed: no visitor left, or a new one, not yet fed, in its slot
		while (f.Men==1 && !(fed && f.ManHun[1]==0))
		{
			x=f.ManX[1];
			sm=f.ManSm[1];
			p.frames(1);
			// The entry fee is paid when the visitor reaches the gate's column.
			if (f.ManX[1]==f.GateX && !in)
			{
				in=true;
				assertEquals(money+f.EnterCost,f.Money);
			}
			// On (12,23), ManObl holds what the visitor has judged by then.
			if (f.ManX[1]==12) obl=f.ManObl[1];
			if (f.ManHun[1]>0) fed=true;
			// Past the gorilla and the food stall, the visitor has had fun and food, and
			// popularity is above 0.
			if (f.ManX[1]==15) assertTrue(f.ManFun[1]>0 && f.ManHun[1]>60 && f.Obliba>0);
		}
		// the flowers count 9 each, the three grass tiles 1 each
		assertEquals(21,obl);
		// Only the entry fee and one meal were paid.
		assertEquals(money+f.EnterCost+f.FoodCost,f.Money);
		// it was removed on stepping from x=2 onto the edge tile x=1
		assertEquals(2,x);
		// Heading 2, left, out of the map.
		assertEquals(2,sm);
	}
}
