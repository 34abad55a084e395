package obletro;

import java.awt.geom.GeneralPath;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

/**
*	Class containing the main method of the program.
*	It is responsible for data input and displaying results.
*/

public class Calculador extends JApplet
{
	/**
	*	paths responsible for writing the curves.
	*/
	static GeneralPath eixoX, eixoY, curvaMedia, 
		curvaDiferencaLarg, curvaSuperficie;

	/**
	*	cross section element.
	*/
	ElementoChato elemento;

	/**
	*	Strings used for data input.
	*/
	String tBarra$, tagua$, dagua$, altura$, largura$,
		espessura$, larguraLeito$, distAgua$, distanciaDentes$,
		larguraAgua$, producaoHoraria$;

	/**
	*	specific weight.
	*/
	double pesoEspecifico;

	/**
	*	emissivity.
	*/
	double emissividade;

	/**
	*	stefan-boltzmann constant.
	*/
	double sigma;

	/**
	*	initial temperature of the steel bar.
	*/
	double temperaturaBarra;

	/**
	*	initial temperature of the 'Cooling Bed'.
	*/
	double temperaturaAmbiente;

	/**
	*	convection coefficient due to cooling air movement.
	*/
	double hConveccao;

	/**
	*	steel conductivity.
	*/
	double kConducao;

	/**
	*	steel specific heat.
	*/
	double calorEspecifico;

	/**
	*	time step.
	*/
	double deltaT;

	/**
	*	time at which cooling with water starts.
	*/
	double tempoAgua;

	/**
	*	duration of water cooling.
	*/
	double duracaoAgua;

	/**
	*	temperatures of each segment.
	*/
	double tEM, tDM, tES, tDS, tEI, tDI;

	/**
	*	temperature variations for each segment.
	*/
	double deltaTetaEMRadiacao, deltaTetaDMRadiacao, deltaTetaESRadiacao,
		deltaTetaDSRadiacao, deltaTetaEIRadiacao, deltaTetaDIRadiacao,
		deltaTetaEMConducao, deltaTetaDMConducao, deltaTetaESConducao,
		deltaTetaDSConducao, deltaTetaEIConducao, deltaTetaDIConducao, 
		deltaTetaEMConveccao, deltaTetaDMConveccao, deltaTetaESConveccao,
		deltaTetaDSConveccao, deltaTetaEIConveccao, deltaTetaDIConveccao;

	/**
	*	width and thickness of the flat (metre).
	*/
	double largura, espessura;

	/**
	*	temperature variation of each segment due to phase change.
	*/
	double deltaTetaEMTransformacao, deltaTetaDMTransformacao,
		deltaTetaESTransformacao, deltaTetaDSTransformacao,
		deltaTetaEITransformacao, deltaTetaDITransformacao;

	/**
	*	heat released due to phase change.
	*/
	double calorTransformacao;

	/**
	*	time.
	*/
	double tempo;

	/**
	*	distance between the teeth of the cooling bed (m).
	*/
	double distanciaDentes;

	/**
	*	fatores de visão entre as barras do leito.
	*/
	double fatorAba;
	
	/**
	*	fourth-power temperature differences used for radiation.
	*/
	double deltaTeta4EM, deltaTeta4DM, deltaTeta4_ES, deltaTeta4_DS,
		deltaTeta4_EI, deltaTeta4_DI;

	/**
	*	linear temperature variation of each segment.
	*/
	double deltaTetaEM, deltaTetaDM, deltaTetaES,
		deltaTetaDS, deltaTetaEI, deltaTetaDI;

	/**
	*	dimensions of the cooling bed.
	*/
	double larguraLeito, distAgua, larguraAgua;

	/**
	*	mill production (kg/s).
	*/
	double producaoHoraria;

	/**
	*	time between passes of consecutive bars.
	*/
	double tempoCiclo;

	/**
	*	length of the bar in the bed.
	*/
	double comprimentoBarraLeito;

