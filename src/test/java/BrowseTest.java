/*
 * Drives the browsing rows of the main menu through Phone and checks the text of each list and
 * card for the bundled data, and where each Indietro leads. Phone launches the MIDlet only once
 * per JVM, so all tests share one MIDlet and its store. Back steps are checked by identity where
 * the very same screen object must come back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;

/**
 * The browsing jobs, from the main menu that the first start builds from the bundled data. Each
 * list is entered at another row than the first, so that a card shows the entry of its row, and
 * each "Indietro" is followed to where it leads.
 */
public class BrowseTest {

    /**
     * The title plus the three team rows, checked both when the list is first entered and when
     * Indietro returns to it.
     */
    private static final String TEAMS = "SQUADRE SERIE A 2026/2027\nAquile\nDelfini\nFalchi";

    private VirtualcalcioSerieA midlet;

    /**
     * Phone.start also puts the main menu back on screen, so each test begins there even after an
     * earlier test left a card open.
     */
    @Before
    public void mainMenu() throws Exception {
        midlet = Phone.start();
    }

    /**
     * A contains check, used where a screen also shows values that vary or are checked elsewhere;
     * on failure the full screen text is the message.
     */
    static void assertShows(String expected, Displayable shown) {
        String text = Phone.text(shown);
        assertTrue(text, text.contains(expected));
    }

    @Test
    public void startSeedsTheStoreAndShowsTheMainMenuFromRecordFour() throws Exception {
        // The rows passed to choose below follow this order, from 0 for Squadre up to 8 for
        // Lingua.
        assertEquals("VirtualcalcioSerieA\nSquadre\nAllenatori\nArbitri\nStadi\nStagione 2026/2027\nInfo DB\nAggiorna DB\nCredits\nLingua",
                     Phone.text(Phone.screen()));
        // the ticker text of record 4 runs on the screens that the menu opens
        assertEquals("Statistiche della stagione 2026/2027", Phone.choose(7, "Seleziona").getTicker().getString());
    }

