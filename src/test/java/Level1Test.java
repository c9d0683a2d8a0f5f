import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** Nivel 1: the card shows an animal, the child counts the cells up to it. */
public class Level1Test {

    @Test
    public void theRightNumberAnimatesTheCellAndAWrongOneGetsOneMoreTry() throws Exception {
        Program p = new Program();
        Game1Panel level = p.game.getGame1Panel();
        Program.press(p.menu(), "level0");
        assertSame(level, p.top());
        List cells = Program.field(level, "lcell");
        List ovals = Program.field(level, "lnumbersOval");
        List cards = Program.field(level, "cards");
        JLabel message = Program.field(level, "againl");

        Program.clickCard(level);
        // turnedCell gives a zero-based index, so the number to press is one more, e.g. index 2
        // means 3.
        int right = turnedCell(level) + 1;
        Program.onEdt(() -> {
            // Cards are indexed from numCardDisplay - 1. The turned card's changeId must match the
            // animal of the target cell.
            Card card = (Card) cards.get(level.numCardDisplay - 1);
            assertEquals(Card.STATIC_UP, card.getState());
            assertEquals(card.getChangeId(), ((Cell) cells.get(right - 1)).getAnimal().getId());
            return null;
        });
        // The target cell lights up before any answer is taken.
        Program.until(() -> ((Cell) cells.get(right - 1)).getState() == Cell.LIGHTING);

        Program.press(level, "" + right);
        Program.until(() -> message.isVisible() && message.getText().contains("Da clic en otra carta"));
        Program.onEdt(() -> {
            assertEquals(Cell.ANIMATE, ((Cell) cells.get(right - 1)).getState());
            // After a right answer, ovals 1 to right show their numbers and the rest stay hidden.
            // For example, right 3 shows 1, 2, 3.
            for (int i = 0; i < 10; i++) {
                OvalJTextField oval = (OvalJTextField) ovals.get(i);
                assertEquals(i < right, oval.isVisible());
                if (i < right)
                    assertEquals("" + (i + 1), oval.getText());
            }
            return null;
        });

        // After two misses the animation pauses and the number buttons stay disabled.
        missTwice(level, message);
        AnimationPanel animation = Program.find(p.game, AnimationPanel.class);
        Program.until(() -> animation.getPaused());
        assertFalse(Program.onEdt(() -> Program.button(level, "1").isEnabled()));

        // the next card, turned while the error animation still runs, takes the wrong cell out of it
        Cell missed = (Cell) cells.get(missTwice(level, message) - 1);
        Program.clickCard(level);
        turnedCell(level);
        assertNotEquals(Cell.ANIMATE_ERROR, (int) Program.onEdt(() -> missed.getState()));
    }

    /** Turns the next card and presses the same wrong number twice; gives that number. */
    private static int missTwice(Game1Panel level, JLabel message) throws Exception {
        Program.clickCard(level);
        // Any wrong number works: 2 when the target index is 0 (answer 1), otherwise 1.
        int wrong = turnedCell(level) == 0 ? 2 : 1;
        Program.missTwice(level, message, wrong);
        return wrong;
    }

    /** Waits for the turned card and the number buttons; gives the index of the cell of its animal. */
    private static int turnedCell(Game1Panel level) throws Exception {
        // Gives null until the buttons are enabled, so until() keeps polling.
        return Program.until(() -> Program.button(level, "1").isEnabled() ? level.numDestination : null);
    }
}
