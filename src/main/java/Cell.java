/*
 * Builds a clickable board cell, either a 43-pixel square or one of two curved pieces, and paints
 * it in a look chosen by its state byte. The constructor traces the outline once into a Shape,
 * which is then used for hit testing in have, as the fill area and as the outline in paint. The
 * caller drives animation from outside: nextImage advances this cell's animal frame, and the
 * static setTransformation picks the error frame for every cell at once. An Animal must be
 * attached through asociateAnimal before paint runs in an animal-showing state.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class Cell{   
    /**Atributos de la clase Cell*/
    private Shape cell;                         //Almacena la forma de la celda
    /**
     * Stays null until asociateAnimal is called; every paint branch except STATIC, STATIC_WHITE
     * and ANIMATE_ERROR calls methods on it.
     */
    private Animal animal;                      //Almacena el animal asociado a la celda
    
    private byte type;                           //tipo de celda (recta o arco)
    private byte state;                          //estado de la celda (visible, click, incorrecto)
    
    /**
     * 43 for RECTA and 56 (43 plus a 13-pixel bend) for the curved types; paint uses it as the
     * texture tile size and to centre the 78x60 box and animal frames.
     */
    private int sizecell; //tamaño de la celda
    /**
     * Drawing anchor, not always the constructor point: for ARCOARRIBA it is moved 13 left and 56
     * up, to where the first curve ends.
     */
    private int posx, posy; 
    
    
    // Declaración de las imagenes 
    
    /**animación del error tipo 1*/
    static ImageIcon down = new ImageIcon(ZooGame.class.getResource("images/tarjetareves.gif"));
    static ImageIcon error0Icon1 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-2.gif"));
    static ImageIcon error0Icon2 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-3.gif"));
    static ImageIcon error0Icon3 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-4.gif"));
    static ImageIcon error0Icon4 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-5.gif"));
    static ImageIcon error0Icon5 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-6.gif"));
    static ImageIcon error0Icon6 = new ImageIcon(ZooGame.class.getResource("images/animationError/type0/carta1-7.gif"));
    
    
    /**animación del error tipo 2*/
    static ImageIcon error1Icon1 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-2.gif"));
    static ImageIcon error1Icon2 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-3.gif"));
    static ImageIcon error1Icon3 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-4.gif"));
    static ImageIcon error1Icon4 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-5.gif"));
    static ImageIcon error1Icon5 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-6.gif"));
    static ImageIcon error1Icon6 = new ImageIcon(ZooGame.class.getResource("images/animationError/type2/carta2-7.gif"));
    
    /**animación del error tipo 3*/
    static ImageIcon error2Icon1 = new ImageIcon(ZooGame.class.getResource("images/animationError/type1/carta3-2.gif"));
    static ImageIcon error2Icon2 = new ImageIcon(ZooGame.class.getResource("images/animationError/type1/carta3-3.gif"));
    static ImageIcon error2Icon3 = new ImageIcon(ZooGame.class.getResource("images/animationError/type1/carta3-4.gif"));
    static ImageIcon error2Icon4 = new ImageIcon(ZooGame.class.getResource("images/animationError/type1/carta3-5.gif"));
    
    
    /**Tipos de celda*/
    public static final byte RECTA = 0;                 //celda recta
    public static final byte ARCOABAJO = 1;             //celda con arco a bajo
    public static final byte ARCOARRIBA = 2;            //celda con arco a lado
    
    /**Estados de celda*/
    public static final byte STATIC  = 0;
    public static final byte STATIC_ANIMAL = 1;     
    public static final byte LIGHTING = 2;     
    public static final byte ANIMATE  = 3;              //celda animandose
    public static final byte ANIMATE_ERROR = 4;         //celda animándose con error
    public static final byte STATIC_WHITE = 5;
    
    /**
     * Per-cell frame index for the animal animation; nextImage increments it and paint wraps it
     * back to 0.
     */
    int nextI = 0;
    /**
     * Static, so it is shared by all cells; one setTransformation call moves every cell in
     * ANIMATE_ERROR to the same frame.
     */
    static int nextT = 0;
    
    
    /**
     * Scratch values that paint recomputes on each call before use; they carry no state between
     * calls.
     */
    int offsetX;
    int offsetY;
    int arcOffset;
    
    AffineTransform at = new AffineTransform();
    
    
    /**
     * Obtención de una nueva instancia de la clase, la cual
     * corresponde a una celda.
     * @param type Tipo de la celda.
     * @param posx posición del eje horizontal.
     * @param posy posición del eje vertical.
     */
    public Cell(byte type, int posx, int posy){
        sizecell = 0;
        int tempposx = 0;
        int tempposy = 0;
        this.type = type;
        state = STATIC;
        
        // The square is a plain Rectangle, so its anchor is its top-left corner.
        if(type == RECTA){
            sizecell = 43;
            cell = new Rectangle (posx, posy, sizecell, sizecell);
            this.posx = posx;
            this.posy = posy;
        }
        else if(type == ARCOABAJO){
            cell = new GeneralPath();
            this.posx = posx;
            this.posy = posy;
            sizecell = 43+13;
            ((GeneralPath)cell).moveTo(posx, posy);
            posy +=43;
            ((GeneralPath)cell).lineTo(posx, posy);
            tempposx = posx + (sizecell);
            tempposy = posy;
            posx +=(sizecell);
            posy -=(sizecell);
            ((GeneralPath)cell).quadTo(tempposx,tempposy,posx,posy);
            posx -=43;
            ((GeneralPath)cell).lineTo(posx, posy);
            tempposx = posx;
            tempposy = posy + 13;
            posx -=13;
            posy +=13;
            ((GeneralPath)cell).quadTo(tempposx,tempposy,posx,posy);          
        }
        else{
            // Any type value other than RECTA or ARCOABAJO gets this curved outline, so an unknown
            // type is treated as ARCOARRIBA.
            cell = new GeneralPath();
            sizecell = 43+13;
            ((GeneralPath)cell).moveTo(posx, posy);
            posx +=43;
            ((GeneralPath)cell).lineTo(posx, posy);
            tempposx = posx;
            tempposy = posy - (sizecell);
            posx -=(sizecell);
            posy -=(sizecell);
            // Traced for (100,200): line to (143,200), curve controlled by (143,144) to (87,144),
            // which becomes the stored anchor; then line to (87,187) and curve controlled by
            // (100,187) back to (100,200).
            this.posx = posx;
            this.posy = posy;
            ((GeneralPath)cell).quadTo(tempposx,tempposy,posx,posy);
            posy +=43;
            ((GeneralPath)cell).lineTo(posx, posy);
            tempposx = posx+13;
            tempposy = posy;
            posx +=13;
            posy +=13;
            ((GeneralPath)cell).quadTo(tempposx,tempposy,posx,posy);
        }
    }
    
    public int getSize(){
        return sizecell;
    }
    
    public Point getPosition(){
    return new Point(posx, posy);
    }
    
    /**
     * Obtener la forma de la celda actual.
     */
    public Shape getShape(){
    return cell;
    }        
    
    /**
     * @param state nuevo estado de la celda a establecer.
     */
    public void changeState(byte state){
        this.state = state;        
    }
    
    /**
     * @return Identificador del estado actual de la celda.
     */
    public byte getState(){
        return state;        
    }
    
    public byte getType(){
    return type;
    }
    
    /*************************************************************************************
     * Metodo que asocia un animal con una celda en particular
     *************************************************************************************/
    protected void asociateAnimal(Animal  animal){
    this.animal = animal;
    
    }
    
    public Animal getAnimal(){
    return animal;
    }
    
    
    
    /**Método que permite saber si alguna de las celdas tiene el punto situado, 
     * se requiere de dos parametros que son la ubicación en el panel.
     * @param x doble del eje horizontal de la celda
     * @param y doble del eje vertical de la celda
     */
    public boolean have(double x, double y){
        // Uses Shape.contains, so for curved cells a point is inside only if it falls within the
        // bent outline, not just its bounding box.
        if( cell.contains(x, y) )
            return true;
        return false;
    }
    
    public void nextImage(){
    nextI++;
    }
    
    public static void setTransformation( int nextT ){
    Cell.nextT = nextT;
    }
    
    /**
     * Frames run 0 to 5 for RECTA and ARCOARRIBA and 0 to 3 for ARCOABAJO; tem is the shared nextT
     * value.
     */
    public Image getImageError ( int tem ){
    if(type == RECTA){
    if(tem == 0){
    return error0Icon1.getImage();
    }
    else if(tem == 1){
    return error0Icon2.getImage();
    }
    else if(tem == 2){
    return error0Icon3.getImage();
    }
    else if(tem == 3){
    return error0Icon4.getImage();
    }
    else if(tem == 4){
    return error0Icon5.getImage();
    }
    else if(tem == 5){
    return error0Icon6.getImage();
    }    
    }
    else if(type == ARCOARRIBA){
    if(tem == 0){
    return error1Icon1.getImage();
    }
    else if(tem == 1){
    return error1Icon2.getImage();
    }
    else if(tem == 2){
    return error1Icon3.getImage();
    }
    else if(tem == 3){
    return error1Icon4.getImage();
    }
    else if(tem == 4){
    return error1Icon5.getImage();
    }
    else if(tem == 5){
    return error1Icon6.getImage();
    }
    
    }
    else if(type == ARCOABAJO){
    if(tem == 0){
    return error2Icon1.getImage();
    }
    else if(tem == 1){
    return error2Icon2.getImage();
    }
    else if(tem == 2){
    return error2Icon3.getImage();
    }
    else if(tem == 3){
    return error2Icon4.getImage();
    }    
    }        
    // Reached for any out-of-range tem, for example tem 4 on an ARCOABAJO cell, which then shows
    // the first RECTA error frame.
    return error0Icon1.getImage();
    }
    
    
    /**método que dibuja la celda en un panel
     * @param g objeto donde se dibuja la celda.
     */
    public void paint(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        
        // The hint, and the paint and stroke set below, stay on the caller's Graphics after this
        // method returns.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        if(state==STATIC){
            
            // A buffer sized to the card-back image is built on every paint, so the image must be
            // loaded for its width and height to be usable here.
            BufferedImage default_bimg = new BufferedImage(down.getImage().getWidth(null),
                                          down.getImage().getHeight(null),
                                          BufferedImage.TYPE_INT_RGB);

		// textura con la imagen del reverso de la tarjeta
		Graphics2D imageGraphics = default_bimg.createGraphics();
                imageGraphics.drawImage(down.getImage(), 0, 0, null);
                
		// The anchor rectangle starts at (0,0), so the tiles line up with the panel origin rather
		// than with the cell; each tile scales the card back to a sizecell square.
		Rectangle rect = new Rectangle(0, 0, sizecell, sizecell);
		TexturePaint fill = new TexturePaint(default_bimg, rect);
		g2.setPaint(fill);
		g2.fill(cell);
        }
        else if(state==STATIC_WHITE){
        g2.setPaint( Color.white );
        g2.fill( cell);
        
        
        }
        else if(state==ANIMATE_ERROR){
            g2.setPaint( Color.white );
            g2.fill( cell);
            if(type == RECTA){
            // The horizontal shift depends on the type, so each cell shape gets its own placement
            // for its error frames.
            g.drawImage(getImageError(nextT), posx-5, posy, null);
            }
            else if(type == ARCOARRIBA){
            g.drawImage(getImageError(nextT), posx-30, posy, null);    
            }
            else if(type == ARCOABAJO){
            g.drawImage(getImageError(nextT), posx-15, posy, null);
            }            
            
        }
        else{
        // Handles STATIC_ANIMAL, LIGHTING, ANIMATE and any other state value: the cell is filled
        // yellow only for LIGHTING and white otherwise.
        if(state!=LIGHTING){
            g2.setPaint( Color.white);
        }
        else{
            g2.setPaint( Color.yellow);
            
        }
            
        g2.fill( cell);
        
        if(state!=STATIC_ANIMAL && state!=LIGHTING){
        // Centres a 78x60 box on the cell: for RECTA offsetX = (78-43)/2 = 17 and offsetY =
        // (60-43)/2 = 8; for curved cells 11 and 2.
        offsetX = (78 - sizecell)/2;
        offsetY = (60 - sizecell)/2;
        arcOffset = 0;
        // ARCOABAJO shapes extend 13 pixels above posy, so the box and the frame are raised by
        // that amount to cover the bend.
        if ( type == ARCOABAJO )
            arcOffset = 13;
        // The box is filled with the white paint set above, because setPaint with a Color also
        // sets the current color.
        g.fillRect ( posx - offsetX, posy - offsetY - arcOffset, 78, 60);
        g.setColor( Color.black);        
        g2.setStroke( new BasicStroke( 2 ) );
        g.drawRect(posx - offsetX, posy - offsetY-arcOffset, 78, 60);
        
        // The current animation frame is centred on the cell in the same way as the box, using the
        // frame's own size.
        offsetX = (animal.getImageDinamic(nextI).getWidth(null) - sizecell)/2;
        offsetY = (animal.getImageDinamic(nextI).getHeight(null) - sizecell)/2;
        g.drawImage(animal.getImageDinamic(nextI), posx-offsetX, posy-offsetY-arcOffset, null);
        
        // When nextI is a multiple of the frame count (for example 4 with four frames), it is
        // reset to 0 after that frame has been drawn.
        if(nextI % animal.getNumberOfImages() == 0)
        nextI = 0;            
            
        }
        else{
            
            
            // In STATIC_ANIMAL and LIGHTING a single still image is drawn with a fixed offset for
            // each type instead of the animated box.
            if(type == RECTA){
            g.drawImage(animal.getImageStatic(), posx, posy, null);
            }
            else if(type == ARCOABAJO){
            g.drawImage(animal.getImageStatic(), posx+5, posy-8, null);            
            }
            else{
            g.drawImage(animal.getImageStatic(), posx+5, posy+8, null);
            }
            
        }
        
        }
        
        // ANIMATE cells get no outline, because their 78x60 box already has a 2-pixel black
        // border; every other state gets a thin rounded outline of the shape.
        if(state!=ANIMATE){            
            g2.setStroke( new BasicStroke( 1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND) );
            g2.setPaint( Color.black );
            g2.draw(cell);
        }
    }
    
}
