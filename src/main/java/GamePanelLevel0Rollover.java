import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Rollover using GamePanel's level0 icons. The source must be a JButton. With no release handler,
 * icon 3 stays until the mouse exits.
 */
class GamePanelLevel0Rollover extends	 MouseAdapter {
    private final GamePanel panel;
    
    GamePanelLevel0Rollover(GamePanel panel) {
        this.panel = panel;
    }
    
    //sets the selected toolbar icon to the first rollover state
    public void mouseEntered(MouseEvent e) {
        ((JButton) e.getSource()).setIcon(GamePanel.level0icon2);
    }
    
    //sets the selected toolbar icon back to the basic state
    public void mouseExited(MouseEvent e) {
        ((JButton) e.getSource()).setIcon(GamePanel.level0icon1);
    }
    
    //sets the selected toolbar icon to the second rollover state
    public void mousePressed(MouseEvent e) {
        ((JButton) e.getSource()).setIcon(GamePanel.level0icon3);
    }
}
