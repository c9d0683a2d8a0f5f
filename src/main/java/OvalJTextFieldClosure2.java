import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OvalJTextFieldClosure2 extends MouseAdapter {
  private final OvalJTextField textField;
  
  OvalJTextFieldClosure2(OvalJTextField textField) {
    this.textField = textField;
  }
  public void mousePressed(MouseEvent me) {
    textField.requestFocus();
  }
}
