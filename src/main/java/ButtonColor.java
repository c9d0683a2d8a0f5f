import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JButton;

/**
 * Esta clase hereda de JButton y pinta su fondo en amarillo cuando está seleccionado, o con su color de fondo en otro caso
 */
public class ButtonColor extends JButton{

    Font fuente;
    FontMetrics metrica;

    public ButtonColor(String text)
    {
        super(text);
        setBackground(Color.white);
        // If this font family is not installed, Java substitutes a default font, so text metrics
        // may differ.
        fuente= new Font("Futura Md Bt",Font.BOLD,15);
        setFont(fuente);
    }

    public ButtonColor(String text,int size)
    {
        super(text);
        setBackground(Color.white);
        fuente= new Font("Futura Md Bt",Font.BOLD,size);
        setFont(fuente);
    }

    /**
     * Paints everything itself without calling super, so no default button decoration is drawn.
     */
    public void paintComponent(Graphics g)
    {
        int w=getWidth();
        int h=getHeight();

        g.setFont(getFont());
        metrica = g.getFontMetrics();

        if(isSelected())
        {
            g.setColor(Color.yellow);
        }
        else
        {
            g.setColor(getBackground());
        }
        g.fillRect(0,0,w,h);

        g.setColor(Color.black);
        // Centers the text. For example, h 40, font height 18 and size 15 give a baseline of 11 +
        // 15 = 26.
        g.drawString(getText(),(w-metrica.stringWidth(getText()))/2,(h-metrica.getHeight())/2+fuente.getSize());
    }
}
