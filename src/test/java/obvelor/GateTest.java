/*
 * With the zoo closed the gate shows its closed image, visitors come yet none stands on the zoo's
 * land and money stays the same; NX opens it, the open image is drawn and the next visitor pays
 * EnterCost.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 13: opening and closing the zoo. */
public class GateTest
{
	@Test
	public void hashClosesTheGateAndAClosedGateLetsNoVisitorIn()
	{
		Phone p=BuildTest.closedZoo();
		func f=p.fnc;
		p.frames(1);
		// One pixel in from the gate tile's corner: FX plus (GateX-OsaX-1) tiles of PolS pixels,
		// and the same for y.
		int x=f.FX+(f.GateX-f.OsaX-1)*f.PolS+1,y=f.FY+(f.GateY-f.OsaY-1)*f.PolS+1;
		assertEquals(Phone.pixel(f.IGateHC,1,1),Phone.pixel(p.screen,x,y));
		int money=f.Money,visitors=0;
		for (int i=0;i<4000;i++)
		{
			p.frames(1);
			for (int m=1;m<=f.Men;m++) assertTrue(f.IsNotMyArea(f.ManX[m],f.ManY[m]));
			if (f.Men>visitors) visitors=f.Men;
		}
		assertTrue(visitors>0);
		assertEquals(money,f.Money);
		p.press(p.cnv.key_NX);
		assertTrue(f.ZooOpened);
		assertEquals(Phone.pixel(f.IGateHO,1,1),Phone.pixel(p.screen,x,y));
		for (int i=0;i<2000 && f.Money==money;i++) p.frames(1);
		assertEquals(money+f.EnterCost,f.Money);
	}
}
