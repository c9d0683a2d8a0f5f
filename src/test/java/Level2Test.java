/*
 * Turns a card in Nivel 2, presses the number of the cell holding the card's animal, and checks
 * the animation and the numbers shown along the path. It then misses twice and turns the next
 * card, checking that the missed cell leaves its error animation.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** Nivel 2: the card shows an animal, the child counts the 20 cells of the path up to it. */
public class Level2Test {

    @Test
    public void theRightNumberOnThePathAnimatesTheCell() throws Exception {
        Program p = new Program();
        GamePanel level = p.game.getGamePanel();
        Program.press(p.menu(), "level1");
        assertSame(level, p.top());
        List cells = Program.field(level, "lcell");
        List ovals = Program.field(level, "lnumbersOval");
        List cards = Program.field(level, "cards");
        JLabel message = Program.field(level, "againl");

        Program.clickCard(level);
        // Unlike Nivel 1, numDestination here is already the number to press, not an index.
        int right = Program.until(() -> Program.button(level, "1").isEnabled() ? level.numDestination : null);
        // The cell lists run from the end of the path: number n is at index 20 - n, so number 1 is
        // the last element.
        Cell cell = (Cell) cells.get(20 - right);
        Program.onEdt(() -> {
            // Cards are stored in the same reversed order as the cells.
            Card card = (Card) cards.get(20 - level.numCardDisplay);
            assertEquals(Card.STATIC_UP, card.getState());
            assertEquals(card.getId(), cell.getAnimal().getId());
            return null;
        });

        Program.press(level, "" + right);
        Program.until(() -> message.isVisible() && message.getText().contains("Da clic en otra carta"));
        Program.onEdt(() -> {
            assertEquals(Cell.ANIMATE, cell.getState());
            for (int number = 1; number <= 20; number++) {
                OvalJTextField oval = (OvalJTextField) ovals.get(20 - number);
                // After a right answer, every oval from 1 up to the answer is visible and shows
                // its own number; the ovals past it stay hidden.
                assertEquals(number <= right, oval.isVisible());
                if (number <= right)
                    assertEquals("" + number, oval.getText());
            }
            return null;
        });

        // missed twice, the next card turned at once takes the wrong cell out of its error animation
        Program.clickCard(level);
        // The wrong number is 2 when the answer is 1 and 1 otherwise, so it never matches the
        // answer.
        int wrong = Program.until(() -> Program.button(level, "1").isEnabled() ? level.numDestination : null) == 1 ? 2 : 1;
        Program.missTwice(level, message, wrong);
        Program.clickCard(level);
        Program.until(() -> Program.button(level, "1").isEnabled());
        // cells.size() - wrong is 20 - wrong, the index of the cell that was pressed by mistake.
        assertNotEquals(Cell.ANIMATE_ERROR, (int) Program.onEdt(() -> ((Cell) cells.get(cells.size() - wrong)).getState()));
    }
}
