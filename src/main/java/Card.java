import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

public class Card{
    
    /**Atributos de la clase Card*/
    private Image image_up;             //imagen superior que muestra un animal
    private Image image_down;           //imagen inferior que muestra un dibujo
    private int id;                     //id de la imagen up
    /**
     * Stays 0 until changeImageUp is called; id keeps the constructor value, so getId and
     * getChangeId can differ after a change.
     */
    private int changeid; 
    private byte state;                 //identificacion de estados
    /**estados*/
    public static final byte STATIC = 0;           //estado estatico
    public static final byte ANIMATE = 1;           //estado animar la carta.
    public static final byte STATIC_UP = 2;           //estado estatico.
    
    boolean turn = true;
    
    AffineTransform xform = new AffineTransform();
    /**
     * Static, so one offset is shared by every card; setIteration moves all animating cards
     * together.
     */
    static int iterationOffset=0;
    
    /**
     * Holds exactly 20 card faces, indexed by id, so the constructor and changeImageUp accept only
     * ids 0 to 19; any other value throws ArrayIndexOutOfBoundsException.
     */
    static ImageIcon cardsIcon[] = new ImageIcon[20];
    static ImageIcon cardsIconDown;
    static{
    cardsIcon[0] = new ImageIcon(GamePanel.class.getResource("images/cards/buho.gif"));
    cardsIcon[1] = new ImageIcon(GamePanel.class.getResource("images/cards/camello.gif"));
    cardsIcon[2] = new ImageIcon(GamePanel.class.getResource("images/cards/cebra.gif"));
    cardsIcon[3] = new ImageIcon(GamePanel.class.getResource("images/cards/chango.gif"));
    cardsIcon[4] = new ImageIcon(GamePanel.class.getResource("images/cards/cocodrilo.gif"));
    cardsIcon[5] = new ImageIcon(GamePanel.class.getResource("images/cards/hipopotamo.gif"));
    cardsIcon[6] = new ImageIcon(GamePanel.class.getResource("images/cards/jirafa.gif"));
    cardsIcon[7] = new ImageIcon(GamePanel.class.getResource("images/cards/leon.gif"));
    cardsIcon[8] = new ImageIcon(GamePanel.class.getResource("images/cards/loro.gif"));
    cardsIcon[9] = new ImageIcon(GamePanel.class.getResource("images/cards/oso.gif"));
    cardsIcon[10] = new ImageIcon(GamePanel.class.getResource("images/cards/panda.gif"));
    cardsIcon[11] = new ImageIcon(GamePanel.class.getResource("images/cards/pinguino.gif"));
    cardsIcon[12] = new ImageIcon(GamePanel.class.getResource("images/cards/pulpo.gif"));
    cardsIcon[13] = new ImageIcon(GamePanel.class.getResource("images/cards/serpiente.gif"));
    cardsIcon[14] = new ImageIcon(GamePanel.class.getResource("images/cards/tiburon.gif"));
    cardsIcon[15] = new ImageIcon(GamePanel.class.getResource("images/cards/tigre.gif"));
    cardsIcon[16] = new ImageIcon(GamePanel.class.getResource("images/cards/tortuga.gif"));
    cardsIcon[17] = new ImageIcon(GamePanel.class.getResource("images/cards/tucan.gif"));    
    cardsIcon[18] = new ImageIcon(GamePanel.class.getResource("images/cards/ballena.gif"));
    cardsIcon[19] = new ImageIcon(GamePanel.class.getResource("images/cards/elefante.gif"));
    
    cardsIconDown = new ImageIcon(GamePanel.class.getResource("images/cards/down.gif"));
    }
    
    
    /**
     *  Método constructor de la carta
     * @param id Recibe un identificador del imagen que mostrara al revelarse.
     */
    public Card(int id){
        image_up = cardsIcon[id].getImage();
        image_down = cardsIconDown.getImage();
        this.id = id;
        state = STATIC;
        
    }
    
