/*
 * Runs a touch-driven grid puzzle, where pieces on a grid of cells (mBall, drawn with the bird
 * images) are swiped, slide, strike one another and leave the screen, together with all the menu
 * screens around it. The integer M.GameScreen acts as a state number: draw picks the renderer for
 * it each frame, TouchEvent picks the touch handler, and handlers and renderers move between
 * screens by writing new values to it. On screen 10, DrawGamePlay calls gameLogic once before
 * drawing, so the frame count is the game clock: counters taken modulo fixed numbers drive timers,
 * animation frames and the 360-step time limit. Nearly all state (grid, pieces, scores, images,
 * the mDb store) lives on the shared mGR object, and XPos/YPos map a -1..1 layout space with y
 * pointing up onto screen pixels.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

// Main Game Logic in 2D

public class Game {

	/**
	 * Shared object holding the grid (level, tBall), the pieces (mBall), every image, the random
	 * source and the mDb store; every method here reads and writes it instead of keeping its own
	 * copies.
	 */
	Main mGR;
	/**
	 * Counter is a frame counter shared by the logo, splash and level-select screens and is not
	 * reset by this class; DelayCnt rises every second gameplay tick and must exceed 10 before a
	 * swipe is accepted, after which HandleGame sets it back to 0.
	 */
	int Counter, DelayCnt;
	int Counter2 = 0;
	int scount = 0;
	int count = 0;
	/**
	 * Points earned for the level just cleared, set once when it is cleared; the tally on screen
	 * 13 counts the shown score up to it.
	 */
	int TotalScore = 0;
	/**
	 * Frames spent in the current countdown step; it is set back to 0 each time it reaches 20.
	 */
	int countdowntick = 0;
	int tempc = 0;

	/**
	 * timecounter counts gameLogic calls and feeds the modulo-based animation counters;
	 * soundcounter cycles through 1 to 251 and then restarts from 0.
	 */
	int timecounter = 0, soundcounter = 0;
	/**
	 * cloudcount is the blast cloud frame (0 to 7), advanced on every second cloudtick; tempCircle
	 * and tempColor keep the piece index whose image set is used for the flying tile and the wing
	 * burst.
	 */
	int cloudcount = 0, tempCircle = 0, tempColor = 0, cloudtick = 0;
	int ImageType = 0, tempcou = 0;

	/**
	 * Angry animation state: every 250th tick isAngryAni turns on for a randomly picked piece
	 * index birdNo, and -1 means no piece is picked.
	 */
	boolean isAngryAni = false;
	int angrycounter = 0, birdNo = -1;
	/**
	 * Animation frame counters, each stepped by gameLogic at its own tick interval; BWCount1, for
	 * example, steps every 4 ticks and cycles the cell selector frames.
	 */
	int BNCount = 0, BTCoun = 0, BMCount = 2, BWCount = 0;
	int BNCount1 = 0, BTCoun1 = 0, BMCount1 = 2, BWCount1 = 0;
	int BNCount2 = 0, BTCoun2 = 0, BMCount2 = 2, BWCount2 = 0;
	/**
	 * Counters for the angry animation, stepped only while isAngryAni is true.
	 */
	int ABNCount = 0, ABTCoun = 0, ABMCount = 2, ABWCount = 0;
	/**
	 * DigiCnt is the number shown on the clock: it starts at 60 and drops by one every 24 ticks,
	 * reaching 0 as ccount reaches 360. SelCnt picks the highlighted slot on the level-select
	 * screen.
	 */
	int serRo = 0, ScalCnt = 0, DigiCnt = 60, SelCnt = 0;

	/**
	 * Only stores the shared object; nothing in this body throws the declared IOException.
	 */
	Game(Main m) throws IOException {
		mGR = m;
	}

	/**
	 * Per-frame renderer that dispatches on M.GameScreen; some branches also change the screen
	 * number, so the timed intro screens advance through drawing alone.
	 */
	public void draw(Graphics gl) {

		switch (M.GameScreen) {
		case 0:
			// The logo stays for 50 frames, then the screen jumps to 16; Counter keeps rising
			// after the switch.
			if (Counter < 50) {
				gl.drawImage(mGR.mTex_Logo, XPos(0), YPos(0), Graphics.HCENTER
						| Graphics.VCENTER);
			} else {
				M.GameScreen = 16;
			}
			Counter++;
			break;
		case 18:
			// Counter is shared with screen 0, so the splash shows only while Counter is still
			// below 50 and otherwise passes straight to the main menu (screen 1).
			if (Counter < 50) {
				gl.drawImage(mGR.mTex_Splash, XPos(0), YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);
				Counter++;
			} else {
				M.GameScreen = 1;
			}
			break;
		case 1:
			DrawMenu(gl);
			break;

		case 16:
		case 17:
			// Screens 16 and 17 are drawn entirely by mGR.GameAD.
			mGR.GameAD(gl);
			break;

		case 2:
		case 4:
		case 10:
		case 11:
		case 12:
		case 13:
			// All in-game screens share one renderer, which checks the screen number itself to add
			// the pause, tally, result and countdown layers.
			DrawGamePlay(gl);
			break;
		case 5:
			DrawHelpOrAbt(gl);
			break;
		case 8:
			DrawAbtUs(gl);
			break;
		case 6:
			DrawNewGameManu(gl);
			break;
		case 14:

			DrawNewLevelMenu(gl);
			break;

		case 15:
			DrawGameWin(gl);
			break;
		case 9:
			DrawOption(gl);
			break;

		default:
			break;
		}

	}

	/**
	 * Routes a touch to the handler of the current screen. The handlers treat event 0 as press and
	 * 2 as release and ignore other codes; screens without a case get no handling here, and the
	 * result is always true.
	 */
	public boolean TouchEvent(int event, int x, int y) {
		switch (M.GameScreen) {

		case 4:
			HandlePause(event, x, y);
			break;

		case 10:
			HandleGame(event, x, y);
			break;

		case 12:
			HandleLevelComplete(event, x, y);
			break;

		case 2:
			HandleGameOver(event, x, y);
			break;

		case 9:
			HandleOption(event, x, y);
			break;

		case 14:

			HandleLevelMenu(event, x, y);
			break;

		case 15:
			HandleGameWin(event, x, y);
			break;

		case 5:
			// Help (5) and about (8) share one handler because each has only a back button at the
			// same place.
			HandleHelpOrCredit(event, x, y);
			break;
		case 8:
			HandleHelpOrCredit(event, x, y);
			break;
		case 6:
			HandleNewGameManu(event, x, y);
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * One gameplay tick. It advances the clocks, resolves a pending swipe against the grid, moves
	 * tiles and pieces, chains collisions between pieces and finally checks whether the level is
	 * cleared, in that order, so a swipe set by HandleGame is acted on during the next tick.
	 */
	void gameLogic() {

		mGR.tcount1++;
		timecounter++;

		// Each modulus gives a counter its own speed: at tick 60, for example, DelayCnt, BNCount,
		// BWCount, BNCount1, BWCount1, BNCount2 and BWCount2 all step, while the counters on 11,
		// 13, 17 and 18 do not.
		if (timecounter % 2 == 0) {
			DelayCnt++;
		}
		if (timecounter % 11 == 0) {
			BMCount++;
		}
		if (timecounter % 20 == 0) {
			BNCount++;
		}
		if (timecounter % 13 == 0) {
			BTCoun++;
		}
		if (timecounter % 4 == 0) {
			BWCount++;
		}
		if (timecounter % 13 == 0) {
			BMCount1++;
		}
		if (timecounter % 15 == 0) {
			BNCount1++;
		}
		if (timecounter % 11 == 0) {
			BTCoun1++;
		}
		if (timecounter % 4 == 0) {
			BWCount1++;
		}
		if (timecounter % 18 == 0) {
			BMCount2++;
		}
		if (timecounter % 30 == 0) {
			BNCount2++;
		}
		if (timecounter % 17 == 0) {
			BTCoun2++;
		}
		if (timecounter % 6 == 0) {
			BWCount2++;
		}

		angrycounter++;
		// Every 250 ticks one piece index is chosen at random to play the angry animation.
		if (angrycounter % 250 == 0) {
			isAngryAni = true;
			birdNo = mGR.mRand.nextInt() % mGR.totalBall;
		}
		if (isAngryAni == true) {
			tempcou++;
			tempc++;
			// ABMCount switches between 4 and 5 every 26 ticks, depending on whether ABWCount
			// equals exactly 5 at that moment.
			if (tempc % 26 == 0) {
				if (ABWCount == 5) {
					ABMCount = 4;
				} else {
					ABMCount = 5;
				}
			}
			if (tempcou % 12 == 0) {
				ABWCount++;
			}
			if (tempcou % 20 == 0) {
				ABTCoun++;
			}
			if (tempcou % 36 == 0) {
				ABNCount++;
			}
			// The angry animation ends when tempcou reaches 150 and birdNo goes back to -1.
			if (tempcou == 150) {
				birdNo = -1;
				isAngryAni = false;
			}
		}

		// Two clocks run side by side: ccount rises every 4 ticks and ends the round at 360, which
		// is 1440 ticks, while tcount and DigiCnt change every 24 ticks, so DigiCnt falls from 60
		// to 0 over the same 1440 ticks.
		mGR.ccount1++;
		if (mGR.ccount1 % 4 == 0) {
			mGR.ccount1 = 0;
			mGR.ccount++;
		}
		if (mGR.tcount1 % 24 == 0) { // Time
			mGR.tcount++;
			DigiCnt--;
			mGR.tcount1 = 0;
		}
		// Running out of time switches to game over; the level-cleared check later in this same
		// call can still replace it with 13.
		if (mGR.ccount >= 360) {
			M.GameScreen = 2;
		}

		/*******************************************************************/

		soundcounter++;

		if (soundcounter > 0 && soundcounter <= 1) {
		}
		if (soundcounter > 150 && soundcounter <= 151) {
		}
		if (soundcounter > 250 && soundcounter <= 251) {
		}

		// Keeps soundcounter inside its 1..251 cycle.
		if (soundcounter > 250) {
			soundcounter = 0;
		}

		count++;

		// A swipe is handled only when the last press found a grid cell; posi is the row and posj
		// the column.
		if (mGR.posi >= 0 && mGR.posj >= 0) {

			// direction is 1 right, 2 left, 3 up, 4 down, as set by HandleGame. Each case scans
			// from the selected cell toward the edge; meeting an occupied cell that is not the
			// immediate neighbour sets the matching isChange flag, stores ImageType as the piece's
			// rotation and clears direction. Reaching the edge or finding the neighbour occupied
			// leaves direction set, so the hand-off block below runs instead.
			switch (mGR.direction) {
			case 1: // Right
				// For row values 5,0,0,7 with posj 0 the scan meets 7 from column 2 and asks for a
				// shift; for 5,7 it meets 7 right beside the start and stops with direction still
				// 1.
				for (int i = mGR.posj; i < mGR.col; i++) {
					if (i == mGR.col - 1) {
						break;
					}

					if (mGR.level[mGR.posi][i + 1] != 0) {
						if (i == mGR.posj) {
							break;
						} else {
							mGR.isChangeR = true;
							mGR.mBall[mGR.MoveBall].mRotate = ImageType;
							mGR.direction = 0;
							break;
						}
					}
				}
				break;
			case 2: // Left
				for (int i = mGR.posj; i >= 0; i--) {
					if (i == 0) {
						break;
					}

					if (mGR.level[mGR.posi][i - 1] != 0) {
						if (i == mGR.posj) {
							break;
						} else {
							mGR.mBall[mGR.MoveBall].mRotate = ImageType;
							mGR.isChangeL = true;
							mGR.direction = 0;
							break;
						}
					}
				}
				break;
			case 3: // Up
				for (int i = mGR.posi; i >= 0; i--) {
					if (i == 0) {
						break;
					}

					if (mGR.level[i - 1][mGR.posj] != 0) {
						if (i == mGR.posi) {
							break;
						} else {
							mGR.mBall[mGR.MoveBall].mRotate = ImageType;
							mGR.isChangeU = true;
							mGR.direction = 0;
							break;
						}
					}
				}
				break;
			case 4: // Down
				for (int i = mGR.posi; i < mGR.row; i++) {
					if (i == mGR.row - 1) {
						break;
					}
					if (mGR.level[i + 1][mGR.posj] != 0) {
						if (i == mGR.posi) {
							break;
						} else {
							mGR.mBall[mGR.MoveBall].mRotate = ImageType;
							mGR.isChangeD = true;
							mGR.direction = 0;
							break;
						}
					}
				}
				break;

			default:
				break;
			}

			// -----------------------------------
			if ((mGR.direction == 1 || mGR.direction == 2)
					&& mGR.MoveBall != -1) {
				// With direction still set, the piece's speed passes to the grid tile at the
				// selected cell and the piece stops, so the tile flies off while the piece stays
				// in place.
				mGR.tBall[mGR.posi][mGR.posj].vx = mGR.mBall[mGR.MoveBall].vx;
				mGR.mBall[mGR.MoveBall].vx = 0;
				mGR.direction = 0;
			}
			if ((mGR.direction == 3 || mGR.direction == 4)
					&& mGR.MoveBall != -1) {
				mGR.tBall[mGR.posi][mGR.posj].vy = mGR.mBall[mGR.MoveBall].vy;
				mGR.mBall[mGR.MoveBall].vy = 0;
				mGR.direction = 0;
			}

			// -----------------------------------

			if (mGR.BlastLimit - 1 == mGR.BlastCounter && mGR.BlastLimit != 0) {
				// BlastCounter counts collisions between pieces; once it equals BlastLimit - 1 the
				// chain is complete and the blast starts. With three occupied cells counted during
				// a shift, the blast starts after the second collision.
				mGR.BlastLimit = 0;
				mGR.BlastCounter = 0;
				mGR.isBlast = true;
			}
			// -----------------------------------

			if (mGR.isChangeR) {
				// Each cell from posj to the row end takes its right neighbour's value and the
				// last cell becomes 0, closing the row toward posj by one cell. Each occupied
				// cell, checked before it is overwritten, adds one to BlastLimit, and
				// BlastX/BlastY end on the farthest one: row 5,0,7 with posj 0 becomes 0,7,0 with
				// BlastLimit 2 and BlastY 2.
				for (int i = mGR.posj; i < mGR.col; i++) {

					if (mGR.level[mGR.posi][i] != 0) {
						mGR.BlastX = mGR.posi;
						mGR.BlastY = i;
						mGR.BlastLimit++;

					}
					if (i == mGR.col - 1) {
						mGR.level[mGR.posi][i] = 0;
					} else {
						mGR.level[mGR.posi][i] = mGR.level[mGR.posi][i + 1];

					}
				}
				mGR.isChangeR = false;
			}
			// Mirror of the right shift: cells from posj down to column 0 take their left
			// neighbour's value, column 0 becomes 0, and occupied cells are counted the same way.
			if (mGR.isChangeL) {
				for (int i = mGR.posj; i >= 0; i--) {
					if (mGR.level[mGR.posi][i] != 0) {
						mGR.BlastX = mGR.posi;
						mGR.BlastY = i;
						mGR.BlastLimit++;
					}
					if (i == 0) {
						mGR.level[mGR.posi][i] = 0;
					} else {
						mGR.level[mGR.posi][i] = mGR.level[mGR.posi][i - 1];

					}

				}
				mGR.isChangeL = false;
			}
			// Vertical forms of the same shift on column posj: down pulls each cell from the row
			// below and up pulls from the row above, clearing the far end.
			if (mGR.isChangeD) {
				for (int i = mGR.posi; i < mGR.row; i++) {
					if (mGR.level[i][mGR.posj] != 0) {
						mGR.BlastX = i;
						mGR.BlastY = mGR.posj;
						mGR.BlastLimit++;
					}
					if (i == mGR.row - 1) {
						mGR.level[i][mGR.posj] = 0;
					} else {
						mGR.level[i][mGR.posj] = mGR.level[i + 1][mGR.posj];

					}

				}
				mGR.isChangeD = false;
			}
			if (mGR.isChangeU) {
				for (int i = mGR.posi; i >= 0; i--) {
					if (mGR.level[i][mGR.posj] != 0) {
						mGR.BlastX = i;
						mGR.BlastY = mGR.posj;
						mGR.BlastLimit++;
					}

					if (i == 0) {
						mGR.level[i][mGR.posj] = 0;
					} else {
						mGR.level[i][mGR.posj] = mGR.level[i - 1][mGR.posj];
					}

				}
				mGR.isChangeU = false;
			}

		}
		/* ---Moving boxes: stop and reset once off screen------------- */

		for (int i = 0; i < mGR.row; i++) {
			// Screen bounds come from XPos/YPos at ±1, which are pixels 0 and mMaxX across and 0
			// and mMaxY down; a tile whose centre leaves that area is stopped and passed to
			// mGR.ResetAnimation with its cell indices.
			for (int j = 0; j < mGR.col; j++) {
				mGR.tBall[i][j].x += mGR.tBall[i][j].vx;
				mGR.tBall[i][j].y += mGR.tBall[i][j].vy;
				if (mGR.tBall[i][j].x > XPos(1f)
						|| mGR.tBall[i][j].x < XPos(-1f)
						|| mGR.tBall[i][j].y < YPos(1f)
						|| mGR.tBall[i][j].y > YPos(-1f)) {
					mGR.tBall[i][j].vx = 0;
					mGR.tBall[i][j].vy = 0;
					mGR.ResetAnimation(i, j);
				}
			}
		}
		/* ---Box Intersection Logic------------- */
		for (int i = 0; i < mGR.totalBall; i++) {
			// Each piece moves before it is tested, so pieces earlier in the loop are compared at
			// their new place and later ones at their old place.
			mGR.mBall[i].x += mGR.mBall[i].vx;
			mGR.mBall[i].y += mGR.mBall[i].vy;

			for (int j = 0; j < mGR.totalBall; j++) {

				// The test box is centred on piece i with half extents 10 pixels under half the
				// box image, against a 5-pixel radius around piece j: with a 60-pixel box, centres
				// within 25 pixels on both axes overlap. A piece always overlaps itself, hence the
				// i != j check.
				if (CircRectsOverlap(mGR.mBall[i].x, mGR.mBall[i].y,
						(mGR.mImg_Box.getWidth() / 2) - 10,
						(mGR.mImg_Box.getHeight() / 2) - 10, mGR.mBall[j].x,
						mGR.mBall[j].y, 5)) {
					if (i != j) {
						// Only a piece moving in the tested direction passes its speed on: the
						// struck piece takes it, and the striker stops and is snapped one grid
						// step (box size minus 12) behind the struck piece, which tempMoveBall
						// then follows.
						if (mGR.mBall[i].vx == M.MoveBird) {

							mGR.BlastCounter++;
							mGR.SoundPlay(0);
							mGR.mBall[j].vx = mGR.mBall[i].vx;
							mGR.mBall[i].vx = 0;
							mGR.mBall[i].x = mGR.mBall[j].x
									- (mGR.mImg_Box.getWidth() - 12);
							mGR.tempMoveBall = j;
							// On the last collision of the chain, the struck piece is marked
							// isCheck, the five wing particles start at its centre and tempColor
							// keeps its index; tempMoveBall becomes -1 so no trail is drawn.
							if (mGR.BlastLimit - 1 == mGR.BlastCounter
									&& mGR.BlastLimit != 0) {
								tempColor = mGR.tempMoveBall;
								mGR.tempMoveBall = -1;
								for (int ii = 0; ii < 5; ii++) {
									mGR.mWingx[ii] = mGR.mBall[j].x;
									mGR.mWingy[ii] = mGR.mBall[j].y;
								}
								mGR.mWingAni.setRotation();

								mGR.mBall[j].isCheck = true;
							}

						} else if (mGR.mBall[j].vx == -M.MoveBird) {

							// Left-moving case: piece j is the striker, so the roles swap and j
							// stops one grid step to the right of i.
							mGR.BlastCounter++;
							mGR.SoundPlay(0);
							mGR.mBall[i].vx = mGR.mBall[j].vx;
							mGR.mBall[j].vx = 0;
							mGR.mBall[j].x = mGR.mBall[i].x
									+ (mGR.mImg_Box.getWidth() - 12);
							mGR.tempMoveBall = i;
							if (mGR.BlastLimit - 1 == mGR.BlastCounter
									&& mGR.BlastLimit != 0) {
								tempColor = mGR.tempMoveBall;
								mGR.tempMoveBall = -1;
								for (int ii = 0; ii < 5; ii++) {
									mGR.mWingx[ii] = mGR.mBall[i].x;
									mGR.mWingy[ii] = mGR.mBall[i].y;
								}
								mGR.mWingAni.setRotation();

								mGR.mBall[i].isCheck = true;
							}
						} else if (mGR.mBall[i].vy == M.MoveBird) {

							// Vertical cases follow the same pattern with vy and the box height; a
							// striker with vy equal to M.MoveBird stops one step above (smaller y)
							// the piece it struck.
							mGR.BlastCounter++;
							mGR.SoundPlay(0);
							mGR.mBall[j].vy = mGR.mBall[i].vy;
							mGR.mBall[i].vy = 0;
							mGR.mBall[i].y = mGR.mBall[j].y
									- (mGR.mImg_Box.getHeight() - 12);
							mGR.tempMoveBall = j;
							if (mGR.BlastLimit - 1 == mGR.BlastCounter
									&& mGR.BlastLimit != 0) {
								tempColor = mGR.tempMoveBall;
								mGR.tempMoveBall = -1;
								for (int ii = 0; ii < 5; ii++) {
									mGR.mWingx[ii] = mGR.mBall[j].x;
									mGR.mWingy[ii] = mGR.mBall[j].y;
								}
								mGR.mWingAni.setRotation();
								mGR.mBall[j].isCheck = true;
							}

						} else if (mGR.mBall[j].vy == -M.MoveBird) {

							mGR.BlastCounter++;
							mGR.SoundPlay(0);
							mGR.mBall[i].vy = mGR.mBall[j].vy;
							mGR.mBall[j].vy = 0;
							mGR.mBall[j].y = mGR.mBall[i].y
									+ (mGR.mImg_Box.getHeight() - 12);
							mGR.tempMoveBall = i;
							if (mGR.BlastLimit - 1 == mGR.BlastCounter
									&& mGR.BlastLimit != 0) {
								tempColor = mGR.tempMoveBall;
								mGR.tempMoveBall = -1;
								for (int ii = 0; ii < 5; ii++) {
									mGR.mWingx[ii] = mGR.mBall[i].x;
									mGR.mWingy[ii] = mGR.mBall[i].y;
								}
								mGR.mWingAni.setRotation();

								mGR.mBall[i].isCheck = true;
							}

						}

						// rectReset runs after every overlapping pair of distinct pieces, whether
						// or not either was moving.
						mGR.rectReset();

					}
				}
			}
		}

		// k counts pieces whose centre lies outside the screen rectangle.
		int k = 0;
		for (int i = 0; i < mGR.totalBall; i++) {
			if (mGR.mBall[i].x > XPos(1f) || mGR.mBall[i].x < XPos(-1f)
					|| mGR.mBall[i].y < YPos(1f) || mGR.mBall[i].y > YPos(-1f)) {
				k++;
			}
		}

		// Level cleared when all but one bird have left the screen
		if (mGR.totalBall - 1 == k) {
			// Arcade score rewards time left: with MaxSocre 10 and ccount 100, TotalScore is 10 ×
			// (360 - 100) = 2600. Time mode scores 0.
			if (mGR.GameMode == 1) {
				TotalScore = mGR.MaxSocre * (360 - mGR.ccount);
			} else {
				TotalScore = 0;
			}
			// Passing the stored unlocked level raises clearLevel to the next level and saves it
			// as text; levels count from 1, so mHscore is indexed with mLevel - 1.
			if (mGR.GameMode == 1 && mGR.mLevel + 1 > mGR.mDb.READ_LEVEL()) {
				mGR.clearLevel = (mGR.mLevel + 1);
				mGR.mDb.Updat_Level((mGR.mLevel + 1) + "");
			}
			if (mGR.GameMode == 1 && TotalScore > mGR.mHscore[mGR.mLevel - 1]) {
				mGR.mHscore[mGR.mLevel - 1] = TotalScore;
				mGR.isNew = true;
				mGR.mDb.Updat_Score(mGR.mHscore[mGR.mLevel - 1], mGR.mLevel - 1);
			}
			// In time mode isNew is set when the cleared level beats the stored one, which then
			// becomes the stored value.
			if (mGR.GameMode == 2 && mGR.mTLevel > mGR.mDb.READ_TLEVEL()) {
				mGR.isNew = true;
				mGR.mDb.Updat_TLevel(mGR.mTLevel + "");
			}
			// Screen 13 plays the tally in DrawGamePlay before the result screen appears.
			M.GameScreen = 13;
		}

	}

	/**
	 * Draws every in-game screen in layers: background, flying tiles, cell selector, pieces,
	 * blast, helicopter, then the pause, tally, result, score bar and countdown layers. Game logic
	 * runs only on screen 10, so on the other screens the board stays frozen behind the overlays.
	 */
	void DrawGamePlay(Graphics gl) {
		mGR.heli_cnt++;
		if (M.GameScreen == 10) {
			gameLogic();
		}

		// Four backgrounds, chosen by bgcount modulo 4.
		gl.drawImage(mGR.mImg_Bg[(mGR.bgcount % 4)], 0, 0, 0);

		for (int i = 0; i < mGR.row; i++) {
			for (int j = 0; j < mGR.col; j++) {
				if (mGR.level[i][j] == 0) {

				} else if (mGR.tBall[i][j].vx != 0 || mGR.tBall[i][j].vy != 0) {
					// tempCircle latches the last moving piece index, so the flying tile uses that
					// piece's image set (index modulo 3); clearing tempMoveBall stops the piece's
					// own trail from being drawn.
					if (mGR.tempMoveBall != -1) {
						tempCircle = mGR.tempMoveBall;
					}
					mGR.tempMoveBall = -1;
					gl.drawImage(mGR.mImg_Circle[tempCircle % 3][mGR.ChangeDire],
							(int) mGR.tBall[i][j].x, (int) mGR.tBall[i][j].y,
							Graphics.HCENTER | Graphics.VCENTER);

					switch (mGR.ChangeDire) {
					case 0: {
						gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
								(int) mGR.tBall[i][j].x - 20,
								(int) mGR.tBall[i][j].y + 2, Graphics.HCENTER
										| Graphics.VCENTER);

					}
						break;
					case 1: {

						gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
								(int) mGR.tBall[i][j].x + 20,
								(int) mGR.tBall[i][j].y, Graphics.HCENTER
										| Graphics.VCENTER);

					}
						break;
					case 2: {

						gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
								(int) mGR.tBall[i][j].x,
								(int) mGR.tBall[i][j].y - 20, Graphics.HCENTER
										| Graphics.VCENTER);

					}
						break;
					case 3: {

						gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
								(int) mGR.tBall[i][j].x,
								(int) mGR.tBall[i][j].y + 20, Graphics.HCENTER
										| Graphics.VCENTER);

					}
						break;

					default:
						break;
					}

				}
			}
		}

		// Screen centre of the selected cell: the grid corner at XPos(-1f), YPos(1f) plus
		// DiffX/DiffY, then one grid step of box size minus 12 per column and row; with a 52-pixel
		// box and posj 2, x is XPos(-1f) + DiffX + 80.
		int x = (XPos(-1f) + mGR.DiffX) + mGR.posj * (mGR.mImg_Box.getWidth() - 12);
		int y = (YPos(1f) + mGR.DiffY) + mGR.posi * (mGR.mImg_Box.getHeight() - 12);

		// The selector is hidden while a finger is down (Istouch) and while the selected piece is
		// moving; its frame cycles with BWCount1.
		if (mGR.Istouch != true) {
			if (mGR.MoveBall != -1) {
				if (mGR.mBall[mGR.MoveBall].vx == 0
						&& mGR.mBall[mGR.MoveBall].vy == 0) {
					gl.drawImage(
							mGR.img_selector[(BWCount1 % mGR.img_selector.length)],
							x, y, Graphics.HCENTER | Graphics.VCENTER);
				}

			} else {
				gl.drawImage(
						mGR.img_selector[(BWCount1 % mGR.img_selector.length)],
						x, y, Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		// The moving piece, while not marked isCheck, uses the back image and a motion line; other
		// unmarked pieces use the plain image picked by index modulo 3, and marked pieces are not
		// drawn.
		for (int i = 0; i < mGR.totalBall; i++) {
			if (mGR.mBall[i].isCheck == false && i == mGR.tempMoveBall) {
				gl.drawImage(mGR.mImg_BirdBack[i % 3][mGR.ChangeDire],
						(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
						Graphics.HCENTER | Graphics.VCENTER);

				switch (mGR.ChangeDire) {
				case 0: {

					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x - 20, (int) mGR.mBall[i].y,
							Graphics.HCENTER | Graphics.VCENTER);

				}
					break;
				case 1: {

					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x + 20, (int) mGR.mBall[i].y,
							Graphics.HCENTER | Graphics.VCENTER);

				}
					break;
				case 2: {

					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x, (int) mGR.mBall[i].y - 20,
							Graphics.HCENTER | Graphics.VCENTER);

				}
					break;
				case 3: {

					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x, (int) mGR.mBall[i].y + 20,
							Graphics.HCENTER | Graphics.VCENTER);

				}
					break;

				default:
					break;
				}
			}

			if (mGR.mBall[i].isCheck == false) {
				if (i != mGR.tempMoveBall) {
					if (i != birdNo) {
						// BirdScaling is called once per plain piece on each playing frame, so how
						// often it runs per frame grows with the piece count.
						if (M.GameScreen == 10) {

							mGR.mWingAni.BirdScaling();
						}
						switch (i % 3) {
						case 0:
							gl.drawImage(mGR.mImg_Bird[0],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							gl.drawImage(mGR.mImg_Bird[1],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							gl.drawImage(mGR.mImg_Bird[2],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						default:
							break;
						}
					} else {
						switch (i % 3) {
						case 0:
							gl.drawImage(mGR.mImg_Bird[0],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							gl.drawImage(mGR.mImg_Bird[1],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							gl.drawImage(mGR.mImg_Bird[2],
									(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						default:
							break;
						}
					}

				} else {
					switch (i % 3) {
					default:
						break;
					}

				}
			}
		}

		// --- ---- --- ---- --- ---- --- ---
		if (M.GameScreen == 10) {

			// The cloud is drawn at column BlastY, row BlastX with the same grid formula as the
			// selector, and the five wing particles spread after a fresh UpdateRotation each: 0 by
			// -wx, 1 and 4 by +wx, 2 by -wy, 3 by +wy. The three tempColor cases move them the
			// same way.
			if (mGR.BlastX != -1 && mGR.isBlast) {
				gl.drawImage(mGR.mImg_Cloud[cloudcount],
						(int) (((XPos(-1f) + mGR.DiffX) + mGR.BlastY
								* (mGR.mImg_Box.getWidth() - 12))),
						(int) ((YPos(1f) + mGR.DiffY) + mGR.BlastX
								* (mGR.mImg_Box.getHeight() - 12)),
						Graphics.HCENTER | Graphics.VCENTER);

				switch (tempColor % 3) {
				case 0:
					for (int i = 0; i < 5; i++) {
						mGR.mWingAni.UpdateRotation();
						if (i % 2 == 0 && i != 4) {
							if (i == 0) {
								mGR.mWingx[i] -= mGR.mWingAni.wx;
							}
							if (i == 2) {
								mGR.mWingy[i] -= mGR.mWingAni.wy;
							}
						} else {
							if (i == 1) {
								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
							if (i == 3) {
								mGR.mWingy[i] += mGR.mWingAni.wy;
							}
							if (i == 4) {
								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
						}

					}
					break;
				case 1:
					for (int i = 0; i < 5; i++) {
						mGR.mWingAni.UpdateRotation();
						if (i % 2 == 0 && i != 4) {
							if (i == 0) {
								mGR.mWingx[i] -= mGR.mWingAni.wx;
							}
							if (i == 2) {
								mGR.mWingy[i] -= mGR.mWingAni.wy;
							}
						} else {
							if (i == 1) {

								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
							if (i == 3) {
								mGR.mWingy[i] += mGR.mWingAni.wy;
							}
							if (i == 4) {
								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
						}

					}
					break;
				case 2:
					for (int i = 0; i < 5; i++) {
						mGR.mWingAni.UpdateRotation();
						if (i % 2 == 0 && i != 4) {
							if (i == 0) {
								mGR.mWingx[i] -= mGR.mWingAni.wx;
							}
							if (i == 2) {
								mGR.mWingy[i] -= mGR.mWingAni.wy;
							}
						} else {
							if (i == 1) {
								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
							if (i == 3) {
								mGR.mWingy[i] += mGR.mWingAni.wy;
							}
							if (i == 4) {
								mGR.mWingx[i] += mGR.mWingAni.wx;
							}
						}
					}
					break;
				default:
					break;
				}
				// The cloud advances every second frame, so its 8 frames last 16 frames; then
				// isBlast is cleared, which also lets a piece be selected again.
				cloudtick++;
				if (cloudtick % 2 == 0) {
					cloudcount++;
				}

				if (cloudcount == 8) {
					mGR.isBlast = false;
					cloudtick = 0;
					cloudcount = 0;

				}
			}
		}

		// helicopter
		if (M.GameScreen == 10) {
			gl.drawImage(mGR.helicopter, mGR.heli_X, mGR.heli_Y, 0);
			gl.drawImage(mGR.heli_blades[mGR.heli_cnt % 3], mGR.heli_X,
					mGR.heli_Y, 0);

			// The helicopter moves one pixel per frame and, 60 pixels past the right edge,
			// restarts at x -65 at a random height from 0 up to mMaxY - 61.
			if (mGR.heli_X < mGR.mMaxX + 60) {
				mGR.heli_X++;
			} else {
				mGR.heli_X = -65;
				mGR.heli_Y = mGR.mRand.nextInt(mGR.mMaxY - 60);
			}

		}

		if (M.GameScreen == 4) {
			drawPause(gl);
		}

		// Arcade tally: each frame adds 400 to the shown score, capped at TotalScore, and uses up
		// 4 time steps, so from ccount 100 it takes 65 frames to reach 360; then the result screen
		// follows, or the win screen after level 30.
		if (M.GameScreen == 13 && mGR.GameMode == 1) {

			mGR.mScore += 400;
			if (mGR.mScore >= TotalScore) {
				mGR.mScore = TotalScore;
			}

			mGR.ccount += 4;
			DigiCnt -= 4;
			if (DigiCnt <= 0) {
				DigiCnt = 0;
			}
			if (mGR.ccount >= 360 && mGR.mScore >= TotalScore) {
				if (mGR.mLevel != 30) {
					M.GameScreen = 12;
				} else {
					M.GameScreen = 15;
				}
			}

		}
		// Time mode runs the same time tally with no score and ends the game on mTLevel 30
		// instead.
		if (M.GameScreen == 13 && mGR.GameMode == 2) {
			mGR.ccount += 4;
			DigiCnt -= 4;
			if (DigiCnt <= 0) {
				DigiCnt = 0;
			}
			if (mGR.ccount >= 360) {
				if (mGR.mTLevel != 30) {
					M.GameScreen = 12;
				} else {
					M.GameScreen = 15;
				}
			}

		}

		if (M.GameScreen == 2) { // Game Over Screen
			gl.drawImage(mGR.mImg_LevelBG, 0, 0, 0);

			gl.drawImage(mGR.mImg_BigBu, XPos(0), YPos(0), Graphics.HCENTER
					| Graphics.VCENTER);
			gl.drawImage(mGR.mImg_Failed, XPos(0), YPos(0), Graphics.HCENTER
					| Graphics.VCENTER);

		}

		if (M.GameScreen == 12) { // Level Complete
			gl.drawImage(mGR.mImg_LevelBG, 0, 0, 0);
			gl.drawImage(mGR.mImg_BigBu, XPos(0), YPos(.2f), Graphics.HCENTER
					| Graphics.VCENTER);
			gl.drawImage(mGR.mImg_LevelD, XPos(0), YPos(.2f), Graphics.HCENTER
					| Graphics.VCENTER);

		}

		if (M.GameScreen == 10 || M.GameScreen == 13 || M.GameScreen == 12
				|| M.GameScreen == 2 || M.GameScreen == 11) {
			DrawScore(gl);
		}

		if (M.GameScreen == 11) { // Countdown before play

			// When a decrement brings timecount to 0, no digit is drawn that frame; on the next
			// frame the fourth count image is drawn once and play starts. Before that,
			// mImg_Count[timecount - 1] shows the image for the remaining count.
			if (mGR.timecount <= 0) {
				gl.drawImage(mGR.mImg_Count[3], XPos(0), YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);
				M.GameScreen = 10;
			}

			countdowntick++;
			if (countdowntick % 20 == 0) {
				mGR.timecount--;
				countdowntick = 0;
			}
			if (mGR.timecount != 0) {

				// The number shrinks within each step: the scale (50 - countdowntick) / 60 goes
				// from 50/60 (about 0.83) at tick 0 to 31/60 (about 0.52) at tick 19.
				gl.drawImage(Main.rescaleImage(mGR.mImg_Count[mGR.timecount - 1],
						(50 - countdowntick) / 60f, (50 - countdowntick) / 60f), XPos(0), YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);

			}

		}

	}

	void DrawScore(Graphics gl) {
		gl.drawImage(mGR.mImg_PlayBorad, XPos(0) + 1, YPos(-1f)
				- (mGR.mImg_PlayBorad.getHeight() / 2), Graphics.HCENTER
				| Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Button, XPos(-.72f), YPos(-.92f),
				Graphics.HCENTER | Graphics.VCENTER);
		// During play the left button shows pause; on the other screens it shows the menu icon,
		// matching what their handlers do with that button.
		if (M.GameScreen == 10) {
			gl.drawImage(mGR.mImg_Pause[0], XPos(-.72f), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
		} else {
			gl.drawImage(mGR.mImg_Menu2[0], XPos(-.72f), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
		}
		gl.drawImage(mGR.mImg_Button, XPos(.72f), YPos(-.92f),
				Graphics.HCENTER | Graphics.VCENTER);

		if (mGR.GameMode == 1) {
			gl.drawImage(mGR.mImg_Replay[0], XPos(.72f), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
		} else if (M.GameScreen == 2 || M.GameScreen == 12) {
			gl.drawImage(mGR.mImg_Replay[0], XPos(.72f), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
		} else {
			gl.drawImage(mGR.mImg_Replay[0], XPos(.72f), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
		}

		// Panels overlap by 7 pixels, each placed one panel width minus 7 to the right of the
		// previous.
		for (int i = 0; i < 3; i++) {
			gl.drawImage(mGR.img_panelB, XPos(-0.68f)
					+ (i * (mGR.img_panelB.getWidth() - 7)), YPos(-.6f),
					Graphics.HCENTER | Graphics.VCENTER);
		}
		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:
				if (mGR.GameMode == 1) {
					gl.drawImage(mGR.mImg_Score, XPos(-.65f)
							+ (i * mGR.img_panelB.getWidth()), YPos(-.55f),
							Graphics.HCENTER | Graphics.VCENTER);
				} else {
					gl.drawImage(mGR.mImg_playedtime, XPos(-0.65f)
							+ (i * mGR.img_panelB.getWidth()), YPos(-.55f),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				break;

			case 1: {
				// The new-record badge shows whenever isNew is set, in either mode.
				if (mGR.isNew) {
					gl.drawImage(mGR.mImg_NewHighScore, XPos(-0.4f),
							YPos(-0.3f), Graphics.HCENTER | Graphics.VCENTER);
				}
				if (mGR.GameMode == 1) {
					gl.drawImage(mGR.mImg_HighS, XPos(-0.65f)
							+ (i * (mGR.img_panelB.getWidth())) - 8,
							YPos(-0.55f), Graphics.HCENTER | Graphics.VCENTER);
				} else {
					gl.drawImage(mGR.mImg_Achi, XPos(-0.65f)
							+ (i * (mGR.img_panelB.getWidth())) - 2,
							YPos(-0.55f), Graphics.HCENTER | Graphics.VCENTER);
				}
			}

				break;
			case 2: {
				gl.drawImage(mGR.mImg_Level, XPos(-.65f)
						+ (i * (mGR.img_panelB.getWidth())) - 10,
						YPos(-0.55f), Graphics.HCENTER | Graphics.VCENTER);
			}
				break;
			}

		}

		// On level complete the centre holds the Next button, pressed-looking when mMenuSel is 4;
		// on other screens it holds the clock with DigiCnt.
		if (M.GameScreen == 12) {
			gl.drawImage(mGR.mImg_Button, XPos(0), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
			gl.drawImage(mGR.mImg_Next[0], XPos(0), YPos(-.92f),
					Graphics.HCENTER | Graphics.VCENTER);
			if (mGR.mMenuSel == 4) {
				gl.drawImage(mGR.mImg_Next[1], XPos(0), YPos(-.92f),
						Graphics.HCENTER | Graphics.VCENTER);
			}
		} else {
			gl.drawImage(mGR.img_Time, XPos(0), YPos(-.81f), Graphics.HCENTER
					| Graphics.VCENTER);
			Drawnumber(gl, DigiCnt, XPos(-0.03f), YPos(-0.92f));
		}

		// dx and dx1 are half the text width in glyphs, so a number is shifted left by half its
		// width: a 4-digit score with 10-pixel glyphs moves 20 pixels. While isNew is set, the
		// high-score slot shows the current score as the tally counts it up.
		if (mGR.GameMode == 1) {

			String str = mGR.mHscore[mGR.mLevel - 1] + "";
			int dx = str.length() * mGR.mTex_Font[0].getWidth() / 2;
			String str1 = mGR.mScore + "";
			int dx1 = str1.length() * mGR.mTex_Font[0].getWidth() / 2;
			Drawnumber(gl, mGR.mScore, XPos(-0.52f) - dx1, YPos(-0.65f));
			if (!mGR.isNew) {
				Drawnumber(gl, mGR.mHscore[mGR.mLevel - 1], XPos(-0.52f)
						+ mGR.img_panelB.getWidth() - dx, YPos(-0.65f));
			} else {
				Drawnumber(gl, mGR.mScore, XPos(-0.52f)
						+ mGR.img_panelB.getWidth() - dx, YPos(-0.65f));
			}
			Drawnumber(gl, mGR.mLevel, XPos(-0.65f)
					+ (2 * mGR.img_panelB.getWidth()), YPos(-0.65f));

		}

		else {

			// Time mode shows tcount, the stored best level from mDb.READ_TLEVEL() and the current
			// mTLevel.
			String str = mGR.tcount + "";
			int dx = str.length() * mGR.mTex_Font[0].getWidth() / 2;

			Drawnumber(gl, mGR.tcount, XPos(-0.55f) - dx, YPos(-0.65f));
			gl.drawImage(mGR.mImg_ALevel, XPos(-0.6f)
					+ (mGR.img_panelB.getWidth()), YPos(-0.63f),
					Graphics.HCENTER | Graphics.VCENTER);
			Drawnumber(gl, mGR.mDb.READ_TLEVEL(), XPos(-0.89f)
					+ (mGR.img_panelB.getWidth()) + 3, YPos(-0.65f));
			Drawnumber(gl, mGR.mTLevel, XPos(-0.65f)
					+ (2 * mGR.img_panelB.getWidth()), YPos(-0.65f));

		}

		switch (mGR.mMenuSel) {
		case 1:
			if (M.GameScreen == 10) {
				gl.drawImage(mGR.mImg_Pause[1], XPos(-.72f), YPos(-.92f),
						Graphics.HCENTER | Graphics.VCENTER);
			} else {
				gl.drawImage(mGR.mImg_Menu2[1], XPos(-.72f), YPos(-.92f),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 2:
			if (M.GameScreen == 2 || M.GameScreen == 12
					|| (M.GameScreen == 10 && mGR.GameMode == 1)) {
				gl.drawImage(mGR.mImg_Replay[1], XPos(.72f), YPos(-.92f),
						Graphics.HCENTER | Graphics.VCENTER);
			} else {
				gl.drawImage(mGR.mImg_Replay[1], XPos(.72f), YPos(-.92f),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 3:
			break;

		}

	}

	/**
	 * Three stacked buttons, menu, resume and sound, go downward from YPos(.4f), one button height
	 * plus 25 pixels apart; a cross covers the sound icon while M.setValue is false, and mMenuSel
	 * 1 to 3 redraws that row pressed.
	 */
	void drawPause(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, XPos(0), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);
		for (int i = 0; i < 3; i++) {
			gl.drawImage(mGR.mImg_PauseB, XPos(0), YPos(.4f)
					+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
					Graphics.HCENTER | Graphics.VCENTER);

			switch (i) {
			case 0: {
				gl.drawImage(mGR.mImg_Menu1[0], XPos(0), YPos(.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
						Graphics.HCENTER | Graphics.VCENTER);
			}
				break;
			case 1: {
				gl.drawImage(mGR.mImg_Resume[0], XPos(0), YPos(.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
						Graphics.HCENTER | Graphics.VCENTER);
			}
				break;

			case 2:
				gl.drawImage(mGR.mImg_SoundOn[0], XPos(0), YPos(.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
						Graphics.HCENTER | Graphics.VCENTER);
				if (M.setValue == false) {
					gl.drawImage(mGR.mImg_Cross, XPos(0), YPos(.4f)
							+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				break;

			}
		}

		switch (mGR.mMenuSel) {
		case 1: {
			gl.drawImage(mGR.mImg_Menu1[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 25))),
					Graphics.HCENTER | Graphics.VCENTER);
		}
			break;
		case 2: {
			gl.drawImage(mGR.mImg_Resume[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 25))),
					Graphics.HCENTER | Graphics.VCENTER);
		}
			break;
		case 3: {
			gl.drawImage(mGR.mImg_SoundOn[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 25))),
					Graphics.HCENTER | Graphics.VCENTER);
		}
			break;
		}

	}

	/**
	 * Handles touches while playing. A press arms the pause or replay button and a release over it
	 * acts; every press also looks up the grid cell and piece under the finger, and the release
	 * turns the drag from press to release into a push in one of four directions.
	 */
	boolean HandleGame(int event, int x, int y) {

		// StartX/StartY hold this event's point, so on release they hold the release point while
		// changeX/changeY still hold the press point.
		mGR.StartX = x;
		mGR.StartY = y;

		// Hit-test origin for cells: 17 pixels left of and 20 pixels below the drawn grid corner.
		int tempx = (XPos(-1f) + mGR.DiffX) - 17;
		int tempy = (YPos(1f) + mGR.DiffY) + 20;

		if (event == 0) {

			mGR.mMenuSel = 0;

			// The hit area is generous: half extents equal to the full image width and 1.5 times
			// its height, plus an 8-pixel radius.
			if (CircRectsOverlap(XPos(-0.72f), YPos(-.92f),
					mGR.mImg_Button.getWidth(), mGR.mImg_Button.getHeight()*1.5F, x, y,8)) {
				mGR.mMenuSel = 1;
				// Pressing pause stops sound 0 at once, before the release.
				mGR.SoundStop(0);
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					mGR.mImg_Button.getWidth(), mGR.mImg_Button.getHeight()*1.5F,x, y,
					8)) {
				mGR.mMenuSel = 2;
			}
		}// event down

		if (event == 2) {
			if (CircRectsOverlap(XPos(-0.72f), YPos(-.92f),
					mGR.mImg_Button.getWidth(), mGR.mImg_Button.getHeight()*1.5F, x, y,8)) {
				M.GameScreen = 4; // pause
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					mGR.mImg_Button.getWidth(), mGR.mImg_Button.getHeight()*1.5F,x, y,
					8)) {
				// Replay resets the board and returns straight to play without the countdown;
				// DigiCnt is refilled only in arcade mode.
				mGR.gameReset();
				if (mGR.GameMode == 1) {
					DigiCnt = 60;
				}
				mGR.tcount = 0;

				M.GameScreen = 10;
			}
			mGR.mMenuSel = 0;
		}// event up

		if (event == 0) {
			mGR.changeX = x;
			mGR.changeY = y;

			// Each press first clears the previous selection, so a press outside the grid leaves
			// nothing selected and gameLogic skips swipe handling.
			mGR.tempMoveBall = -1;

			mGR.posi = mGR.posj = mGR.MoveBall = -1;

			mGR.isAngle = false;
			// Find the grid cell under the touch
			for (int i = 0; i < mGR.row; i++)
				for (int j = 0; j < mGR.col; j++) {
					// Columns and rows are tested separately. Each range is a full box wide while
					// cells are only box size minus 12 apart, so neighbouring ranges overlap by 12
					// pixels and the later index wins there.
					if (mGR.StartX > tempx + j
							* (mGR.mImg_Box.getWidth() - 12)
							&& (mGR.StartX < (tempx + j
									* (mGR.mImg_Box.getWidth() - 12) + mGR.mImg_Box
									.getWidth()))) {
						mGR.posj = j;
					}

					if (mGR.StartY < tempy + i
							* (mGR.mImg_Box.getHeight() - 12)
							&& mGR.StartY > (tempy + i
									* (mGR.mImg_Box.getHeight() - 12) - mGR.mImg_Box
									.getHeight())) {
						mGR.posi = i;
					}
				}

			if (mGR.posj != -1 && mGR.posi != -1) {

				// A piece is chosen only if the touch lands on it, it and the cell's tile are both
				// at rest, the cell is occupied and no blast is running; if several match, the
				// last one wins.
				for (int i = 0; i < mGR.totalBall; i++) {
					if (CircRectsOverlap(mGR.mBall[i].x, mGR.mBall[i].y,
							(mGR.mImg_Box.getWidth() / 2) - 10,
							(mGR.mImg_Box.getHeight() / 2) - 10, mGR.StartX,
							mGR.StartY, 5)) {

						if (mGR.mBall[i].vx == 0 && mGR.mBall[i].vy == 0
								&& mGR.level[mGR.posi][mGR.posj] != 0
								&& mGR.tBall[mGR.posi][mGR.posj].vx == 0
								&& mGR.tBall[mGR.posi][mGR.posj].vy == 0
								&& mGR.isBlast == false) {
							mGR.MoveBall = i;
						}
					}
				}
			}

		}

		if (event == 2) {
			// newX and newY are press minus release, so a negative newX means the finger moved
			// right. The angle comes from GetAngle on the release-minus-press offsets (y grows
			// downward) and is moved into 0..360: a pure right drag gives 90, left 270 and up 180.
			float newX = mGR.changeX - mGR.StartX;
			float newY = mGR.changeY - mGR.StartY;
			double angle = 0;
			angle = GetAngle((mGR.StartY - mGR.changeY),
					(mGR.StartX - mGR.changeX));
			angle = Math.toDegrees(angle);

			if (angle < 0) {
				angle = 360 + angle;
			}

			// A swipe needs a selected piece and at least 11 DelayCnt steps, that is 22 ticks,
			// since the previous one. Drags between the four ranges, such as angle 40 or 320, move
			// nothing but still reset DelayCnt.
			if (mGR.MoveBall >= 0 && DelayCnt > 10) {
				// ChangeDire picks the trail image and its offset, direction tells gameLogic which
				// way to scan, and ImageType becomes the piece's mRotate when a shift happens.
				if (newX < 0 && (angle > 45 && angle < 135)) {
					mGR.isAngle = true;
					mGR.ChangeDire = 0;
					mGR.direction = 1;
					ImageType = 0; // for handle Image Rotation
					mGR.mBall[mGR.MoveBall].vx = M.MoveBird;
				} else if ((angle > 225 && angle < 315)) {
					mGR.isAngle = true;
					mGR.ChangeDire = 1;
					mGR.direction = 2;
					ImageType = 1;
					mGR.mBall[mGR.MoveBall].vx = -M.MoveBird;
				}

				// The down range takes angles from 0 up to 30 or above 329, so a drag with no
				// horizontal part, which gives exactly 0, pushes down too.
				if (newY < 0 && ((angle > 329 && angle < 360) || (angle >= 0 && angle < 30))) {
					mGR.isAngle = true;
					mGR.ChangeDire = 2;
					mGR.direction = 4;
					mGR.mBall[mGR.MoveBall].vy = M.MoveBird;
					ImageType = 2;
				} else if ((angle > 135 && angle < 225)) {
					mGR.isAngle = true;
					mGR.ChangeDire = 3;
					mGR.direction = 3;
					mGR.mBall[mGR.MoveBall].vy = -M.MoveBird;
					ImageType = 3;
				}
				DelayCnt = 0;
			}

			// tempMoveBall marks the pushed piece so its trail is drawn and the collision pass can
			// follow it.
			if (mGR.isAngle) {
				mGR.tempMoveBall = mGR.MoveBall;
			}

		}

		return true;
	}

	/**
	 * Same piece test as a press in HandleGame, but checked at the selected cell's screen centre
	 * instead of the touch point; it only writes MoveBall when a piece qualifies and never clears
	 * it.
	 */
	void check() {
		int x = (mGR.mGame.XPos(-1f) + mGR.DiffX)
				+ mGR.posj
				* (mGR.mImg_Box.getWidth() - 12);
		int y = (mGR.mGame.YPos(1f) + mGR.DiffY)
				+ mGR.posi
				* (mGR.mImg_Box.getHeight() - 12);

		if (mGR.posj != -1 && mGR.posi != -1) {

			for (int i = 0; i < mGR.totalBall; i++) {
				if (CircRectsOverlap(mGR.mBall[i].x, mGR.mBall[i].y,
						(mGR.mImg_Box.getWidth() / 2) - 10,
						(mGR.mImg_Box.getHeight() / 2) - 10, x, y, 5)) {

					if (mGR.mBall[i].vx == 0 && mGR.mBall[i].vy == 0
							&& mGR.level[mGR.posi][mGR.posj] != 0
							&& mGR.tBall[mGR.posi][mGR.posj].vx == 0
							&& mGR.tBall[mGR.posi][mGR.posj].vy == 0
							&& mGR.isBlast == false) {
						mGR.MoveBall = i;
					}
				}
			}
		}

	}

	/**
	 * Press records which of the three stacked buttons is under the finger; a release over any
	 * button row runs the action of the button pressed, so sliding onto another row keeps the
	 * first choice.
	 */
	boolean HandlePause(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;
			for (int i = 0; i < 3; i++) {
				if (CircRectsOverlap(XPos(0f), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
						(mGR.mImg_PauseB.getWidth() / 2),
						mGR.mImg_PauseB.getHeight() / 2, x, y, 5)) {
					mGR.mMenuSel = (i + 1);
				}
			}
		}

		if (event == 2) {
			for (int i = 0; i < 4; i++) {
				if (CircRectsOverlap(XPos(0f), YPos(.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 25)),
						(mGR.mImg_PauseB.getWidth() / 2),
						mGR.mImg_PauseB.getHeight() / 2, x, y, 5)) {

					switch (mGR.mMenuSel) {

					// Menu leaves the round and refills the clock value, resume returns to play,
					// and the third button flips M.setValue, the flag the sound cross follows.
					case 1:
						M.GameScreen = 1;
						DigiCnt = 60;
						break;
					case 2:
						M.GameScreen = 10;
						break;
					case 3:
						M.setValue = !M.setValue;

						break;

					}
				}
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Play, more games, options and exit buttons stacked downward from YPos(0.42f), one button
	 * height plus 15 pixels apart; labels sit at 0.43, and mMenuSel 1 to 4 draws the matching
	 * pressed label.
	 */
	void DrawMenu(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, XPos(0), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);
		for (int i = 0; i < 4; i++) {

			if (i != 1 && i != 3 && i != 5) {
				gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(0.42f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
			} else {
				gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(0.42f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
			}

			switch (i) {
			case 0:

				gl.drawImage(mGR.mImg_Play[0], XPos(0), YPos(0.43f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;

			case 1:
				gl.drawImage(mGR.mImg_MoreGame[0], XPos(0), YPos(0.43f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;

			case 2:
				gl.drawImage(mGR.mImg_Option[0], XPos(0), YPos(0.43f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;
			case 3:
				gl.drawImage(mGR.mImg_Exit[0], XPos(0), YPos(0.43f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 15)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;

			}

		}
		switch (mGR.mMenuSel) {
		case 1:
			gl.drawImage(
					mGR.mImg_Play[1],
					XPos(0),
					YPos(0.43f)
							+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 15))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 2:
			gl.drawImage(
					mGR.mImg_MoreGame[1],
					XPos(0),
					YPos(0.43f)
							+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 15))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 3:
			gl.drawImage(
					mGR.mImg_Option[1],
					XPos(0),
					YPos(0.43f)
							+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 15))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 4:
			gl.drawImage(
					mGR.mImg_Exit[1],
					XPos(0),
					YPos(0.43f)
							+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 15))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;

		}
	}

	/**
	 * Sound, about and help rows spaced by the pause-button height plus 5 pixels, and a back
	 * button at bottom right that mMenuSel 4 highlights.
	 */
	void DrawOption(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, XPos(0), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Button, XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Menu2[0], XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);

		for (int i = 0; i < 3; i++) {
			gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(0.4f)
					+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
					Graphics.HCENTER | Graphics.VCENTER);

			switch (i) {
			case 0:
				gl.drawImage(mGR.mImg_SoundOn[0], XPos(0), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
						Graphics.HCENTER | Graphics.VCENTER);
				if (M.setValue == false) {
					gl.drawImage(
							mGR.mImg_Cross,
							XPos(0),
							YPos(0.4f)
									+ (i * ((mGR.mImg_PauseB.getHeight()) + 15)),
							Graphics.HCENTER | Graphics.VCENTER);
				}
				break;

			case 1:
				gl.drawImage(mGR.mImg_AbtUs[0], XPos(0), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;

			case 2:
				gl.drawImage(mGR.mImg_Help[0], XPos(0), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
						Graphics.HCENTER | Graphics.VCENTER);
				break;

			}

		}
		switch (mGR.mMenuSel) {
		case 1:
			gl.drawImage(mGR.mImg_SoundOn[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 5))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_AbtUs[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 5))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 3:
			gl.drawImage(mGR.mImg_Help[1], XPos(0), YPos(.4f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_PauseB.getHeight()) + 5))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 4:
			gl.drawImage(mGR.mImg_Menu2[1], XPos(.72f), YPos(-.9f),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		}

	}

	/**
	 * A press sets mMenuSel from the row or back button under the finger without clearing it
	 * first. A release over any row flips sound for 1, opens about (8) for 2 and help (5) for any
	 * other value; a release on back returns to the main menu.
	 */
	boolean HandleOption(int event, int x, int y) {

		if (event == 0) {
			for (int i = 0; i < 3; i++) {
				if (CircRectsOverlap(XPos(0f), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
						(mGR.mImg_PauseB.getWidth() / 2),
						mGR.mImg_PauseB.getHeight() / 2, x, y, 5)) {
					mGR.mMenuSel = (i + 1);
				}
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.9f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 4;
			}
		}

		if (event == 2) {
			for (int i = 0; i < 3; i++) {

				if (CircRectsOverlap(XPos(0f), YPos(0.4f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 5)),
						(mGR.mImg_PauseB.getWidth() / 2),
						mGR.mImg_PauseB.getHeight() / 2, x, y, 5)) {
					if (mGR.mMenuSel == 1) {
						M.setValue = !M.setValue;

					} else if (mGR.mMenuSel == 2) {

						M.GameScreen = 8;
					} else {

						M.GameScreen = 5;

					}

				}
				if (CircRectsOverlap(XPos(.72f), YPos(-.9f),
						(mGR.mImg_Button.getWidth() / 2),
						mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
					M.GameScreen = 1;
				}
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Title, arcade and time buttons one button height plus 30 pixels apart below YPos(.2f), and a
	 * back button; mMenuSel 1 to 3 highlights them.
	 */
	void DrawNewGameManu(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, XPos(0), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Mode, XPos(0), YPos(.52f), Graphics.HCENTER
				| Graphics.VCENTER);
		for (int i = 0; i < 2; i++) {

			gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(.2f)
					+ (i * ((mGR.mImg_MButton.getHeight()) + 30)),
					Graphics.HCENTER | Graphics.VCENTER);
			if (i == 0) {
				gl.drawImage(mGR.mImg_Arcade[0], XPos(0), YPos(.2f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 30)),
						Graphics.HCENTER | Graphics.VCENTER);
			} else {
				gl.drawImage(mGR.mImg_TimeZone[0], XPos(0), YPos(.2f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 30)),
						Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		gl.drawImage(mGR.mImg_Button, XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Menu2[0], XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);

		switch (mGR.mMenuSel) {
		case 1:
			gl.drawImage(mGR.mImg_Arcade[1], XPos(0), YPos(.2f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 30))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_TimeZone[1], XPos(0), YPos(.2f)
					+ (((mGR.mMenuSel - 1) * ((mGR.mImg_MButton.getHeight()) + 30))),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 3:
			gl.drawImage(mGR.mImg_Menu2[1], XPos(.72f), YPos(-.9f),
					Graphics.HCENTER | Graphics.VCENTER);
			break;

		}

	}

	/**
	 * A release over either mode row uses the choice from the press: 1 starts arcade mode at level
	 * select (14), any other value starts time mode.
	 */
	boolean HandleNewGameManu(int event, int x, int y) {

		if (event == 0) {
			mGR.mMenuSel = 0;
			for (int i = 0; i < 2; i++) {
				if (CircRectsOverlap(XPos(0f), YPos(.2f)
						+ (i * ((mGR.mImg_PauseB.getHeight()) + 30)),
						(mGR.mImg_MButton.getWidth() / 2),
						mGR.mImg_MButton.getHeight(), x, y, 5)) {
					mGR.mMenuSel = (i + 1);
				}
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.9f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 3;
			}
		}

		if (event == 2) {
			for (int i = 0; i < 2; i++) {

				if (CircRectsOverlap(XPos(0f), YPos(.2f)
						+ (i * ((mGR.mImg_MButton.getHeight()) + 30)),
						(mGR.mImg_MButton.getWidth() / 2),
						mGR.mImg_MButton.getHeight(), x, y, 5)) {
					if (mGR.mMenuSel == 1) {
						mGR.GameMode = 1;

						M.GameScreen = 14;

					} else {
						// Time mode starts directly at level 1
						mGR.GameMode = 2;
						// All clocks are zeroed so the 360-step limit and the clock value of 60
						// start fresh, and screen 11 runs the countdown first.
						mGR.mTLevel = 1;
						mGR.gameReset();
						mGR.tcount1 = 0;
						mGR.tcount = 0;
						DigiCnt = 60;
						mGR.ccount = 0;
						mGR.ccount1 = 0;
						M.GameScreen = 11;

					}

				}
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.9f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				M.GameScreen = 1;
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Shows one world of ten levels: slots 0-3 in the top row, 4-5 in the middle and 6-9 in the
	 * bottom, 58 pixels apart, each labelled WorldofLevels × 10 + slot + 1. A slot shows the open
	 * icon when that number is at most clearLevel: in world 1 with clearLevel 13, levels 11 to 13
	 * are open.
	 */
	void DrawNewLevelMenu(Graphics gl) {

		int diff = 58;
		// Counter2 steps every 4 frames and drives the selector animation.
		Counter++;
		if (Counter % 4 == 0) {
			Counter2++;
		}

		gl.drawImage(mGR.mImg_LevelBG, 0, 0, 0);

		gl.drawImage(mGR.mImg_LArrow[0], XPos(-0.8f), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_RArrow[0], XPos(0.8f), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);

		if (mGR.Istouch != true) {
			// SelCnt maps onto slots with the same row layout as the level icons below.
			if (SelCnt < 4) {
				gl.drawImage(
						mGR.img_nestSel[(Counter2 % mGR.img_nestSel.length)],
						XPos(-0.7f) + (SelCnt % 4) * diff, YPos(.5f),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			if (SelCnt > 3 && SelCnt < 6) {
				gl.drawImage(
						mGR.img_nestSel[(Counter2 % mGR.img_nestSel.length)],
						XPos(-0.2f) + (SelCnt % 2) * diff, YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			if (SelCnt > 5 && SelCnt < 10) {
				int temp = SelCnt - 6;
				gl.drawImage(
						mGR.img_nestSel[(Counter2 % mGR.img_nestSel.length)],
						XPos(-0.7f) + (temp % 4) * diff, YPos(-.5f),
						Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		for (int i = 0; i < 10; i++) {

			if (mGR.clearLevel > (i + (mGR.WorldofLevels * 10))) {
				if (i < 4) {
					gl.drawImage(mGR.mImg_levellock[0], XPos(-0.7f)
							+ (i % 4) * diff, YPos(.5f), Graphics.HCENTER
							| Graphics.VCENTER);
				}
				if (i > 3 && i < 6) {
					gl.drawImage(mGR.mImg_levellock[0], XPos(-0.2f) + (i % 2)
							* diff, YPos(0), Graphics.HCENTER
							| Graphics.VCENTER);

				}

				if (i > 5 && i < 10) {
					int temp = i - 6;
					gl.drawImage(mGR.mImg_levellock[0], XPos(-0.7f)
							+ (temp % 4) * diff, YPos(-.5f), Graphics.HCENTER
							| Graphics.VCENTER);
				}

			} else {
				if (i < 4) {
					gl.drawImage(mGR.mImg_levellock[1], XPos(-0.7f)
							+ (i % 4) * diff, YPos(.5f), Graphics.HCENTER
							| Graphics.VCENTER);
				}
				if (i > 3 && i < 6) {
					gl.drawImage(mGR.mImg_levellock[1], XPos(-0.2f)
							+ (i % 2) * diff, YPos(0), Graphics.HCENTER
							| Graphics.VCENTER);

				}

				if (i > 5 && i < 10) {
					int temp = i - 6;
					gl.drawImage(mGR.mImg_levellock[1], XPos(-0.7f)
							+ (temp % 4) * diff, YPos(-.5f), Graphics.HCENTER
							| Graphics.VCENTER);
				}

			}

			if (i < 10) {

				if (i < 4) {
					// Level numbers sit 0.25 layout units below their icons.
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.7f) + (i % 4) * diff, YPos(.25f)); // Level
																		// number
				}
				if (i > 3 && i < 6) {
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.2f) + (i % 2) * diff, YPos(-.25f));
				}

				if (i > 5 && i < 10) {
					int temp = i - 6;
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.7f) + (temp % 4) * diff, YPos(-.75f));
				}

			} else {
				if (i < 4) {
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.7f) + (i % 4) * diff, YPos(.25f)); // Level
																		// number
				}
				if (i > 3 && i < 6) {
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.2f) + (i % 2) * diff, YPos(-.25f));
				}

				if (i > 5 && i < 10) {
					int temp = i - 6;
					Drawnumber2(gl, mGR.WorldofLevels * 10 + (i + 1),
							XPos(-0.7f) + (i - 2) * diff, YPos(-.75f));
				}
			}

		}

		gl.drawImage(mGR.mImg_Button, XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);
		gl.drawImage(mGR.mImg_Back[0], XPos(.72f), YPos(-.9f),
				Graphics.HCENTER | Graphics.VCENTER);

		switch (mGR.mMenuSel) {
		case 1:
			gl.drawImage(mGR.mImg_LArrow[1], XPos(-0.8f), YPos(0),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_RArrow[1], XPos(0.8f), YPos(0),
					Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 3:
			gl.drawImage(mGR.mImg_Back[1], XPos(.72f), YPos(-.9f),
					Graphics.HCENTER | Graphics.VCENTER);
			break;

		}

	}

	/**
	 * Tapping a slot acts on press: mLevel is set even for a locked slot, but only an open one
	 * (mLevel at most clearLevel) resets the board and starts the countdown. Arrows and back act
	 * on release.
	 */
	boolean HandleLevelMenu(int event, int x, int y) {

		int diff = 58;

		if (event == 0) {
			mGR.mMenuSel = 0;

			if (CircRectsOverlap(XPos(-0.8f), YPos(0),
					(mGR.mImg_LArrow[0].getWidth() / 2),
					mGR.mImg_LArrow[0].getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}

			if (CircRectsOverlap(XPos(.8f), YPos(0),
					(mGR.mImg_LArrow[0].getWidth() / 2),
					mGR.mImg_LArrow[0].getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
			if (CircRectsOverlap(XPos(.75f), YPos(-.9f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 3;
			}

			// --- -----------------------------

			for (int i = 0; i < 10; i++) {

				if (i < 4) {
					if (CircRectsOverlap(XPos(-0.7f) + (i % 4) * diff,
							YPos(.5f), (mGR.mImg_levellock[0].getWidth() / 2),
							mGR.mImg_levellock[0].getHeight() / 2, x, y, 4)) {
						mGR.mLevel = mGR.WorldofLevels * 10 + (i + 1);
						if (mGR.mLevel <= mGR.clearLevel) {
							mGR.gameReset();
							M.GameScreen = 11;
						}

					}
				}
				if (i > 3 && i < 6) {
					if (CircRectsOverlap(XPos(-0.2f) + (i % 2) * diff,
							YPos(0), (mGR.mImg_levellock[0].getWidth() / 2),
							mGR.mImg_levellock[0].getHeight() / 2, x, y, 4)) {
						mGR.mLevel = mGR.WorldofLevels * 10 + (i + 1); // Level
																		// number
						if (mGR.mLevel <= mGR.clearLevel) {
							mGR.gameReset();
							M.GameScreen = 11;
						}
					}
				}

				if (i > 5) {
					int temp = i - 6;
					if (CircRectsOverlap(XPos(-0.7f) + (temp % 4) * diff,
							YPos(-.5f), (mGR.mImg_levellock[0].getWidth() / 2),
							mGR.mImg_levellock[0].getHeight() / 2, x, y, 4)) {
						mGR.mLevel = mGR.WorldofLevels * 10 + (i + 1); // Level
																		// number
						if (mGR.mLevel <= mGR.clearLevel) {
							mGR.gameReset();
							M.GameScreen = 11;
						}
					}
				}

			}

			// --- -----------------------------

		}

		if (event == 2) {
			if (CircRectsOverlap(XPos(-0.8f), YPos(0),
					(mGR.mImg_LArrow[0].getWidth() / 2),
					mGR.mImg_LArrow[0].getHeight() / 2, x, y, 5)) {
				// WorldofLevels stays within 0 to 2, which gives levels 1 to 30.
				if (mGR.WorldofLevels != 0) {
					mGR.WorldofLevels--;
				}
			}

			if (CircRectsOverlap(XPos(.8f), YPos(0),
					(mGR.mImg_LArrow[0].getWidth() / 2),
					mGR.mImg_LArrow[0].getHeight() / 2, x, y, 5)) {
				if (mGR.WorldofLevels != 2) {
					mGR.WorldofLevels++;
				}
			}
			if (CircRectsOverlap(XPos(.72f), YPos(-.9f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				// Back also returns the world and the selector to the first page.
				mGR.WorldofLevels = 0;
				SelCnt = 0;
				M.GameScreen = 6;
			}

			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * The left button returns to the main menu; the right one zeroes both clocks and the clock
	 * value, resets the board and resumes play without the countdown.
	 */
	boolean HandleGameOver(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(-.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}

			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
		}

		if (event == 2) {
			if (CircRectsOverlap(XPos(-.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				M.GameScreen = 1;
				DigiCnt = 60;
			}

			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {

				mGR.tcount1 = 0;
				mGR.tcount = 0;
				DigiCnt = 60;
				mGR.ccount = 0;
				mGR.ccount1 = 0;
				mGR.gameReset();
				M.GameScreen = 10;
			}
			mGR.mMenuSel = 0;
		}

		return true;

	}

	/**
	 * Next in the centre zeroes the clocks, advances mLevel in arcade mode or mTLevel in time mode
	 * and restarts play; the left button goes to the menu; the right one replays the level and
	 * clears the new-record flag. Hit boxes use the full button height.
	 */
	boolean HandleLevelComplete(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;

			if (CircRectsOverlap(XPos(0f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.mMenuSel = 4;
			}

			if (CircRectsOverlap(XPos(-.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.mMenuSel = 1;
			}

			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.mMenuSel = 2;
			}
		}

		if (event == 2) {
			if (CircRectsOverlap(XPos(0f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.ccount = 0;
				mGR.tcount = 0;
				mGR.tcount1 = 0;
				mGR.ccount1 = 0;
				DigiCnt = 60;
				if (mGR.GameMode == 1) {
					mGR.mLevel += 1;
				}
				if (mGR.GameMode == 2) {
					mGR.mTLevel += 1;
				}
				mGR.gameReset();
				M.GameScreen = 10;
			}

			if (CircRectsOverlap(XPos(-.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				M.GameScreen = 1;
				DigiCnt = 60;
			}

			if (CircRectsOverlap(XPos(.72f), YPos(-.92f),
					(mGR.mImg_Button.getWidth() / 2),
					mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.isNew = false;
				mGR.ccount = 0;
				mGR.tcount = 0;
				mGR.tcount1 = 0;
				mGR.ccount1 = 0;
				DigiCnt = 60;
				mGR.gameReset();
				M.GameScreen = 10;
			}

			mGR.mMenuSel = 0;

		}

		return true;

	}

	/**
	 * Shown after the last level: a title plus menu and more-games buttons, highlighted by
	 * mMenuSel 1 or 2.
	 */
	void DrawGameWin(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, XPos(0), YPos(0),
				Graphics.HCENTER | Graphics.VCENTER);
		gl.drawImage(mGR.mImg_Congr, XPos(0f), YPos(0.4f), Graphics.HCENTER
				| Graphics.VCENTER);

		gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(-0.2f), Graphics.HCENTER
				| Graphics.VCENTER);

		gl.drawImage(mGR.mImg_MButton, XPos(0), YPos(-.6f), Graphics.HCENTER
				| Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Menu1[0], XPos(0), YPos(-0.18f),
				Graphics.HCENTER | Graphics.VCENTER);

		gl.drawImage(mGR.mImg_MoreGame[0], XPos(0), YPos(-0.58f),
				Graphics.HCENTER | Graphics.VCENTER);

		if (mGR.mMenuSel == 1) {
			gl.drawImage(mGR.mImg_Menu1[1], XPos(0), YPos(-0.18f),
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (mGR.mMenuSel == 2) {
			gl.drawImage(mGR.mImg_MoreGame[1], XPos(0), YPos(-0.58f),
					Graphics.HCENTER | Graphics.VCENTER);
		}

	}

	/**
	 * Press marks a button; a release over the upper one returns to the main menu with the clock
	 * value refilled, and over the lower one calls mGR.moregames.
	 */
	boolean HandleGameWin(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(0f), YPos(-.2f),
					(mGR.mImg_MButton.getWidth() / 2),
					mGR.mImg_MButton.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}

			if (CircRectsOverlap(XPos(0f), YPos(-.6f),
					(mGR.mImg_MButton.getWidth() / 2),
					mGR.mImg_MButton.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
		}

		if (event == 2) {

			if (CircRectsOverlap(XPos(0f), YPos(-.2f),
					(mGR.mImg_MButton.getWidth() / 2),
					mGR.mImg_MButton.getHeight() / 2, x, y, 5)) {
				M.GameScreen = 1;
				DigiCnt = 60;
			}

			if (CircRectsOverlap(XPos(0f), YPos(-.6f),
					(mGR.mImg_MButton.getWidth() / 2),
					mGR.mImg_MButton.getHeight() / 2, x, y, 5)) {

				mGR.moregames("http://store.example/publisher/ExamplePublisher");
			}

			mGR.mMenuSel = 0;

		}

		return true;

	}

	/**
	 * Help page with a back button; HandleHelpOrCredit serves this page and the about page alike.
	 */
	void DrawHelpOrAbt(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, 0, 0, 0);
		gl.drawImage(mGR.mImg_HelPText, XPos(0), YPos(0), Graphics.HCENTER
				| Graphics.VCENTER);

		float x = .72f;
		gl.drawImage(mGR.mImg_Button, XPos(x), YPos(-.9f), Graphics.HCENTER
				| Graphics.VCENTER);
		gl.drawImage(mGR.mImg_Back[0], XPos(x), YPos(-.9f), Graphics.HCENTER
				| Graphics.VCENTER);
		if (mGR.mMenuSel == 1) {
			gl.drawImage(mGR.mImg_Back[1], XPos(x), YPos(-.9f),
					Graphics.HCENTER | Graphics.VCENTER);
		}

	}

	/**
	 * Back returns to the options screen (9) on release.
	 */
	boolean HandleHelpOrCredit(int event, int x, int y) {
		float X = .72f;
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(X), YPos(-.9f),
					mGR.mImg_Button.getWidth() / 2,
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}
		}
		if (event == 2) {
			if (CircRectsOverlap(XPos(X), YPos(-.9f),
					mGR.mImg_Button.getWidth() / 2,
					mGR.mImg_Button.getHeight() / 2, x, y, 5)) {
				M.GameScreen = 9;
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * About page with the same back button placement as the help page.
	 */
	void DrawAbtUs(Graphics gl) {
		gl.drawImage(mGR.mImg_LevelBG, 0, 0, 0);
		gl.drawImage(mGR.mTexAbtUsTxt, XPos(0), YPos(0), Graphics.HCENTER
				| Graphics.VCENTER);

		gl.drawImage(mGR.mImg_Button, XPos(.72f), YPos(-.9f), Graphics.HCENTER
				| Graphics.VCENTER);
		gl.drawImage(mGR.mImg_Back[0], XPos(.72f), YPos(-.9f), Graphics.HCENTER
				| Graphics.VCENTER);
		if (mGR.mMenuSel == 1) {
			gl.drawImage(mGR.mImg_Back[1], XPos(.72f), YPos(-.9f),
					Graphics.HCENTER | Graphics.VCENTER);
		}

	}

	/**
	 * The rectangle is given by its top-left corner and size; each axis compares the centre offset
	 * with half the size plus the radius, so the circle is handled as a square. Rect (0,0,20,20)
	 * against a circle at (25,10) with radius 5 gives 15 ≤ 15 and 0 ≤ 15, so true.
	 */
	boolean intersectCircleRect(int centerX, int centerY, int radius, int RectX, int RectY, int RectDX, int RectDY){

		if(abs(centerX - (RectX + RectDX/2)) <= RectDX/2 + radius && abs(centerY - (RectY + RectDY/2)) <= RectDY/2 + radius)
			return true;
		else
			return false;
	}

	/**
	 * For Integer.MIN_VALUE the negation overflows and the result stays negative.
	 */
	int abs(int value){
		return ( value > 0 ? value : -value);
	}

	/**
	 * The distance comes from the integer sqrt below, so it is rounded down: centres (0,0) and
	 * (3,4) give 5, which is not below the radii sum 2 + 3, so the result is false.
	 */
	boolean cirInrSect(int cirx1, int ciry1, int cirr1, int cirx2, int ciry2, int cirr2)
	{
		int d = sqrt((cirx2 - cirx1)*(cirx2 - cirx1) + (ciry2 - ciry1)*(ciry2 - ciry1));

		if(d < (cirr1 + cirr2))
			return true;
		else
			return false;
	}

	// Integer square root, rounded down (returns 1 for values below 3)
	int sqrt(int value){
		if(value < 3) return 1;

		// Steps up from 2 until sqt squared meets or passes the value: for 10, 9 is below 10 and
		// 16 above it, giving 3.
		for(int sqt = 2; sqt <= value/2+1;sqt ++)
		{
			if(value == sqt*sqt) return sqt;
			if(value < sqt*sqt) return sqt-1;
		}
		return value;

	}

	// (CRX, CRY) is the rectangle centre, CRDX/CRDY its half extents
	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// Both axes are inclusive: a centre (100,100) with half extents 20 by 10 and a point
		// (125,108) with radius 5 give 25 ≤ 25 and 8 ≤ 15, so true.
		if (Math.abs(centerX - CRX) <= (CRDX) + radius
				&& Math.abs(centerY - CRY) <= (CRDY) + radius)
			return true;
		else
			return false;
	}

	/**
	 * Maps layout x in -1..1 to pixels 0..mMaxX, truncating: with mMaxX 240, XPos(0.72f) is 1.72 ×
	 * 120 = 206.
	 */
	int XPos(float x) {
		return (int) ((1f + x) * mGR.mMaxX / 2f);
	}

	/**
	 * Layout y points up: YPos(1f) is pixel row 0 and YPos(-1f) is mMaxY; with mMaxY 320,
	 * YPos(-0.92f) is 1.92 × 160 = 307.
	 */
	int YPos(float y) {

		return (int) ((1f - y) * mGR.mMaxY / 2f);
	}

	/**
	 * Angle in radians measured from the opp axis: a zero opp gives π/2 or -π/2 by the sign of
	 * adj, and a negative opp adds π to mMath.atan(adj / opp). HandleGame passes (dy, dx), so a
	 * pure rightward offset gives π/2.
	 */
	double GetAngle(double opp, double adj) {

		if (opp == 0) {
			if (adj >= 0) {
				return Math.PI / 2;
			} else
				return -Math.PI / 2;
		}

		if (opp > 0) {
			return mMath.atan(adj / opp);
		} else
			return mMath.atan(adj / opp) + Math.PI;

	}

	/**
	 * Angle in degrees based on the quadrant of (x1, y1) relative to the start point, where equal
	 * coordinates count as not greater. Each quadrant adds 0, 180, 270 or 90 to mMath.atan of a
	 * ratio of absolute offsets, and a zero divisor b leaves the result at 0.
	 */
	double GetAngle2(double x1, double y1, double start_x, double start_y) {

		double p = 0;
		double b = 0;
		double mtemp = 0;
		double angle = 0;
		double qx = x1 > start_x ? 1 : 0f;
		double qy = y1 > start_y ? 1 : 0f;

		if (qx == 1f && qy == 1f) // 1
		{
			p = x1 - start_x;
			b = start_y - y1;

			if (p < 0)
				p = p * -1;

			if (b < 0)
				b = b * -1;

			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
			}

		} else if (qx == 0f && qy == 1f) // 2
		{
			p = start_y - y1;
			b = start_x - x1;

			if (p < 0)
				p = p * -1;

			if (b < 0)
				b = b * -1;

			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle) + 180;
			}

		} else if (qx == 0f && qy == 0f) { // 3
			b = y1 - start_y;
			p = start_x - x1;

			if (p < 0)
				p = p * -1;

			if (b < 0)
				b = b * -1;

			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle) + 270;
			}

		}

		else if (qx == 1f && qy == 0f) // 4
		{
			b = x1 - start_x;
			p = y1 - start_y;

			if (p < 0)
				p = p * -1;

			if (b < 0)
				b = b * -1;

			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle) + 90;
			}

		}

		return angle;
	}

	/**
	 * Inverse of XPos without truncation: a = mMaxX / 2 gives 0 and a = 0 gives -1.
	 */
	float screen2worldX(float a){
		
		return -1f + (a / mGR.mMaxX) * 2;
		
		}

		/**
		 * Inverse of YPos: a = 0 gives 1 at the top and a = mMaxY gives -1.
		 */
		float screen2worldY(float a){
			
			return 1f - (a / mGR.mMaxY) * 2 ;
			
			}
	
	
	/**
	 * Rectangles given as corner plus size; strict comparisons mean shared edges do not count, so
	 * (0,0,10,10) and (10,0,10,10) give false.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx,float ady, float bx, float by, float bdx, float bdy){
		
		if( ax+adx>bx && ay+ady>by && bx+bdx>ax && by+bdy>ay)
		    return true;
		else
		    return false;
	}
	
	
	/**
	 * Uses the true Euclidean distance, strictly below the radii sum, so circles that only touch
	 * give false.
	 */
	boolean CirCir(double cx1,double cy1,double r1,double cx2,double cy2,double r2)
	{
		  float bVectMag = (float)Math.sqrt((cx1-cx2)*(cx1-cx2) + (cy1-cy2)*(cy1-cy2));

		    if (bVectMag < (r1+r2))
		    return true;
		  else
		    return false;
	}
	
	

	// To Draw Digits in Game 
		void Drawnumber(Graphics gl, int number, int x, int y) {
			// x is the centre of the first digit and each next digit sits one glyph width to the
			// right, using the first glyph's width: 125 with 10-pixel glyphs puts digits at x,
			// x+10 and x+20. A negative number is drawn without its sign.
			if (number < 0) number = -number;
			String strs = ("" + number);
			float dx = mGR.mTex_FontWhite[0].getWidth();
			int k;
			for (int i = 0; i < strs.length(); i++) {
				// Anything outside the font array is skipped, leaving a gap.
				k = (strs.charAt(i) - '0');
				if (k >= 0 && k < mGR.mTex_FontWhite.length) // Total numbers in bitmap
				gl.drawImage(mGR.mTex_FontWhite[k], (int) (x + i * dx), y, Graphics.HCENTER | Graphics.VCENTER);

			}

		}
		
		
		// To Draw Digits on Screen
		
		void Drawnumber2(Graphics gl, int number, int x, int y) {
			// Same layout as Drawnumber but with the mTex_Font glyphs; the level labels on the
			// level-select screen use it.
			if (number < 0) number = -number;
			String strs = ("" + number);
			float dx = mGR.mTex_Font[0].getWidth();
			int k;
			for (int i = 0; i < strs.length(); i++) {
				k = (strs.charAt(i) - '0');
				if (k >= 0 && k < mGR.mTex_Font.length) // Total numbers in bitmap
				gl.drawImage(mGR.mTex_Font[k], (int) (x + i * dx), y, Graphics.HCENTER | Graphics.VCENTER);

			}

		}
		
}
