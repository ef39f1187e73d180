package com.am.main.gsound;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.InputMethodImpl;

/** Runs the MIDlet in MicroEmulator's Headless host and touches its screen as a user does. */
public class Phone {

    public static MainMID midlet;
    public static ActivityCanvas canvas;
    private static Display display;

    /** Starts the MIDlet on the Asha device, unless it runs already. */
    public static void start() throws Exception {
        // The MIDlet is started once and shared by all tests, so each test must reach a known
        // screen itself.
        if (midlet != null && MIDletBridge.getCurrentMIDlet() == midlet) {
            return;
        }
        // The system class loader gives the MIDlet the classes this code sees, so the cast below
        // and static fields such as Game.selectedLevel refer to the same classes.
        Headless.main(new String[] {"--device", "device/asha-full-touch.xml", "--appclassloader", "system",
                "com.am.main.gsound.MainMID", "--propertiesjad", "src/main/jad/BeardTrimmer.jad"});
        midlet = (MainMID) MIDletBridge.getCurrentMIDlet();
        display = Display.getDisplay(midlet);
        // The first screen is set through the host's queue, so wait before reading it.
        flush();
        canvas = (ActivityCanvas) display.getCurrent();
    }

    /** Returns to the main menu from any screen, as the menu buttons do. */
    public static void toMainMenu() throws InterruptedException {
        onEventThread(() -> canvas.handleEvent(ActivityCanvas.EVENT_SHOWMENU));
    }

    /** Main menu, Play, then Play on the level menu. */
    public static void newGame() throws InterruptedException {
        toMainMenu();
        // (120, 332) is Play on both the main menu and the level menu.
        tap(120, 332);
        tap(120, 332);
    }

    public static void back() throws InterruptedException {
        onEventThread(() -> canvas.commandAction(canvas.backCommand, canvas));
    }

    /** Waits until the host has handled every event queued so far, or has destroyed the MIDlet. */
    public static void flush() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after every event already queued, so the latch opens only once those
        // are handled.
        display.callSerially(done::countDown);
        // Up to 500 waits of 10 ms, about 5 s; stops early once the MIDlet is destroyed, as its
        // queue may never reach the latch, and returns quietly on timeout.
        for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            if (done.await(10, TimeUnit.MILLISECONDS)) {
                return;
            }
        }
    }

    /** Runs the code on the host's event thread, as the host runs commands and notifications. */
    public static void onEventThread(Runnable code) throws InterruptedException {
        display.callSerially(code);
        // flush queues its latch after the code, so on return the code has run.
        flush();
    }

    private static InputMethodImpl touch() {
        return (InputMethodImpl) DeviceFactory.getDevice().getInputMethod();
    }

    public static void press(int x, int y) throws InterruptedException {
        // Input goes through the emulated device, so it is queued and handled as a real touch.
        touch().pointerPressed(x, y);
        flush();
    }

    public static void drag(int x, int y) throws InterruptedException {
        touch().pointerDragged(x, y);
        flush();
    }

    public static void release(int x, int y) throws InterruptedException {
        touch().pointerReleased(x, y);
        flush();
    }

    public static void tap(int x, int y) throws InterruptedException {
        press(x, y);
        release(x, y);
    }

    /** Presses at one point, drags to another and lifts the finger there. */
    public static void swipe(int fromX, int fromY, int toX, int toY) throws InterruptedException {
        press(fromX, fromY);
        // One drag at the midpoint before the end: 24,337 to 120,200 drags through 72,268.
        drag((fromX + toX) / 2, (fromY + toY) / 2);
        drag(toX, toY);
        release(toX, toY);
    }

    /** The colours of what the canvas paints now, row by row. */
    public static int[] screen() {
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        // Paints into an offscreen image, giving what paint would draw now rather than what was
        // last shown.
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[screen.getWidth() * screen.getHeight()];
        screen.getRGB(rgb, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        return rgb;
    }

    public static int pixel(int x, int y) {
        // Row-major index; the mask drops the alpha byte.
        return screen()[y * canvas.getWidth() + x] & 0xFFFFFF;
    }

    /** Whether two colours match within the loss of a JPEG. */
    public static boolean near(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Each 8-bit channel may differ by at most 8: 0x603010 matches 0x683818 but not
            // 0x693010.
            if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    public static Object field(Object owner, String name) throws Exception {
        // Finds only fields declared on the owner's own class, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
