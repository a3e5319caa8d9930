// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    /**
     * Fixed at 1024 bytes, so large writes overflow; Minecraft's buffer grows.
     */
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

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Length is a 4-byte int here; Minecraft writes a VarInt.
        data.putInt(bytes.length).put(bytes);
        return this;
    }

    public int readInt() { return data.getInt(next(4)); }

    public long readLong() { return data.getLong(next(8)); }

    public boolean readBoolean() { return data.get(next(1)) != 0; }

    public String method_19772() {
        int length = readInt();
        return new String(data.array(), next(length), length, StandardCharsets.UTF_8);
    }
}
