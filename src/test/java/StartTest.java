/*
 * Starts the game as main does and checks the opening menu: it is on top, has the frame's size and
 * 20 path cells, its images are loaded, and all six buttons are on screen and enabled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.MediaTracker;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import org.junit.Test;

public class StartTest {

    @Test
    public void mainOpensTheMenuWithItsPathAndButtons() throws Exception {
        Program p = new Program();
        MenuPanel menu = p.menu();
        assertSame(menu, p.top());
        Program.onEdt(() -> {
            // The whole frame, borders included, is expected to measure 600 by 325.
            assertEquals(new Dimension(600, 325), p.frame.getSize());
            assertEquals(MediaTracker.COMPLETE, MenuPanel.backgroundIcon.getImageLoadStatus());
            assertEquals(MediaTracker.COMPLETE, MenuPanel.titleIcon.getImageLoadStatus());
            assertEquals(20, menu.lcell.size());
            for (String command : new String[] {"level0", "level1", "level2", "level3", "instructions", "about"}) {
                AbstractButton b = Program.button(menu, command);
                assertTrue(command, b.isShowing() && b.isEnabled());
                // Every button must carry an ImageIcon that has finished loading; a button without
                // one fails the cast.
                assertEquals(command, MediaTracker.COMPLETE, ((ImageIcon) b.getIcon()).getImageLoadStatus());
            }
            return null;
        });
    }
}
