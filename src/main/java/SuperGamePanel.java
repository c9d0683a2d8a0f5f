import javax.swing.JLayeredPane;

public class SuperGamePanel extends JLayeredPane {
	private MenuPanel menuPanel;
	private GamePanel gamePanel;
	private Game1Panel game1Panel;
	/**
	 * Built first because the game panels take it in their constructors.
	 */
	private AnimationPanel animationPanel = new AnimationPanel(this);
	
	public SuperGamePanel() {
		// JLayeredPane has no layout manager, so each child needs explicit bounds; this one starts
		// 67 pixels down.
		animationPanel.setBounds(0,67,600,300);
		gamePanel = new GamePanel(animationPanel,this);
		gamePanel.setBounds(0,0,600,300);
		game1Panel = new Game1Panel(animationPanel,gamePanel,this);
		game1Panel.setBounds(0,0,600,300);
		menuPanel = new MenuPanel(gamePanel,game1Panel,this);
		menuPanel.setBounds(0,0,600,300);
		// Higher layer numbers draw on top: the menu covers both game panels, and the animation is
		// lowest.
		add(menuPanel, new Integer(4));
		add(game1Panel, new Integer(3));
		add(gamePanel, new Integer(2));
		add(animationPanel, new Integer(1));
		//Inicializacion y colocacion de cada panel en un layer diferente para
		//que cada uno pueda ser cubierto si se le quiere aplicar un background
		//etc.
	}	
	public Game1Panel getGame1Panel(){
		return game1Panel;
	}
	public GamePanel getGamePanel(){
		return gamePanel;
	}
}
