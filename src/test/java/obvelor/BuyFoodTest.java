/*
 * On a closed zoo the third strip icon opens the buy window, where 5, 6 and 4 buy meat, vegetables
 * and corn for 50, 35 and 15 a time, 8 and 2 change the row, and cancel closes both menus.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 10: buying food, up to 30000 of each. */
public class BuyFoodTest
{
	@Test
	public void foodIsBoughtForItsPriceUpToTheCap()
	{
		Phone p=BuildTest.closedZoo();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		p.pick(3);
		assertTrue(f.BuyMenu);
		int money=f.Money;
		p.press(c.key_N5);
		assertEquals(700,f.Meat);
		p.press(c.key_N8);
		p.press(c.key_N6);
		assertEquals(700,f.Veget);
		p.press(c.key_N8);
		p.press(c.key_N4);
		assertEquals(700,f.Corn);
		assertEquals(money-50-35-15,f.Money);
		p.press(c.key_N8);
		p.press(c.key_N2);
		assertEquals(3,f.BuyMSel);
		while (f.Corn<30000) p.press(c.key_N5);
		// From 700, 59 more buys pass 30000 (700+59*500=30200), so the last is capped yet still
		// paid; after that a buy costs nothing.
		assertEquals(money-100-15*59,f.Money);
		p.press(c.key_N5);
		assertEquals(30000,f.Corn);
		assertEquals(money-100-15*59,f.Money);
		p.press(c.key_CA);
		assertFalse(f.BuyMenu);
		assertFalse(f.PauseMenu);
	}
}
