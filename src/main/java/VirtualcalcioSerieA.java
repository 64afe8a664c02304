/*
 * Browses league data kept in a MIDP RecordStore: teams and squads, coaches, referees, stadiums,
 * calendar, standings, sending-offs, scorers and records. When the store is missing, checkDatabase
 * fills it from a bundled resource split on '|'. The constructor then reads the series, season,
 * matchday count and settings from record 4. Most list and table screens read one record with
 * readRecord, cut it into rows on '*' and fields on '#' with splitText, and fill an array plus a
 * List or Form. commandAction matches the pressed Command by reference, so a list selection
 * becomes the array index or record number used by the next screen.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The MIDlet is its own CommandListener, and every screen built here registers this, so all
 * navigation arrives in commandAction. The arrays filled by the list screens (teams, coaches,
 * players, referees, stadiums) stay in fields so that the detail screen opened next can index them
 * by the selected row.
 */
public class VirtualcalcioSerieA extends MIDlet implements CommandListener {

    /** the teams */
    private Team[] teams;

    /** the coaches */
    private Coach[] coaches;

    /** the players of the selected team */
    private Player[] players;

    /** the referees */
    private Referee[] referees;

    /** the stadiums */
    private Stadium[] stadiums;

    /**
     * Field 1 of record 4, set by the constructor. It appears in screen titles and in the season
     * row of the main menu.
     */
    private String season;

    /**
     * Field 0 of record 4. It is inserted after "SERIE" in most screen titles.
     */
    private String series;

    /**
     * Field 2 of record 4, parsed with Integer.parseInt. showCalendar lists matchdays 1 to this
     * count, and matchday n reads record n + 6, so the store must hold records 7 through
     * matchdayCount + 6. With 38, that is records 7 to 44.
     */
    private int matchdayCount;

    /** the default ticker text */
    private String tickerText = "Servizio offerto da www.footballstats.example";
    /**
     * Every show method replaces this with a fresh Ticker built from the current tickerText. The
     * constructor replaces tickerText with field 5 of record 4, so later screens scroll that text
     * and not the default.
     */
    private Ticker ticker = new Ticker(tickerText);

    /**
     * checkDatabase and the first readRecord in the constructor run with this initial name. The
     * constructor then overwrites it with field 3 of record 4, and every later readRecord, the
     * Info DB screen and any update task use the overwritten name.
     */
    String recordStoreName = "VirtualcalcioSerieA";
    /**
     * createDatabase reads the bundled resource of this name before the constructor overwrites it
     * with field 4 of record 4. listFiles shows a plain file only when its name equals the current
     * value.
     */
    private String resourceFileName = "resourceA.dat";

    /**
     * The constructor replaces this default with field 6 of record 4. It is package-visible, so
     * code outside this class can read it.
     */
    String updateUrl = "http://lnx.footballstats.example/midlet/download.php?action=update&midlet=VirtualcalcioSerieA&link=http://lnx.footballstats.example/midlet/FootballStatsMobile/resourceA.dat";
    /**
     * Stays null until startApp calls Display.getDisplay. Each show method and each alert goes
     * through it.
     */
    Display display = null;

    /** language id */
    private int language = 1;

    /** the index of the selected team */
    private int selectedTeam = 0;
    /**
     * "/" stands for the list of file system roots. Any other value is a root-relative path ending
     * in '/', such as "E:/music/", built step by step by changeDirectory and passed to listFiles.
     */
    String currentPath = "/";

    /** labels */
    private static String labelTeams = "Squadre";
    /**
     * These defaults are the Italian texts for language 1. Choosing a language replaces each label
     * with one '#' field of the language record, at the index listed in the setLanguageCommand
     * branch of commandAction.
     */
    private static String labelCoaches = "Allenatori";
    private static String labelReferees = "Arbitri";
    private static String labelStadiums = "Stadi";
    private static String labelSeason = "Stagione";
    private static String labelUpdateDb = "Aggiorna DB";
    private static String labelInfoDb = "Info DB";
    private static String labelCredits = "Credits";
    private static String labelLanguage = "Lingua";
    private static String labelCalendar = "Calendario";
    private static String labelStandings = "Classifica";
    private static String labelSendingOffs = "Espulsioni";
    private static String labelPenalties = "Rigori";
    private static String labelScorers = "Marcatori";
    private static String labelRecords = "Primati";
    private static String labelBornOn = "Nato il";
    private static String labelBornIn = "A ";
    private static String labelNationality = "Nazionalit\u00E0";
    private static String labelRole = "Ruolo";
    private static String labelNumber = "Numero";
    private static String labelSection = "Sezione";
    private static String labelDimensions = "Dimensioni";
    private static String labelCapacity = "Capacit\u00E0";
    private static String labelAppearances = "Presenze";
    private static String labelGoals = "Reti";
    private static String labelSubstitutes = "Subentri";
    private static String labelSubstitutions = "Sostituzioni";
    private static String labelMinutes = "Minuti";
    private static String labelStatistics = "Statistiche";
    private static String labelPoints = "Punti";
    private static String labelWins = "Vittorie";
    private static String labelDraws = "Pareggi";
    private static String labelLosses = "Sconfitte";
    private static String labelGoalsFor = "Reti fatte";
    private static String labelGoalsAgainst = "Reti subite";
    private static String labelMatchday = "Giornata";
    private static String labelStadium = "Stadio";
    private static String labelHours = "Ore";
    private static String labelReferee = "Arbitro";
    private static String labelCoach = "Allenatore";
    private static String labelActivity = "Attivit\u00E0";
    private static String labelDebutIn = "Esordio in";
    private static String labelHomeWins = "Vinte casa";
    private static String labelAwayWins = "Vittorie trasferta";
    private static String labelPlayer = "Calciatore";
    private static String labelGames = "Gare";
    /**
     * The order must match the rows of record 46. showRecords pairs row i with rankingLabels[i],
     * so that record may hold at most ten rows before its trailing separator. An eleventh row
     * would run past this array.
     */
    private static String[] rankingLabels = {"Pi\u00F9 vittorie",
                                             "Meno sconfitte",
                                             "Miglior attacco",
                                             "Miglior difesa",
                                             "Miglior quoziente reti",
                                             "Meno vittorie",
                                             "Pi\u00F9 sconfitte",
                                             "Peggior attacco",
                                             "Peggior difesa",
                                             "Peggior quoziente reti"};
    private static String labelResults = "Risultati";
    private static String labelSelect = "Seleziona";
    private static String labelExit = "Esci";
    private static String labelCard = "Scheda";
    private static String labelBack = "Indietro";
    private static String labelSquad = "Rosa";

    /**
     * Created in buildMainMenu and added only to the main menu. commandAction reads the selected
     * main menu row when this command arrives.
     */
    private Command selectCommand = null;
    /**
     * commandAction matches commands by reference, not by label. Most of these fields are replaced
     * with a new Command each time their screen is built, so a screen carries whatever object the
     * field held at build time. A label change only reaches commands that are recreated after it.
     */
    private static Command refereeBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command refereeSelectCommand = new Command(labelCard, Command.SCREEN, 0);
    private static Command coachSelectCommand = new Command(labelCard, Command.SCREEN, 0);
    private static Command coachBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command stadiumSelectCommand = new Command(labelCard, Command.SCREEN, 0);
    private static Command stadiumBackCommand = new Command(labelBack, Command.BACK, 0);
    /**
     * Shared by the calendar, standings, sending-offs, scorers and records screens. commandAction
     * answers it by rebuilding the stats menu, so each of these screens returns there.
     */
    private static Command backCommand = new Command(labelBack, Command.BACK, 0);
    private static Command squadBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command playerBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command matchdayBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command teamCardCommand = new Command(labelCard, Command.SCREEN, 0);
    private static Command squadCommand = new Command(labelSquad, Command.SCREEN, 0);
    private static Command teamBackCommand = new Command(labelBack, Command.BACK, 0);
    private static Command squadCardCommand = new Command(labelCard, Command.SCREEN, 0);
    private static Command matchdayCommand = new Command("Partite", Command.SCREEN, 0);
    private static Command menuSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
    /**
     * This object keeps the fixed text "Apri" because it is never recreated. listFiles adds it to
     * every directory list, and commandAction reads the selected row of the list it came from.
     */
    private static Command openCommand = new Command("Apri", Command.SCREEN, 0);
    /**
     * This object keeps the fixed text "Imposta" because it is never recreated. It is added only
     * to the language list.
     */
    private static Command setLanguageCommand = new Command("Imposta", Command.SCREEN, 0);
    private static Command mainBackCommand = new Command(labelSelect, Command.SCREEN, 0);
    private static Command updateSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
    /**
     * Answered with the main menu. listFiles and the Info DB screen add the object held at that
     * moment without creating a new one, while other screens create a fresh one first.
     */
    private static Command backToMenuCommand = new Command(labelBack, Command.BACK, 0);
    /**
     * Created with STOP type and priority 2, so the device may place it apart from the priority-0
     * screen commands.
     */
    private static Command exitCommand = new Command(labelExit, Command.STOP, 2);

