/*
 * Checks the running MIDlet's logo and its timeout to the five-entry main menu, OK skipping the
 * logo, the menu wrapping both ways, and the OPTIONS screen choosing which key codes the menu
 * obeys.
 */
package obvelor;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Jobs 1-3: start, main menu, options. */
public class StartTest
{
	@Test
	public void logoShowsThenMainMenuAfterLogoTime() throws Exception
	{
		MainCl m=Phone.start();
		assertSame(m.cnv,Display.getDisplay(m).getCurrent());
		assertEquals(0,m.cnv.MenuID);
		Image screen=Image.createImage(m.cnv.rw,m.cnv.rh);
		m.cnv.paint(screen.getGraphics());
		// The first drawn frame matches the logo image at (1,1).
		assertEquals(Phone.pixel(m.cnv.obrazek,1,1),Phone.pixel(screen,1,1));
		// the MIDlet's own loop counts the logo time
		for (int t=0;t<400 && m.cnv.MenuID==0;t++) Thread.sleep(25);
		assertEquals(100,m.cnv.MenuID);
		assertTrue(m.cnv.LogoCas>=m.cnv.LogoCasMax);
		assertEquals(5,m.cnv.MenuNum);
		assertEquals("START GAME",m.cnv.MenuName[0]);
		assertEquals("EXIT",m.cnv.MenuName[4]);
	}

	@Test
	public void enterSkipsLogoAndMenuWraps()
	{
		Phone p=new Phone();
		MyCanvas c=p.cnv;
		p.press(c.key_OK);
		assertEquals(100,c.MenuID);
		assertEquals(1,c.MenuSel);
		p.press(c.key_LE);
		// Left from the first entry wraps to the fifth, and 6 from the fifth back to the first.
		assertEquals(5,c.MenuSel);
		p.press(c.key_N6);
		assertEquals(1,c.MenuSel);
		p.press(c.key_N6);
		assertEquals(2,c.MenuSel);
	}

	@Test
	public void optionsPickTheKeysTheGameReactsTo()
	{
		Phone p=new Phone();
		MyCanvas c=p.cnv;
		p.press(c.key_OK);
		p.press(c.key_N6);
		p.press(c.key_N6);
		p.press(c.key_OK);
		assertEquals(2,c.MenuID);
		assertEquals(1,c.MenuSel);
		// Right moves the layout choice to NOKIA; OK stores it and returns to the main menu on
		// OPTIONS, entry 3.
		p.press(c.key_RI);
		assertEquals("NOKIA",c.MenuName[c.MenuSel-1]);
		p.press(c.key_OK);
		assertEquals(100,c.MenuID);
		assertFalse(c.SIEMENS);
		assertEquals(3,c.MenuSel);
		// MicroEmulator's phone: right is -4, on the SIEMENS layout the cancel key
		c.keyPressed(-4);
		c.keyReleased(-4);
		assertEquals(100,c.MenuID);
		assertEquals(4,c.MenuSel);
		// Under NOKIA the code -62 moves nothing; under SIEMENS, below, the same code moves the
		// selection from 3 to 4.
		c.keyPressed(-62);
		c.keyReleased(-62);
		assertEquals(4,c.MenuSel);
		// and back to SIEMENS
		c.keyPressed(-3);
		c.keyReleased(-3);
		// Left then fire: the first pair opens OPTIONS from entry 4, the second picks SIEMENS
		// back.
		c.keyPressed(-5);
		c.keyReleased(-5);
		assertEquals(2,c.MenuID);
		c.keyPressed(-3);
		c.keyReleased(-3);
		c.keyPressed(-5);
		c.keyReleased(-5);
		assertTrue(c.SIEMENS);
		c.keyPressed(-62);
		c.keyReleased(-62);
		assertEquals(4,c.MenuSel);
	}
}
