// Stand-in for the shop's web API server: draws the product and group pictures it serves at /img/<n>.png.
package storeapi;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private static final int SIZE = 160;
    private static final int[] COLORS = {
        0xE53935, 0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0x00ACC1,
        0xFDD835, 0x6D4C41, 0xD81B60, 0x3949AB, 0x7CB342, 0x546E7A};

    private Png() {}

    /** One plain shape on a light ground: colour by n mod 12, shape (disc, square, triangle, diamond) by n mod 4. */
    static byte[] picture(int n) {
        int rgb = COLORS[Math.floorMod(n, COLORS.length)];
        int shape = Math.floorMod(n, 4);
        int ground = 0xF5F5F5;
        byte[] raw = new byte[SIZE * (1 + 3 * SIZE)];
        int k = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[k++] = 0; // filter: none
            for (int x = 0; x < SIZE; x++) {
                int dx = Math.abs(2 * x + 1 - SIZE), dy = 2 * y + 1 - SIZE; // doubled offsets from the centre
                boolean in = switch (shape) {
                    case 0 -> dx * dx + dy * dy <= 100 * 100;
                    case 1 -> dx <= 90 && Math.abs(dy) <= 90;
                    case 2 -> dy <= 90 && dy >= -110 && dx <= (dy + 110) / 2 + 1;
                    default -> dx + Math.abs(dy) <= 115;
                };
                int c = in ? rgb : ground;
                raw[k++] = (byte) (c >> 16);
                raw[k++] = (byte) (c >> 8);
                raw[k++] = (byte) c;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(SIZE).putInt(SIZE).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            out.write(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(t);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
