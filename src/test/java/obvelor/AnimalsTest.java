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
		p.frames(1);
		assertTrue(f.AnimalsMenu);
		assertEquals(25,f.AnimMNum);
		assertEquals("GORILLA",f.AnimName[f.AnimMSel]);
		assertEquals(150,f.AnimCost[f.AnimTyp[f.AnimMSel]]);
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
		p.fire(20,18);
		assertEquals(1,f.AttractionTypes);
		assertEquals(2,f.AttractionNum);
		// back, then the bulldozer on each gorilla's tiles
		p.press(p.cnv.key_N5);
		p.pick(1);
		p.fire(18,19);
		assertEquals(f.i_Grass,f.Teren[17][18]);
		assertEquals(1,f.AttractionTypes);
		assertEquals(1,f.AttractionNum);
		p.fire(20,18);
		assertEquals(0,f.AttractionTypes);
		assertEquals(0,f.AttractionNum);
		assertEquals(0,f.VegetMinus);
	}
}
