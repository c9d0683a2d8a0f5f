/*
 * Swaps the source JButton's icon among GamePanel's three static count icons on enter, exit and
 * press.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class GamePanelCountRollover extends	 MouseAdapter {
  private final GamePanel panel;

	 GamePanelCountRollover(GamePanel panel) {
		this.panel = panel;
	}

	 /**
	  * The cast throws ClassCastException if this listener is attached to anything but a JButton.
	  */
	 public void mouseEntered(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.counticon2);
	}

	 public void mouseExited(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.counticon1);
	}
	public void mousePressed(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.counticon3);
	}
}
