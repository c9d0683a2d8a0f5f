/*
 * Gives each animal id one still picture and a short loop of animation frames, all cut from icon
 * tables that are filled once, when the class is first loaded, and shared by every instance. Image
 * paths are resolved against GamePanel's class, so the images folder must sit beside that class on
 * the classpath. Ids 0 to 17 get two frames from the first frame table, while ids 18 and 19 get
 * four frames from the second table at row id minus 18. Callers read the still image, then step
 * through frames with a growing counter that getImageDinamic wraps around the frame count.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class Animal
{
    /**
     * Still picture for this id, copied from animalsIcon in the constructor and never changed
     * afterwards.
     */
    private Image imageStatic ;
    /**
     * Frames for this id; the constructor sizes it to 2 or 4, so its length is also the
     * animation's frame count.
     */
    private Image dinamicImages[];
    /**
     * Must lie in 0 to 19, because animalsIcon has 20 slots; any other value fails with
     * ArrayIndexOutOfBoundsException in the constructor before this field is set.
     */
    private int id;

    /**
     * Still images indexed directly by animal id; shared by all instances, so each picture is
     * loaded once per class load.
     */
    static ImageIcon animalsIcon[]= new ImageIcon[20];

    /**
     * Two-frame animations, where the row is the animal id (0 to 17) and the column is the frame
     * number.
     */
    static ImageIcon animalsAnimateIcon[][] = new ImageIcon[18][2];


    /**
     * Four-frame animations for the two ids past the first table, where the row is id minus 18 and
     * the column is the frame number.
     */
    static ImageIcon animalsAnimateIcon2[][] = new ImageIcon[2][4];

    static {
        // Runs once at class initialization, before any constructor, so the tables are full before
        // the first Animal is built; the order of these entries defines which id means which
        // picture.
        animalsIcon[0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/buho.gif"));
        animalsIcon[1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/camello.gif"));
        animalsIcon[2] = new ImageIcon(
                GamePanel.class.getResource("images/animals/cebra.gif"));
        animalsIcon[3] = new ImageIcon(
                GamePanel.class.getResource("images/animals/chango.gif"));
        animalsIcon[4] = new ImageIcon(
                GamePanel.class.getResource("images/animals/cocodrilo.gif"));
        animalsIcon[5] = new ImageIcon(
                GamePanel.class.getResource("images/animals/hipopotamo.gif"));
        animalsIcon[6] = new ImageIcon(
                GamePanel.class.getResource("images/animals/jirafa.gif"));
        animalsIcon[7] = new ImageIcon(
                GamePanel.class.getResource("images/animals/leon.gif"));
        animalsIcon[8] = new ImageIcon(
                GamePanel.class.getResource("images/animals/loro.gif"));
        animalsIcon[9] = new ImageIcon(
                GamePanel.class.getResource("images/animals/oso.gif"));
        animalsIcon[10] = new ImageIcon(
                GamePanel.class.getResource("images/animals/panda.gif"));
        animalsIcon[11] = new ImageIcon(
                GamePanel.class.getResource("images/animals/pinguino.gif"));
        animalsIcon[12] = new ImageIcon(
                GamePanel.class.getResource("images/animals/pulpo.gif"));
        animalsIcon[13] = new ImageIcon(
                GamePanel.class.getResource("images/animals/serpiente.gif"));
        animalsIcon[14] = new ImageIcon(
                GamePanel.class.getResource("images/animals/tiburon.gif"));
        animalsIcon[15] = new ImageIcon(
                GamePanel.class.getResource("images/animals/tigre.gif"));
        animalsIcon[16] = new ImageIcon(
                GamePanel.class.getResource("images/animals/tortuga.gif"));
        animalsIcon[17] = new ImageIcon(
                GamePanel.class.getResource("images/animals/tucan.gif"));
        animalsIcon[18] = new ImageIcon(
                GamePanel.class.getResource("images/animals/ballena.gif"));
        animalsIcon[19] = new ImageIcon(
                GamePanel.class.getResource("images/animals/elefante.gif"));

        // Rows here follow the same order as animalsIcon 0 to 17, so one id picks a still image
        // and frames of the same animal.
        animalsAnimateIcon[0][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/buho/buho1.gif"));
        animalsAnimateIcon[0][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/buho/buho2.gif"));

        animalsAnimateIcon[1][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/camello/camello1.gif"));
        animalsAnimateIcon[1][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/camello/camello2.gif"));

        animalsAnimateIcon[2][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/cebra/cebra1.gif"));
        animalsAnimateIcon[2][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/cebra/cebra2.gif"));

        animalsAnimateIcon[3][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/chango/chango1.gif"));
        animalsAnimateIcon[3][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/chango/chango2.gif"));

        animalsAnimateIcon[4][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/cocodrilo/cocodrilo1.gif"));
        animalsAnimateIcon[4][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/cocodrilo/cocodrilo2.gif"));

        animalsAnimateIcon[5][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/hipopotamo/hipopotamo1.gif"));
        animalsAnimateIcon[5][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/hipopotamo/hipopotamo2.gif"));

        animalsAnimateIcon[6][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/jirafa/jirafa1.gif"));
        animalsAnimateIcon[6][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/jirafa/jirafa2.gif"));

        animalsAnimateIcon[7][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/leon/leon1.gif"));
        animalsAnimateIcon[7][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/leon/leon2.gif"));

        animalsAnimateIcon[8][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/loro/loro1.gif"));
        animalsAnimateIcon[8][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/loro/loro2.gif"));

        animalsAnimateIcon[9][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/oso/oso1.gif"));
        animalsAnimateIcon[9][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/oso/oso2.gif"));

        animalsAnimateIcon[10][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/panda/panda1.gif"));
        animalsAnimateIcon[10][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/panda/panda2.gif"));

        animalsAnimateIcon[11][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/pinguino/pinguino1.gif"));
        animalsAnimateIcon[11][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/pinguino/pinguino2.gif"));

        animalsAnimateIcon[12][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/pulpo/pulpo1.gif"));
        animalsAnimateIcon[12][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/pulpo/pulpo2.gif"));

        animalsAnimateIcon[13][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/serpiente/serpiente1.gif"));
        animalsAnimateIcon[13][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/serpiente/serpiente2.gif"));

        animalsAnimateIcon[14][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tiburon/tiburon1.gif"));
        animalsAnimateIcon[14][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tiburon/tiburon2.gif"));

        animalsAnimateIcon[15][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tigre/tigre1.gif"));
        animalsAnimateIcon[15][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tigre/tigre2.gif"));

        animalsAnimateIcon[16][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tortuga/tortuga1.gif"));
        animalsAnimateIcon[16][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tortuga/tortuga2.gif"));

        animalsAnimateIcon[17][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tucan/tucan1.gif"));
        animalsAnimateIcon[17][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/tucan/tucan2.gif"));

        // Row 0 pairs with animalsIcon[18] and row 1 with animalsIcon[19], matching the id-18
        // offset used in the constructor.
        animalsAnimateIcon2[0][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/ballena/ballena1.gif"));
        animalsAnimateIcon2[0][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/ballena/ballena2.gif"));
        animalsAnimateIcon2[0][2] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/ballena/ballena3.gif"));
        animalsAnimateIcon2[0][3] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/ballena/ballena4.gif"));


        animalsAnimateIcon2[1][0] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/elefante/elefante1.gif"));
        animalsAnimateIcon2[1][1] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/elefante/elefante2.gif"));
        animalsAnimateIcon2[1][2] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/elefante/elefante3.gif"));
        animalsAnimateIcon2[1][3] = new ImageIcon(
                GamePanel.class.getResource("images/animals/animate/elefante/elefante4.gif"));
    }

    /**
     * Copies the Image out of each shared icon, so the instance holds only plain Image references;
     * ids 0 to 19 are the only accepted values.
     */
    public Animal(int id)
    {
        imageStatic = animalsIcon[id].getImage();
        this.id = id;
        // Example: id 7 takes animalsAnimateIcon[7] and gets 2 frames, while id 19 falls to the
        // else branch and takes animalsAnimateIcon2[1] with 4 frames.
        if(id < 18){
            dinamicImages = new Image[2];
            dinamicImages[0] = animalsAnimateIcon[id][0].getImage();
            dinamicImages[1] = animalsAnimateIcon[id][1].getImage();
        }else{
            dinamicImages = new Image[4];
            // Subtracting 18 turns ids 18 and 19 into rows 0 and 1 of the four-frame table.
            dinamicImages[0] = animalsAnimateIcon2[id-18][0].getImage();
            dinamicImages[1] = animalsAnimateIcon2[id-18][1].getImage();
            dinamicImages[2] = animalsAnimateIcon2[id-18][2].getImage();
            dinamicImages[3] = animalsAnimateIcon2[id-18][3].getImage();
        }
    }

    public Image getImageStatic()
    { return imageStatic; }

    public int getId()
    { return id; }

    /**
     * Wraps any frame counter onto the frame array, so callers can keep counting up without a
     * reset. Example: num 5 with 2 frames gives index 1, and with 4 frames also index 1, while num
     * 6 with 4 frames gives index 2. num must not be negative, since Java's remainder keeps the
     * sign and a negative index throws.
     */
    public Image getImageDinamic(int num)
    {
        return dinamicImages[num % dinamicImages.length];
    }

    /**
     * AnimationPanel divides 1000 by this count to get the pause between frames, 500 ms for two
     * frames and 250 ms for four, so one full cycle takes about one second for every animal.
     */
    public int getNumberOfImages()
    {
        return dinamicImages.length;
    }
}
