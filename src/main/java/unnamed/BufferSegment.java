/*
 * Fixed 2048-byte blocks linked into a circular doubly linked list, where pos is the read index
 * and limit the write index into data. A copy shares the array, so both copies are marked shared
 * and only the original keeps owner. writeTo refuses to write into a sink that is not an owner,
 * and refuses to compact a shared sink.
 */
package unnamed;

public final class BufferSegment {
    public BufferSegment next;
    public BufferSegment prev;
    public final byte[] data;
    public int pos;
    public final boolean owner;
    public int limit;
    public boolean shared;

    public BufferSegment(BufferSegment segment) {
        this.data = segment.data;
        this.pos = segment.pos;
        this.limit = segment.limit;
        this.owner = false;
        this.shared = true;
        segment.shared = true;
    }

    public final BufferSegment pop() {
        BufferSegment following = this.next;
        // A segment whose next is itself is the list's only member, so removing it leaves no list
        // and null is returned.
        BufferSegment result = following != this ? following : null;
        this.prev.next = following;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final void writeTo(BufferSegment sink, int n) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        int sinkLimit = sink.limit;
        byte[] target = sink.data;
        if (sinkLimit + n > 2048) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            // Example: pos 1000, limit 2000 and n 100 need 2100 bytes. Live bytes plus n come to
            // 1100, so the 1000 live bytes shift to index 0 and the new copy lands at 1000.
            if (sinkLimit + n - sink.pos > 2048) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(target, sink.pos, target, 0, sinkLimit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(this.data, this.pos, target, sink.limit, n);
        sink.limit += n;
        this.pos += n;
    }

    public BufferSegment() {
        this.data = new byte[2048];
        this.owner = true;
        this.shared = false;
    }
}
