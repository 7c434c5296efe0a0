/*
 * Places mammals picked from the build strip's fifth icon and removes them with the bulldozer,
 * checking tiles, money, the vegetable use and the attraction counts. Also checks where an animal
 * may not stand, and how the meat stock falls each feed period until a jaguar dies.
 */
package obvelor;

import static org.junit.Assert.*;
import org.junit.Test;

/** Job 8: animals. */
public class AnimalsTest
{
	@Test
	public void placingAndBulldozingAnimalsCountsTheirTypes()
	{
		Phone p=new Phone();
		func f=p.fnc;
		p.newGame(1);
		p.pick(5);
		p.pick(1);
		assertTrue(f.AnimalsMenu);
		assertEquals(25,f.AnimMNum);
		assertEquals("GORILLA",f.AnimName[f.AnimMSel]);
		assertEquals(150,f.AnimCost[f.AnimTyp[f.AnimMSel]]);
		// 8 then 2 leaves the selection on the gorilla; 5 closes the window and leaves a big
		// cursor for placing.
		p.press(p.cnv.key_N8);
		p.press(p.cnv.key_N2);
		p.press(p.cnv.key_N5);
		assertFalse(f.AnimalsMenu);
		assertTrue(f.BigSelect);
		int money=f.Money;
		p.fire(17,18);
		assertEquals(31,f.Teren[17][18]);
		assertEquals(103,f.Teren[18][19]);
		assertEquals(money-150,f.Money);
		assertEquals(1,f.VegetMinus);
		assertEquals(1,f.AttractionTypes);
		assertEquals(1,f.AttractionNum);
		// A second gorilla has the same type, so only the count of attractions grows.
		p.fire(20,18);
		assertEquals(1,f.AttractionTypes);
		assertEquals(2,f.AttractionNum);
		// back, then the bulldozer on each gorilla's tiles
		p.press(p.cnv.key_N5);
		p.pick(1);
		// (18,19) is the other corner of the first gorilla, yet its tile at (17,18) turns back to
		// grass too.
		p.fire(18,19);
		assertEquals(f.i_Grass,f.Teren[17][18]);
		assertEquals(1,f.AttractionTypes);
		assertEquals(1,f.AttractionNum);
		p.fire(20,18);
		assertEquals(0,f.AttractionTypes);
		assertEquals(0,f.AttractionNum);
		assertEquals(0,f.VegetMinus);
	}

	/** Opens the mammals window and picks slot n for placing. */
	static void mammal(Phone p,int n)
	{
		p.pick(5);
		p.pick(1);
		while (p.fnc.AnimMSel!=n) p.press(p.cnv.key_N8);
		p.press(p.cnv.key_N5);
	}

	@Test
	public void anAnimalNeedsFourOwnedGrassTilesAndItsPrice()
	{
		Phone p=new Phone();
		func f=p.fnc;
		p.newGame(1);
		mammal(p,1);
		int money=f.Money;
		// bought land's edge, the road, the lake's shore
		int[][] spots={{8,20},{9,20},{11,22},{23,20}};
		for (int i=0;i<spots.length;i++)
		{
			p.fire(spots[i][0],spots[i][1]);
			assertFalse(f.Teren[spots[i][0]][spots[i][1]]==31);
		}
		// One below the gorilla's price of 150, so the fire changes nothing.
		f.Money=149;
		p.fire(17,18);
		assertEquals(f.i_Grass,f.Teren[17][18]);
		assertEquals(0,f.AttractionNum);
		f.Money=money;
		p.fire(17,18);
		assertEquals(31,f.Teren[17][18]);
	}

	@Test
	public void stocksFallEveryFeedPeriodAndAnAnimalDiesWhenItsFoodRunsOut()
	{
		Phone p=new Phone();
		func f=p.fnc;
		p.newGame(1);
		mammal(p,3);
		assertEquals("JAGUAR",f.AnimName[3]);
		p.fire(17,18);
		assertEquals(2,f.MeatMinus);
		int meat=f.Meat;
		while (f.Meat==meat) p.frames(1);
		assertEquals(meat-2,f.Meat);
		p.frames(f.FeedTimeEnd);
		assertEquals(meat-2,f.Meat);
		p.frames(1);
		assertEquals(meat-4,f.Meat);
		assertEquals(33,f.Teren[17][18]);
		while (f.Meat>0) p.frames(1);
		// One frame after meat reaches 0 the jaguar's tile turns dead and its meat use goes back
		// to 0, while the other stocks stay at 200.
		p.frames(1);
		assertEquals(f.i_DeadG,f.Teren[17][18]);
		assertEquals(0,f.MeatMinus);
		assertEquals(200,f.Veget);
		assertEquals(200,f.Corn);
		// the whole board drawn again after the pause menu keeps the cursor on the dead tile
		p.press(p.cnv.key_CA);
		p.cnv.keyPressed(p.cnv.key_CA[p.cnv.keybID]);
		p.frames(1);
		assertEquals(0xffffff,Phone.pixel(p.screen,f.FX+(17-f.OsaX-1)*f.PolS,f.FY+(18-f.OsaY-1)*f.PolS));
	}
}
