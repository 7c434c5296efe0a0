package obvelor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: the game started by MicroEmulator's headless device, keys sent to MyCanvas as a
 * player presses them and frames drawn by the game's own paint.
 */
public class Phone
{
	static MainCl mid;
	MyCanvas cnv;
	func fnc;
	Graphics g;

	/** Starts the MIDlet once per test JVM; extra arguments pick another device. */
	static synchronized MainCl start(String... device)
	{
		if (mid==null)
		{
			String[] args=new String[device.length+2];
			System.arraycopy(device,0,args,0,device.length);
			args[device.length]="--usesystemclassloader";
			args[device.length+1]="obvelor.MainCl";
			Headless.main(args);
			mid=(MainCl)MIDletBridge.getCurrentMIDlet();
		}
		return mid;
	}
	/** A fresh canvas for the started MIDlet, driven frame by frame instead of by its loop. */
	Phone(String... device)
	{
		start(device);
		cnv=new MyCanvas(mid);
		fnc=cnv.fnc;
		g=Image.createImage(cnv.rw,cnv.rh).getGraphics();
	}
	/** n passes of MyCanvas.run's loop after the logo: scrolling, then a frame when one is due. */
	void frames(int n)
	{
		for (int i=0;i<n;i++)
		{
			cnv.Scrolling();
			if (cnv.ReDrawAllowed || fnc.DirectAllowed) cnv.paint(g);
		}
	}
	/** Presses and releases one key with one frame in between, as the loop would draw. */
	void press(int[] key)
	{
		cnv.keyPressed(key[cnv.keybID]);
		frames(1);
		cnv.keyReleased(key[cnv.keybID]);
		frames(1);
	}
}
