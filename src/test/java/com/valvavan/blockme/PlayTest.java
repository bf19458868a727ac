/*
 * Plays level 1 of each mode through touches. It solves levels by dragging the moves that
 * AppTest.solve finds, runs down the moves and the seconds until the level fails, and takes the
 * buttons of the completed and failed panels. board() rebuilds the cells from the view's blocks so
 * they can be compared with a line of the levels file. The last test runs the solver on every line
 * of that file.
 */
package com.valvavan.blockme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;

/** Jobs 8 to 12: a level played in each mode, completed and failed, and the levels file. */
public class PlayTest extends AppTest {

	/** What the board holds now: 'x' the key block, '#' another block, '.' free. */
	String board() {
		char[] cells = "....................................".toCharArray();
		// Each block covers its length in cells from its top-left cell, to the right or downward,
		// as MainGameView.length and vertical lay it out.
		for (Vecterarrange block : activity.anim.blocks) {
			boolean vertical = block.kind == 2 || block.kind == 4;
			for (int k = 0; k < (block.kind == 1 || block.kind == 4 ? 3 : 2); k++) {
				cells[(block.position.row + (vertical ? k : 0)) * 6 + block.position.col
						+ (vertical ? 0 : k)] = block.kind == 3 ? 'x' : '#';
			}
		}
		return new String(cells);
	}

	static String board(String line) {
		// The other blocks are written as upper-case letters in the file; turning them into '#'
		// matches what board() writes.
		return line.split(" ")[0].replaceAll("[A-Z]", "#");
	}

	@Test
	public void normalLevelIsSolvedByDraggingAndNextOpensTheNextLevel() {
		playLevelOne(NORMAL);
		List<String> levels = activity.anim.levels;
		assertEquals(board(levels.get(0)), board());
		// The key block is drawn on cells 2 and 3 of row 2.
		MainGameView view = activity.anim;
		shows(frame(), view.boardleft + 2 * view.cell, MainGameView.topgap + 2 * view.cell,
				view.boardleft + 4 * view.cell, MainGameView.topgap + 3 * view.cell, 0xE53935);
		solveByDragging(levels.get(0));
		assertTrue(MainGameView.islevelCompleted);
		shows(frame(), W * 0.2, H * 0.26, W * 0.8, H * 0.28, 0x2E7D32);
		// Back does nothing while the completed panel shows.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(MainGameView.isPageLevel);

		// NEXT sets resetGameLevel and raises levelno; the frame that follows lays the new level
		// out.
		tapRightButton();
		frame();
		assertEquals(2, MainGameView.levelno);
		assertFalse(MainGameView.islevelCompleted);
		assertEquals(board(levels.get(1)), board());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainGameView.isPageLevel);
		float w = ImageView.unlock_level.getWidth(), h = ImageView.unlock_level.getHeight();
		int y = (int) (h / 2) + (int) (h / 1.5);
		shows(frame(), 3 * w / 1.55, y, 3 * w / 1.55 + w, y + h / 4, 0x2E7D32);

		// Level 2 solved and left by HOME: level 3 is open all the same, and saved as reached.
		tap(3 * w / 1.55 + 5, y + 5);
		solveByDragging(levels.get(1));
		tapLeftButton();
		assertTrue(MainGameView.ishomepage);
		openModeSelect();
		tapMode(NORMAL);
		shows(frame(), 5 * w / 1.55, y, 5 * w / 1.55 + w, y + h / 4, 0x2E7D32);
		activity.saveState();
		assertEquals("3", activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
		tap(5 * w / 1.55 + 5, y + 5);
		frame();
		assertEquals(3, MainGameView.levelno);
		assertEquals(board(levels.get(2)), board());
	}

