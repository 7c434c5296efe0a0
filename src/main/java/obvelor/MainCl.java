package obvelor;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet owns one canvas and the thread that runs its loop, both made on the first startApp.
 */
public class MainCl
extends MIDlet
{
	MyCanvas cnv;
	Thread loop;
	protected void startApp()
	{
		// the host calls startApp again when it resumes the MIDlet: the game and its loop start once
		if (cnv==null)
		{
			cnv=new MyCanvas(this);
			loop=new Thread(cnv);
			loop.start();
		}
		Display.getDisplay(this).setCurrent(cnv);
	}
	protected void pauseApp()
	{
	}
	public void destroyApp(boolean unconditional)
	{
		// ExitTest expects the loop thread to end within two seconds once this flag is set.
		if (cnv!=null) cnv.stop=true;
	}
}
