import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class GamePanelCheckRollover extends	 MouseAdapter {
  private final GamePanel panel;

	 GamePanelCheckRollover(GamePanel panel) {
		this.panel = panel;
	}

	 public void mouseEntered(MouseEvent e) {
		final JButton button = (JButton) e.getSource();
		button.setIcon(GamePanel.checkicon2);
	}

	 public void mouseExited(MouseEvent e) {
		final JButton button = (JButton) e.getSource();
		button.setIcon(GamePanel.checkicon1);
	}
	
	 public void mousePressed(MouseEvent e) {
		final JButton button = (JButton) e.getSource();
		button.setIcon(GamePanel.checkicon3);
	}
}