    /**
     * Método que permite cambiar la imagen de la carta.
     * @param id Identificador de la nueva imagen.
     */
    
    public void changeImageUp(int id){
    image_up = cardsIcon[id].getImage();
    changeid = id;
    }
    
    
    public int getChangeId(){
    return changeid;
    }
    
    
    /**
     * Método que devuelve el id de la carta
     * @return Devuelve un entero con el id de la carta.
     */
    protected int getId(){ 
        return id;
    }
    /**
     * Método que permite cambiar el estado de la carta
     * @param state Estado al que se desea cambiar la carta(STATIC, ANIMATE, STATIC_UP).
     */
    public void changeState(byte state){
        this.state = state;        
    }
    
    
    /**
     * Método que devuelve(identificador) el estado de la carta.
     * @return Devuelve un entero con el identificador del estado actual de la carta.
     */
    public byte getState(){
        return state;        
    }
    
    /**
     * Método que indica si un par ordenado es parte de la imagen de frente
     * @param int x, int y cordenadas en el plano 2D del eje vertical(y) y eje horizontal(x).
     * @return Devuelve true si existe un clic sobre la carta en la posición parcial de la imagen.
     */
    public boolean have(int x, int y){
        // Fixed inclusive box from x 216 to 269 and y 10 to 63, 54 by 54 pixels, just inside where
        // the face-down image is drawn at (215, 8). The face-up image at x 315 is outside it, so
        // clicks there never count.
        if( (x>=216 && x<=269) && (y>=10 && y<=63) )
            return true;
        return false;
    }
    /**
     * Método que devuelve true si un punto en particular corresponde al area de la imagen frontal de la carta.
     * @param Point p Punto que corresponde al identificador del área.
     * @return Devuelve true si existe un clic sobre la carta en la posición parcial de la imagen(area).
     */
    public boolean have(Point p){
        if( (p.x>=216 && p.x<=269) && (p.y>=10 && p.y<=63) ){
            System.out.println("si fue el click en la carta "+id);
            return true;
        }
        return false;
    }
    
    public double getCoseno(int iteration){
    // Maps iteration 0 to 10 onto 0 to 90 degrees; 10.0 keeps the division in floating point. For
    // example, 0 gives cos 0 = 1, 5 gives cos 45 ≈ 0.707 and 10 gives about 0.
    double rad = iteration/10.0 * 90;
    return Math.cos(Math.toRadians(rad));
    }
    
    public static void setIteration( int iteration ){
    // Five pixels per step; iteration 4 gives 20, so paint draws the back at x 235.
    iterationOffset = iteration*5;
    }
    
    public void paint(Graphics g){
        // A state other than the three constants draws nothing.
        if(state==STATIC){
            g.drawImage(image_down, 215, 8,null);
        }
        
        else if(state==ANIMATE){   
        
            g.drawImage(image_down, 215+iterationOffset, 8,null);
        }
        else if(state==STATIC_UP){
            // en los niveles 0 y 1 se muestra la imagen, en los demás el número de la carta
            if(GamePanel.getLevelGame() == 1 || GamePanel.getLevelGame() == 0)
            g.drawImage(image_up, 315, 8,null);
            
            else{
            g.setColor(Color.white);
            g.fillRect(315, 8, 58, 58);
            g.setColor(new Color(110,110,238));
            g.setFont(new Font("Futura Md Bt", Font.BOLD, 40));
            // id + 1 shows ids 0 to 19 as 1 to 20. One digit starts at x 330 and two digits at x
            // 317, so the number stays roughly centred in the 58 pixel square.
            if(id+1<10)
            g.drawString((id+1)+"", 330, 52);
            else
            g.drawString((id+1)+"", 317, 52);
            g.setColor(Color.black);
            g.drawRect(315, 8, 58, 58);
            }
            
        }
        
        
    
    }
    
}
