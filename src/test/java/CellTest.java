import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Cell.have decides which cell of the path the child clicked in Nivel 3. */
public class CellTest {

    @Test
    public void haveIsTrueInsideTheStraightCellAndBothArcsOnly() {
        // The straight cell starts at its given corner. y 99 is above it, and x 144 is already
        // past its width.
        Cell straight = new Cell(Cell.RECTA, 100, 100);
        assertTrue(straight.have(121, 121));
        assertFalse(straight.have(144, 121));
        assertFalse(straight.have(121, 99));

        // the arc down turns from the bottom row up the right side: x 100..156, y 87..143
        Cell down = new Cell(Cell.ARCOABAJO, 100, 100);
        // One point on each leg of the turn: the bottom row and the right side.
        assertTrue(down.have(110, 120));
        assertTrue(down.have(150, 95));
        assertFalse(down.have(154, 141));   // beyond the rounded outer corner
        assertFalse(down.have(101, 88));    // the hollow of the inner corner
        assertFalse(down.have(160, 120));

        // the arc up turns from the right side into the top row: x 87..143, y 44..100
        Cell up = new Cell(Cell.ARCOARRIBA, 100, 100);
        // One point on each leg: the right side and the top row.
        assertTrue(up.have(110, 80));
        assertTrue(up.have(95, 50));
        assertFalse(up.have(141, 46));      // beyond the rounded outer corner
        assertFalse(up.have(88, 99));       // the hollow of the inner corner
        assertFalse(up.have(120, 110));
    }
}
