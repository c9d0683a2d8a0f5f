/*
 * Runs a counting exercise where the player matches the animal on a face-down card with the
 * numbered position of that animal in a row of ten cells. Swing handlers only set flags and call
 * resumeGame; a worker thread started from addNotify waits, then plays the card flip, blinks the
 * target cell, reveals numbered ovals one by one and checks the answer. Both sides share
 * numCardDisplay, numDestination, numSelected and the clickCard, counting and verifyResponse
 * flags, and the steps run in a fixed order: card click, then number button, then check. Results
 * are shown by handing a cell to the AnimationPanel and raising its layer in the parent.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

// ejercicio de asociación de numeros con animales

public class Game1Panel extends JPanel implements ActionListener, MouseListener, Runnable{
    /**
     * Owns the layer order; the setLayer calls below raise or lower the animation panel, this
     * panel and the level game panel against each other.
     */
    private SuperGamePanel parent;
    private AnimationPanel card;
    private GamePanel gamePanel;
    private Image background;
    /**
     * Off-screen buffer and its graphics, created on the first paint at 600 by 300 and reused for
     * every later frame.
     */
    private Image bufi;
    private Graphics bufg;
    
    // botones
    private javax.swing.JButton levelb1,levelb2, levelb3;
    private javax.swing.JLabel levell0;
    private javax.swing.JLabel againl;
    private javax.swing.JButton instructions;
    InfoDialog instructionswindow;
    
    /**
     * Hand cursor used on all buttons and while the pointer is over the clickable card.
     */
    Cursor cursor = new Cursor(Cursor.HAND_CURSOR);
    Cursor cursordefault = new Cursor(Cursor.DEFAULT_CURSOR);
    
    /**
     * Ten number buttons labelled 1 to 10, so index i stands for the answer i + 1.
     */
    private ButtonColor [] bn;
    
    /**
     * Raw lists: animals holds 20 Animal objects, lcell the 10 cells, lnumbersOval one oval field
     * under each cell at the same index, and cards 10 Card objects whose order is reshuffled.
     */
    private List animals;
    private List lcell;
    private List lnumbersOval;
    private List cards;	
    /**
     * 1-based position of the top card: cards[numCardDisplay - 1] is the clickable one and
     * cards[numCardDisplay] is drawn beneath it. nextCard keeps the value in 1..size-1 so both
     * indexes stay valid.
     */
    int numCardDisplay = 1;
    
    Thread animation;
    boolean running = false;
    /**
     * Volatile because the worker's blink and reveal loops read it while the event thread writes
     * it.
     */
    volatile boolean isPaused = false;
    boolean clickCard = false;
    
    /**
     * Index of the cell holding the current card's animal, or -1 between rounds; the correct
     * answer is numDestination + 1.
     */
    int numDestination = -1;
    /**
     * Set by a number button; it ends the blink loop and starts the oval reveal on the worker.
     */
    volatile boolean counting = false ;
    boolean verifyResponse = false;
    /**
     * Number the player chose, 1 to 10, or -1 between rounds.
     */
    int numSelected = -1;
    /**
     * Static, so shared by every instance: againPartida is true while the first try on a card is
     * still unused, and hasListener records whether this panel is registered as its own mouse
     * listener.
     */
    static boolean againPartida = true;
    static boolean hasListener = true;
    static boolean enableButtons = false;
    /**
     * Set when a round ends, so the next card click clears that round through restorePartida
     * before flipping.
     */
    boolean restore = false;
    
    public Game1Panel(AnimationPanel card, GamePanel gamePanel, SuperGamePanel parent){
        setLayout(null);
        
        this.card = card;
        this.gamePanel = gamePanel;
        this.parent = parent;
        
        background = MenuPanel.backgroundIcon.getImage();
        
        animals = new ArrayList();
        lcell = new ArrayList();
        lnumbersOval = new ArrayList();
        cards = new ArrayList();
        
        levelb1 = new JButton(MenuPanel.level1icon1);
        levelb1.setActionCommand("level1");
        prepareButton(levelb1);
            // Icon 1 is the resting look, icon 2 the hover look and icon 3 the pressed look; the
            // same pattern repeats for every button below.
            levelb1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level1icon2);	
                }
                public void mouseExited(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level1icon1);	
                }
                public void mousePressed(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level1icon3);
                }
            });
                
        levelb2 = new JButton(MenuPanel.level2icon1);
        levelb2.setActionCommand("level2");
        prepareButton(levelb2);
            levelb2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level2icon2);	
                }
                public void mouseExited(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level2icon1);	
                }
                public void mousePressed(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level2icon3);
                }
            });

        levelb3 = new JButton(MenuPanel.level3icon1);
        levelb3.setActionCommand("level3");
        prepareButton(levelb3);
            levelb3.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level3icon2);	
                }
                public void mouseExited(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level3icon1);	
                }
                public void mousePressed(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.level3icon3);
                }
            });
        
        levell0 = new JLabel(MenuPanel.level0icon3);
        levell0.setVisible(false);
        levell0.setBounds(40, 27, 82, 29);
        
        // Message label whose text is chosen by runVerify for the right, first-wrong and
        // second-wrong outcomes.
        againl =  new JLabel("");
        againl.setVisible(false);
        againl.setBounds(180, 265, 290, 35);
        againl.setFont(new Font("Arial",Font.BOLD, 15));
        againl.setForeground(new Color(40,40,131));
        againl.setBorder(new EmptyBorder(1,1,1,1));
        againl.setHorizontalAlignment(JLabel.CENTER);
        againl.setVerticalAlignment(JLabel.CENTER);
            
        instructions = new JButton(MenuPanel.instructionsIcon1);
        instructions.setBounds(0, 262, 116, 28);
        instructions.setActionCommand("instructions");
        prepareButton(instructions);
        instructions.setVisible(true);
        instructions.setEnabled(true);
            instructions.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.instructionsIcon2);	
                }
                public void mouseExited(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.instructionsIcon1);	
                }
                public void mousePressed(MouseEvent e){
                    ((javax.swing.JButton) e.getSource()).setIcon(MenuPanel.instructionsIcon3);
                }
            });          
        
        add(levelb1);
        add(levelb2);
        add(levelb3);
        add(levell0);
        add(againl);
        add(instructions);
        
        // Order matters: createNumbers places buttons from the first cell's position, so cells
        // must exist first, and fillCells assigns card images by index, so cards must exist before
        // it.
        createAnimals();        
        createCells();
        createNumbers();
        createCards();
        fillCells();
        // This listener is removed while a card is being played and added back by runVerify or
        // restoreGame, with hasListener tracking the state.
        addMouseListener(this);
        
        // Loaded once here and shown later from the instructions button.
        instructionswindow = new InfoDialog(JOptionPane.getFrameForComponent(this), ZooGame.class.getResource("html/instrucciones1.html"), "Instrucciones", MenuPanel.closeIcon1, MenuPanel.closeIcon2);

        addMouseMotionListener(new MouseMotionListener(){
            public void mouseMoved(MouseEvent e){
                int x = e.getX();
                int y = e.getY();
                // Hit-tests the card at index cards.size() - numCardDisplay with Card.have to
                // choose between the hand and default cursor.
                if(((Card)cards.get(cards.size() - numCardDisplay)).have(x, y)){
                    setCursor(cursor);
                }else{
                    setCursor(cursordefault);
                }
            }
            public void mouseDragged(MouseEvent e){}
        });
    }
	
    /**
     * Buttons start hidden and disabled until prepareLevel; they draw only their icon, and their
     * actions go to actionPerformed.
     */
    private void prepareButton(JButton button){
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        button.setAlignmentY(Component.TOP_ALIGNMENT);
        button.setVisible(false);
        button.setEnabled(false);
        button.addActionListener(this);
        button.setOpaque(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setCursor(cursor);
    }
    
    /**
     * Stacks the three level buttons at x 490, 34 pixels apart (y 5, 39, 73), and clears and
     * disables the number buttons so no answer can be given before a card is flipped.
     */
    public void prepareLevel(){
        levell0.setVisible(true);
        levelb1.setBounds(490, 5, 82, 29);
        levelb1.setVisible(true);
        levelb1.setEnabled(true);
        
        levelb2.setBounds(490, 39, 82, 29);
        levelb2.setVisible(true);
        levelb2.setEnabled(true);
        
        levelb3.setBounds(490, 73, 82, 29);
        levelb3.setVisible(true);
        levelb3.setEnabled(true);        
        
        selectedNumbers(false);
        enabledNumbers(false);
    }
    
    /**
     * Needs bn, so it works only after createNumbers has run.
     */
    private void selectedNumbers(boolean x){
        for(int i = 0 ; i < bn.length; i++){
            bn[i].setSelected(x);
        }
    }
    
    /**
     * Twenty animals with ids 0 to 19; each round uses only the first ten after fillCells shuffles
     * them.
     */
    private void createAnimals(){
        for(int i = 0; i < 20; i++){
            animals.add(new Animal(i));
        }
    }
    
    /**
     * Lays cells left to right from (50, 130): for a cell size s, cell i sits at x = 50 + i*(s+8).
     * Each cell gets an oval field at the same list index.
     */
    private void createCells(){
        int px = 50;
        int py = 130;
        int dis = 8;
        Cell cell;
        
        for(int i = 0; i < 10; i++){            
            cell = new Cell(Cell.RECTA,px,py);
            cell.changeState(Cell.STATIC_ANIMAL);
            lcell.add(cell);
            // The oval goes 7 pixels right of the cell's left edge and 7 pixels below its bottom.
            prepareOvalNumber(px + 7, py + 7 + cell.getSize());            
            px += cell.getSize() + dis;
        }
    }    
    
    /**
     * Ovals stay hidden and disabled until the counting step writes a number into them.
     */
    private void prepareOvalNumber(int px, int py){
        OvalJTextField oval = new OvalJTextField();
        oval.setBounds(px, py, 22, 16);
        oval.setVisible(false);
        oval.setEnabled(false);
        lnumbersOval.add(oval);
        add(oval);
    }
    
    /**
     * Places two rows of five buttons anchored 130 right and 75 below the first cell, 45 pixels
     * apart: button 1 at x+130, button 5 at x+310, then button 6 back at x+130 on the row at
     * y+105.
     */
    private void createNumbers(){
        Point p = ((Cell)lcell.get(0)).getPosition();
        int px = p.x + 130;
        int py = p.y + 75;
        bn = new ButtonColor[10];
        for(int i = 0; i < 10; i++){            
            bn[i] = new ButtonColor((i+1) + "",18);
            if(i <= 5){ 
                bn[i].setBounds(px, py, 40, 25);
            }else{
                bn[i].setBounds(px, py, 40, 25);
            }
            bn[i].setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black, 1), BorderFactory.createMatteBorder( 0, 5, 0, 0, new ImageIcon(ZooGame.class.getResource("images/bordeNumerosNivel1.gif")))));
            bn[i].setFocusPainted(false);
            bn[i].setCursor(cursor);
            bn[i].setEnabled(false);            
            // The action command equals the label, which actionPerformed maps to activeNumGame(n -
            // 1).
            bn[i].setActionCommand((i+1) + "");
            bn[i].addActionListener(this);
            add(bn[i]);
            // After the fifth button, moves to the start of the second row.
            if(i == 4){
                px = p.x + 130;
                py = p.y + 105;                
            }else{
                px += 45;                
            }
        }
    }
    
    /**
     * Shuffling animals makes each round draw 10 of the 20. Cell i and card i both get animal i,
     * so every card has exactly one matching cell; shuffling the cards afterwards breaks the link
     * between card order and cell order.
     */
    private void fillCells(){
        Collections.shuffle(animals);
        for(int i = 0; i < lcell.size(); i++){
            ((Cell)lcell.get(i)).asociateAnimal((Animal)animals.get(i));
            ((Card)cards.get(i)).changeImageUp(((Animal)animals.get(i)).getId());
        } 
        Collections.shuffle(cards);
    }
    
    /**
     * Must run before fillCells, which indexes into cards.
     */
    public void createCards(){
        for(int i = 0; i < 10; i++){
            cards.add(new Card(i));
        }
        Collections.shuffle(cards);
    }   

    /**
     * Linear search on the cell's animal id; the first match lights up and becomes numDestination.
     * With no match, numDestination keeps its old value.
     */
    public void getCellDestination(int animal){
        for(int i = 0; i < lcell.size(); i++){
            if(((Cell)lcell.get(i)).getAnimal().getId() == animal){
                ((Cell)lcell.get(i)).changeState(Cell.LIGHTING);
                numDestination = i;
                break;
            }
        }
    }    
   
    /**
     * Enabling or disabling also clears every selection, so a chosen button stays marked only if
     * setSelected is called afterwards.
     */
    protected void enabledNumbers(boolean x){
        for(int i = 0 ; i < bn.length; i++){
            bn[i].setEnabled(x);
            bn[i].setSelected(false);
        }
    }
    
    // Se ejecuta antes de que el panel sea mostrado
    public void addNotify(){
        super.addNotify();
        // Runs each time the panel gets a native peer, trying to start the worker.
        startGame();
    }
    
    // Se llama cuando se inicia el juego
    private void startGame(){
        // A new thread is made only when none exists or the last one is not running; run sets
        // running itself.
        if (animation == null || !running){
            animation = new Thread(this);
            animation.start();
        }
    }
    
    /**
     * Only sets the flag; the worker honours it at the top of its loop and inside the blink and
     * reveal loops.
     */
    public synchronized void pauseGame(){
            isPaused = true;
    }    

    /**
     * Clearing the flag and calling notify wakes the worker from its wait; notify requires holding
     * this monitor, hence synchronized.
     */
    public synchronized void resumeGame(){
            isPaused = false;
            notify();
    }   
    
    /**
     * Runs on the worker: 20 frames through the static Card.setIteration, 50 ms apart (about one
     * second). It then shows the top card face up, lights its cell, enables the number buttons and
     * clears clickCard. Resetting againPartida gives each new card two tries.
     */
    public void activeCardAnimation(){
        againPartida = true;
        for(int i = 0; i < 20; i++){
            Card.setIteration(i);
            repaint();
            try{ Thread.sleep(50);
            }catch(InterruptedException e){}
        }
        ((Card)cards.get(numCardDisplay -1)).changeState(Card.STATIC_UP);
        repaint();
        getCellDestination(((Card)cards.get(numCardDisplay -1)).getChangeId());
        enabledNumbers(true);
        clickCard = false;
    }
    
    /**
     * Toggles the target cell every 500 ms, one full cycle per second. The exit test runs once per
     * cycle, so a number press can take up to about a second to stop the blinking.
     */
    public void initParpadeo(){
        while(counting == false && isPaused == false){
            ((Cell)lcell.get(numDestination)).changeState(Cell.STATIC_ANIMAL);
            try{ Thread.sleep(500);
            }catch(InterruptedException e){};
            repaint();
            ((Cell)lcell.get(numDestination)).changeState(Cell.LIGHTING);
            try{ Thread.sleep(500);
            }catch(InterruptedException e){};
            repaint();            
        }
    }
    
    public void runVerify(){
        // Right when the chosen number equals the 1-based cell position: a target at index 3 needs
        // the answer 4.
        if(numSelected == (numDestination + 1)){
            // correcto se va a mostrar la animación en otra "card"
            againl.setText("<html> <center> \"Da clic en otra carta para jugar\"</center></html>");
            againl.setVisible(true);
            ((Cell)lcell.get(numDestination)).changeState(Cell.ANIMATE);           
            // Hands the target cell and its oval's bounds and text to the animation panel, then
            // raises it to layer 5 on top.
            card.clearCells();
            card.clearOvals();
            card.setTextLabel("");
            card.addOvalPanel(((OvalJTextField)lnumbersOval.get(numDestination)).getBounds(),
                ((OvalJTextField)lnumbersOval.get(numDestination)).getText());
            card.addCell((Cell)lcell.get(numDestination));
            card.resumeAnimation();
            parent.setLayer(card, 5);
            // restore makes the next card click run restorePartida; re-adding the listener lets a
            // new card be clicked.
            restore = true;
            if(hasListener == false){            	
                addMouseListener(this);
                hasListener = true;
            }
        }else if(againPartida == true){
            // incorrecto vota en otra "card" pero maximo 2 veces
            againl.setText("<html> \"Te equivocaste, int&eacute;ntalo otra vez\"</html>");
            againl.setVisible(true);
            againPartida = false;
            ((Cell)lcell.get(numSelected - 1)).changeState(Cell.STATIC);
            repaint();
            try{ Thread.sleep(500);
            }catch(InterruptedException e){};
            ((Cell)lcell.get(numSelected - 1)).changeState(Cell.ANIMATE_ERROR);
            card.clearCells();
            card.clearOvals();
            card.setVisibleOvals(false);
            card.addCell((Cell)lcell.get(numSelected - 1));
            card.setTextLabel(againl.getText());
            AnimationPanel.isVisibleOvals = false;
            card.resumeAnimation();
            parent.setLayer(card, 5);
            enableButtons = true;
        }else{
            // incorrecto vota en otra "card" repitiendo lo anterior
            againl.setText("<html> <center> &#161;Suerte para la pr&oacute;xima! <br> \"Da clic en otra carta para jugar\"</center></html>");
            againl.setVisible(true);
            ((Cell)lcell.get(numSelected - 1)).changeState(Cell.ANIMATE_ERROR);
            card.clearCells();
            card.clearOvals();
            card.addCell((Cell)lcell.get(numSelected - 1));
            card.setTextLabel(againl.getText());
            AnimationPanel.isVisibleOvals = true;
            enableButtons = false;
            card.resumeAnimation();
            parent.setLayer(card, 5);
            restore = true;
            if(hasListener == false){            	
                addMouseListener(this);
                hasListener = true;
            }
        }
    }
    
    /**
     * Pauses itself at the start and after each pass, so it only works after resumeGame. Each pass
     * runs in order: the card flip and blinking, then the counting, then the check.
     */
    public void run(){
        running = true;
        pauseGame();
        while(running){    
            if (isPaused){
                try{
                    synchronized (this){	
                        // The loop repeats the wait so a wakeup that leaves isPaused set goes back
                        // to waiting.
                        while (isPaused && running){
                            this.wait();
                        }
                    }                    
                }catch (InterruptedException e){
                    System.out.println("no se pudo detener el thread");
                }
            }            
            // After the flip, the worker stays in initParpadeo until a number is pressed or the
            // game is paused.
            if( clickCard == true){
                try{ Thread.sleep(500);
                }catch(InterruptedException e){}
                activeCardAnimation();
                initParpadeo();                 
            }            
            if(counting == true){
                // Reveals ovals 1..numSelected at 500 ms each: numSelected 3 shows 1, 2, 3 over
                // about 1.5 seconds. A pause stops early, and verification is then skipped.
                for(int i = 0; i < numSelected && isPaused == false; i++){
                    ((OvalJTextField)lnumbersOval.get(i)).setEnabled(false);
                    ((OvalJTextField)lnumbersOval.get(i)).changeEnabled();
                    ((OvalJTextField)lnumbersOval.get(i)).setText((i + 1) + "");
                    ((OvalJTextField)lnumbersOval.get(i)).setVisible(true);
                    try{ Thread.sleep(500);
                    }catch(InterruptedException e){}
                }
                counting = false;
                if(isPaused == false){
                    verifyResponse = true;
                }else{
                    verifyResponse = false;
                }
            }            
            if(verifyResponse){
                runVerify();                
                verifyResponse = false;
            }
            pauseGame();
        }
        // If running is ever cleared, the loop ends and the whole JVM exits after 20 ms.
        try{ Thread.sleep(20);
        }catch(InterruptedException e){}
        System.exit(0);
    }

    /**
     * Level buttons pass control to the level game panel, the instructions button opens the
     * dialog, and number buttons start counting.
     */
    public void actionPerformed(ActionEvent e){    
        if(e.getActionCommand().equals("level1")){                                        
            if(isPaused == false){
                pauseGame();
            }
            // The worker is paused first; the layers then become card 1, this panel 3 and
            // gamePanel 4, so the chosen level covers this panel.
            GamePanel.setLevelGame(1);
            gamePanel.prepareLevel();
            gamePanel.restoreGame();
            Card.setIteration(0);
            card.pauseAnimation();
            parent.setLayer(card, 1);
            parent.setLayer(this, 3);
            parent.setLayer(gamePanel, 4);
        }else if(e.getActionCommand().equals("level2")){            
            if(isPaused == false){
                pauseGame();
            }
            GamePanel.setLevelGame(2);
            gamePanel.prepareLevel();
            gamePanel.restoreGame();
            Card.setIteration(0);
            parent.setLayer(this, 3);
            card.pauseAnimation();
            parent.setLayer(card, 1);
            parent.setLayer(gamePanel, 4);
        }else if(e.getActionCommand().equals("level3")){
            if(isPaused == false){
                pauseGame();
            }
            GamePanel.setLevelGame(3);
            gamePanel.prepareLevel();
            gamePanel.restoreGame();
            Card.setIteration(0);
            parent.setLayer(this, 3);
            card.pauseAnimation();
            parent.setLayer(card, 1);
            parent.setLayer(gamePanel, 4);
        }else if(e.getActionCommand().equals("instructions")){        	
            try{
                        // The dialog is shown later on the event queue; any exception from
                        // scheduling it is ignored.
                        SwingUtilities.invokeLater(
                                new Runnable() {
                                        public void run() {
                                            instructionswindow.show();
                                        }    		
                        });  
            }catch (Exception ex){}           
        }else if(e.getActionCommand().equals("1")){
            // Commands "1" to "10" map to button indexes 0 to 9.
            activeNumGame(0);
        }else if(e.getActionCommand().equals("2")){
            activeNumGame(1);
        }else if(e.getActionCommand().equals("3")){
            activeNumGame(2);
        }else if(e.getActionCommand().equals("4")){
            activeNumGame(3);
        }else if(e.getActionCommand().equals("5")){
            activeNumGame(4);
        }else if(e.getActionCommand().equals("6")){
            activeNumGame(5);
        }else if(e.getActionCommand().equals("7")){
            activeNumGame(6);
        }else if(e.getActionCommand().equals("8")){
            activeNumGame(7);
        }else if(e.getActionCommand().equals("9")){
            activeNumGame(8);
        }else if(e.getActionCommand().equals("10")){
            activeNumGame(9);
        }	
    }
    
    /**
     * Starts a fresh set: new animals through fillCells, all cells, cards and ovals back to rest,
     * and the first card on top. It re-adds the click listener and shows the level buttons again.
     */
    public void restoreGame(){
        card.clearOvals();
        Card.setIteration(0);
        numCardDisplay = 1;
        fillCells();
        
        for(int i = 0; i < lcell.size(); i++){
            ((Cell)lcell.get(i)).changeState(Cell.STATIC_ANIMAL);
            ((Card)cards.get(i)).changeState(Card.STATIC);
            ((OvalJTextField)lnumbersOval.get(i)).setEnabled(false);
            ((OvalJTextField)lnumbersOval.get(i)).changeEnabled();
            ((OvalJTextField)lnumbersOval.get(i)).setText("");
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(false);
        }
        if(hasListener == false){            	
            addMouseListener(this);
            hasListener = true;
        }
        prepareLevel();
        againl.setVisible(false);
    }
    
    /**
     * If the previous answer was already wrong, hides the animation and clears the old error
     * before the retry. It stores the 1-based answer, disables all buttons so only one press
     * counts, marks the chosen one and wakes the worker to count.
     */
    private void activeNumGame(int num){
        if(againPartida == false){
            pauseGame();
            card.pauseAnimation();
            parent.setLayer(card, 1);
            restorePartidaAgain();
        }
        verifyResponse = false;
        enabledNumbers(false);
        bn[num].setSelected(true);
        numSelected = num + 1;
        counting = true;
        resumeGame();
    }
    
    /**
     * Relies on numSelected still holding the previous wrong answer to know which ovals to hide,
     * so it must run before activeNumGame overwrites it.
     */
    private void restorePartidaAgain(){		
        againl.setVisible(false);
        ((Cell)lcell.get(numDestination)).changeState(Cell.LIGHTING);
        for(int i = 0; i < numSelected; i++){
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(false);
        }
    }
    
    /**
     * Shows or hides all ten ovals at once.
     */
    public void visibleOvalText(boolean state){
        for(int i = 0; i < lnumbersOval.size(); i++){
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(state);
        }        
    }
    
    /**
     * Everything is drawn into the buffer, then copied in one step. The lower card is drawn before
     * the top one so the top card overlaps it.
     */
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        
        if(bufi == null){
            bufi = createImage(600, 300);
            bufg = bufi.getGraphics();
        }         
        
        bufg.drawImage(background, 0, 0, this);
        
        for(int i = 0; i < lcell.size(); i++){
            ((Cell)lcell.get(i)).paint(bufg);
        }
        
        ((Card)cards.get(numCardDisplay)).paint(bufg);
        ((Card)cards.get(numCardDisplay - 1)).paint(bufg);
        g.drawImage(bufi, 0, 0, this);
    }
    
    /**
     * Advances the top card; on reaching cards.size() (10) it wraps to 1, reshuffles and resets
     * every card. Example: 9 becomes 10 and then wraps to 1, so nine cards come up per shuffle.
     */
    private void nextCard(){
        numCardDisplay += 1;
        if(numCardDisplay == cards.size()){
            numCardDisplay = 1;
            Collections.shuffle(cards);
            for(int i = 0; i < cards.size(); i++){
                ((Card)cards.get(i)).changeState(Card.STATIC);
            }            
        }
    }
    
    /**
     * Uses numDestination and numSelected from the finished round to reset both cells and hide the
     * revealed ovals, then sets both to -1.
     */
    private void restorePartida(){
        card.clearOvals();
        Card.setIteration(0);
        againl.setVisible(false);
        nextCard();
        ((Cell)lcell.get(numDestination)).changeState(Cell.STATIC_ANIMAL);
        ((Cell)lcell.get(numSelected - 1)).changeState(Cell.STATIC_ANIMAL);
        for(int i = 0; i < numSelected; i++){
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(false);
        }
        numSelected = -1;
        numDestination = -1;
    }
    
    /**
     * Only a hit on the top card counts. The panel removes itself as a listener so no further
     * clicks arrive mid-round, and it clears a finished round before flipping the next card.
     */
    public void mouseClicked(MouseEvent m){
        int x = m.getX();
        int y = m.getY();
        if(((Card)cards.get(numCardDisplay - 1)).have(x, y)){
            if(hasListener == true){            	
                removeMouseListener(this);
                hasListener = false;
            }
            if(restore == true){
                if(card.getPaused() == false){
                    card.pauseAnimation();
                    parent.setLayer(card, 1);
                }
                restorePartida();
                restore = false;
            }
            // The worker reads clickCard after resumeGame and plays the flip.
            clickCard = true;
            ((Card)cards.get(numCardDisplay - 1)).changeState(Card.ANIMATE);
            resumeGame();
        }
    }
    
    public void mouseEntered(MouseEvent m){}
    public void mouseExited(MouseEvent m){}
    public void mousePressed(MouseEvent m){};
	public void mouseReleased(MouseEvent m){}
}
