package obletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

/**
*	Tests of the cooling calculation and its output window,
*	started as the program starts them, with the input dialogs answered.
*/
public class CalculadorTest
{
	/**
	*	answers to the eight input dialogs: 100 mm x 10 mm at 900 C on a 12 m bed,
	*	water from 4 m over 2 m, bars 150 mm apart, 60 t/h.
	*/
	static final String[] barra = {"100", "10", "900", "12", "4", "2", "150", "60"};

	/**
	*	starts 'Calculador', typing each answer into its input dialog and clicking OK,
	*	once the program waits in the dialog's modal loop.
	*/
	static Calculador calcular(String... respostas)
	{
		// One shared iterator hands out answers in the order the program opens its dialogs.
		Iterator<String> resposta = Arrays.asList(respostas).iterator();
		Thread programa = Thread.currentThread();
		// The Timer fires on the event thread every 50 ms. That thread keeps dispatching while the
		// program thread is blocked in a modal dialog.
		Timer respondente = new Timer(50, evento ->
		{
			// A dialog is answered only while the program thread waits in the modal loop. A dialog
			// that is closing, or not yet in its loop, is not given the next answer.
			for (Window janela : Window.getWindows())
				if (janela instanceof JDialog && janela.isShowing() && resposta.hasNext() && programa.getState() == Thread.State.WAITING
					&& Arrays.stream(programa.getStackTrace()).anyMatch(quadro -> quadro.getClassName().equals("java.awt.WaitDispatchSupport")))
				{
					componente((JDialog) janela, JTextField.class).setText(resposta.next());
					componente((JDialog) janela, JButton.class).doClick();
				}
		});
		respondente.start();
		try
		{
			// Returns only after the constructor has run through every dialog and the calculation.
			return new Calculador();
		}
		finally
		{
			// Stopped even if the constructor throws, so it cannot answer dialogs of a later test.
			respondente.stop();
		}
	}

	/**
	*	the first component of a type inside a container: the text field or the OK button of a dialog.
	*/
	static <T> T componente(Container recipiente, Class<T> tipo)
	{
		for (Component filho : recipiente.getComponents())
		{
			// Depth-first through nested containers. Null when nothing matches.
			T achado = tipo.isInstance(filho) ? tipo.cast(filho)
				: filho instanceof Container ? componente((Container) filho, tipo) : null;
			if (achado != null) return achado;
		}
		return null;
	}

	/**
	*	closes the windows a test left open.
	*/
	@After
	public void fechar()
	{
		for (Window janela : Window.getWindows()) janela.dispose();
	}

	/**
	*	the bar crosses the bed, cools and leaves austenite in every segment.
	*/
	@Test(timeout = 120000)
	public void resfriaBarraNoLeito()
	{
		Calculador calculador = calcular(barra);

		// 36 * 0.1 * 0.01 * 7850 = 282.6. 60 t/h is 60 / 3.6 = 16.67 kg/s, so the cycle is about
		// 16.96 s.
		assertEquals(36 * 0.1 * 0.01 * 7850 / (60 / 3.6), calculador.tempoCiclo, 1e-9);
		// Kelvin: above 25 C and below the 900 C start.
		assertTrue(calculador.tMedia > 273 + 25 && calculador.tMedia < 273 + 900);
		assertFalse(calculador.austenitaEM || calculador.austenitaDM || calculador.austenitaES
			|| calculador.austenitaDS || calculador.austenitaEI || calculador.austenitaDI);
	}

	/**
	*	with the water zone beyond the bed the bar ends hotter, and a middle
	*	segment takes water only while its own side is in the water zone.
	*/
	@Test(timeout = 120000)
	public void semAguaTerminaMaisQuente()
	{
		Calculador calculador = calcular(barra);
		String[] semAgua = barra.clone();
		// Answer 4 is the water start. At 20 m it is past the 12 m bed.
		semAgua[4] = "20";

		assertTrue(calcular(semAgua).tMedia > calculador.tMedia);

		double fimDireita = calculador.tempoDireita;
		calculador.tempoDireita = calculador.tempoAgua;
		calculador.deltaTetaDI();
		calculador.deltaTetaEM();
		// Only the right side is at tempoAgua here, so the left middle segment must get plain
		// convection through its edge.
		assertEquals(calculador.deltaT * calculador.hConveccao * ElementoChato.areaExternaInterior() * calculador.deltaTetaEM
			/ (calculador.pesoEspecifico * ElementoChato.secaoInterna() * calculador.calorEspecifico), calculador.deltaTetaEMConveccao, 1e-12);

		// Mirrored case: the left side is in water and the right side is restored, so the right
		// middle segment must stay plain convection.
		calculador.tempoEsquerda = calculador.tempoAgua;
		calculador.tempoDireita = fimDireita;
		calculador.deltaTetaEM();
		calculador.deltaTetaDM();
		assertEquals(calculador.deltaT * calculador.hConveccao * ElementoChato.areaExternaInterior() * calculador.deltaTetaDM
			/ (calculador.pesoEspecifico * ElementoChato.secaoInterna() * calculador.calorEspecifico), calculador.deltaTetaDMConveccao, 1e-12);
	}

	/**
	*	the output window shows and paints the mean curve.
	*/
	@Test(timeout = 120000)
	public void janelaDesenhaCurvaMedia() throws Exception
	{
		calcular(barra);
		JanelaSaidaChato janela = (JanelaSaidaChato) Arrays.stream(Window.getWindows())
			.filter(w -> w instanceof JanelaSaidaChato && w.isShowing()).findFirst().orElse(null);
		assertNotNull(janela);

		BufferedImage imagem = new BufferedImage(janela.getContentPane().getWidth(),
			janela.getContentPane().getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painted on the event thread into an image the size of the content pane.
		SwingUtilities.invokeAndWait(() -> janela.getContentPane().paint(imagem.getGraphics()));
		boolean vermelho = false;
		for (int x = 0; x < imagem.getWidth(); x++)
			for (int y = 0; y < imagem.getHeight(); y++)
				vermelho |= imagem.getRGB(x, y) == Color.RED.getRGB();
		assertTrue(vermelho);
	}
}
