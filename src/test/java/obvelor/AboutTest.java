/*
 * Opens the about screen on MicroEmulator's small device, holds the down key over frames until the
 * text stops at ScrollMax minus the screen height, steps back with up, then leaves with cancel to
 * the main menu's fourth entry.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 4: the about text scrolls on a phone whose screen is shorter than the text. */
public class AboutTest
{
	@Test
	public void textScrollsWhileAKeyIsHeldAndStopsAtItsEnd()
	{
		Phone p=new Phone("--device","org/microemu/device/default/small.xml");
		MyCanvas c=p.cnv;
		p.press(c.key_OK);
		for (int i=0;i<3;i++) p.press(c.key_RI);
		p.press(c.key_OK);
		assertEquals(3,c.MenuID);
		p.frames(1);
		// Pressed without a release, so the key counts as held through the next frames.
		c.keyPressed(c.key_DO[c.keybID]);
		p.frames(10);
		assertEquals(20,c.ScrollY);
		p.frames(100);
		assertEquals(c.ScrollMax-c.rh,c.ScrollY);
		c.keyReleased(c.key_DO[c.keybID]);
		c.keyPressed(c.key_UP[c.keybID]);
		p.frames(5);
		c.keyReleased(c.key_UP[c.keybID]);
		p.frames(5);
		assertEquals(c.ScrollMax-c.rh-10,c.ScrollY);
		p.press(c.key_CA);
		assertEquals(100,c.MenuID);
		assertEquals(4,c.MenuSel);
	}
}