	@Test
	public void blocksSlideAlongTheirLaneUntilABlockOrTheEdgeAndMovesRunOut() {
		playLevelOne(MOVES);
		// Level 1 holds the key block on cells 2 and 3 of row 2, between D and E, and K on
		// cells 1 to 3 of the last row.
		String start = board();
		assertEquals(4, MainGameView.leftmove);
		// A drag across the key block's lane, and a drag of 0.3 cells, both round to no step and
		// cost no move.
		drag(2, 2, 1, 0);
		drag(2, 2, 0, 0.3);
		assertEquals(start, board());
		assertEquals(4, MainGameView.leftmove);
		// Three cells are asked for, but the block on column 5 leaves room for only one.
		drag(2, 2, 0, 3);
		assertEquals(".xx#", board().substring(14, 18));
		assertEquals(3, MainGameView.leftmove);
		// The block slides two cells back left to column 1, where the block on column 0 stops it.
		drag(2, 3, 0, -5);
		assertEquals(".xx.", board().substring(12, 16).replace('#', '.'));
		drag(5, 1, 0, -3);
		assertEquals("###...", board().substring(30));
		assertEquals(1, MainGameView.leftmove);
		assertFalse(MainGameView.isLevelFailed);
		// This fourth move takes leftmove from 1 to 0, and the level fails.
		drag(5, 0, 0, 1);
		assertTrue(MainGameView.isLevelFailed);
		shows(frame(), W * 0.2, H * 0.26, W * 0.8, H * 0.28, 0xC62828);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(MainGameView.isPageLevel);

		// REPLAY lays level 1 out again with its 4 moves.
		tapRightButton();
		frame();
		assertEquals(start, board());
		assertEquals(4, MainGameView.leftmove);
		assertFalse(MainGameView.isLevelFailed);
		// Four one-cell moves use up all 4 and fail the level again, so the left button here is
		// the failed panel's HOME.
		drag(2, 2, 0, 1);
		drag(2, 3, 0, -1);
		drag(2, 2, 0, 1);
		drag(2, 3, 0, -1);
		tapLeftButton();
		assertTrue(MainGameView.ishomepage && !MainGameView.isPlayingMode);
	}

	@Test
	public void timeModeCountsDownLeavesPausesOutAndFailsAtZero() {
		playLevelOne(TIME);
		int limit = MainGameView.timeleft;
		// Moving the start back by 20 s stands for 20 s of play.
		DrawTime.start_time -= 20;
		frame();
		assertEquals(20, DrawTime.minute * 60 + DrawTime.total_time);
		for (int pause = 0; pause < 2; pause++) {
			controller.pause();
			// The frame drawn while paused lets DrawTime note when the pause began.
			frame();
			// 100 s go by.
			DrawTime.start_time -= 100;
			// Moving the pause start back by the same 100 s keeps the paused time out of the
			// count.
			DrawTime.start_paused_time -= 100;
			controller.resume();
			frame();
			assertEquals(20, DrawTime.minute * 60 + DrawTime.total_time);
		}
		assertFalse(MainGameView.isLevelFailed);
		// Elapsed time now equals the limit, and drawgame fails the level once elapsed time
		// reaches timeleft.
		DrawTime.start_time -= limit - 20;
		frame();
		assertTrue(MainGameView.isLevelFailed);

		tapRightButton();
		frame();
		assertFalse(MainGameView.isLevelFailed);
		assertEquals(0, DrawTime.minute * 60 + DrawTime.total_time);
		assertEquals(limit, MainGameView.timeleft);
	}

	@Test
	public void levelsFileHoldsNinetySolvableLevelsWithinTheirMoveLimits() {
		List<String> levels = activity.anim.levels;
		assertEquals(90, levels.size());
		for (String line : levels) {
			String[] level = line.split(" ");
			assertEquals(line, 36, level[0].length());
			// 12 plus the key block's column is that column's cell in row 2, the row whose right
			// end gametouch checks for the exit.
			assertEquals(line, 'x', level[0].charAt(12 + level[0].indexOf('x') % 6));
			List<String> path = solve(level[0]);
			assertNotNull(line, path);
			// The solver counts a slide of any length as one move, as gametouch counts one move on
			// each release.
			assertTrue(line, path.size() - 1 <= Integer.parseInt(level[1]));
			assertTrue(line, Integer.parseInt(level[2]) > 0);
		}
	}
}
