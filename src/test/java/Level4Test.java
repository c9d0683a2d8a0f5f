/*
 * Plays whole rounds of Nivel 4 through "Inicia juego" and "Listo". First every lost number is
 * typed right. Then up to ten more rounds are played until one loses a number that can be typed
 * with its digits swapped. The test checks the help panel and the second chance, and that typing
 * the right number clears the help.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** Nivel 4: the child types the numbers that the path lost and presses "Listo". */
public class Level4Test {

    @Test
    public void rightNumbersAreWellDoneAndSwappedDigitsGetTheSeriesAndOneMoreListo() throws Exception {
        Program p = new Program();
        GamePanel level = p.game.getGamePanel();
        Program.press(p.menu(), "level3");
        List ovals = Program.field(level, "lnumbersOval");
        JLabel message = Program.field(level, "messagel");

        int[] missing = newRound(level);
        // The number that belongs in cell c is 21 - c: cell 1 holds 20 and cell 20 holds 1.
        for (int cell : missing)
            Program.type((OvalJTextField) ovals.get(cell - 1), "" + (21 - cell));
        Program.press(level, "check");
        wellDone(level, message);

        for (int round = 0; round < 10; round++) {
            missing = newRound(level);
            int swapped = 0;
            for (int cell : missing)
                if (21 - cell >= 10 && 21 - cell != 11)
                    swapped = cell;
            for (int cell : missing) {
                String number = "" + (21 - cell);
                Program.type((OvalJTextField) ovals.get(cell - 1),
                             cell == swapped ? new StringBuilder(number).reverse().toString() : number);
            }
            Program.press(level, "check");
            // A round with no such number is answered right and only needs the usual verdict.
            if (swapped == 0) {
                wellDone(level, message);
                continue;
            }
            OvalJTextField oval = (OvalJTextField) ovals.get(swapped - 1);
            // After the help verdict, "Listo" shows again and the reversed oval is emptied for one
            // more try.
            Program.until(() -> Program.button(level, "check").isShowing() && oval.getText().isEmpty());
            assertTrue(message.getText().contains("Necesitas ayuda"));
            assertTrue(level.getHelpPanel().isShowing());
            Program.type(oval, "" + (21 - swapped));
            Program.press(level, "check");
            wellDone(level, message);
            assertTrue(Program.onEdt(() -> !level.getHelpPanel().isShowing()));
            // One round with a swap is enough; ten rounds without one fail the test below.
            return;
        }
        throw new AssertionError("no round lost a number of two different digits");
    }

    /** Waits for the verdict and for the game to show it on the path. */
    private static void wellDone(GamePanel level, JLabel message) throws Exception {
        // The check also waits for verifyNumbers to go false, which is when the game has finished
        // showing the verdict on the path.
        Program.until(() -> message.getText().contains("Lo hiciste muy bien") && !level.verifyNumbers);
    }

    /** Presses "Inicia juego" and waits for the count to end; gives the cells that lost their numbers. */
    private static int[] newRound(GamePanel level) throws Exception {
        Program.press(level, "count");
        Program.until(() -> Program.button(level, "check").isShowing());
        int[] missing = level.cellDesapear.clone();
        List ovals = Program.field(level, "lnumbersOval");
        Program.onEdt(() -> {
            for (int i = 0; i < 20; i++) {
                boolean lost = false;
                for (int cell : missing)
                    lost |= cell == i + 1;
                OvalJTextField oval = (OvalJTextField) ovals.get(i);
                assertEquals(lost, oval.isEnabled());
                // Each lost oval is enabled and empty; every other oval is disabled and shows 20 -
                // i, so index 0 shows 20.
                assertEquals(lost ? "" : "" + (20 - i), oval.getText());
            }
            return null;
        });
        return missing;
    }
}
