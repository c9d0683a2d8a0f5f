/*
 * Runs a counting game on a path of twenty cells. Each cell holds a shuffled animal and has an
 * oval number field; there is also a row of twenty number buttons and a deck of twenty cards.
 * Swing events only set request flags (counting, countingOval, verifyNumbers, clickCard) and wake
 * one background thread. run() then performs the timed steps, passes results to the animation
 * panel and pauses itself again. Number n means lcell index size-n. Levels 1 and 2 match a card to
 * a cell number, level 3 asks for the numbers of hidden cells, and level 0 hands over to the
 * parent's other panel.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * One object is the panel, the listener for its own buttons and clicks, and the Runnable of the
 * animation thread. Its own monitor is the lock shared by pauseGame, resumeGame, mouseClicked and
 * the wait inside run().
 */
public class GamePanel extends JPanel implements ActionListener, MouseListener , Runnable{

    /**
     * Holder of the layers. The animation panel is put on layer 5 when a result is played and back
     * on layer 1 when a round or level is reset; getGame1Panel supplies the level-0 panel.
     */
    private SuperGamePanel parent;
    /**
     * Animation panel that replays results. run() clears it, adds cells, oval bounds and text,
     * then calls resumeAnimation. Level changes call pauseAnimation, and some paths loop on
     * getPaused until it reports stopped.
     */
    private AnimationPanel card;
    //IMAGENES
    private Image background;
    /**
     * Offscreen 600x300 image and its Graphics, created on the first paint and then reused.
     * Everything is drawn into it and copied to the screen with one drawImage.
     */
    private Image bufi;
    private Graphics bufg;
    //Grupos de objetos
    private List lcell;
    /**
     * Twenty Animal objects with ids 0 to 19, assigned by list position: animals.get(i) goes to
     * lcell.get(i). lcell holds the twenty cells in path order, and lnumbersOval holds each cell's
     * oval at the same index.
     */
    private List animals;
    //BOTONES
    private JButton levelb0,levelb1,levelb2,levelb3;
    private  JLabel levell0,levell1,levell2,levell3;
    private JButton instructions;
    /**
     * Help dialog shared by all levels. prepareLevel points it at a different HTML page per level,
     * and the instructions button shows it.
     */
    InfoDialog instructionswindow;
    private JButton playButton;
    static ImageIcon playicon1,playicon2,playicon3;
    private JButton checkButton;
    static ImageIcon checkicon1,checkicon2,checkicon3;
    private JButton countButton;
    static ImageIcon counticon1,counticon2,counticon3;
    //ICONOS DE NIVELES
    static ImageIcon level0icon1,level0icon2,level0icon3,
                     level1icon1,level1icon2,level1icon3,
                     level2icon1,level2icon2,level2icon3,
                     level3icon1,level3icon2,level3icon3;

    //BOTONES DE NUMEROS
    private ButtonColor[] bn;
    /**
     * Row of twenty ButtonColor number buttons, shown only in level 1. numbersPanelHelp below is a
     * read-only strip of labels 1 to 20 that level 3 shows as a hint after a near miss.
     */
    private JPanel numbersPanel;
    private JPanel numbersPanelHelp;
    static ImageIcon borderIcon;
    //AUXILIARES
    int numSelected = -1;//numero seleccionado
    /**
     * numSelected is the number the player picked and numDestination the number of the target
     * cell. Both count from the end of lcell (number n is index size-n), and -1 means unset;
     * restorePartida returns them to -1 after each round.
     */
    int numDestination = -1;//numero indicado de la casilla
    /**
     * Set by activeNumGame to ask run() to count out numSelected ovals and judge the answer. It is
     * volatile because the event thread writes it and the animation thread reads it.
     */
    volatile boolean counting = false;
    /**
     * Level-3 request for run() to write 1 to 20 into all ovals and then hide some cells.
     */
    boolean countingOval = false;
    //campo numericos
    private List lnumbersOval;
    /**
     * Positions (1-based) hidden in the current level-3 round, two or three of them. Position c is
     * list index c-1, and its expected answer is size-c+1. With three entries they are stored
     * largest first.
     */
    int[] cellDesapear;//celdas seleccionadas random
    /**
     * Positions hidden in the previous round, which desapearDestinations will not pick again. It
     * starts as three -1 entries, which match no position from 1 to 20.
     */
    int[] valuesBefore = {-1 ,-1 ,-1};//cellDesapear selecionadas en la anterior jugada
    /**
     * One entry per hidden position: true when the typed number equals the expected one.
     */
    boolean[] resultVerify;//respuestas aceptadas
    /**
     * One entry per hidden position: true when a lenient check finds a wrong answer sharing a
     * digit with an expected number of 10 or more. This decides whether the help strip and a retry
     * are offered.
     */
    boolean[] resultVerifyOnlyNumber;//respuestas aceptadas solo si escribe el numero
    /**
     * Flipped by each press of check. True makes verifyNumbers lenient, so digit matches count as
     * near misses; false makes it strict. prepareLevel resets it to false for level 3.
     */
    boolean chance = false;
    /**
     * Set by verifyNumbers so that run() animates the graded cells and pauses again. It also ends
     * the level-3 blinking loop.
     */
    volatile boolean verifyNumbers = false;
    //MENSAJES
    private JLabel messagel;

    //CARTAS
    private List cards;
    /**
     * Offset of the current card from the end of cards: the top card is
     * cards.get(size-numCardDisplay). nextCard keeps it between 1 and size-1, so the card beneath
     * it (size-numCardDisplay-1) stays a valid index.
     */
    int numCardDisplay = 1;
    /**
     * Used in level 2 only. It holds the offset paintComponent keeps drawing after nextCard has
     * advanced, so the card just played stays on screen until the next card click catches it up.
     */
    int antNumCardDisplay = 1;
    /**
     * Set by a card click. run() plays the flip, starts the round and clears the flag.
     */
    boolean clickCard = false;
    /**
     * Static record of whether this panel is registered as its own MouseListener. Every remove and
     * add updates it, so each call is made only when the flag says it is needed.
     */
    static boolean hasListener = true;
    /**
     * Asks run() to blink the hidden level-3 cells until the thread is paused or grading is
     * requested.
     */
    boolean initParpadeo = false;

    //MENSAJE ERROR
    private JLabel againl;
    /**
     * True until the first wrong answer of a round. The first miss shows a retry message and sets
     * it false; a second miss ends the round. A card click sets it back to true.
     */
    boolean againPartida = true;
    /**
     * Static flag set true after a first miss in levels 1 and 2, and false after a second miss.
     */
    static  boolean enableButtons = false;
    /**
     * Set when a round ends with a hit or a second miss. The next card click then clears that
     * round with restorePartida before starting a new one.
     */
    boolean restore = false;

    //CURSOR
    Cursor cursor = new Cursor(Cursor.HAND_CURSOR);
    Cursor cursordefault = new Cursor(Cursor.DEFAULT_CURSOR);

    //HILO
    Thread animation;
    /**
     * Set by run() when the thread starts; the main loop lasts while it is true. startGame creates
     * a new thread only if none exists or this flag is false.
     */
    boolean running = false;
    /**
     * Pause flag, checked by run() at the top of each pass and inside its long loops. pauseGame
     * and resumeGame write it under the monitor; it is volatile so the inner loops see each
     * change.
     */
    volatile boolean isPaused = false;
    /**
     * True right after prepareLevel for level 3, meaning restoreGame has just shuffled the
     * animals. restorePartidaLevel3 skips its own shuffle in that case, and the count action
     * clears the flag.
     */
    boolean initLevel3 = true;
    /**
     * Current level, shared as a static. -1 means none chosen yet, 0 hands control to the parent's
     * other panel, and 1 to 3 are played here.
     */
    static int levelGame = -1;

    static{
        //nombre de los niveles
        level0icon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel1-1.gif"));
        // Icons are loaded once per class through ZooGame's class resources, so paths are relative
        // to ZooGame's package. Each level button has three icons, and the first is the one set at
        // construction.
        level0icon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel1-2.gif"));
        level0icon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel1-3.gif"));
        level1icon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel2-1.gif"));
        level1icon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel2-2.gif"));
        level1icon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel2-3.gif"));
        level2icon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel3-1.gif"));
        level2icon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel3-2.gif"));
        level2icon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel3-3.gif"));
        level3icon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel4-1.gif"));
        level3icon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel4-2.gif"));
        level3icon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/levels/nivel4-3.gif"));


        //botones
        playicon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/jugar1.gif"));
        playicon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/jugar2.gif"));
        playicon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/jugar3.gif"));
        checkicon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/listo1.gif"));
        checkicon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/listo2.gif"));
        checkicon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/listo3.gif"));
        counticon1 = new ImageIcon(ZooGame.class.getResource("images/buttons/inicia-juego1.gif"));
        counticon2 = new ImageIcon(ZooGame.class.getResource("images/buttons/inicia-juego2.gif"));
        counticon3 = new ImageIcon(ZooGame.class.getResource("images/buttons/inicia-juego3.gif"));
        // Image tiled by the matte borders around both number strips.
        borderIcon = new ImageIcon(ZooGame.class.getResource("images/bordeNumeros.gif"));
    }