	/**
	*	fourth-power temperature differences for radiation exchange with the neighbouring bar.
	*/
	double deltaT4_EMBarraVizinha, deltaT4_DMBarraVizinha;

	/**
	*	sum of the temperature variation of the segments.
	*/
	double deltaTetaTotalEM, deltaTetaTotalDM;

	/**
	*	view factor between two bars.
	*/
	double fatorAbaVizinha;

	/**
	*	cooling time (s) on the bed.
	*/
	double tempoResfriamento;

	/**
	*	speed (m/s) of the bar on the cooling bed.
	*/
	double velocidade;

	/**
	*	Distance used for plotting temperature profiles.
	*/
	double distanciaParaGrafico;

	/**
	*	mean temperature of the bar.
	*/
	double tMedia;

	/**
	*	air temperature.
	*/
	double temperaturaAr;

	/**
	*	fraction of the surface overtemperature passed on to the air.
	*/
	double fatorLeitoQuente;

	/**
	*	water cooling data.
	*/
	double vazaoAgua, massaAgua, calorAgua, calorLatenteAgua, 
		numBarrasAgua;

	/**
	*	times of the left and right segments used to locate the water zone.
	*/
	double tempoEsquerda, tempoDireita;

	/**
	*	temperature of the segment being cooled by water.
	*/
	double temperaturaSegmento;

	/**
	*	whether each segment is still austenitic.
	*/
	boolean austenitaEM;
	boolean austenitaDM;
	boolean austenitaES;
	boolean austenitaDS;
	boolean austenitaEI;
	boolean austenitaDI;

	static char[] rotulos;
	private JanelaSaidaChato janelaSaida;

