package obvelor;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Job 5: a new game on each of the ten maps. */
public class MapsTest
{
	@Test
	public void eachMapBuildsItsOwnZooWithARoadThroughTheGate()
	{
		Phone p=new Phone();
		func f=p.fnc;
		Set<String> layouts=new HashSet<String>();
		// a player who has reached every map
		f.YourLevel=10;
		// newGame reaches a map by steps right, so YourLevel must allow every map.
		for (int level=1;level<=10;level++)
		{
			p.newGame(level);
			assertEquals(1,p.cnv.MenuID);
			assertEquals(level,f.ThisLevel);
			assertFalse(f.GamePaused);
			// The road starts on the map's edge, and every tile up to the gate is walkable and
			// outside the zoo.
			assertTrue(f.OnEndOfMap(f.EnterX,f.EnterY));
			// the road runs from the map's edge outside the zoo to the gate, then on into the zoo
			int x=f.EnterX,y=f.EnterY,dx=0,dy=0;
			if (f.EnterSm==1) dx=1; else if (f.EnterSm==2) dx=-1; else if (f.EnterSm==3) dy=1; else dy=-1;
			while (f.Teren[x][y]!=f.i_Gate)
			{
				assertTrue(f.IsAreaForMove(x,y));
				assertTrue(f.IsNotMyArea(x,y));
				x+=dx;
				y+=dy;
			}
			assertEquals(f.GateX,x);
			assertEquals(f.GateY,y);
			assertEquals(1,f.Owner[x][y]);
			assertEquals(f.EnterSm,f.GateSm);
			// The tile after the gate is path and inside the zoo.
			assertEquals(f.i_Path,f.Teren[x+dx][y+dy]);
			assertTrue(f.IsMyArea(x+dx,y+dy));
			assertTrue(f.InDisplay(f.GateX,f.GateY));
			// Every map starts below its money and popularity goals.
			assertTrue(f.InsMoney>f.Money && f.InsVisitors>0 && f.InsPopularity>f.Obliba);
			StringBuffer map=new StringBuffer();
			// One character per tile, Teren*3+Owner. Owner is 0, 1 or 2, so terrain 4 with owner 1
			// gives 13 and no two pairs collide.
			for (x=1;x<=f.MapX;x++)
				for (y=1;y<=f.MapY;y++) map.append((char)(f.Teren[x][y]*3+f.Owner[x][y]));
			layouts.add(map.toString());
			if (level==1)
			{
				// the first visitor walks in and pays the entry fee at the gate
				int money=f.Money;
				// Only on the first map: within 2000 frames one visitor enters and pays.
				for (int i=0;i<2000 && f.Money==money;i++) p.frames(1);
				assertEquals(money+f.EnterCost,f.Money);
				assertEquals(1,f.Men);
			}
			p.quit();
			assertEquals(100,p.cnv.MenuID);
		}
		assertEquals(10,layouts.size());
	}
}
