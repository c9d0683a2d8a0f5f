/*
 * Checks the rules of Nivel 4 directly on a GamePanel that is never shown. desapearDestinations is
 * called by reflection many times to test which cells lose their numbers. For the verdict, the
 * lost cells and the typed text are set by hand, and the "check" action is fired straight into
 * actionPerformed, so each message and the help panel's visibility can be checked without playing
 * a round.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** The rules of Nivel 4: which cells lose their numbers, and the verdict of "Listo". */
public class Level4RulesTest {
    private final GamePanel level = new SuperGamePanel().getGamePanel();

    @Test
    public void theLostCellsAreNeverNeighboursNorTheLastRounds() throws Exception {
        // desapearDestinations is private, so it is reached through reflection.
        Method deal = GamePanel.class.getDeclaredMethod("desapearDestinations");
        deal.setAccessible(true);
        int[] before = {};
        // The choice is random, so the rules are checked over fifty rounds in a row.
        for (int round = 0; round < 50; round++) {
            deal.invoke(level);
            // A copy is kept so that the next round can be compared against this one.
            int[] lost = level.cellDesapear.clone();
            // Two or three cells lose their numbers, each in 1..20; no two of them are next to
            // each other, and none repeats a cell from the round before.
            assertTrue(lost.length == 2 || lost.length == 3);
            for (int i = 0; i < lost.length; i++) {
                assertTrue(lost[i] >= 1 && lost[i] <= 20);
                for (int j = i + 1; j < lost.length; j++)
                    assertTrue(Math.abs(lost[i] - lost[j]) > 1);
                for (int last : before)
                    assertTrue(lost[i] != last);
            }
            before = lost;
        }
    }

    @Test
    public void verdictsForTwoLostNumbers() throws Exception {
        int[] lost = {5, 2};   // the numbers 16 and 19
        assertVerdict(lost, true, false, "Lo hiciste muy bien", "16", "19");
        // "91" has the digits of 19 reversed, and that is what shows the help panel.
        assertVerdict(lost, true, true, "Estuvo bien el <font size=\"+1\">16</font>. Necesitas ayuda", "16", "91");
        assertVerdict(lost, true, true, "Estuvo bien el <font size=\"+1\">19</font>. Necesitas ayuda", "61", "19");
        // "7" is wrong but is not a reversal, so the verdict wishes luck without giving help.
        assertVerdict(lost, true, false, "Estuvo bien el <font size=\"+1\">16</font> <br> &#161;Suerte", "16", "7");
        assertVerdict(lost, true, true, "Necesitas ayuda para escribir los n&uacute;meros", "61", "91");
        assertVerdict(lost, true, false, "<html> &#161;Suerte para la pr&oacute;xima! </html>", "2", "3");
        // the second "Listo" gives no more help
        assertVerdict(lost, false, false, "Estuvo bien el <font size=\"+1\">19</font><br> &#161;Suerte", "61", "19");
    }

    @Test
    public void verdictsForThreeLostNumbers() throws Exception {
        int[] lost = {5, 3, 1};   // the numbers 16, 18 and 20, in the order that the game keeps them
        assertVerdict(lost, true, false, "Lo hiciste muy bien", "16", "18", "20");
        assertVerdict(lost, true, true, "Estuvieron bien el <font size=\"+1\" >16</font> y el <font size=\"+1\" >20</font>. Necesitas ayuda",
                      "16", "81", "20");
        // Only 18 is right here, and the other two answers are not reversals, so no help is shown.
        assertVerdict(lost, true, false, "Estuvo bien el <font size=\"+1\" >18</font><br> &#161;Suerte", "7", "18", "9");
        assertVerdict(lost, true, true, "Estuvo bien el <font size=\"+1\" >16</font>. Necesitas ayuda para escribir los otros",
                      "16", "81", "2");
        assertVerdict(lost, true, false, "<html> &#161;Suerte para la pr&oacute;xima! </html>", "3", "4", "5");
    }

    /** Types the numbers in the lost cells' ovals and presses "Listo" for the first time or the second. */
    private void assertVerdict(int[] lost, boolean firstListo, boolean help, String message, String... typed)
            throws Exception {
        List ovals = Program.field(level, "lnumbersOval");
        // Cell c's oval is at index c - 1, so lost cell 5 receives the text meant for the number
        // 16.
        level.cellDesapear = lost;
        for (int i = 0; i < lost.length; i++)
            ((OvalJTextField) ovals.get(lost[i] - 1)).setText(typed[i]);
        // chance set to true stands for a second "Listo", which gives no more help.
        level.chance = !firstListo;
        level.actionPerformed(new ActionEvent(level, ActionEvent.ACTION_PERFORMED, "check"));
        String shown = ((JLabel) Program.field(level, "messagel")).getText();
        assertTrue(shown, shown.contains(message));
        // The shown message is passed as the failure text, so a failed check prints what the game
        // said.
        assertEquals(shown, help, level.getHelpPanel().isVisible());
    }
}
