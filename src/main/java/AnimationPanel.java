import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Esta clase hereda de JPanel y implementa Runnable, se encarga de mostrar los efectos de aparición y desaparición
 * de los problemas y de la animación final.
 */
public class AnimationPanel extends JPanel implements Runnable
{
    /**
     * Used to re-enable the level's controls and to change this panel's layer after a
     * transformation.
     */
    private SuperGamePanel parent;
    //lista de celdas, para poder verificar entre todas, su ubicación, modificación de estado, así como también la emisión de la imagen correspondiente
    private List lcell;
    //lista de óvalos del problema
    private List lovals;
    //etiqueta con el texto de la animación
    private JLabel againAnim;
    //Thread del efecto de animación
    Thread animation;
    //indica si el Thread de animación está corriendo
    boolean running = false;
    //indica si la animación está en pausa
    volatile boolean isPaused = false;
    //visibilidad de los óvalos del problema
    static boolean isVisibleOvals = false;

    /** Constructor que se encarga de recibir una referencia SuperGamePanel parent, para poder acceder a distintos elementos del padre que se deben modificar
     *
     */
    public AnimationPanel(SuperGamePanel parent)
    {
        this.parent = parent;
        setOpaque(false);
        setLayout(null);
        // Synchronized because the animation thread clears this list while paintComponent iterates
        // it, holding the list's own lock.
        lcell = Collections.synchronizedList(new ArrayList());
        lovals = new ArrayList();
        againAnim = new JLabel("");
        // Placed by absolute bounds, because the null layout does no positioning.
        againAnim.setBounds(180,265,290,35);
        againAnim.setFont(new Font("Arial", Font.BOLD, 15));
        againAnim.setForeground(new Color(40,40,131));
        againAnim.setBorder(new EmptyBorder(1,1,1,1));
        againAnim.setHorizontalAlignment(JLabel.CENTER);
        againAnim.setVerticalAlignment(JLabel.CENTER);
        add(againAnim);
    }

    /** Este método agrega una celda
     * @param C celda a ser agregada
     */
    public void addCell(Cell C)
    { lcell.add(C); }

    /** Este método limpia la lista de cells
     */
    public void clearCells()
    { lcell.clear(); }

    /** Este método agrega un óvalo
     * @param F OvalJTextField
     */
    public void addOval(OvalJTextField F)
    {
        lovals.add(F);
    }

    /** Este método limpia la lista de óvalos
     */
    public void clearOvals()
    {
        // Each oval is detached from the panel before the list is emptied. Clearing the list alone
        // would leave them on screen.
        for (int i = 0; i < lovals.size(); i++) {
            remove((OvalJTextField) lovals.get(i));
        }
        lovals.clear();
    }


    /** Este método es para agregar los óvalos del problema
     * @param rect ubicación del óvalo en el panel
     * @param s texto del óvalo
     */
    public void addOvalPanel(Rectangle rect, String s)
    {
        OvalJTextField A = new OvalJTextField();
        A.setBounds(rect.x,rect.y,rect.width,rect.height);
        A.setText(s);
        A.setEnabled(false);
        A.setBackground(new Color(110,110,237));
        A.setDisabledTextColor(Color.white);
        // Unlike addOval, this both records the oval and shows it at once.
        lovals.add(A);
        add(A);
    }

    /** Este método es para agregar los óvalos del problema*/
    public void addOvalsPanel()
    {
        for (int i = 0; i < lovals.size(); i++) {
            add((OvalJTextField) lovals.get(i));
        }
    }

    /** Este método es para setear el texto de la animación
     * @param text texto a ser seteado
     */
    public void setTextLabel(String text)
    { againAnim.setText(text); }

    /** Este método es para setear la visisibilidad de los óvalos del problema
     * @param visible true si los óvalos deben quedar visibles
     */
    public void setVisibleOvals(boolean visible)
    { isVisibleOvals = visible; }

    /** Este método inicia la animación al agregarse el panel
     */
    public void addNotify()
    {
        // Starts the thread each time the panel joins a displayable hierarchy. startAnimation
        // skips this while a thread is still running.
        super.addNotify ();
        startAnimation();
    }

    /** Este método prepara a Thread, el cual corre el programa en el método run()
     */
    private void startAnimation()
    {
        if (animation == null || !running) {
            animation = new Thread(this);
            animation.start();
        }
    }

    /**
     * These share the monitor that run waits on, so notify in resumeAnimation is called while
     * holding that lock.
     */
    public synchronized boolean getPaused()
    { return isPaused; }

    public synchronized void pauseAnimation()
    { isPaused = true;
    }

    public synchronized void resumeAnimation()
    {
        isPaused = false;
        notify();
    }