    /** the main menu */
    List mainMenu;

    /**
     * Kept so that matchdayBackCommand can return to this same list with its selection intact,
     * instead of rebuilding it.
     */
    private List calendarList;
    /**
     * Rebuilt by showTeams each time, including when leaving a team card, so its rows and the
     * teams array always come from the same read of record 48.
     */
    private List teamList;
    /**
     * Built inside commandAction under main menu row 1. coachBackCommand shows this same instance
     * again.
     */
    private List coachList;
    private List squadList;
    /**
     * Built by showReferees. refereeBackCommand shows this same instance again, so the user lands
     * on the previously selected row.
     */
    private List refereeList;
    /**
     * Built by showStadiums. stadiumBackCommand shows this same instance again.
     */
    private List stadiumList;
    /**
     * Each of these forms is created anew on every visit. The fields hold the most recent
     * instance.
     */
    private Form refereeForm;
    private Form coachForm;
    private Form matchdayForm;
    private Form standingsForm;
    private Form scorersForm;
    private Form recordsForm;


    /**
     * i is the row picked in refereeList. It equals the index into referees because showReferees
     * appends list rows and array entries in the same loop. The stats field needs at least six
     * comma fields.
     */
    private void showReferee(int i) {
        refereeForm = new Form(labelReferee.toUpperCase());
        ticker = new Ticker(tickerText);
        refereeForm.setTicker(ticker);

        StringBuffer str = new StringBuffer();

        str.append(referees[i].getName().toUpperCase());
        str.append(" ");
        str.append(referees[i].getSurname());
        str.append("\n");
        str.append(labelBornOn + ": ");
        str.append(referees[i].getBirthDate());
        str.append("\n");
        str.append(labelBornIn + ": ");
        str.append(referees[i].getBirthPlace());
        str.append("\n");
        str.append(labelSection.toUpperCase() + ": ");
        str.append(referees[i].getSection());
        str.append("\n");
        str.append(labelActivity.toUpperCase() + ": ");
        str.append(referees[i].getActivity());
        str.append("\n\n");

        // The note is added only when it is not empty, but the newline after it is added in both
        // cases.
        if (!referees[i].getNote().equals("")) {
        str.append(referees[i].getNote());
        }
        str.append("\n");

        // Each debut block is printed only when its text is not empty, so a referee with no
        // lower-series debut shows no heading for it.
        if(!referees[i].getDebutSeriesA().equals("")) {
        str.append(labelDebutIn.toUpperCase() + " SERIE A \n");
        str.append(referees[i].getDebutSeriesA());
        str.append("\n");
        }

        if(!referees[i].getDebutSeriesB().equals("")) {
        str.append(labelDebutIn.toUpperCase() + " SERIE B \n");
        str.append(referees[i].getDebutSeriesB());
        str.append("\n");
        }

        // For stats "10,5,3,2,1,20", the form shows games 20, home wins 10, draws 5, away wins 3,
        // sending-offs 2 and penalties 1, because index 5 is printed first.
        String[] serieA = splitText(referees[i].getStats(), ",");

        str.append("\n" + labelStatistics.toUpperCase());
        str.append(" SERIE ");
        str.append(series);
        str.append(" ");
        str.append(season);
        str.append("\n");
        str.append(labelGames + ": ");
        str.append(serieA[5]);
        str.append("\n");
        str.append(labelHomeWins  + ": ");
        str.append(serieA[0]);
        str.append("\n");
        str.append(labelDraws + ": ");
        str.append(serieA[1]);
        str.append("\n");
        str.append(labelAwayWins + ": ");
        str.append(serieA[2]);
        str.append("\n");
        str.append(labelSendingOffs + ": ");
        str.append(serieA[3]);
        str.append("\n");
        str.append(labelPenalties + ": ");
        str.append(serieA[4]);

        refereeForm.append(str.toString());

        // A fresh object is stored in the field before it is added, because commandAction compares
        // against the field and must see the exact object this form carries.
        refereeBackCommand = new Command(labelBack, Command.BACK, 0);
        refereeForm.addCommand(refereeBackCommand);
        refereeForm.setCommandListener(this);

        display.setCurrent(refereeForm);
    }

    /**
     * i is the row picked in coachList, which is built under main menu row 1 in commandAction.
     * Rows and coaches entries are filled in the same loop, so the index is shared. The layout
     * matches showReferee, without section, activity or note.
     */
    private void showCoach(int i) {
        coachForm = new Form(labelCoach.toUpperCase());
        ticker = new Ticker(tickerText);
        coachForm.setTicker(ticker);

        StringBuffer str = new StringBuffer();

        str.append(coaches[i].getName().toUpperCase());
        str.append(" ");
        str.append(coaches[i].getSurname());
        str.append("\n");
        str.append(labelBornOn + ": ");
        str.append(coaches[i].getBirthDate());
        str.append("\n");
        str.append(labelBornIn + ": ");
        str.append(coaches[i].getBirthPlace());
        str.append("\n\n");

        if(!coaches[i].getDebutSeriesA().equals("")) {
        str.append(labelDebutIn.toUpperCase() + " SERIE A \n");
        str.append(coaches[i].getDebutSeriesA());
        str.append("\n");
        }

        if(!coaches[i].getDebutSeriesB().equals("")) {
        str.append(labelDebutIn.toUpperCase() + " SERIE B \n");
        str.append(coaches[i].getDebutSeriesB());
        str.append("\n");
        }

        // The stats string needs at least 6 comma fields. Index 5 is shown first, as games.
        String[] serieA = splitText(coaches[i].getStats(), ",");

        // The heading joins the series and season from record 4, for example "SERIE A" followed by
        // the season text.
        str.append("\n" + labelStatistics.toUpperCase() + " SERIE " + series + " " + season);
        str.append("\n");
        str.append(labelGames + ": ");
        str.append(serieA[5]);
        str.append("\n");
        str.append(labelWins  + ": ");
        str.append(serieA[0]);
        str.append("\n");
        str.append(labelDraws + ": ");
        str.append(serieA[1]);
        str.append("\n");
        str.append(labelLosses + ": ");
        str.append(serieA[2]);
        str.append("\n");
        str.append(labelGoalsFor + ": ");
        str.append(serieA[3]);
        str.append("\n");
        str.append(labelGoalsAgainst + ": ");
        str.append(serieA[4]);

        coachForm.append(str.toString());

        // The field is replaced before it is added, so the back command on this form is the one
        // that commandAction recognises.
        coachBackCommand = new Command(labelBack, Command.BACK, 0);
        coachForm.addCommand(coachBackCommand);
        coachForm.setCommandListener(this);

        display.setCurrent(coachForm);
    }

