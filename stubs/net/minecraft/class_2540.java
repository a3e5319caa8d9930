// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int reader;

    private int next(int size) {
        if (reader + size > data.position()) throw new IndexOutOfBoundsException("Read past the end of the packet");
        reader += size;
        return reader - size;
    }

    public class_2540 writeInt(int value) {
        data.putInt(value);
        return this;
    }

    public class_2540 writeLong(long value) {
        data.putLong(value);
        return this;
    }

    public class_2540 writeBoolean(boolean value) {
        data.put((byte) (value ? 1 : 0));
        return this;
    }

    public int readInt() { return data.getInt(next(4)); }

    public long readLong() { return data.getLong(next(8)); }

    public boolean readBoolean() { return data.get(next(1)) != 0; }
}
