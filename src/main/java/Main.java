/*
 * Runs a grid puzzle game on a full-screen MIDP canvas. The constructor loads every image, the
 * font strips, the selector images and one MIDI player, then builds the Game, the level tables and
 * the bird pools, and reads saved progress from the database. Pointer and key events are routed by
 * the shared screen number M.GameScreen: the menu is handled here, screens 16 and 17 go to the
 * advert handlers, and every other screen goes to Game.TouchEvent. The run loop repaints every 50
 * ms and paint hands drawing to Game.draw. The 7x7 level array holds the current layout, which
 * setLevel or setTLevel fills from GameLevel according to GameMode, and gameReset places one
 * pooled Bird on each occupied cell.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps all game state in fields that the handlers below change in place, and acts as the Runnable
 * whose endless loop drives repainting.
 */
public class Main extends Canvas implements Runnable {

    MIDlet mid;
    /**
     * Only index 0 is created, in loadSound, and SoundPlay, BgSoundPlay and SoundStop all index
     * into this array.
     */
    protected Player[] soundPlayer;
    /**
     * Stays null until load has created it, which is why paint checks it before drawing.
     */
    Game mGame = null;
    Display dis;
    Random mRand = new Random();
    boolean more = false;
    /**
     * Set true by pointerPressed and false by keyPressed, so it records which kind of input came
     * last.
     */
    boolean Istouch = false;
    GameLevel mGameLevel;
    /**
     * Pool of 15 birds that gameReset and initGame fill from index 0 upward, one per occupied cell
     * in row-major order, so a layout with more than 15 non-zero cells would run past the pool.
     */
    Bird[] mBall;
    /**
     * One bird per grid cell, placed at the cell position with the last set flag true;
     * ResetAnimation restores a single entry.
     */
    Bird[][] tBall;
    Image mTex_Logo;//logo
    Image mTex_Splash;//splash
    Image mTexAbtUsTxt;
    Image[] mImg_Bg;
    Image mImg_Box;
    Image[] mImg_Bird;
    Image[][] mImg_Circle;
    Image mImg_GameWin;
    Image mImg_LevelBG;
    Image[][] mImg_TestBird;
    Image mImg_Button;
    Image[] mImg_Back;
    Image mImg_Borad;
    Image mImg_MButton;
    Image mImg_PauseB;
    Image mImg_Test;
    Image[] mImg_levellock;
    Image[] mImg_Play;
    Image[] mImg_Help;
    Image[] mImg_Option;
    Image[] mImg_AbtUs;
    Image[] mImg_Exit;
    Image[] mImg_MoreGame;
    Image[] mImg_TimeZone;
    Image[] mImg_Arcade;
    Image mImg_Mode;
    Image[] mImg_Menu2;
    Image mImg_PlayBorad;
    Image[] mImg_Replay;
    Image mImg_Level;
    Image mImg_HighS;
    Image mImg_Score;
    Image[] mImg_Pause;
    Image[] mImg_Reset;
    Image[] mImg_FontW;
    Image mImg_NewHighScore;
    Image mImg_Congr;
    Image[] img_nestSel;
    Image[] mImg_Count;
    Image mImg_LevelD;
    Image mImg_Failed;
    Image mImg_Paper;
    Image[] mImg_Next;
    Image[] mImg_Resume;
    Image[] mImg_Menu1;
    Image mImg_BigBu;
    Image mImg_Cross;
    Image mImg_Achi;
    Image mImg_playedtime;
    Image mImg_ALevel;
    Image mImg_HelPText;
    Image[][] mImg_BirdBack;
    Image[] mImg_LArrow, mImg_RArrow;
    Image[] mImg_Cloud;
    Image[] mImg_SoundOn;
    Image img_panelB;
    Image img_Time;
    Image[] mTex_Font;
    Image[] mTex_FontWhite;
    Image[] img_selector;
    /**
     * mMenuSel is the 1-based highlighted item, and 0 means nothing is highlighted, as set for
     * touch input and for some screens after FIRE.
     */
    int mMenuSel = 1, mMaxX, mMaxY, ChangeDire, direction, ccount, ccount1, tcount1, tcount;
    float StartX, StartY, changeX, changeY;
    int SPosX, SPosY, LPosX, LPosY, row, col, totalBall;
    public int WorldofLevels = 0, clearLevel, value, vcount, MaxSocre;
    StarAnimation[] mStarAni;
    StarAnimation mWingAni;
    /**
     * Sixty score slots, filled from the database by InitDataBase.
     */
    int[] mHscore = new int[60];
    boolean isChangeR, isChangeL, isChangeU, isChangeD;
    public boolean isNew, isBlast, isAngle;
    public float BlastX, BlastY;
    public int BlastCounter, BlastLimit, timecount, mLsel, mRsel,
            MoveBall, tempMoveBall;
    /**
     * Current layout indexed [row][column]; 0 marks an empty cell and any other value an occupied
     * one.
     */
    public int[][] level = new int[7][7];
    /**
     * One random angle per pool bird, refilled by initGame and gameReset.
     */
    public int Direction[] = new int[15];
    public float[] mWingx = new float[5];
    public float[] mWingy = new float[5];
    public int GameMode, mScore, bgcount, mLevel, mTLevel;
    /**
     * posi and posj are the keyboard-selected cell, and pos is its 1-based row-major ordinal among
     * all 49 cells, which the FIRE handler on screen 10 uses to continue its search past it; DiffX
     * and DiffY are the inset of a bird from its cell corner.
     */
    int posi = 0, posj = 0, pos = 0, DiffX, DiffY;
    database mDb;
    String newCallbackId;
    String ZONEID = "100", incomming, outgoing;
    Image mTexAdd2, mTexAdd1;
    String URL;
    Image download, skip, exitad;
    public boolean morelink, Adlink;
    boolean exitch;
    /**
     * Screen size captured in the constructor; backHandleAd tests its hit boxes against these,
     * while GameAD draws with mMaxX and mMaxY.
     */
    int TX, TY;
    Image[] mImg_line;
    Image helicopter;
    Image[] heli_blades;
    /**
     * heli_X starts at -65 and gameReset puts it back there each round while picking a new random
     * heli_Y.
     */
    int heli_X = -65, heli_Y, heli_cnt;
    /**
     * Static fields outlive this canvas; isEndInstanceRunning lets the end-of-session advert be
     * started only once.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    public Main(MIDlet midlet) {
        mid = midlet;
        // Full-screen mode is switched on before the size is read, so mMaxX and mMaxY cover the
        // whole display.
        this.setFullScreenMode(true);
        TX = mMaxX = getWidth();
        TY = mMaxY = getHeight();
        // Screen 0 is where the canvas starts; LoadADImg sets it to 0 again during load.
        M.GameScreen = 0;

        // The four loading steps share one try, so if one throws the later ones are skipped and
        // their fields stay unset.
        try {
            load();
            LoadFont();
            LoadSelector();
            loadSound();
        } catch (Exception e) {
        }
    }

    /**
     * Builds resources in dependency order: Game first, because initGame calls its XPos and YPos;
     * images next, because initGame reads the box image size; then the level table and bird pools;
     * then initGame; and last the database, so clearLevel and the high scores are filled.
     */
    void load() {
        int i = 0;
        try {
            // init game
            mGame = new Game(this);
            // Load Image
            mTex_Logo = add("gameneeti.jpg");   //Logo		
            mImg_Bg = new Image[4];
            mImg_Bg[0] = add("bg.jpg");
            mImg_Bg[1] = add("2.jpg");
            mImg_Bg[2] = add("3.jpg");
            mImg_Bg[3] = add("4.jpg"); //4.jpg
            mImg_Box = add("box.jpg");

            mImg_Bird = new Image[3];
            // The second index runs in the order file image, 180, 90, then 270 degrees, not in
            // increasing angle, and the three arrays below all use that order.
            mImg_Circle = new Image[3][4];
            mImg_BirdBack = new Image[3][4];
            mImg_TestBird = new Image[3][4];

            mImg_Bird[0] = add("bird00.png");
            mImg_Bird[1] = add("bird10.png");
            mImg_Bird[2] = add("bird20.png");

            mImg_Circle[0][0] = add("bird02.png");
            // Index 0 faces the base direction; the others are rotated copies.
            mImg_Circle[0][1] = addRotate(mImg_Circle[0][0], Sprite.TRANS_ROT180);
            mImg_Circle[0][2] = addRotate(mImg_Circle[0][0], Sprite.TRANS_ROT90);
            mImg_Circle[0][3] = addRotate(mImg_Circle[0][0], Sprite.TRANS_ROT270);

            mImg_Circle[1][0] = add("bird12.png");
            mImg_Circle[1][1] = addRotate(mImg_Circle[1][0], Sprite.TRANS_ROT180);
            mImg_Circle[1][2] = addRotate(mImg_Circle[1][0], Sprite.TRANS_ROT90);
            mImg_Circle[1][3] = addRotate(mImg_Circle[1][0], Sprite.TRANS_ROT270);

            mImg_Circle[2][0] = add("bird22.png");
            mImg_Circle[2][1] = addRotate(mImg_Circle[2][0], Sprite.TRANS_ROT180);
            mImg_Circle[2][2] = addRotate(mImg_Circle[2][0], Sprite.TRANS_ROT90);
            mImg_Circle[2][3] = addRotate(mImg_Circle[2][0], Sprite.TRANS_ROT270);

            mImg_BirdBack[0][0] = add("bird01.png");
            mImg_BirdBack[0][1] = addRotate(mImg_BirdBack[0][0], Sprite.TRANS_ROT180);
            mImg_BirdBack[0][2] = addRotate(mImg_BirdBack[0][0], Sprite.TRANS_ROT90);
            mImg_BirdBack[0][3] = addRotate(mImg_BirdBack[0][0], Sprite.TRANS_ROT270);

            mImg_BirdBack[1][0] = add("bird11.png");
            mImg_BirdBack[1][1] = addRotate(mImg_BirdBack[1][0], Sprite.TRANS_ROT180);
            mImg_BirdBack[1][2] = addRotate(mImg_BirdBack[1][0], Sprite.TRANS_ROT90);
            mImg_BirdBack[1][3] = addRotate(mImg_BirdBack[1][0], Sprite.TRANS_ROT270);

            mImg_BirdBack[2][0] = add("bird21.png");
            mImg_BirdBack[2][1] = addRotate(mImg_BirdBack[2][0], Sprite.TRANS_ROT180);
            mImg_BirdBack[2][2] = addRotate(mImg_BirdBack[2][0], Sprite.TRANS_ROT90);
            mImg_BirdBack[2][3] = addRotate(mImg_BirdBack[2][0], Sprite.TRANS_ROT270);

            // Right arrows are the left arrow images turned 180 degrees, so only left-arrow
            // resources are loaded from files.
            mImg_LArrow = new Image[2];
            mImg_LArrow[0] = add("left0.png");
            mImg_LArrow[1] = add("left1.png");
            mImg_RArrow = new Image[2];
            mImg_RArrow[0] = addRotate(mImg_LArrow[0], Sprite.TRANS_ROT180);
            mImg_RArrow[1] = addRotate(mImg_LArrow[1], Sprite.TRANS_ROT180);

            mImg_Achi = add("achi.png");
            mImg_playedtime = add("playedtime.png");

            mTex_Splash = add("splash.jpg");  	//Splash
            mImg_LevelBG = add("levelbg.png"); //levelbg
            mImg_levellock = new Image[2];
            mImg_levellock[0] = add("nest0.png");
            mImg_levellock[1] = add("nest1.png");
            mImg_Button = add("button.png"); //button
            mImg_Back = new Image[2];
            mImg_Back[0] = add("back0.png");
            mImg_Back[1] = add("back1.png");
            mImg_Borad = add("board.png");  //borad
            mImg_MButton = add("menubutton.png");
            mImg_Play = new Image[2]; //play
            mImg_Play[0] = add("play0.png");
            mImg_Play[1] = add("play1.png");
            mImg_Option = new Image[2]; //option
            mImg_Option[0] = add("option0.png");
            mImg_Option[1] = add("option1.png");
            mImg_MoreGame = new Image[2]; //moregame
            mImg_MoreGame[0] = add("moregames0.png");
            mImg_MoreGame[1] = add("moregames1.png");
            mImg_Help = new Image[2]; //help
            mImg_Help[0] = add("help0.png");
            mImg_Help[1] = add("help1.png");
            mImg_AbtUs = new Image[2]; //aboutus
            mImg_AbtUs[0] = add("aboutus0.png");
            mImg_AbtUs[1] = add("aboutus1.png");
            mImg_Exit = new Image[2]; //exit
            mImg_Exit[0] = add("exit0.png");
            mImg_Exit[1] = add("exit1.png");
            mTexAbtUsTxt = add("aboutus_text.png");
            mImg_TimeZone = new Image[2]; //timezone 0 mode
            mImg_TimeZone[0] = add("timezone0.png");
            mImg_TimeZone[1] = add("timezone1.png");
            mImg_Arcade = new Image[2]; //arcade 1 mode
            mImg_Arcade[0] = add("arcade0.png");
            mImg_Arcade[1] = add("arcade1.png");
            mImg_Mode = add("mode.png"); //mode
            mImg_Menu2 = new Image[2]; //menu2
            mImg_Menu2[0] = add("menu2.png");
            mImg_Menu2[1] = add("menu22.png");
            mImg_PlayBorad = add("board2.png"); //playboard
            mImg_Replay = new Image[2];
            mImg_Replay[0] = add("retry0.png"); //replay 
            mImg_Replay[1] = add("retry1.png"); //replay      
            mImg_Level = add("level.png"); //level            
            mImg_HighS = add("highscore.png"); //highscore              
            mImg_Score = add("score.png"); //score 
            mImg_Pause = new Image[2];
            mImg_Pause[0] = add("pause0.png"); //pause  
            mImg_Pause[1] = add("pause1.png"); //pause                  
            mImg_LevelD = add("leveldone.png"); //leveldone 
            mImg_Failed = add("failed.png"); //failed   
            mImg_Next = new Image[2];
            mImg_Next[0] = add("next0.png"); //next 
            mImg_Next[1] = add("next1.png"); //next    
            mImg_PauseB = add("pauseboard.png"); //pauseboard   
            mImg_Resume = new Image[2];
            mImg_Resume[0] = add("resume0.png");//resume
            mImg_Resume[1] = add("resume1.png");//resume
            mImg_Menu1 = new Image[2];
            mImg_Menu1[0] = add("menu0.png"); //menu 1     
            mImg_Menu1[1] = add("menu1.png"); //menu1        
            mImg_SoundOn = new Image[2];
            mImg_SoundOn[0] = add("soundeffect1.png");
            mImg_SoundOn[1] = add("soundon.png");
            mImg_BigBu = add("bigbu.png");
            mImg_Cross = add("cross.png");
            img_panelB = add("panelbig.png");
            img_Time = add("time.png");
            mImg_HelPText = add("help.png"); //help TEXT
            mImg_ALevel = add("thlevel.png");
            mImg_NewHighScore = add("newhigh.png");
            mImg_Congr = add("congra.png");
            mImg_Cloud = new Image[8];
            // Clouds come from cloud0.png through cloud7.png.
            for (i = 0; i < 8; i++) {
                mImg_Cloud[i] = add("cloud" + i + ".png"); //Cloud
            }
            // Line images use the same four-orientation order as the bird images.
            mImg_line = new Image[4];
            mImg_line[0] = add("line.png");  //line			            
            mImg_line[1] = addRotate(mImg_line[0], Sprite.TRANS_ROT180);
            mImg_line[2] = addRotate(mImg_line[0], Sprite.TRANS_ROT90);
            mImg_line[3] = addRotate(mImg_line[0], Sprite.TRANS_ROT270);

            helicopter = add("helicoptor.png");//Helicopter
            heli_blades = new Image[3];
            heli_blades[0] = add("helicopter0.png");//Blade 1
            heli_blades[1] = add("helicopter1.png");//Blade 2
            heli_blades[2] = add("helicopter2.png");//Blade 3

            // Three numbered images followed by the go image, indexes 0 to 3.
            mImg_Count = new Image[4];
            mImg_Count[0] = add("01.png"); // count1 
            mImg_Count[1] = add("02.png"); //count2        
            mImg_Count[2] = add("03.png"); //count3
            mImg_Count[3] = add("go.png"); //countgo

            //Init StarAnimation	
            mStarAni = new StarAnimation[500];

            for (i = 0; i < mStarAni.length; i++) {
                mStarAni[i] = new StarAnimation();
            }
            //Init Level
            mGameLevel = new GameLevel();

            //Init Ball
            mBall = new Bird[15];
            // Every pool slot gets an object up front, so gameReset only repositions birds and
            // never allocates them.
            for (i = 0; i < mBall.length; i++) {
                mBall[i] = new Bird();
            }
            // Seven by seven, matching the row and col values that initGame sets.
            tBall = new Bird[7][7];
            for (i = 0; i < 7; i++) {
                for (int j = 0; j < 7; j++) {
                    tBall[i][j] = new Bird();
                }
            }
            mWingAni = new StarAnimation();
            // Runs before the database is read, while mLevel is still its default 0, so setLevel
            // inside it matches no case and level stays a copy of level1.
            initGame();
            // Init Anim
            mStarAni = new StarAnimation[500];
            for (i = 0; i < mStarAni.length; i++) {
                mStarAni[i] = new StarAnimation();
            }
            // Also resets M.GameScreen to 0.
            LoadADImg();
            // Load DB		
            mDb = new database();
            // Init DB
            InitDataBase();
        } catch (Exception e) {
            // Any exception anywhere above ends up here, leaving the resources after the failing
            // step unset.
            System.out.println("Crashed Hereeeeee  ");
        }

    }

