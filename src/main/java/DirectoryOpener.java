/**
 * Acts on one chosen browser entry: a trailing "/" marks a directory, and ".." the parent.
 */
final class DirectoryOpener implements Runnable {

    private final String entryName;
    private final VirtualcalcioSerieA midlet;

    DirectoryOpener(VirtualcalcioSerieA midlet, String entryName) {
        this.midlet = midlet;
        this.entryName = entryName;
    }

    public final void run() {
        // Files are handed to the import task; directories and ".." are navigated into
        if (!this.entryName.endsWith("/") && !this.entryName.equals("..")) {
            this.midlet.startTask(2, this.midlet.currentPath, this.entryName);
        } else {
            this.midlet.changeDirectory(this.entryName);
        }
    }
}
