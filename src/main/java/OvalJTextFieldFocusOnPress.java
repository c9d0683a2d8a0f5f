/*
 * On each mouse press it receives, it requests keyboard focus for the OvalJTextField passed to its
 * constructor.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OvalJTextFieldFocusOnPress extends MouseAdapter {
  private final OvalJTextField textField;
  
  OvalJTextFieldFocusOnPress(OvalJTextField textField) {
    this.textField = textField;
  }
  public void mousePressed(MouseEvent me) {
    textField.requestFocus();
  }
}