    /**
     * Cuts each font strip into 10 equal-width glyphs, left to right, using integer division; for
     * a 200-pixel strip each glyph is 20 pixels wide and glyph 3 starts at x 60.
     */
    void LoadFont() {
        mTex_Font = new Image[10];
        mTex_FontWhite = new Image[10];
        Image b = add("fontstrip.png");
        for (int i = 0; i < mTex_Font.length; i++) {
            mTex_Font[i] = Image.createImage(b, i * b.getWidth() / mTex_Font.length, 0, b.getWidth() / mTex_Font.length, b.getHeight(), Sprite.TRANS_NONE);
        }
        b = add("fontwhite.png");
        for (int i = 0; i < mTex_FontWhite.length; i++) {
            mTex_FontWhite[i] = Image.createImage(b, i * b.getWidth() / mTex_FontWhite.length, 0, b.getWidth() / mTex_FontWhite.length, b.getHeight(), Sprite.TRANS_NONE);
        }
    }

    /**
     * Both entries of each array load the same file, so index 0 and index 1 show the same image.
     */
    void LoadSelector() {
        img_selector = new Image[2];
        img_nestSel = new Image[2];
        for (int i = 0; i < img_selector.length; i++) {
            img_selector[i] = add("Selector.png");
        }
        for (int i = 0; i < img_nestSel.length; i++) {
            img_nestSel[i] = add("nestsel.png");
        }
    }

