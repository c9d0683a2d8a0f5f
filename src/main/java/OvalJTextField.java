/*
 * A centered text field with no visible border that paints itself as a rounded oval and accepts
 * only decimal digits through its NumberDocument. The length limit and the running digit sum are
 * static, so all instances share them. A mouse press on any field sets the limit from that field's
 * column count, and resetLimit restores 2. NumberDocument checks the length and filters the
 * characters, then passes the kept digits to PlainDocument.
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

/** Customized text field.
 */
public class OvalJTextField extends JTextField {

  /**
   * Digit sum kept across all fields. An insert into an empty document resets it at each
   * character: typing 3 and then 4 gives 3 and then 7.
   */
  private static int valueText = 0;
  private static boolean enabled = false;
  /**
   * Static cap on document length, read by every NumberDocument.
   */
  static int limitLength = 2;

  public OvalJTextField() {
    super();
    setBorder(new EmptyBorder(0, 1, 1, 1));
    setHorizontalAlignment(JTextField.CENTER);
    setFont(new java.awt.Font("Futura Md Bt",Font.BOLD,13));
    // Installs a NumberDocument so both typed and pasted text pass through the digit filter.
    setDocument(createDefaultModel());
    setDisabledTextColor(Color.black);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        requestFocus();
        // A column count of 0 makes the limit 0, so every non-empty insert is refused until
        // resetLimit runs.
        limitLength =  getColumns();
      }
    });
  }

  /**
   * Copies this field's enabled state into the static flag shared by all fields.
   */
  public void changeEnabled() {
    if (isEnabled())
      enabled = true;
    else
      enabled = false;
  }

  public void resetLimit() {
    limitLength = 2;
  }

  protected Document createDefaultModel() {
    return new NumberDocument();
  }

  public void paintComponent(Graphics g) {
    int w = getWidth();
    int h = getHeight();
    Graphics2D g2 = (Graphics2D)g;
    if (isEnabled())
      g.setColor(Color.yellow);
    else
      g.setColor(getBackground());
    // Enabled fields get a yellow fill and disabled ones the background colour. Width and height
    // minus 2 keep the outline inside the bounds, and the arc height h/2 is 10 for a field 20
    // pixels tall.
    g.fillRoundRect(0, 0, w-2, h-2, 10, h/2);
    // Antialiasing is set after the fill, so it smooths the outline and the text that
    // super.paintComponent draws on the same Graphics.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

    g2.setStroke(new BasicStroke(1,
                                 BasicStroke.CAP_ROUND,
                                 BasicStroke.JOIN_ROUND));
    g.setColor(Color.black);
    g.drawRoundRect(0, 0, w-2, h-2, 10, h/2);
    // Set non-opaque before super.paintComponent so Swing does not fill a rectangular background
    // over the oval.
    setOpaque(false);
    super.paintComponent(g);
  }

  static class NumberDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet a)
                             throws BadLocationException {
      String os = "";
      // check that don't insert null elements
      if (str == null)
        return;
      // check the limit of characters
      if ((getLength()+str.length()) > limitLength) {
        return;
      }
      // select the valid numbers
      for (int ii = 0; ii < str.length(); ii++) {
        // getLength() stays the same inside the loop because os is inserted only afterwards, so
        // this branch is chosen once, from the length before the insert.
        if (getLength() == 0) {
          valueText = 0;
          if (str.substring(ii, ii+1).equals("1")) {
            os = os + "1";
            valueText += 1;
          } else if (str.substring(ii, ii+1).equals("2")) {
            os = os + "2";
            valueText += 2;
          } else if (str.substring(ii, ii+1).equals("3")) {
            os = os + "3";
            valueText += 3;
          } else if (str.substring(ii, ii+1).equals("4")) {
            os = os + "4";
            valueText += 4;
          } else if (str.substring(ii, ii+1).equals("5")) {
            os = os + "5";
            valueText += 5;
          } else if (str.substring(ii, ii+1).equals("6")) {
            os = os + "6";
            valueText += 6;
          } else if (str.substring(ii, ii+1).equals("7")) {
            os = os + "7";
            valueText += 7;
          } else if (str.substring(ii, ii+1).equals("8")) {
            os = os + "8";
            valueText += 8;
          } else if (str.substring(ii, ii+1).equals("9")) {
            os = os + "9";
            valueText += 9;
          } else if (str.substring(ii, ii+1).equals("0")) {
            os = os + "0";
            valueText += 0;
          }
        } else if (getLength() <= (limitLength-1)) {
          if (str.substring(ii, ii+1).equals("0")) {
            os = os + "0";
            valueText += 0;
          } else if (str.substring(ii, ii+1).equals("1")) {
            os = os + "1";
            valueText += 1;
          } else if (str.substring(ii, ii+1).equals("2")) {
            os = os + "2";
            valueText += 2;
          } else if (str.substring(ii, ii+1).equals("3")) {
            os = os + "3";
            valueText += 3;
          } else if (str.substring(ii, ii+1).equals("4")) {
            os = os + "4";
            valueText += 4;
          } else if (str.substring(ii, ii+1).equals("5")) {
            os = os + "5";
            valueText += 5;
          } else if (str.substring(ii, ii+1).equals("6")) {
            os = os + "6";
            valueText += 6;
          } else if (str.substring(ii, ii+1).equals("7")) {
            os = os + "7";
            valueText += 7;
          } else if (str.substring(ii, ii+1).equals("8")) {
            os = os + "8";
            valueText += 8;
          } else if (str.substring(ii, ii+1).equals("9")) {
            os = os + "9";
            valueText += 9;
          }
        }
      }

      // The kept digits go in as one string at offs; all other characters are dropped without
      // notice.
      super.insertString(offs, os, a);
    }
  }
}
