/*
 * Draws the game's start menu on a panel with fixed positions: a background image, a title image
 * and a path of Cell shapes built once in the constructor, plus six buttons that show only images.
 * Every button sends its action command to actionPerformed on this panel. The four level buttons
 * store the chosen level through GamePanel.setLevelGame, prepare one of the two game panels passed
 * in, and reorder layers in the shared JLayeredPane so that panel sits above the menu. The other
 * two buttons open InfoDialog windows built in advance, shown later on the event dispatch thread.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Menu Class. This is a panel of continue class with the menu icons
 */
public class MenuPanel extends JPanel implements ActionListener {

  // Continue Panels
  private GamePanel card;
  /**
   * Used only for level 0; card serves levels 1 to 3.
   */
  private Game1Panel card1;
  // continue layerpane locate here
  private JLayeredPane parent;

  // menu background image
  private Image background;

  /**
   * Placed by setBounds in the constructor, because the panel has no layout manager.
   */
  private JButton level0, level1, level2, level3;
  private JButton about, instructions;
  // cursor icon
  private Cursor cursor = new java.awt.Cursor(Cursor.HAND_CURSOR);

  // Dialog windows
  InfoDialog aboutwindow, instructionswindow;
  // Window icons
  // background
  static ImageIcon backgroundIcon =
    new ImageIcon(ZooGame.class.getResource("images/fondo.gif"));
  /**
   * Every static icon here is loaded once, when the class is first initialized, and shared by all
   * MenuPanel instances; each path is resolved relative to ZooGame on the classpath.
   */
  static ImageIcon titleIcon =
    new ImageIcon(ZooGame.class.getResource("images/titulocaminito.gif"));
  // levels icons
  static ImageIcon level0icon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel0.gif"));
  /**
   * For each button, icon1 is the idle image, icon2 appears while the pointer is over it and icon3
   * after a press; the constructor's mouse listeners do the swapping.
   */
  static ImageIcon level0icon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel0rollover1.gif"));
  static ImageIcon level0icon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel0rollover2.gif"));
  static ImageIcon level1icon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel1.gif"));
  static ImageIcon level1icon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel1rollover1.gif"));
  static ImageIcon level1icon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel1rollover2.gif"));
  static ImageIcon level2icon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel2.gif"));
  static ImageIcon level2icon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel2rollover1.gif"));
  static ImageIcon level2icon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel2rollover2.gif"));
  static ImageIcon level3icon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel3.gif"));
  static ImageIcon level3icon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel3rollover1.gif"));
  static ImageIcon level3icon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/nivel3rollover2.gif"));
  // about and instructions icons
  static ImageIcon aboutIcon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/acercade1.gif"));
  static ImageIcon aboutIcon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/acercade2.gif"));
  static ImageIcon aboutIcon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/acercade3.gif"));
  static ImageIcon instructionsIcon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/instrucciones1.gif"));
  static ImageIcon instructionsIcon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/instrucciones2.gif"));
  static ImageIcon instructionsIcon3 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/instrucciones3.gif"));
  /**
   * Both close icons are handed to each InfoDialog built in the constructor.
   */
  static ImageIcon closeIcon1 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/cerrar1.gif"));
  static ImageIcon closeIcon2 =
    new ImageIcon(ZooGame.class.getResource("images/buttons/cerrar2.gif"));

  // cells of the caminito
  List lcell;