    /**
     * Shows a player
     */
    private void showPlayer(int i) {

        // i is the row picked in squadList and indexes players as filled by the most recent
        // showSquad. Returning from this form rebuilds the squad from its record.
        Form player = new Form(labelPlayer.toUpperCase());
        ticker = new Ticker(tickerText);
        player.setTicker(ticker);

        StringBuffer str = new StringBuffer();

        str.append(players[i].getName().toUpperCase());
        str.append(" ");
        str.append(players[i].getSurname());
        str.append("\n");
        str.append(labelBornOn + ": ");
        str.append(players[i].getBirthDate());
        str.append("\n");
        str.append(labelBornIn + ": ");
        str.append(players[i].getBirthPlace());
        str.append("\n");
        str.append(labelNationality + ": ");
        str.append(players[i].getNationality());
        str.append("\n");
        str.append(labelRole + ": ");

        // The role code is turned into a word for languages 1 to 5. A role other than P, D, C or
        // A, or a language outside 1 to 5, leaves the Role line blank.
        switch (language) {

            case 1:
                if (players[i].getRole().equals("P")) {
                    str.append("Portiere");
                }

                if (players[i].getRole().equals("D")) {
                    str.append("Difensore");
                }

                if (players[i].getRole().equals("C")) {
                    str.append("Centrocampista");
                }

                if (players[i].getRole().equals("A")) {
                    str.append("Attaccante");
                }
                break;

            case 2:
                if (players[i].getRole().equals("P")) {
                    str.append("Goalkeeper");
                }

                if (players[i].getRole().equals("D")) {
                    str.append("Defender");
                }

                if (players[i].getRole().equals("C")) {
                    str.append("Midfielder");
                }

                if (players[i].getRole().equals("A")) {
                    str.append("Forward");
                }
                break;

            case 3:
                if (players[i].getRole().equals("P")) {
                    str.append("Gardien");
                }

                if (players[i].getRole().equals("D")) {
                    str.append("D\u00e9fenseur");
                }

                if (players[i].getRole().equals("C")) {
                    str.append("Milieu");
                }

                if (players[i].getRole().equals("A")) {
                    str.append("Attaquant");
                }
                break;

           case 4:
                if (players[i].getRole().equals("P")) {
                    str.append("Torh\u00fcter");
                }

                if (players[i].getRole().equals("D")) {
                    str.append("Abwehr");
                }

                if (players[i].getRole().equals("C")) {
                    str.append("Mittelfeld");
                }

                if (players[i].getRole().equals("A")) {
                    str.append("St\u00fcrmer");
                }
                break;

           case 5:
                if (players[i].getRole().equals("P")) {
                    str.append("Portero");
                }

                if (players[i].getRole().equals("D")) {
                    str.append("Defensa");
                }

                if (players[i].getRole().equals("C")) {
                    str.append("Centrocampista");
                }

                if (players[i].getRole().equals("A")) {
                    str.append("Delantero");
                }
                break;
        }

        str.append("\n");
        str.append(labelNumber + ": ");
        str.append(players[i].getNumber());
        str.append("\n\n");

        // Each debut block appears only when its text is not empty.
        if (!players[i].getDebutSeriesA().equals("")) {
        str.append(labelDebutIn.toUpperCase() + " SERIE A");
        str.append("\n");
        str.append(players[i].getDebutSeriesA());
        str.append("\n");
        }

        if (!players[i].getDebutSeriesB().equals("")) {
        str.append("Esordio in B");
        str.append("\n");
        str.append(players[i].getDebutSeriesB());
        str.append("\n");
        }

        // The six comma fields are shown in order, 0 to 5. For "30,5,4,6,1,2500" the form reads
        // appearances 30, goals 5, substitutes 4, substitutions 6, sending-offs 1 and minutes
        // 2500. Fewer than six fields throws ArrayIndexOutOfBoundsException.
        String[] serieA = splitText(players[i].getStats(), ",");

        str.append("\n" + labelStatistics.toUpperCase() + " SERIE A " + season);
        str.append("\n");
        str.append(labelAppearances + ": ");
        str.append(serieA[0]);
        str.append("\n");
        str.append(labelGoals+ ": ");
        str.append(serieA[1]);
        str.append("\n");
        str.append(labelSubstitutes + ": ");
        str.append(serieA[2]);
        str.append("\n");
        str.append(labelSubstitutions + ": ");
        str.append(serieA[3]);
        str.append("\n");
        str.append(labelSendingOffs + ": ");
        str.append(serieA[4]);
        str.append("\n");
        str.append(labelMinutes + ": ");
        str.append(serieA[5]);
        str.append("\n");

        player.append(str.toString());

        // A fresh back command is stored in the field before it is added. commandAction answers it
        // by rebuilding the squad list from the record of selectedTeam.
        playerBackCommand = new Command(labelBack, Command.BACK, 0);

        player.addCommand(playerBackCommand);
        player.setCommandListener(this);

        display.setCurrent(player);
    }

    /**
     * Shows a team card
     */
    private void showTeam(int i) {
        // i is the row picked in teamList and indexes teams, because showTeams fills both in the
        // same loop.
        Form team = new Form(labelTeams.toUpperCase() + " - " + labelCard.toUpperCase());
        StringBuffer str = new StringBuffer();
        ticker = new Ticker(tickerText);
        team.setTicker(ticker);
        // Saved so that squadCommand, playerBackCommand and squadBackCommand can find this team
        // later. Its squad is read from record 49 + selectedTeam.
        selectedTeam = i;
        str.append(teams[i].getFullName());
        str.append("\n");
        str.append(teams[i].getAddress());
        str.append(" - ");
        str.append(teams[i].getCity());
        str.append("\n\n");
        str.append("WEBSITE: ");
        str.append(teams[i].getWebsite());
        str.append("\n");
        str.append(labelStadium.toUpperCase() + ": ");
        str.append(teams[i].getStadium());
        str.append("\n");
        str.append(labelCoach.toUpperCase() + ": ");
        str.append(teams[i].getCoach());
        str.append("\n");

        // The stats string needs at least 7 comma fields. Index 6 is shown first, as games,
        // followed by 0 to 5.
        String[] serieA = splitText(teams[i].getStats(), ",");

        // With stats "45,13,6,5,40,22,24", the form shows games 24, points 45, wins 13, draws 6,
        // losses 5, goals for 40 and goals against 22.
        str.append("\n" + labelStatistics.toUpperCase() + " SERIE ");
        str.append(series);
        str.append(" ");
        str.append(season);
        str.append("\n");
        str.append(labelGames + ": ");
        str.append(serieA[6]);
        str.append("\n");
        str.append(labelPoints + ": ");
        str.append(serieA[0]);
        str.append("\n");
        str.append(labelWins + ": ");
        str.append(serieA[1]);
        str.append("\n");
        str.append(labelDraws + ": ");
        str.append(serieA[2]);
        str.append("\n");
        str.append(labelLosses + ": ");
        str.append(serieA[3]);
        str.append("\n");
        str.append(labelGoalsFor + ": ");
        str.append(serieA[4]);
        str.append("\n");
        str.append(labelGoalsAgainst + ": ");
        str.append(serieA[5]);

        team.append(str.toString());

        // Both commands are recreated here. Back rebuilds teamList through showTeams, which reads
        // record 48 again. Squad opens the squad record of selectedTeam.
        teamBackCommand = new Command(labelBack, Command.BACK, 0);

        team.addCommand(teamBackCommand);
        squadCommand = new Command(labelSquad, Command.SCREEN, 0);
        team.addCommand(squadCommand);

        team.setCommandListener(this);

        display.setCurrent(team);
    }

    /**
     * Shows a stadium
     */
    private void showStadium(int i) {
        // i is the row picked in stadiumList. showStadiums stores field 4 as the width and field 5
        // as the length, so a row with "68" and "105" in those fields prints "105x68 m".
        Form stadium = new Form(labelStadiums.toUpperCase() + " - " + labelCard.toUpperCase());
        StringBuffer str = new StringBuffer();
        ticker = new Ticker(tickerText);
        stadium.setTicker(ticker);

        str.append(stadiums[i].getName().toUpperCase());
        str.append("\n");
        str.append(stadiums[i].getCity());
        str.append(" - ");
        str.append(stadiums[i].getRegion());
        str.append("\n");
        str.append("\n" + labelDimensions + ": ");
        // The length is shown before the width, in the form "length x width m".
        str.append(stadiums[i].getLength());
        str.append("x");
        str.append(stadiums[i].getWidth());
        str.append(" m\n");
        str.append(labelCapacity + ": ");
        str.append(stadiums[i].getCapacity());
        str.append("\n");

        stadium.append(str.toString());

        // The new back command returns to the existing stadiumList rather than building a new one.
        stadiumBackCommand = new Command(labelBack, Command.BACK, 0);
        stadium.addCommand(stadiumBackCommand);

        stadium.setCommandListener(this);

        display.setCurrent(stadium);
    }


