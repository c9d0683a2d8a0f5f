import org.junit.Test;

/** "Acerca de" on the menu shows what the game is. */
public class AboutTest {

    @Test
    public void theAboutButtonShowsItsPageAndTheCloseButtonHidesIt() throws Exception {
        MenuPanel menu = new Program().menu();
        // The about dialog passes the same checks as instructions: title, page acercade.html and
        // its text.
        Program.press(menu, "about");
        InstructionsTest.showsAndCloses(menu.aboutwindow, "Acerca de", "acercade.html", "Caminito");
    }
}
