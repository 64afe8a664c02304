import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

/**
 * Fetches update text over HTTP and stores each "|"-separated part as one record.
 */
final class RecordSaveTask implements Runnable {

    private final VirtualcalcioSerieA midlet;

    RecordSaveTask(VirtualcalcioSerieA midlet) {
        this.midlet = midlet;
    }

    public final void run() {

        // This runs outside the try: httpGet shows its own alert for a failed connection and
        // returns null on any failure, which ends the task.
        String content = this.midlet.httpGet(this.midlet.updateUrl);
        if (content == null) {
            return;
        }
        RecordStore store = null;
        try {

            String[] parts = VirtualcalcioSerieA.splitText(content, "|");

            store = RecordStore.openRecordStore(this.midlet.recordStoreName, true);
            // Record ids start at 1; the part after the last separator is skipped
            for (int i = 0; i < parts.length - 1; i++) {
                byte[] bytes = parts[i].getBytes();
                // setRecord only overwrites existing ids, so the store must already hold at least
                // parts.length - 1 records.
                store.setRecord(i + 1, bytes, 0, bytes.length);
            }

            VirtualcalcioSerieA.showAlert(this.midlet.display, "Operazione conclusa", "Aggiornamento effettuato con successo");
            store.closeRecordStore();
            this.midlet.display.setCurrent(this.midlet.mainMenu);

        } catch (Exception e) {
            // Any failure from splitting or the record store shows a bare alert titled with its
            // message.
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
