/*
 * Plays into a round of Nivel 2, then uses the level buttons shown inside a level to jump between
 * all four levels, checking each time through assertFresh that the new level starts afresh. Nivel
 * 1 lives on Game1Panel with 10 numbers, and the other three share one GamePanel with 20.
 * Freshness is read through reflection on the panel's lcell and cards lists,
 * GamePanel.getLevelGame and the buttons found by action command.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Container;
import java.util.List;

import org.junit.Test;

/** The level buttons inside a level go straight to another level, which starts afresh. */
public class ChangeLevelTest {

    @Test
    public void eachLevelButtonStartsItsLevelAfreshEvenInTheMiddleOfARound() throws Exception {
        Program p = new Program();
        Game1Panel level1 = p.game.getGame1Panel();
        GamePanel others = p.game.getGamePanel();

        Program.press(p.menu(), "level1");
        Program.clickCard(others);
        Program.until(() -> Program.button(others, "1").isEnabled());

        Program.press(others, "level0");
        assertFresh(p, level1, 0);
        Program.clickCard(level1);
        // Nivel 1 is left with its next card turned and its buttons enabled, so the jump away
        // happens in the middle of a round.
        int right = Program.until(() -> Program.button(level1, "1").isEnabled() ? level1.numDestination + 1 : null);
        Program.press(level1, "" + right);
        Program.clickCard(level1);
        Program.until(() -> Program.button(level1, "1").isEnabled());

        for (int level = 1; level <= 3; level++) {
            // Only the first press comes from the Game1Panel; after it the shared GamePanel is on
            // top and holds the buttons for levels 2 and 3.
            Program.press(level == 1 ? level1 : others, "level" + level);
            assertFresh(p, others, level);
        }
        // the round left behind in Nivel 1 has stopped
        Program.until(() -> level1.animation.getState() == Thread.State.WAITING);
        Program.press(others, "level0");
        assertFresh(p, level1, 0);
        Program.clickCard(level1);
        Program.until(() -> Program.button(level1, "1").isEnabled());
    }

    private static void assertFresh(Program p, Container panel, int level) throws Exception {
        assertSame(panel, p.top());
        Program.onEdt(() -> {
            assertEquals(level, GamePanel.getLevelGame());
            for (Object cell : (List) Program.field(panel, "lcell"))
                assertEquals(Cell.STATIC_ANIMAL, ((Cell) cell).getState());
            for (Object card : (List) Program.field(panel, "cards"))
                assertEquals(Card.STATIC, ((Card) card).getState());
            // Level 0 has 10 number buttons and every other level has 20; all of them must start
            // disabled.
            for (int number = 1; number <= (level == 0 ? 10 : 20); number++) {
                assertFalse(Program.button(panel, "" + number).isEnabled());
                // Number buttons are on screen only in levels 0 and 1; levels 2 and 3 hide them.
                assertEquals(level < 2, Program.button(panel, "" + number).isShowing());
            }
            assertEquals(level == 3, showing(panel, "count"));
            // Each screen shows a button for every level except its own, so level 2 shows level0,
            // level1 and level3.
            for (int other = 0; other <= 3; other++)
                assertEquals(other != level, showing(panel, "level" + other));
            return null;
        });
    }

    /**
     * A panel may have no button with this command at all, so a null lookup counts as not showing.
     */
    private static boolean showing(Container panel, String command) {
        return Program.button(panel, command) != null && Program.button(panel, command).isShowing();
    }
}
