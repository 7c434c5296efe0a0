/*
 * The star key shows the minimap and stops the timer; there each arrow jumps the view a whole
 * screen, DisX or DisY tiles, clamped to 0 and MapX-DisX, with the cursor on the view's first
 * tile, and star again hides it.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 12: the minimap. */
public class MinimapTest
{
	@Test
	public void starShowsTheMapAndArrowsJumpTheViewAScreen()
	{
		Phone p=new Phone();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		p.newGame(1);
		int osaX=f.OsaX,osaY=f.OsaY;
		p.press(c.key_NH);
		assertTrue(f.MapOn);
		assertTrue(f.TimerOff);
		assertFalse(f.FirstWindow);
		p.press(c.key_RI);
		assertEquals(osaX+f.DisX,f.OsaX);
		assertEquals(f.OsaX+1,f.SelX);
		for (int i=0;i<10;i++) p.press(c.key_RI);
		assertEquals(f.MapX-f.DisX,f.OsaX);
		for (int i=0;i<10;i++) p.press(c.key_LE);
		assertEquals(0,f.OsaX);
		p.press(c.key_DO);
		assertEquals(osaY+f.DisY,f.OsaY);
		assertEquals(f.OsaY+1,f.SelY);
		for (int i=0;i<10;i++) p.press(c.key_UP);
		assertEquals(0,f.OsaY);
		p.press(c.key_NH);
		assertFalse(f.MapOn);
		assertFalse(f.TimerOff);
		assertFalse(f.FirstDraw);
	}
}
