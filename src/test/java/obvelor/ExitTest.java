/*
 * Skips the logo with OK, wraps left to EXIT and confirms, then waits up to two seconds for the
 * MIDlet's loop thread to end with stop set.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 2: EXIT destroys the MIDlet and its loop stops. */
public class ExitTest
{
	@Test
	public void exitDestroysTheMIDletAndStopsTheLoop() throws Exception
	{
		MainCl m=Phone.start();
		MyCanvas c=m.cnv;
		int[][] keys={c.key_OK,c.key_LE,c.key_OK};
		for (int k=0;k<keys.length;k++)
		{
			c.keyPressed(keys[k][c.keybID]);
			c.keyReleased(keys[k][c.keybID]);
		}
		m.loop.join(2000);
		assertFalse(m.loop.isAlive());
		assertTrue(c.stop);
	}
}
