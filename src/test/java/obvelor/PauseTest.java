/*
 * Cancel during play opens the pause menu on its first entry and freezes visitors, OK resumes; the
 * second entry shows the goals page, whose OK returns to the menu, and two presses up from entry 2
 * wrap to QUIT, entry 4, back to the main menu.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 15: the pause menu. */
public class PauseTest
{
	@Test
	public void cancelPausesAndPlayInstructionsQuitWork()
	{
		Phone p=new Phone();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		p.newGame(1);
		while (f.Men==0) p.frames(1);
		p.press(c.key_CA);
		assertTrue(f.PauseMenu);
		assertEquals(0,f.PauseID);
		assertEquals(1,f.PauseSel);
		int x=f.ManXX[1];
		p.frames(100);
		assertEquals(x,f.ManXX[1]);
		p.press(c.key_OK);
		assertFalse(f.PauseMenu);
		p.frames(100);
		assertTrue(x!=f.ManXX[1]);
		p.press(c.key_CA);
		p.press(c.key_DO);
		p.press(c.key_OK);
		assertEquals(2,f.PauseID);
		assertFalse(f.ConditionsOK);
		p.press(c.key_OK);
		assertEquals(0,f.PauseID);
		assertEquals(2,f.PauseSel);
		p.press(c.key_UP);
		p.press(c.key_UP);
		assertEquals(4,f.PauseSel);
		p.press(c.key_OK);
		assertEquals(100,c.MenuID);
		assertEquals(1,c.MenuSel);
		assertFalse(f.PauseMenu);
	}
}