    /**
     * Builds the whole screen once: widgets hidden and disabled, the cell path with its ovals, the
     * buttons, the cards, the listeners and the help dialog. The order matters. fillCells needs
     * the cells, createNumbers places itself from the last cell, and the motion listener reads
     * cards. Which widgets are shown is decided later by prepareLevel.
     */
    public GamePanel(AnimationPanel card,SuperGamePanel parent){
        super();
        // Absolute layout: every child is placed with setBounds. The level, play, check and count
        // buttons have no bounds until prepareLevel gives them some.
        setLayout(null);
        this.card = card;
        this.parent = parent;
        lcell = new ArrayList();
        animals = new ArrayList();
        cards = new ArrayList();
        lnumbersOval = new ArrayList();

        //CARGA FONDO
        background = MenuPanel.backgroundIcon.getImage();
        //BOTONES NIVELES
        levelb0 = new JButton(level0icon1);
        // Each level button carries its action command for actionPerformed. prepareButton hides
        // and disables it until prepareLevel shows the buttons of the other levels.
        levelb0.setActionCommand("level0");
        prepareButton(levelb0);
        levelb0.addMouseListener(new GamePanelLevel0Rollover(this));
        levelb1 = new JButton(level1icon1);
        levelb1.setActionCommand("level1");
        prepareButton(levelb1);
        levelb1.addMouseListener(new GamePanelLevel1Rollover(this));
        levelb2 = new JButton(level2icon1);
        levelb2.setActionCommand("level2");
        prepareButton(levelb2);
        levelb2.addMouseListener(new GamePanelLevel2Rollover(this));
        levelb3 = new JButton(level3icon1);
        levelb3.setActionCommand("level3");
        prepareButton(levelb3);
        levelb3.addMouseListener(new GamePanelLevel3Rollover(this));
        //ETIQUETAS NIVELES
        levell0 = new JLabel(MenuPanel.level0icon3);
        // The four level labels share the same bounds; prepareLevel makes only the current level's
        // label visible.
        levell0.setVisible(false);
        levell0.setBounds(40,27,82,29);
        levell1 = new JLabel(MenuPanel.level1icon3);
        levell1.setVisible(false);
        levell1.setBounds(40,27,82,29);
        levell2 = new JLabel(MenuPanel.level2icon3);
        levell2.setVisible(false);
        levell2.setBounds(40,27,82,29);
        levell3 = new JLabel(MenuPanel.level3icon3);
        levell3.setVisible(false);
        levell3.setBounds(40,27,82,29);

        //BOTON INSTRUCCIONES
        instructions = new JButton(MenuPanel.instructionsIcon1);
        // prepareButton hides this button, and the two calls below show and enable it again, so
        // instructions stay available at every level.
        instructions.setBounds(0,262,116,28);
        instructions.setActionCommand("instructions");
        prepareButton(instructions);
        instructions.setVisible(true);
        instructions.setEnabled(true);
        instructions.addMouseListener(new GamePanelInstructionsRollover(this));
        //BOTON JUEGO
        playButton = new JButton(playicon1);
        playButton.setActionCommand("play");
        prepareButton(playButton);
        playButton.addMouseListener(new GamePanelPlayRollover(this));
        //BOTON LISTO
        checkButton = new JButton(checkicon1);
        checkButton.setActionCommand("check");
        prepareButton(checkButton);
        checkButton.addMouseListener(new GamePanelCheckRollover(this));
        countButton = new JButton(counticon1);
        countButton.setActionCommand("count");
        prepareButton(countButton);
        countButton.addMouseListener(new GamePanelCountRollover(this));


        //MENSAJE
        againl = new JLabel("");
        // Bottom message line for round results. Its text is also copied to the animation panel
        // through setTextLabel.
        againl.setVisible(false);
        againl.setBounds(180,265,290,35);
        againl.setFont(new Font("Arial",Font.BOLD,15));
        againl.setForeground(new Color(40,40,131));
        againl.setBorder(new EmptyBorder(1,1,1,1));
        againl.setHorizontalAlignment(SwingConstants.CENTER);
        againl.setVerticalAlignment(SwingConstants.CENTER);

        // Top message line for level-3 prompts and grading feedback.
        messagel = new JLabel("");
        messagel.setVisible(false);
        messagel.setBounds(180,0,270,59);
        messagel.setFont(new Font("Futura Md Bt",Font.BOLD,16));
        messagel.setForeground(new Color(60,65,144));
        messagel.setBorder(new EmptyBorder(1,1,1,1));
        messagel.setHorizontalAlignment(SwingConstants.CENTER);
        messagel.setVerticalAlignment(SwingConstants.CENTER);

        //ADICIONA BOTONES
        add(levelb0);
        add(levelb1);
        add(levelb2);
        add(levelb3);
        //ADICIONA LABELS
        add(levell0);
        add(levell1);
        add(levell2);
        add(levell3);
        //ADICIONA BOTON INSTRUCCIONES
        add(instructions);
        //ADICIONA BOTONES NIVELES
        add(playButton);
        add(checkButton);
        add(countButton);
        //AGREGA MENSAJE
        add(againl);
        add(messagel);

        //CREACION DE ANIMALES
        createAnimals();
        //CREACION DE CAJAS
        createCells();
        //LLENADO DE CAJAS
        fillCells();
        //NUMEROS
        add(createNumbers());
        //PANEL DE NUMEROS AYUDA
        add(createNumbersHelp());
        //CARTAS
        createCards();
        //ESCUCHA PARA CAJAS
        addMouseListener(this);
        //CREA VENTANA INSTRUCCIONES
        instructionswindow = new InfoDialog(JOptionPane.getFrameForComponent(this),
                ZooGame.class.getResource("html/instrucciones.html"),"Instrucciones",MenuPanel.closeIcon1,MenuPanel.closeIcon2);
        //ACCIONES DE RATON
        addMouseMotionListener(new MouseMotionListener(){

            // Only changes the cursor. Outside level 3 it shows the hand over the current card. In
            // level 2 it also shows the hand over any cell, returning at the first cell hit.
            public void mouseMoved(MouseEvent event) {
                int x = event.getX() , y = event.getY();
                if (levelGame != 3){
                    // Uses the same card index, size-numCardDisplay, that mouseClicked tests.
                    if (((Card)cards.get(cards.size()-numCardDisplay)).have(x,y))
                        setCursor(cursor);
                    else
                        setCursor(cursordefault);
                }
                if (levelGame == 2){
                    for (int i=0; i<lcell.size(); i++)
                        if (((Cell)lcell.get(i)).getShape().contains(x,y)){
                            setCursor(cursor);
                            return;
                        }
                }
            }

            public void mouseDragged(MouseEvent event) {
            }
        });

    }

    public static int getLevelGame() {
        return levelGame;
    }

    /**
     * Static so other panels can read or change the level. Setting it changes no widget until
     * prepareLevel or restoreGame runs.
     */
    public static void setLevelGame(int levelGame) {
        GamePanel.levelGame = levelGame;
    }

    /**
     * Creates one Animal for each id 0 to 19, one per cell of the path.
     */
    private void createAnimals(){
        //ANIMALES
        for (int i = 0 ; i < 20; i++)
            animals.add(new Animal(i));

    }

    /**
     * Adds a hidden, disabled oval field at the given spot and appends it to lnumbersOval. It is
     * called once per cell in path order, so oval i belongs to cell i.
     */
    private void prepareOvalNumber(int x,int y , int columns){
        //numero en elipse
        OvalJTextField numbersOval = new OvalJTextField();
        numbersOval.setBounds(x,y,22,16);
        numbersOval.setVisible(false);
        numbersOval.setEnabled(false);
        numbersOval.setColumns(columns);
        lnumbersOval.add(numbersOval);
        add(numbersOval);

    }

    /**
     * Lays out the twenty cells as a path. It runs eight cells rightwards from (114, 215), then a
     * bend of three cells climbing upwards, then nine cells leftwards above the first row. Each
     * cell starts in STATIC_ANIMAL and gets its oval. Lower-row ovals sit 20 px above their cells
     * with 3 columns; upper-row ovals sit 4 px below with 1 column. The last cell created is
     * number 1.
     */
    private void createCells(){
        //X Y SON LA POSICION DE LA CELDA INICIAL
        int x = 114,y = 215;
        // gap separates neighbouring cells; margin lifts each lower-row oval above its cell.
        int gap = 8;
        int margin = 20;
        //CELDAS
        for (int i = 0; i < 8; i++){
            Cell cell = new Cell(Cell.RECTA,x,y);
            cell.changeState(Cell.STATIC_ANIMAL);
            lcell.add(cell);
            prepareOvalNumber(x,y-margin,3);
            x+=cell.getSize()+gap;
        }

        Cell cell = new Cell(Cell.ARCOABAJO,x,y);
        cell.changeState(Cell.STATIC_ANIMAL);
        lcell.add(cell);
        // The bend cell keeps the row's x, but its oval moves 13 px left. x then moves 13 px
        // right, so the vertical cell above is offset from the row.
        prepareOvalNumber(x-13,y-margin,3);
        x+=13;

        // Moves up one cell size plus 13 px for the vertical cell, whose oval goes to its left
        // side.
        y = y-(cell.getSize()+gap+5);//nueva y
        cell = new Cell(Cell.RECTA,x,y);
        cell.changeState(Cell.STATIC_ANIMAL);
        lcell.add(cell);
        prepareOvalNumber(x-cell.getSize()/2-4,y+cell.getSize()/3,3);

        y = y-(gap+5);//nueva y
        cell = new Cell(Cell.ARCOARRIBA,x,y);
        cell.changeState(Cell.STATIC_ANIMAL);
        lcell.add(cell);
        prepareOvalNumber(x-25,y-cell.getSize()/6,3);

        // Steps back one cell width and up one cell height to start the upper row, which then runs
        // leftwards.
        x = x-(cell.getSize()+gap);
        y = y-(cell.getSize());
        for (int i = 0; i < 9; i++){
            cell = new Cell(Cell.RECTA,x,y);
            cell.changeState(Cell.STATIC_ANIMAL);
            lcell.add(cell);
            prepareOvalNumber(x,y+cell.getSize()+4,1);
            x-=cell.getSize()+gap;
        }

    }