    /**
     * Shows team list
     */
    private void showTeams() {
        // Reads record 48 and rebuilds both teamList and the teams array on every call. Row i of
        // the list and teams[i] describe the same team.
        teamList = new List(labelTeams.toUpperCase() + " SERIE " + series + " " + season, List.IMPLICIT);
        ticker = new Ticker(tickerText);
        teamList.setTicker(ticker);

        // Rows are separated by '*' and fields by '#'. Fields 1, 2 and 4 to 9 are read; fields 0
        // and 3 are skipped. A row with fewer than ten fields throws
        // ArrayIndexOutOfBoundsException.
        String squadre = readRecord(48);
        String[] tmp = splitText(squadre, "*");

        // The array is one longer than the number of teams, and the loop stops before the last
        // piece. Record "A*B*" splits into "A", "B" and an empty piece, giving two teams and a
        // null third slot.
        teams = new Team[tmp.length];

        for (int i = 0; i < tmp.length-1; i++) {
            String[] dati = splitText(tmp[i], "#");
            Team team = new Team();
            team.setShortName(dati[1]);
            team.setFullName(dati[2]);
            team.setAddress(dati[4]);
            team.setCity(dati[5]);
            team.setWebsite(dati[6]);
            team.setCoach(dati[7]);
            team.setStadium(dati[8]);
            team.setStats(dati[9]);
            teams[i] = team;
            teamList.append(team.getShortName(), null);
        }

        display.setCurrent(teamList);

        // New command objects are stored before they are added, so commandAction recognises this
        // list's card and back commands.
        teamCardCommand = new Command("Scheda", Command.SCREEN, 0);

        teamList.addCommand(teamCardCommand);
        backToMenuCommand = new Command(labelBack, Command.BACK, 0);
        teamList.addCommand(backToMenuCommand);

        teamList.setCommandListener(this);
    }

    /**
     * i is a record number, not a team index. commandAction passes 49 + selectedTeam, so the team
     * in row 0 reads record 49 and the team in row 2 reads record 51. Each row needs at least
     * eleven '#' fields.
     */
    private void showSquad(int i) {
        squadList = new List(labelSquad.toUpperCase() + " SERIE " + series + " " + season, List.IMPLICIT);
        ticker = new Ticker(tickerText);
        squadList.setTicker(ticker);

        String rose = readRecord(i);
        String[] tmp = splitText(rose, "*");

        players = new Player[tmp.length];

        for (int j = 0; j < tmp.length-1; j++) {
            String[] dati = splitText(tmp[j], "#");
            StringBuffer str = new StringBuffer();
            Player player = new Player();
            player.setName(dati[1]);
            player.setSurname(dati[2]);
            player.setBirthDate(dati[3]);
            player.setBirthPlace(dati[4]);
            player.setNationality(dati[5]);
            player.setRole(dati[6]);
            player.setNumber(dati[7]);
            player.setDebutSeriesA(dati[8]);
            player.setDebutSeriesB(dati[9]);
            player.setStats(dati[10]);
            players[j] = player;
            // A list row is the shirt number, a role letter for the current language, then the
            // upper-case name and the surname. Number "10" with role "C" under language 2 starts
            // "10 M ".
            str.append(player.getNumber() + " ");

            // A role code outside P, D, C and A adds no letter, which leaves two spaces after the
            // number.
            switch (language) {

                case 1:
                    if (player.getRole().equals("P")) {
                        str.append("P");
                    }

                    if (player.getRole().equals("D")) {
                        str.append("D");
                    }

                    if (player.getRole().equals("C")) {
                        str.append("C");
                    }

                    if (player.getRole().equals("A")) {
                        str.append("A");
                    }
                    break;

                case 2:
                    if (player.getRole().equals("P")) {
                        str.append("G");
                    }

                    if (player.getRole().equals("D")) {
                        str.append("D");
                    }

                    if (player.getRole().equals("C")) {
                        str.append("M");
                    }

                    if (player.getRole().equals("A")) {
                        str.append("F");
                    }
                    break;

                case 3:
                    if (player.getRole().equals("P")) {
                        str.append("G");
                    }

                    if (player.getRole().equals("D")) {
                        str.append("D");
                    }

                    if (player.getRole().equals("C")) {
                        str.append("M");
                    }

                    if (player.getRole().equals("A")) {
                        str.append("A");
                    }
                    break;

               case 4:
                    if (player.getRole().equals("P")) {
                        str.append("T");
                    }

                    if (player.getRole().equals("D")) {
                        str.append("A");
                    }

                    if (player.getRole().equals("C")) {
                        str.append("M");
                    }

                    if (player.getRole().equals("A")) {
                        str.append("S");
                    }
                    break;

               case 5:
                    if (player.getRole().equals("P")) {
                        str.append("P");
                    }

                    if (player.getRole().equals("D")) {
                        str.append("D");
                    }

                    if (player.getRole().equals("C")) {
                        str.append("C");
                    }

                    if (player.getRole().equals("A")) {
                        str.append("D");
                    }
                    break;
            }

            str.append(" " + player.getName().toUpperCase() + ' ' + player.getSurname());
            squadList.append(str.toString(), null);
        }

        // The list is shown before its commands are attached. The commands still appear, since
        // adding them to a shown List updates it.
        display.setCurrent(squadList);

        squadBackCommand = new Command(labelBack, Command.BACK, 0);

        squadList.addCommand(squadBackCommand);

        squadCardCommand = new Command("Scheda", Command.SCREEN, 0);

        squadList.addCommand(squadCardCommand);

        squadList.setCommandListener(this);
    }

    /**
     * Shows a stadium list
     */
    private void showStadiums() {
        // Reads record 47 and rebuilds stadiumList and the stadiums array in one loop, so row i
        // matches stadiums[i]. Each row needs at least seven '#' fields.
        stadiumList = new List(labelStadiums.toUpperCase() + " SERIE " + series + "", List.IMPLICIT);
        ticker = new Ticker(tickerText);
        stadiumList.setTicker(ticker);

        String stadi = readRecord(47);
        String[] tmp = splitText(stadi, "*");

        stadiums = new Stadium[tmp.length];

        for (int i = 0; i < tmp.length-1; i++) {
            String[] dati = splitText(tmp[i], "#");
            Stadium stadium = new Stadium();
            stadium.setName(dati[1]);
            stadium.setCity(dati[2]);
            stadium.setRegion(dati[3]);
            stadium.setWidth(dati[4]);
            stadium.setLength(dati[5]);
            stadium.setCapacity(dati[6]);
            stadiums[i] = stadium;
            // Each row reads "Name (Region)".
            stadiumList.append(stadium.getName() + " (" + stadium.getRegion() + ")", null);
        }

        display.setCurrent(stadiumList);
        backToMenuCommand = new Command(labelBack, Command.BACK, 0);
        stadiumList.addCommand(backToMenuCommand);

        stadiumSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
        stadiumList.addCommand(stadiumSelectCommand);

        stadiumList.setCommandListener(this);
    }

    /**
     * Shows standings
     */
    private void showStandings() {
        // Reads record 3 for the table and record 69 for a closing line, and shows them as one
        // text item.
        String classifica = "";

        standingsForm = new Form(labelStandings.toUpperCase() + " SERIE " + series + " " + season);

        ticker = new Ticker(tickerText);
        standingsForm.setTicker(ticker);

        String tmp = readRecord(3);
        String[] classific = splitText(tmp, "*");

        // Each row prints field 1, a space, then field 0. Row "45#Name" becomes the line "Name
        // 45".
        for (int i = 0; i < classific.length-1; i++) {
            String[] dati = splitText(classific[i], "#");
            classifica += dati[1] + ' ' + dati[0] + "\n";
        }

        // Only the text before the first '#' of record 69 is added, after a blank line. A record
        // with no '#' is added whole.
        String tmp2 = readRecord(69);
        String[] astariposo = splitText(tmp2, "#");
        standingsForm.append(classifica + "\n" + astariposo[0]);
        display.setCurrent(standingsForm);
        // The shared backCommand is replaced here, and commandAction answers it by rebuilding the
        // stats menu.
        backCommand = new Command(labelBack, Command.BACK, 0);
        standingsForm.addCommand(backCommand);
        standingsForm.setCommandListener(this);
    }

    /**
     * Shows scorers
     */
    private void showScorers() {
        // Reads record 45 and prints each row as field 0, a space, then field 1, one row per line.
        String marcatori = "";

        scorersForm = new Form(labelScorers.toUpperCase() + " SERIE " + series + " " + season);

        ticker = new Ticker(tickerText);
        scorersForm.setTicker(ticker);

        String tmp = readRecord(45);
        String[] matches = splitText(tmp, "*");

        for (int i = 0; i < matches.length-1; i++) {
            String[] dati = splitText(matches[i], "#");
            marcatori += dati[0] + ' ' + dati[1] + "\n";
        }

        scorersForm.append(marcatori);
        display.setCurrent(scorersForm);
        backCommand = new Command(labelBack, Command.BACK, 0);
        scorersForm.addCommand(backCommand);
        scorersForm.setCommandListener(this);
    }