	/**
	*	Constructor method.
	*	It is responsible for the graphical interface,
	*	as well as all control of program execution.
	*/
	public Calculador()
	{
		pesoEspecifico = 7850;
		emissividade = .8;
		sigma = 0.0000000567;
		hConveccao = 5;
		deltaT = .01;
		// Temperatures are held in kelvin with a 273 offset. Plot values subtract it again to show
		// °C.
		temperaturaAmbiente = 273 + 25;
		comprimentoBarraLeito = 36;
		tempo = 0;
		austenitaEM = true;
		austenitaDM = true;
		austenitaES = true;
		austenitaDS = true;
		austenitaEI = true;
		austenitaDI = true;
		// showInputDialog returns null on cancel, and parseDouble then throws. Non-numeric text
		// throws NumberFormatException. Millimetre inputs are divided by 1000 to get metres.
		largura$ = JOptionPane.showInputDialog( null, "", "Flat width (mm)", JOptionPane.INFORMATION_MESSAGE );
		largura = Double.parseDouble(largura$) / 1000;
		
		espessura$ = JOptionPane.showInputDialog( null, "", "Flat thickness(mm)", JOptionPane.INFORMATION_MESSAGE );
		espessura = Double.parseDouble(espessura$) / 1000;
		
		// Built before any ElementoChato static area method is called below.
		elemento = new ElementoChato(largura, espessura);
		tBarra$ = JOptionPane.showInputDialog( null, "", "Bar temperature(C)", JOptionPane.INFORMATION_MESSAGE );
		temperaturaBarra = 273 + Double.parseDouble(tBarra$);

		larguraLeito$ = JOptionPane.showInputDialog( null, "", "Width of cooling bed(m)", JOptionPane.INFORMATION_MESSAGE );		
		larguraLeito = Double.parseDouble(larguraLeito$);
		distAgua$ = JOptionPane.showInputDialog( null, "", "Width of cooling bed before water cooling(m)", JOptionPane.INFORMATION_MESSAGE );		
		distAgua = Double.parseDouble(distAgua$);
		larguraAgua$ = JOptionPane.showInputDialog( null, "", "Width of water cooling area(m)", JOptionPane.INFORMATION_MESSAGE );
		larguraAgua = Double.parseDouble(larguraAgua$);
		distanciaDentes$ = JOptionPane.showInputDialog( null, "", "Distance between bars in the cooling bed(mm)", JOptionPane.INFORMATION_MESSAGE );
		distanciaDentes = Double.parseDouble(distanciaDentes$) / 1000;		
		
		producaoHoraria$ = JOptionPane.showInputDialog( null, "", "Mill production(t/h)", JOptionPane.INFORMATION_MESSAGE );
		// Converts t/h to kg/s, so 360 t/h gives 100 kg/s. A production of 0 makes tempoCiclo
		// infinite and velocidade 0. tempoResfriamento then becomes infinite and the loop in
		// curvas() never ends.
		producaoHoraria = Double.parseDouble(producaoHoraria$) / 3.6;

		// Seconds between consecutive bars: mass of one bed-length bar divided by production in
		// kg/s. With an area of 0.001 m² and 100 kg/s, 36 * 0.001 * 7850 / 100 = 2.826 s.
		tempoCiclo = comprimentoBarraLeito * ElementoChato.areaTotal() * pesoEspecifico / producaoHoraria;
		// The bar moves one tooth spacing per cycle. For example, 0.1 m / 2.826 s is about 0.0354
		// m/s.
		velocidade = distanciaDentes / tempoCiclo;
		tempoAgua = distAgua / velocidade;
		duracaoAgua = larguraAgua / velocidade;
		tempoResfriamento = larguraLeito / velocidade;
		numBarrasAgua = larguraAgua / distanciaDentes;
		calorLatenteAgua = 2257200;
		vazaoAgua = 1;		
		// 1 converted to kg/s (0.2778), then shared among the bars in the water zone and spread
		// per metre of bar.
		vazaoAgua = vazaoAgua*1000/3600;
		vazaoAgua = vazaoAgua / numBarrasAgua;
		vazaoAgua = vazaoAgua / comprimentoBarraLeito;
		massaAgua = vazaoAgua * deltaT;
		// The left and right halves are offset by a quarter width in time. The left reaches the
		// water zone earlier and the right later than the bar's centre.
		tempoEsquerda = largura / 4 / velocidade + tempo;
		tempoDireita = -largura / 4 / velocidade + tempo;
		tEM = temperaturaBarra;
		tDM = temperaturaBarra;
		tES = temperaturaBarra;
		tDS = temperaturaBarra;
		tEI = temperaturaBarra;
		tDI = temperaturaBarra;
		deltaTetaTotalEM = 0;
		deltaTetaTotalDM = 0;
		// Each curve starts at distance 0 at the initial temperature. The difference curve starts
		// at 0 because all segments start equal.
		curvaMedia = new GeneralPath();
		curvaMedia.moveTo(0, -(temperaturaBarra - 273));
		curvaDiferencaLarg = new GeneralPath();
		curvaDiferencaLarg.moveTo(0, 0);
		curvaSuperficie = new GeneralPath();
		curvaSuperficie.moveTo(0, -(temperaturaBarra - 273));
		eixos();
		rotulos = new char[70];
		rotulos[ 1] = '1';
		rotulos[ 2] = '2';
		rotulos[ 3] = '3';
		rotulos[ 4] = '4';
		rotulos[ 5] = '5';
		rotulos[ 6] = '6';
		rotulos[ 7] = '7';
		rotulos[ 8] = '8';
		rotulos[ 9] = '9';
		rotulos[ 10] = '1';
		rotulos[ 11] = '0';
		rotulos[ 65] = '1';
		rotulos[ 66] = '1';
		rotulos[ 49] = '1';
		rotulos[ 50] = '2';
		rotulos[ 51] = '1';
		rotulos[ 52] = '3';
		rotulos[ 53] = '1';
		rotulos[ 54] = '4';
		rotulos[ 55] = '1';
		rotulos[ 56] = '5';
		rotulos[ 57] = '1';
		rotulos[ 58] = '6';
		rotulos[ 59] = '1';
		rotulos[ 60] = '7';
		rotulos[ 61] = '1';
		rotulos[ 62] = '8';
		rotulos[ 63] = '1';
		rotulos[ 64] = '9';
		rotulos[ 12] = '1';
		rotulos[ 13] = '0';
		rotulos[ 14] = '0';
		rotulos[ 15] = '2';
		rotulos[ 16] = '0';
		rotulos[ 17] = '0';
		rotulos[ 18] = '3';
		rotulos[ 19] = '0';
		rotulos[ 20] = '0';
		rotulos[ 21] = '4';
		rotulos[ 22] = '0';
		rotulos[ 23] = '0';
		rotulos[ 24] = '5';
		rotulos[ 25] = '0';
		rotulos[ 26] = '0';
		rotulos[ 27] = '6';
		rotulos[ 28] = '0';
		rotulos[ 29] = '0';
		rotulos[ 30] = '7';
		rotulos[ 31] = '0';
		rotulos[ 32] = '0';
		rotulos[ 33] = '8';
		rotulos[ 34] = '0';
		rotulos[ 35] = '0';
		rotulos[ 36] = '9';
		rotulos[ 37] = '0';
		rotulos[ 38] = '0';
		rotulos[ 39] = '1';
		rotulos[ 40] = '0';
		rotulos[ 41] = '0';
		rotulos[ 42] = '0';
		rotulos[ 43] = 'm';
		rotulos[ 44] = 'I';
		rotulos[ 45] = 'S';
		rotulos[ 46] = 'T';
		rotulos[ 47] = 'C';

		// Half-angle subtended by the neighbour's edge across the gap. This needs distanciaDentes
		// > largura. For example, thickness 10 mm, spacing 100 mm, width 50 mm gives alfa =
		// 2*atan(0.1) = 0.1993.
		double alfa = 2 * Math.atan(espessura / 2 / (distanciaDentes - largura));

		// The two factors always sum to 1. With the example above, fatorAbaVizinha = 0.0317 and
		// fatorAba = 0.968.
		fatorAba = 1 - alfa / (Math.PI*2);
		fatorAbaVizinha = alfa / (Math.PI*2);
		fatorLeitoQuente = .3;

		curvas();

		// Created only after curvas() has filled the static paths.
		janelaSaida = new JanelaSaidaChato();		
	}

