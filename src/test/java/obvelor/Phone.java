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
	/**
	 * One MIDlet for the whole JVM, shared by every Phone and test.
	 */
	static MainCl mid;
	MyCanvas cnv;
	func fnc;
	Image screen;
	Graphics g;

	/** Starts the MIDlet once per test JVM; extra arguments pick another device. */
	static synchronized MainCl start(String... device)
	{
		// Only the first call uses its arguments; later calls return the running MIDlet whatever
		// device they name.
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
		// This canvas is never set on the display or run by a thread, so only frames() moves it;
		// the MIDlet's own canvas keeps running apart from it.
		cnv=new MyCanvas(mid);
		fnc=cnv.fnc;
		// The test draws into an off-screen image the size of the canvas.
		screen=Image.createImage(cnv.rw,cnv.rh);
		g=screen.getGraphics();
	}
	static int pixel(Image img,int x,int y)
	{
		int[] px=new int[1];
		img.getRGB(px,0,1,x,y,1,1);
		// getRGB returns ARGB; the mask drops alpha so colours compare as RGB.
		return px[0]&0xffffff;
	}
	/** n passes of MyCanvas.run's loop after the logo: scrolling, then a frame when one is due. */
	void frames(int n)
	{
		for (int i=0;i<n;i++)
		{
			cnv.Scrolling();
			// As in the loop, a frame is painted only when the canvas or func allows it.
			if (cnv.ReDrawAllowed || fnc.DirectAllowed) cnv.paint(g);
		}
	}
	/** Presses and releases one key with one frame in between, as the loop would draw. */
	void press(int[] key)
	{
		cnv.keyPressed(key[cnv.keybID]);
		// One frame between press and release lets the game see the key held.
		frames(1);
		cnv.keyReleased(key[cnv.keybID]);
		frames(1);
	}
	/** From the logo through START GAME and the map list to a new game on the map. */
	void newGame(int level)
	{
		// MenuID 0 is the logo, which needs an extra OK.
		if (cnv.MenuID==0) press(cnv.key_OK);
		press(cnv.key_OK);
		for (int i=1;i<level;i++) press(cnv.key_RI);
		press(cnv.key_OK);
		// Three frames let the game's first frames run.
		frames(3);
	}
	/** The pause menu's QUIT, back to the main menu. */
	void quit()
	{
		press(cnv.key_CA);
		press(cnv.key_UP);
		press(cnv.key_OK);
	}
	/** Picks icon sel of the build strip with 4/6 and enters it with 5. */
	void pick(int sel)
	{
		while (fnc.MenuSel!=sel) press(cnv.key_N6);
		// sel must be an icon of the strip, or the loop before this never ends.
		press(cnv.key_N5);
	}
	/** Moves the cursor with the arrows. */
	void moveTo(int x,int y)
	{
		while (fnc.SelX<x) press(cnv.key_RI);
		while (fnc.SelX>x) press(cnv.key_LE);
		while (fnc.SelY<y) press(cnv.key_DO);
		while (fnc.SelY>y) press(cnv.key_UP);
	}
	/** Fire at (x,y) with the picked tool. */
	void fire(int x,int y)
	{
		// The cursor moves horizontally first, one tile per press.
		moveTo(x,y);
		press(cnv.key_EN);
	}
}
