package obvelor;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Job 11: the cost table. */
public class CostTableTest
{
	@Test
	public void pricesChangeDownToTheirFloorAndVisitorsPayThem()
	{
		Phone p=new Phone();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		p.newGame(1);
		// one stall beside each tile of the road inside the zoo: food, drink, info, balloon, WC
		int[][] stalls={{4,11,22},{5,12,24},{2,13,22},{3,14,24},{1,15,22}};
		// Each stall is built and the tool left with 5 before the next.
		for (int s=0;s<stalls.length;s++)
		{
			p.pick(6);
			p.pick(stalls[s][0]);
			p.fire(stalls[s][1],stalls[s][2]);
			p.press(c.key_N5);
		}
		assertEquals(f.i_StallFO,f.Teren[11][22]);
		assertEquals(f.i_StallWC,f.Teren[15][22]);
		// 0 opens the cost table; 4 and 6 lower and raise the selected price, and 8 moves down.
		p.press(c.key_N0);
		assertTrue(f.CostMenu);
		p.press(c.key_N4);
		p.press(c.key_N8);
		for (int i=0;i<4;i++) p.press(c.key_N4);
		p.press(c.key_N8);
		for (int i=0;i<2;i++) p.press(c.key_N4);
		p.press(c.key_N8);
		p.press(c.key_LE);
		p.press(c.key_N8);
		p.press(c.key_N6);
		p.press(c.key_DO);
		p.press(c.key_RI);
		p.press(c.key_N0);
		assertFalse(f.CostMenu);
		// The defaults from NewGame are entry 10, info 3, WC 1, balloon 1, food 3 and drink 2.
		assertEquals(9,f.EnterCost);
		assertEquals(1,f.InfoCost);
		assertEquals(0,f.ToiletCost);
		assertEquals(1,f.BaloonCost);
		assertEquals(4,f.FoodCost);
		assertEquals(3,f.DrinkCost);
		// one visitor at a time walks in and out past the stalls: each payment is one set price
		Set<Integer> paid=new HashSet<Integer>();
		// One frame at a time, so each change in money is a single payment.
		for (int i=0;i<4000;i++)
		{
			int money=f.Money;
			p.frames(1);
			if (f.Money!=money) paid.add(f.Money-money);
		}
		assertTrue(paid.contains(9));
		assertTrue(paid.contains(4));
		assertTrue(paid.contains(3));
		// Info and balloon both cost 1. The free WC never changes money, so it never shows up.
		paid.remove(1);
		paid.remove(3);
		paid.remove(4);
		paid.remove(9);
		assertTrue(paid.toString(),paid.isEmpty());
	}
}