	/**
	*	Main method. It is responsible only for
	*	calling the builder 'Calculador()'.
	*/
	public static void main(String[] args)
	{
		new Calculador();	
	}

	/**
	*	method containing the core of the calculation process.
	*/
	public void curvas()
	{		
		// Steps of deltaT (0.01 s) until the bar has crossed the whole bed width.
		while(tempo < tempoResfriamento)
		{
			distanciaParaGrafico = 100 * velocidade * tempo;
			// Air near the bed is raised by 30% of the ES overtemperature. For example, tES 1173 K
			// and ambient 298 K give 560.5 K.
			temperaturaAr = (tES - temperaturaAmbiente) * fatorLeitoQuente + temperaturaAmbiente;

			// Segments are updated in place in this order, so conduction in each later segment
			// already sees this step's new temperatures of the earlier ones. Reordering these
			// calls changes the results.
			deltaTetaEM();
			tEM = tEM + deltaTetaEMTransformacao - deltaTetaEMRadiacao - deltaTetaEMConducao - deltaTetaEMConveccao;
			
			deltaTetaDM();
			tDM = tDM + deltaTetaDMTransformacao - deltaTetaDMRadiacao - deltaTetaDMConducao - deltaTetaDMConveccao;
			
			deltaTetaES();
			tES = tES + deltaTetaESTransformacao - deltaTetaESRadiacao - deltaTetaESConducao -deltaTetaESConveccao;
			
			deltaTetaDS();
			tDS = tDS + deltaTetaDSTransformacao - deltaTetaDSRadiacao - deltaTetaDSConducao - deltaTetaDSConveccao;

			deltaTetaEI();
			tEI = tEI + deltaTetaEITransformacao - deltaTetaEIRadiacao - deltaTetaEIConducao - deltaTetaEIConveccao;
		
			deltaTetaDI();
			tDI = tDI + deltaTetaDITransformacao - deltaTetaDIRadiacao - deltaTetaDIConducao - deltaTetaDIConveccao;
						
			// Area-weighted mean: the two inner segments use secaoInterna and the four surface
			// segments use secaoSuperficial.
			tMedia = ((tEM + tDM) * ElementoChato.secaoInterna() + (tES + tDS + tEI + tDI) * ElementoChato.secaoSuperficial()) / ElementoChato.areaTotal();
			// Y is negated so hotter points are drawn higher on screen. X is 100 * velocidade *
			// tempo, the distance travelled in centimetres.
			curvaMedia.lineTo(distanciaParaGrafico, -(tMedia - 273));
			// Plots tDM - tEM, negated like the other curves.
			curvaDiferencaLarg.lineTo(distanciaParaGrafico, -(-tEM + tDM));
			curvaSuperficie.lineTo(distanciaParaGrafico, -((tES + tDI) / 2 - 273));

			tempo += deltaT;
		}
	}

