package obletro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
*	Tests of the cross section of the flat bar.
*/
public class ElementoChatoTest
{
	/**
	*	two middle and four surface sections make up the whole section.
	*/
	@Test
	public void segmentosSomamSecaoTotal()
	{
		// Sets the static section that the static methods read. For 0.1 x 0.01 m, each segment is
		// 1.667e-4 m2 and the total is 1e-3 m2.
		new ElementoChato(0.1, 0.01);

		assertEquals(ElementoChato.areaTotal(), 2 * ElementoChato.secaoInterna() + 4 * ElementoChato.secaoSuperficial(), 1e-12);
	}
}