    /**
     * Shows sending offs
     */
    private void showSendingOffs() {
        // Reads record 5 and prints each row as field 1 then field 0, the same order as the
        // standings. The form is held only locally, since nothing returns to it by reference.
        String espulsioni = "";

        Form sendingOffsForm = new Form(labelSendingOffs.toUpperCase() + " SERIE " + series + " " + season);

        ticker = new Ticker(tickerText);
        sendingOffsForm.setTicker(ticker);

        String tmp = readRecord(5);
        String[] sendings = splitText(tmp, "*");

        for (int i = 0; i < sendings.length-1; i++) {
            String[] dati = splitText(sendings[i], "#");
            espulsioni += dati[1] + ' ' + dati[0] + "\n";
        }

        sendingOffsForm.append(espulsioni);
        display.setCurrent(sendingOffsForm);
        backCommand = new Command(labelBack, Command.BACK, 0);
        sendingOffsForm.addCommand(backCommand);
        sendingOffsForm.setCommandListener(this);
    }

    /**
     * Shows records
     */
    private void showRecords() {
        // Reads record 46 and prints, for row i, the upper-case rankingLabels[i] on one line and
        // field 1 of the row on the next. Field 0 of each row is not read.
        String primati = "";

        recordsForm = new Form(labelRecords.toUpperCase() + " SERIE " + series + " " + season);

        ticker = new Ticker(tickerText);
        recordsForm.setTicker(ticker);

        String tmp = readRecord(46);
        String[] records = splitText(tmp, "*");

        for (int i = 0; i < records.length-1; i++) {
            String[] dati = splitText(records[i], "#");
            primati += rankingLabels[i].toUpperCase() + '\n' + dati[1] + "\n";
        }

        recordsForm.append(primati);
        display.setCurrent(recordsForm);
        backCommand = new Command(labelBack, Command.BACK, 0);
        recordsForm.addCommand(backCommand);
        recordsForm.setCommandListener(this);
    }

    /**
     * Shows a referee list
     */
    private void showReferees() {
        // Reads record 2 and fills refereeList and referees in one loop, so row i matches
        // referees[i]. Each row needs at least eleven '#' fields, and field 10 holds the
        // comma-separated stats that showReferee reads.
        refereeList = new List(labelReferees.toUpperCase() + " SERIE " + series + "", List.IMPLICIT);
        ticker = new Ticker(tickerText);
        refereeList.setTicker(ticker);

        String arbitri = readRecord(2);
        String[] tmp = splitText(arbitri, "*");

        referees = new Referee[tmp.length];

        for (int i = 0; i < tmp.length-1; i++) {
            String[] dati = splitText(tmp[i], "#");
            Referee referee = new Referee();
            referee.setName(dati[1]);
            referee.setSurname(dati[2]);
            referee.setBirthDate(dati[3]);
            referee.setBirthPlace(dati[4]);
            referee.setSection(dati[5]);
            referee.setDebutSeriesA(dati[6]);
            referee.setDebutSeriesB(dati[7]);
            referee.setActivity(dati[8]);
            referee.setNote(dati[9]);
            referee.setStats(dati[10]);
            referees[i] = referee;
            // Each row shows the upper-case name and the surname.
            refereeList.append(referee.getName().toUpperCase() + ' ' + referee.getSurname(), null);
        }

        display.setCurrent(refereeList);
        backToMenuCommand = new Command(labelBack, Command.BACK, 0);
        refereeList.addCommand(backToMenuCommand);

        refereeSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
        refereeList.addCommand(refereeSelectCommand);

        refereeList.setCommandListener(this);
    }

    /**
     *Shows a calendar
     */
    private void showCalendar(int count) {
        // count comes from matchdayCount. Row r, numbered from 0, stands for matchday r + 1, and
        // commandAction passes that number to showMatchday. A count of 0 gives an empty list.
        calendarList = new List(labelCalendar.toUpperCase() + " SERIE " + series + "", List.IMPLICIT);
        ticker = new Ticker(tickerText);
        calendarList.setTicker(ticker);

        for (int i = 1; i <= count; i++) {

            // The word after each number follows the language. A language outside 1 to 5 appends
            // nothing for that number.
            switch (language) {

            case 1:
                calendarList.append(i + " Giornata", null);
                break;

            case 2:
                calendarList.append(i + " Matchday", null);
                break;

            case 3:
                calendarList.append(i + " Journ\u00E9e", null);
                break;

            case 4:
                calendarList.append(i + " Spieltag", null);
                break;

            case 5:
                calendarList.append(i + " Jornada", null);
               break;
            }
        }

        matchdayCommand = new Command(labelResults, Command.SCREEN, 0);
        display.setCurrent(calendarList);

        backCommand = new Command(labelBack, Command.BACK, 0);
        calendarList.addCommand(backCommand);

        // This object is the one left in the field and added to the list, so commandAction
        // recognises it.
        matchdayCommand = new Command(labelSelect, Command.SCREEN, 0);
        calendarList.addCommand(matchdayCommand);

        calendarList.setCommandListener(this);
    }


    /**
     *Shows the results of a matchday
     */
    private void showMatchday(int i) {
        // i is the matchday number, starting at 1. It is read from record i + 6, so matchday 3
        // reads record 9.
        int j = 0;
        matchdayForm = new Form(i + "^ " + labelMatchday.toUpperCase() + " Serie " + series + " " + season);
        ticker = new Ticker(tickerText);
        matchdayForm.setTicker(ticker);

        String giornata = null;

        // matchday records start at record 7
        giornata = readRecord(i + 6);
        StringBuffer str = new StringBuffer();

        String[] tmp = splitText(giornata, "*");

        // Each match row needs at least six '#' fields. Fields 0 and 1 are the date and time,
        // fields 3, 4 and 5 fill the next lines, and field 2 is not read.
        for (j = 0; j < tmp.length-1; j++) {
            String[] dati = splitText(tmp[j], "#");
            Match match = new Match();
            match.setDate(dati[0]);
            match.setTime(dati[1]);
            match.setThird(dati[3]);
            match.setFourth(dati[4]);
            match.setFifth(dati[5]);
            // Each match takes three lines plus a blank line: "date Ore: time", then field 3 in
            // upper case and field 4, then field 5.
            str.append(match.getDate());
            str.append(" " + labelHours + ": ");
            str.append(match.getTime());
            str.append("\n");
            str.append(match.getThird().toUpperCase());
            str.append(" ");
            str.append(match.getFourth());
            str.append("\n");
            str.append(match.getFifth());
            str.append("\n\n");
        }

        matchdayForm.append(str.toString());
        display.setCurrent(matchdayForm);
        matchdayBackCommand = new Command(labelBack, Command.BACK, 0);
        matchdayForm.addCommand(matchdayBackCommand);
        matchdayForm.setCommandListener(this);
    }

    /**
     * The row order must match the menuSelectCommand switch in commandAction: 0 calendar, 1
     * standings, 2 sending-offs, 3 scorers, 4 records. A new list is built on each call, which is
     * how backCommand returns here.
     */
    private void showStatsMenu() {
        List statsMenu = new List("Serie A " + season, List.IMPLICIT);
        ticker = new Ticker(tickerText);
        statsMenu.setTicker(ticker);

        statsMenu.append(labelCalendar, null);
        statsMenu.append(labelStandings, null);
        statsMenu.append(labelSendingOffs, null);
        statsMenu.append(labelScorers, null);
        statsMenu.append(labelRecords, null);

        backToMenuCommand = new Command(labelBack, Command.BACK, 0);
        statsMenu.addCommand(backToMenuCommand);

        menuSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
        statsMenu.addCommand(menuSelectCommand);

        statsMenu.setCommandListener(this);

        display.setCurrent(statsMenu);
    }

    /**
     * split strings and save words in variables
     * @param stringa the string
     * @param pat the pattern
     * @return the splitted string
     */
    static String[] splitText(String stringa, String pat) {
        // Cuts stringa at each occurrence of pat and returns the pieces in order, keeping empty
        // ones. For example, "a#b#" gives "a", "b" and "". A string without pat gives one piece,
        // and "" gives a single empty piece. pat must not be empty, because indexOf("") returns 0
        // and the string never shrinks. A null stringa throws NullPointerException at the first
        // indexOf.
        Vector result = new Vector();

        int foundAt;
        String tmp;
        foundAt = stringa.indexOf(pat);

        while (foundAt >= 0) {
            tmp = stringa.substring(0, foundAt);
            result.addElement(tmp);
            // The remainder after the delimiter becomes the new string to search, so each pass
            // looks only at the unsplit tail.
            stringa = stringa.substring(foundAt + pat.length());
            foundAt = stringa.indexOf(pat);
        }

        // The text after the last delimiter is always added. That is why callers stop one short:
        // records end with their separator, which leaves an empty final piece.
        result.addElement(stringa);

        String[] finale = new String[result.size()];

        if (result.size() > 0) {

            for (int i = 0; i < result.size(); i++) {
                finale[i] = (String) (result.elementAt(i));
            }
        }

         return finale;
    }

