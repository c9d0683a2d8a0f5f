/*
 * Shows a rounded yellow oval text field with a black outline that holds at most three digits. Its
 * model is a NumberDocument, so every typed or pasted string goes through insertString, which
 * drops non-digits and rejects inserts that would pass three characters. paintComponent draws the
 * oval, then lets the superclass draw the text on top. The static fields are shared by every
 * instance.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class OvalJTextField2 extends JTextField {
	/**
	 * Reset to zero when an insert starts on an empty document, then raised by each accepted
	 * digit's value; inserting "7" into an empty field leaves 7.
	 */
	private static int valueText=0;
	private static boolean enabled = false;
	
	public OvalJTextField2() {
		super();
		setBorder( new EmptyBorder( 0,1,1,1) );
		setHorizontalAlignment(CENTER);
		setFont(new Font("Futura Md Bt",Font.BOLD, 13));
		setDocument(createDefaultModel());
		setDisabledTextColor(Color.black);
		addMouseListener( new MouseAdapter(){
				public void mousePressed(MouseEvent evt){
					OvalJTextField2.this.requestFocus();
				}
		});
	}
	/**
	 * Copies this field's enabled state into the static flag shared by all instances, so the last
	 * call from any field wins.
	 */
	public void changeEnabled() {
		if (isEnabled())
			enabled = true;
		else
			enabled = false;
	}
	protected Document createDefaultModel() {
		return new NumberDocument();	
	}
	public void paintComponent( Graphics g )
	{
		int width = getWidth();
		int height = getHeight();
		Graphics2D g2 = (Graphics2D)g;
		
		if (isEnabled())
			g.setColor(Color.yellow);
		else
			g.setColor(getBackground());
		// Width and height shrink by two so the one-pixel outline stays inside the bounds; the arc
		// height is half the field height, so a 20-pixel field gets 10.
		g.fillRoundRect( 0, 0, width - 2, height - 2, 10, height / 2);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));		
		g.setColor(Color.black); 
		g.drawRoundRect( 0, 0, width - 2, height - 2, 10, height / 2);
		// Opacity is turned off before the superclass paints so it does not fill the whole
		// rectangle with the background and hide the oval.
		this.setOpaque(false);
		super.paintComponent(g);
	}
	// Accepts at most three characters in total and keeps only the digits of the inserted text.
	static class NumberDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			String sall = "";
			if (str == null)
				return;
			// The limit counts every inserted character, digit or not, so inserting "56" into a
			// two-character field is rejected whole, not cut short.
			if ((getLength() + str.length()) > 3)
				return;
			for (int i = 0; i < str.length(); i++)
			{
				// getLength stays at the pre-insert length for the whole loop, so every character
				// takes the same branch.
				if (getLength() == 0){
					valueText = 0;
					if (str.substring(i,i+1).equals("1")){
						sall +="1"; 
						valueText+=1;
					}
					else if (str.substring(i,i+1).equals("2")){
						sall +="2";
						valueText+=2;
					}
					else if (str.substring(i,i+1).equals("3")){
						sall +="3";
						valueText+=3; 
					}
					else if (str.substring(i,i+1).equals("4")){
						sall +="4";
						valueText+=4;
					}
					else if (str.substring(i,i+1).equals("5")){
						sall +="5";
						valueText+=5; 
					}
					else if (str.substring(i,i+1).equals("6")){
						sall +="6"; 
						valueText+=6;
					}
					else if (str.substring(i,i+1).equals("7")){
						sall +="7"; 
						valueText+=7;
					}
					else if (str.substring(i,i+1).equals("8")){
						sall +="8"; 
						valueText+=8;
					}
					else if (str.substring(i,i+1).equals("9")){
						sall +="9"; 
						valueText+=9;
					}
					else if (str.substring(i,i+1).equals("0")){
						sall +="0"; 
						valueText+=0;
					}
				}
				else if(getLength() == 1 || getLength() == 2){
					if (str.substring(i,i+1).equals("0")){
						sall+="0";
						valueText+=0;
					}
					else if (str.substring(i,i+1).equals("1")){
						sall +="1"; 
						valueText+=1;
					}
					else if (str.substring(i,i+1).equals("2")){
						sall +="2"; 
						valueText+=2;
					}
					else if (str.substring(i,i+1).equals("3")){
						sall +="3"; 
						valueText+=3;
					}
					else if (str.substring(i,i+1).equals("4")){
						sall +="4"; 
						valueText+=4;
					}
					else if (str.substring(i,i+1).equals("5")){
						sall +="5"; 
						valueText+=5;
					}
					else if (str.substring(i,i+1).equals("6")){
						sall +="6";
						valueText+=6;
					}
					else if (str.substring(i,i+1).equals("7")){
						sall +="7"; 
						valueText+=7;
					}
					else if (str.substring(i,i+1).equals("8")){
						sall +="8"; 
						valueText+=8;
					}
					else if (str.substring(i,i+1).equals("9")){
						sall +="9"; 
						valueText+=9;
					}					
				}
			}
			// Only the digits gathered in sall are inserted, so "7x" typed into an empty field
			// becomes "7".
			super.insertString(offs, sall, a);
		}
	}
}
