import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** Aggiorna DB, Tramite Internet: the update URL is reached through the proxy setting. */
public class UpdateOverHttpTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The bundled data file with one stadium renamed. */
    static byte[] changedData() throws Exception {
        InputStream in = UpdateOverHttpTest.class.getResourceAsStream("/resourceA.dat");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        // ISO-8859-1 maps each byte to one char and back, so the round trip leaves every other
        // byte unchanged and only the stadium name differs.
        return bytes.toString("ISO-8859-1").replace("Stadio del Porto", "Arena Marina").getBytes("ISO-8859-1");
    }

    /**
     * The proxy properties send the MIDlet's HTTP requests to this port, whatever host the update
     * URL names.
     */
    private static void useProxyPort(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static void updateOverInternet() throws Exception {
        Phone.choose(6, "Seleziona");
        Phone.choose(0, "Seleziona");
    }

    @Test
    public void theServedFileOverwritesTheRecords() throws Exception {
        Path served = folder.newFolder().toPath();
        Files.write(served.resolve("resourceA.dat"), changedData());
        assertUpdateFrom(UpdateServer.start(0, served));
    }

    @Test
    public void aBodyThatArrivesInTwoPiecesIsReadWhole() throws Exception {
        byte[] body = changedData();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/midlet/download.php", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // The server sends 100 bytes, flushes, pauses, then sends the rest, so the update
                // passes only if reading goes on until the whole body has arrived, not just the
                // first part.
                out.write(body, 0, 100);
                out.flush();
                Thread.sleep(300);
                out.write(body, 100, body.length - 100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        server.start();
        assertUpdateFrom(server);
    }

    private static void assertUpdateFrom(HttpServer server) throws Exception {
        try {
            useProxyPort(server.getAddress().getPort());
            VirtualcalcioSerieA midlet = Phone.start();
            updateOverInternet();
            assertSame(midlet.mainMenu, Phone.waitFor(shown -> shown == midlet.mainMenu));

            // Both the stadium list and the team card name the new stadium, so more than one kind
            // of record was rewritten.
            assertEquals("STADI SERIE A\nStadio Aurora (Toscana)\nArena Marina (Liguria)\nCampo dei Pini (Umbria)",
                         Phone.text(Phone.choose(3, "Seleziona")));
            Phone.fire("Indietro");
            Phone.choose(0, "Seleziona");
            BrowseTest.assertShows("STADIO: Arena Marina", Phone.choose(1, "Scheda"));
        } finally {
            // Stopped in finally so that a failed check does not leave the port bound for later
            // tests.
            server.stop(0);
        }
    }

    @Test
    public void aFileTheServerLacksGivesNull() throws Exception {
        // The folder is empty, so the server answers 404 for the requested file.
        HttpServer server = UpdateServer.start(0, folder.newFolder().toPath());
        try {
            useProxyPort(server.getAddress().getPort());
            VirtualcalcioSerieA midlet = Phone.start();
            assertNull(midlet.httpGet(midlet.updateUrl));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerTheAlertShowsAndTheDataStays() throws Exception {
        // A port taken and released at once has nothing listening on it, so the connection is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        useProxyPort(closed.getLocalPort());
        Phone.start();
        String stadiums = Phone.text(Phone.choose(3, "Seleziona"));
        Phone.fire("Indietro");

        updateOverInternet();
        Displayable alert = Phone.waitFor(shown -> shown instanceof Alert);
        assertTrue(Phone.text(alert), Phone.text(alert).contains("ConnectException"));
        // Phone.start replaces the alert with the main menu before the stadiums are listed again.
        Phone.start();
        assertEquals(stadiums, Phone.text(Phone.choose(3, "Seleziona")));
    }
}
