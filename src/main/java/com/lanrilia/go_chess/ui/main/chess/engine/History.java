package com.lanrilia.go_chess.ui.main.chess.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items with a head: the items before the head are applied, those after it can be
 * redone.
 */
public class History<T> {
    private final List<T> items = new ArrayList<>();
    private int head;

    /** Returns the number of items currently applied. */
    public int getHead() {
        return head;
    }

    /** Returns the last applied item, or null when none is applied. */
    public T readLatest() {
        return head == 0 ? null : items.get(head - 1);
    }

    /** Appends an item after the head, dropping the redo tail. */
    public void add(T item) {
        items.subList(head, items.size()).clear();
        items.add(item);
        head++;
    }

    /** Steps the head back, returning the item left, or null at the start. */
    public T back() {
        return head == 0 ? null : items.get(--head);
    }

    /** Steps the head forward, returning the item entered, or null at the end. */
    public T forward() {
        return head == items.size() ? null : items.get(head++);
    }
}
