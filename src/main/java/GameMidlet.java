import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The start: makes Main the screen, runs its repaint loop, and loads the ad page on a thread of its own.
public class GameMidlet extends MIDlet implements Runnable {

    Main main;

    protected void startApp() {
        // startApp runs again after a pause; only the first call makes Main and starts the two
        // threads.
        if (main == null) {
            main = new Main(this);
            // The ad page's address, from the JAD or manifest; with none the bundled ad stays.
            main.URL = getAppProperty("Ad-URL");
            new Thread(main).start();
            new Thread(this).start();
        }
        // Runs on every start, so the game screen comes back after a pause.
        Display.getDisplay(this).setCurrent(main);
    }

    public void run() {
        main.ADNetworkLoad();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
