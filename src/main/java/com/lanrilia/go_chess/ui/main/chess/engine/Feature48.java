package com.lanrilia.go_chess.ui.main.chess.engine;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 19x19 rules board with its move history, and the 48 policy input planes for the side to
 * move. Points are indexed p = y * 19 + x.
 */
public class Feature48 {
    public static final StoneColor BLACK = StoneColor.BLACK, WHITE = StoneColor.WHITE;
    private static final int N = 19, LADDER_DEPTH = 80;
    private static final int[][] NB = new int[N * N][];

    static {
        for (int p = 0; p < N * N; p++) {
            int x = p % N, y = p / N, n = 0;
            int[] nb = new int[4];
            if (x > 0) nb[n++] = p - 1;
            if (x < N - 1) nb[n++] = p + 1;
            if (y > 0) nb[n++] = p - N;
            if (y < N - 1) nb[n++] = p + N;
            NB[p] = Arrays.copyOf(nb, n);
        }
    }

    private final Stone[] board = new Stone[N * N];
    private final MoveManager moveManager = new MoveManager();
    private final History<Move> history = moveManager.getHistory();
    private int ko = -1;
    // Scratch of flood: group stones, first two liberties and visit marks.
    private final int[] group = new int[N * N], lib = new int[2], mark = new int[N * N];
    private int groupSize, stamp;

    public MoveManager getMoveManager() {
        return moveManager;
    }

    /** Plays a stone; false (and no change) for off-board, occupied, suicide or a ko retake. */
    public boolean playMove(int x, int y, StoneColor color) {
        int p = y * N + x;
        if (x < 0 || y < 0 || x >= N || y >= N || p == ko) return false;
        List<Stone> captured = place(p, color, history.getHead());
        if (captured == null) return false;
        int koAfter = captured.size() == 1 && flood(p) == 1 && groupSize == 1 ? pos(captured.get(0)) : -1;
        history.add(new Move(board[p], captured, ko, koAfter));
        ko = koAfter;
        return true;
    }

    /** Takes back the last applied move, or returns null when there is none. */
    public Move undo() {
        Move move = history.back();
        if (move != null) {
            unplace(pos(move.getStone()), move.getCaptured());
            ko = move.koBefore;
        }
        return move;
    }

    /** Replays the next undone move, or returns null when there is none. */
    public Move redo() {
        Move move = history.forward();
        if (move != null) {
            board[pos(move.getStone())] = move.getStone();
            for (Stone s : move.getCaptured()) board[pos(s)] = null;
            ko = move.koAfter;
        }
        return move;
    }

    /** Returns the 48 input planes of 361 points for the side to move. */
    public byte[][] generateFeatures() {
        byte[][] f = new byte[48][N * N];
        Move last = history.readLatest();
        StoneColor own = last == null || last.getStone().color == WHITE ? BLACK : WHITE;
        int turn = history.getHead();
        for (int p = 0; p < N * N; p++) {
            f[3][p] = 1;
            Stone s = board[p];
            if (s != null) {
                f[s.color == own ? 0 : 1][p] = 1;
                f[3 + Math.min(turn - s.number, 8)][p] = 1;
                f[11 + Math.min(flood(p), 8)][p] = 1;
                continue;
            }
            f[2][p] = 1;
            if (p == ko) continue;
            boolean inAtari = false;
            for (int q : NB[p]) inAtari |= board[q] != null && board[q].color == own && flood(q) == 1;
            List<Stone> captured = place(p, own, turn);
            if (captured == null) continue;
            int libs = flood(p), size = groupSize;
            f[20 + Math.min(captured.size(), 7)][p] = 1;
            if (libs == 1) f[27 + Math.min(size, 8)][p] = 1;
            f[35 + Math.min(libs, 8)][p] = 1;
            for (int q : NB[p])
                if (board[q] != null && board[q].color != own && flood(q) == 1 && caught(q, true, 0)) f[44][p] = 1;
            if (inAtari && libs > 1 && !caught(p, false, 0)) f[45][p] = 1;
            unplace(p, captured);
            if (!eye(p, own)) f[46][p] = 1;
        }
        return f;
    }

