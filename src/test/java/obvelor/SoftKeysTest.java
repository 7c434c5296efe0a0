package obvelor;

import static org.junit.Assert.*;

import java.util.Enumeration;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/** Jobs 2, 4 and 15: the phone's own buttons, the right soft key among them, reach the running game. */
public class SoftKeysTest
{
	/** Presses and releases buttons of MicroEmulator's phone one by one, as its window does on clicks. */
	static void tap(String... names) throws InterruptedException
	{
		// Same path as the emulator window's clicks, so key mapping and the event queue are
		// exercised.
		J2SEInputMethod im=(J2SEInputMethod)DeviceFactory.getDevice().getInputMethod();
		for (int i=0;i<names.length;i++)
		{
			for (Enumeration e=DeviceFactory.getDevice().getButtons().elements();e.hasMoreElements();)
			{
				J2SEButton b=(J2SEButton)e.nextElement();
				if (b.getName().equals(names[i]))
				{
					// Every button with that name is pressed and released.
					im.buttonPressed(b,'\0');
					im.buttonReleased(b,'\0');
				}
			}
			// the release reaches the game 50 ms later, through the display's event queue
			Thread.sleep(200);
		}
	}

	@Test
	public void rightSoftKeyLeavesAboutAndOpensThePauseMenu() throws Exception
	{
		MyCanvas c=Phone.start().cnv;
		// From the logo: into OPTIONS, choose NOKIA, then open ABOUT.
		tap("5","6","6","5","6","5","6","5");
		assertFalse(c.SIEMENS);
		assertEquals(3,c.MenuID);
		// the phone window hands its soft keys to a Canvas only in full screen mode
		assertTrue(DeviceFactory.getDevice().getDeviceDisplay().isFullScreenMode());
		// The right soft key leaves ABOUT with it still selected.
		tap("SOFT2");
		assertEquals(100,c.MenuID);
		assertEquals(4,c.MenuSel);
		// From ABOUT, right twice wraps to START GAME; then the first map starts.
		tap("6","6","5","5");
		assertEquals(1,c.MenuID);
		tap("SOFT2");
		assertTrue(c.fnc.PauseMenu);
	}
}