    /**
     * Read a resource and return String
     * @return the file content
     */
    private String readResource(String resourceFileName) {
        // Reads a resource from the JAR one byte at a time and turns each byte into one char, so
        // multi-byte text is not decoded. If the resource is missing, getResourceAsStream returns
        // null, and the read fails into the catch block; then, as on any read error, the method
        // returns null.
        String result = null;
        Class cls = this.getClass();          // get class for the JAR
        InputStream is = cls.getResourceAsStream(resourceFileName);
        StringBuffer sb = new StringBuffer();

        try {
            int ch;

            while ((ch = is.read()) != -1) {
                sb.append((char) ch);
            }

            is.close();

            result = sb.toString();
        } catch (Exception ex) {

            // ignore;
        }

        return result;
    }

    /**
     * RecordStore.listRecordStores returns null when the MIDlet suite owns no stores, and in that
     * case the store is created. Otherwise the store is created only when no listed name equals
     * recordStoreName. The check runs in the constructor, before that name is replaced from record
     * 4.
     */
    private void checkDatabase() {
        String[] recordStoreList = RecordStore.listRecordStores();

        boolean found = false;

        if(recordStoreList == null) {
            //il database non esiste
            createDatabase();
        } else {

            for(int k=0; k < recordStoreList.length; k++) {
                String str = recordStoreList[k];

                if(str.equals(recordStoreName)) {
                    found = true;
                }
            }

            if(!found) {
                createDatabase();
            }
        }
    }

    /**
     * Opens the store, creating it empty if it is missing, reads one record by ID and closes it.
     * The bytes are decoded with the platform default encoding. Any failure, such as an ID with no
     * record, shows an Alert with the exception message and returns null. Callers then pass that
     * null to splitText.
     */
    private String readRecord(int recordNumber) {
        String str = null;
        RecordStore database = null;

        try {
            database = RecordStore.openRecordStore(recordStoreName, true);
            // IDs start at 1, and the record numbering used across the class follows the order of
            // the pieces in the bundled resource.
            byte[] item = database.getRecord(recordNumber);
            database.closeRecordStore();
            str = new String(item, 0, item.length);
        } catch(Exception ex) {

            Alert error = new Alert(ex.getMessage());
            display.setCurrent(error);
        }

        return str;
    }

    /**
     * First creates the empty store, then fills it in a second step. Each failure is reported by
     * an Alert, and the second step runs even when the first fails.
     */
    private void createDatabase() {

        try {
            RecordStore database = RecordStore.openRecordStore(recordStoreName, true);
            database.closeRecordStore();
        } catch(Exception ex) {

            Alert error = new Alert(ex.getMessage());
            display.setCurrent(error);
        }

        try {
            String resourceContents = readResource(resourceFileName);
            // A new store hands out record IDs from 1, so resource piece k becomes record k + 1.
            // The piece after the final '|' is not stored. If readResource returned null,
            // splitText throws, and the catch shows an Alert.
            String[] records = splitText(resourceContents, "|");
            RecordStore database = RecordStore.openRecordStore(recordStoreName, true);

            for(int i=0; i < records.length -1 ; i++)  {
                byte[] bytes = records[i].getBytes();
                database.addRecord(bytes, 0, bytes.length);
            }

            database.closeRecordStore();
        } catch(Exception ex) {

            Alert error = new Alert(ex.getMessage());
            display.setCurrent(error);
        }
    }

    /**
     * taskId 1 starts a RecordSaveTask and 2 starts a RecordImportTask with the URL and file name.
     * Any other id does nothing. Each task runs on its own thread, so the caller returns without
     * waiting for it.
     */
    void startTask(int taskId, String fileUrl, String fileName) {

        if(taskId == 1) {
            new Thread(new RecordSaveTask(this)).start();
        }

        if(taskId == 2) {
            new Thread(new RecordImportTask(this, fileUrl, fileName)).start();
        }
    }

