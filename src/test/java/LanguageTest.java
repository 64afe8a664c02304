/*
 * Switches the language from the Lingua list and checks that menus, commands, cards and role
 * letters follow it, then switches back. Switching back matters because Phone keeps one MIDlet for
 * the whole JVM, so English would otherwise carry into later tests.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Lingua: the labels of record 70 + row, and the role names of that language. */
public class LanguageTest {

    @Test
    public void theChosenRowSetsTheLabelsOfMenusAndCards() throws Exception {
        Phone.start();
        String italian = Phone.text(Phone.screen());
        assertEquals("Lingua\nItaliano\nEnglish\nFran\u00E7ais\nDeutsch\nEspa\u00F1ol", Phone.text(Phone.choose(8, "Seleziona")));

        assertEquals("VirtualcalcioSerieA\nTeams\nCoaches\nReferees\nStadiums\nSeason 2026/2027\nInfo DB\nUpdate DB\nCredits\nLanguage",
                     Phone.text(Phone.choose(1, "Imposta")));
        // From here the menu's command is Select, while the team list still answers to Scheda.
        Phone.choose(0, "Select");
        Phone.choose(1, "Scheda");
        // The first player's role letter changes from P to G with the language.
        assertEquals("SQUAD SERIE A 2026/2027\n12 G TOM\u00C1S Ib\u00E1\u00F1ez\n5 D RICCARDO Conti", Phone.text(Phone.fire("Squad")));
        BrowseTest.assertShows("PLAYER\nRICCARDO Conti\nBorn on: 21/03/1995\nIn: Portochiaro\nNationality: Italia\nRole: Defender\nNumber: 5",
                               Phone.choose(1, "Scheda"));
        BrowseTest.assertShows("STATISTICS SERIE A 2026/2027\nAppearances: 2\nGoals: 2\nCame on: 0\nTaken off: 0\nSending-offs: 1\nMinutes: 171",
                               Phone.screen());

        Phone.start();
        Phone.choose(8, "Select");
        assertEquals(italian, Phone.text(Phone.choose(0, "Imposta")));
    }
}
