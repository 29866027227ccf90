/*
 * Keeps entries in a doubly linked list of Node objects between head and tail, and looks keys up
 * by a linear walk from head. remove notifies every live iterator before unlinking the node, so
 * each iterator can move its cursor or end marker off that node while the node's own links still
 * reach its neighbours. Iterators are held as keys of a WeakHashMap, so one that is no longer
 * referenced drops out of the notification set. equals, hashCode and toString each walk the list
 * through iterator(), so each call registers another listener.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Doubly linked map whose iterators stay usable while entries are removed: every iterator handed out by
 * {@link #iterator()} is registered as a weak listener and steps past nodes that get unlinked.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>>  {
    /**
     * The Boolean values are never read here; the map serves as a weak set of listeners.
     */
    public final WeakHashMap<NodeListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Decremented by remove; equals compares it before walking the entries.
     */
    public int size = 0;

    /**
     * Returns the first node whose key equals the argument, or null once the walk passes the tail;
     * it calls equals on the stored key, so stored keys must be non-null.
     */
    public Node<K, V> find(K key) {
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(key))
                break;
            current = current.next;
        }
        return current;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public V remove(K key) {
        Node<K, V> toRemove = find(key);
        if (toRemove == null)
            return null;

        size--;

        // Listeners run before the links change: an iterator whose next node is the removed one
        // advances by reading toRemove.next, which is cleared further down.
        if (!listeners.isEmpty())
            for (NodeListener<K, V> iter : listeners.keySet()) {
                iter.onNodeRemoved(toRemove);
            }

        // Removing the head or tail moves head or tail to the neighbour; removing the only node
        // leaves both null.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }
        // Clearing the removed node's links keeps it from pointing back into the list.
        toRemove.next = null;
        toRemove.prev = null;

        return toRemove.value;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Walks from the current head to the current tail; later removals reach it through the
        // listener registration.
        AscendingIterator<K, V> it = new AscendingIterator<>(head, tail);
        listeners.put(it, false);
        return it;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Sizes must match first; entries are then compared pairwise in list order, so the same
        // entries in another order are not equal.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // Both iterators must run out together.
        return !(iterator1.hasNext() || iterator2.hasNext());
    }

    @Override
    public final int hashCode() {
        // A sum of entry hashes, so it doesn't depend on order, while maps that are equal still
        // get equal hashes.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Two entries print as, for example, [a=1, b=2].
        StringBuilder b = new StringBuilder().append("[");
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            b.append(i.next().toString());
            if (i.hasNext())
                b.append(", ");
        }
        return b.append("]").toString();
    }

    public abstract static class NodeListener<K, V> {
        public abstract void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Walks from nextNode to end inclusive, with the direction given by the subclass's nextNode
     * and previousNode.
     */
    public abstract static class NodeIterator<K, V> extends NodeListener<K, V> implements Iterator {
        public Node<K, V> nextNode;
        public Node<K, V> end;

        public NodeIterator(Node<K, V> start, Node<K, V> iterationEnd) {
            end = iterationEnd;
            nextNode = start;
        }

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // With list A, B, C and an iterator at nextNode C, end C, removing C sets both to null
            // here, the two checks below then match nothing, and hasNext turns false.
            if (end == node && node == nextNode) {
                nextNode = null;
                end = null;
            }

            // If only the end is removed, the end steps back one node: for A, B, C with end C,
            // removing C makes B the last node returned.
            if (end == node) {
                end = previousNode(node);
            }

            // With A, B, C, nextNode B and end C, removing B moves the cursor to C, which can
            // still be read because remove has not unlinked B yet.
            if (nextNode == node) {
                nextNode = (nextNode != end && end != null) ? nextNode(nextNode) : null;
            }
        }

        @Override
        public final boolean hasNext() {
            return nextNode != null;
        }

        @Override
        public final Object next() {
            Node<K, V> ret = nextNode;
            // After the end node is returned the cursor becomes null instead of advancing.
            nextNode = (ret != end && end != null) ? nextNode(ret) : null;
            return ret;
        }

        public abstract Node<K, V> nextNode(Node<K, V> ret);

        public abstract Node<K, V> previousNode(Node<K, V> ret);
    }

    /**
     * Follows next links, from head toward tail.
     */
    public static final class AscendingIterator<K, V> extends NodeIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> previousNode(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows prev links, so it is built with the later node as its start.
     */
    public static final class DescendingIterator<K, V> extends NodeIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> previousNode(Node<K, V> node) {
            return node.next;
        }
    }


    /**
     * An entry that can't be changed: setValue throws UnsupportedOperationException, equals
     * matches only another Node with equal key and value, and hashCode XORs the two hashes as
     * Map.Entry describes.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        /**
         * Maintained by the enclosing map; remove clears both links on the node it removes.
         */
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Iterates over the enclosing map's live list, reading head on its first step rather than when
     * it is created.
     */
    public final class ListenerIterator extends NodeListener<K, V> implements Iterator {
        public Node<K, V> cursor;
        // true until the first call to next(), and again once the cursor's node was removed from the front
        public boolean started = true;

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            if (node == cursor) {
                // When the node under the cursor is removed, the cursor steps back so the next
                // call continues at its successor; with A, B, C and the cursor on B, removing B
                // leaves the cursor on A and next returns C, while removing the head restarts from
                // the new head.
                cursor = cursor.prev;
                started = cursor == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (started) {
                return head != null;
            }
            // At the tail cursor.next is null, so iteration ends; an empty map ends at once
            // because head is null.
            return cursor != null && cursor.next != null;
        }

        @Override
        public final Object next() {
            if (started) {
                started = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }
}
