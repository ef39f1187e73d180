/*
 * Runs the app's single full-screen canvas, which owns every view, switches between them on
 * events, forwards touch input to the current one and paints an ad banner over it. handleEvent and
 * the back command route between the menu, game, pause, about, help and level-menu views.
 * changeView pauses the game whenever the game view is left. A GameThread updates the game and
 * repaints about every INTERVAL ms, and showNotify and hideNotify start or pause it. WIDTH and
 * HEIGHT give the view area left above the banner strip.
 */
package com.am.main.gsound;

import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.AudioManager;
import com.am.activity.tools.L10n;
import com.am.ashamidlet.AshaMidlet;
import com.am.blockapplib.main.BlockerListener;
import com.am.game.gsound.Game;
import com.am.resad.Ad;
import com.am.resad.BannerSprite;
import com.am.view.LevelMenu;
import com.am.view.Resources;
import com.am.view.gsound.AboutView;
import com.am.view.gsound.HelpView;
import com.am.view.gsound.MainMenu;
import com.am.view.gsound.PauseMenu;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class ActivityCanvas extends GameCanvas implements CommandListener,
		ActivityListener,BlockerListener {
	public static final int EVENT_START_NEW_GAME = 1;
	public static final int EVENT_PAUSE_GAME = 2;
	public static final int EVENT_SHOWABOUT = 10;
	public static final int EVENT_SHOWHELP = 11;
	public static final int EVENT_SHOWMENU = 12;
	public static final int EVENT_SHOW_HIGHSCREEN = 13;
	public static final int EVENT_RESUME_GAME = 3;
	public static final int EVENT_NEXT_LEVEL = 4;
	public static final int INTERVAL = 30;
	public static final int EXIT_GAME = 20;
	public static final int SOUND_CHANGE = 21;
	public static final int SOUND_WIN = 35;
	public static final int SOUND_FAIL = 36;
	public boolean BANNER_SWITCH = false;
	/**
	 * Height in pixels reserved for the banner strip, which is taken off the screen height given
	 * to the views.
	 */
	public static final int BUNNER_SIZE = 40;
	public static final int EVENT_SHOWLEVELMENU = 41;
	public static final int EVENT_LEVEL1 = 42;
	public static final int EVENT_LEVEL2 = 43;
	public static final int EVENT_REPLAY = 44;
	protected MainMID midlet;
	protected Command backCommand;
	private GameThread gameThread;
	private Game game;
	private ActivityInterface currentView;
	private ActivityInterface menuView;
	private ActivityInterface gameView;
	private ActivityInterface pauseView;
	private ActivityInterface aboutView;
	private ActivityInterface helpView;
	private AudioManager audioManager;
	public boolean sound = true;
	private BannerSprite bannerSprite;
	private LevelMenu levelMenu;
	public static int WIDTH;
	public static int HEIGHT;
	/**
	 * These are shared with GameThread: lastFrameTime is the previous frame's timestamp in ms, and
	 * deltaTime is the gap since it in seconds.
	 */
	public static long lastFrameTime;
	public static float deltaTime;

	public void render() {
		final Graphics g = getGraphics();
		paint(g);
		flushGraphics();
	}

	public ActivityCanvas(MainMID aThis) {
		super(true);
		this.setFullScreenMode(true);
		this.midlet = aThis;
		audioManager = AudioManager.getInstance();
		WIDTH = getWidth();
		// Views get the screen minus the banner strip, so a 360x640 screen leaves 360x600. The ad
		// layer is still created with the full 640 height.
		HEIGHT = getHeight() - BUNNER_SIZE;
		System.out.println(L10n.getID());
		Ad.createInstance(midlet, WIDTH, HEIGHT + BUNNER_SIZE, true);

		bannerSprite = Ad.getInstance().createBannerSprite(0, "right",	"bottom");
			
		backCommand = new Command("Back", Command.BACK, 0);
		this.addCommand(backCommand);
		this.setCommandListener(this);
		// Scaling and the ALM display size both use the reduced height, so layouts are computed
		// for the area above the banner.
		Resources.culculateScalling(WIDTH, HEIGHT);
		ALM.setDisplaySize(WIDTH, HEIGHT);
            // the banner layout is used only when ad settings are bundled
            if (Ad.class.getResourceAsStream("/ads/settings.txt") != null){BANNER_SWITCH = true;}
        AshaMidlet.getInstance().blocker.setBlockerListener(this);
	}

	protected void showNotify() {
		startApp();
	}

	/**
	 * Each view is built and loaded at most once, and the null checks let this run again without
	 * recreating views or losing their state.
	 */
	protected void init() {
		if (menuView == null) {
			menuView = new MainMenu(this, WIDTH, HEIGHT);
			menuView.initResources();
		}
		if (game == null) {
			game = new Game(this, WIDTH, HEIGHT,BANNER_SWITCH);
			game.initResources();
		}
		if (aboutView == null) {
			aboutView = new AboutView(this, WIDTH, HEIGHT,BANNER_SWITCH);
			aboutView.initResources();
		}
		if (helpView == null) {
			helpView = new HelpView(this, WIDTH, HEIGHT,BANNER_SWITCH);
			helpView.initResources();
		}

		if (pauseView == null) {
			pauseView = new PauseMenu(this, WIDTH, HEIGHT,BANNER_SWITCH);
			pauseView.initResources();
		}

		if (levelMenu == null) {
			levelMenu = new LevelMenu(this, WIDTH, HEIGHT);
			levelMenu.initResources();
		}

	}

	protected void hideNotify() {
		audioManager.stopAll();
		pauseApp();
	}

	public void stopApp() {
		this.gameThread.requestStop();
	}

	/**
	 * The loop thread is created on the first call only. The menu is shown only when no view has
	 * been chosen yet, so coming back from the background keeps the last view.
	 */
	public void startApp() {

		if (gameThread == null) {
			gameThread = new GameThread(this);
		}
		if (currentView == null) {

			this.changeView(menuView);

		}
		gameThread.requestStart();
	}

	public void pauseApp() {
		if (currentView == game) {
			game.pauseGame();
			this.changeView(pauseView);
		}
		gameThread.requestPause();
	}

	@Override
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			// From the menu, back exits the midlet. Otherwise it goes from the game to the pause
			// menu, from the pause menu back to the game with a resume, and from any other view to
			// the menu.
			if (currentView == menuView) {
				this.midlet.exit();
			}

			if (currentView == game) {
				game.pauseGame();
				this.changeView(pauseView);

			} else if (currentView == pauseView) {

				changeView(game);
				this.handleEvent(ActivityCanvas.EVENT_RESUME_GAME);

			} else {
				this.changeView(menuView);

			}
		}
	}

	public void changeView(ActivityInterface targetView) {

		// This stops the game from updating whenever another view takes over, while switching to
		// the game view itself does not pause it.
		if (currentView == game && targetView != game) {
			game.pauseGame();

		}
		currentView = targetView;

	}

	public void paint(Graphics g) {

		g.setColor(0xFF000000);
		// A NullPointerException from a view is printed rather than thrown, so the banner below is
		// still painted on every frame.
		try {
			if (currentView != null) {
				currentView.paint(g, 0, 0);

			}
			} catch (NullPointerException exc) {
			exc.printStackTrace();
		}
		bannerSprite.paint(g);
	}

	public void changeState(int stateCode) {
	}

	public void handleEvent(int eventType) {

		switch (eventType) {

		case ActivityCanvas.EVENT_START_NEW_GAME:
			gameView = game;
			this.changeView(gameView);
			game.startGame();
			break;
		case ActivityCanvas.EVENT_PAUSE_GAME:
			game.pauseGame();
			this.changeView(pauseView);
			break;
		case ActivityCanvas.EVENT_NEXT_LEVEL:
			game.handleEvent(Game.EVENT_NEXT_LEVEL);
			game.resumeGame();
			this.changeView(game);
			break;
		case ActivityCanvas.EVENT_SHOWABOUT:
			game.pauseGame();
			this.changeView(aboutView);
			break;
		case ActivityCanvas.EVENT_SHOWHELP:
			game.pauseGame();
			this.changeView(helpView);
			break;
		case ActivityCanvas.EVENT_RESUME_GAME:
			game.resumeGame();
			this.changeView(game);
			break;
		case ActivityCanvas.EVENT_SHOWMENU:
			game.pauseGame();
			this.changeView(menuView);
			break;
		case ActivityCanvas.EVENT_REPLAY:
			game.reset();
			game.resumeGame();
			this.changeView(game);
			break;
		case ActivityCanvas.EXIT_GAME:
			game.pauseGame();
			stopApp();
			this.midlet.exit();
			break;
		case ActivityCanvas.EVENT_SHOWLEVELMENU:
			game.pauseGame();
			this.changeView(levelMenu);
			break;
		// Level buttons set the level on the game and then start it. startGame then applies the
		// level from getLevel again.
		case ActivityCanvas.EVENT_LEVEL1:
			gameView = game;
			game.initLevel(1);
			this.changeView(gameView);
			game.startGame();
			break;

		case ActivityCanvas.EVENT_LEVEL2:
			gameView = game;
			game.initLevel(2);
			this.changeView(gameView);
			game.startGame();
			break;
		// Toggles sound, pushes the new state to AudioManager for all audio and asks the menu to
		// refresh its resources.
		case ActivityCanvas.SOUND_CHANGE:

			if (this.sound) {

				this.sound = false;

			} else {
				this.sound = true;
			}
			AudioManager.setAudioEnabled(this.sound);

			menuView.refreshResources();

			break;

		}
	}

	public void pointerPressed(int x, int y) {

		this.currentView.pointerPressed(x, y);
		this.bannerSprite.touchDown(x, y);
		
	}

	public void pointerReleased(int x, int y) {

		this.currentView.pointerReleased(x, y);
		// A banner tap that touchUp reports as handled pauses the app the same way hiding it does.
		if (this.bannerSprite.touchUp(x, y)) {
			this.pauseApp();
		}
	}

	protected void pointerDragged(int x, int y) {
		this.currentView.pointerDragged(x, y);
	}

	/**
	 * A loop thread driven by three flags. pause parks it in wait(), stop ends run, and started
	 * makes start() happen only once, since a Thread cannot be started twice.
	 */
	static class GameThread extends Thread {
		private boolean pause;
		private boolean stop;
		private boolean started;
		final ActivityCanvas activityCanvas;

		public void requestStart() {
			// Resetting lastFrameTime keeps paused time out of the first deltaTime. After a 5 s
			// pause it would otherwise read about 5.0 instead of about 0.03.
			lastFrameTime = currentTime();
			pause = false;
			if (!started) {
				start();
				started = true;
			} else {
				synchronized (this) {
					notify();
				}
			}
		}

		/**
		 * Only the flag is set here, so the loop finishes its current frame and parks at its next
		 * check.
		 */
		public void requestPause() {
			pause = true;
		}

		public void requestStop() {
			stop = true;
		}

		public long currentTime() {
			return System.currentTimeMillis();
		}

		public void run() {
			long time = 0;
			while (!stop) {
				try {
					if (pause) {
						synchronized (this) {
							wait();
						}
					} else {
						time = System.currentTimeMillis();

						// Converts milliseconds to seconds, so 33 ms between frames gives 0.033.
						deltaTime = (currentTime() - lastFrameTime)	/ 1000.0F;
						lastFrameTime = currentTime();
						activityCanvas.game.updateGame();
						activityCanvas.render();
                                                // Sets light 0 to full level on every frame while
                                                // the loop runs.
                                                DeviceControl.setLights(0,100);
						// Sleeps out the rest of the 30 ms frame. A 12 ms frame sleeps 18 ms,
						// while a 40 ms frame gives -10 and sleeps 0.
						time = INTERVAL - (System.currentTimeMillis() - time);
						Thread.sleep(time >= 0 ? time : 0);
					}

				} catch (Exception e) {
				}
			}
		}

		GameThread(ActivityCanvas activitycanvas) {
			activityCanvas = activitycanvas;

			pause = true;
			stop = false;
			started = false;
		}
	}

	public void onBlockerHide() {
		
	}

	public void onBlockerShow() {
		
	}

	/**
	 * Once the app is unlocked, ads are switched off.
	 */
	public void onAppUnlock() {
            Ad.getInstance().setEnabled(false);

	}
}
