/*
 * Builds a file root in a temporary home, walks the MIDlet's file browser through it and imports a
 * data file with one stadium renamed. The listings are filled on another thread, so each step
 * waits for the expected text before checking it. The import ends with an alert whose OK returns
 * to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Aggiorna DB, Tramite file: the JSR-75 browser over the roots under
 * user.home/.microemulator/filesystem, and the import of the resourceA.dat it opens.
 */
public class UpdateFromFileTest {

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void oneRootWithAFolder() throws Exception {
        // user.home is set before the browser is opened, so the emulated roots resolve under the
        // temporary folder.
        System.setProperty("user.home", home.getRoot().getPath());
        Path folder = home.newFolder(".microemulator", "filesystem", "root1", "folder").toPath();
        Files.write(folder.resolve("resourceA.dat"), UpdateOverHttpTest.changedData());
        // other.txt and notes.txt exist only to show that files other than resourceA.dat stay out
        // of the listings.
        Files.write(folder.resolve("other.txt"), new byte[] {'x'});
        Files.write(folder.getParent().resolve("notes.txt"), new byte[] {'y'});
    }

    /** Opens the browser's row and waits for the listing it leads to. */
    private static Displayable open(int row, String listing) throws Exception {
        Phone.choose(row, "Apri");
        // waitFor polls until the listing matches, because the browser fills it from a task's
        // thread.
        return Phone.waitFor(shown -> Phone.text(shown).equals(listing));
    }

    @Test
    public void theBrowserWalksTheFoldersAndImportsTheFile() throws Exception {
        VirtualcalcioSerieA midlet = Phone.start();
        Phone.choose(6, "Seleziona");
        Phone.choose(1, "Seleziona");
        assertEquals("/\nroot1/", Phone.text(Phone.waitFor(shown -> "/".equals(shown.getTitle()))));

        // only folders and resourceA.dat are listed, and ".." below a root goes to the parent
        assertEquals("root1/\n..\nfolder/", Phone.text(open(0, "root1/\n..\nfolder/")));
        assertEquals("root1/folder/\n..\nresourceA.dat", Phone.text(open(1, "root1/folder/\n..\nresourceA.dat")));
        assertEquals("root1/\n..\nfolder/", Phone.text(open(0, "root1/\n..\nfolder/")));
        Displayable top = open(0, "/\nroot1/");
        assertEquals("/\nroot1/", Phone.text(top));
        // ".." at the top stays there
        midlet.changeDirectory("..");
        assertSame(top, Phone.settle());

        open(0, "root1/\n..\nfolder/");
        open(1, "root1/folder/\n..\nresourceA.dat");
        Phone.choose(1, "Apri");
        Displayable alert = Phone.waitFor(shown -> shown instanceof Alert);
        assertEquals("Operazione conclusa\nAggiornamento effettuato con successo", Phone.text(alert));
        assertSame(midlet.mainMenu, Phone.fire("OK"));
        // Row 3 of the main menu now lists the renamed stadium, which shows the records were
        // rewritten.
        assertEquals("STADI SERIE A\nStadio Aurora (Toscana)\nArena Marina (Liguria)\nCampo dei Pini (Umbria)",
                     Phone.text(Phone.choose(3, "Seleziona")));
    }
}
