/*
 * Presses "Instrucciones" on the menu and on each of the four level screens, and checks that each
 * dialog loads its own page and closes from its default button. AboutTest reuses showsAndCloses
 * for the "Acerca de" dialog.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JEditorPane;

import org.junit.Test;

/** "Instrucciones" shows the page of the screen that it is pressed on. */
public class InstructionsTest {

    @Test
    public void eachScreenShowsItsOwnPageAndTheCloseButtonHidesIt() throws Exception {
        Program p = new Program();
        MenuPanel menu = p.menu();
        showAndClose(menu, menu.instructionswindow, "instrucciones.html", "Elige un nivel");

        Program.press(menu, "level0");
        Game1Panel level1 = p.game.getGame1Panel();
        showAndClose(level1, level1.instructionswindow, "instrucciones1.html", "Nivel 1");

        GamePanel others = p.game.getGamePanel();
        for (int level = 1; level <= 3; level++) {
            Program.press(level == 1 ? level1 : others, "level" + level);
            // The page number is one ahead of the level index: level 1 expects instrucciones2.html
            // with "Nivel 2" in its text.
            showAndClose(others, others.instructionswindow, "instrucciones" + (level + 1) + ".html", "Nivel " + (level + 1));
        }
    }

    /** Presses "Instrucciones" on the screen, reads the page in its dialog and closes it. */
    static void showAndClose(Container screen, InfoDialog dialog, String page, String text) throws Exception {
        Program.press(screen, "instructions");
        showsAndCloses(dialog, "Instrucciones", page, text);
    }

    static void showsAndCloses(InfoDialog dialog, String title, String page, String text) throws Exception {
        JEditorPane pane = Program.find(dialog, JEditorPane.class);
        // The dialog, the page's location and its text are polled together, not checked once,
        // until all three match.
        Program.until(() -> dialog.isShowing() && pane.getPage().toString().endsWith("/html/" + page)
                            && pane.getDocument().getText(0, pane.getDocument().getLength()).contains(text));
        assertEquals(title, dialog.getTitle());
        Program.onEdt(() -> {
            // Closing goes through the root pane's default button, so the dialog's close button
            // must be set as that default.
            dialog.getRootPane().getDefaultButton().doClick(0);
            return null;
        });
        Program.until(() -> !dialog.isShowing());
    }
}
