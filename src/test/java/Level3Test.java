/*
 * Turns a card in Nivel 3 and clicks the middle of the path cell whose number the card shows. It
 * then checks that the cell animates and that its oval shows the number.
 */
import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** Nivel 3: the card shows a number, the child clicks the cell at that place on the path. */
public class Level3Test {

    @Test
    public void clickingTheCellAtTheCardsNumberAnimatesIt() throws Exception {
        Program p = new Program();
        GamePanel level = p.game.getGamePanel();
        Program.press(p.menu(), "level2");
        List cells = Program.field(level, "lcell");
        List ovals = Program.field(level, "lnumbersOval");
        List cards = Program.field(level, "cards");
        JLabel message = Program.field(level, "againl");

        Program.clickCard(level);
        Card card = Program.onEdt(() -> (Card) cards.get(20 - level.numCardDisplay));
        Program.until(() -> card.getState() == Card.STATIC_UP);
        // The card's id is zero-based, so id 0 means the number 1 and the cell at index 19.
        int number = card.getId() + 1;
        Cell cell = (Cell) cells.get(20 - number);

        Program.click(level, cell);
        Program.until(() -> message.isVisible() && message.getText().contains("Da clic en otra carta"));
        Program.onEdt(() -> {
            assertEquals(Cell.ANIMATE, cell.getState());
            assertEquals("" + number, ((OvalJTextField) ovals.get(20 - number)).getText());
            // Index 0 is the oval for number 20, which is visible only when the card's number
            // itself is 20.
            assertEquals(number == 20, ((OvalJTextField) ovals.get(0)).isVisible());
            return null;
        });
    }
}
