/*
 * Runs the midlet's file listing on its own thread. A SecurityException becomes an error alert
 * that leads to a form explaining the missing permissions. Any other exception is only printed.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

final class AlternativeUpdateTask implements Runnable {

    private final VirtualcalcioSerieA midlet;

    AlternativeUpdateTask(VirtualcalcioSerieA midlet) {
        this.midlet = midlet;
    }

    public final void run() {
        try {
            this.midlet.listFiles();
        } catch (SecurityException e) {
            Alert alert = new Alert("Error", "You are not authorized to access the restricted API", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            Form form = new Form("Errore accesso al filesystem");
            form.append(new StringItem(null, "You cannot run this MIDlet with the current permissions. Sign the MIDlet suite, or run it in a different security domain"));
            // The alert stays up until the user dismisses it, and the display then moves to the
            // form instead of the previous screen.
            this.midlet.display.setCurrent(alert, form);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