  /** Constructor
   *  @param c normal game panel
   *  @param c1 mathematic game panel
   *  @param jlp layerpane
   */
  public MenuPanel(GamePanel c, Game1Panel c1, JLayeredPane jlp) {
    this.card = c;
    this.card1 = c1;
    this.parent = jlp;
    lcell = new ArrayList();
    // With a null layout the setBounds values below are kept as given; a layout manager would
    // replace them.
    setLayout(null);

    // Taken once here and drawn at the panel origin by paintComponent.
    background = backgroundIcon.getImage();

    // Create all buttons
    // level 0 button
    level0 = new JButton(level0icon1);
    level0.setActionCommand("level0");
    // prepareButton registers this panel as the action listener, so the command set just before
    // picks the branch that actionPerformed runs.
    prepareButton(level0);
    // All four level buttons share x 41 and a size of 82 by 29, stepping down at y 150, 184, 219
    // and 253.
    level0.setBounds(41, 150, 82, 29);
    // Entering shows the first rollover image and leaving restores the idle image. A press shows
    // the second rollover image, which stays until the pointer leaves because no release handler
    // resets it.
    level0.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level0icon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level0icon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level0icon3);
      }
    });

    // level 1 button
    level1 = new JButton(level1icon1);
    level1.setActionCommand("level1");
    prepareButton(level1);
    level1.setBounds(41, 184, 82, 29);
    // Same icon swapping as level 0, using level 1's images.
    level1.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level1icon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level1icon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level1icon3);
      }
    });

    // level 2 button
    level2 = new JButton(level2icon1);
    level2.setActionCommand("level2");
    prepareButton(level2);
    level2.setBounds(41, 219, 82, 29);
    level2.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level2icon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level2icon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level2icon3);
      }
    });

    // level3 button
    level3 = new JButton(level3icon1);
    level3.setActionCommand("level3");
    prepareButton(level3);
    level3.setBounds(41, 253, 82, 29);
    level3.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level3icon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level3icon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(level3icon3);
      }
    });

    // about button
    about = new JButton(aboutIcon1);
    about.setActionCommand("about");
    prepareButton(about);
    about.setBounds(398, 155, 78, 28);
    about.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(aboutIcon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(aboutIcon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(aboutIcon3);
      }
    });

    // instructions button
    instructions = new JButton(instructionsIcon1);
    instructions.setActionCommand("instructions");
    prepareButton(instructions);
    // Both buttons sit at y 155: instructions spans x 250 to 366 and about spans x 398 to 476.
    instructions.setBounds(250, 155, 116, 28);
    instructions.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(instructionsIcon2);
      }

      public void mouseExited(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(instructionsIcon1);
      }

      public void mousePressed(MouseEvent me) {
        ((JButton)me.getSource()).setIcon(instructionsIcon3);
      }
    });

    // Add all buttons
    add(level0);
    add(level1);
    add(level2);
    add(level3);
    add(instructions);
    add(about);

    // Fills lcell before the first paint; paintComponent draws whatever the list holds.
    createCells();

    // windows of information
    aboutwindow =
      new InfoDialog(JOptionPane.getFrameForComponent(this),
                     ZooGame.class.getResource("html/acercade.html"),
                     "Acerca de",
                     closeIcon1,
                     closeIcon2);
    // Both dialogs are built now and shown only on request. The panel has no parent yet during
    // construction, so getFrameForComponent returns JOptionPane's shared root frame as their
    // owner.
    instructionswindow =
      new InfoDialog(JOptionPane.getFrameForComponent(this),
                     ZooGame.class.getResource("html/instrucciones.html"),
                     "Instrucciones",
                     closeIcon1,
                     closeIcon2);
  }

  /** configuration of the button.
   *  @param b addressed button
   */
  private void prepareButton(JButton b) {
    b.setAlignmentX(Component.LEFT_ALIGNMENT);
    b.setAlignmentY(Component.TOP_ALIGNMENT);
    // Routes every prepared button's click to actionPerformed.
    b.addActionListener(this);

    // Turning off opacity, border, content fill and focus ring leaves only the icon image visible
    // over the painted background.
    b.setOpaque(false);
    b.setBorderPainted(false);
    b.setContentAreaFilled(false);
    b.setFocusPainted(false);

    // One Cursor instance is shared by all six buttons.
    b.setCursor(cursor);
  }

  /** create the set of cells of the border */
  private void createCells() {
    // Builds 20 cells in all: seven RECTA cells going right from (175, 210), then one ARCOABAJO,
    // one RECTA and one ARCOARRIBA stacked upward, then ten RECTA cells going left.
    int x = 175, y = 210, space = 4, lasth = 0;
    // first line
    for (int ii = 0; ii < 7; ii++) {
      Cell house = new Cell(Cell.RECTA, x, y);
      lcell.add(house);
      lasth = house.getSize();
      // Each step moves by the cell's size plus the 4-pixel gap; if getSize returned 20, x would
      // run 175, 199, 223 and reach 343 after seven cells.
      x += lasth+space;
    }
    // the mouse
    Cell mouse = new Cell(Cell.ARCOABAJO, x, y);
    lcell.add(mouse);
    // second line
    x += 13;
    // The column shifts 13 pixels right, and y moves up by the ARCOABAJO cell's size plus the gap.
    y -= mouse.getSize() + space;
    Cell house = new Cell(Cell.RECTA, x, y);
    lcell.add(house);
    // Only the gap is subtracted here, so the ARCOARRIBA cell starts 4 pixels above the RECTA
    // cell's y.
    y -= space;
    // the fox
    Cell fox = new Cell(Cell.ARCOARRIBA, x, y);
    lcell.add(fox);
    // third line
    x -= fox.getSize()+space;
    y -= fox.getSize();
    for (int ii = 0; ii < 10; ii++) {
      house = new Cell(Cell.RECTA, x, y);
      lcell.add(house);
      x -= (house.getSize()+space);
    }
  }

  /** paint method.
   *  @param g grafics.
   */
  public void paintComponent(Graphics g) {
    // The superclass paints first; background, title and cells follow in that order, so later
    // items cover earlier ones.
    super.paintComponent(g);
    g.drawImage(background, 0, 0, this);
    g.drawImage(titleIcon.getImage(), 170, 7, this);
    // draw the cells
    for (int ii = 0; ii < lcell.size(); ii++) {
      // Cells paint in list order, which is the order createCells added them.
      Cell c = (Cell)lcell.get(ii);
      c.paint(g);
    }
  }

  /** Manage of the actions.
   *  @param ae actionEvent
   */
  public void actionPerformed(ActionEvent ae) {
    // Level 0 is the only level routed to card1; levels 1 to 3 all go to card.
    if (ae.getActionCommand().equals("level0")) {
      GamePanel.setLevelGame(0);
      card1.prepareLevel();
      // Moving the menu to layer 0 and the game panel to layer 4 puts the game panel in front,
      // since JLayeredPane draws higher layers above lower ones.
      parent.setLayer(this, 0);
      parent.setLayer(card1, 4);
    } else if (ae.getActionCommand().equals("level1")) {
      GamePanel.setLevelGame(1);
      card.prepareLevel();
      parent.setLayer(this, 0);
      parent.setLayer(card, 4);
    } else if (ae.getActionCommand().equals("level2")) {
      GamePanel.setLevelGame(2);
      card.prepareLevel();
      parent.setLayer(this, 0);
      parent.setLayer(card, 4);
    } else if (ae.getActionCommand().equals("level3")) {
      GamePanel.setLevelGame(3);
      card.prepareLevel();
      parent.setLayer(this, 0);
      parent.setLayer(card, 4);
    } else if (ae.getActionCommand().equals("about")) {
      try {
        // invokeLater queues show() on the event dispatch thread to run after this action event
        // finishes, instead of opening the dialog inside the button handler.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            aboutwindow.show();
          }
        });
      } catch (Exception e) {
      }
    } else if (ae.getActionCommand().equals("instructions")) {
      try {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            instructionswindow.show();
          }
        });
      } catch (Exception e) {
      }
    }
  }
}
