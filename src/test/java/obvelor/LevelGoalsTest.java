package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 17: reaching the level's goals. */
public class LevelGoalsTest
{
	/** Money, visitors and popularity as reached by play, then one frame, where the goals are checked. */
	static void reach(Phone p,int money,int visitors,int popularity)
	{
		// Set directly, since the goals are checked on the next frame.
		p.fnc.Money=money;
		p.fnc.Men=visitors;
		p.fnc.Obliba=popularity;
		p.frames(1);
	}

	@Test
	public void allThreeGoalsShowTheLevelCompletedPage()
	{
		Phone p=new Phone();
		func f=p.fnc;
		// a player who has not yet finished the first map
		f.YourLevel=1;
		p.newGame(1);
		int m=f.InsMoney,v=f.InsVisitors,o=f.InsPopularity;
		// Each goal is one short in turn; none of these may complete the level.
		reach(p,m-1,v,o);
		reach(p,m,v-1,o);
		reach(p,m,v,o-1);
		assertFalse(f.ConditionsOK);
		assertFalse(f.PauseMenu);
		reach(p,m,v,o);
		assertTrue(f.ConditionsOK);
		assertTrue(f.PauseMenu);
		// Page 2 of the pause menu is the level-completed page.
		assertEquals(2,f.PauseID);
		p.press(p.cnv.key_OK);
		assertTrue(f.PauseMenu);
		assertEquals(0,f.PauseID);
		// CA closes the pause menu; the next frame must not open the page again.
		p.press(p.cnv.key_CA);
		assertFalse(f.PauseMenu);
		p.frames(1);
		assertFalse(f.PauseMenu);
		// the next map is unlocked, and only that one
		p.quit();
		// START GAME's map list now offers the first two maps.
		p.press(p.cnv.key_OK);
		assertEquals(2,f.YourLevel);
		assertEquals(2,p.cnv.MenuNum);
	}
}
