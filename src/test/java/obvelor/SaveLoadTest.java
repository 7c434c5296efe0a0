package obvelor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Job 16: SAVE in the pause menu, LOAD GAME in the main menu, also after a restart. */
public class SaveLoadTest
{
	/**
	 * A fingerprint of the saved state: both grids, money, the first visitor and some prices.
	 */
	static String zoo(func f)
	{
		return Arrays.deepToString(f.Teren)+Arrays.deepToString(f.Owner)+f.Money+" "+f.Men+" "+f.ManX[1]+","+f.ManY[1]
			+" "+f.EnterCost+" "+f.FoodCost+" "+f.ThisLevel+" "+f.GateX+","+f.GateY+" "+f.InsMoney;
	}
	/** LOAD GAME from the main menu; the state is read before the first game frame. */
	static void load(Phone p)
	{
		if (p.cnv.MenuID==0) p.press(p.cnv.key_OK);
		p.press(p.cnv.key_RI);
		// Pressed without a frame, so the state is compared before anything moves.
		p.cnv.keyPressed(p.cnv.key_OK[p.cnv.keybID]);
		assertEquals(1,p.cnv.MenuID);
	}

	@Test
	public void theSavedZooComesBackAlsoAfterARestart()
	{
		Phone p=new Phone();
		func f=p.fnc;
		MyCanvas c=p.cnv;
		// a player who has reached the fifth map
		f.YourLevel=5;
		// Map 5 must be selectable for the second game below.
		p.newGame(2);
		p.pick(2);
		p.fire(20,15);
		p.press(c.key_N5);
		// Cost table, entry fee 10 raised to 11, closed.
		p.press(c.key_N0);
		p.press(c.key_N6);
		p.press(c.key_N0);
		while (f.Men==0) p.frames(1);
		p.press(c.key_CA);
		// Two steps down reach SAVE, the third item.
		p.press(c.key_DO);
		p.press(c.key_DO);
		assertEquals(3,f.PauseSel);
		// The save happens on the press, before a frame can move the visitor.
		c.keyPressed(c.key_OK[c.keybID]);
		assertFalse(f.PauseMenu);
		String saved=zoo(f);
		assertEquals(f.i_Path,f.Teren[20][15]);
		assertEquals(11,f.EnterCost);
		c.keyReleased(c.key_OK[c.keybID]);
		p.quit();
		p.newGame(5);
		// A different map must change the fingerprint, or the load would prove nothing.
		assertFalse(saved.equals(zoo(f)));
		p.quit();
		load(p);
		assertEquals(saved,zoo(f));
		p.frames(3);
		assertFalse(f.GamePaused);
		assertFalse(f.PauseMenu);
		// the program restarted: a new canvas, as MainCl makes it
		Phone q=new Phone();
		// A canvas that never saved still reads the saved zoo.
		load(q);
		assertEquals(saved,zoo(q.fnc));
	}
}