    /**
     * Shuffles the animals and gives cell i the animal at index i. This needs animals to be at
     * least as long as lcell; both have twenty entries.
     */
    private void fillCells(){
        Collections.shuffle(animals);
        for (int i = 0; i< lcell.size();i++)
            ((Cell)lcell.get(i)).asociateAnimal((Animal)animals.get(i));
    }

    /**
     * Builds the row of twenty number buttons, placed 60 px left of and 72 px below the last cell.
     * Each button's label and action command are its number as text, so actionPerformed maps "n"
     * to activeNumGame(n-1). All start disabled.
     */
    private JPanel createNumbers(){
        //Seleccionar el ultimo elemento
        Point position = ((Cell) lcell.get(lcell.size()-1)).getPosition();
        int panelX = position.x-60;
        int panelY = position.y+77-5;
        numbersPanel = new JPanel();
        // A GridLayout with one row derives its column count from the number of components, so the
        // twenty buttons form a single row of twenty.
        numbersPanel.setLayout(new GridLayout(1,1,1,0));
        numbersPanel.setBounds(panelX,panelY,486,35);
        numbersPanel.setBorder(BorderFactory.createMatteBorder(4,3,4,3,borderIcon));
        // COLOCAR BOTONES
        bn = new ButtonColor[20];
        for( int i = 0  ;  i  <  bn.length  ;  i++  )  {
            bn[i] = new ButtonColor((i+1)+"");
            bn[i].setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.black));
            bn[i].setFocusPainted(false);
            bn[i].setCursor(cursor);
            bn[i].setEnabled(false);
            bn[i].setActionCommand((i+1)+"");
            bn[i].addActionListener(this);
            numbersPanel.add(bn[i]);
        }
        return numbersPanel;
    }

    /**
     * Builds the twenty-label hint strip, using the same size and border as the button row. It
     * stays hidden until verifyNumbers finds a near miss.
     */
    private JPanel createNumbersHelp(){
        int x=115,y=264;
        numbersPanelHelp = new JPanel();
        numbersPanelHelp.setLayout(new GridLayout(1,1,1,0));
        numbersPanelHelp.setBounds(x,y,486,35);
        numbersPanelHelp.setBorder(BorderFactory.createMatteBorder(4,3,4,3,borderIcon));
        numbersPanelHelp.setVisible(false);
        JLabel[] labels = new JLabel[20];
        Font font =  new Font("Futura Md Bt",Font.BOLD,15);
        for( int i = 0  ;  i  <  labels.length  ;  i++  )  {
            labels[i] = new JLabel((i+1)+"",SwingConstants.CENTER);
            labels[i].setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.black));
            labels[i].setOpaque(true);
            labels[i].setBackground(Color.white);
            labels[i].setFont(font);
            numbersPanelHelp.add(labels[i]);
        }
        return numbersPanelHelp;
    }

    /**
     * Enables or disables every number button and clears its selection in both cases.
     */
    protected void enabledNumbers(boolean bool){
        for (int i = 0; i < bn.length; i++){
            bn[i].setEnabled(bool);
            bn[i].setSelected(false);
        }
    }

    private void selectedNumbers(boolean bool){
        for (int i = 0; i < bn.length; i++)
            bn[i].setSelected(bool);
    }
    /**
     * Clears every selection before showing or hiding the button row.
     */
    private void visibleNumbers(boolean bool){
        selectedNumbers(false);
        numbersPanel.setVisible(bool);
    }
    
    public void visibleOvalText(boolean bool){
        for (int i = 0; i < lnumbersOval.size(); i++)
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(bool);
    }

    /**
     * Creates twenty cards with ids 0 to 19 and shuffles them. The first card played is the last
     * element.
     */
    public void createCards(){
        //CARTAS
        for (int i = 0 ; i < 20; i++)
            cards.add(new Card(i));
        Collections.shuffle(cards);
    }

    /**
     * Sets the widgets for levelGame 1 to 3. It shows the current level's label and stacks the
     * other three level buttons at x 490, y 0, 23 and 46. It also decides which action buttons,
     * number row and ovals are visible, and switches the instructions page. Any other level, 0
     * included, leaves the widgets as they are.
     */
    public void prepareLevel(){
        if (levelGame == 1){//1,1
            levell0.setVisible(false);
            levell1.setVisible(true);
            levell2.setVisible(false);
            levell3.setVisible(false);
            levelb0.setBounds(490,0,62,22);
            levelb0.setVisible(true);
            levelb0.setEnabled(true);
            levelb1.setVisible(false);
            levelb1.setEnabled(false);
            levelb2.setBounds(490,23,62,22);
            levelb2.setVisible(true);
            levelb2.setEnabled(true);
            levelb3.setBounds(490,46,62,22);
            levelb3.setVisible(true);
            levelb3.setEnabled(true);
            playButton.setVisible(false);
            playButton.setEnabled(false);
            checkButton.setVisible(false);
            checkButton.setEnabled(false);
            countButton.setVisible(false);
            countButton.setEnabled(false);
            // Level 1 shows the number buttons but keeps them disabled until run() enables them
            // after a card flip.
            visibleNumbers(true);
            enabledNumbers(false);
            visibleOvalText(false);
            numbersPanelHelp.setVisible(false);
            instructionswindow.changeURL(ZooGame.class.getResource("html/instrucciones2.html"));
        }else if (levelGame == 2){//1,2
            levell0.setVisible(false);
            levell1.setVisible(false);
            levell2.setVisible(true);
            levell3.setVisible(false);
            levelb0.setBounds(490,0,62,22);
            levelb0.setVisible(true);
            levelb0.setEnabled(true);
            levelb1.setBounds(490,23,62,22);
            levelb1.setVisible(true);
            levelb1.setEnabled(true);
            levelb2.setVisible(false);
            levelb2.setEnabled(false);
            levelb3.setBounds(490,46,62,22);
            levelb3.setVisible(true);
            levelb3.setEnabled(true);
            playButton.setVisible(false);
            playButton.setEnabled(false);
            checkButton.setVisible(false);
            checkButton.setEnabled(false);
            countButton.setVisible(false);
            countButton.setEnabled(false);
            // Level 2 hides the number row; the player answers by clicking a cell instead.
            visibleNumbers(false);
            enabledNumbers(false);
            visibleOvalText(false);
            numbersPanelHelp.setVisible(false);
            instructionswindow.changeURL(ZooGame.class.getResource("html/instrucciones3.html"));
        }else if (levelGame == 3){//1,3
            levell0.setVisible(false);
            levell1.setVisible(false);
            levell2.setVisible(false);
            levell3.setVisible(true);
            levelb0.setBounds(490,0,62,22);
            levelb0.setVisible(true);
            levelb0.setEnabled(true);
            levelb1.setBounds(490,23,62,22);
            levelb1.setVisible(true);
            levelb1.setEnabled(true);
            levelb2.setBounds(490,46,62,22);
            levelb2.setVisible(true);
            levelb2.setEnabled(true);
            levelb3.setVisible(false);
            levelb3.setEnabled(false);
            // Level 3 positions play and check but shows only count at first. The ovals are made
            // visible so run() can write numbers into them.
            playButton.setBounds(20,150,84,28);
            playButton.setVisible(false);
            playButton.setEnabled(false);
            checkButton.setBounds(20,187,84,28);
            checkButton.setVisible(false);
            checkButton.setEnabled(false);
            countButton.setBounds(250,150,116,28);
            countButton.setVisible(true);
            countButton.setEnabled(true);
            visibleNumbers(false);
            enabledNumbers(false);
            visibleOvalText(true);
            // Starts level 3 with chance false, so the first check flips it to lenient, and marks
            // the animals as freshly shuffled.
            chance = false;
            numbersPanelHelp.setVisible(false);
            initLevel3 = true;
            instructionswindow.changeURL(ZooGame.class.getResource("html/instrucciones4.html"));
        }
    }

    /**
     * Common button setup: hidden, disabled, no border, fill or focus paint, hand cursor, and this
     * panel as action listener.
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
     * Draws the background, every cell not in state ANIMATE, and in levels 1 and 2 the current
     * card plus the one beneath it, all into the offscreen buffer. The buffer is then copied to
     * the screen. The buffer is created on the first paint because createImage returns null while
     * the panel is not displayable.
     */
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        if (bufi == null){
            bufi = createImage(600,300);
            bufg = bufi.getGraphics();
        }
        //paintar el buffer
        bufg.drawImage(background,0,0,this);

        //PINTAR CAJAS
        for (int i = 0; i<lcell.size(); i++)
            if(((Cell)lcell.get(i)).getState() != Cell.ANIMATE)
                ((Cell)lcell.get(i)).paint(bufg);

        //pinta tarjetas
        if (levelGame == 1){
            ((Card)cards.get(cards.size()-numCardDisplay-1)).paint(bufg);
            ((Card)cards.get(cards.size()-numCardDisplay)).paint(bufg);
        }else if (levelGame == 2){
            // In level 2 the drawn pair follows antNumCardDisplay, which lags one card behind
            // after nextCard; right after a wrap to 1, the current pair is drawn instead. Example:
            // after playing offset 3, numCardDisplay is 4, but offsets 3 and 4 stay drawn until
            // the next card click.
            if (numCardDisplay == 1){
                ((Card)cards.get(cards.size()-numCardDisplay-1)).paint(bufg);
                ((Card)cards.get(cards.size()-numCardDisplay)).paint(bufg);
            }else{
                ((Card)cards.get(cards.size()-antNumCardDisplay-1)).paint(bufg);
                ((Card)cards.get(cards.size()-antNumCardDisplay)).paint(bufg);
            }
        }
        g.drawImage(bufi,0, 0, this);
    }

    /**
     * Finds the cell holding the animal with the given id, sets it to LIGHTING and stores its
     * number as size-j. The outer loop only checks that an animal with that id exists; break
     * leaves just the cell loop. Example: that animal at list index 3 gives numDestination 17.
     */
    public void getCellDestination(int id){
        //recorre los animales
        for (int i = 0 ; i < animals.size(); i++)
            if(((Animal)animals.get(i)).getId() == id)
                //selecciona la celda correspondiente
                for (int j = 0; j < lcell.size(); j++)
                    if(((Cell)lcell.get(j)).getAnimal().getId() == id){//comprueba que sean iguales
                        ((Cell)lcell.get(j)).changeState(Cell.LIGHTING);//cambia el estado de la celda correpondiente
                        numDestination = lcell.size()-j;
                        break;
                    }
    }

    /**
     * Moves to the next card offset. On reaching the deck size it wraps to 1, reshuffles and
     * returns every card to STATIC, so each pass uses offsets 1 to 19.
     */
    private void nextCard(){
        //tarjetas
        numCardDisplay++;
        if (numCardDisplay == cards.size()){//ACABO NIVEL 1
            numCardDisplay = 1;
            Collections.shuffle(cards);
            for (int i = 0;i<cards.size();i++){
                ((Card)cards.get(i)).changeState(Card.STATIC);
            }
        }
    }

    /**
     * Undoes a first miss before the retry. It hides the message, relights the target cell in
     * level 1 or resets the clicked cell in level 2, and hides the ovals counted last time. It
     * relies on numSelected still holding the previous choice, because activeNumGame calls it
     * before storing the new one.
     */
    private void restorePartidaAgain(){
        againl.setVisible(false);
        if (levelGame == 1)
            ((Cell)lcell.get(lcell.size()-numDestination)).changeState(Cell.LIGHTING);//cambia el estado de la celda correpondiente
        else if (levelGame == 2)
                ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.STATIC_ANIMAL);

        // The counted ovals are the last numSelected entries of lnumbersOval, the same ones run()
        // revealed.
        for (int i = 0; i < numSelected; i++){
            ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setVisible(false);
        }
    }
    /**
     * Clears a finished round before the next card. It resets the animation panel's ovals and the
     * card frame, and hides both messages. In level 1 it also moves to the next card. It then
     * returns the target and chosen cells to STATIC_ANIMAL, hides the counted ovals and resets
     * both numbers to -1.
     */
    private void restorePartida(){
        card.clearOvals();
        Card.setIteration(0);
        againl.setVisible(false);
        messagel.setVisible(false);
        // Level 1 moves to the next card here, on the next click. Level 2 already moved in run()
        // when the round ended.
        if (levelGame == 1)
           nextCard();
        
        if (levelGame == 1){
            ((Cell)lcell.get(lcell.size()-numDestination)).changeState(Cell.STATIC_ANIMAL);//cambia el estado de la celda correpondiente
            ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.STATIC_ANIMAL);//y el de la celda elegida
        }else if (levelGame == 2)
                ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.STATIC_ANIMAL);//cambia el estado
        for (int i = 0; i < numSelected; i++){
            ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setVisible(false);
        }
        // The loop above still needs numSelected, so it is reset only after the ovals are hidden.
        numSelected = -1;
        numDestination = -1;
    }

    /**
     * Full reset for a level change. It reshuffles animals and cards, puts the deck back to offset
     * 1, and resets every cell, card and oval. It registers the mouse listener again if it was
     * removed, then lets prepareLevel set the widgets.
     */
    public void restoreGame(){
        card.clearOvals();
        Card.setIteration(0);
        Collections.shuffle(animals);
        Collections.shuffle(cards);
        numCardDisplay = 1;
        // One loop serves cells, cards and ovals, so all three lists need at least as many entries
        // as lcell; each has twenty.
        for (int i=0; i<lcell.size(); i++){
            //asociar animales
            ((Cell)lcell.get(i)).changeState(Cell.STATIC_ANIMAL);
            ((Cell)lcell.get(i)).asociateAnimal((Animal)animals.get(i));
            //cartas
            ((Card)cards.get(i)).changeState(Card.STATIC);
            //cajas de texto
            ((OvalJTextField)lnumbersOval.get(i)).setEnabled(false);
            ((OvalJTextField)lnumbersOval.get(i)).changeEnabled();
            ((OvalJTextField)lnumbersOval.get(i)).setText("");
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(false);
        }//fin del for
        // reASOCIA EL LISTENER
        if (!hasListener){
            addMouseListener(this);
            hasListener = true;
        }
        // Runs after the lists are reset, so prepareLevel shows the fresh board.
        prepareLevel();
        againl.setVisible(false);
        messagel.setVisible(false);
    }

    /**
     * Resets the board for a new level-3 count. It reassigns animals, returns the cells to
     * STATIC_ANIMAL, disables, clears and hides every oval, then reapplies the level-3 widget
     * state.
     */
    private void restorePartidaLevel3(){
        card.clearOvals();
        // Skips the shuffle on the first count after entering level 3, because restoreGame has
        // just shuffled. prepareLevel below sets initLevel3 to true again, and the count action
        // clears it afterwards.
        if (!initLevel3)
            Collections.shuffle(animals);
        for (int i=0; i<lcell.size(); i++){
            //asociar animales
            ((Cell)lcell.get(i)).changeState(Cell.STATIC_ANIMAL);
            ((Cell)lcell.get(i)).asociateAnimal((Animal)animals.get(i));
            //cajas de texto
            ((OvalJTextField)lnumbersOval.get(i)).setEnabled(false);
            ((OvalJTextField)lnumbersOval.get(i)).changeEnabled();
            ((OvalJTextField)lnumbersOval.get(i)).setText("");
            ((OvalJTextField)lnumbersOval.get(i)).setVisible(false);
        }//fin del for
        prepareLevel();
        againl.setVisible(false);
        messagel.setVisible(false);
    }

    /**
     * Records button index j (0-based) as the player's choice and hands the count to run().
     * numSelected becomes j+1, counting is set, and the thread is resumed if paused. Example:
     * button "7" calls activeNumGame(6), giving numSelected 7.
     */
    private void activeNumGame(int j){
        // On a retry after a first miss, this puts the animation panel back on layer 1 and loops
        // until it reports paused. It then undoes the previous attempt before the new choice is
        // stored.
        if (!againPartida){
            parent.setLayer(card, 1);
            while(true){
               if (card.getPaused())
                   break;
            }
            restorePartidaAgain();
        }
        // Disables every button so only one choice is counted, then marks the chosen one as
        // selected.
        enabledNumbers(false);
        bn[j].setSelected(true);
        numSelected = j+1;
        counting = true;
        if (isPaused)
            resumeGame();
        repaint();
    }

    /**
     * Grades the level-3 answers. Each hidden position c expects size-c+1, and an empty field
     * counts as 0. On a lenient check (chance true), a wrong answer to an expected value of 10 or
     * more is a near miss when any digit of a two- or three-character answer equals one of its
     * digits. The flags then pick the message and the help strip. verifyNumbers=true with
     * resumeGame lets run() animate the result.
     */
    private void verifyNumbers(){
        resultVerify = new boolean[cellDesapear.length];
        resultVerifyOnlyNumber = new boolean[cellDesapear.length];
        for (int i=0; i<cellDesapear.length ; i++){
            int valueText;
            if (((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).getText().equals(""))
                valueText = 0;
            else
                valueText =new Integer(((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).getText()).intValue();
            // Example with twenty cells: position 5 (list index 4) expects 16, and position 20
            // expects 1.
            int realValue = (lcell.size()-(cellDesapear[i]))+1;
            if (valueText == realValue){
                resultVerify[i] = true;
                resultVerifyOnlyNumber[i] = false;
            }else if (chance){
                // Only expected values of 10 or more are compared digit by digit. Other cases
                // leave the near-miss flag at false, its value in the freshly created array.
                if(realValue>=10){
                    String textUser = ((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).getText();
                    String textOfNumber = Integer.toString(realValue);
                    // Two-character answer: a near miss if either answer digit equals either
                    // expected digit. Example: with 16 expected, 61 and 13 are near misses and 25
                    // is not.
                    if (textUser.length()==2){//numero de dos digitos
                        if (!textOfNumber.substring(0,1).equals(textUser.substring(0,1))
                            && !textOfNumber.substring(0,1).equals(textUser.substring(1))
                            && !textOfNumber.substring(1).equals(textUser.substring(0,1))
                            && !textOfNumber.substring(1).equals(textUser.substring(1)))
                            resultVerifyOnlyNumber[i] = false;
                        else
                            resultVerifyOnlyNumber[i] = true;
                    }else if(textUser.length()==3){//numero de tres digitos
                        // Three-character answer: every answer digit is compared with the expected
                        // digits. For a two-digit expected value, substring(2) is empty and
                        // matches nothing. Example: with 12 expected, 302 is a near miss and 345
                        // is not.
                        if (!textOfNumber.substring(0,1).equals(textUser.substring(0,1))
                            && !textOfNumber.substring(0,1).equals(textUser.substring(1,2))
                            && !textOfNumber.substring(0,1).equals(textUser.substring(2))
                            && !textOfNumber.substring(1,2).equals(textUser.substring(0,1))
                            && !textOfNumber.substring(1,2).equals(textUser.substring(1,2))
                            && !textOfNumber.substring(1,2).equals(textUser.substring(2))
                            && !textOfNumber.substring(2).equals(textUser.substring(0,1))
                            && !textOfNumber.substring(2).equals(textUser.substring(1,2))
                            && !textOfNumber.substring(2).equals(textUser.substring(2)))
                            resultVerifyOnlyNumber[i] = false;
                        else
                            resultVerifyOnlyNumber[i] = true;
                    }
                }
                // A correct answer is handled by the first branch, so no position is both correct
                // and a near miss.
                resultVerify[i] = false;
            }else{
                // Strict check: a wrong answer gets no near-miss flag.
                resultVerify[i] = false;
                resultVerifyOnlyNumber[i] = false;
            }
        }

        // Two positions. Since a correct position never carries a near-miss flag, the branches
        // come down to: both right; first right, second a near miss (strip); first right only;
        // second right, first a near miss (strip); second right only; none right and no near miss;
        // none right with a near miss (strip). Numbers in messages are shown as size+1-c.
        if (cellDesapear.length == 2){
            if (resultVerify[0] && resultVerify[1] && !resultVerifyOnlyNumber[0] && !resultVerifyOnlyNumber[1]){//todo en orden
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> &#161;Lo hiciste muy bien! </html>");
                numbersPanelHelp.setVisible(false);
            }else if (resultVerify[0] && resultVerifyOnlyNumber[0] || resultVerify[0] && resultVerifyOnlyNumber[1]){ //mal orden primero
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[0])+"</font>. "+
                                 "Necesitas ayuda para escribir el otro n&uacute;mero. Usa la serie n&uacute;merica</html>");
                numbersPanelHelp.setVisible(true);
            }else if (resultVerify[0] && !resultVerifyOnlyNumber[0] || resultVerify[0] && !resultVerifyOnlyNumber[1]){ //primero mal
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[0])
                                                                      +"</font> <br> &#161;Suerte para la pr&oacute;xima!</html>");
                numbersPanelHelp.setVisible(false);
            }else if (resultVerify[1] && resultVerifyOnlyNumber[0] || resultVerify[1] && resultVerifyOnlyNumber[1]){ //mal orden segundo
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[1])+"</font>. "+
                                 "Necesitas ayuda para escribir el otro n&uacute;mero. Usa la serie n&uacute;merica</html>");
                numbersPanelHelp.setVisible(true);
            }else if (resultVerify[1] && !resultVerifyOnlyNumber[0] || resultVerify[1] && !resultVerifyOnlyNumber[1]){ //segundo mal
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[1])+"</font>"+
                                 "<br> &#161;Suerte para la pr&oacute;xima!</html>");
                numbersPanelHelp.setVisible(false);
            }else if (!resultVerifyOnlyNumber[0] && !resultVerifyOnlyNumber[1]){
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> &#161;Suerte para la pr&oacute;xima! </html>");
                numbersPanelHelp.setVisible(false);
            }else{ //todo en desorden
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html>Necesitas ayuda para escribir los n&uacute;meros. Usa la serie n&uacute;merica</html>");
                numbersPanelHelp.setVisible(true);
            }
        }else if (cellDesapear.length == 3){
            // Three positions. Each combination of right answers is tested in turn. Where some are
            // right, the message names those numbers, and the help strip shows if any remaining
            // wrong answer is a near miss.
            if (resultVerify[0] && resultVerify[1] && resultVerify[2]){//todo bien
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> &#161;Lo hiciste muy bien! </html>");
                numbersPanelHelp.setVisible(false);
            }else if (resultVerify[0] && resultVerify[1] && !resultVerify[2]){//2 primeros bien
                verifyNumbers = true;
                resumeGame();
                if (resultVerifyOnlyNumber[2]){
                   messagel.setText("<html> Estuvieron bien el <font size=\"+1\" > "+(lcell.size()+1-cellDesapear[0])+"</font> y el <font size=\"+1\" >"
                        +(lcell.size()+1-cellDesapear[1])+"</font>. "+
                                         "Necesitas ayuda para el otro n&uacute;mero. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }else{
                    messagel.setText("<html> Estuvieron bien el <font size=\"+1\" > "+(lcell.size()+1-cellDesapear[0])+"</font> y el <font size=\"+1\" >"
                                  +(lcell.size()+1-cellDesapear[1])+"</font> <br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }
            }else if (resultVerify[0] && !resultVerify[1] && resultVerify[2]){//primero y tercero bien
                verifyNumbers = true;
                resumeGame();
                if (resultVerifyOnlyNumber[1]){
                    messagel.setText("<html> Estuvieron bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[0])+"</font> y el <font size=\"+1\" >"+
                                    (lcell.size()+1-cellDesapear[2])+"</font>. "+
                                     "Necesitas ayuda para el otro n&uacute;mero. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }else{
                    messagel.setText("<html> Estuvieron bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[0])+"</font> y el <font size=\"+1\" >"+
                                    (lcell.size()+1-cellDesapear[2])+"</font> <br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }
            }else if (!resultVerify[0] && resultVerify[1] && resultVerify[2]){//segundo y tercero bien
                verifyNumbers = true;
                resumeGame();
                if (resultVerifyOnlyNumber[0]){
                    messagel.setText("<html> Estuvieron bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[1])+"</font> y el <font size=\"+1\" >"+
                                    (lcell.size()+1-cellDesapear[2])+"</font>. "+
                                     "Necesitas ayuda para el otro n&uacute;mero. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }else{
                    messagel.setText("<html> Estuvieron bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[1])+"</font> y el <font size=\"+1\" >"+
                                    (lcell.size()+1-cellDesapear[2])+"</font><br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }
            }else if (resultVerify[0] && !resultVerify[1] && !resultVerify[2]){//primer bien
                verifyNumbers = true;
                resumeGame();
                if (!resultVerifyOnlyNumber[1] && !resultVerifyOnlyNumber[2]){
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[0])+"</font> <br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }else{
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[0])
                                   +"</font>. Necesitas ayuda para escribir los otros n&uacute;meros. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }
            }else if (!resultVerify[0] && resultVerify[1] && !resultVerify[2]){//segundo bien
                verifyNumbers = true;
                resumeGame();
                if (!resultVerifyOnlyNumber[0] && !resultVerifyOnlyNumber[2]){
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[1])+"</font><br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }else{
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\" >"+(lcell.size()+1-cellDesapear[1])
                                   +"</font>. Necesitas ayuda para escribir los otros n&uacute;meros. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }
            }else if (!resultVerify[0] && !resultVerify[1] && resultVerify[2]){ //tercero bien
                verifyNumbers = true;
                resumeGame();
                if (!resultVerifyOnlyNumber[0] && !resultVerifyOnlyNumber[1]){
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[2])+"</font><br> &#161;Suerte para la pr&oacute;xima! </html>");
                    numbersPanelHelp.setVisible(false);
                }else{
                    messagel.setText("<html> Estuvo bien el <font size=\"+1\">"+(lcell.size()+1-cellDesapear[2])
                                   +"</font>. Necesitas ayuda para escribir los otros n&uacute;meros. Usa la serie n&uacute;merica</html>");
                    numbersPanelHelp.setVisible(true);
                }
            }else if (!resultVerifyOnlyNumber[0] && !resultVerifyOnlyNumber[1] && !resultVerifyOnlyNumber[2]){//todo mal
                verifyNumbers = true;
                resumeGame();
                messagel.setText("<html> &#161;Suerte para la pr&oacute;xima! </html>");
                numbersPanelHelp.setVisible(false);
            }else{ //todo en desorden
                // No answer right but at least one near miss: the help strip is shown.
                verifyNumbers = true;
                resumeGame();
                if (resultVerifyOnlyNumber[0] && resultVerifyOnlyNumber[1] && resultVerifyOnlyNumber[2] ){
                    messagel.setText("<html>Necesitas ayuda para escribir los n&uacute;meros. Usa la serie n&uacute;merica</html>");
                }else{
                    messagel.setText("<html>Necesitas ayuda para escribir los n&uacute;meros. Usa la serie n&uacute;merica</html>");
                }
                numbersPanelHelp.setVisible(true);
            }
        }
        
        // Every branch above sets a message, and it is made visible here.
        messagel.setVisible(true);


    }

    /**
     * True when value already appears in cellDesapear[0..pos].
     */
    private boolean isSelect(int value,int pos){
        for (int j=0 ; j <= pos; j++)
            if (cellDesapear[j] == value)
                return true;
        return false;
    }

    /**
     * True when value is one above or one below any entry of cellDesapear[0..pos]; this keeps the
     * picked positions apart from each other.
     */
    private boolean isNeigboard(int value,int pos){
        for  (int j=0 ; j <= pos; j++)
            if ((cellDesapear[j]+1 == value) || (cellDesapear[j]-1 == value))
                return true;
        return false;
    }

    /**
     * True when value was hidden in the previous round.
     */
    private boolean isValueBefore(int value){//valuesBefore
        for (int i=0; i < valuesBefore.length; i++)
            if(valuesBefore[i] == value)
                return true;
        return false;
    }

    /**
     * Sorts the three picks and stores them largest first, so their expected numbers come out in
     * ascending order. Example: picks 4, 17 and 12 become 17, 12 and 4, which expect 4, 9 and 17.
     */
    private void orderDestinations(){
        List lm = new ArrayList();
        for (int i = 0; i<3 ;i++){
            lm.add(new Integer(cellDesapear[i]));
        }
        Collections.sort(lm);
        for (int i = 0; i<3; i++)
            cellDesapear[i] = ((Integer)lm.get(2-i)).intValue();
    }

    private void desapearDestinations(){
        Random r = new Random(System.currentTimeMillis());
        // nextInt(2) is 0 or 1, so two or three cells are hidden.
        int sizecellDesapear = r.nextInt(2)+2;
        int j = 0;
        // Keeps the picks of the round that is ending in valuesBefore before the new array
        // replaces them.
        if (cellDesapear != null){
            valuesBefore = new int[cellDesapear.length];
            for (int i = 0; i<valuesBefore.length; i++)
                valuesBefore[i] = cellDesapear[i];
        }
        cellDesapear = new int[sizecellDesapear];
        while (j < sizecellDesapear){
            // Reseeds from the clock on each attempt and draws a position from 1 to 20, retrying
            // until one passes the checks below.
            r.setSeed(System.currentTimeMillis()+r.nextInt(20));
            int value = r.nextInt(20)+1;
            // The first pick only has to differ from the previous round. Later picks must also be
            // new and must not sit next to an earlier pick. Each accepted pick gets its oval
            // enabled and cleared and its cell set to LIGHTING.
            if (j == 0 && !isValueBefore(value)){
                cellDesapear[j] = value;
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).setEnabled(true);
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).changeEnabled();
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).setText("");
                ((Cell)lcell.get(cellDesapear[j]-1)).changeState(Cell.LIGHTING);
                j++;
            }else if (!isSelect(value,j) && !isNeigboard(value,j) && j!=0 &&  !isValueBefore(value)){
                cellDesapear[j] = value;
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).setEnabled(true);
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).changeEnabled();
                ((OvalJTextField)lnumbersOval.get(cellDesapear[j]-1)).setText("");
                ((Cell)lcell.get(cellDesapear[j]-1)).changeState(Cell.LIGHTING);
                j++;
            }
        }
        // Only three picks are sorted; two picks keep the order in which they were drawn.
        if (sizecellDesapear == 3)
            orderDestinations();
        // Makes run() blink the picked cells until a grading is requested.
        initParpadeo = true;
        resumeGame();
    }

    public JPanel getHelpPanel(){
        return numbersPanelHelp;
    }
    //HILO
    public void addNotify(){
        super.addNotify();
        startGame();
    }
    /**
     * Creates and starts a thread on this Runnable unless one exists and is running.
     */
    private void startGame(){
        if ((animation == null) || (!running)){
            animation = new Thread(this);
            //iniciar
            animation.start();
            //hilo iniciado
        }
    }
    /**
     * Only sets the flag. run() sees it at the top of its loop or inside its inner loops, so the
     * current step may finish first.
     */
    public synchronized void pauseGame(){
        //detener el hilo
        isPaused = true;
    }
    /**
     * Clears the flag and wakes the thread if it is waiting in run(). Both methods are
     * synchronized on this, the monitor that run() waits on.
     */
    public synchronized void resumeGame(){
        isPaused = false;
        notify(); //No hay que olvidar
    }
    //CORRER
    public void run(){
        running = true;
        // The thread waits until the first event calls resumeGame.
        pauseGame();
        //metodo de la interfaz Runnable.
        while(running){
            if(isPaused){
                //wait
                try{
                    synchronized( this ) {
                        // Rechecks the flag after every wake-up, so the thread continues only once
                        // isPaused is false or running has ended.
                        while( isPaused  &&  running  ) {
                            wait(); //Detiene la ejecucion
                        }
                    }
                }//try
                catch(InterruptedException ie)  {
                    System.out.println("no se pudo detener el thread");
                }//catch

            }//if
            try{
                animation.sleep(100);
            }catch(InterruptedException e){}
            //INICIA PARTIDA 
            if (counting){
                //LLEVA LOS NUMEROS Y ELIPSES ACORDE
                //remover listener ratos
                if (hasListener){
                    // Clicks are ignored while the count runs. The listener is added again below
                    // when the round ends with a hit or a second miss.
                    removeMouseListener(this);
                    hasListener = false;
                }
                try{
                    animation.sleep(100);
                }catch(InterruptedException e){}
                
                if(numSelected != -1){
                    // Reveals ovals 1 to numSelected from the end of the path, one every 500 ms,
                    // and stops early if the thread is paused. Example: numSelected 3 writes 1, 2
                    // and 3 into the last three ovals.
                    for (int i=0; i<numSelected && !isPaused; i++){
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setEnabled(false);
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).changeEnabled();
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setText((i+1)+"");
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setVisible(true);
                        try{
                            animation.sleep(500);
                        }catch(InterruptedException e){}
                    }
                    //compara
                    if(numSelected ==  numDestination ){//acerto
                        // Hit. The target cell becomes ANIMATE, so paintComponent skips it, and
                        // the animation panel gets that cell and its oval and plays them on layer
                        // 5. restore makes the next card click reset the round. Level 2 also
                        // remembers the shown card and moves to the next one.
                        againl.setText("<html> <center> \"Da clic en otra carta para jugar\"</center></html>");
                        againl.setVisible(true);
                        ((Cell)lcell.get(lcell.size()-numDestination)).changeState(Cell.ANIMATE);
                        card.clearCells();
                        card.clearOvals();
                        card.setTextLabel("");
                        //trabaja oval
                        card.addOvalPanel(((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-numDestination)).getBounds(),
                                          ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-numDestination)).getText());
                        card.addCell(((Cell)lcell.get(lcell.size()-numDestination)));
                        card.resumeAnimation();
                        parent.setLayer(card, 5);
                        restore = true;
                        if (!hasListener){
                            addMouseListener(this);
                            hasListener = true;
                        }
                        if (levelGame == 2 ){
                            antNumCardDisplay = numCardDisplay;
                            nextCard();
                        }
                    }else{//fallo
                        // First miss. The chosen cell shows STATIC for 500 ms, then ANIMATE_ERROR
                        // on the animation panel with the retry message. The listener stays
                        // removed and restore stays unset, so the next call to activeNumGame takes
                        // its retry path.
                        if(againPartida){
                            againl.setText("<html> \"Te equivocaste, int&eacute;ntalo otra vez\"</html>");
                            againl.setVisible(true);
                            againPartida = false;
                            ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.STATIC);
                            repaint();
                            try{
                                animation.sleep(500);
                            }catch(InterruptedException e){}
                            ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.ANIMATE_ERROR);
                            card.clearCells();
                            card.clearOvals();
                            card.setVisibleOvals(false);
                            card.addCell(((Cell)lcell.get(lcell.size()-numSelected)));
                            card.setTextLabel(againl.getText());
                            card.resumeAnimation();
                            parent.setLayer(card, 5);
                            if (levelGame == 1)
                                enableButtons = true;
                            else if (levelGame == 2){
                                enableButtons = true;
                            }
                        }else{
                            // Second miss. The round ends: ANIMATE_ERROR on the chosen cell,
                            // restore set, the listener added again and, in level 2, the deck
                            // advanced just as after a hit.
                            againl.setText("<html> <center> &#161;Suerte para la pr&oacute;xima! <br> \"Da clic en otra carta para jugar\"</center></html>");
                            againl.setVisible(true);
                            enableButtons = false;
                            ((Cell)lcell.get(lcell.size()-numSelected)).changeState(Cell.ANIMATE_ERROR);
                            card.clearCells();
                            card.clearOvals();
                            card.addCell(((Cell)lcell.get(lcell.size()-numSelected)));
                            card.setTextLabel(againl.getText());
                            card.resumeAnimation();
                            parent.setLayer(card, 5);
                            restore = true;
                            if (!hasListener){
                                addMouseListener(this);
                                hasListener = true;
                            }
                            if (levelGame == 2){
                                antNumCardDisplay = numCardDisplay;
                                nextCard();
                            }
                        }
                    }//termina else
                }//end if
                // Whatever the outcome, the count request is consumed and the thread pauses until
                // the next event.
                counting = false;
                pauseGame();
            }//termina counting
            
            // Level 3 numbering. It writes 1 to 20 into the ovals from the end of the path, one
            // every 500 ms, skipping the writes while paused. It then hides two or three cells,
            // swaps play for check and shows the prompt.
            if (countingOval){//nivel 3
                for (int i=0; i<lnumbersOval.size() ; i++){
                    if (!isPaused){
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setEnabled(false);
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).changeEnabled();
                        ((OvalJTextField)lnumbersOval.get(lnumbersOval.size()-(i+1))).setText((i+1)+"");
                        try{
                            animation.sleep(500);
                         }catch(InterruptedException e){}
                    }
                }
                countingOval = false;
                try{
                    animation.sleep(400);
                }catch(InterruptedException e){}
                // desapearDestinations sets initParpadeo and resumes, so the blinking block below
                // starts on this same pass.
                desapearDestinations();
                playButton.setVisible(false);
                playButton.setEnabled(false);
                messagel.setText("<html>Escribe los n&uacute;meros que faltan</html>");
                messagel.setVisible(true);
                checkButton.setVisible(true);
                checkButton.setEnabled(true);
            }
            //verdaderos o falsos
            if (verifyNumbers){
                // Shows the grading: every correct position becomes ANIMATE and is passed, with
                // its oval's bounds and text, to the animation panel.
                card.clearCells();
                card.clearOvals();
                card.setTextLabel("");
                for (int i = 0; i < cellDesapear.length; i++){
                    if (resultVerify[i]){//casilla correcta
                        ((Cell)lcell.get(cellDesapear[i]-1)).changeState(Cell.ANIMATE);
                        card.addCell(((Cell)lcell.get(cellDesapear[i]-1)));
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).setEnabled(false);
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).changeEnabled();
                        //trabaja oval
                        card.addOvalPanel(((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).getBounds(),
                                          ((OvalJTextField)lnumbersOval.get(cellDesapear[i]-1)).getText());
                    }}
                // If some wrong answer is a near miss, only the wrong fields are cleared, and
                // check returns for another try with count hidden. Otherwise the hidden fields are
                // disabled and the count button, shown by the check action, starts the next round.
                if (cellDesapear.length == 2){
                    if (resultVerifyOnlyNumber[0] || resultVerifyOnlyNumber[1]){
                        if (!resultVerify[0])
                            ((OvalJTextField)lnumbersOval.get(cellDesapear[0]-1)).setText("");
                        if (!resultVerify[1])
                            ((OvalJTextField)lnumbersOval.get(cellDesapear[1]-1)).setText("");
                        checkButton.setVisible(true);
                        checkButton.setEnabled(true);
                        countButton.setVisible(false);
                        countButton.setEnabled(false);
                    }else {
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[0]-1)).setEnabled(false);
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[1]-1)).setEnabled(false);
                    }
                }else if (resultVerifyOnlyNumber[0] || resultVerifyOnlyNumber[1] || resultVerifyOnlyNumber[2]){
                    if (!resultVerify[0])
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[0]-1)).setText("");
                    if (!resultVerify[1])
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[1]-1)).setText("");
                    if (!resultVerify[2])
                        ((OvalJTextField)lnumbersOval.get(cellDesapear[2]-1)).setText("");
                    checkButton.setVisible(true);
                    checkButton.setEnabled(true);
                    countButton.setVisible(false);
                    countButton.setEnabled(false);
                }else{
                    ((OvalJTextField)lnumbersOval.get(cellDesapear[0]-1)).setEnabled(false);
                    ((OvalJTextField)lnumbersOval.get(cellDesapear[1]-1)).setEnabled(false);
                    ((OvalJTextField)lnumbersOval.get(cellDesapear[2]-1)).setEnabled(false);
                }
                // Plays the animation panel on layer 5, consumes the request and pauses.
                card.resumeAnimation();
                parent.setLayer(card, 5);
                verifyNumbers = false;
                pauseGame();
            }
            
            // Alternates the hidden cells between STATIC_ANIMAL and LIGHTING every 500 ms,
            // repainting each time. It stops once the thread is paused or a grading is requested;
            // the check action pauses first.
            if (initParpadeo){//nivel 3
                while (!isPaused && !verifyNumbers){
                    for (int i = 0; i < cellDesapear.length ; i++)
                        ((Cell)lcell.get(cellDesapear[i]-1)).changeState(Cell.STATIC_ANIMAL);
                    try{
                        animation.sleep(500);
                    }catch(InterruptedException e){}
                    repaint();
                    for (int i = 0; i < cellDesapear.length ; i++)
                        ((Cell)lcell.get(cellDesapear[i]-1)).changeState(Cell.LIGHTING);
                    try{
                        animation.sleep(500);
                    }catch(InterruptedException e){}
                    repaint();
                }
                initParpadeo = false;
            }
            //CLIK EN UNA CARTA
            if (clickCard){
                //UNA PARTIDA POR CLICK
                againPartida = true;
                //ANIMACION CARTA
                for (int i = 0; i < 20; i++){
                    // Flip animation: twenty frames 50 ms apart, about one second, stepping Card's
                    // static iteration counter.
                    Card.setIteration(i);
                    repaint();
                    try{
                        animation.sleep(50);
                    }catch(InterruptedException e){}
                }
                
                // Level 1 lights the cell holding the card's animal and enables the number
                // buttons. Level 2 has no lit target: card id k means cell number k+1, so id 10
                // expects 11.
                if (levelGame == 1){
                    //INCIAR VALORES
                    getCellDestination(((Card)cards.get(cards.size()-numCardDisplay)).getId());
                    //HABILITAR BOTONES
                    enabledNumbers(true);
                }else if (levelGame == 2){
                    /*INICIAR VALORES
                     * No hay destino
                     * Las cartas van ordenadas
                     * 0 CELDA 1
                     * 1 CELDA 2
                     * 2 CELDA 3
                     * ....
                     * id es == 10 entonces numDestination es 11 CELDA 11
                     */
                     numDestination = ((Card)cards.get(cards.size()-numCardDisplay)).getId()+1;
                }
                //TRANSPARENTA LA ULTIMA CARTA
                ((Card)cards.get(cards.size()-numCardDisplay)).changeState(Card.STATIC_UP);
                // The current card becomes STATIC_UP. In level 2 this is the state in which
                // mouseClicked accepts a cell click.
                repaint();
                //PARPADEA LA CELDA
                while(true){
                        // Level 1 blinks the target cell every 500 ms until a number is chosen
                        // (counting), the thread is paused or the level changes. Every other level
                        // leaves this loop at once.
                        if ( isPaused ) break;
                        if ( counting ) break;//estan haciendo click sobre las casillas
                        if ( levelGame != 1) break; //si no es nivel 1 o ya acabo el juego
                        //NORMAL
                        ((Cell)lcell.get(lcell.size()-numDestination)).changeState(Cell.STATIC_ANIMAL);
                        try{
                            animation.sleep(500);
                        }catch(InterruptedException e){}
                        repaint();
                        if ( levelGame != 1) break; //si no es nivel 1 o ya acabo el juego
                        //TRANSPARENTE
                        ((Cell)lcell.get(lcell.size()-numDestination)).changeState(Cell.LIGHTING);
                        try{
                             animation.sleep(500);
                        }catch(InterruptedException e){}
                        repaint();
                }
                // The request is consumed, and the loop carries on to its next pass.
                clickCard = false;
            }
        }
        //ESPERA Y SE CIERRA LA APLICACION ( ZOOGAME)
        try{
            // Reached only once running is false. After a short sleep, System.exit ends the whole
            // application.
            animation.sleep(20);
        }catch(InterruptedException e){}
        System.exit(0);
    }
    //METODOS
    //ACCIONES
    public void actionPerformed(ActionEvent event){
        //SELECCIONA NIVELES
        if (event.getActionCommand().equals("level0")){//1,0
            ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambiar limites ovals
            // Level 0: stops the animation panel and moves it to layer 1, pauses this thread if it
            // runs, and resets the parent's other panel. That panel then gets layer 4 and this one
            // layer 3.
            card.pauseAnimation();
            parent.setLayer(card, 1);//libera el hilo de la targeta
            levelGame = 0;
            //Si esta count el hilo se detiene
            if (!isPaused){
                 pauseGame();
                 card.pauseAnimation();
                 parent.setLayer(card, 1);//libera el hilo de la targeta
            }
            //RESTAURA LOS VALORES DE LA 1ERA PANTALLA
            parent.getGame1Panel().restoreGame();
            parent.setLayer(this,3);
            parent.setLayer(parent.getGame1Panel(), 4);
            repaint();
        }else if (event.getActionCommand().equals("level1")){//1,1
               ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambiar
               // Level 1 also loops until the animation panel reports paused before resetting.
               // restoreGame then rebuilds the board, and prepareLevel sets the widgets.
               card.pauseAnimation();
               parent.setLayer(card, 1);//libera el hilo de la targeta
               levelGame = 1;
               //espera a que se detenga la animacion de la tarjeta
               while (true)
                  if (card.getPaused())
                     break;
               //Si esta count el hilo se detiene
               if (!isPaused)
                    pauseGame();
               restoreGame();
               repaint();
        }else if (event.getActionCommand().equals("level2")){//1,2
                ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambiar
                // Levels 2 and 3 pause the thread and the animation panel as level 0 does, then
                // let restoreGame reset the board for the new level.
                card.pauseAnimation();
                parent.setLayer(card, 1);//libera el hilo de la targeta
                levelGame = 2;
                //Si esta count el hilo se detiene
                if (!isPaused){
                    pauseGame();
                    card.pauseAnimation();
                    parent.setLayer(card, 1);//libera el hilo de la targeta
                }
                restoreGame();
                repaint();
        }else if (event.getActionCommand().equals("level3")){//1,3
                ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambiar
                card.pauseAnimation();
                parent.setLayer(card, 1);//libera el hilo de la targeta
                levelGame = 3;
                //Si esta count el hilo se detiene
                if (!isPaused){
                    pauseGame();
                    card.pauseAnimation();
                    parent.setLayer(card, 1);//libera el hilo de la targeta
                }
                restoreGame();
                repaint();
        }else if(event.getActionCommand().equals("instructions")){
               // The dialog is shown later on the event thread through invokeLater; any exception
               // from scheduling is ignored.
               try{
                   SwingUtilities.invokeLater( new Runnable(){
                       public void run(){
                           instructionswindow.show();
                       }//run
                   });//invokeLater
               }//try
               catch(Exception e){
               }
        }
        else if(event.getActionCommand().equals("play")){        
          //HACE DESAPARECER LA CELDAS SELECCIONADAS
          desapearDestinations();
          // Play starts a level-3 round straight away, without the numbering step that count runs.
          playButton.setVisible(false);
          playButton.setEnabled(false);
          messagel.setText("<html>Escribe los n&uacute;meros que faltan</html>");
          messagel.setVisible(true);
          checkButton.setVisible(true);
          checkButton.setEnabled(true);
          repaint();
      }else if(event.getActionCommand().equals("check")){//check
          ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambia limites ovals
          // Check pauses the blinking and flips chance, so a first check is lenient and the retry
          // after a near miss is strict. It then swaps check for count and grades the answers.
          if (!isPaused)
               pauseGame();
          if (!chance){
             //VERIFICA POR DEFECTO
             chance = true;
          }else{
              //NO VERIFICA POR DEFECTO
              chance = false;
          }
          checkButton.setVisible(false);
          checkButton.setEnabled(false);
          countButton.setVisible(true);
          countButton.setEnabled(true);
          verifyNumbers();
          repaint();
      }else if(event.getActionCommand().equals("count")){
          ((OvalJTextField)lnumbersOval.get(0)).resetLimit();//cambiar
          // Count: if the thread is running, it is paused and the animation panel stopped before
          // the board is reset. Either way countingOval is set and the thread resumed to number
          // the ovals.
          if (!isPaused){
              pauseGame();
              card.pauseAnimation();
              parent.setLayer(card, 1);//libera el hilo de la targeta
              //restaura todos los valores
              restorePartidaLevel3();
              countingOval = true;//numero entre vasos y elipses
              //libera el hilo
              resumeGame();
          }else{
              restorePartidaLevel3();
              chance = false;
              countingOval = true;//numero entre vasos y elipses
              //libera el hilo
              resumeGame();
          }
          countButton.setVisible(false);
          countButton.setEnabled(false);
          repaint();
          // Cleared last, so that every later count reshuffles the animals.
          initLevel3 = false;
      }//NUMEROS GRUPO
      else if(event.getActionCommand().equals("1")){
          // Buttons "1" to "20" pause the thread, which ends the level-1 blinking, and pass their
          // 0-based index to activeNumGame.
          if (!isPaused)
              pauseGame();
          activeNumGame(0);
      }else if(event.getActionCommand().equals("2")){
          if (!isPaused)
              pauseGame();
          activeNumGame(1);
      }else if(event.getActionCommand().equals("3")){
          if (!isPaused)
              pauseGame();
          activeNumGame(2);
      }else if(event.getActionCommand().equals("4")){
          if (!isPaused)
              pauseGame();
          activeNumGame(3);
      }else if(event.getActionCommand().equals("5")){
          if (!isPaused)
              pauseGame();
          activeNumGame(4);
      }else if(event.getActionCommand().equals("6")){
          if (!isPaused)
              pauseGame();
          activeNumGame(5);
      }else if(event.getActionCommand().equals("7")){
          if (!isPaused)
              pauseGame();
          activeNumGame(6);
      }else if(event.getActionCommand().equals("8")){
          if (!isPaused)
              pauseGame();
          activeNumGame(7);
      }else if(event.getActionCommand().equals("9")){
          if (!isPaused)
              pauseGame();
          activeNumGame(8);
      }else if(event.getActionCommand().equals("10")){
          if (!isPaused)
              pauseGame();
          activeNumGame(9);
      }else if(event.getActionCommand().equals("11")){
          if (!isPaused)
              pauseGame();
          activeNumGame(10);
      }else if(event.getActionCommand().equals("12")){
          if (!isPaused)
              pauseGame();
          activeNumGame(11);
      }else if(event.getActionCommand().equals("13")){
          if (!isPaused)
              pauseGame();
          activeNumGame(12);
      }else if(event.getActionCommand().equals("14")){
          if (!isPaused)
              pauseGame();
          activeNumGame(13);
      }else if(event.getActionCommand().equals("15")){
          if (!isPaused)
              pauseGame();
          activeNumGame(14);
      }else if(event.getActionCommand().equals("16")){
          if (!isPaused)
              pauseGame();
          activeNumGame(15);
      }else if(event.getActionCommand().equals("17")){
          if (!isPaused)
              pauseGame();
          activeNumGame(16);
      }else if(event.getActionCommand().equals("18")){
          if (!isPaused)
              pauseGame();
          activeNumGame(17);
      }else if(event.getActionCommand().equals("19")){
          if (!isPaused)
              pauseGame();
          activeNumGame(18);
      }else if(event.getActionCommand().equals("20")){
          if (!isPaused)
              pauseGame();
          activeNumGame(19);
      }
    }//EVENTOS MOUSE
    
    /**
     * Synchronized on the same monitor as pauseGame and resumeGame. In level 1, a click on the
     * current card starts a round. In level 2, a click on a STATIC card starts a round, and once
     * that card is STATIC_UP a click on a cell submits that cell's number.
     */
    public synchronized void mouseClicked(MouseEvent event){
        int x = event.getX() , y = event.getY();
        if(levelGame == 1){
           // The listener is removed until run() ends the round, so further clicks are ignored
           // meanwhile.
           if(((Card)cards.get(cards.size()-numCardDisplay)).have(x,y)){
              //quitar listener
              if (hasListener){
                  removeMouseListener(this);
                  hasListener = false;
              }
              // If the previous round has ended, it is reset first: the thread and animation panel
              // are paused, then restorePartida runs. In level 1 that also moves to the next card,
              // and it is that card that becomes ANIMATE below.
              if (restore){//restaurar para la siguiente partida
                  if (!isPaused)
                    pauseGame();
                  if (!card.getPaused()){
                    card.pauseAnimation();
                    parent.setLayer(card, 1);//libera el hilo de la targeta
                  }
                  restorePartida();
                  restore = false; 
              }
              // Sets the request and wakes run() to play the flip.
              clickCard = true;//inicia partida
              //TRANSPARENA LA CARTA
              ((Card)cards.get(cards.size()-numCardDisplay)).changeState(Card.ANIMATE);
              resumeGame();
           }
        }else if(levelGame == 2){
           // A card click counts only while the current card is STATIC, which keeps a flipped card
           // from restarting the round.
           if(((Card)cards.get(cards.size()-numCardDisplay)).have(x,y) &&  ((Card)cards.get(cards.size()-numCardDisplay)).getState() == Card.STATIC ){
              if (restore){//restaurar para la siguiente partida
                  if (!isPaused)
                    pauseGame();
                  if (!card.getPaused()){
                    card.pauseAnimation();
                    parent.setLayer(card, 1);//libera el hilo de la targeta
                  }
                  // Catches the drawn card offset up with the one advanced in run(), then resets
                  // the round.
                  antNumCardDisplay++;
                  restorePartida();
                  restore = false;
              }
              clickCard = true;//inicia partida
              //TRANSPARENA LA CARTA
              ((Card)cards.get(cards.size()-numCardDisplay)).changeState(Card.ANIMATE);
              resumeGame();
           }//si el una carta boca arriba //estado
           else if(((Card)cards.get(cards.size()-numCardDisplay)).getState() == Card.STATIC_UP){//esta flash la celda
                // Cell i has number size-i and is passed as index size-(i+1). Example: clicking
                // list index 4 selects button "16", so numSelected is 16.
                for (int i=0; i< lcell.size(); i++)
                    if(((Cell)lcell.get(i)).have(x,y)){
                        ((Cell)lcell.get(i)).changeState(Cell.LIGHTING);
                        // The listener is removed here rather than on the card click, so that
                        // level 2 can still receive this cell click.
                        removeMouseListener(this);
                        hasListener = false;
                        activeNumGame(lcell.size()-(i+1));//ACTIVA EL NUMERO
                        return;
                    }
                }
        }
    }
    
    /**
     * The remaining mouse events are not handled.
     */
    public void mouseEntered(MouseEvent event){
        
    }
    
    public void mouseExited(MouseEvent event){
        
    }
    
    public void mousePressed(MouseEvent event){
        
    }
    
    public void mouseReleased(MouseEvent event){
        
    }
    
}