    /**
    * Downloads the content at the given url with an HTTP GET request.
    * Returns null when no body was read.
    */
    public final String httpGet(String url) {

        // The response is read only for HTTP 200 with a known positive length, into one array of
        // exactly that size.
        DataInputStream input = null;
        HttpConnection connection = null;
        byte[] data = null;

        try {
            connection = (HttpConnection) Connector.open(url);

            // Set the request method and headers
            connection.setRequestMethod(HttpConnection.GET);
            connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            // getResponseMessage and getResponseCode both need the response, so the request is
            // sent at the first of these calls, after the method and header are set.
            System.out.println("Msg: " + connection.getResponseMessage());
            System.out.println("Code: " + connection.getResponseCode());

            if (connection.getResponseCode() == HttpConnection.HTTP_OK) {
                input = new DataInputStream(connection.openInputStream());
                // getLength returns -1 when the server sends no length. The body is then skipped
                // and the method returns null, as it does for any code other than 200.
                int len = (int) connection.getLength();

                if (len > 0) {
                    data = new byte[len];
                    input.readFully(data);
                }
            }
        } catch (IOException ex) {
            showAlert(display, ex.toString());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }

                if (connection != null) {
                    connection.close();
                }

                // Because this return sits in finally, it runs after the streams are closed and
                // also after an IOException in the try block has shown its alert.
                return data == null ? null : new String(data, 0, data.length);
            } catch (IOException ex) {
                Alert error = new Alert(ex.getMessage());
                display.setCurrent(error);
                return null;
            }
        }
    }

    //JSR-75
    final void listFiles() {
        // Builds one List for currentPath and makes it current. At "/" it lists the file system
        // roots. Elsewhere it lists the directory through a JSR-75 FileConnection and adds a ".."
        // row first.
        List currentDirectory;
        Enumeration currentDirFileList;
        FileConnection currentDirFile = null;
        Image dirIcon = null;
        Image fileIcon = null;

        //Creates objects of type Image for graphics.
        try {
            //Creates the object for directories.
            dirIcon = Image.createImage("/dir.png");
            //Creates the object for files
            fileIcon = Image.createImage("/file.png");
        } catch (IOException e) {
        }

        try {

            if ("/".equals(currentPath)) {

                //This point is reached when the current directory is a root.
                //The list of all roots.
                currentDirFileList = FileSystemRegistry.listRoots();
                currentDirectory = new List(currentPath, List.IMPLICIT);

            } else {

                //This point is reached when the current directory is not be a root.
                currentDirFile = (FileConnection) Connector.open("file://localhost/" + currentPath);
                //The list of all files and directories
                currentDirFileList = currentDirFile.list();
                currentDirectory = new List(currentPath, List.IMPLICIT);
                //It organizes a list of elements.
                currentDirectory.append("..", dirIcon);
            }

            // Names ending in '/' are directories and are always listed. Of the plain files, only
            // one named exactly resourceFileName is listed.
            while (currentDirFileList.hasMoreElements()) {
                String fileName = (String) currentDirFileList.nextElement();

                if (fileName.charAt(fileName.length() - 1) == '/') {
                    currentDirectory.append(fileName, dirIcon);
                } else if(fileName.equals(resourceFileName)) {
                    currentDirectory.append(fileName, fileIcon);}
            }

            //Adds commands to navigate the file system.
            currentDirectory.addCommand(backToMenuCommand);
            // The same openCommand object is added to every directory list, so one branch in
            // commandAction handles all of them.
            currentDirectory.addCommand(openCommand);
            currentDirectory.setCommandListener(this);

            // The connection is closed once its listing has been copied into the List, since the
            // screen only needs the names.
            if (currentDirFile != null) {
                currentDirFile.close();
            }

            display.setCurrent(currentDirectory);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //JSR-75
    final void changeDirectory(String file) {

        // From "E:/music/", selecting ".." searches for '/' from index 7 and finds index 2, which
        // gives "E:/". From "E:/", the search starts at index 1 and finds nothing, so the path
        // returns to the roots, "/". Starting the search at length - 2 skips the trailing '/'.
        if (currentPath.equals("/")) {

            if (file.equals("..")) {
                //If the current path is a root
                //and the selected item is "..".
                return;
            } else {
                //Points to the selected directory.
                currentPath = file;
            }

        } else {
            //When a sub-directory is selected.
            //By calling ".." the current directory
            //points to the previous one.
            if (file.equals("..")) {
                //Takes the parent directory.
                int lastPosition = currentPath.lastIndexOf('/', currentPath.length() - 2);

                if (lastPosition != -1) {
                    //Points out to currentPath,
                    //the previous address.
                    currentPath = currentPath.substring(0, lastPosition + 1);

                } else {
                    //Takes the root directory
                    currentPath = "/";
                }

            } else {
                //The current path plus the selected dir.
                currentPath += file;
            }
        }

        //Displays the selected directory.
        listFiles();
    }

    static String readFile(String currentPath, String filename) {
        try {
            FileConnection file = (FileConnection) Connector.open("file:///" + currentPath +
                                                                  "/" + filename + "");

            if (!file.exists()) {
                throw new IOException("File inesistente");
            }

            InputStream inputStream = file.openInputStream();
            StringBuffer fileData = new StringBuffer();
            int ch;

            while ((ch = inputStream.read()) != -1) {
                fileData.append((char) ch);
            }

            //chiudiamo file e connessione
            inputStream.close();
            file.close();
            return fileData.toString();
        } catch (Exception ex) {
            new Alert("Errore!",
                      "Impossibile accedere al file " + filename + " nella cartella " + currentPath +
                      "\nException: " + ex.getMessage(), null, AlertType.ERROR);
        }

        return null;

    }

    /**
     * Shows an alert message on screen
     * @param display the display to show the alert on
     * @param text the alert text
     */
    private static void showAlert(Display display, String text) {
        // Uses an empty title.
        showAlert(display, "", text);
    }

    /**
     * Shows an alert message with a title on screen
     */
    static void showAlert(Display display, String title, String text) {
        // The alert stays up for 5500 ms. When an Alert is set as current this way, the display
        // then returns to the screen that was current before it.
        Alert alert = new Alert(title);
        alert.setString(text);
        alert.setTimeout(5500);
        display.setCurrent(alert);
    }

    /**
     * Build main menu
     */
    private void buildMainMenu() {
        // The row order must match the case numbers of the selectCommand switch in commandAction.
        // The menu is rebuilt after a language change so that its rows and commands pick up the
        // new labels.
        mainMenu = new List("VirtualcalcioSerieA", List.IMPLICIT);
        selectCommand = new Command("Seleziona", Command.SCREEN, 0);
        mainMenu.append(labelTeams, null);
        mainMenu.append(labelCoaches, null);
        mainMenu.append(labelReferees, null);
        mainMenu.append(labelStadiums, null);
        mainMenu.append(labelSeason + " " + season, null);
        mainMenu.append(labelInfoDb, null);
        mainMenu.append(labelUpdateDb, null);
        mainMenu.append(labelCredits, null);
        mainMenu.append(labelLanguage, null);
        exitCommand = new Command(labelExit, Command.STOP, 2);
        mainMenu.addCommand(exitCommand);
        selectCommand = new Command(labelSelect, Command.SCREEN, 0);
        mainMenu.addCommand(selectCommand);
        mainMenu.setCommandListener(this);
    }

    /**
     * checkDatabase runs first so that record 4 exists. The constructor then takes seven '#'
     * fields from it: series, season, matchday count, store name, resource name, ticker text and
     * update URL. A record with fewer than seven fields, or a count that is not an integer, makes
     * construction throw. display is still null here.
     */
    public VirtualcalcioSerieA() {
        checkDatabase();
        String info_db = readRecord(4);
        String[] dati = splitText(info_db, "#");
        series = dati[0];
        season = dati[1];
        matchdayCount = Integer.parseInt(dati[2]);
        recordStoreName = dati[3];
        resourceFileName = dati[4];
        tickerText = dati[5];
        updateUrl = dati[6];
        buildMainMenu();
    }

    /**
     * Shows the main menu
     */
    public void startApp() {
        // The Display is only taken here, once the MIDlet exists. After a pause, startApp runs
        // again and shows the main menu again.
        display = Display.getDisplay(this);
        display.setCurrent(mainMenu);
    }

    /**
     * Pauses the MIDlet
     */
    public void pauseApp() {
        // Tells the application manager that the MIDlet has entered the paused state.
        notifyPaused();
    }

    /**
     * Terminates MIDlet immediately
     * @param unconditional destroy
     */
    public void destroyApp(boolean unconditional) {
        // Ends the MIDlet whatever the value of unconditional, and saves nothing first.
        notifyDestroyed();
    }

    /**
    * Handles user command events.
    *
    * @param c
    *            User command.
    * @param d
    *            Displayable object.
    */
    public void commandAction(Command c, Displayable d) {

        // Each command is tested in its own if statement rather than an else-if chain, so all
        // tests run on every call. Only one matches, because the fields hold distinct objects.
        if (c == exitCommand) {
            destroyApp(true);
        }

        // The case numbers follow the append order in buildMainMenu: teams, coaches, referees,
        // stadiums, season, info DB, update DB, credits, language. Reordering one means reordering
        // the other.
        if (c == selectCommand) {

            // The current screen is the main menu, since selectCommand is added only there. Its
            // selected row picks the branch.
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();

            switch (currentSelection) {

                case 0:
                    showTeams();
                    break;

                case 1:
                    // Reads record 1 and fills coachList and coaches in one loop, so row i matches
                    // coaches[i]. Each row needs at least nine '#' fields.
                    coachList = new List(labelCoaches.toUpperCase() + " SERIE " + series + "", List.IMPLICIT);
                    ticker = new Ticker(tickerText);
                    coachList.setTicker(ticker);

                    String allenatori = readRecord(1);
                    String[] tmp = splitText(allenatori, "*");

                    coaches = new Coach[tmp.length];

                    for (int i = 0; i < tmp.length-1; i++) {
                        String[] dati = splitText(tmp[i], "#");
                        Coach coach = new Coach();
                        coach.setName(dati[1]);
                        coach.setSurname(dati[2]);
                        coach.setBirthDate(dati[3]);
                        coach.setBirthPlace(dati[4]);
                        coach.setDebutSeriesA(dati[5]);
                        coach.setDebutSeriesB(dati[6]);
                        coach.setTeam(dati[7]);
                        coach.setStats(dati[8]);
                        coaches[i] = coach;
                        // Each row shows the upper-case name and, in brackets, field 7 of the row.
                        coachList.append(coach.getName().toUpperCase() + " (" + coach.getTeam() + ")", null);
                    }

                    display.setCurrent(coachList);
                    backToMenuCommand = new Command(labelBack, Command.BACK, 0);
                    coachList.addCommand(backToMenuCommand);

                    coachSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
                    coachList.addCommand(coachSelectCommand);

                    coachList.setCommandListener(this);

                    break;

                case 2:
                    showReferees();
                    break;

                case 3:
                    showStadiums();
                    break;

                case 4:
                    showStatsMenu();
                    break;

                case 5:

                    try {
                        StringBuffer str;
                        Form infoDb = new Form("INFO DB");
                        infoDb.setTicker(new Ticker(tickerText));
                        str = new StringBuffer();
                        // Opening with false throws when the store is missing. The catch below
                        // then shows the exception message, and no form appears.
                        RecordStore database = RecordStore.openRecordStore(recordStoreName, false);
                        str.append("Num records: ");
                        str.append(database.getNumRecords());
                        str.append("\n");
                        str.append("Spazio occupato: ");
                        str.append(database.getSize());
                        str.append("\n");
                        str.append("Spazio disponibile: ");
                        str.append(database.getSizeAvailable());
                        str.append("\n");

                        database.closeRecordStore();
                        infoDb.append(str.toString());
                        display.setCurrent(infoDb);
                        // The object currently held in backToMenuCommand is added without being
                        // recreated.
                        infoDb.addCommand(backToMenuCommand);
                        infoDb.setCommandListener(this);
                    } catch(Exception ex) {
                        Alert error = new Alert(ex.getMessage());
                        display.setCurrent(error);
                    }
                    break;

                case 6:
                    // The row order must match the updateSelectCommand switch: row 0 starts task 1
                    // through startTask, and row 1 starts an AlternativeUpdateTask thread.
                    List updateList = new List("Aggiornamento DB", List.IMPLICIT);
                    ticker = new Ticker(tickerText);
                    updateList.setTicker(ticker);
                    updateList.append("Tramite Internet", null);
                    updateList.append("Tramite file", null);

                    backToMenuCommand = new Command(labelBack, Command.BACK, 0);
                    updateList.addCommand(backToMenuCommand);

                    updateSelectCommand = new Command(labelSelect, Command.SCREEN, 0);
                    updateList.addCommand(updateSelectCommand);

                    updateList.setCommandListener(this);

                    display.setCurrent(updateList);
                    break;

                case 7:
                    Form credits = new Form("CREDITS");
                    credits.setTicker(new Ticker(tickerText));
                    credits.append("VirtualcalcioSerieA"
                                       + "\nby Jane Doe"
                                       + "\nwww.applab.example"
                                       + "\n\nStats by Football Stats "
                                       + "\nSampletown - Italy"
                                       + "\nwww.footballstats.example");

                    display.setCurrent(credits);
                    backToMenuCommand = new Command(labelBack, Command.BACK, 0);
                    credits.addCommand(backToMenuCommand);
                    credits.setCommandListener(this);
                    break;

                case 8:
                    // The row order is the language id less one, as setLanguageCommand reads it.
                    List languageList = new List(labelLanguage, List.IMPLICIT);
                    ticker = new Ticker(tickerText);
                    languageList.setTicker(ticker);
                    languageList.append("Italiano", null);
                    languageList.append("English", null);
                    languageList.append("Fran\u00E7ais", null);
                    languageList.append("Deutsch", null);
                    languageList.append("Espa\u00F1ol", null);

                    backToMenuCommand = new Command(labelBack, Command.BACK, 0);
                    languageList.addCommand(backToMenuCommand);
                    languageList.addCommand(setLanguageCommand);

                    languageList.setCommandListener(this);

                    display.setCurrent(languageList);
                    break;
            }
        }

        if (c == setLanguageCommand) {
            // The row index picks both the label record and the language id. Row 2 reads record 72
            // and sets language 3.
            int currentSelection = ((List) display.getCurrent()).getSelectedIndex();
            // language label records start at record 70
            int message_id = currentSelection + 70;

            String labels = readRecord(message_id);
            // The record must have at least 65 "#" fields, because up to index 64 is read. Indices
            // 21, 22 and 53 are skipped. The labels are static, so they apply to every screen
            // built after this point. Screens already built keep their old text.
            String[] tmp = splitText(labels,"#");

            labelTeams = tmp[0];
            labelCoaches = tmp[1];
            labelReferees = tmp[2];
            labelStadiums = tmp[3];
            labelSeason = tmp[4];
            labelUpdateDb = tmp[5];
            labelInfoDb = tmp[6];
            labelCredits = tmp[7];
            labelLanguage = tmp[8];
            labelCalendar = tmp[9];
            labelStandings = tmp[10];
            labelSendingOffs = tmp[11];
            labelPenalties = tmp[12];
            labelScorers = tmp[13];
            labelRecords = tmp[14];
            labelResults = tmp[15];
            labelSelect = tmp[16];
            labelExit = tmp[17];
            labelCard = tmp[18];
            labelBack = tmp[19];
            labelSquad = tmp[20];
            labelBornOn = tmp[23];
            labelBornIn = tmp[24];
            labelNationality = tmp[25];
            labelRole = tmp[26];
            labelNumber = tmp[27];
            labelSection = tmp[28];
            labelAppearances = tmp[29];
            labelGoals = tmp[30];
            labelSubstitutes = tmp[31];
            labelSubstitutions = tmp[32];
            labelMinutes = tmp[33];
            labelStatistics = tmp[34];
            labelPoints = tmp[35];
            labelWins = tmp[36];
            labelDraws = tmp[37];
            labelLosses = tmp[38];
            labelGoalsFor = tmp[39];
            labelGoalsAgainst = tmp[40];
            labelMatchday = tmp[41];
            labelStadium = tmp[42];
            labelHours = tmp[43];
            labelReferee = tmp[44];
            labelCoach = tmp[45];
            labelActivity = tmp[46];
            labelDebutIn = tmp[47];
            labelDimensions = tmp[48];
            labelCapacity = tmp[49];
            labelHomeWins = tmp[50];
            labelAwayWins = tmp[51];
            labelPlayer = tmp[52];
            rankingLabels[0] = tmp[54];
            rankingLabels[1] = tmp[55];
            rankingLabels[2] = tmp[56];
            rankingLabels[3] = tmp[57];
            rankingLabels[4] = tmp[58];
            rankingLabels[5] = tmp[59];
            rankingLabels[6] = tmp[60];
            rankingLabels[7] = tmp[61];
            rankingLabels[8] = tmp[62];
            rankingLabels[9] = tmp[63];
            labelGames = tmp[64];

            // The language id is the row index plus one, which gives the values 1 to 5 used by the
            // switches in showPlayer, showSquad and showCalendar.
            language = currentSelection + 1;
            // Rebuilding the main menu, and recreating commands as screens are built, is what
            // applies the new labels. openCommand and setLanguageCommand keep their fixed text.
            buildMainMenu();
            display.setCurrent(mainMenu);
        }

        // Cases 0 to 4 follow the row order appended in showStatsMenu.
        if (c == menuSelectCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();

            switch (currentSelection) {

                case 0:
                    showCalendar(matchdayCount);
                    break;

                case 1:
                    showStandings();
                    break;

                case 2:
                    showSendingOffs();
                    break;

                case 3:
                    showScorers();
                    break;

                case 4:
                    showRecords();
                    break;
            }
        }

        if (c == openCommand) {
            // The list comes from d, the screen that delivered the command, rather than from
            // display.getCurrent. The name of the selected row is handed to a DirectoryOpener on
            // its own thread.
            List currentScreen = (List) d;
            String fileName = currentScreen.getString(currentScreen.getSelectedIndex());
            new Thread(new DirectoryOpener(this, fileName)).start();
        }

        if (c == updateSelectCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();

            switch (currentSelection) {
                case 0:
                    startTask(1, null, null);
                    break;

                case 1:
                    new Thread(new AlternativeUpdateTask(this)).start();
                    break;
            }
        }

        // Every screen that carries the shared backCommand returns to a freshly built stats menu.
        if (c == backCommand) {
            showStatsMenu();
        }

        if (c == squadCommand) {
            // The squad record number comes from the team index saved by showTeam. Team row 0
            // reads record 49.
            showSquad(49 + selectedTeam);
        }


        // Rebuilds the team list from record 48 rather than reusing teamList.
        if (c == teamBackCommand) {
            showTeams();
        }

        if (c == matchdayCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            // Row 0 is matchday 1, so showMatchday receives the row index plus one and reads
            // record index + 7.
            showMatchday(currentSelection + 1);
        }

        if (c == teamCardCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            // The row index is used directly as the index into teams.
            showTeam(currentSelection);
        }

        if (c == refereeSelectCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            showReferee(currentSelection);
        }

        if (c == squadCardCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            // The row index is used directly as the index into players, filled by the same
            // showSquad call that built the list.
            showPlayer(currentSelection);
        }

        if (c == stadiumSelectCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            showStadium(currentSelection);
        }

        // Shows the existing stadiumList, so the selection the user left is kept.
        if (c == stadiumBackCommand) {
            display.setCurrent(stadiumList);
        }

        if (c == refereeBackCommand) {
            display.setCurrent(refereeList);
        }


        if (c == playerBackCommand) {
            // Leaving a player card rereads the squad record of selectedTeam rather than reusing
            // squadList.
            showSquad(49 + selectedTeam);
        }

        // Shows the existing calendarList, so the selected matchday is kept.
        if (c == matchdayBackCommand) {
           display.setCurrent(calendarList);
        }

        // Any screen carrying the current backToMenuCommand object returns to the existing main
        // menu.
        if (c == backToMenuCommand) {
            display.setCurrent(mainMenu);
        }

        if (c == coachSelectCommand) {
            List currentScreen = (List) display.getCurrent();
            int currentSelection = currentScreen.getSelectedIndex();
            // The row index is used directly as the index into coaches, filled by the same loop
            // that built coachList.
            showCoach(currentSelection);
        }

        if (c == coachBackCommand) {
            display.setCurrent(coachList);
        }


        if (c == squadBackCommand) {
            // Leaving the squad rebuilds the card of the team saved in selectedTeam.
            showTeam(selectedTeam);
        }

        if (c == mainBackCommand) {
            display.setCurrent(mainMenu);
        }
    }
}
