import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Rollover using GamePanel's play icons. The source must be a JButton. The pressed icon stays
 * until the mouse leaves.
 */
class GamePanelPlayRollover extends	 MouseAdapter {
  private final GamePanel panel;

	GamePanelPlayRollover(GamePanel panel) {
		this.panel = panel;
	}

	//sets the selected toolbar icon to the first rollover state
	public void mouseEntered(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.playicon2);
	}

	//sets the selected toolbar icon back to the basic state
	public void mouseExited(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.playicon1);
	}

	//sets the selected toolbar icon to the second rollover state
	public void mousePressed(MouseEvent e) {
		((JButton) e.getSource()).setIcon(GamePanel.playicon3);
	}
}
