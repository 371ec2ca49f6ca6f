/*
 * An ArrayList capped at maxSize, trimmed one element at a time after each add. Appending trims
 * from the front. Inserting at index 0 trims from the back, and inserting at any other index trims
 * from the front.
 */
package io.rong.imkit.widget.cache;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 会话中已加载的消息，最多保留 maxSize 条：超出时从另一端丢掉最旧加入的一侧
 * （追加到末尾时丢开头，插入开头时丢末尾）
 */
public class MessageList<T> extends ArrayList<T> {

    private final int mMaxSize;

    public MessageList(int maxSize) {
        mMaxSize = maxSize;
    }

    @Override
    public boolean add(T t) {
        boolean added = super.add(t);
        // For example, with a max of 3, [a,b,c] plus d becomes [b,c,d].
        while (size() > mMaxSize) {
            remove(0);
        }
        return added;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        while (size() > mMaxSize) {
            // For example, with a max of 3, add(0, z) on [a,b,c] gives [z,a,b]; at a non-zero
            // index the front is removed instead.
            remove(index == 0 ? size() - 1 : 0);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // A batch can overflow by many elements; the loop removes them until the size is back at
        // the cap.
        boolean added = super.addAll(c);
        while (size() > mMaxSize) {
            remove(0);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean added = super.addAll(index, c);
        while (size() > mMaxSize) {
            remove(index == 0 ? size() - 1 : 0);
        }
        return added;
    }
}
