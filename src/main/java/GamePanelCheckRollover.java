/*
 * Swaps the source JButton's icon among GamePanel's three static check icons as the pointer
 * enters, leaves or presses it.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class GamePanelCheckRollover extends	 MouseAdapter {
  private final GamePanel panel;

	 GamePanelCheckRollover(GamePanel panel) {
		this.panel = panel;
	}

	 public void mouseEntered(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.checkicon2);
	}

	 public void mouseExited(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.checkicon1);
	}
	
	 /**
	  * No release handler exists, so this icon stays until the pointer leaves.
	  */
	 public void mousePressed(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.checkicon3);
	}
}