    /**
     * Reads a ladder on the group at p: true if the attacker captures it. defender tells if the
     * group's owner is to move; past the depth bound the group counts as escaped.
     */
    private boolean caught(int p, boolean defender, int depth) {
        int libs = flood(p);
        if (libs > 2 || depth > LADDER_DEPTH) return false;
        StoneColor color = board[p].color;
        List<Integer> moves = new ArrayList<>();
        if (!defender) {
            if (libs == 1) return true;
            moves.add(lib[0]);
            moves.add(lib[1]);
            for (int m : moves) {
                List<Stone> captured = place(m, color == BLACK ? WHITE : BLACK, 0);
                if (captured == null) continue;
                boolean won = flood(p) == 1 && caught(p, true, depth + 1);
                unplace(m, captured);
                if (won) return true;
            }
            return false;
        }
        if (libs == 2) return false;
        // Escapes: extend at the last liberty or capture an adjacent attacker group in atari.
        moves.add(lib[0]);
        for (int s : Arrays.copyOf(group, groupSize))
            for (int q : NB[s]) if (board[q] != null && board[q].color != color && flood(q) == 1) moves.add(lib[0]);
        for (int m : moves) {
            List<Stone> captured = place(m, color, 0);
            if (captured == null) continue;
            boolean won = caught(p, false, depth + 1);
            unplace(m, captured);
            if (!won) return false;
        }
        return true;
    }

    /** True if the empty point p is an eye of color c: own stones around, few opponent diagonals. */
    private boolean eye(int p, StoneColor c) {
        for (int q : NB[p]) if (board[q] == null || board[q].color != c) return false;
        int x = p % N, y = p / N, bad = 0, off = 0;
        for (int dx = -1; dx < 2; dx += 2)
            for (int dy = -1; dy < 2; dy += 2) {
                int u = x + dx, v = y + dy;
                if (u < 0 || v < 0 || u >= N || v >= N) off = 1;
                else if (board[v * N + u] != null && board[v * N + u].color != c) bad++;
            }
        return bad + off < 2;
    }

    /**
     * Puts a stone of color c at p and removes the opponent groups left without liberties.
     * Returns the captured stones, or null (and no change) if p is taken or the move is suicide.
     */
    private List<Stone> place(int p, StoneColor c, int number) {
        if (board[p] != null) return null;
        board[p] = new Stone(c, new Point(p % N, p / N), number);
        List<Stone> captured = new ArrayList<>();
        for (int q : NB[p])
            if (board[q] != null && board[q].color != c && flood(q) == 0)
                for (int i = 0; i < groupSize; i++) {
                    captured.add(board[group[i]]);
                    board[group[i]] = null;
                }
        if (captured.isEmpty() && flood(p) == 0) {
            board[p] = null;
            return null;
        }
        return captured;
    }

    /** Reverts place: removes the stone at p and puts the captured stones back. */
    private void unplace(int p, List<Stone> captured) {
        board[p] = null;
        for (Stone s : captured) board[pos(s)] = s;
    }

    /** Collects the group at p into group/groupSize and returns its liberty count. */
    private int flood(int p) {
        StoneColor c = board[p].color;
        int libs = 0;
        stamp++;
        mark[p] = stamp;
        group[0] = p;
        groupSize = 1;
        for (int i = 0; i < groupSize; i++)
            for (int q : NB[group[i]]) {
                if (mark[q] == stamp || board[q] != null && board[q].color != c) continue;
                mark[q] = stamp;
                if (board[q] != null) group[groupSize++] = q;
                else if (libs++ < 2) lib[libs - 1] = q;
            }
        return libs;
    }

    private static int pos(Stone s) {
        return s.intersection.y * N + s.intersection.x;
    }
}