    /** Este método es el Thread que se corre automáticamente cuando se crea este JPanel para determinar qué efecto tendrá.
     *
     */
    public void run()
    {
        // The thread starts paused, so nothing animates until resumeAnimation is called.
        running = true;
        pauseAnimation();
        while(running)
        {
            //revisar si está pausado para frenar el Thread
            if(isPaused) {
                try{
                    synchronized (this){
                        // Rechecks the flags after every wakeup, so a spurious wakeup cannot
                        // resume the loop.
                        while(isPaused && running){
                            wait();
                        }
                    }
                }catch(InterruptedException exception) {
                     System.out.println("no se pudo detener el thread");
                }
            }

            //si se está jugando en el nivel cero, uno o dos, entonces, es animación de celdas
            if(GamePanel.getLevelGame() == 1 || GamePanel.getLevelGame() == 2 || GamePanel.getLevelGame() == 0) {
                //si la celda no está en estado 4, animar sus imágenes
                if (!(((Cell) lcell.get(0)).getState() == Cell.ANIMATE_ERROR)) {
                    //Calcula cuantas imágenes tiene la animación, pues depende de ello, el tiempo para la transición de cada de una
                    int num_animations = ((Cell) lcell.get(0)).getAnimal().getNumberOfImages();
                    // Runs until another thread calls pauseAnimation. isPaused is volatile so the
                    // change is seen here. At levels 0 to 2 only the first cell is used, so lcell
                    // must not be empty when resumed.
                    while (!isPaused) {
                        //Para poblar el panel con las imágenes de animación
                        repaint();
                        //El sleep se calcula con una división entera
                        try {
                            // Two frames sleep 500 ms and four frames sleep 250 ms, so a full
                            // cycle takes about one second either way.
                            Thread.sleep(1000 / num_animations);
                        } catch (InterruptedException E) {
                        }
                        //Siguiente animación
                        ((Cell) lcell.get(0)).nextImage();
                    }
                } else //si la celda está en estado 4, mostrar las transformaciones
                {
                    // RECTA and ARCOARRIBA cells take 6 steps and the rest take 4, at 200 ms each
                    // (1200 ms or 800 ms). setTransformation is a static call on Cell, not on this
                    // cell.
                    int i = 0;
                    //la cantidad de transformaciones depende del tipo de celda
                    if(!(((Cell)lcell.get(0)).getType()==Cell.RECTA || ((Cell)lcell.get(0)).getType()==Cell.ARCOARRIBA))
                        while (!isPaused && i < 4) {
                            Cell.setTransformation(i);
                            repaint();
                            //Tiempo en el que muestra por cada transformación
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException E) {
                            }
                            i++;
                        }
                    else
                        while (!isPaused && i < 6) {
                            Cell.setTransformation(i);
                            repaint();
                            //Tiempo en el que muestra por cada transformación
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException E) {
                            }
                            i++;
                        }
                    //cambiar el estado de la celda a 5 y luego a 1
                    if (!isPaused) {
                        ((Cell) lcell.get(0)).changeState(Cell.STATIC_WHITE);
                        // STATIC_WHITE stays on screen for 300 ms before STATIC_ANIMAL replaces
                        // it.
                        repaint();
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }
                        ((Cell) lcell.get(0)).changeState(Cell.STATIC_ANIMAL);
                        repaint();
                    }
                    if (!isPaused) {
                        try {
                            // Holds the final image for 500 ms before input is re-enabled.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                    }
                    // Returns input to the current level. Level 2 gets a mouse listener instead of
                    // number buttons, and hasListener records that it was added.
                    if(GamePanel.getLevelGame()==0&&Game1Panel.enableButtons)parent.getGame1Panel().enabledNumbers(true);
                    else if(GamePanel.getLevelGame()==1&&GamePanel.enableButtons)parent.getGamePanel().enabledNumbers(true);
                    else if(GamePanel.getLevelGame()==2&&GamePanel.enableButtons){parent.getGamePanel().addMouseListener(parent.getGamePanel());
                    GamePanel.hasListener=true;}
                    if(!isPaused&&!isVisibleOvals)
                        if(GamePanel.getLevelGame()==0)parent.getGame1Panel().visibleOvalText(false); else parent.getGamePanel().visibleOvalText(false);
                    // Pausing here makes the next loop pass wait for the next resumeAnimation. The
                    // cells are then cleared and the panel moved to layer 1.
                    pauseAnimation();
                    //limpiar listado, para poner el nuevo panel
                    lcell.clear();
                    parent.setLayer(this,1);
                }
            }
            //animación de los demás niveles
            else{
                // Other levels step every cell together every 500 ms.
                while(!isPaused){
                    //Para poblar el panel con las imágenes de animación
                    repaint();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException E) {
                    }
                    //Siguiente animación
                    for (int i = 0; i < lcell.size(); i++) {
                        ((Cell) lcell.get(i)).nextImage();
                    }
                }
            }
        }
        // Leaving the loop ends the whole application through System.exit, not just this thread.
        try {
            Thread.sleep(20);
        } catch (InterruptedException E) {
        }
        System.exit(0);
    }

    /** Este es un metodo encargado de pintar las celdas en el panel.
     *  @param g objeto manejado para pintar los graficos.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Draws every cell 67 pixels higher than its stored coordinates.
        g.translate(0,-67);
        // Holding the list's lock keeps the animation thread from clearing it mid-paint.
        synchronized (lcell) {
            for (int i=0;i<lcell.size();i++)
                ((Cell)lcell.get(i)).paint(g);
        }
    }
}
