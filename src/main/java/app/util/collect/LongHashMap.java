/*
 * Maps primitive long keys to values by separate chaining, with each entry a Node pushed onto the
 * head of its bucket's list. put overwrites the value of an existing key or else inserts a new
 * node. Once size exceeds threshold, it doubles the table and relinks every node.
 */
package app.util.collect;

public final class LongHashMap<T> {
    public int bucketCount = 16;
    public Node<T>[] buckets = new Node[16];
    public volatile int size;
    /**
     * Starts at 16 * 4 / 3 = 21, so the 22nd distinct key triggers the first doubling.
     */
    public int threshold = 21;

    public static final class Node<T> {
        public final long key;
        public Node<T> next;
        public T value;

        public Node(long key, Class value, Node next) {
            this.key = key;
            this.value = (T) value;
            this.next = next;
        }
    }

    public final void put(long key, Class value) {
        // Folds the high and low 32 bits together with XOR, clears the sign bit, then takes the
        // remainder: key 0x100000005 gives 1 ^ 5 = 4, which is bucket 4 of 16.
        int index = ((((int) key) ^ ((int) (key >>> 32))) & Integer.MAX_VALUE) % this.bucketCount;
        Node<T>[] table = this.buckets;
        Node<T> head = table[index];
        for (Node<T> node = head; node != null; node = node.next) {
            if (node.key == key) {
                node.value = (T) value;
                return;
            }
        }
        table[index] = new Node<>(key, value, head);
        // Only a new key reaches this point, so size counts distinct keys.
        int newSize = this.size + 1;
        this.size = newSize;
        // double the bucket count and rehash once the threshold is passed
        if (newSize > this.threshold) {
            int newCount = this.bucketCount * 2;
            Node[] newBuckets = new Node[newCount];
            Node<T>[] oldBuckets = this.buckets;
            for (Node<T> node : oldBuckets) {
                while (node != null) {
                    long nodeKey = node.key;
                    int hash = (((int) (nodeKey >>> 32)) ^ ((int) nodeKey)) & Integer.MAX_VALUE;
                    Node next = node.next;
                    node.next = newBuckets[hash % newCount];
                    newBuckets[hash % newCount] = node;
                    node = next;
                }
            }
            this.buckets = newBuckets;
            int scaled = newCount * 4;
            this.bucketCount = newCount;
            this.threshold = scaled / 3;
        }
    }
}
