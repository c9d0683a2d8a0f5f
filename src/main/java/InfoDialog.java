/*
 * Builds a modeless, fixed-size dialog showing an HTML page from a URL in a read-only editor pane,
 * above one icon button that hides it. The page loads in the constructor and can later be swapped
 * through changeURL in the same pane. Both paths show a fallback message when loading throws
 * IOException.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class InfoDialog extends JDialog {
    private static InfoDialog dialog;
    private URL document;
    private JEditorPane editorPane;
    
    public InfoDialog(Frame frame, URL pagina, String titulo, ImageIcon icon, ImageIcon rolloverIcon) { 
        // The false argument makes the dialog modeless, so the owner frame stays usable while it
        // is open.
        super(frame, titulo, false);
        getContentPane().setBackground(new Color(250,251,248));
        
        // Create an editor pane for the pagina
        editorPane = new JEditorPane();
        editorPane.setEditable(false);
        
        // Attempt to load HTML document
        try {
            document = pagina;
            editorPane.setPage(pagina);
        }catch(IOException ioe) { 
            // On a load failure the pane shows a fixed message followed by the URL's text instead
            // of the page.
            editorPane.setText("No se cargo el archivo"+pagina); 
        }
        
        JScrollPane scrollPane = new JScrollPane(editorPane);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setOpaque(false);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        
        // Fixes the view at 310 by 150 pixels, which with pack() and the button sets the dialog's
        // size.
        scrollPane.setPreferredSize(new Dimension(310,150));
        
        /**
        * Cambiar Scroll Bar
        */
        final JScrollBar vscroll = scrollPane.getVerticalScrollBar();
        vscroll.setOpaque(false);
        // Indexes 0 and 1 are the bar's first two child components, created by the look and feel;
        // getComponent throws if there are fewer.
        vscroll.getComponent(0).setBackground(new Color(221,197,238));
        vscroll.getComponent(1).setBackground(new Color(221,197,238));
        
        
        /**
        * Boton Cerrar
        */
        final JButton close = new JButton(icon);
        close.setRolloverIcon(rolloverIcon);
        close.setBorderPainted(false);
        close.setContentAreaFilled(false);
        close.setFocusPainted(false);
        
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.setAlignmentX(Component.CENTER_ALIGNMENT);
        
        close.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent ae) { 
                // hide() only hides the dialog, so the instance and its page survive to be shown
                // again or repointed by changeURL.
                hide(); 
            }
        });
        
        getRootPane().setDefaultButton(close);
        final Container contentPane = this.getContentPane();
        contentPane.setLayout(new BoxLayout(this.getContentPane(),BoxLayout.PAGE_AXIS));
        contentPane.add(scrollPane);
        contentPane.add(close);
        
        this.setResizable(false);
        // The size is computed once here; since resizing is off, longer pages scroll vertically
        // instead of growing the dialog.
        this.pack();        
    }
    
    /**
    * Cambia URL
    *
    */    
    public void changeURL(URL pagina) {
        // Attempt to load HTML document
        try {
            document = pagina;
            editorPane.setPage(pagina);
        }catch(IOException ioe) { 
            editorPane.setText("No se cargo el archivo"+pagina); 
        }
    }
}