    @Test
    public void teamsLeadToTheCardTheSquadAndThePlayerAndBack() throws Exception {
        assertEquals(TEAMS, Phone.text(Phone.choose(0, "Seleziona")));
        // Row 1 with Scheda opens the card of the second team, Delfini, rather than the first, so
        // a card bound to the wrong row would fail here.
        assertShows("U.S. Delfini Portochiaro\nPiazza del Mare 1 - 16100 Portochiaro", Phone.choose(1, "Scheda"));
        assertShows("STADIO: Stadio del Porto\nALLENATORE: Luca Ferraro", Phone.screen());
        assertShows("Gare: 2\nPunti: 1\nVittorie: 0\nPareggi: 1\nSconfitte: 1\nReti fatte: 2\nReti subite: 3", Phone.screen());

        // Each squad row is the number, the role letter, the upper-case name and the surname.
        String squad = "ROSA SERIE A 2026/2027\n12 P TOM\u00C1S Ib\u00E1\u00F1ez\n5 D RICCARDO Conti";
        assertEquals(squad, Phone.text(Phone.fire("Rosa")));
        Displayable player = Phone.choose(1, "Scheda");
        assertShows("RICCARDO Conti\nNato il: 21/03/1995\nA : Portochiaro\nNazionalit\u00E0: Italia\nRuolo: Difensore\nNumero: 5", player);
        assertShows("Presenze: 2\nReti: 2\nSubentri: 0\nSostituzioni: 0\nEspulsioni: 1\nMinuti: 171", player);

        // Back goes up one step at a time: player card, squad, team card, team list, and last the
        // main menu object itself.
        assertEquals(squad, Phone.text(Phone.fire("Indietro")));
        assertShows("U.S. Delfini Portochiaro", Phone.fire("Indietro"));
        assertEquals(TEAMS, Phone.text(Phone.fire("Indietro")));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void coachesLeadToTheCoachCardAndBack() throws Exception {
        Displayable coaches = Phone.choose(1, "Seleziona");
        assertEquals("ALLENATORI SERIE A\nMARCO (Aquile)\nLUCA (Delfini)\nPAOLO (Falchi)", Phone.text(coaches));
        Displayable card = Phone.choose(2, "Seleziona");
        assertShows("PAOLO Galli\nNato il: 28/07/1975\nA : Montebello\n\nESORDIO IN SERIE A \n30/08/2015\n", card);
        assertShows("Gare: 2\nVittorie: 0\nPareggi: 1\nSconfitte: 1\nReti fatte: 2\nReti subite: 4", card);
        assertSame(coaches, Phone.fire("Indietro"));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void refereesLeadToTheRefereeCardAndBack() throws Exception {
        Displayable referees = Phone.choose(2, "Seleziona");
        assertEquals("ARBITRI SERIE A\nGIORGIO Neri\nSTEFANO Verdi", Phone.text(referees));
        Displayable card = Phone.choose(1, "Seleziona");
        // The empty lines between the activity and the debut heading are part of the expected
        // text, so they must be kept.
        assertShows("STEFANO Verdi\nNato il: 17/06/1983\nA : Lagoscuro\nSEZIONE: Lagoscuro\nATTIVIT\u00C0: Impiegato\n\n\nESORDIO IN SERIE B \n22/08/2014", card);
        assertShows("Gare: 2\nVinte casa: 1\nPareggi: 0\nVittorie trasferta: 1\nEspulsioni: 1\nRigori: 0", card);
        assertSame(referees, Phone.fire("Indietro"));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void stadiumsLeadToTheStadiumCardAndBack() throws Exception {
        Displayable stadiums = Phone.choose(3, "Seleziona");
        assertEquals("STADI SERIE A\nStadio Aurora (Toscana)\nStadio del Porto (Liguria)\nCampo dei Pini (Umbria)", Phone.text(stadiums));
        assertShows("STADIO DEL PORTO\nPortochiaro - Liguria\n\nDimensioni: 100x65 m\nCapacit\u00E0: 18500", Phone.choose(1, "Seleziona"));
        assertSame(stadiums, Phone.fire("Indietro"));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void seasonShowsCalendarMatchdayStandingsSendingOffsScorersAndRecords() throws Exception {
        assertEquals("Serie A 2026/2027\nCalendario\nClassifica\nEspulsioni\nMarcatori\nPrimati", Phone.text(Phone.choose(4, "Seleziona")));
        Displayable calendar = Phone.choose(0, "Seleziona");
        assertEquals("CALENDARIO SERIE A\n1 Giornata\n2 Giornata\n3 Giornata", Phone.text(calendar));
        // Row 2 of the calendar opens the third matchday, because rows count from zero while
        // matchdays count from one.
        assertEquals("3^ GIORNATA Serie A 2026/2027\n06/09/2026 Ore: 15:00\nFALCHI - AQUILE 0-3\nCampo dei Pini\n\n", Phone.text(Phone.choose(2, "Seleziona")));
        assertSame(calendar, Phone.fire("Indietro"));

        // Back from the calendar returns to the season menu, which is then the starting point for
        // its other four rows.
        assertShows("Serie A 2026/2027\nCalendario", Phone.fire("Indietro"));
        // The standings end with a line naming the team that rests on the next matchday, since
        // three teams cannot all play at once.
        assertEquals("CLASSIFICA SERIE A 2026/2027\n1. Aquile\n2. Delfini\n3. Falchi\n\nRiposa alla 4^ giornata: Delfini", Phone.text(Phone.choose(1, "Seleziona")));
        Phone.fire("Indietro");
        // Each row of the sending-off and scorer lists is the count, surname, initial and team,
        // and the whole text ends with a newline.
        assertEquals("ESPULSIONI SERIE A 2026/2027\n1 Conti R. (Delfini)\n1 Moretti S. (Falchi)\n", Phone.text(Phone.choose(2, "Seleziona")));
        Phone.fire("Indietro");
        assertEquals("MARCATORI SERIE A 2026/2027\n3 Rinaldi D. (Aquile)\n2 Conti R. (Delfini)\n1 Moretti S. (Falchi)\n", Phone.text(Phone.choose(3, "Seleziona")));
        Phone.fire("Indietro");
        assertEquals("PRIMATI SERIE A 2026/2027\nPI\u00D9 VITTORIE\nAquile (2)\nMENO SCONFITTE\nAquile (0)\nMIGLIOR ATTACCO\nAquile (5)\n", Phone.text(Phone.choose(4, "Seleziona")));
        assertShows("Serie A 2026/2027\nCalendario", Phone.fire("Indietro"));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void infoDbCountsTheRecordsOfTheStore() throws Exception {
        // Only the record count is fixed; the space figures depend on the store, so only their
        // labels are checked.
        assertShows("INFO DB\nNum records: 74\nSpazio occupato: ", Phone.choose(5, "Seleziona"));
        assertShows("Spazio disponibile: ", Phone.screen());
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }

    @Test
    public void creditsNameTheAuthorAndGoBack() throws Exception {
        assertShows("CREDITS\nVirtualcalcioSerieA\nby Jane Doe", Phone.choose(7, "Seleziona"));
        assertSame(midlet.mainMenu, Phone.fire("Indietro"));
    }
}
