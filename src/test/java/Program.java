import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** The game started as ZooGame.main starts it, played through its own components. */
class Program {
    final JFrame frame;
    final SuperGamePanel game;

    Program() throws Exception {
        // The frame is found by its title among the showing frames, polling until it appears.
        ZooGame.main(new String[0]);
        frame = until(() -> {
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && "Zoologico".equals(f.getTitle()))
                    return (JFrame) f;
            return null;
        });
        game = find(frame, SuperGamePanel.class);
    }

    MenuPanel menu() {
        return find(game, MenuPanel.class);
    }

    /** The panel that the player sees: the one in the highest layer. */
    Component top() throws Exception {
        // The first component of the highest layer is taken as the visible panel.
        return onEdt(() -> game.getComponentsInLayer(game.highestLayer())[0]);
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // invokeAndWait runs the call on the event thread. get() rethrows any failure wrapped in
        // an ExecutionException.
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** Polls the game's state until the probe gives a value other than null or false. */
    static <T> T until(Callable<T> probe) throws Exception {
        // Probes every 50 ms for at most 30 s, each time on the event thread.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            T value = onEdt(probe);
            // Both null and false mean "not yet".
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
        }
        throw new AssertionError("the game did not get there in 30 s");
    }

    /**
     * Depth-first search. Gives the first match, or null when there is none.
     */
    static <T extends Component> T find(Container in, Class<T> type) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search by action command. Gives null when absent, so press then fails on the
     * null button.
     */
    static AbstractButton button(Container in, String command) {
        for (Component c : in.getComponents()) {
            if (c instanceof AbstractButton && command.equals(((AbstractButton) c).getActionCommand()))
                return (AbstractButton) c;
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, command);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Presses the button as the player does; it must be showing and enabled. */
    static void press(Container in, String command) throws Exception {
        onEdt(() -> {
            AbstractButton b = button(in, command);
            if (!b.isShowing() || !b.isEnabled())
                throw new AssertionError("button " + command + " cannot be pressed");
            // doClick(0) fires the action at once.
            b.doClick(0);
            return null;
        });
    }

    static void click(Component on, int x, int y) throws Exception {
        onEdt(() -> {
            // Sends only MOUSE_CLICKED, with no press or release, at coordinates inside the
            // component.
            on.dispatchEvent(new MouseEvent(on, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                            x, y, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    /** Clicks the card at the top of the level's deck, once the level listens to clicks again. */
    static void clickCard(Component level) throws Exception {
        // The level is its own mouse listener. Waiting for that registration means it takes clicks
        // again.
        until(() -> Arrays.asList(level.getMouseListeners()).contains(level));
        click(level, 240, 35);
    }

    /** Presses the same wrong number twice, each time once the level takes it. */
    static void missTwice(Container level, JLabel message, int wrong) throws Exception {
        press(level, "" + wrong);
        until(() -> message.getText().contains("Te equivocaste"));
        // The second press waits for the number buttons to be enabled again after the first miss.
        until(() -> button(level, "1").isEnabled());
        press(level, "" + wrong);
        until(() -> message.getText().contains("Suerte para la pr"));
    }

    /** Clicks the middle of the cell. */
    static void click(Component on, Cell cell) throws Exception {
        Rectangle r = cell.getShape().getBounds();
        click(on, (int) r.getCenterX(), (int) r.getCenterY());
    }

    /** Presses the field with the mouse, then types the text key by key. */
    static void type(JTextField field, String text) throws Exception {
        onEdt(() -> {
            // The press at (5,5) reaches the field's mouse listeners before any key arrives.
            field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                                               5, 5, 1, false, MouseEvent.BUTTON1));
            for (char c : text.toCharArray())
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                                 KeyEvent.VK_UNDEFINED, c));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object of, String name) throws Exception {
        // Only fields declared by the object's own class are found, not inherited ones.
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(of);
    }
}
