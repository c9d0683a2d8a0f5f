/*
 * Types mixed keys into a wide oval and a narrow one shown in the same frame, and checks that only
 * digits stay, up to each oval's own column count.
 */
import static org.junit.Assert.assertEquals;

import java.awt.FlowLayout;

import javax.swing.JFrame;

import org.junit.Test;

/** The ovals of Nivel 4 take digits only, up to the limit of the oval pressed. */
public class OvalJTextFieldTest {

    @Test
    public void keepsOnlyDigitsUpToTheColumnsOfThePressedOval() throws Exception {
        OvalJTextField wide = new OvalJTextField();
        wide.setColumns(3);
        OvalJTextField narrow = new OvalJTextField();
        narrow.setColumns(1);
        Program.onEdt(() -> {
            JFrame frame = new JFrame();
            frame.setLayout(new FlowLayout());
            frame.add(wide);
            frame.add(narrow);
            frame.pack();
            frame.setVisible(true);
            return null;
        });
        Program.until(() -> wide.isShowing());

        // Letters, signs and the space are dropped, and "1234" is cut at three columns to "123".
        Program.type(wide, "1a-2 34");
        assertEquals("123", wide.getText());
        // With one column, only the first digit, 7, is kept.
        Program.type(narrow, "x78");
        assertEquals("7", narrow.getText());
    }
}
