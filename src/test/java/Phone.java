import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Drives the MIDlet in MicroEmulator's headless host as a user does with the soft keys: it
 * selects a row of the list on screen and fires a command that the screen carries.
 */
final class Phone {

    static VirtualcalcioSerieA midlet;

    /** Starts the MIDlet in this test JVM the first time, and shows its main menu. */
    static VirtualcalcioSerieA start() throws InterruptedException {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "VirtualcalcioSerieA"});
            midlet = (VirtualcalcioSerieA) MIDletBridge.getCurrentMIDlet();
        }
        midlet.display.setCurrent(midlet.mainMenu);
        settle();
        return midlet;
    }

    /** Waits until the host has shown what the MIDlet set, and returns it; null once it exited. */
    static Displayable settle() throws InterruptedException {
        if (MIDletBridge.getMIDletContext(midlet) == null) {
            return null;
        }
        CountDownLatch shown = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(shown::countDown);
        shown.await(10, TimeUnit.SECONDS);
        return screen();
    }

    static Displayable screen() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Selects a row of the list on screen, then fires the command with that label. */
    static Displayable choose(int row, String label) throws Exception {
        ((List) screen()).setSelectedIndex(row, true);
        return fire(label);
    }

    /** Fires the command with that label of the screen and returns the screen shown next. */
    static Displayable fire(String label) throws Exception {
        Displayable shown = screen();
        Vector commands = (Vector) call(shown, "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                ((CommandListener) call(shown, "getCommandListener")).commandAction(command, shown);
                return settle();
            }
        }
        throw new AssertionError("no command " + label + " on " + text(shown));
    }

    /** Waits, ten seconds at most, for a task's thread to show a screen that passes the check. */
    static Displayable waitFor(Predicate<Displayable> check) throws InterruptedException {
        for (int i = 0; i < 200 && !check.test(settle()); i++) {
            Thread.sleep(50);
        }
        return screen();
    }

    /** The title and what the screen shows: a list's rows, a form's texts, an alert's text. */
    static String text(Displayable shown) {
        StringBuffer text = new StringBuffer(String.valueOf(shown.getTitle()));
        if (shown instanceof List) {
            for (int i = 0; i < ((List) shown).size(); i++) {
                text.append("\n").append(((List) shown).getString(i));
            }
        }
        if (shown instanceof Form) {
            for (int i = 0; i < ((Form) shown).size(); i++) {
                text.append("\n").append(((StringItem) ((Form) shown).get(i)).getText());
            }
        }
        if (shown instanceof Alert) {
            text.append("\n").append(((Alert) shown).getString());
        }
        return text.toString();
    }

    private static Object call(Displayable shown, String name) throws Exception {
        Method method = Displayable.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(shown);
    }
}
