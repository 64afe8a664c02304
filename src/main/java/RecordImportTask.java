/*
 * Reads the file at the given directory and name, splits its text on "|", and writes each piece
 * into the midlet's record store as records 1, 2 and so on. It then confirms and returns to the
 * main menu. If anything fails, the exception message is shown in an alert and the store is closed
 * if it was opened.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.rms.RecordStore;

final class RecordImportTask implements Runnable {

    private final String path;
    private final String filepath;
    private final VirtualcalcioSerieA midlet;

    RecordImportTask(VirtualcalcioSerieA midlet, String path, String filepath) {
        this.midlet = midlet;
        this.path = path;
        this.filepath = filepath;
    }

    public final void run() {

        RecordStore store = null;
        try {
            String content = VirtualcalcioSerieA.readFile(this.path, this.filepath);
            String[] parts = VirtualcalcioSerieA.splitText(content, "|");

            store = RecordStore.openRecordStore(this.midlet.recordStoreName, true);
            // Record ids start at 1; the part after the last separator is skipped
            for (int i = 0; i < parts.length - 1; i++) {
                byte[] bytes = parts[i].getBytes();
                // setRecord only replaces a record, so each id must already exist; a missing id
                // throws, which skips the confirmation. With three parts, only ids 1 and 2 are
                // written.
                store.setRecord(i + 1, bytes, 0, bytes.length);
            }
            store.closeRecordStore();

            Alert alert = new Alert("Operazione conclusa", "Aggiornamento effettuato con successo", null, AlertType.CONFIRMATION);
            alert.setTimeout(Alert.FOREVER);
            this.midlet.display.setCurrent(alert, this.midlet.mainMenu);

        } catch (Exception e) {
            this.midlet.display.setCurrent(new Alert(e.getMessage()));
            // A store that a failed write left open is closed here.
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
