/*
 * Runs the zoo game as an applet or as a standalone window; both place one SuperGamePanel in the
 * center of a BorderLayout content pane.
 */
import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class ZooGame extends JApplet {
	private SuperGamePanel sgamepanel;
  	public void init() {
  		setSize(600,300);
		getContentPane().setLayout(new BorderLayout());
		sgamepanel = new SuperGamePanel();
		
		getContentPane().add(sgamepanel,BorderLayout.CENTER);
  	}
  	public static void main(String args[]){
  		JFrame frame = new JFrame("Zoologico");
		frame.getContentPane().setLayout(new BorderLayout());
		frame.setSize(600,325);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JApplet ap2 = new ZooGame();
		frame.getContentPane().add(ap2,BorderLayout.CENTER);
			
		// No applet host calls init here, so main calls it itself.
		ap2.init();
	
		frame.show();	
  	}
}