	/**
	*	method that calculates the final mean temperature variation in segment EM.
	*/
	public void deltaTetaEM()
	{
		deltaTeta4EM = Math.pow(tEM,4) - Math.pow(temperaturaAr,4);
		deltaTetaEM = tEM - temperaturaAr;
		// The neighbouring bar is estimated as one cycle's worth of cooling colder than this
		// segment, using the current rate. deltaTetaTotalEM is 0 on the first step, so this term
		// starts at zero.
		deltaT4_EMBarraVizinha = Math.pow(tEM,4) - Math.pow(tEM - deltaTetaTotalEM / deltaT * tempoCiclo,4);
		
		calorEspecifico = calorEspecifico(tEM);
		kConducao = condutibilidade(tEM);

		aguaEsquerda();

		deltaTetaEMRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExternaInterior() * (fatorAba * deltaTeta4EM + fatorAbaVizinha * deltaT4_EMBarraVizinha) / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);		
		deltaTetaEMConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() * (tEM - tES) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tEM - tDM) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		deltaTetaEMConveccao = deltaT * hConveccao * ElementoChato.areaExternaInterior() * deltaTetaEM / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		deltaTetaEMConveccao = deltaTetaEMConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);

		// transformacaoFaseEM returns a nonzero value only while austenitaEM is still true, and
		// the flag is cleared right after. The phase-change heat is therefore added exactly once,
		// at the first step below 973 K.
		if (tEM < 973)
		{
			calorTransformacao = transformacaoFaseEM();
			austenitaEM = false;
		}
		deltaTetaEMTransformacao = calorTransformacao / calorEspecifico;
		// calorTransformacao, calorEspecifico, kConducao and calorAgua are fields shared by all
		// six segments. Each must be reset or recomputed before the next segment reads it.
		calorTransformacao = 0;
		// The total excludes the phase-change term. The next step's neighbour estimate uses it.
		deltaTetaTotalEM = deltaTetaEMRadiacao + deltaTetaEMConducao + deltaTetaEMConveccao;
	}

	/**
	*	method that calculates the final mean temperature variation in segment DM.
	*/
	public void deltaTetaDM()
	{
		deltaTeta4DM = Math.pow(tDM,4) - Math.pow(temperaturaAr,4);
		deltaTetaDM = tDM - temperaturaAr;
		// Unlike EM, the neighbour on this side is estimated as one cycle's worth of cooling
		// hotter, so the sign of this exchange is reversed.
		deltaT4_DMBarraVizinha = Math.pow(tDM,4) - Math.pow(tDM + deltaTetaTotalDM / deltaT * tempoCiclo,4);
		
		calorEspecifico = calorEspecifico(tDM);
		kConducao = condutibilidade(tDM);

		aguaDireita();

		deltaTetaDMRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExternaInterior() * (fatorAba * deltaTeta4DM + fatorAbaVizinha * deltaT4_DMBarraVizinha) / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		deltaTetaDMConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() * (tDM - tDS) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tDM - tEM) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		deltaTetaDMConveccao = deltaT * hConveccao * ElementoChato.areaExternaInterior() * deltaTetaDM / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		deltaTetaDMConveccao = deltaTetaDMConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoInterna() * calorEspecifico);
		
		if (tDM < 973)
		{
			calorTransformacao = transformacaoFaseDM();
			austenitaDM = false;
		}
		deltaTetaDMTransformacao = calorTransformacao / calorEspecifico;
		calorTransformacao = 0;
		deltaTetaTotalDM = deltaTetaDMRadiacao + deltaTetaDMConducao + deltaTetaDMConveccao;
	}

	/**
	*	method that calculates the final mean temperature variation in segment ES.
	*/
	public void deltaTetaES()
	{
		deltaTeta4_ES = Math.pow(tES,4) - Math.pow(temperaturaAr,4);
		deltaTetaES = tES - temperaturaAr;

		calorEspecifico = calorEspecifico(tES);
		kConducao = condutibilidade(tES);
								
		// tempoEsquerda advances only here, once per step. EM is evaluated before this line and
		// sees the previous time, while EI sees the advanced time.
		tempoEsquerda+=deltaT;
		aguaEsquerda();

		deltaTetaESRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExterior() * deltaTeta4_ES / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaESConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() / 2 * (tES - tEM) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tES - tDS) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaESConveccao = deltaT * hConveccao * ElementoChato.areaExterior() * deltaTetaES / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaESConveccao = deltaTetaESConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		
		if (tES < 973)
		{
			calorTransformacao = transformacaoFaseES();
			austenitaES = false;
		}
		deltaTetaESTransformacao = calorTransformacao / calorEspecifico;
		calorTransformacao = 0;
	}

	/**
	*	method that calculates the final mean temperature variation in segment DS.
	*/
	public void deltaTetaDS()
	{
		deltaTeta4_DS = Math.pow(tDS,4) - Math.pow(temperaturaAr,4);
		deltaTetaDS = tDS - temperaturaAr;

		calorEspecifico = calorEspecifico(tDS);
		kConducao = condutibilidade(tDS);
	
		// tempoDireita advances only here, once per step. DM uses the previous time and DI the
		// advanced one.
		tempoDireita += deltaT;
		aguaDireita();

		deltaTetaDSRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExterior() * deltaTeta4_DS / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);		
		deltaTetaDSConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() / 2 * (tDS - tDM) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tDS - tES) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaDSConveccao = deltaT * hConveccao * ElementoChato.areaExterior() * deltaTetaDS / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaDSConveccao = deltaTetaDSConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);

		if (tDS < 973)
		{
			calorTransformacao = transformacaoFaseDS();
			austenitaDS = false;
		}
		deltaTetaDSTransformacao = calorTransformacao / calorEspecifico;
		calorTransformacao = 0;
	}

	/**
	*	method that calculates the final mean temperature variation in segment EI.
	*/
	public void deltaTetaEI()
	{
		deltaTeta4_EI = Math.pow(tEI,4) - Math.pow(temperaturaAr,4);
		deltaTetaEI= tEI - temperaturaAr;

		calorEspecifico = calorEspecifico(tEI);
		kConducao = condutibilidade(tEI);

		aguaEsquerda();

		deltaTetaEIRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExterior() * deltaTeta4_EI / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaEIConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() / 2 * (tEI - tEM) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tEI - tDI) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaEIConveccao = deltaT * hConveccao * ElementoChato.areaExterior() * deltaTetaEI / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaEIConveccao = deltaTetaEIConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);

		if (tEI < 973)
		{
			calorTransformacao = transformacaoFaseEI();
			austenitaEI = false;
		}
		deltaTetaEITransformacao = calorTransformacao / calorEspecifico;		
		calorTransformacao = 0;
	}	

	/**
	*	method that calculates the final mean temperature variation in segment DI.
	*/
	public void deltaTetaDI()
	{
		deltaTeta4_DI = Math.pow(tDI,4) - Math.pow(temperaturaAr,4);
		deltaTetaDI= tDI - temperaturaAr;
		
		calorEspecifico = calorEspecifico(tDI);
		kConducao = condutibilidade(tDI);

		aguaDireita();

		deltaTetaDIRadiacao = deltaT * sigma * emissividade * ElementoChato.areaExterior() * deltaTeta4_DI / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaDIConducao = deltaT * kConducao * (ElementoChato.areaInternaInteriorMaior() / 2 * (tDI - tDM) / ElementoChato.getCamada() + ElementoChato.areaInternaInteriorMenor() * (tDI - tEI) / (largura / 2)) / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaDIConveccao = deltaT * hConveccao * ElementoChato.areaExterior() * deltaTetaDI / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);
		deltaTetaDIConveccao = deltaTetaDIConveccao + calorAgua / (pesoEspecifico * ElementoChato.secaoSuperficial() * calorEspecifico);

		if (tDI < 973)
		{
			calorTransformacao = transformacaoFaseDI();
			austenitaDI = false;
		}
		deltaTetaDITransformacao = calorTransformacao / calorEspecifico;
		calorTransformacao = 0;
	}

	/**
	*	method to calculate specific heat.
	*/
	public double calorEspecifico(double t)
	{
		// A temperature exactly at 973 K takes the lower branch. For example, 1173 K gives 137.3 +
		// 407.0 = 544.3.
		if (t > 973) return 137.3 + .347 * t;
		else return 312 + .106 * t;
	}

	/**
	*	method to calculate thermal conductivity.
	*/
	public double condutibilidade(double t)
	{
		// Above 1073 K the value is fixed. For example, 773 K gives 59 - 0.04 * 500 = 39.
		if (t > 1073) return 33;
		else return 59 - .04 * (t - 273);
	}
	
	/**
	*	heat released by phase change in segment EM.
	*/
	public double transformacaoFaseEM()
	{
		if (austenitaEM) return 10053;
		else return 0;
	}
	
	/**
	*	heat released by phase change in segment DM.
	*/
	public double transformacaoFaseDM()
	{
		if (austenitaDM) return 10053;
		else return 0;
	}	
	
	/**
	*	heat released by phase change in segment ES.
	*/
	public double transformacaoFaseES()
	{
		if (austenitaES) return 10053;
		else return 0;
	}
	
	/**
	*	heat released by phase change in segment DS.
	*/
	public double transformacaoFaseDS()
	{
		if (austenitaDS) return 10053;
		else return 0;
	}
	
	/**
	*	heat released by phase change in segment EI.
	*/
	public double transformacaoFaseEI()
	{
		if (austenitaEI) return 10053;
		else return 0;
	}
	
	/**
	*	heat released by phase change in segment DI.
	*/
	public double transformacaoFaseDI()
	{
		if (austenitaDI) return 10053;
		else return 0;
	}	

	/**
	*	method to calculate the water cooling of the left segment.
	*/
	public void aguaEsquerda()
	{
		// The window is inclusive at both ends. Every left-side caller (EM, ES, EI) gets water
		// heat computed from tES, whichever segment calls it.
		if ((tempoEsquerda < tempoAgua) || (tempoEsquerda > tempoAgua + duracaoAgua)) 
			calorAgua=0;
		else
		{
			temperaturaSegmento = tES;
			vaporizacaoAgua();
		}
	}

	/**
	*	method to calculate the water cooling of the right segment.
	*/
	public void aguaDireita()
	{
		// Every right-side caller (DM, DS, DI) gets water heat computed from tDS.
		if ((tempoDireita < tempoAgua) || (tempoDireita > tempoAgua + duracaoAgua)) 
			calorAgua=0;
		else
		{
			temperaturaSegmento = tDS;
			vaporizacaoAgua();
		}			
	}
	
	/**
	*	method to calculate the cooling of the segment. Consider the vaporization
	*	of water and the heat exchange during the heating of the water.
	*/
	public void vaporizacaoAgua()
	{
		// Above 373 K all the water mass of this step vaporises after being heated from ambient to
		// 373 K. Otherwise it is only heated to the segment temperature.
		if (temperaturaSegmento > 373) calorAgua = calorLatenteAgua * massaAgua + massaAgua * 4180 * (373 - temperaturaAmbiente);
		else calorAgua = massaAgua * 4180 * (temperaturaSegmento - temperaturaAmbiente);		
	}

	/**
	*	Method responsible for drawing the system axes.
	*/
	public static void eixos()
	{
		// Vertical grid lines every 50 units from 0 to 1200, spanning 1000 units upwards.
		eixoY = new GeneralPath();
		eixoY.moveTo(0,0);
		eixoY.lineTo(0,-1000);
		eixoY.moveTo(50,0);
		eixoY.lineTo(50,-1000);
		eixoY.moveTo(100,0);
		eixoY.lineTo(100,-1000);
		eixoY.moveTo(150,0);
		eixoY.lineTo(150,-1000);
		eixoY.moveTo(200,0);
		eixoY.lineTo(200,-1000);
		eixoY.moveTo(250,0);
		eixoY.lineTo(250,-1000);
		eixoY.moveTo(300,0);
		eixoY.lineTo(300,-1000);
		eixoY.moveTo(350,0);
		eixoY.lineTo(350,-1000);
		eixoY.moveTo(400,0);
		eixoY.lineTo(400,-1000);
		eixoY.moveTo(450,0);
		eixoY.lineTo(450,-1000);
		eixoY.moveTo(500,0);
		eixoY.lineTo(500,-1000);
		eixoY.moveTo(550,0);
		eixoY.lineTo(550,-1000);
		eixoY.moveTo(600,0);
		eixoY.lineTo(600,-1000);
		eixoY.moveTo(650,0);
		eixoY.lineTo(650,-1000);
		eixoY.moveTo(700,0);
		eixoY.lineTo(700,-1000);
		eixoY.moveTo(750,0);
		eixoY.lineTo(750,-1000);
		eixoY.moveTo(800,0);
		eixoY.lineTo(800,-1000);
		eixoY.moveTo(850,0);
		eixoY.lineTo(850,-1000);
		eixoY.moveTo(900,0);
		eixoY.lineTo(900,-1000);
		eixoY.moveTo(950,0);
		eixoY.lineTo(950,-1000);
		eixoY.moveTo(1000,0);
		eixoY.lineTo(1000,-1000);
		eixoY.moveTo(1050,0);
		eixoY.lineTo(1050,-1000);
		eixoY.moveTo(1100,0);
		eixoY.lineTo(1100,-1000);
		eixoY.moveTo(1150,0);
		eixoY.lineTo(1150,-1000);
		eixoY.moveTo(1200,0);
		eixoY.lineTo(1200,-1000);
		// Horizontal grid lines every 100 units. Curves plot negated °C, so each line marks 100
		// °C.
		eixoX = new GeneralPath();
		eixoX.moveTo(0,0);
		eixoX.lineTo(1200,0);
		eixoX.moveTo(0,-100);
		eixoX.lineTo(1200,-100);
		eixoX.moveTo(0,-200);
		eixoX.lineTo(1200,-200);
		eixoX.moveTo(0,-300);
		eixoX.lineTo(1200,-300);
		eixoX.moveTo(0,-400);
		eixoX.lineTo(1200,-400);
		eixoX.moveTo(0,-500);
		eixoX.lineTo(1200,-500);
		eixoX.moveTo(0,-600);
		eixoX.lineTo(1200,-600);
		eixoX.moveTo(0,-700);
		eixoX.lineTo(1200,-700);
		eixoX.moveTo(0,-800);
		eixoX.lineTo(1200,-800);
		eixoX.moveTo(0,-900);
		eixoX.lineTo(1200,-900);
		eixoX.moveTo(0,-1000);
		eixoX.lineTo(1200,-1000);
	}
}
