/*
 * Firing Esci from the main menu must destroy the MIDlet: no screen follows, and the bridge keeps
 * no context for it.
 */
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitDestroysTheMidlet() throws Exception {
        VirtualcalcioSerieA midlet = Phone.start();
        assertNull(Phone.fire("Esci"));
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