    /**
     * Builds the single MIDI player from the col.mid resource; it throws if the resource or format
     * cannot be handled, and the constructor drops that exception.
     */
    public void loadSound() throws IOException, MediaException {
        soundPlayer = new Player[1];
        soundPlayer[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/col.mid"), "audio/midi");
    }

    // Event Start
    public void pointerPressed(int x, int y) {
        // Screen 1 is the menu handled here, screens 16 and 17 are the advert screens, and every
        // other screen goes to Game as event 0.
        Istouch = true;

        if (M.GameScreen == 1) {
            HandleMenu(0, x, y);
        } else if (M.GameScreen != 16 && M.GameScreen != 17) {
            mGame.TouchEvent(0, x, y);
        } else {
            backHandleAd(0, x, y);
        }
    }

    /**
     * Drags always go to Game as event 1 whatever the screen, unlike presses and releases.
     */
    protected void pointerDragged(int x, int y) {
        mGame.TouchEvent(1, x, y);
    }

    public void pointerReleased(int x, int y) {
        // Releases follow the same routing as presses, with event code 2.
        if (M.GameScreen == 1) {
            HandleMenu(2, x, y);

        } else if (M.GameScreen != 16 && M.GameScreen != 17) {
            mGame.TouchEvent(2, x, y);
        } else {
            backHandleAd(2, x, y);
        }

    }
    // Event End

    protected void keyReleased(int key) {
    }

    /**
     * Raw key codes -6 and -7 are handled first and game actions second; both blocks run on the
     * same press, and the second one sees any screen change the first has made.
     */
    protected void keyPressed(int key) {
        int gameKey = getGameAction(key);
        Istouch = false;
        // On -6, screens 2 and 12 go back to the menu with DigiCnt reset to 60, screens 16 and 17
        // go to the advert keys, and screen 10 stops the music and moves to screen 4.
        if (key == -6) {
            switch (M.GameScreen) {
                case 2:
                case 12:
                    mMenuSel = 1;
                    mGame.DigiCnt = 60;
                    M.GameScreen = 1;
                    break;
                case 16:
                case 17:
                    HandleAD(key, gameKey, 0);
                    break;
                case 10:
                    SoundStop(0);
                    mMenuSel = 1;
                    M.GameScreen = 4;
                    break;
            }
        }
        // On -7: screens 5 and 8 go to 9; screens 2 and 12 restart play on screen 10 with the
        // counters cleared; screens 6 and 9 return to the menu; screen 10 resets the board in
        // place; screen 14 returns to 6 at world 0.
        if (key == -7) {
            switch (M.GameScreen) {
                case 5:
                case 8:
                    M.GameScreen = 9;
                    break;
                case 2:
                case 12:
                    if (M.GameScreen == 12) {
                        isNew = false;
                    }
                    ccount = 0;
                    tcount = 0;
                    tcount1 = 0;
                    ccount1 = 0;
                    mGame.DigiCnt = 60;
                    gameReset();
                    M.GameScreen = 10;
                    break;
                case 6:
                case 9:
                    mGame.SelCnt = 0;
                    M.GameScreen = 1;
                    break;
                case 10:
                    gameReset();
                    if (GameMode == 1) {
                        mGame.DigiCnt = 60;
                    }
                    mGame.mGR.tcount = 0;
                    M.GameScreen = 10;
                    break;
                case 14:
                    WorldofLevels = 0;
                    mGame.SelCnt = 0;
                    M.GameScreen = 6;
                    break;
                case 16:
                case 17:
                    HandleAD(key, gameKey, 0);
                    break;
            }
            // Screen 10 keeps its selection value, and any other screen gets item 1 highlighted.
            if (!(M.GameScreen == 10)) {
                mMenuSel = 1;
            }
        }

        switch (gameKey) {
            case Canvas.FIRE:
                {
                    switch (M.GameScreen) {

                        // FIRE on the main menu acts on the highlighted item: 1 opens screen 6, 2
                        // opens the external page, 3 opens screen 9 and 4 opens screen 17.
                        case 1:
                            switch (mMenuSel) {
                                case 1:
                                    M.GameScreen = 6; // Play
                                    break;
                                case 2:
                                    moregames("http://store.ovi.com/publisher/SamplePublisher");
                                    break;
                                case 3:
                                    M.GameScreen = 9; // Option
                                    break;
                                case 4:
                                    M.GameScreen = 17;
                                    break;
                            }
                            break;
                        case 14:
                            // Levels are numbered ten per world, so world 1 with slot 4 gives
                            // 1*10+4+1 = 15; a level above clearLevel is ignored and the screen
                            // does not change.
                            mLevel = WorldofLevels * 10 + mGame.SelCnt + 1;
                            if (mLevel <= clearLevel) {
                                // The board is reset before switching to screen 11 so that it
                                // already holds the chosen layout.
                                gameReset();
                                M.GameScreen = 11;
                            }
                            break;
                        case 4:
                            switch (mMenuSel) {
                                case 1:
                                    M.GameScreen = 1;
                                    mGame.DigiCnt = 60;
                                    mGame.mGR.tcount = 0;
                                    break;
                                case 2:
                                    M.GameScreen = 10;
                                    break;
                                case 3:
                                    // M.setValue is the flag SoundPlay and BgSoundPlay check
                                    // before making any sound.
                                    M.setValue = !M.setValue;
                                    break;
                            }
                            break;
                        case 6:
                            switch (mMenuSel) {
                                case 1:
                                    // Mode 1 goes on to level selection, while mode 2 below starts
                                    // at mTLevel 1 straight away.
                                    GameMode = 1;

                                    M.GameScreen = 14;
                                    break;
                                case 2:
                                    GameMode = 2;
                                    mTLevel = 1;

                                    gameReset();
                                    tcount1 = 0;
                                    tcount = 0;
                                    ccount = 0;
                                    ccount1 = 0;

                                    M.GameScreen = 11;
                                    break;
                            }
                            break;
                        case 9:
                            switch (mMenuSel) {
                                case 1:
                                    M.setValue = !M.setValue;
                                    break;
                                case 2:
                                    M.GameScreen = 8;
                                    break;
                                case 3:
                                    M.GameScreen = 5;
                                    break;
                            }
                            break;
                        case 15:
                            if (mMenuSel == 1) {
                                M.GameScreen = 1;
                                mGame.DigiCnt = 60;
                            } else {
                                moregames("http://store.ovi.com/publisher/SamplePublisher");
                            }
                            break;
                        case 12:
                            ccount = 0;
                            tcount = 0;
                            tcount1 = 0;
                            ccount1 = 0;
                            mGame.DigiCnt = 60;
                            // Advances the level counter of the current mode before gameReset
                            // loads that layout.
                            if (GameMode == 1) {
                                mLevel++;
                            }
                            if (GameMode == 2) {
                                mTLevel++;
                            }
                            gameReset();
                            M.GameScreen = 10;
                            break;
                        case 10:
                            // select the next occupied cell, wrapping around to the first one
                            boolean brk = true;
                            int n = 0;
                            // The first pass looks for an occupied cell whose ordinal is above
                            // pos; if none is found, the second pass sets pos to -1 so the first
                            // occupied cell wins. Example: with occupied ordinals 3 and 10 and pos
                            // 10, pass one finds nothing and pass two selects ordinal 3. On an
                            // empty board posi and posj keep their values and pos ends at -1.
                            for (int b = 0; brk && b < 2; b++) {
                                if (b == 1) {
                                    pos = -1;
                                    n = 0;
                                }
                                for (int i = 0; brk && i < row; i++) {
                                    for (int j = 0; brk && j < col; j++) {
                                        n++;
                                        if ((n > pos) && (level[i][j] != 0)) {
                                            posi = i;
                                            posj = j;
                                            pos = n;
                                            brk = false;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    // After FIRE, screens 10, 5, 8, 11 and 14 clear the highlight to 0, and every
                    // other screen resets it to 1.
                    if (!((M.GameScreen == 10) || (M.GameScreen == 5) || (M.GameScreen == 8) || (M.GameScreen == 11) || (M.GameScreen == 14))) {
                        mMenuSel = 1;
                    } else {
                        mMenuSel = 0;
                    }
                    break;
                }
            case Canvas.UP:
            case Canvas.LEFT:
            case Canvas.RIGHT:
            case Canvas.DOWN:
                // Menu highlights wrap around: the main menu cycles 1 to 4, screens 6 and 15 cycle
                // 1 to 2, and screens 4 and 9 cycle 1 to 3.
                switch (M.GameScreen) {
                    case 1:
                        if (gameKey == Canvas.DOWN) {
                            mMenuSel++;
                            if (mMenuSel > 4) {
                                mMenuSel = 1;
                            }
                        }
                        if (gameKey == Canvas.UP) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 4;
                            }
                        }
                        break;
                    case 15:
                        if (gameKey == Canvas.DOWN) {
                            mMenuSel++;
                            if (mMenuSel > 2) {
                                mMenuSel = 1;
                            }
                        }
                        if (gameKey == Canvas.UP) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 2;
                            }
                        }
                        break;
                    case 4:
                        if (gameKey == Canvas.DOWN) {
                            mMenuSel++;
                            if (mMenuSel > 3) {
                                mMenuSel = 1;
                            }
                        }
                        if (gameKey == Canvas.UP) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 3;
                            }
                        }
                        break;
                    case 9:
                        if (gameKey == Canvas.DOWN) {
                            mMenuSel++;
                            if (mMenuSel > 3) {
                                mMenuSel = 1;
                            }
                        }
                        if (gameKey == Canvas.UP) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 3;
                            }
                        }
                        break;
                    case 6:
                        if (gameKey == Canvas.DOWN) {
                            mMenuSel++;
                            if (mMenuSel > 2) {
                                mMenuSel = 1;
                            }
                        }
                        if (gameKey == Canvas.UP) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 2;
                            }
                        }
                        break;
                    // Level selection has slots 0 to 9 per world and worlds 0 to 2. LEFT and RIGHT
                    // step one slot and cross into the previous or next world, so RIGHT on slot 9
                    // of world 0 lands on slot 0 of world 1, while on world 2 it stays on slot 9.
                    // UP and DOWN move by 3 between slots 1-2, 4-5 and 7-8.
                    case 14:
                        switch (gameKey) {
                            case Canvas.UP:
                                if (mGame.SelCnt == 1 || mGame.SelCnt == 2) {
                                    mGame.SelCnt = mGame.SelCnt;
                                }
                                if (mGame.SelCnt == 4 || mGame.SelCnt == 5) {
                                    mGame.SelCnt -= 3;
                                }
                                if (mGame.SelCnt == 7 || mGame.SelCnt == 8) {
                                    mGame.SelCnt -= 3;
                                }
                                break;
                            case Canvas.DOWN:
                                if (mGame.SelCnt == 7 || mGame.SelCnt == 8) {
                                    mGame.SelCnt = mGame.SelCnt;
                                }
                                // The checks run from the bottom row up, so a slot moved here is
                                // not moved again by the test that follows.
                                if (mGame.SelCnt == 4 || mGame.SelCnt == 5) {
                                    mGame.SelCnt += 3;
                                }
                                if (mGame.SelCnt == 1 || mGame.SelCnt == 2) {
                                    mGame.SelCnt += 3;
                                }
                                break;
                            case Canvas.LEFT:
                                mGame.SelCnt--;
                                if (mGame.SelCnt < 0) {
                                    mGame.SelCnt = 0;
                                    if (WorldofLevels != 0) {
                                        WorldofLevels--;
                                        mGame.SelCnt = 9;
                                    }
                                }
                                break;
                            case Canvas.RIGHT:
                                mGame.SelCnt++;
                                if (mGame.SelCnt > 9) {
                                    mGame.SelCnt = 9;
                                    if (WorldofLevels != 2) {
                                        WorldofLevels++;
                                        mGame.SelCnt = 0;
                                    }
                                }
                                break;
                        }
                        break;
                    // MoveBall is cleared to -1 first, so a bird is launched only if mGame.check
                    // sets it, and only once DelayCnt exceeds 10; zeroing DelayCnt afterwards
                    // spaces out launches.
                    case 10:
                        tempMoveBall = -1;
                        MoveBall = -1;
                        isAngle = false;
                        mGame.check();
                        if (MoveBall >= 0 && mGame.DelayCnt > 10) {
                            if (gameKey == Canvas.RIGHT) {
                                isAngle = true;
                                ChangeDire = 0;
                                direction = 1;
                                mGame.ImageType = 0;
                                // M.MoveBird is the launch speed: positive vx moves right and
                                // negative vx moves left, and vy works the same way downward and
                                // upward.
                                mBall[MoveBall].vx = M.MoveBird;
                            }
                            if (gameKey == Canvas.LEFT) {
                                isAngle = true;
                                ChangeDire = 1;
                                direction = 2;
                                mGame.ImageType = 1;
                                mBall[MoveBall].vx = -M.MoveBird;
                            }
                            // UP and DOWN form their own else-if chain apart from RIGHT and LEFT;
                            // each key sets the velocity on one axis only.
                            if (gameKey == Canvas.DOWN) {
                                isAngle = true;
                                ChangeDire = 2;
                                direction = 4;
                                mBall[MoveBall].vy = M.MoveBird;
                                mGame.ImageType = 2;
                            } else if (gameKey == Canvas.UP) {
                                isAngle = true;
                                ChangeDire = 3;
                                direction = 3;
                                mBall[MoveBall].vy = -M.MoveBird;
                                mGame.ImageType = 3;
                            }
                            mGame.DelayCnt = 0;
                        }
                        // tempMoveBall keeps the launched index only when a direction key was
                        // actually applied.
                        if (isAngle) {
                            tempMoveBall = MoveBall;
                        }
                        break;
                }
        }
    }

    public void paint(Graphics g) {
        // Clears to black, then lets Game draw everything; the null check covers repaints that
        // come before load has created Game.
        if (M.GameScreen == 0) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, getWidth(), getHeight());
        if (mGame != null) {
            mGame.draw(g);
        }
    }

    public void run() {
        // Asks for a repaint about 20 times a second; the loop has no exit condition.
        while (true) {
            try {
                Thread.sleep(50);
                repaint();
            } catch (InterruptedException ex) {
            }
        }
    }

    public void SoundPlay(int i) {
        try {
            // Plays only while M.setValue is true. If player 0 is not running, it is closed and
            // rebuilt from col.mid and prefetched, so each call starts the sound from the
            // beginning; any failure is swallowed silently.
            if (M.setValue) {
                if (i == 0 && soundPlayer[0].getState() != Player.STARTED)
                {
                    soundPlayer[0].close();
                    soundPlayer[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/col.mid"), "audio/midi");
                    soundPlayer[0].prefetch();
                }
                soundPlayer[i].realize();
                soundPlayer[i].start();
            }
        } catch (Exception e) {
        }
    }

    public void BgSoundPlay(int i) {
        try {

            if (M.setValue) {
                // A loop count of -1 makes the player repeat without end until SoundStop is
                // called.
                soundPlayer[i].setLoopCount(-1);
                soundPlayer[i].start();
            }
        } catch (Exception e) {
        }
    }

    public void SoundStop(int i) {
        try {
            // Stops the player whatever the sound setting is, and ignores failures such as a
            // missing player.
            soundPlayer[i].stop();
        } catch (Exception e) {
        }
    }

    Image add(String ID) {
        try {
            // Looks the name up at the JAR root by adding a leading slash; on failure it prints
            // the name and returns null, and addRotate then turns a null source into another null
            // through its own catch.
            return Image.createImage("/" + ID);
        } catch (Exception e) {
            System.out.println("images    " + ID);
            return null;
        }
    }

    Image addRotate(Image img, int Rotate) {
        try {
            // Makes a transformed copy of the whole image with a Sprite transform constant,
            // returning null if the copy cannot be made.
            return Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), Rotate);
        } catch (Exception e) {
            return null;
        }
    }

    boolean HandleMenu(int event, int x, int y) {
        // A press (event 0) highlights the button under the point, and a release (event 2) acts
        // only if it lands on that same highlighted button. Button i is centred at YPos(0.43) +
        // i*(h+15) for presses and at YPos(0.42) for releases; with h 40, button 2 sits 110 pixels
        // below button 0.
        if (event == 0) {
            mMenuSel = 0;
            for (int i = 0; i < 4; i++) {
                if (i == 1 || i == 3 || i == 5) {
                    if (mGame.CircRectsOverlap(mGame.XPos(0.0f), mGame.YPos(0.43f) + (i * (mImg_MButton.getHeight() + 15)), mImg_MButton.getWidth() / 2, mImg_MButton.getHeight() / 2, x, y, 5)) {
                        mMenuSel = i + 1;
                    }
                } else {
                    if (mGame.CircRectsOverlap(mGame.XPos(0.0f), mGame.YPos(0.43f) + (i * (mImg_MButton.getHeight() + 15)), mImg_MButton.getWidth() / 2, mImg_MButton.getHeight() / 2, x, y, 5)) {
                        mMenuSel = i + 1;
                    }
                }
            }
        }
        if (event == 2) {
            for (int i = 0; i < 4; i++) {

                // Items 1 and 3 switch to screen 6 or 9, while items 2 and 4 open the external
                // page or screen 17.
                if (i != 1 && i != 3 && i != 5) {
                    if (mMenuSel == i + 1 && mGame.CircRectsOverlap(mGame.XPos(0.0f), mGame.YPos(0.42f) + (i * (mImg_MButton.getHeight() + 15)), mImg_MButton.getWidth() / 2, mImg_MButton.getHeight() / 2, x, y, 5)) {
                        if (mMenuSel == 1) {
                            M.GameScreen = 6; // Play
                        } else if (mMenuSel == 3) {
                            M.GameScreen = 9; // option
                        }
                    }
                } else {
                    if (mMenuSel == i + 1 && mGame.CircRectsOverlap(mGame.XPos(0.0f), mGame.YPos(0.42f) + (i * (mImg_MButton.getHeight() + 15)), mImg_MButton.getWidth() / 2, mImg_MButton.getHeight() / 2, x, y, 5)) {
                        if (mMenuSel == 2) {
                            moregames("http://store.ovi.com/publisher/SamplePublisher");
                        }
                        if (mMenuSel == 4) {
                            M.GameScreen = 17;
                        }
                    }
                }
            }
            // The highlight is cleared after every release, whether a button fired or not.
            mMenuSel = 0;
        }
        return true;
    }

    public void initGame() {
        // Sets the 7x7 board size and clears the counters, places a tBall on every cell and an
        // mBall on each occupied cell of level1, then calls setLevel. It also forces GameMode to 1
        // and WorldofLevels to 0.
        row = 7;
        col = 7;
        MoveBall = -1;
        mLsel = 0;
        mRsel = 0;
        BlastLimit = 0;
        BlastX = -1;
        BlastY = -1;
        bgcount = 0;
        MaxSocre = 60;
        timecount = 3;
        WorldofLevels = 0;
        tempMoveBall = -1;
        // Birds sit half a box minus 5 pixels in from the cell corner; with a 60-pixel box that
        // inset is 25.
        DiffX = (mImg_Box.getWidth() / 2) - 5;
        DiffY = (mImg_Box.getHeight() / 2) - 5;

        int k = 0, i;
        for (i = 0; i < 15; i++) {
            switch (mRand.nextInt() % 5) {
                case 0:
                    Direction[i] = 90;
                    break;
                case 1:
                    Direction[i] = 180;
                    break;
                case 2:
                    Direction[i] = 270;
                    break;
                case 3:
                    Direction[i] = 360;
                default:
                    Direction[i] = 0;
                    break;
            }
        }
        // Neighbouring cells overlap by 12 pixels; with a 60-pixel box, column 2 is at XPos(-1) +
        // 25 + 2*48.
        for (i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                level[i][j] = mGameLevel.level1[i][j];
                tBall[i][j].set(mGame.XPos(-1.0f) + DiffX
                        + (j * (mImg_Box.getWidth() - 12)),
                        mGame.YPos(1.0f) + DiffY + (i * (mImg_Box.getHeight() - 12)), 0, 0, true);
            }
        }
        for (i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (level[i][j] != 0) {
                    mBall[k].set(mGame.XPos(-1.0f) + DiffX
                            + (j * (mImg_Box.getWidth() - 12)),
                            mGame.YPos(1.0f) + DiffY + (i * (mImg_Box.getHeight() - 12)), 0, 0, false);
                    // Gives each bird a starting rotation from 0 to 3.
                    mBall[k].mRotate = Math.abs(mRand.nextInt(4));
                    k++;
                }
            }
        }
        mScore = 0;
        value = 90;
        vcount = 0;
        BlastCounter = 0;
        GameMode = 1;
        // totalBall equals the number of occupied cells placed above.
        totalBall = k;
        isBlast = false;
        isNew = false;
        isChangeR = false;
        isChangeL = false;
        isChangeU = false;
        isChangeD = false;

        setLevel();
    }

    /**
     * Copies layout number mLevel from GameLevel into level; an mLevel outside 1 to 30 leaves
     * level unchanged.
     */
    void setLevel() {
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                switch (mLevel) {
                    case 1:
                        level[i][j] = mGameLevel.level1[i][j];
                        break;
                    case 2:
                        level[i][j] = mGameLevel.level2[i][j];
                        break;
                    case 3:
                        level[i][j] = mGameLevel.level3[i][j];
                        break;
                    case 4:
                        level[i][j] = mGameLevel.level4[i][j];
                        break;
                    case 5:
                        level[i][j] = mGameLevel.level5[i][j];
                        break;
                    case 6:
                        level[i][j] = mGameLevel.level6[i][j];
                        break;
                    case 7:
                        level[i][j] = mGameLevel.level7[i][j];
                        break;
                    case 8:
                        level[i][j] = mGameLevel.level8[i][j];
                        break;
                    case 9:
                        level[i][j] = mGameLevel.level9[i][j];
                        break;
                    case 10:
                        level[i][j] = mGameLevel.level10[i][j];
                        break;
                    case 11:
                        level[i][j] = mGameLevel.level11[i][j];
                        break;
                    case 12:
                        level[i][j] = mGameLevel.level12[i][j];
                        break;
                    case 13:
                        level[i][j] = mGameLevel.level13[i][j];
                        break;
                    case 14:
                        level[i][j] = mGameLevel.level14[i][j];
                        break;
                    case 15:
                        level[i][j] = mGameLevel.level15[i][j];
                        break;
                    case 16:
                        level[i][j] = mGameLevel.level16[i][j];
                        break;
                    case 17:
                        level[i][j] = mGameLevel.level17[i][j];
                        break;
                    case 18:
                        level[i][j] = mGameLevel.level18[i][j];
                        break;
                    case 19:
                        level[i][j] = mGameLevel.level19[i][j];
                        break;
                    case 20:
                        level[i][j] = mGameLevel.level20[i][j];
                        break;
                    case 21:
                        level[i][j] = mGameLevel.level21[i][j];
                        break;
                    case 22:
                        level[i][j] = mGameLevel.level22[i][j];
                        break;
                    case 23:
                        level[i][j] = mGameLevel.level23[i][j];
                        break;
                    case 24:
                        level[i][j] = mGameLevel.level24[i][j];
                        break;
                    case 25:
                        level[i][j] = mGameLevel.level25[i][j];
                        break;
                    case 26:
                        level[i][j] = mGameLevel.level26[i][j];
                        break;
                    case 27:
                        level[i][j] = mGameLevel.level27[i][j];
                        break;
                    case 28:
                        level[i][j] = mGameLevel.level28[i][j];
                        break;
                    case 29:
                        level[i][j] = mGameLevel.level29[i][j];
                        break;
                    case 30:
                        level[i][j] = mGameLevel.level30[i][j];
                        break;                       
                }
            }
        }
    }

    /**
     * Same as setLevel but driven by mTLevel and the Tlevel tables, for mode 2; values outside 1
     * to 30 leave level unchanged.
     */
    void setTLevel() {
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                switch (mTLevel) {
                    case 1:
                        level[i][j] = mGameLevel.Tlevel1[i][j];
                        break;
                    case 2:
                        level[i][j] = mGameLevel.Tlevel2[i][j];
                        break;
                    case 3:
                        level[i][j] = mGameLevel.Tlevel3[i][j];
                        break;
                    case 4:
                        level[i][j] = mGameLevel.Tlevel4[i][j];
                        break;
                    case 5:
                        level[i][j] = mGameLevel.Tlevel5[i][j];
                        break;
                    case 6:
                        level[i][j] = mGameLevel.Tlevel6[i][j];
                        break;
                    case 7:
                        level[i][j] = mGameLevel.Tlevel7[i][j];
                        break;
                    case 8:
                        level[i][j] = mGameLevel.Tlevel8[i][j];
                        break;
                    case 9:
                        level[i][j] = mGameLevel.Tlevel9[i][j];
                        break;
                    case 10:
                        level[i][j] = mGameLevel.Tlevel10[i][j];
                        break;
                    case 11:
                        level[i][j] = mGameLevel.Tlevel11[i][j];
                        break;
                    case 12:
                        level[i][j] = mGameLevel.Tlevel12[i][j];
                        break;
                    case 13:
                        level[i][j] = mGameLevel.Tlevel13[i][j];
                        break;
                    case 14:
                        level[i][j] = mGameLevel.Tlevel14[i][j];
                        break;
                    case 15:
                        level[i][j] = mGameLevel.Tlevel15[i][j];
                        break;
                    case 16:
                        level[i][j] = mGameLevel.Tlevel16[i][j];
                        break;
                    case 17:
                        level[i][j] = mGameLevel.Tlevel17[i][j];
                        break;
                    case 18:
                        level[i][j] = mGameLevel.Tlevel18[i][j];
                        break;
                    case 19:
                        level[i][j] = mGameLevel.Tlevel19[i][j];
                        break;
                    case 20:
                        level[i][j] = mGameLevel.Tlevel20[i][j];
                        break;
                    case 21:
                        level[i][j] = mGameLevel.Tlevel21[i][j];
                        break;
                    case 22:
                        level[i][j] = mGameLevel.Tlevel22[i][j];
                        break;
                    case 23:
                        level[i][j] = mGameLevel.Tlevel23[i][j];
                        break;
                    case 24:
                        level[i][j] = mGameLevel.Tlevel24[i][j];
                        break;
                    case 25:
                        level[i][j] = mGameLevel.Tlevel25[i][j];
                        break;
                    case 26:
                        level[i][j] = mGameLevel.Tlevel26[i][j];
                        break;
                    case 27:
                        level[i][j] = mGameLevel.Tlevel27[i][j];
                        break;
                    case 28:
                        level[i][j] = mGameLevel.Tlevel28[i][j];
                        break;
                    case 29:
                        level[i][j] = mGameLevel.Tlevel29[i][j];
                        break;
                    case 30:
                        level[i][j] = mGameLevel.Tlevel30[i][j];
                        break;                       
                }
            }
        }
    }

    /**
     * Selects the first occupied cell in row-major order; if that cell is at row 1, column 2, pos
     * ends at 7+3 = 10. On an empty board pos reaches 49 and posi and posj keep their old values.
     */
    void rectReset() {
        boolean s = true;
        pos = 0;
        for (int i = 0; i < row && s; i++) {
            for (int j = 0; j < col && s; j++) {
                // pos counts cells up to and including the first occupied one.
                pos++;
                if (level[i][j] != 0) {
                    s = false;
                    posi = i;
                    posj = j;
                }
            }
        }
    }

    /**
     * Prepares a new round for the current mode: it reloads the layout with setLevel or setTLevel,
     * rebuilds the birds from it, makes the first occupied cell the keyboard selection and clears
     * the blast, move and direction state. Callers update mLevel or mTLevel first, as keyPressed
     * does.
     */
    public void gameReset() {
        heli_X = -65;
        // heli_Y falls between 0 and mMaxY-61; Random.nextInt throws when the screen is 60 pixels
        // high or less.
        heli_Y = mRand.nextInt(mMaxY - 60);

        int k = 0, i;
        mGame.DelayCnt = 10;
        mMenuSel = 0;
        mScore = 0;
        // bgcount grows by one on every reset.
        bgcount++;

        for (i = 0; i < 15; i++) {
            switch (mRand.nextInt() % 5) {
                case 0:
                    Direction[i] = 90;
                    break;
                case 1:
                    Direction[i] = 180;
                    break;
                case 2:
                    Direction[i] = 270;
                    break;
                case 3:
                    Direction[i] = 360;
                default:
                    Direction[i] = 0;
                    break;
            }
        }
        // In mode 2 the counters carry over from round to round until tcount reaches 60; in every
        // other mode they are cleared on each reset.
        if (GameMode == 2) {
            if (tcount == 60) {
                tcount1 = 0;
                tcount = 0;
                ccount = 0;
                ccount1 = 0;
            }
        } else {
            tcount1 = 0;
            tcount = 0;
            ccount = 0;
            ccount1 = 0;
        }
        if (GameMode == 1) {
            setLevel();
        }
        if (GameMode == 2) {
            setTLevel();
        }
        // The first occupied cell becomes the selection, and pos counts the cells up to it.
        boolean s = true;
        pos = 0;
        for (i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (s) {
                    pos++;
                }
                if (level[i][j] != 0) {
                    if (s) {
                        s = false;
                        posi = i;
                        posj = j;
                    }

                    // Uses the same placement formula as initGame and ResetAnimation, so each bird
                    // lands exactly on its cell.
                    mBall[k].set(mGame.XPos(-1.0f) + DiffX
                            + (j * (mImg_Box.getWidth() - 12)),
                            mGame.YPos(1.0f) + DiffY + (i * (mImg_Box.getHeight() - 12)), 0, 0, false);
                    mBall[k].mRotate = Math.abs(mRand.nextInt(4));
                    k++;
                }
            }
        }
        BlastCounter = 0;
        BlastLimit = 0;
        totalBall = k;
        tempMoveBall = -1;
        MoveBall = -1;
        // LPosX and LPosY are set to -1.
        LPosY = -1;
        LPosX = -1;
        timecount = 3;
        BlastX = -1.0f;
        BlastY = -1.0f;
        isBlast = false;
        isNew = false;
        isChangeR = false;
        isChangeL = false;
        isChangeU = false;
        isChangeD = false;
    }

    /**
     * Puts the per-cell bird at (i, j) back at its cell position, using the formula initGame uses.
     */
    void ResetAnimation(int i, int j) {
        tBall[i][j].set(mGame.XPos(-1.0f) + DiffX
                + (j * (mImg_Box.getWidth() - 12)),
                mGame.YPos(1.0f) + DiffY + (i * (mImg_Box.getHeight() - 12)), 0, 0, true);
    }

    /**
     * Nearest-neighbour scaling with integer steps and remainder accumulators, so no floating
     * point is needed per pixel. Both new sizes are used as divisors, so each ratio must give at
     * least one pixel. Example, width 10 scaled to 4: XD is 2, XR is 2, and the source columns
     * taken are 0, 2, 5 and 7.
     */
    public static Image rescaleImage(Image original, double XRatio, double YRatio) {
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();
        int newWidth = (int) (XRatio * originalWidth);
        int newHeight = (int) (YRatio * originalHeight);

        int[] rawInput = new int[originalHeight * originalWidth];
        original.getRGB(rawInput, 0, originalWidth, 0, 0, originalWidth,
                originalHeight);
        int[] rawOutput = new int[newWidth * newHeight];

        // YD compensates for the x loop by subtracting the width back out
        int YD = (originalHeight / newHeight) * originalWidth - originalWidth;
        // YR and XR are the leftover rows and columns that the YE and XE accumulators spread
        // evenly across the output.
        int YR = originalHeight % newHeight;
        int XD = originalWidth / newWidth;
        int XR = originalWidth % newWidth;
        int outOffset = 0;
        int inOffset = 0;
        int YE = 0;

        for (int y = newHeight; y > 0; y--) {
            int XE = 0;
            for (int x = newWidth; x > 0; x--) {
                rawOutput[outOffset++] = rawInput[inOffset];
                inOffset += XD;
                XE += XR;
                // When the column remainder has built up a whole output width, one extra source
                // pixel is skipped; by the end of a row inOffset has advanced exactly one source
                // width.
                if (XE >= newWidth) {
                    XE -= newWidth;
                    inOffset++;
                }
            }
            inOffset += YD;
            YE += YR;
            // In the same way, an overflowing row remainder skips one extra source row.
            if (YE >= newHeight) {
                YE -= newHeight;
                inOffset += originalWidth;
            }
        }
        return Image.createRGBImage(rawOutput, newWidth, newHeight, true);
    }

    public void moregames(String str) {
        try {
            // Asks the platform to open the URL; under MIDP the returned flag, stored in more, is
            // true when the MIDlet must exit before the request can be served.
            more = mid.platformRequest(str);
        } catch (Exception e) {
        }
    }

    public void InitDataBase() // checking the data base already available or not  and if not available add the data to the data base
    {
        // A READ_db result of 0 counts as a first run, so default records are written: "1" twice,
        // one writeScore call for each of the 60 score slots, and "0" for the T level.
        if (mDb.READ_db() == 0) {
            mDb.INSERT_db("1");
            mDb.INSERT_LEVEL("1");
            for (int i = 0; i < mHscore.length; i++) {
                mDb.writeScore();
            }
            mDb.INSERT_TLEVEL("0");
        }

        // put the  high score to the array from data base//////////////////////
        for (int i = 0; i < mHscore.length; i++) {
            // Scores are read back by slot index into the same 60 positions.
            mHscore[i] = mDb.Read_Score(i);
        }
        // clearLevel caps which levels can be started from level selection.
        clearLevel = mDb.READ_LEVEL();
        mDb.READ_TLEVEL();
    }

    /**
     * Rotates about the image centre by inverse mapping: each destination pixel finds its source
     * pixel with sine and cosine in 8.8 fixed point, and out-of-range coordinates are clamped to
     * the nearest edge pixel. The output keeps the source size, so corners are cut off. At 90
     * degrees isa is 256 and ica is 0, so the destination offset (3, 0) reads the source offset
     * (0, -3).
     */
    public Image rotateImage(Image src, float angle) {
        int sw = src.getWidth(), sh = src.getHeight();
        int[] src_data = new int[sw * sh];
        src.getRGB(src_data, 0, sw, 0, 0, sw, sh);
        int[] dst_data = new int[sw * sh];
        double rads = Math.PI * angle / 180.0;
        float sa = (float) Math.sin(rads), ca = (float) Math.cos(rads);
        int isa = (int) (sa * 256);
        int ica = (int) (ca * 256);
        int xx, yy, y = -(sh >> 1);
        for (int i = 0; i < sh; ++i) {
            int x = -(sw >> 1);
            for (int j = 0; j < sw; ++j) {
                xx = ((x * ica + y * isa) >> 8);
                yy = ((-x * isa + y * ica) >> 8);
                xx += sw >> 1;
                yy += sh >> 1;
                if (xx < 0) {
                    xx = 0;
                }
                if (yy < 0) {
                    yy = 0;
                }
                if (xx > (sw - 1)) {
                    xx = sw - 1;
                }
                if (yy > (sh - 1)) {
                    yy = sh - 1;
                }
                dst_data[j + i * sw] = src_data[xx + yy * sw];
                ++x;
            }
            ++y;
        }
        return Image.createRGBImage(dst_data, sw, sh, true);
    }

    public void MoreLink() {
        try {
            morelink = mid.platformRequest("http://store.ovi.com/publisher/SamplePublisher");
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the text at URL, splits it on single quotes and keeps the first two pieces that
     * start with the advert server prefix: the first as the click-through address, the second as
     * the image to download into mTexAdd2. On any failure mTexAdd2 keeps its value, and GameAD
     * falls back to mTexAdd1 while it is null.
     */
    public void ADNetworkLoad() {
        // Keeps only the last six hex digits of the current time in milliseconds.
        newCallbackId = Long.toString(System.currentTimeMillis(), 16);
        if (newCallbackId.length() > 6) {
            newCallbackId = newCallbackId.substring(newCallbackId.length() - 6);
        }
        try {
            String string = getDataFromUrl(URL);
            String[] parts = split(string, "'");
            int k = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("http://www.aditute.com/openx-server/www/")) {
                    if (k == 0) {
                        outgoing = parts[i];
                    }
                    if (k == 1) {
                        incomming = parts[i];
                    }
                    k++;
                }
            }
            mTexAdd2 = loadImage(incomming);

        } catch (Exception e) {
        }
    }

    /**
     * Counts the delimiters first to size the array, then fills it with the text after each
     * delimiter up to the next one; text before the first delimiter is not returned. With a
     * one-character delimiter, a'b'c gives two entries, b and c.
     */
    public String[] split(String str, String delimiter) {
        int delimiterCount = 0;
        String tmpStr = str;
        int index;

        while ((index = tmpStr.indexOf(delimiter)) != -1) {
            tmpStr = tmpStr.substring(index + delimiter.length());
            delimiterCount++;
        }

        String[] splittedList = new String[delimiterCount];
        index = 0;
        int counter = 0;
        tmpStr = str;

        while ((index = tmpStr.indexOf(delimiter)) != -1) {
            int nextIndex = tmpStr.indexOf(delimiter, index + 1);
            if (nextIndex != -1) {
                splittedList[counter++] = tmpStr.substring(index + delimiter.length(), nextIndex);
                tmpStr = tmpStr.substring(nextIndex);
            } else {
                splittedList[counter++] = tmpStr.substring(index + delimiter.length());
                tmpStr = tmpStr.substring(index + 1);
            }
        }
        return splittedList;
    }

    /**
     * Reads the whole HTTP body into memory in 1 KB chunks and decodes it as an image; the finally
     * block closes the connection and the stream even when reading or decoding throws.
     */
    public Image loadImage(String url) throws IOException {
        HttpConnection hpc = null;
        DataInputStream dis = null;
        try {
            hpc = (HttpConnection) Connector.open(url);
            dis = new DataInputStream(hpc.openInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = dis.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            byte[] data = out.toByteArray();
            return Image.createImage(data, 0, data.length);
        } finally {
            if (hpc != null) {
                hpc.close();
            }
            if (dis != null) {
                dis.close();
            }
        }
    }

    /**
     * Throws IOException for any status other than 200 OK. When the server sends a length, exactly
     * that many reads are made and end-of-stream results are skipped; otherwise it reads until the
     * stream ends. Each byte becomes one char, so multi-byte text is not decoded.
     */
    public String getDataFromUrl(String url) throws IOException {
        StringBuffer b = new StringBuffer();
        InputStream is = null;
        HttpConnection c = null;
        long len = 0;
        int ch = 0;
        c = (HttpConnection) Connector.open(url);
        is = c.openInputStream();
        len = c.getLength();
        int rc = c.getResponseCode();
        if (rc != HttpConnection.HTTP_OK) {
            throw new IOException("HTTP response code: " + rc);
        }
        if (len != -1) {
            for (int i = 0; i < len; i++) {
                if ((ch = is.read()) != -1) {
                    b.append((char) ch);
                }
            }
        } else {
            while ((ch = is.read()) != -1) {
                len = is.available();
                b.append((char) ch);
            }
        }
        is.close();
        c.close();
        return b.toString();
    }

    /**
     * Opens the advert's click-through address when the downloaded image exists, and a fixed store
     * page otherwise; the platform's must-exit flag is stored in Adlink.
     */
    public void adlink() {
        try {
            if (mTexAdd2 != null) {
                Adlink = mid.platformRequest(outgoing);
            } else {
                Adlink = mid.platformRequest("http://store.ovi.com/content/393074");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the bundled advert image and the download, skip and exit button images.
     */
    public void LoadADImg() {
        M.GameScreen = 0;
        download = add("downloadAD.png");
        skip = add("skipAD.png");
        mTexAdd1 = add("add0.jpg");
        exitad = add("ExitAD.png");
    }

    /**
     * Draws the advert centred, the download button at bottom left, and skip on screen 16 or exit
     * on screen 17 at bottom right. The exit button is placed using skip's width and height, the
     * same box that backHandleAd tests.
     */
    public void GameAD(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, mMaxX, mMaxY);
        if (mTexAdd2 != null) {
            drawImgInt(g, mTexAdd2, mMaxX / 2, mMaxY / 2);
        } else {
            drawImgInt(g, mTexAdd1, mMaxX / 2, mMaxY / 2);
        }
        DrawImg(g, download, 0, mMaxY - download.getHeight());
        if (M.GameScreen == 16) {
            DrawImg(g, skip, mMaxX - skip.getWidth(), mMaxY - skip.getHeight());
        }
        if (M.GameScreen == 17) {
            DrawImg(g, exitad, mMaxX - skip.getWidth(), mMaxY - skip.getHeight());
        }
    }

    /**
     * Draws the image centred on the point, both horizontally and vertically.
     */
    void drawImgInt(Graphics gl, Image img, int x, int y) {
        gl.drawImage(img, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Draws with the top-left corner of the image at the point.
     */
    void DrawImg(Graphics gl, Image img, int x, int y) {
        gl.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void backHandleAd(int event, int x, int y) {
        // Only releases act. The bottom-left download box opens the advert. The bottom-right box
        // moves screen 16 to 18 with Counter reset, or on screen 17 starts the end-of-session
        // advert. A release anywhere else on screen also opens the advert.
        if (event == 2) {
            if (check_touch(x, y, 0, TY - download.getHeight(), download.getWidth(), download.getHeight())) {
                adlink();
                return;
            }
            if (check_touch(x, y, TX - skip.getWidth(), TY - skip.getHeight(), skip.getWidth(), skip.getHeight())) {
                if (M.GameScreen == 16) {
                    mGame.Counter = 0;
                    M.GameScreen = 18;
                }
                if (M.GameScreen == 17) {
                    vservMidlet = mid;
                    // Because the flag is static, a second tap while the end advert is already
                    // starting does nothing.
                    if (isEndInstanceRunning) {
                        return;
                    }
                    isEndInstanceRunning = true;
                    // Settings handed to VservManager before showAtEnd is called.
                    configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                    new VservManager(vservMidlet, configHashTable).showAtEnd();
                    return;
                }
            } else if (check_touch(x, y, 0, 0, TX, TY)) {
                adlink();
            }
        }
    }

    public void HandleAD(int key, int gameKey, int Type) {
        // Keyboard counterpart of backHandleAd: -6 opens the advert, and -7 does what the
        // bottom-right box does on screens 16 and 17.
        switch (gameKey) {
            default:
                if (key == -6) {
                    adlink();
                }
                if (key == -7) {
                    if (M.GameScreen == 16) {
                        mGame.Counter = 0;
                        M.GameScreen = 18;
                    }
                    if (M.GameScreen == 17) {
                        vservMidlet = mid;
                        // Same one-time guard as the touch path, so the key and a tap cannot both
                        // start the end advert.
                        if (isEndInstanceRunning) {
                            return;
                        }
                        isEndInstanceRunning = true;

                        configHashTable = new Hashtable();

                        configHashTable.put("staticAdOnlyOnFailure", "false");
                        configHashTable.put("zoneId", "YOUR_ZONE_ID");
                        configHashTable.put("viewMandatory", "true");
                        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                        configHashTable.put("staticAdPosition", "0");
                        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                        configHashTable.put("showAds", "true");
                        new VservManager(vservMidlet, configHashTable).showAtEnd();
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Bounds are strict, so a point on the box edge does not count: a box at x 0 with width 50
     * accepts x1 from 1 to 49.
     */
    public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
        if ((x1 > x) && (x1 < x + dx)) {
            if ((y1 > y) && (y1 < y + dy)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
