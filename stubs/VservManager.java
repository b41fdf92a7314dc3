import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

// Stand-in for the Vserv ad SDK, which is not rebuilt here. showAtEnd shows no ad and ends the
// MIDlet, since Exit has no other way out.
public class VservManager {

    MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
