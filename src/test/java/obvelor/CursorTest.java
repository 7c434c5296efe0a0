/*
 * Moves the cursor from the gate on DEEP LAKE: the view stays while the cursor is inside it,
 * shifts one tile when the cursor passes its edge, and both stop at the map's edge, the cursor at
 * 1 or MapX and the view at 0 or MapX-DisX.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 6: cursor and view. */
public class CursorTest
{
	@Test
	public void arrowsMoveTheCursorAndScrollTheViewUpToTheMapsEdge()
	{
		Phone p=new Phone();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		p.newGame(1);
		int x=f.SelX,y=f.SelY,osaX=f.OsaX,osaY=f.OsaY;
		p.press(c.key_RI);
		assertEquals(x+1,f.SelX);
		assertEquals(y,f.SelY);
		assertEquals(osaX,f.OsaX);
		while (f.SelX<osaX+f.DisX) p.press(c.key_RI);
		assertEquals(osaX,f.OsaX);
		p.press(c.key_RI);
		assertEquals(osaX+1,f.OsaX);
		assertTrue(f.InDisplay(f.SelX,f.SelY));
		p.press(c.key_DO);
		assertEquals(y+1,f.SelY);
		for (int i=0;i<f.MapX;i++) p.press(c.key_RI);
		assertEquals(f.MapX,f.SelX);
		assertEquals(f.MapX-f.DisX,f.OsaX);
		for (int i=0;i<f.MapX;i++) p.press(c.key_LE);
		assertEquals(1,f.SelX);
		assertEquals(0,f.OsaX);
		for (int i=0;i<f.MapY;i++) p.press(c.key_UP);
		assertEquals(1,f.SelY);
		assertEquals(0,f.OsaY);
		for (int i=0;i<f.MapY;i++) p.press(c.key_DO);
		assertEquals(f.MapY,f.SelY);
		assertEquals(f.MapY-f.DisY,f.OsaY);
		assertTrue(osaY<f.OsaY);
	}
}
