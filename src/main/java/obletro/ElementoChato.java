package obletro;

/**
*	Cross section element of a flat bar.
*	The section is cut into a left (E) and a right (D) half, each in three
*	layers: top surface (S), middle (M) and bottom surface (I).
*	Areas are given per metre of bar.
*/

public class ElementoChato
{
	/**
	*	width and thickness of the flat (metre).
	*/
	static double largura, espessura;

	/**
	*	thickness of each layer (metre).
	*/
	static double camada;

	/**
	*	Constructor method. Keeps the section read by the static methods.
	*/
	public ElementoChato(double largura, double espessura)
	{
		// The section is kept in static fields, so each new element replaces it for every caller.
		// Before any construction all the methods below return 0.
		ElementoChato.largura = largura;
		ElementoChato.espessura = espessura;
		// With three equal layers the middle thickness (espessura - 2 * camada) equals camada. For
		// 0.01 m thick, each layer is about 0.00333 m.
		camada = espessura / 3;
	}

	/**
	*	area of the whole cross section.
	*/
	public static double areaTotal()
	{
		return largura * espessura;
	}

	/**
	*	cross section of a middle segment (EM or DM).
	*/
	public static double secaoInterna()
	{
		// For 0.1 x 0.01 m: 0.05 * 0.00333 = 1.667e-4 m2, the same as secaoSuperficial. Six
		// segments give 1e-3 m2, which is areaTotal.
		return largura / 2 * (espessura - 2 * camada);
	}

	/**
	*	cross section of a surface segment (ES, DS, EI or DI).
	*/
	public static double secaoSuperficial()
	{
		return largura / 2 * camada;
	}

	/**
	*	outer face of a surface segment: half the wide face plus its part of the edge.
	*/
	public static double areaExterior()
	{
		return largura / 2 + camada;
	}

	/**
	*	outer face of a middle segment: the edge facing the neighbouring bar.
	*/
	public static double areaExternaInterior()
	{
		return espessura - 2 * camada;
	}

	/**
	*	faces between a middle segment and its two surface segments.
	*/
	public static double areaInternaInteriorMaior()
	{
		return largura;
	}

	/**
	*	face between the two middle segments.
	*/
	public static double areaInternaInteriorMenor()
	{
		return espessura - 2 * camada;
	}

	/**
	*	thickness of each layer.
	*/
	public static double getCamada()
	{
		return camada;
	}
}
