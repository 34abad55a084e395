package obletro;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
*	Output window. It draws the grid and the curves built by 'Calculador':
*	x is 100 graph units per metre along the bed, y is minus the temperature (C).
*/

public class JanelaSaidaChato extends JFrame
{
	/**
	*	margin (pixels) between the grid and the border of the window.
	*/
	static final int margem = 60;

	/**
	*	index in 'Calculador.rotulos' of the label of each metre (1 to 12).
	*/
	static final int[] inicioMetro = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 65, 49};

	/**
	*	Constructor method. Builds the window and shows it.
	*/
	public JanelaSaidaChato()
	{
		super("Cooling bed: mean (red), surface (blue) and right - left middle (green) temperatures");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setContentPane(new JPanel()
		{
			/**
			*	draws the grid, its labels and the curves, scaled to fit the panel.
			*/
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				Graphics2D g2 = (Graphics2D) g;
				int x0 = margem;
				int y0 = getHeight() - margem;
				// 1200 graph units span the 12 m across and 1000 span the temperatures up. The
				// smaller ratio keeps both axes inside the margins. A 1000 px wide panel gives
				// (1000 - 120) / 1200 = 0.733.
				double escala = Math.min((getWidth() - 2 * margem) / 1200.0, (y0 - margem) / 1000.0);
				// Origin at the bottom left corner of the grid. Screen y grows downward, so
				// plotting minus the temperature puts hotter points higher.
				AffineTransform grafico = new AffineTransform(escala, 0, 0, escala, x0, y0);

				g2.setColor(Color.LIGHT_GRAY);
				g2.draw(grafico.createTransformedShape(Calculador.eixoX));
				g2.draw(grafico.createTransformedShape(Calculador.eixoY));

				g2.setColor(Color.BLACK);
				// Metres 1 to 9 take one label character and 10 to 12 take two. Entry 0 of
				// inicioMetro is never read.
				for (int metro = 1; metro <= 12; metro++)
					g2.drawChars(Calculador.rotulos, inicioMetro[metro], metro < 10 ? 1 : 2, x0 + (int) (100 * metro * escala) - 5, y0 + 20);
				g2.drawChars(Calculador.rotulos, 43, 1, x0 + (int) (1200 * escala) + 20, y0 + 20);
				// One label every 100 graph units. Each takes 3 characters from offset 9 + 3 *
				// grau, and the tenth takes 4: grau 1 starts at 12, grau 10 spans 39 to 42.
				for (int grau = 1; grau <= 10; grau++)
					g2.drawChars(Calculador.rotulos, 9 + 3 * grau, grau < 10 ? 3 : 4, x0 - 40, y0 - (int) (100 * grau * escala) + 5);
				g2.drawChars(Calculador.rotulos, 47, 1, x0 - 40, y0 - (int) (1000 * escala) - 20);

				g2.setColor(Color.BLUE);
				g2.draw(grafico.createTransformedShape(Calculador.curvaSuperficie));
				g2.setColor(new Color(0, 150, 0));
				g2.draw(grafico.createTransformedShape(Calculador.curvaDiferencaLarg));
				// The mean curve is drawn last so it lies over the other two. The window test
				// looks for its exact red pixels.
				g2.setColor(Color.RED);
				g2.draw(grafico.createTransformedShape(Calculador.curvaMedia));
			}
		});
		setSize(1000, 900);
		setVisible(true);
	}
}
