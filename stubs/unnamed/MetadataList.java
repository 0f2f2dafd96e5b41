// Stand-in for the emoji metadata FlatBuffers table (and its items): the buffer and the table's position in it.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataList {
    final ByteBuffer buffer;
    final int position;

    MetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    // The field's offset from position, read from the table's vtable; 0 when the table lacks it.
    int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
